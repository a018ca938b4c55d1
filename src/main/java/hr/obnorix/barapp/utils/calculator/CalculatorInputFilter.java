/*
 * Rejects an inserted chunk of text if any of its characters is not a digit, one of + - x /, or
 * the decimal dot, and otherwise keeps the chunk as typed.
 */
package hr.obnorix.barapp.utils.calculator;

import static hr.obnorix.barapp.utils.calculator.Operator.DECIMAL_SEPARATOR_CHAR;
import static hr.obnorix.barapp.utils.calculator.Operator.isOperator;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * {@link CalculatorInputFilter} prevents calculator from inputting wrong information.
 */
public class CalculatorInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // One bad character rejects the whole chunk, so pasting 12a inserts nothing.
        for (int i = start; i < end; ++i) {
            boolean notOperator = !isOperator(source.charAt(i));
            boolean notNumber = !Character.isDigit(source.charAt(i));
            boolean notComma = source.charAt(i) != DECIMAL_SEPARATOR_CHAR;

            // An empty return drops the inserted text, and the null below keeps it.
            if (notOperator && notNumber && notComma)
                // Reject input containing a disallowed character
                return "";
        }

        // Accept input unchanged
        return null;
    }
}
