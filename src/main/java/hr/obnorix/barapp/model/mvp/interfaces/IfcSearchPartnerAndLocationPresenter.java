/*
 * Declares the partner-and-location search presenter: setUp takes the first search string with a
 * selected Vd code, search runs a new query, and the selected id and search string can be read
 * back.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcSearchPartnerAndLocationPresenter<V extends IfcView> extends IfcPresenter<V>  {
    void onStopCalled();
    void setUp(String searchString, String selectedVdCode);
    void search(String searchString);
    void setSelectedIdInRecyclerView(String id);
    String getSelectedIdInRecyclerView();
    String getSearchString();
}
