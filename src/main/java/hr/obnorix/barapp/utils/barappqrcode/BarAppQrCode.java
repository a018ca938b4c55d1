/*
 * Wraps a map of scanned QR entries and offers typed accessors over it: each getter looks up one
 * fixed key and returns that entry's value or label, or an empty string when the key is absent.
 * The date getters parse the value with the pattern dd.MM.yyyy. and yield null when parsing fails.
 * Tare converts a comma to a dot before numeric conversion. getCustomAttributes gathers the dates
 * that parse plus every entry whose key matches the attribute pattern. Equality and hash code
 * depend only on the map.
 */
package hr.obnorix.barapp.utils.barappqrcode;

import android.util.Log;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * POJO class for QR code. Provides access to barAppQrCode data.
 *
 * @see BarAppQrCodeParser
 * @see BarAppQrCodeEntity
 */
public class BarAppQrCode {
    private static final String QR_SKU = "IDENT_SIFRA";
    private static final String QR_LOT = "LOT";
    private static final String QR_PRODUCTION_DATE = "DATUM_PROIZ";
    private static final String QR_EXPIRE_DATE = "DATUM_ISTEK";
    private static final String QR_TARE = "JEDINICNA_TARA";
    public static final String QR_CUSTOM_ATTRIBUTE_01 = "VR_ATRIBUTA_01";
    public static final String QR_CUSTOM_ATTRIBUTE_02 = "VR_ATRIBUTA_02";
    public static final String QR_CUSTOM_ATTRIBUTE_03 = "VR_ATRIBUTA_03";
    public static final String QR_CUSTOM_ATTRIBUTE_04 = "VR_ATRIBUTA_04";
    public static final String QR_CUSTOM_ATTRIBUTE_05 = "VR_ATRIBUTA_05";
    /**
     * Used with matches(), so the whole key must fit: VR_ATRIBUTA_01 through VR_ATRIBUTA_05 pass,
     * while VR_ATRIBUTA_06 or VR_ATRIBUTA_010 do not.
     */
    private static final String QR_CUSTOM_ATTRIBUTE_REGEX = "VR_ATRIBUTA_0[1-5]";
    /**
     * Kept by reference and returned as-is by getData, so changing that map changes what every
     * getter returns.
     */
    private final Map<String, BarAppQrCodeEntity> mData;

    /**
     * Constructor. Normally instantiated by {@link BarAppQrCodeParser}
     *
     * @param mData - QR code data
     */
    public BarAppQrCode(Map<String, BarAppQrCodeEntity> mData) {
        this.mData = mData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BarAppQrCode that = (BarAppQrCode) o;
        return mData.equals(that.getData());
    }

    @Override
    public int hashCode() {
        return Objects.hash(mData);
    }

    public Map<String, BarAppQrCodeEntity> getData() {
        return mData;
    }

    public String getSku() {
        return getValue(QR_SKU);
    }

    public String getSkuLabel() {
        return getLabel(QR_SKU);
    }

    public String getLot() {
        return getValue(QR_LOT);
    }

    public String getLotLabel() {
        return getLabel(QR_LOT);
    }

    public String getProductionDateLabel() {
        return getLabel(QR_PRODUCTION_DATE);
    }

    public Date getProductionDate() {
        try {
            // A missing key gives an empty string, which throws ParseException and so returns
            // null.
            return new SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault()).parse(getValue(QR_PRODUCTION_DATE));
        } catch (ParseException e) {
            Log.e(this.getClass().getName(), e.getMessage());
            return null;
        }
    }

    public String getExpireDateLabel() {
        return getLabel(QR_EXPIRE_DATE);
    }

    public Date getExpireDate() {
        try {
            return new SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault()).parse(getValue(QR_EXPIRE_DATE));
        } catch (ParseException e) {
            Log.e(this.getClass().getName(), e.getMessage());
            return null;
        }
    }

    public String getTare() {
        return getValue(QR_TARE);
    }

    public BigDecimal getTareAsBigDecimal() {
        // A comma decimal such as 1,25 becomes 1.25. An absent tare is an empty string, which
        // fails isCreatable, so the method returns null.
        String tare = getTare().replace(',', '.');

        if (NumberUtils.isCreatable(tare)) {
            // The value goes through a double, so BigDecimal.valueOf takes its scale from the
            // double's string form, for example 1.25.
            return BigDecimal.valueOf(Double.parseDouble(tare));
        }

        return null;
    }

    public String getTareLabel() {
        return getLabel(QR_TARE);
    }

    public Map<String, BarAppQrCodeEntity> getCustomAttributes() {
        Map<String, BarAppQrCodeEntity> customAttributes = new LinkedHashMap<>();

        // Dates are keyed by their label while the attributes below keep their raw key, so a label
        // equal to an attribute key would be overwritten.
        if (getProductionDate() != null)
            customAttributes.put(getLabel(QR_PRODUCTION_DATE), mData.get(QR_PRODUCTION_DATE));
        if (getExpireDate() != null)
            customAttributes.put(getLabel(QR_EXPIRE_DATE), mData.get(QR_EXPIRE_DATE));

        Pattern pattern = Pattern.compile(QR_CUSTOM_ATTRIBUTE_REGEX);

        // Attribute order follows the iteration order of the map passed to the constructor.
        for (Map.Entry<String, BarAppQrCodeEntity> entry : mData.entrySet())
            if (pattern.matcher(entry.getKey()).matches())
                customAttributes.put(entry.getKey(), entry.getValue());

        return customAttributes;
    }

    private String getValue(String key) {
        BarAppQrCodeEntity qrCodeEntity = mData.get(key);

        // Returns an empty string rather than null, so callers such as getTareAsBigDecimal can
        // call string methods on the result directly.
        return qrCodeEntity != null ? qrCodeEntity.getValue() : "";
    }

    private String getLabel(String key) {
        BarAppQrCodeEntity qrCodeEntity = mData.get(key);

        return qrCodeEntity != null ? qrCodeEntity.getLabel() : "";
    }
}
