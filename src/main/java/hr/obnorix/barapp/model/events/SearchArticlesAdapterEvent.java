/*
 * Holds the article code chosen in a search list; it stays null until setSelectedCode is called.
 */
package hr.obnorix.barapp.model.events;

public class SearchArticlesAdapterEvent {
    private String selectedCode;

    public String getSelectedCode() {
        return selectedCode;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged.
     */
    public void setSelectedCode(String selectedEanCode) {
        this.selectedCode = selectedEanCode;
    }
}
