/*
 * Loads an article by EAN code in two steps. First the server compares the article with the local
 * databases (INSERT_UPDATE), then the full article without quantities is read from the local
 * database. The article name is shown, and an UpdateArticleScannedEvent carrying the code and the
 * article, or null, is posted on the default RxEventBus. mLoadingInProgress drops new requests
 * while the server step runs. onStopCalled and initSubscriptions use mPerformAutoLoad to restart
 * an interrupted load with the saved code.
 */
package hr.obnorix.barapp.model.mvp.presenters.updatearticle;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppArticleNotFoundException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppResultTotalCountException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.enums.CheckUpType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.updatearticle.UpdateArticleScannedEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticlePresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleView;
import hr.obnorix.barapp.model.mvp.presenters.RxPresenterBase;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;

public class UpdateArticlePresenter
        extends RxPresenterBase<IfcUpdateArticleView>
        implements IfcUpdateArticlePresenter<IfcUpdateArticleView> {

    // Mutable vars
    private String mEanCode = "";
    /**
     * Set by a successful database read. Cleared on a failed read, by clearData and by
     * onStopCalled. hasLoadedArticle only tests this for null.
     */
    private FullArticle mLoadedArticle;
    /**
     * True from the start of serverCheckUpThenLoadFromDb until its server callback. The database
     * read that follows is not covered.
     */
    private boolean mLoadingInProgress = false;
    /**
     * Set by onStopCalled only while a load is in progress, and consumed by the next
     * initSubscriptions.
     */
    private boolean mPerformAutoLoad = false;
    /**
     * Only read when the next article loads, so toggling does not rename an article already shown.
     */
    private boolean mShowShortName = false;

    public UpdateArticlePresenter(IfcAppRepoFactory appRepoFactory,
                                  IfcRestRepoFactory restRepoFactory,
                                  IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    /**
     * --------------------------------------------------------
     * ------ IFC base presenter abstract methods ----------
     * --------------------------------------------------------
     */
    @Override
    public void initSubscriptions() {
        // If loading not done and it is in progress restart serverCheckUpThenLoadFromDb
        if (mPerformAutoLoad) {
            // Both flags are cleared first because serverCheckUpThenLoadFromDb returns at once
            // while mLoadingInProgress is true.
            mLoadingInProgress = false;
            mPerformAutoLoad = false;
            String eanCodeTemp = mEanCode;
            mEanCode = "";
            serverCheckUpThenLoadFromDb(eanCodeTemp);
        }
    }


    /**
     * --------------------------------------------------------
     * ----------- IFC update article presenter method -----------
     * --------------------------------------------------------
     */

    @Override
    public void clearData() {
        // Posting an event with a null code and null article tells subscribers nothing is loaded.
        // mEanCode is kept, so getEanCode still returns the last code.
        getView().clearUIData();
        mLoadedArticle = null;
        mLoadingInProgress = false;
        RxEventBus.getDefault().post(new UpdateArticleScannedEvent(null, null));
    }

    @Override
    public String getEanCode() {
        return mEanCode;
    }

    @Override
    public void onStopCalled() {
        // Reload on restart only if loading is in progress
        if (mLoadingInProgress)
            mPerformAutoLoad = true;
        mLoadedArticle = null;
    }

    @Override
    public void serverCheckUpThenLoadFromDb(String eanCode) {
        // Empty codes and calls made while a server check is running are ignored, so repeated
        // scans during a load are dropped.
        if (eanCode.equals("") || mLoadingInProgress) return;
        mLoadingInProgress = true;
        mEanCode = eanCode;
        // Disables both confirm buttons and shows the loading bar until the server step answers.
        setUIEnabled(false);
        // The server comparison runs on the http+sql scheduler, and the callbacks run on the
        // observe scheduler.
        addDisposable(
                Completable.fromAction(
                        () -> restRepoFactory
                        .getSingleArticleRepo()
                        .compareArticleToLocalDbs(
                                null,
                                null,
                                eanCode,
                                getView().getAppVersion(),
                                CheckUpType.INSERT_UPDATE
                        )
                )
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.httpSqlScheduler())
                .subscribe(
                        () -> {
                            // The flag is cleared and the UI enabled right after the database read
                            // is started, before it returns.
                            loadArticleDataFromDb(eanCode);
                            mLoadingInProgress = false;
                            setUIEnabled(true);
                        },
                        e -> {
                            // Every error branch still reads the local database, so a failed
                            // server check falls back to local data. Only a ping failure shows no
                            // dialog. A result-count error or any other error gets an expandable
                            // dialog, and a web server error gets a dialog that offers sending its
                            // message.
                            setUIEnabled(true);
                            mLoadingInProgress = false;
                            Log.d(getClass().getName(),"Error getting article from API: " + e.toString());
                            if (e instanceof BarAppPingException) {
                                loadArticleDataFromDb(eanCode);
                            } else if (e instanceof BarAppResultTotalCountException) {
                                getView().showExpandableErrorDialog(e,
                                        AppDictionary.ERROR_ARTICLE_CHECKUP_TOTAL_RESULT_COUNT, ExceptionType.ERROR);
                                loadArticleDataFromDb(eanCode);
                            } else if (e instanceof BarAppWebServerException) {
                                getView().showDialogWithSendOption(
                                        AppDictionary.ERROR_ARTICLE_CHECKUP_FROM_DATABASE, e.getMessage());
                                loadArticleDataFromDb(eanCode);
                            } else {
                                getView().showExpandableErrorDialog(e,
                                        AppDictionary.ERROR_ARTICLE_CHECKUP_FROM_DATABASE, ExceptionType.ERROR);
                                loadArticleDataFromDb(eanCode);
                            }
                        }
                )
        );
    }

    @Override
    public boolean hasLoadedArticle() {
        return mLoadedArticle != null;
    }

    @Override
    public void toggleShortArticleName(boolean showShortName) {
        mShowShortName = showShortName;
    }

    /**
     * --------------------------------------------------------
     * ------------------- Private methods --------------------
     * --------------------------------------------------------
     */
    private void setUIEnabled(boolean isEnabled) {
        // Both confirm buttons follow the flag, and the loading bar shows only while they are
        // disabled.
        getView().setConfirmEanCodeButtonEnabled(isEnabled)
                .setConfirmChangesButtonEnabled(isEnabled)
                .setLoadingBarVisibility(!isEnabled);
    }

    /**
     * Reads the article from the local database on the sql scheduler. On success the name (short
     * or full, per mShowShortName) is shown, a success sound plays, the article is stored and the
     * event is posted with it. On failure the UI is cleared, an error sound and a not-found toast
     * play, and the event is posted with the code and a null article.
     */
    private void loadArticleDataFromDb(String eanCode) {
        addDisposable(
                appRepoFactory
                        .getScanningRepo()
                        .getFullArticleByCodeWithoutQuantities(eanCode)
                        .observeOn(schedulersFactory.observeOnScheduler())
                        .subscribeOn(schedulersFactory.sqlScheduler())
                        .subscribe(
                                fullArticle -> {
                                    getView().setArticleNameTextView(mShowShortName ?
                                            fullArticle.getArticleDb().getKratkiNaziv() : fullArticle.getArticleDb().getNaziv())
                                            .notifyLoadingDone(true).playSuccessSound();
                                    mLoadedArticle = fullArticle;
                                    setUIEnabled(true);
                                    RxEventBus.getDefault().post(new UpdateArticleScannedEvent(eanCode, mLoadedArticle));
                                },
                                e -> {
                                    mLoadedArticle = null;
                                    setUIEnabled(true);
                                    getView().notifyLoadingDone(false).clearUIData().playErrorSound();
                                    getView().showToast(AppDictionary.SCANNING_ARTICLE_NOT_FOUND,
                                            ViewUtils.CustomToastColor.RED);
                                    // Both failure kinds are handled the same way and differ only
                                    // in the log text.
                                    if (e instanceof BarAppArticleNotFoundException) {
                                        Log.d(getClass().getName(), "Error getting article BarAppArticleNotFoundException " + e.toString());
                                    } else {
                                        Log.d(getClass().getName(), "Error getting article getFullArticleByCodeArticleForScaleOptional " + e.toString());
                                    }
                                    RxEventBus.getDefault().post(new UpdateArticleScannedEvent(eanCode, null));
                                }
                        )
        );
    }
}
