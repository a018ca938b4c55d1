/*
 * Adds a code to the scanned article, as its main code or as a substitution code with a quantity,
 * first on the server and then in the local database. A scan event stores the article and the
 * scanned text; with no article, the screen is cleared and, if the view is active, the user is
 * asked to confirm a search for that text. uploadNewCodeData parses the quantity text, validates
 * the inputs, sends the code to the server and, after the server accepts it, writes the same code
 * locally. Each outcome reports DONE or ERROR to the activity and runs runOnComplete or
 * runOnError. initSubscriptions also loads the maximum quantity parameter that configures the
 * view's input filters.
 */
package hr.obnorix.barapp.model.mvp.presenters.updatearticle;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.factories.AppRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.RestRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.model.database.entities.ArticleCodeDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleCodesPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleCodesView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;

public class UpdateArticleCodesPresenter extends UpdateArticleBasePresenter
        implements IfcUpdateArticleCodesPresenter{

    /**
     * Number of decimal places the quantity input filter allows.
     */
    private static final int MAX_DIGITS_AFTER_DOT = 4;
    /**
     * Upper bound for the quantity filter. This default stays in place until the stored parameter
     * is loaded, and is then replaced by that value plus one.
     */
    private double mMaxAllowedQuantity = 100000000;
    /**
     * Change type sent with every code update to the server.
     */
    private static final String CHANGE_TYPE = "IDENT_SIFRA_EAN";

    private final IfcSchedulersFactory mSchedulersFactory;
    private final IfcAppRepoFactory mAppRepoFactory;
    private final IfcRestRepoFactory mRestRepoFactory;
    private final String mActionCode;
    private IfcUpdateArticleCodesView mView;

    private FullArticle mFullArticle;
    private String mSearchString;
    /**
     * Shows the red out-of-bounds toast. It is handed to the view's input filters, which decide
     * when to run it.
     */
    private Runnable mWarningRunnableInvalidQuantity;


    public UpdateArticleCodesPresenter(IfcUpdateArticleCodesView view,
                                       String actionCode){
        mAppRepoFactory = new AppRepoFactory(view.getBaseActivity());
        mRestRepoFactory = new RestRepoFactory(view.getBaseActivity());
        mSchedulersFactory = new SchedulersFactory();
        mView = view;
        mActionCode = actionCode;
    }

    //region BasePresenter methods
    @Override
    public void initSubscriptions() {
        // The runnable is created only once and only while a view is attached, so repeated
        // initSubscriptions calls reuse it.
        if(mView != null && mWarningRunnableInvalidQuantity == null){
            mWarningRunnableInvalidQuantity = () ->{
                mView.showToast(AppDictionary.SCANNING_QUANTITY_OUT_OF_BOUNDS, ViewUtils.CustomToastColor.RED);
            };
        }
        observeUpdateArticleScannedEvent();
        // Runs after the warning runnable is created, so the filters set by this load receive it.
        loadMaximumAllowedQuantity();
    }

    @Override
    public void unSubscribe() {
        mView = null;
        mSearchString = null;
        mFullArticle = null;
        dispose();
    }
    //endregion

    //region BaseClass methods
    @Override
    protected void handleUpdateArticleScannedError(Throwable error) {
        Log.d(this.getClass().getName(), String.valueOf(error.getMessage()));
        mFullArticle = null;
        mSearchString = null;
        mView.clearUiData();
    }

    @Override
    protected void handleUpdateArticleScannedEvent(String scannedString, FullArticle fullArticle) {
        // A non-null article only updates the fields; the view is left as it is.
        mFullArticle = fullArticle;
        mSearchString = scannedString;
        if(fullArticle == null){
            mView.clearUiData();
            // The search dialog needs both scanned text and an active view.
            if(mSearchString != null && mView.isActive())
                mView.showConfirmStartSearchArticleActivityDialog(mSearchString);
        }
    }
    //endregion

    //region public Methods
    @Override
    public void uploadNewCodeData(String newCode,
                                  IfcUpdateArticleCodesPresenter.SelectedCodeType selectedCodeType,
                                  String substitutionCodeQuantity,
                                  boolean isBackPressed,
                                  Runnable runOnComplete,
                                  Runnable runOnError){
        // BUSY is reported first; each path below later reports DONE or ERROR.
        mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.BUSY);
        Double dSubstitutionCodeQuantity;
        try {
            // Empty text gives a null quantity. "2.5" parses to 2.5, and text such as "abc" throws
            // and is caught below.
            dSubstitutionCodeQuantity =
                    (substitutionCodeQuantity.equals("")) ? null: Double.valueOf(Double.parseDouble(substitutionCodeQuantity));
        } catch (NumberFormatException ex) {
            // A parse failure shows the out-of-bounds toast, reports DONE and stops before any
            // validation or upload.
            mView.showToast(AppDictionary.SCANNING_QUANTITY_OUT_OF_BOUNDS,
                    ViewUtils.CustomToastColor.RED);
            mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.DONE);
            if(runOnError != null)
                runOnError.run();
            return;
        }
        // checkInputsForErrors returns true when every input passes, and only then is the upload
        // started.
        if(checkInputsForErrors(newCode, selectedCodeType, dSubstitutionCodeQuantity)){
            uploadNewEanCodeToServer(newCode, selectedCodeType, dSubstitutionCodeQuantity, isBackPressed, runOnComplete, runOnError);
        }else{
            mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.DONE);
            if(runOnError != null)
                runOnError.run();
        }
    }
    //endregion

    //region private methods
    private boolean checkInputsForErrors(String newCode,
                                         SelectedCodeType selectedCodeType,
                                         Double substitutionCodeQuantity) {
        // Checks run in order (code, then type, then quantity), and only the first failure's toast
        // is shown. A quantity of null or 0 is rejected only for SUBSTITUTION; for example, MAIN
        // with empty quantity text passes.
        if(newCode.equals("")){
            mView.showToast(AppDictionary.ERROR_UPDATE_ARTICLE_CODE_REQUIRED,
                    ViewUtils.CustomToastColor.RED);
        }else if(selectedCodeType == SelectedCodeType.NONE){
            mView.showToast(AppDictionary.ERROR_UPDATE_ARTICLE_CODE_TYPE_REQUIRED,
                    ViewUtils.CustomToastColor.RED);
        }else if(selectedCodeType == SelectedCodeType.SUBSTITUTION && (substitutionCodeQuantity == null || substitutionCodeQuantity == 0)){
            mView.showToast(AppDictionary.ERROR_UPDATE_ARTICLE_CODE_SUB_QUANTITY_REQUIRED,
                    ViewUtils.CustomToastColor.RED);
        }else{
            return true;
        }
        return false;
    }

    private void uploadNewEanCodeToServer(String newCode,
                                          IfcUpdateArticleCodesPresenter.SelectedCodeType selectedCodeType,
                                          Double substitutionCodeQuantity,
                                          boolean isBackPressed,
                                          Runnable runOnComplete,
                                          Runnable runOnError) {
        // Article and app version are captured at call time, so a scan arriving mid-request does
        // not change what is sent.
        final FullArticle fullArticle = mFullArticle;
        final String appVersion = mView.getAppVersion();
        // The server call runs first. The local write is started only from its completion
        // callback, so a code the server rejects never reaches the local database.
        addDisposable(Completable.fromAction(() ->
                mRestRepoFactory.getSingleArticleRepo()
                        .updateSingleArticleCode(null,
                                null,
                                fullArticle.getArticleDb().getIdentSifra(),
                                mActionCode,
                                appVersion,
                                CHANGE_TYPE,
                                newCode,
                                selectedCodeType == SelectedCodeType.MAIN,
                                substitutionCodeQuantity))
            .observeOn(mSchedulersFactory.observeOnScheduler())
            .subscribeOn(mSchedulersFactory.httpSqlScheduler())
            .subscribe(() ->
                    updateNewCodeLocally(fullArticle.getArticleDb().getIdentSifra(), newCode, selectedCodeType == SelectedCodeType.MAIN ? "DA" : "NE", substitutionCodeQuantity, isBackPressed, runOnComplete, runOnError),
                e -> {
                    // Server failures report ERROR. Ping and web server errors get their own
                    // dialogs, and other errors show a plain dialog with the message.
                    mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.ERROR);
                        Log.d(this.getClass().getName(), "Error getting article checkUpFromDatabase " + e.toString());
                        if(e instanceof BarAppPingException){
                            mView.showExpandableErrorDialog(e, AppDictionary.INFO_PING_NOT_OK, ExceptionType.ERROR);
                        }else if(e instanceof BarAppWebServerException){
                            mView.showDialogWithSendOption(AppDictionary.ERROR_UPDATE_ARTICLE_WS_CALL, e.getMessage());
                        }else{
                            mView.showDialog(AppDictionary.ERROR_UPDATE_ARTICLE_WS_CALL, e.getMessage());
                        }
                        if( runOnError != null)
                            runOnError.run();
                    }));
    }

    /**
     * isMain is the code's main-code flag as stored, "DA" or "NE".
     */
    private void updateNewCodeLocally(String identCode,
                                      String newCode,
                                      String isMain,
                                      Double substitutionCodeQuantity,
                                      boolean isBackPressed,
                                      Runnable runOnComplete,
                                      Runnable runOnError){
        // Stores the new code, the article's ident, the quantity and the main-code flag through
        // insertOrUpdateArticleCode on the SQL scheduler.
        addDisposable(Completable.fromAction(() ->
                mAppRepoFactory.getScanningRepo().insertOrUpdateArticleCode(new ArticleCodeDb(newCode, identCode, substitutionCodeQuantity, isMain)))
                .observeOn(mSchedulersFactory.observeOnScheduler())
                .subscribeOn(mSchedulersFactory.sqlScheduler())
                .subscribe(() ->{
                            // When leaving by back press, the activity is finished before the form
                            // is cleared and the success toast is shown.
                            if (isBackPressed)
                                mView.getBaseActivity().finish();
                            mView.clearUiData();
                            mView.showToast(AppDictionary.INFO_SUCCESSFUL_UPDATE, ViewUtils.CustomToastColor.DEFAULT);
                            mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.DONE);
                            if(runOnComplete != null)
                                runOnComplete.run();
                        },
                        e -> {
                            // A local failure reports ERROR even though the server update has
                            // already been accepted.
                            mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.ERROR);
                            Log.d(this.getClass().getName(), "Error on object update ArticleForScaleDb" + e.toString());
                            mView.showExpandableErrorDialog(e, AppDictionary.ERROR_ARTICLE_FOR_SCALE_UPDATE, ExceptionType.ERROR);
                            if(runOnError != null)
                                runOnError.run();
                        }));
    }


    /**
     * Reads the maximum quantity parameter on the SQL scheduler. Both the value callback and the
     * completion callback set the filters, so the current bound is still applied when no parameter
     * value arrives. An error shows a dialog and sets no filters.
     */
    private void loadMaximumAllowedQuantity() {
        addDisposable(mAppRepoFactory.getParametersRepo()
                .getMaximumAllowedQuantity()
                .observeOn(mSchedulersFactory.observeOnScheduler())
                .subscribeOn(mSchedulersFactory.sqlScheduler())
                .subscribe(
                        parameterDb -> {
                            // A null or blank parameter keeps the current bound. The value is
                            // number text, for example "250" gives a bound of 251.0.
                            if(parameterDb.getVrijednost() != null && !parameterDb.getVrijednost().isEmpty())
                                mMaxAllowedQuantity = Double.parseDouble(parameterDb.getVrijednost()) + 1.0;
                            // Filters allow 0.0 up to the bound, with at most MAX_DIGITS_AFTER_DOT
                            // decimals.
                            mView.setInputFilters(MAX_DIGITS_AFTER_DOT, 0.0, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity);
                        },
                        e -> {
                            Log.d(this.getClass().getName(), "Error getting maximum allowed quantity" + e.toString());
                            mView.showExpandableErrorDialog(e, AppDictionary.ERROR_SCANNING_GETTING_MAX_QUANTITY_ALLOWED, ExceptionType.ERROR);
                        },
                        () ->{
                            mView.setInputFilters(MAX_DIGITS_AFTER_DOT, 0.0, mMaxAllowedQuantity, mWarningRunnableInvalidQuantity);
                        }
                ));
    }
    //endregion


}
