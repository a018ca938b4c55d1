/*
 * Serves one JSON reply with a base64-encoded three-page PDF from a local HttpServer. It points
 * the app's web service preferences at that server and its Bluetooth printer preferences at
 * PairedDevices.PRINTER, then starts PrintService for list 7. The test waits for the first
 * PrintEvent on RxEventBus. It then reads the PNG files left in printer-out under the external
 * files directory and checks there is one per page, in page order, by where each page's black bar
 * lands.
 */
package hr.obnorix.barapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import host.PairedDevices;
import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.ManageDocumentActivity;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.print.PrintCompletedEvent;
import hr.obnorix.barapp.model.events.print.PrintErrorEvent;
import hr.obnorix.barapp.model.events.print.PrintEvent;
import hr.obnorix.barapp.services.PrintService;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 30: a document is printed from the ERP's PDF through PrintService and PrintRepo to the
 * Bluetooth printer; the printer (stand-in) keeps one image per printed page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiPrintDocumentTest {

    @Test
    public void documentPdfEndsInThePrinterOnePagePerImage() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Base64 lets the PDF bytes sit inside the JSON string value below.
        String pdf = Base64.getEncoder().encodeToString(threePagePdf());

        // Port 0 lets the system pick a free port, read back later through getAddress().
        HttpServer erp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        erp.createContext("/lokalno_tiskanje_liste", exchange -> {
            byte[] body = ("{\"result\":[{\"rbr\":1,\"naziv_datoteke\":\"DOK_7\",\"data\":\"" + pdf + "\"}],\"poruka\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The exact byte length is sent, so the reply goes out with a fixed length rather than
            // chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        erp.start();
        try (Phone phone = new Phone(true)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("Web Service Protocol", "http")
                    .putString("Web Service Host", "127.0.0.1")
                    .putString("Web Service Port", String.valueOf(erp.getAddress().getPort()))
                    .putString("Web Service Path", "")
                    .putString("Tip printera", context.getString(R.string.printer_type_bluetooth))
                    .putString("Model printera", PairedDevices.PRINTER)
                    .putString("Vrste printera", "POSPrinter")
                    .putString("Paired bluetooth printer", PairedDevices.PRINTER)
                    .commit();
            // Reloading after the commit makes LocalSettings use the values just written.
            LocalSettings.getInstance().loadSettings(context);

            // A copy-on-write list because events may be added off the test thread while the loop
            // below reads it; subscribing before the service starts keeps the first event from
            // being missed.
            List<PrintEvent> events = new CopyOnWriteArrayList<>();
            RxEventBus.getDefault().observeEvents(PrintEvent.class).subscribe(events::add);

            Intent intent = new Intent(context, PrintService.class)
                    .putIntegerArrayListExtra(PrintService.LISTS_IDS, new ArrayList<>(Collections.singletonList(7)))
                    .putExtra(PrintService.REQUEST, ManageDocumentActivity.PRINT_REQUEST);
            // Runs onCreate, then onStartCommand with flags 0 and start id 1.
            Robolectric.buildService(PrintService.class, intent).create().startCommand(0, 1);

            long end = System.currentTimeMillis() + 20000;
            // Polls for up to 20 seconds, idling the main looper each round so work posted to the
            // main thread runs.
            while (events.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, events.size());
            // An error event fails with its error, which says more than the type check below
            // would.
            if (events.get(0) instanceof PrintErrorEvent) {
                throw new AssertionError(((PrintErrorEvent) events.get(0)).getError());
            }
            assertTrue(events.get(0) instanceof PrintCompletedEvent);
        } finally {
            // Stopped in finally with no delay, so the server is shut down even when an assertion
            // fails.
            erp.stop(0);
        }

        File[] printed = new File(context.getExternalFilesDir(null), "printer-out").listFiles();
        assertNotNull(printed);
        // Sorted by file name, which the page-order check below expects to match print order.
        Arrays.sort(printed);
        assertEquals(3, printed.length);
        for (int i = 0; i < printed.length; i++) {
            byte[] png = Files.readAllBytes(printed[i].toPath());
            Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertEquals(370, image.getWidth());
            // Page i has its bar 100 pt lower than page i - 1: the pages come out in order.
            int barRow = Math.round((842 - 720 + 100 * i) * 740f / 842);
            assertEquals(0xFF000000, image.getPixel(150, barRow));
            // Forty rows lower is past the bar's bottom edge, so the pixel must be white; together
            // the two checks place the bar rather than just find black somewhere.
            assertEquals(0xFFFFFFFF, image.getPixel(150, barRow + 40));
        }
    }

    /**
     * Three A4 pages, each with a black bar.
     */
    private static byte[] threePagePdf() throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < 3; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // PDF y grows upwards from the page bottom: page i gets a 400 by 40 pt
                    // rectangle starting at x 50, with its bottom at 700 - 100i, so at 700, 600
                    // and 500 pt.
                    content.addRect(50, 700 - 100 * i, 400, 40);
                    // fill() with no colour set paints black.
                    content.fill();
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
