package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcSearchPartnerAndLocationPresenter<V extends IfcView> extends IfcPresenter<V>  {
    void onStopCalled();
    /**
     * Takes psCode before mtCode, the reverse of the order in IfcNewListPresenter.createList.
     */
    void setUp(String psCode, String mtCode);
    void search(String searchString);
    void setSelectedIdInRecyclerView(String selectedCodeInRecyclerView);
    String getSelectedIdInRecyclerView();
    String getSearchString();
}
