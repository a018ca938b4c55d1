/*
 * Declares a presenter that runs an article search for a string, keeps the search string and the
 * selected code, and is told when the screen stops.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcSearchArticlesPresenter<V extends IfcView> extends IfcPresenter<V>  {
    void onStopCalled();

    void search(String searchString);
    void setSelectedCode(String selectedCodeInRecyclerView);
    String getSelectedCode();
    String getSearchString();

}
