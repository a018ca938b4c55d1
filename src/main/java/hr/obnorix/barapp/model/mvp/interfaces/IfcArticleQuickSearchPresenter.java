/*
 * Presenter contract, bound to any IfcView, for loading article data by EAN code and switching the
 * traffic type and display toggles.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcArticleQuickSearchPresenter<V extends IfcView> extends IfcPresenter<V> {

    void checkUpThenLoadArticleData(String eanCode, String appVersion);

    void setArticleDataTraffic(String trafficType, String appVersion);

    /**
     * All five arguments are Strings; keep ps, mt, code, trafficType and appVersion in this order.
     */
    void setArticleDataTrafficOnRotate(String ps, String mt, String code, String trafficType, String appVersion);

    void setUpAndStart(String selectedSpinnerPs, String selectedSpinnerMt);

    void toggleCheckUp(boolean newState);

    void toggleShortArticleName(boolean newState);
}
