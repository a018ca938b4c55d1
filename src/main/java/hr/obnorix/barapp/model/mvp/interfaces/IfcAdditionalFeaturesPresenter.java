package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcAdditionalFeaturesPresenter<V extends IfcView> extends IfcPresenter<V> {

    boolean areButtonsLoaded();

    boolean areButtonsSet();

    void loadButtons();

    void loadLastUsedButtons(String lastAdditionalButtonUsedValue);

    void openDocumentsActivity(String actionCode);

    void openSelectBusinessOperatorActivity(String nameOfClassToOpen, String actionCode,
                                            String commissionTypeName, String headerType);

    void openSurveyActivity();

    /**
     * Takes only an action code, but the view's openUpdateArticleActivity also needs a features list,
     * which the presenter has to supply.
     */
    void openUpdateArticleActivity(String actionCode);

    void syncParameters();
}
