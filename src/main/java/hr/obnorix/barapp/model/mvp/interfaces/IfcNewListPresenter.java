package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.BusinessOperator;

public interface IfcNewListPresenter<V extends IfcView> extends IfcPresenter<V> {
    void loadPsSpinnerDataAndSetPsPosition(int mtPosition, int psPosition);
    void loadMtSpinnerDataAndSetMtPosition(BusinessOperator item);
    /**
     * All four arguments are Strings, so passing mtCode and psCode in the wrong order still
     * compiles.
     */
    void createList(String listName, String mtCode, String psCode, String infoArtSast);
}
