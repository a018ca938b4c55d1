/*
 * Holds shared string constants: separators, brackets, a date pattern, and code and document
 * values. It also holds an enum whose toString yields its stored code, so DEFAULT prints as "DFLT"
 * while name() still gives "DEFAULT".
 */
package hr.obnorix.barapp.utils;

@SuppressWarnings("SpellCheckingInspection")
public final class BarAppConstants {

    public static final String MAT = "MAT";
    public static final String SPACE = " ";
    /**
     * Carries a space on each side of the dash.
     */
    public static final String HYPHEN = " - ";
    /**
     * Two-digit day and month and a four-digit year, each followed by a literal dot.
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy.";
    public static final String OPEN_PARENTHESES = "(";
    public static final String CLOSE_PARENTHESES = ")";
    public static final String OPEN_SQUARED_PARENTHESES = "[";
    public static final String CLOSE_SQUARED_PARENTHESES = "]";
    public static final String FORWARD_SLASH = "/";
    public static final String EMPTY_STRING = "";
    public static final String UPDATE_ARTICLE_ATTRIBUTES = "IDENT_SIFRA_ATR";
    public static final String YES_HR = "DA";
    public static final String NO_HR = "NE";
    public static final String GET_ARTICLE_ATTRIBUTES = "IDENT_ATRIBUTI";
    public static final String C_DOC_SKL_TRS = "359";
    public static final String C_DOC_IN_MAT = "401";

    /**
     * Private constructor, since the class only serves its constants.
     */
    private BarAppConstants() {
    }

    public enum COMMISSION_LISTS_HEADER_TYPE {
        DEFAULT("DFLT"),
        VD_PARTNER("VDBROJ_KRATICAPARTNER");

        private final String name;

        COMMISSION_LISTS_HEADER_TYPE(String s) {
            name = s;
        }

        @Override
        public String toString() {
            return name;
        }
    }

}
