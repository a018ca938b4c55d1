/*
 * Checks that BarAppQrCodeParser, after loadTemplate, reads bracketed title:value fields by their
 * title, stores each under its template tag, and counts text as a code only when it holds a field
 * the template knows.
 */
package hr.obnorix.barapp.utils.barappqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BarAppQrCodeParserTest {

    /**
     * Each bracket pairs the title a scanned code carries with the tag, between # signs, that its
     * value is stored under.
     */
    private static final String TEMPLATE = "[Šifra:#IDENT_SIFRA#][Lot:#LOT#][Proizvedeno:#DATUM_PROIZ#]"
            + "[Rok:#DATUM_ISTEK#][Tara:#JEDINICNA_TARA#][Boja:#VR_ATRIBUTA_01#]";

    @Test
    public void scannedFieldsAreKeyedByTemplateTagAndLabelledWithTheirTitle() {
        BarAppQrCodeParser parser = BarAppQrCodeParser.getInstance().loadTemplate(TEMPLATE);

        BarAppQrCode qr = parser.build("[Šifra:A-100][Lot:L7][Proizvedeno:05.03.2021.][Rok:05.03.2022.][Tara:0,5][Boja:crvena]");

        assertEquals("A-100", qr.getSku());
        assertEquals("L7", qr.getLot());
        assertEquals("Lot", qr.getLotLabel());
        // The tare arrives with a decimal comma, "0,5", and comes back as 0.5.
        assertEquals(0.5, qr.getTareAsBigDecimal().doubleValue(), 0);
        assertEquals(new BarAppQrCodeEntity("Boja", "crvena"), qr.getCustomAttributes().get("VR_ATRIBUTA_01"));
        assertEquals("Boja", parser.getLabelByKey("VR_ATRIBUTA_01"));
        // The same fields in another order make an equal code.
        assertEquals(qr, parser.build("[Boja:crvena][Tara:0,5][Rok:05.03.2022.][Proizvedeno:05.03.2021.][Lot:L7][Šifra:A-100]"));
    }

    @Test
    public void onlyCodesWithATemplateFieldCountAsQrCodes() {
        BarAppQrCodeParser parser = BarAppQrCodeParser.getInstance().loadTemplate(TEMPLATE);

        assertTrue(parser.validate("[Lot:L7]"));
        assertFalse(parser.validate("3850001234567"));
        assertFalse(parser.validate("[Nepoznato:x]"));

        // With an empty template no field is known, so build gives null.
        parser.loadTemplate("");
        assertNull(parser.build("[Lot:L7]"));
    }
}
