package hr.obnorix.barapp.utils;

/**
 * Date helpers.
 */
public class BarAppDateUtils {

    /**
     * Turns a server (Oracle style) date format such as "DD.MM.YYYY" or "DD.MM.YYYY HH24:MI:SS"
     * into a SimpleDateFormat pattern ("dd.MM.yyyy", "dd.MM.yyyy HH:mm:ss"). Text already in
     * SimpleDateFormat form passes unchanged.
     */
    public static String parseDateFormat(String format) {
        return format
                .replace("YYYY", "yyyy")
                .replace("RRRR", "yyyy")
                .replace("YY", "yy")
                .replace("DD", "dd")
                .replace("HH24", "HH")
                .replace("HH12", "hh")
                .replace("MI", "mm")
                .replace("SS", "ss");
    }
}
