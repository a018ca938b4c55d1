package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.LoadingBarType;

public interface IfcArticleQuickSearchView extends IfcBaseScanningView {

    void clearArticleData();

    void clearTables();

    void enableDisableButtons(boolean enable);

    void fillArticleCodes(String articleJmbarCodes);

    /**
     * Nine String parameters of one type; the compiler cannot catch swapped arguments, so keep
     * call sites in this order.
     */
    void fillArticleDetails(String supplier, String price, String marginAmount,
                            String avgPrice, String stockQuantity, String orderedQuantity,
                            String dispoQuantity, String alternativeCode, String network);

    void fillBasicArticleData(String articleName, String mqc, String avgSalePrice, String referentPrice, String pcQuantity);

    void fillPsMtData(String psData, String mtData);

    void initFirstTable(DataTable dataTable);

    void initSecondTable(DataTable dataTable);

    /**
     * The boxed Boolean lets callers pass null as well as true or false.
     */
    void saveSearchInfo(Boolean isValid, String ean);

    void setHighlightArticleNotFoundText(boolean highlight);

    void setLoadingBarVisible(boolean visible, LoadingBarType loadingBarType);
}
