package hr.obnorix.barapp.utils.calculator;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * {@link BarAppCalculatorUtils} represents Calculator in BarApp.
 * {@link BarAppCalculatorUtils} has a static methods for calculating user's input, and every method that has
 * to do with file manipulation - cache
 * for calculations.
 */
public class BarAppCalculatorUtils {

    /**
     * How many results to save in the cache file
     */
    private static final int MAX_NUMBER_OF_CACHED_RESULTS = 20;
    /**
     * Delimiter between two consecutive rows
     */
    private static final String ROW_DELIMITER = ";";
    /**
     * Delimiter between result and expression (left side is expression, right side is result number)
     */
    private static final String RESULT_DELIMITER = "=";
    /**
     * Name of file to store cached results
     */
    private static final String CACHE_FILENAME = "result-history";

    /**
     * Default private constructor
     */
    private BarAppCalculatorUtils() {
    }

    /**
     * Parses input expression into postfix expression and calculates that postfix expression.
     * If input expression doesn't contain any digits, method returns zero as BigDecimal.
     *
     * @param expression input expression
     * @return calculated result if it is parsed properly, as BigDecimal, or zero if wrong inputs
     * @throws ArithmeticException   is thrown if divide by zero occurs
     * @throws NoSuchElementException is thrown if input expression is wrong
     */
    public static BigDecimal calculate(final String expression) throws ArithmeticException, NoSuchElementException, NumberFormatException {
        // If can parse as a number, user has only typed number
        if (NumberUtils.isCreatable(expression))
            return new BigDecimal(expression);

        // If there are no digits, then return zero
        if (StringUtils.isEmpty(expression) || StringUtils.getDigits(expression).isEmpty())
            return BigDecimal.ZERO;

        // Reached only with at least one digit, e.g. "2+3x4" gives 14. A null expression returns
        // zero above because it is not creatable and counts as empty. Malformed input surfaces as
        // NoSuchElementException from constructTree(). Division by zero surfaces as
        // ArithmeticException.
        return ExpressionTree.getInstance()
                .infixToPostfix(expression)
                .constructTree()
                .evaluateTree();
    }

    /**
     * Caches expression as first row with its result in cache file.
     * If there are more than {@link #MAX_NUMBER_OF_CACHED_RESULTS}, then only the first
     * {@link #MAX_NUMBER_OF_CACHED_RESULTS}
     * results are stored. Each row contains expression, result separator {@link #RESULT_DELIMITER}, and result.
     * Example of one row is: <pre>4x5=20;</pre>. {@link #ROW_DELIMITER} separates consecutive rows.
     * If this is the first cached result, and file doesn't exist at the time,
     * this method creates the file.
     *
     * @param cacheDir   cache directory
     * @param expression expression
     * @param result     result
     */
    public static void cacheResult(final File cacheDir, String expression, String result) {
        try {
            // The name is fixed, so getCache() must be given the same directory to find these
            // results.
            File cacheFile = new File(cacheDir, CACHE_FILENAME);

            // A failed creation is only logged. The read below then throws, and the handler logs
            // it, leaving the cache unchanged.
            if (!cacheFile.exists()) {
                // Create cache file
                String msg = cacheFile.createNewFile() ? "File created...." : "Error during file creation...";
                Log.d(BarAppCalculatorUtils.class.getName(), msg);
            }

            // The new row is prepended, so the file is ordered newest first. An expression or
            // result containing ';' or '=' would split into wrong rows when read back.
            String fileInput = expression + RESULT_DELIMITER + result + ROW_DELIMITER +
                    FileUtils.readFileToString(cacheFile, Charset.defaultCharset().displayName());
            // Split to rows
            String[] fileRows = fileInput.split(ROW_DELIMITER);
            // Take only first MAX_NUMBER_OF_CACHED_RESULTS
            String[] onlyFirstNumberOfElementsRows = ArrayUtils.subarray(fileRows, 0, MAX_NUMBER_OF_CACHED_RESULTS);
            // Join only first MAX_NUMBER_OF_CACHED_RESULTS
            String rebuiltFileContent = TextUtils.join(ROW_DELIMITER, onlyFirstNumberOfElementsRows);
            // Read and write use the same charset, so content round-trips. With 20 rows stored, a
            // new result makes 21 and the oldest is cut. split() drops trailing empty strings, so
            // the file never ends with ';'.
            FileUtils.writeStringToFile(cacheFile, rebuiltFileContent, Charset.defaultCharset().displayName());
        } catch (IOException e) {
            Log.e(BarAppCalculatorUtils.class.getName(), e.getMessage());
        }
    }

    /**
     * Loads cached results and returns a pair list, where left side is expression, and right side is result.
     * Returns empty list if there are no cached results or file doesn't exist.
     *
     * @param cacheDir cache directory
     * @return a pair list, where left side is expression, right side is result, or empty list if file
     * doesn't exist or it's unable to parse it
     */
    public static List<Pair<String, String>> getCache(final File cacheDir) {
        try {
            // A missing file makes the read throw, which ends in the empty list below.
            File cacheFile = new File(cacheDir, CACHE_FILENAME);
            String fileContent = FileUtils.readFileToString(cacheFile, Charset.defaultCharset().displayName());
            // Split to rows
            String[] rows = fileContent.split(ROW_DELIMITER);
            List<Pair<String, String>> result = new ArrayList<>();

            // Parse each row
            for (String row : rows) {
                // Example of one row: 1+2=3;
                String expression = StringUtils.substringBefore(row, RESULT_DELIMITER);
                // A row without '=' gives the whole row as expression and "" as result. Rows come
                // back newest first, as cacheResult() writes them.
                String resultNumber = StringUtils.substringAfter(row, RESULT_DELIMITER);
                result.add(new Pair<>(expression, resultNumber));
            }

            return result;
        } catch (IOException e) {
            Log.e(BarAppCalculatorUtils.class.getName(), e.getMessage());

            return new ArrayList<>();
        }
    }
}
