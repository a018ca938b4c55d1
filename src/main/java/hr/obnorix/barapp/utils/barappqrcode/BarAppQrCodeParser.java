package hr.obnorix.barapp.utils.barappqrcode;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * QR Code parser. First parser must be loaded with template, in form of:
 * [IDENT_SIFRA:#g#][LOT:#l#][DATUM_PROIZ:#p#][DATUM_ISTEK:#e#][JEDINICNA_TARA:#t#][VR_ATRIBUTA_01:#a#][VR_ATRIBUTA_02:#b#][VR_ATRIBUTA_03:#c#][VR_ATRIBUTA_04:#d#][VR_ATRIBUTA_05:#f#]
 * Left side of ":" is field label (IDENT_SIFRA, LOT, ...),
 * the right side represents barAppQrCode tag (#g#, #l#, ...), were only the barAppQrCode tag
 * between "#" signs is important, it represents start and the end of the label value
 * (except the last tag where it represents only the start of the label value).
 * If a barAppQrCode is scanned with the loaded template, the scanned barAppQrCode value must be
 * separated with right side of ":" (barAppQrCode tag) and the value between those tags is label value.
 *
 * @see hr.obnorix.barapp.utils.barappqrcode.BarAppQrCodeEntity
 */
public class BarAppQrCodeParser {
    /**
     * There is one shared instance, so the loaded template applies to every caller until the next
     * loadTemplate().
     */
    private static BarAppQrCodeParser instance;
    private static final String START_LINE_SEPARATOR = "[";
    private static final String END_LINE_SEPARATOR = "]";
    private static final String KEY_VALUE_SEPARATOR = ":";
    private static final String PARAMETER_TAG_CHAR = "#";
    private final Map<String, String> mTemplateMap;

    /**
     * Default constructor. Private because it instance of class cannot be obtained outside
     */
    private BarAppQrCodeParser() {
        this.mTemplateMap = new HashMap<>();
    }

    /**
     * Returns instance of this class
     *
     * @return object - {@link BarAppQrCodeParser}
     */
    public static BarAppQrCodeParser getInstance() {
        if (instance == null) {
            instance = new BarAppQrCodeParser();
        }
        return instance;
    }

    /**
     * Loads in new template to parser
     *
     * @param template - barAppQrCode pattern as described in class description
     * @return object - {@link BarAppQrCodeParser}
     */
    public BarAppQrCodeParser loadTemplate(String template) {
        // Cleared before any checks, so an empty or unbracketed template leaves no template, and
        // build() then returns null.
        mTemplateMap.clear();
        if (StringUtils.isEmpty(template)) return this;

        String[] lines = StringUtils.substringsBetween(template, START_LINE_SEPARATOR, END_LINE_SEPARATOR);

        if (lines == null) return this;

        for (String line : lines) {
            String key = StringUtils.substringBefore(line, KEY_VALUE_SEPARATOR).trim();
            // Every '#' is removed from the tag, e.g. "[LOT:#l#]" gives key "LOT" and value "l". A
            // line without ':' has an empty value and is skipped. A repeated key keeps the last
            // tag.
            String value = StringUtils.substringAfter(line, KEY_VALUE_SEPARATOR)
                    .replace(PARAMETER_TAG_CHAR, "").trim();

            if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value))
                mTemplateMap.put(key, value);
        }

        return this;
    }

    /**
     * Builds {@link BarAppQrCode} object from barAppQrCode value
     *
     * @param qrValue - barAppQrCode value, if it contains any label value
     * @return QR Code object - {@link BarAppQrCode}
     */
    public BarAppQrCode build(String qrValue) {
        // Each field sits in its own brackets. A value ends at the first ']', and it may contain
        // ':' because only the first ':' splits.
        String[] lines = StringUtils.substringsBetween(qrValue, START_LINE_SEPARATOR, END_LINE_SEPARATOR);

        // No template or no bracketed section gives null. Brackets with no known key give a code
        // whose data is empty.
        if (mTemplateMap.isEmpty() || lines == null) return null;

        Map<String, BarAppQrCodeEntity> mapData = new HashMap<>();

        for (String line : lines) {
            String key = StringUtils.substringBefore(line, KEY_VALUE_SEPARATOR).trim();
            String value = StringUtils.substringAfter(line, KEY_VALUE_SEPARATOR).trim();

            if (mTemplateMap.containsKey(key) && !StringUtils.isEmpty(value))
                mapData.put(mTemplateMap.get(key), new BarAppQrCodeEntity(key, value));
        }

        return new BarAppQrCode(mapData);
    }

    /**
     * This is the live map, cleared and refilled by the next loadTemplate().
     */
    public Map<String, String> getTemplateMap() {
        return mTemplateMap;
    }

    public boolean hasTemplate() {
        return !mTemplateMap.isEmpty();
    }

    public boolean validate(String qrValue) {
        BarAppQrCode qr = build(qrValue);

        // True only when at least one scanned field matched the template.
        return qr != null && !qr.getData().isEmpty();
    }

    public String getLabelByKey(String key) {
        // Title of label is Key, value is label tag (#g#, #l#, ...)
        // So we need to return the key by value
        if (mTemplateMap.containsValue(key)) {
            // If several keys share a tag, which key is returned depends on HashMap iteration
            // order.
            for (Map.Entry<String, String> entry : mTemplateMap.entrySet()) {
                if (entry.getValue().equals(key))
                    return entry.getKey();
            }
        }
        return null;
    }
}
