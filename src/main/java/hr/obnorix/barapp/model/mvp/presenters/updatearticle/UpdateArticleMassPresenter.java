/*
 * Edits the packaging and gross mass of a scanned scale article. The scanned-event handler stores
 * the article and its EAN code and fills the view. uploadArticleDataAndUpdateDb checks the two
 * typed masses and sends them to the server, and only after the server accepts them writes them
 * into the local article record. initSubscriptions must run first: it builds the out-of-range
 * warning, subscribes to scanned events and loads the maximum quantity used for the input filters.
 * Scale callbacks set the scale icon, show messages and write measured weights into the input
 * field chosen with setScaleInputField.
 */
package hr.obnorix.barapp.model.mvp.presenters.updatearticle;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.factories.AppRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.RestRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleMassPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleMassView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppNumberConversionUtils;
import hr.obnorix.barapp.utils.ViewUtils;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import io.reactivex.Completable;

import java.util.concurrent.TimeoutException;

public class UpdateArticleMassPresenter
        extends UpdateArticleBasePresenter
        implements IfcUpdateArticleMassPresenter {

    /**
     * Passed as the first argument to setInputFilters, together with the lower bound 0.0 and the
     * upper bound mMaxAllowedQuantity.
     */
    private static final int MAX_DIGITS_AFTER_DOT = 4;

    // Constants
    private static final String CHANGE_TYPE = "IDENT_SIFRA_VAGA";
    /**
     * Upper input bound until the parameter loads. After that it is the stored value plus 1.0, so
     * a stored "500" gives 501.0.
     */
    private double mMaxAllowedQuantity = 1E08;

    /**
     * Built in the constructor from the view's activity and used to read the parameters and the
     * scanning database.
     */
    private final IfcAppRepoFactory mAppRepoFactory;
    /**
     * Gives the single-article repository that sends the mass update to the server.
     */
    private final IfcRestRepoFactory mRestRepoFactory;
    /**
     * Supplies the worker schedulers (http+sql for the server call, sql for local work) and the
     * scheduler that callbacks are observed on.
     */
    private final IfcSchedulersFactory mSchedulersFactory;

    /**
     * Passed unchanged to every server mass update.
     */
    private final String mActionCode;

    // Loaded var
    private String mEanCode;
    /**
     * Article from the last scan that had scale data, or null after an error or a scan without
     * scale data. uploadArticleDataAndUpdateDb reads its stored masses when a field is left empty,
     * so an empty field while this is null ends in the NullPointerException branch.
     */
    private ArticleForScaleDb mArticle;

    // PV
    private IfcUpdateArticleMassView mView;

    // Warning runnables
    private Runnable mWarningRunnableInvalidQuantity;

    // Scale input field index
    private int mScaleInputField = -1;

    /**
     * Builds both repository factories from the view's activity, so the view must already be
     * attached to one.
     */
    public UpdateArticleMassPresenter(IfcUpdateArticleMassView view, String actionCode) {
        mAppRepoFactory = new AppRepoFactory(view.getBaseActivity());
        mRestRepoFactory = new RestRepoFactory(view.getBaseActivity());
        mSchedulersFactory = new SchedulersFactory();
        mActionCode = actionCode;
        mView = view;
    }

    /**
     * --------------------------------------------------------
     * ---------------- IFC update article methods ------------
     * --------------------------------------------------------
     */

    @Override
    public void initSubscriptions() {
        // Init warning message runnables
        if (mView != null && mWarningRunnableInvalidQuantity == null)
            mWarningRunnableInvalidQuantity = () ->  {
                // Created once while a view is present and handed to setInputFilters as the
                // warning shown for out-of-range input. The null check keeps the same instance
                // when initSubscriptions runs again.
                mView.showToast(AppDictionary.SCANNING_QUANTITY_OUT_OF_BOUNDS,
                        ViewUtils.CustomToastColor.RED);
            };
        // Subscribes to scanned events before the maximum quantity is loaded. Both subscriptions
        // are registered through addDisposable.
        observeUpdateArticleScannedEvent();
        loadMaximumAllowedQuantity();
    }

    /**
     * Clears the view, code and article references, then calls dispose so the subscriptions added
     * through addDisposable are released.
     */
    @Override
    public void unSubscribe() {
        mView = null;
        mEanCode = null;
        mArticle = null;
        dispose();
    }

    /**
     * --------------------------------------------------------
     * --------------- Event bus handle methods ---------------
     * --------------------------------------------------------
     */
    @Override
    protected void handleUpdateArticleScannedError(Throwable e) {
        // Logs the message (String.valueOf tolerates a null message), then forgets the article and
        // empties the view so stale masses cannot be uploaded.
        Log.d(getClass().getName(), String.valueOf(e.getMessage()));
        mArticle = null;
        mEanCode = null;
        unsetArticleValuesToView();
    }

    /**
     * Chooses one of three outcomes. An article with scale data is shown and input is enabled. An
     * article without scale data, while the view is active, clears the view and disables input
     * with a warning. Anything else, such as a null article or an inactive view, clears the view
     * and leaves input enabled. isActive is only asked when fullArticle is not null.
     */
    @Override
    protected void handleUpdateArticleScannedEvent(String scannedString, FullArticle fullArticle) {
        if (fullArticle != null && fullArticle.getArticleForScaleDb() != null) {
            // The EAN is taken from the article's code record, not from scannedString.
            mEanCode = fullArticle.getArticleCodeDb().getEanKod();
            mArticle = fullArticle.getArticleForScaleDb();
            setArticleValuesToView();
            // A null message with true means enable without any warning.
            mView.setEnabled(true, null);
        } else if (fullArticle != null && mView.isActive()) {
            // This is only showed if the activity is active.
            mArticle = null;
            mEanCode = null;
            unsetArticleValuesToView();
            // Input stays disabled until a later scan brings an article with scale data.
            mView.setEnabled(false, AppDictionary.WARNING_SCANNING_NOT_SCALE_ARTICLE);
        } else {
            mArticle = null;
            mEanCode = null;
            unsetArticleValuesToView();
            // Also reached for a null article, such as the event posted when data is cleared.
            mView.setEnabled(true, null);
        }
    }


    /**
     * --------------------------------------------------------
     * -------------------- IFC upload ----------------------
     * --------------------------------------------------------
     */
    @Override
    public void uploadArticleDataAndUpdateDb(
            String newPackagingMass, String newGrossArticleMass,
            boolean isBackPressed, Runnable runOnComplete, Runnable runOnError) {
        // New values
        double newPackagingMassParsed;
        // Both values are final-effectively so the async lambdas below can capture them.
        double newGrossArticleMassParsed;

        // Check for empty and parse value
        try {
            // An empty field keeps the stored value. For example, packaging "" with stored 0.35
            // and gross "1.2" give 0.35 and 1.2. A null string, a null stored value or a null
            // mArticle throws NullPointerException and lands in the catch below.
            newPackagingMassParsed = newPackagingMass.equals("")
                    ? mArticle.getMasaPrazneBoce() : Double.parseDouble(newPackagingMass);
            newGrossArticleMassParsed = newGrossArticleMass.equals("")
                    ? mArticle.getMasaPuneBoce() : Double.parseDouble(newGrossArticleMass);
            // Put this here if something need to be validated depending on the order of new params
            if (newPackagingMassParsed >= newGrossArticleMassParsed) {
                // Equal masses are rejected too: 0.5 and 0.5 show the error and run runOnError
                // without calling the server.
                mView.showToast(AppDictionary.ERROR_UPDATE_ARTICLE_GROSS_SMALLER_THEN_PACKAGING,
                        ViewUtils.CustomToastColor.RED);
                if (runOnError != null)
                    runOnError.run();
                // Returning here skips both the server call and the local update.
                return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // Text that cannot be parsed, or an empty field with no stored value to keep, is
            // reported with the same out-of-bounds message as the input filters.
            mView.showToast(AppDictionary.SCANNING_QUANTITY_OUT_OF_BOUNDS,
                    ViewUtils.CustomToastColor.RED);
            // runOnError runs before the method returns, so callers get their error callback on
            // every failed parse.
            if (runOnError != null)
                runOnError.run();
            return;
        }

        // Send single object update
        final String eanCode = mEanCode;
        final ArticleForScaleDb article = mArticle;
        // Read before the work is scheduled, while mView is still set.
        final String appVersion = mView.getAppVersion();
        // The server call runs on the http+sql scheduler, and both callbacks run on the observe
        // scheduler.
        addDisposable(
                Completable.fromAction(() ->
                        mRestRepoFactory
                                .getSingleArticleRepo()
                                .updateSingleArticleMass(
                                        null,
                                        null,
                                        eanCode,
                                        mActionCode,
                                        appVersion,
                                        CHANGE_TYPE,
                                        newPackagingMassParsed,
                                        newGrossArticleMassParsed))
                        .observeOn(mSchedulersFactory.observeOnScheduler())
                        .subscribeOn(mSchedulersFactory.httpSqlScheduler())
                        .subscribe(
                                () -> {
                                    // The local record is written only after the server call
                                    // completes, so a failed server call leaves the local database
                                    // unchanged.
                                    updateArticleDataDb(article,
                                            newPackagingMassParsed, newGrossArticleMassParsed,
                                            isBackPressed, runOnComplete, runOnError);
                                },
                                e -> {
                                    // runOnError runs before the dialog, for every error type.
                                    if (runOnError != null)
                                        runOnError.run();
                                    Log.d(getClass().getName(), "Error getting article checkUpFromDatabase " + e.toString());
                                    // Ping failures get an expandable dialog with the ping
                                    // message. Web server errors get a dialog that offers sending
                                    // the server message. Every other error gets an expandable
                                    // dialog with the update error text.
                                    if (e instanceof BarAppPingException) {
                                        mView.showExpandableErrorDialog(
                                                e, AppDictionary.INFO_PING_NOT_OK,
                                                ExceptionType.ERROR);
                                    } else if (e instanceof BarAppWebServerException) {
                                        mView.showDialogWithSendOption(
                                                AppDictionary.ERROR_UPDATE_ARTICLE_WS_CALL,
                                                (e).getMessage());
                                    } else {
                                        mView.showExpandableErrorDialog(
                                                e, AppDictionary.ERROR_UPDATE_ARTICLE_WS_CALL,
                                                ExceptionType.ERROR);
                                    }
                                }
                        )
        );
    }

    /**
     * --------------------------------------------------------
     * ------------------- Scale responses --------------------
     * --------------------------------------------------------
     */

    @Override
    public void manageScaleConnectionStatusResponse(
            BluetoothScaleActionType actionType, boolean isConnected,
            String message, Runnable runOnComplete) {
        // Manage message here
        if (mView != null)
            switch (actionType) {
                // CHECK marks the scale disconnected with a red toast. OPEN marks it connected and
                // CLOSE marks it disabled, both with default toasts. Other action types change
                // nothing.
                case CHECK:
                    mView.setScaleIcon(BluetoothScaleStatus.DISCONNECTED);
                    mView.showToast(
                            message, ViewUtils.CustomToastColor.RED);
                    break;
                case OPEN:
                    mView.setScaleIcon(BluetoothScaleStatus.CONNECTED);
                    mView.showToast(
                            message, ViewUtils.CustomToastColor.DEFAULT);
                    break;
                case CLOSE:
                    mView.setScaleIcon(BluetoothScaleStatus.DISABLED);
                    mView.showToast(
                            message, ViewUtils.CustomToastColor.DEFAULT);
                    break;
            }

        // Run code if exist after
        if (runOnComplete != null)
            runOnComplete.run();
    }

    /**
     * Writes the measured weight, formatted by the three-decimal helper, into the selected input
     * field. Nothing is written when the scale is disconnected, the data is null or no field is
     * selected (index -1).
     */
    @Override
    public void manageScaleMassResponse(
            boolean isConnected, IfcDigitalScaleResponseData digitalScaleResponseData,
            int scalePrecision) {
        if (isConnected && digitalScaleResponseData != null && mScaleInputField != -1)
            mView.setValueToView(
                    mScaleInputField,
                    BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(
                            digitalScaleResponseData
                                    .getMeasuredWeight()
                                    .doubleValue()
                    )
            );
    }

    /**
     * A given continuation runs instead of the warning. The warning toast needs both a null
     * continuation and a present view.
     */
    @Override
    public void manageScaleNotSelectedResponse(boolean calculateVolume, Runnable runOnActionComplete) {
        if (runOnActionComplete != null)
            runOnActionComplete.run();
        else if (mView != null)
            mView.showToast(AppDictionary.WARNING_SCANNING_WITH_SCALE_NOT_SELECTED, ViewUtils.CustomToastColor.RED);
    }

    /**
     * Does nothing when no view is attached.
     */
    @Override
    public void manageScaleOnErrorResponse(
            String errorTitle, Throwable throwable, ExceptionType exceptionType) {
        if (mView == null)
            return;

        // A timeout only gets a red toast with the title. Every other throwable opens the
        // expandable error dialog.
        if (throwable instanceof TimeoutException)
            mView.showToast(errorTitle, ViewUtils.CustomToastColor.RED);
        else
            mView.showExpandableErrorDialog(throwable, errorTitle, exceptionType);
    }

    /**
     * --------------------------------------------------------
     * -------------- IFC update view methods -----------------
     * --------------------------------------------------------
     */

    @Override
    public void setScaleInputField(int scaleInputField) {
        // The index is used later by manageScaleMassResponse. Its initial value -1 keeps scale
        // weights out of every field.
        mScaleInputField = scaleInputField;
    }

    /**
     * --------------------------------------------------------
     * -------------------- Private methods -------------------
     * --------------------------------------------------------
     */

    private void loadMaximumAllowedQuantity() {
        // Reads the maximum quantity on the sql scheduler. Both the value callback and the
        // completion callback call setInputFilters, so the filters get the current bound (1E08
        // unless updated) even when no usable value arrives.
        addDisposable(
                mAppRepoFactory
                        .getParametersRepo()
                        .getMaximumAllowedQuantity()
                        .observeOn(mSchedulersFactory.observeOnScheduler())
                        .subscribeOn(mSchedulersFactory.sqlScheduler())
                        .subscribe(
                                parameterDb -> {
                                    // A null or empty value keeps the current bound. The value is
                                    // parsed as a decimal number.
                                    if (parameterDb.getVrijednost() != null &&
                                            !parameterDb.getVrijednost().isEmpty())
                                        mMaxAllowedQuantity = Double.parseDouble(parameterDb.getVrijednost()) + 1.0d;
                                    // Example: a stored "500" makes the filters accept 0.0 to
                                    // 501.0 with up to four digits after the dot.
                                    mView.setInputFilters(
                                            MAX_DIGITS_AFTER_DOT,
                                            0.0,
                                            mMaxAllowedQuantity,
                                            mWarningRunnableInvalidQuantity
                                    );
                                },
                                e -> {
                                    // This path sets no input filters and only logs and shows the
                                    // error dialog.
                                    Log.d(getClass().getName(), "Error getting maximum allowed quantity" + e.toString());
                                    mView.showExpandableErrorDialog(
                                            e,
                                            AppDictionary.ERROR_SCANNING_GETTING_MAX_QUANTITY_ALLOWED,
                                            ExceptionType.ERROR);
                                },
                                () -> mView.setInputFilters(
                                        MAX_DIGITS_AFTER_DOT,
                                        0.0,
                                        mMaxAllowedQuantity,
                                        mWarningRunnableInvalidQuantity
                                )
                        )
        );
    }

    /**
     * Writes the new masses into the captured article object and saves it with
     * updateArticleForScale on the sql scheduler. The changes happen inside fromAction, so they
     * run off the calling thread.
     */
    private void updateArticleDataDb(
            ArticleForScaleDb article, Double newPackagingMass, Double newGrossArticleMass,
            boolean isBackPressed, Runnable runOnComplete, Runnable runOnError) {
        // Set new values and update Db
        addDisposable(
                Completable.fromAction(() -> {
                    article.setMasaPrazneBoce(newPackagingMass);
                    article.setMasaPuneBoce(newGrossArticleMass);
                    mAppRepoFactory
                            .getScanningRepo()
                            .updateArticleForScale(article);
                })
                        .observeOn(mSchedulersFactory.observeOnScheduler())
                        .subscribeOn(mSchedulersFactory.sqlScheduler())
                        .subscribe(
                                () -> {
                                    // When back was pressed the activity is finished first. The
                                    // view is still cleared, the toast shown and the DONE state
                                    // reported afterwards.
                                    if (isBackPressed) mView.getBaseActivity().finish();
                                    unsetArticleValuesToView();
                                    mView.showToast(
                                            AppDictionary.INFO_SUCCESSFUL_UPDATE,
                                            ViewUtils.CustomToastColor.DEFAULT);
                                    mView.getBaseActivity().onFragmentStateChanged(
                                            IfcBaseFragmentCallback.FragmentState.DONE);
                                    if (runOnComplete != null)
                                        runOnComplete.run();
                                },
                                e -> {
                                    // Reports the ERROR fragment state before the dialog and
                                    // before runOnError.
                                    mView.getBaseActivity().onFragmentStateChanged(
                                            IfcBaseFragmentCallback.FragmentState.ERROR);
                                    Log.d(getClass().getName(), "Error on object update ArticleForScaleDb"+ e.toString());
                                    mView.showExpandableErrorDialog(
                                            e,
                                            AppDictionary.ERROR_ARTICLE_FOR_SCALE_UPDATE,
                                            ExceptionType.ERROR);
                                    if (runOnError != null)
                                        runOnError.run();
                                }
                        )
        );
    }

    /**
     * Each stored value is formatted by the three-decimal helper, and a null value is shown as
     * "-". The setters chain on the view, and unsetInputs at the end clears the typed values.
     */
    private void setArticleValuesToView() {
        mView.setPackagingMassTextView(mArticle.getMasaPrazneBoce() == null
                ? "-" : BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(mArticle.getMasaPrazneBoce()))
                .setGrossArticleMassTextView(mArticle.getMasaPuneBoce() == null
                        ? "-" : BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(mArticle.getMasaPuneBoce()))
                .setConverterTextView(mArticle.getPretvornik() != null
                        ? BarAppNumberConversionUtils.getStringFromDoubleWithThreeDecimalZeros(mArticle.getPretvornik()) : "-")
                .unsetInputs();
    }

    /**
     * Passing null to each text setter empties the shown masses and converter, and the inputs are
     * cleared as well.
     */
    private void unsetArticleValuesToView() {
        mView.setPackagingMassTextView(null)
                .setGrossArticleMassTextView(null)
                .setConverterTextView(null)
                .unsetInputs();
    }

}
