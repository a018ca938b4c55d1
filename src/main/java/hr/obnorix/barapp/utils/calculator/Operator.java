package hr.obnorix.barapp.utils.calculator;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Operator is a class which represents an operator in the calculator. So if user enters operator in
 * the calculator, one operator object will be created to simplify doing actions.
 */
public class Operator {
    public static final String ADDITION = "+";
    public static final String SUBTRACTION = "-";
    /**
     * Multiplication is the letter 'x', not '*'. Both isOperator() and the input filter recognize
     * only 'x'.
     */
    public static final String MULTIPLICATION = "x";
    public static final String DIVISION = "/";
    /**
     * '.' is the only decimal separator. A ',' typed into the calculator is rejected by
     * CalculatorInputFilter.
     */
    public static final char DECIMAL_SEPARATOR_CHAR = '.';
    /**
     * Sign of operator which is represented as string
     */
    private final String mSign;
    /**
     * This is only used to indicate which special operation should be taken, or null
     * if it's not a special action which needs to be taken place in calculator.
     */
    private SpecialOperators mSpecialOperator;

    /**
     * Private constructor, creates new instance of {@link Operator} with the given sign and
     * without special operator
     *
     * @param sign sign of operator
     */
    private Operator(String sign) {
        mSign = sign;
    }

    /**
     * Constructor of class {@link Operator}, creates new instance of {@link Operator} with the given sign
     * and special operator.
     *
     * @param sign            sign of operator
     * @param specialOperator special operator action
     */
    private Operator(String sign, SpecialOperators specialOperator) {
        mSign = sign;
        mSpecialOperator = specialOperator;
    }

    /**
     * Method converts keyboard (operator) ID to {@link Operator} object. When pressing on operators
     * in calculator
     * each button is placed in grid and has some ID stored, which is then passed to this method and
     * its represented {@link Operator} class
     * is created.
     *
     * @param id operator id
     * @return {@link Operator}
     */
    public static Operator createOperatorById(final String id) {
        // A non-numeric id becomes -1 and yields null, as does any number outside 0-8.
        int operatorId = NumberUtils.isCreatable(id) ? Integer.parseInt(id) : -1;
        Operator selectedOperator;

        // Every call creates a new Operator. The first argument is the displayed sign, and the
        // second marks a special action.
        switch (operatorId) {
            case 0: // ADDITION
                selectedOperator = new Operator(ADDITION);
                break;
            case 1: // SUBTRACTION
                selectedOperator = new Operator(SUBTRACTION);
                break;
            case 2: // MULTIPLICATION
                selectedOperator = new Operator(MULTIPLICATION);
                break;
            case 3: // DIVISION
                selectedOperator = new Operator(DIVISION);
                break;
            case 4: // CONFIRM (=)
                selectedOperator = new Operator("=", SpecialOperators.CONFIRM);
                break;
            case 5: // DELETE ALL (C)
                selectedOperator = new Operator("C", SpecialOperators.DELETE_ALL);
                break;
            case 6: // DELETE (BACKSPACE)
                selectedOperator = new Operator("\u232B", SpecialOperators.DELETE);
                break;
            // "%" and "." carry no special action. Neither counts as an operator for isOperator()
            // or degree().
            case 7:
                selectedOperator = new Operator("%");
                break;
            case 8:
                selectedOperator = new Operator(String.valueOf(DECIMAL_SEPARATOR_CHAR));
                break;
            case -1:
            default:
                selectedOperator = null;
        }

        return selectedOperator;
    }

    /**
     * Method checks whether passed character is an operator
     *
     * @param ch character to check
     * @return true if operator, false if not
     */
    public static boolean isOperator(char ch) {
        return (String.valueOf(ch).equals(ADDITION) || String.valueOf(ch).equals(SUBTRACTION) ||
                String.valueOf(ch).equals(MULTIPLICATION) || String.valueOf(ch).equals(DIVISION));
    }

    /**
     * Method checks whether passed character is an operator
     *
     * @param ch character to check
     * @return true if operator, false if not
     */
    public static boolean isOperator(String ch) {
        // The length check keeps signed operands like "-3" from counting as the operator "-".
        // constructTree() relies on this to tell operands from operators.
        return ch.length() == 1 && isOperator(ch.charAt(0));
    }

    /**
     * Method returns operator degree depending on operator character:
     * <pre>
     *     + and - have degree 1
     *     x and / have degree 2
     * </pre>
     * If the character is not an operator, -1 is returned.
     *
     * @param ch character
     * @return degree of operator character
     */
    public static int degree(final Character ch) {
        // Only '+', '-', 'x' and '/' have a degree. infixToPostfix() uses degree 1 to spot a sign
        // and compares degrees to order the stack.
        if (ch == null)
            return -1;

        switch (String.valueOf(ch.charValue())) {
            case ADDITION:
            case SUBTRACTION:
                return 1;
            case MULTIPLICATION:
            case DIVISION:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Indicates whether operator should confirm user's input, and return final result
     *
     * @return true if confirm, false if not
     */
    public boolean isConfirm() {
        // Operators built without a special action return false from all three checks.
        return mSpecialOperator != null && mSpecialOperator.equals(SpecialOperators.CONFIRM);
    }

    /**
     * Indicates whether operator should behave as delete operator, and delete last entered character or previous
     * result
     *
     * @return true if should delete, false if not
     */
    public boolean isDelete() {
        return mSpecialOperator != null && mSpecialOperator.equals(SpecialOperators.DELETE);
    }

    /**
     * Indicates whether operator should behave as delete all operator, and delete entire user's input
     *
     * @return true if should delete all, false if not
     */
    public boolean isDeleteAll() {
        return mSpecialOperator != null && mSpecialOperator.equals(SpecialOperators.DELETE_ALL);
    }

    /**
     * Returns string representation of the operator, which is the sign (+, x, / etc.)
     *
     * @return operator sign
     */
    public String getSign() {
        return mSign;
    }

    /**
     * An enum which represents different types of special operators
     */
    private enum SpecialOperators {
        CONFIRM, DELETE, DELETE_ALL
    }
}
