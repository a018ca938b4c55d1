/*
 * Drives a screen that looks up an article by a scanned code, shows its local data and can then
 * fetch its traffic tables from a REST service. setUpAndStart stores the selected PS and MT and
 * loads the price rounding parameter. checkUpThenLoadArticleData may first sync the article from
 * the server into the local databases. It then calls loadArticleData, which reads the full article
 * and chains into loadArticleCodes. A successful read stores identificationCode, which
 * setArticleDataTraffic later sends with selectedPs and selectedMt to fetch two tables. Local
 * reads run on the SQL scheduler, network calls on the HTTP schedulers, and every result is
 * applied to the view on the observe-on scheduler.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppResultTotalCountException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.model.entites.DataTable;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.enums.CheckUpType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.LoadingBarType;
import hr.obnorix.barapp.model.enums.PricesRoundingMethodType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcArticleQuickSearchPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcArticleQuickSearchView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppNumberConversionUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ArticleQuickSearchPresenter extends RxPresenterBase<IfcArticleQuickSearchView>
        implements IfcArticleQuickSearchPresenter<IfcArticleQuickSearchView> {

    /**
     * Set only when an article loads successfully or by setArticleDataTrafficOnRotate, and null
     * until then; it is the code sent with each traffic request.
     */
    private String identificationCode;
    private String selectedMt;
    private String selectedPs;
    /**
     * Chooses between the short and the full article name. It is read only when an article's data
     * is filled, so toggling it does not change text already on screen.
     */
    private boolean showShortName = false;
    private boolean enableCheckUp = false;
    /**
     * Guards setArticleDataTraffic so that a request started while another is in flight is
     * ignored; both the success and the error handler clear it.
     */
    private boolean fetchingArticleDataTrafficInProgress = false;
    /**
     * Stays DEFAULT until loadPricesRoundingMethod delivers a parameter, so prices formatted
     * before that use the default branch of roundBySelectedRoundingMethod.
     */
    private PricesRoundingMethodType pricesRoundingMethodType = PricesRoundingMethodType.DEFAULT;

    // constructor
    ///////////////////////////////////////////////////////////////////////////
    public ArticleQuickSearchPresenter(IfcAppRepoFactory appRepoFactory,
                                       IfcRestRepoFactory restRepoFactory,
                                       IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * No event subscriptions are made; all work starts from setUpAndStart and from calls by the
     * view.
     */
    @Override
    public void initSubscriptions() {
    }

    @Override
    public void setUpAndStart(final String selectedSpinnerPs, final String selectedSpinnerMt) {
        // The spinner values are stored before anything else so that later article lookups use
        // them. The rounding method loads asynchronously and may arrive after the first scan.
        setSelectedSpinnersPsMt(selectedSpinnerPs, selectedSpinnerMt);
        loadPricesRoundingMethod();
    }

    private void setSelectedSpinnersPsMt(final String selectedSpinnerPs, final String selectedSpinnerMt) {
        this.selectedPs = selectedSpinnerPs;
        this.selectedMt = selectedSpinnerMt;
        getView().fillPsMtData(selectedPs, selectedMt);
    }

    private void loadPricesRoundingMethod() {
        // A Maybe with no stored parameter completes without calling either handler, which leaves
        // the rounding type unchanged. On error a dialog is shown and the previous type is kept.
        addDisposable(
                appRepoFactory.getParametersRepo().getPricesRoundingMethodMaybe()
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(parameterDb ->  {
                                    this.pricesRoundingMethodType = PricesRoundingMethodType
                                            .setByValue(parameterDb.getVrijednost());
                                }, e -> {
                                    Log.d(this.getClass().getName(), "Error on loading prices rounding method " + e.toString());
                                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_GETTING_PRICES_ROUNDING_METHOD_PARAMETER,
                                            ExceptionType.ERROR);
                        }));
    }

    /**
     * Reads the article for the scanned code within the selected PS and MT. On success the first
     * loading bar stays visible, because loadArticleCodes hides it once the other codes arrive; on
     * failure it is hidden here.
     */
    private void loadArticleData(final String eanCode) {
        addDisposable(appRepoFactory.getScanningRepo()
                .getFullArticleDataSingle(eanCode, selectedPs, selectedMt)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(fullArticle -> {
                    getView().playSuccessSound();
                    setCurrentScannedItemData(fullArticle, fullArticle.getWeightEanQuantity());
                    getView().enableDisableButtons(true);

                    // Runs only after this read succeeds, because the article's identification
                    // code is known only from its result.
                    loadArticleCodes(fullArticle.getArticleDb().getIdentSifra(), eanCode);
                }, e -> {
                    getView().setLoadingBarVisible(false, LoadingBarType.FIRST);

                    getView().playErrorSound();
                    getView().enableDisableButtons(false);

                    // A missing article is treated as an expected outcome. The view is blanked,
                    // codes are cleared with null, and the not-found text is shown and highlighted
                    // instead of an error dialog.
                    if (e instanceof BarAppArticleNotFoundException) {
                        getView().saveSearchInfo(false, "");
                        getView().clearArticleData();
                        getView().fillArticleCodes(null);
                        getView().fillBasicArticleData("", AppDictionary.ARTICLE_QUICK_SEARCH_ARTICLE_NOT_FOUND, "", "", "");
                        Log.d(this.getClass().getName(), "Error getting article BarAppArticleNotFoundException" + e.toString());
                        getView().setHighlightArticleNotFoundText(true);
                    } else {
                        getView().saveSearchInfo(false, "");
                        Log.d(this.getClass().getName(), "Error getting article getFullArticleData" + e.toString());
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_GETTING_ARTICLE, ExceptionType.ERROR);
                    }
                }));
    }

    /**
     * When weightEanQuantity is not null it replaces the code's unit quantity in the fourth field;
     * the last field is always the article's getKolArtUJmjReg. Any earlier not-found highlight is
     * removed first.
     */
    private void setCurrentScannedItemData(FullArticle fullArticle, BigDecimal weightEanQuantity) {
        getView().setHighlightArticleNotFoundText(false);

        String articleName = showShortName ? fullArticle.getArticleDb().getKratkiNaziv() : fullArticle.getArticleDb().getNaziv();
        if (weightEanQuantity != null) {
            getView().fillBasicArticleData(fullArticle.getArticleDb().getIdentSifra(), articleName,
                    fullArticle.getArticleDb().getKategorija(), BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(weightEanQuantity.doubleValue()),
                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleDb().getKolArtUJmjReg()));
        } else {
            getView().fillBasicArticleData(fullArticle.getArticleDb().getIdentSifra(), articleName,
                    fullArticle.getArticleDb().getKategorija(), BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleCodeDb().getKolicinaJedinica()),
                    BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleDb().getKolArtUJmjReg()));
        }

        // Saved for setArticleDataTraffic, which sends it with the next traffic request.
        identificationCode = fullArticle.getArticleDb().getIdentSifra();

        // Without a stock record, all nine detail values are passed as null. With one, a null
        // quantity or free quantity becomes an empty string, and each price goes through
        // roundBySelectedRoundingMethod, so a null price stays null.
        if (fullArticle.getArticleStockQuantityDb() != null) {
            // The formatted quantity is followed by the article's base unit in brackets.
            String stockQuantityText = fullArticle.getArticleStockQuantityDb().getKolicina() != null ? BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleStockQuantityDb().getKolicina().doubleValue()) +
                    " [" + fullArticle.getArticleDb().getOsnovnaJMJ() + "]" : "";
            String freeQuantityText = fullArticle.getArticleStockQuantityDb().getKolSlobodna() != null ? BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(fullArticle.getArticleStockQuantityDb().getKolSlobodna().doubleValue()) +
                    " [" + fullArticle.getArticleDb().getOsnovnaJMJ() + "]" : "";

            String cijenaText = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getCijena());
            String mpCijenaText = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getMpCijena());
            String mpCijenaSpnText = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getMpCijenaSPN());
            String vpCijenaText = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getVpCijena());
            String customCijenaLabel = fullArticle.getArticleStockQuantityDb().getCustomCijenaLabel();
            String customCijenaText = roundBySelectedRoundingMethod(fullArticle.getArticleStockQuantityDb().getCustomCijena());

            getView().fillArticleDetails(cijenaText, mpCijenaText, mpCijenaSpnText, vpCijenaText, customCijenaLabel, customCijenaText, stockQuantityText, freeQuantityText,
                    fullArticle.getArticleStockQuantityDb().getSkladisneLokacije());
        } else {
            getView().fillArticleDetails(null, null, null, null, null, null, null, null, null);
        }
    }

    /**
     * Lists the article's other codes, one per line as "code [quantity]", skipping null codes, the
     * identification code and the code just scanned. Example: identification code 100, scanned
     * code 200 and codes 100, 200, 300 and 400 give two lines, 300 then 400, each with its own
     * formatted quantity.
     */
    private void loadArticleCodes(String identificationCode, final String scannedCode) {
        addDisposable(appRepoFactory.getScanningRepo()
                .getAllByArticleSingle(identificationCode)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(articleCodes -> {
                    StringBuilder stringBuilder = new StringBuilder();

                    // A null or empty list yields an empty string rather than null, unlike the
                    // null passed to the view on errors.
                    if (articleCodes != null && articleCodes.size() > 0) {
                        for (int i = 0; i < articleCodes.size(); i++) {
                            String eanKod = articleCodes.get(i).getEanKod();
                            String kolicinaJedinica = BarAppNumberConversionUtils.getStringFromDoubleWithoutDecimalZeros(articleCodes.get(i).getKolicinaJedinica());
                            if (eanKod != null && !eanKod.equals(identificationCode) && !eanKod.equals(scannedCode)) {
                                // The newline is added only between entries, so the text has no
                                // leading or trailing line break.
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(eanKod).append(" [").append(kolicinaJedinica).append("]");
                                } else {
                                    stringBuilder.append("\n").append(eanKod).append(" [").append(kolicinaJedinica).append("]");
                                }
                            }
                        }
                    }

                    getView().fillArticleCodes(stringBuilder.toString());
                    // Hides the bar shown by checkUpThenLoadArticleData, ending a scan's loading
                    // sequence on both success and error.
                    getView().setLoadingBarVisible(false, LoadingBarType.FIRST);
                }, e -> {
                    Log.d(this.getClass().getName(), "Error on loading article codes" + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_LOADING_ARTICLE_CODES,
                            ExceptionType.ERROR);
                    getView().fillArticleCodes(null);
                    getView().setLoadingBarVisible(false, LoadingBarType.FIRST);
                }));
    }

    @Override
    public void setArticleDataTraffic(final String trafficType, final String appVersion) {
        // Returns without touching the view, so the tables of the request in flight are not
        // cleared.
        if (fetchingArticleDataTrafficInProgress) return;

        fetchingArticleDataTrafficInProgress = true;
        getView().clearTables();
        getView().setLoadingBarVisible(true, LoadingBarType.SECOND);
        // Runs the blocking REST call on the HTTP scheduler. An InterruptedIOException is logged
        // and turned into an empty map; any other exception reaches the error handler below.
        addDisposable(Single.fromCallable(() -> {
            Map<Integer, DataTable> map = new HashMap<>();
            try {
                map = restRepoFactory.getArticleDataTrafficRepo().getArticleDataTraffic(selectedPs, selectedMt, identificationCode, trafficType, appVersion);
            } catch (InterruptedIOException e) {
                Log.d(this.getClass().getName(), "Error getting article getArticleDataTrafficOnRotate, interruptedIOException " + e.toString());
            }
            return map;
        })
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpScheduler())
                .subscribe(tableMap -> {
                    // An empty map, such as one from an interrupted request, skips every other
                    // view update, including saving the search info. It only hides the loading
                    // bar and clears the in-progress flag.
                    getView().setLoadingBarVisible(false, LoadingBarType.SECOND);
                    if (tableMap.size() != 0) {
                        // Each table is shown only when it has at least one row; otherwise it
                        // stays as clearTables left it.
                        if (tableMap.get(1).getRowNum() > 0) {
                            getView().initFirstTable(tableMap.get(1));
                        }

                        if (tableMap.get(2).getRowNum() > 0) {
                            getView().initSecondTable(tableMap.get(2));
                        }

                        // Records a finished traffic search of this type only when data came back.
                        getView().saveSearchInfo(true, trafficType);
                    }
                    fetchingArticleDataTrafficInProgress = false;
                }, e -> {
                    getView().setLoadingBarVisible(false, LoadingBarType.SECOND);
                    Log.d(this.getClass().getName(), "Error getting article getArticleDataTraffic " + e.toString());
                    // HTML errors show the server's page in a web view, web server errors open a
                    // dialog that offers to send the message, and all other errors get the
                    // expandable error dialog.
                    if (e instanceof BarAppHtmlException) {
                        getView().showWebViewDialog(AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_GETTING_ARTICLE_DATA_TRAFFIC, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        getView().showDialogWithSendOption(AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_GETTING_ARTICLE_DATA_TRAFFIC, e.getMessage());
                    } else {
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_ARTICLE_QUICK_SEARCH_GETTING_ARTICLE_DATA_TRAFFIC, ExceptionType.ERROR);
                    }
                    fetchingArticleDataTrafficInProgress = false;
                }));
    }

    @Override
    public void setArticleDataTrafficOnRotate(String ps, String mt, String code, final String trafficType, final String appVersion) {
        this.selectedPs = ps;
        this.selectedMt = mt;
        this.identificationCode = code;
        setArticleDataTraffic(trafficType, appVersion);
    }

    @Override
    public void toggleShortArticleName(final boolean newState) {
        // Takes effect at the next article fill; the current display is not refreshed.
        showShortName = newState;
    }

    @Override
    public void toggleCheckUp(final boolean newState) {
        // Read at the start of each checkUpThenLoadArticleData call.
        enableCheckUp = newState;
    }

    /**
     * Shows the first loading bar. With check-up on, it compares the scanned article with the
     * server and updates the local databases before reading it; with check-up off, it reads the
     * article directly.
     */
    @Override
    public void checkUpThenLoadArticleData(final String eanCode, final String appVersion) {
        getView().setLoadingBarVisible(true, LoadingBarType.FIRST);

        if (enableCheckUp) {
            // Clears the old article first so its data is not shown while the sync runs.
            getView().clearArticleData();
            addDisposable(Completable.fromAction(() -> {
                // An InterruptedIOException is swallowed here, so the Completable still completes
                // and loadArticleData runs. The bar is hidden on the observe-on scheduler, and
                // loadArticleData then either hides it again or leaves it for loadArticleCodes.
                try {
                    restRepoFactory.getSingleArticleRepo().compareArticleToLocalDbs(selectedPs, selectedMt, eanCode, appVersion, CheckUpType.INSERT_UPDATE);
                } catch (InterruptedIOException e) {
                    Log.d(this.getClass().getName(), "Error checking article from database checkUpFromDatabase, interruptedIOException " + e.toString());
                    schedulersFactory.observeOnScheduler().scheduleDirect(() -> getView().setLoadingBarVisible(false, LoadingBarType.FIRST));
                }
            })
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.httpSqlScheduler())
                    .subscribe(() -> {
                        loadArticleData(eanCode);
                    }, e -> {
                        // Every error branch still loads the article from the local database. A
                        // ping failure does so silently; the others show a dialog first.
                        Log.d(this.getClass().getName(), "Error getting article checkUpFromDatabase " + e.toString());
                        if (e instanceof BarAppPingException) {
                            loadArticleData(eanCode);
                        } else if (e instanceof BarAppResultTotalCountException) {
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_ARTICLE_CHECKUP_TOTAL_RESULT_COUNT, ExceptionType.ERROR);
                            loadArticleData(eanCode);
                        } else if (e instanceof BarAppWebServerException) {
                            getView().showDialogWithSendOption(AppDictionary.ERROR_ARTICLE_CHECKUP_FROM_DATABASE, e.getMessage());
                            loadArticleData(eanCode);
                        } else {
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_ARTICLE_CHECKUP_FROM_DATABASE, ExceptionType.ERROR);
                            loadArticleData(eanCode);
                        }
                    }));
        } else {
            loadArticleData(eanCode);
        }
    }

    /**
     * Formats a price by the loaded rounding method, and null stays null. DEFAULT and any type not
     * listed use the default formatting. FOUR_TWO and FOUR_THREE share one helper and differ only
     * in the scale carried by their enum constant.
     */
    private String roundBySelectedRoundingMethod(final Double number) {
        if (number == null) return null;
        switch (pricesRoundingMethodType) {
            case THREE: {
                return BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(number);
            }
            case THREE_TWO: {
                return BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalIfNoZeros(number);
            }
            case FOUR: {
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalZeros(number);
            }
            case FOUR_TWO: {
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalIfNoZeros(number, PricesRoundingMethodType.FOUR_TWO.scale);
            }
            case FOUR_THREE: {
                return BarAppNumberConversionUtils.getStringFromDoubleWithFourDecimalIfNoZeros(number, PricesRoundingMethodType.FOUR_THREE.scale);
            }
            default: {
                return BarAppNumberConversionUtils.getStringFromDoubleWithTwoDecimalZeros(number);
            }
        }
    }
}
