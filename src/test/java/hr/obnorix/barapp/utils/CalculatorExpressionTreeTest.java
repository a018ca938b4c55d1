/*
 * Runs each expression through ExpressionTree's infixToPostfix, constructTree and evaluateTree;
 * compareTo ignores BigDecimal scale, and "5--3" giving 8 needs the second minus read as the sign
 * of 3.
 */
package hr.obnorix.barapp.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import hr.obnorix.barapp.utils.calculator.ExpressionTree;

public class CalculatorExpressionTreeTest {

    private static BigDecimal evaluate(String expression) {
        return ExpressionTree.getInstance().infixToPostfix(expression).constructTree().evaluateTree();
    }

    @Test
    public void multiplicationAndDivisionBindBeforeAdditionAndSubtraction() {
        assertEquals(0, new BigDecimal("14").compareTo(evaluate("2+3x4")));
        assertEquals(0, new BigDecimal("6").compareTo(evaluate("8-4/2")));
        assertEquals(0, new BigDecimal("8").compareTo(evaluate("5--3")));
    }
}
