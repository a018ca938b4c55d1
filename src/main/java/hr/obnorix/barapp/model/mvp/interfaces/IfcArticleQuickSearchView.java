/*
 * Extends the scanning view contract with fill methods for article fields, two DataTable slots and
 * loading state, so scan callbacks and article display share one view.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.enums.LoadingBarType;

public interface IfcArticleQuickSearchView extends IfcBaseScanningView {

    void clearArticleData();

    void clearTables();

    void enableDisableButtons(boolean enable);

    void fillArticleCodes(String articleJmbarCodes);

    /**
     * All nine parameters are Strings, so a swapped argument compiles without error; keep this
     * order.
     */
    void fillArticleDetails(String cijena, String mpCijena, String mpCijenaSPN,
                            String vpCijena, String customPriceLabel, String customPrice,
                            String kolicina, String kolSlobodna, String skladisneLokacije);

    /**
     * These are five Strings in a fixed order as well.
     */
    void fillBasicArticleData(String sifra, String naziv, String kat, String kolEan, String pakiranje);

    void fillPsMtData(String psData, String mtData);

    void initFirstTable(DataTable dataTable);

    void initSecondTable(DataTable dataTable);

    /**
     * response is a boxed Boolean and may be null.
     */
    void saveSearchInfo(Boolean response, String trafficType);

    void setHighlightArticleNotFoundText(boolean highlight);

    void setLoadingBarVisible(boolean visible, LoadingBarType loadingBarType);
}
