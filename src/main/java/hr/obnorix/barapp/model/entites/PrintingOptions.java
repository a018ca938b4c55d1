package hr.obnorix.barapp.model.entites;

/**
 * A printing option shown by its text; the abbreviation is what the print request sends.
 */
public class PrintingOptions {
    private String text;
    private String abbreviation;

    public PrintingOptions(String text, String abbreviation) {
        this.text = text;
        this.abbreviation = abbreviation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    @Override
    public String toString() {
        return text;
    }
}
