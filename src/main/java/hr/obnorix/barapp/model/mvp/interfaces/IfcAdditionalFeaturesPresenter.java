package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcAdditionalFeaturesPresenter<V extends IfcView> extends IfcPresenter<V> {

    boolean areButtonsLoaded();

    boolean areButtonsSet();

    void loadButtons();

    void loadLastUsedButtons(String parameter);

    void openDocumentsActivity(String code);

    void openSelectBusinessOperatorActivity(String nameOfClassToOpen, String actionCode,
                                            String commissionTypeName, String headerType);

    void openSurveyActivity();

    /**
     * Takes only a printer code, but the view's openUpdateArticleActivity also needs a status,
     * which the presenter has to supply.
     */
    void openUpdateArticleActivity(String printerCode);

    void syncParameters();
}
