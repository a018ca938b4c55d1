/*
 * Turns doubles and BigDecimals into display strings with a fixed or trimmed number of decimals,
 * rounding half up, and parses text in the default locale's number format back to a double.
 * roundBySelectedPricesRoundingMethod picks one of the fixed-scale formatters or one of the "if no
 * zeros" formatters for a price. The "if no zeros" formatters first format the value with
 * DecimalFormat to count its significant decimals, then choose the scale from that count.
 */
package hr.obnorix.barapp.utils;

import hr.obnorix.barapp.model.enums.PricesRoundingMethodType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class BarAppNumberConversionUtils {

    private BarAppNumberConversionUtils() {}

    /**
     * DecimalFormat drops trailing zeros and rounds past four decimals using its own default mode
     * rather than HALF_UP. The replace turns a comma separator from the default locale into a dot,
     * so 2.50 gives "2.5".
     */
    public static String getStringFromDoubleWithoutDecimalZeros(double d) {
        return new DecimalFormat("########.####").format(d).replace(',', '.');
    }

    /**
     * BigDecimal.valueOf starts from the double's shortest string form, so 1.005 rounds to "1.01"
     * here and not to the binary value's 1.00. The three- and four-place variants below work the
     * same way, and a null Double throws when it is unboxed.
     */
    public static String getStringFromDoubleWithTwoDecimalZeros(Double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getStringFromDoubleWithThreeDecimalZeros(Double d) {
        return BigDecimal.valueOf(d).setScale(3, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getStringFromDoubleWithFourDecimalZeros(Double d) {
        return BigDecimal.valueOf(d).setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Zero at any scale, such as 0.00, returns "0" directly. Other values are rounded to four
     * places and trimmed: 12.34500 gives "12.345". toPlainString keeps 100 as "100" instead of the
     * "1E+2" that the stripped value would print.
     */
    public static String getStringFromBigDecimalWithoutDecimalZeros(BigDecimal bg) {
        if (bg.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return bg.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
    /**
     * Same as above, but with the caller's number of places, so round 2 turns 3.14159 into "3.14".
     */
    public static String getStringFromBigDecimal(BigDecimal bg, int round) {
        if (bg.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return bg.setScale(round, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The value is rounded at round places before conversion, so the result is the double nearest
     * the rounded decimal.
     */
    public static double getDoubleFromBigDecimal(BigDecimal bg, int round) {
        if (bg.compareTo(BigDecimal.ZERO) == 0) {
            return 0;
        }
        return bg.setScale(round, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * NumberFormat.parse reads the longest number at the start of the text and throws
     * ParseException only when the text does not begin with a number.
     */
    public static Double getDoubleFromStringByLocale(String stringValue) throws ParseException {
        return NumberFormat.getInstance(Locale.getDefault()).parse(stringValue).doubleValue();
    }

    /**
     * The value is counted after DecimalFormat rounds it to at most three decimals. 2.125 has
     * three decimals and stays "2.125", 2.1 has one and becomes "2.10", and 2.1204 shows as
     * "2.12", so it gets two decimals.
     */
    public static String getStringFromDoubleWithThreeDecimalIfNoZeros(Double d) {
        String decimalStringFormat = new DecimalFormat("########.###").format(d);
        // The separator is looked up in the same default locale that DecimalFormat used. If no
        // separator is found, the value is whole and counts as zero decimals.
        int separatorIndex = decimalStringFormat.indexOf(getDecimalSeparator());
        int decimals = separatorIndex < 0 ? 0 : decimalStringFormat.length() - (separatorIndex + 1);
        if (decimals == 3) {
            return BigDecimal.valueOf(d).setScale(3, RoundingMode.HALF_UP).toPlainString();
        }
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Four decimals are kept only when the value still has four significant decimals after
     * rounding to four. Otherwise scale 3 or 2 is used, and any other scale falls back to four.
     * With scale 2, 1.5 gives "1.50" and 1.2345 gives "1.2345".
     */
    public static String getStringFromDoubleWithFourDecimalIfNoZeros(Double d, int scale) {
        String decimalStringFormat = new DecimalFormat("########.####").format(d);
        int separatorIndex = decimalStringFormat.indexOf(getDecimalSeparator());
        int decimals = separatorIndex < 0 ? 0 : decimalStringFormat.length() - (separatorIndex + 1);
        if (decimals < 4 && scale == 3) {
            return BigDecimal.valueOf(d).setScale(3, RoundingMode.HALF_UP).toPlainString();
        }
        if (decimals < 4 && scale == 2) {
            return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        return BigDecimal.valueOf(d).setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Any type not listed falls to two decimals. A null type throws NullPointerException at the
     * switch.
     */
    public static String roundBySelectedPricesRoundingMethod(Double value, PricesRoundingMethodType pricesRoundingMethodType) {
        switch (pricesRoundingMethodType) {
            case THREE:
                return getStringFromDoubleWithThreeDecimalZeros(value);
            case THREE_TWO:
                return getStringFromDoubleWithThreeDecimalIfNoZeros(value);
            case FOUR:
                return getStringFromDoubleWithFourDecimalZeros(value);
            case FOUR_TWO:
                return getStringFromDoubleWithFourDecimalIfNoZeros(value, PricesRoundingMethodType.FOUR_TWO.scale);
            case FOUR_THREE:
                return getStringFromDoubleWithFourDecimalIfNoZeros(value, PricesRoundingMethodType.FOUR_THREE.scale);
            default:
                return getStringFromDoubleWithTwoDecimalZeros(value);
        }
    }

    /**
     * Falls back to a comma when the default locale's NumberFormat is not a DecimalFormat.
     */
    private static char getDecimalSeparator() {
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        return nf instanceof DecimalFormat
                ? ((DecimalFormat) nf).getDecimalFormatSymbols().getDecimalSeparator()
                : ',';
    }
}
