package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcArticleQuickSearchPresenter<V extends IfcView> extends IfcPresenter<V> {

    void checkUpThenLoadArticleData(String ean, String erpUser);

    void setArticleDataTraffic(String code, String erpUser);

    /**
     * Restores values after rotation from five Strings of one type, so the argument order must
     * match.
     */
    void setArticleDataTrafficOnRotate(String article, String mqc, String ps, String mt, String ma);

    void setUpAndStart(String barcodeInputMethod, String barcodeSettings);

    void toggleCheckUp(boolean toggleCheck);

    void toggleShortArticleName(boolean toggleShortArticle);
}
