/*
 * An input filter that limits text to a decimal number with at most maxDigitsAfterDot digits after
 * a dot and keeps its integer part inside a narrowed range. It calls warningRunnable for most
 * rejections. filter returns null to accept the edit, "" to drop the inserted text, or "." to put
 * back a deleted dot. It reads dest, the text before the edit, splits it on dots, and chooses a
 * check by the kind of edit and where it lands.
 */
package hr.obnorix.barapp.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int maxDigitsAfterDot;
    private final Runnable warningRunnable;

    private final double min;
    private final double max;

    /**
     * min and max are moved inward by one step of the last decimal: with 2 decimals, a range of 0
     * to 100 becomes 0.01 to 99.99. isInRange accepts the two bounds in either order.
     */
    public DecimalDigitsInputFilter(int decimalNumber, double min, double max, Runnable warningRunnable) {
        this.maxDigitsAfterDot = decimalNumber;
        this.min=min+1.0/Math.pow(10,maxDigitsAfterDot);
        this.max=max-1.0/Math.pow(10,maxDigitsAfterDot);
        this.warningRunnable=warningRunnable;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest,
                               int destStart, int destEnd)
    {
        String stringResult=dest.toString();
        final String[] split = stringResult.split("\\.");
        // Replacing the whole text, as with setText or typing over a full selection, is accepted
        // without any check.
        if (destEnd-destStart==stringResult.length()) {
            return null;
        }
        // An empty source means a deletion. Only deleting the dot itself is checked, because that
        // joins the integer and decimal digits into one larger number: removing the dot from
        // "12.34" leaves 1234.
        if (source.toString().equals("") && stringResult.contains(".")) {
            int pointIndex=stringResult.indexOf('.');
            String beforeDecimal=split[0];
            if (split.length==2) {
                String afterDecimal=split[1];
                if (destStart==pointIndex) {
                    return rangeCheckOnDotDelete(beforeDecimal, afterDecimal);
                }
            }
            return null;
        }
        // The split is empty only when dest consists of dots alone.
        if (split.length==0) {
            return null;
        }
        // A typed dot is refused when more than maxDigitsAfterDot characters would follow it in
        // text that has no dot yet. With 2 decimals allowed, a dot typed in front of "345" would
        // leave three decimals.
        if (source.toString().equals(".")) {
            if (stringResult.length() - destEnd > maxDigitsAfterDot && stringResult.indexOf('.') == -1) {
                warningRunnable.run();
                return "";
            }
            return null;
        }
        // An edit past the integer part goes into the decimals. It is refused once that part
        // already holds maxDigitsAfterDot digits.
        if (destStart>split[0].length()) {
            if (split.length>1 && split[1].length()==maxDigitsAfterDot) {
                warningRunnable.run();
                return "";
            }
            return null;
        } else {
            // A "0" typed at position 0 or 1 of an integer part starting with "0" is dropped, and
            // so is one typed up to position 2 after "-0", so "00" and "-00" cannot form.
            if (split[0].length()>0) {
                if (split[0].substring(0,1).equals("0") && source.toString().equals("0") && (destStart==0 || destStart==1)) {
                    return "";
                }
                if (split[0].length()>1) {
                    if (split[0].substring(0,2).equals("-0") && source.toString().equals("0") && (destStart==0 || destStart==1 || destStart==2)) {
                        return "";
                    }
                }
                // Otherwise the integer part with source inserted at destStart is range-checked,
                // and the decimals play no part. An empty integer part, as in text that starts
                // with a dot, is accepted unchecked.
                return rangeCheckOnInsert(split[0], source, destStart, split[0].length());
            } else {
                return null;
            }
        }

    }

    /**
     * Builds the new integer part. If it does not parse, for example a lone "-", the edit is
     * refused without the warning.
     */
    private String rangeCheckOnInsert(String beforeDecimal, CharSequence source, int pos1, int pos2) {
        try {
            double newVal = Double.parseDouble(beforeDecimal.substring(0, pos1) + source.toString() + beforeDecimal.substring(pos1, pos2));
            if (isInRange(min,max,newVal)) {
                return null;
            }
        } catch (Exception ex) {
            Log.d(getClass().getName(), "Error range check on Insert" + ex.toString());
            return "";
        }
        warningRunnable.run();
        return "";
    }

    /**
     * Returning "." keeps the dot in place. A parse failure also keeps the dot and runs the
     * warning.
     */
    private String rangeCheckOnDotDelete(String beforeDecimal, String afterDecimal) {
        try {
            double newVal = Double.parseDouble(beforeDecimal + afterDecimal);
            if (isInRange(min,max,newVal)) {
                return null;
            }
        } catch (Exception ex) {
            Log.d(getClass().getName(), "Error range check on Delete" + ex.toString());
        }
        warningRunnable.run();
        return ".";
    }

    private boolean isInRange(double min, double max, double input)
    {
        return max > min ? input>=min && input<=max : input>=max && input<=min;
    }
}
