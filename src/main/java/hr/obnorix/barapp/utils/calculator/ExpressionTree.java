package hr.obnorix.barapp.utils.calculator;

import static hr.obnorix.barapp.utils.calculator.Operator.ADDITION;
import static hr.obnorix.barapp.utils.calculator.Operator.DECIMAL_SEPARATOR_CHAR;
import static hr.obnorix.barapp.utils.calculator.Operator.DIVISION;
import static hr.obnorix.barapp.utils.calculator.Operator.MULTIPLICATION;
import static hr.obnorix.barapp.utils.calculator.Operator.SUBTRACTION;
import static hr.obnorix.barapp.utils.calculator.Operator.degree;
import static hr.obnorix.barapp.utils.calculator.Operator.isOperator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.NoSuchElementException;

import org.apache.commons.lang3.StringUtils;

/**
 * Calculator is represented with an expression tree. Each input expression is converted into postfix expression
 * (by invoking method {@link #infixToPostfix(String)}), and then a new tree
 * is constructed with method {@link #constructTree()} and finally evaluated with
 * {@link #evaluateTree()}. This class is not singleton, so a new instance
 * must always be obtained with {@link #getInstance()}
 */
public class ExpressionTree {
    /**
     * The root of the tree
     */
    private Node mRoot;
    /**
     * User's input expression converted to postfix representation
     */
    private final ArrayList<String> mPostfixExpression;

    /**
     * Default private constructor
     */
    private ExpressionTree() {
        this.mPostfixExpression = new ArrayList<>();
    }

    /**
     * Returns new instance of {@link ExpressionTree}
     *
     * @return this instance
     */
    public static ExpressionTree getInstance() {
        return new ExpressionTree();
    }

    /**
     * Evaluates the expression tree
     *
     * @return calculated value
     */
    public BigDecimal evaluateTree() throws ArithmeticException {
        // The final string passes through a double, so precision is limited to what a double can
        // hold.
        return BigDecimal.valueOf(Double.parseDouble(evaluateTree(mRoot)));
    }

    /**
     * Constructs tree from postfix expression
     *
     * @return constructed tree ready for evaluation
     * @throws NoSuchElementException is thrown if input expression is wrong
     */
    public ExpressionTree constructTree() throws NoSuchElementException {
        Deque<Node> nodes = new ArrayDeque<>();

        for (int i = 0; i < mPostfixExpression.size(); i++) {
            String letter = mPostfixExpression.get(i);

            if (isOperator(letter)) {
                Node currentNode = new Node(letter);
                // The right operand is popped first, so postfix 8 2 - builds 8 - 2, not 2 - 8. Too
                // few operands make pop() throw NoSuchElementException.
                Node op2 = nodes.pop();
                Node op1 = nodes.pop();

                currentNode.setRight(op2);
                currentNode.setLeft(op1);

                nodes.push(currentNode);
            } else {
                Node newNode = new Node(letter);
                nodes.push(newNode);
            }
        }

        // An empty postfix list leaves peek() null, and then pop() throws NoSuchElementException.
        // Nodes left below the top are ignored.
        mRoot = nodes.peek();
        nodes.pop();

        return this;
    }

    /**
     * Converts infix to postfix expression
     *
     * @param infixExpression - infix expression
     * @return this instance holding the postfix expression
     */
    public ExpressionTree infixToPostfix(String infixExpression) {
        StringBuilder operand = new StringBuilder();
        Deque<Character> stack = new ArrayDeque<>();

        // Reinitialize all fields
        mRoot = null;
        mPostfixExpression.clear();

        char currentChar;
        char previousChar = '0';
        boolean isNegative;

        // Loop through the expression and convert to postfix format
        for (int i = 0; i < infixExpression.length(); i++) {
            currentChar = infixExpression.charAt(i);
            // A '+' or '-' at the start or right after another operator is a sign and is kept in
            // the operand. "5--3" gives postfix 5 -3 - = 8, and "5x-3" gives 5 -3 x = -15.
            isNegative = ((i == 0 && degree(currentChar) == 1) ||
                    (i != 0 && isOperator(previousChar) && isOperator(currentChar) && degree(currentChar) == 1));

            // Characters that are not digits, '.' or operators are dropped, so "1 2" reads as 12.
            if ((Character.isDigit(currentChar)) || (currentChar == DECIMAL_SEPARATOR_CHAR) || isNegative)
                operand.append(currentChar);
            // A trailing operator is ignored, so "5+" yields postfix 5 alone.
            if (isOperator(currentChar) && !isNegative && i != infixExpression.length() - 1) {
                // Operator ends the current operand; move operators of higher or equal
                // degree from the stack to the output, then push this operator
                mPostfixExpression.add(operand.toString());
                // Reset to new empty string value
                operand.setLength(0);

                // Popping on equal degree makes operators left-associative. "8-2-1" gives 8 2 - 1
                // - = 5, and "2+3x4" gives 2 3 4 x + = 14.
                while (!stack.isEmpty() && degree(currentChar) <= degree(stack.peek())) {
                    mPostfixExpression.add(String.valueOf(stack.pop()));
                }

                stack.push(currentChar);
            }
            previousChar = currentChar;
        }

        if (!StringUtils.isEmpty(operand.toString()))
            mPostfixExpression.add(operand.toString());

        // Pop all the remaining elements from the stack
        while (!stack.isEmpty())
            mPostfixExpression.add(String.valueOf(stack.pop()));

        return this;
    }

    /**
     * Evaluates expression tree
     *
     * @param t - root of the tree
     * @return calculated value
     */
    private String evaluateTree(final Node t) throws ArithmeticException {
        // if node is null, return 0
        if (t == null)
            return BigDecimal.ZERO.toString();

        // If it's last node
        if (t.mLeft == null && t.mRight == null)
            return t.mValue;

        // Evaluate left subtree
        BigDecimal left = new BigDecimal(evaluateTree(t.getLeft()));

        // Evaluate right subtree
        BigDecimal right = new BigDecimal(evaluateTree(t.getRight()));

        BigDecimal result;

        switch (t.getValue()) {
            case MULTIPLICATION:
                result = left.multiply(right);
                break;
            case DIVISION:
                // Division keeps 4 decimals rounded half up, so 1/3 gives 0.3333 and 2/3 gives
                // 0.6667. A zero divisor throws ArithmeticException.
                result = left.divide(right, 4, RoundingMode.HALF_UP);
                break;
            case ADDITION:
                result = left.add(right);
                break;
            case SUBTRACTION:
                result = left.subtract(right);
                break;
            // constructTree() gives children only to the four operators, so through it this branch
            // is not reached.
            default:
                result = BigDecimal.ZERO;
                break;
        }

        // Plain notation keeps exponents like "1E+3" out of the string passed to the parent and to
        // the final double parse.
        return result.toPlainString();
    }

    /**
     * Node represents tree nodes. Value is either an operand or an operator sign.
     * mLeft and mRight are left and right branches of this node.
     */
    private static class Node {
        /**
         * Leaves hold operand text such as "-3" or "2.5". Inner nodes hold an operator and always
         * have both children.
         */
        private final String mValue;
        private Node mLeft;
        private Node mRight;

        public Node(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        public Node getLeft() {
            return mLeft;
        }

        public void setLeft(Node left) {
            this.mLeft = left;
        }

        public Node getRight() {
            return mRight;
        }

        public void setRight(Node right) {
            this.mRight = right;
        }
    }
}
