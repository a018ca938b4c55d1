/*
 * Loads, shows, edits and saves the attribute list of a scanned article. A scan event, received
 * through the base class's bus subscription, sets the current article. A non-null article starts
 * an attribute fetch on a background scheduler, and the result is sorted by attribute id and
 * handed to the view; a null article clears the screen. A tap opens an edit dialog,
 * updateCurrentScannedArticleAttribute changes the matching attribute in place and raises the
 * pending-changes flag, and commitChanges sends the whole list for the article to the server.
 * initSubscriptions must run before scans can arrive, and unSubscribe drops the view and article
 * and disposes the streams.
 */
package hr.obnorix.barapp.model.mvp.presenters.updatearticle;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.factories.RestRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.model.entites.ArticleAttribute;
import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleAttributesPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleAttributesView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;

public class UpdateArticleAttributesPresenter extends UpdateArticleBasePresenter
        implements IfcUpdateArticleAttributesPresenter {


    /**
     * Action code and app version go into every server call this presenter makes.
     */
    private final String mActionCode;
    private final String mApkVersion;
    /**
     * Set to true by an edit, and back to false by clearUIAndReset and by each fresh load.
     */
    private boolean mHasChangesToCommit = false;
    private final IfcRestRepoFactory mRestRepoFactory;
    private final IfcSchedulersFactory mSchedulersFactory;
    /**
     * Article of the latest scan event. Async callbacks compare the article they captured with
     * this field to drop results that are stale.
     */
    private FullArticle mFullArticle;
    /**
     * List shown in the view, or null after a clear. Edits change its elements in place, so
     * commitChanges sends the edited objects.
     */
    private List<ArticleAttribute> mCurrentScannedArticleAttributes;
    private IfcUpdateArticleAttributesView mView;

    public UpdateArticleAttributesPresenter(IfcUpdateArticleAttributesView view,
                                            String actionCode,
                                            String apkVersion){
        mView = view;
        mActionCode = actionCode;
        mApkVersion = apkVersion;
        // Both factories are built once here; the REST one needs the view's activity.
        mRestRepoFactory = new RestRepoFactory(view.getBaseActivity());
        mSchedulersFactory = new SchedulersFactory();
    }


    //region BasePresenter methods
    @Override
    public void initSubscriptions() {
        observeUpdateArticleScannedEvent();
    }

    @Override
    public void unSubscribe() {
        mView = null;
        mFullArticle = null;
        dispose();
    }
    //endregion

    //region BaseClass methods
    @Override
    protected void handleUpdateArticleScannedError(Throwable error) {
        // String.valueOf logs the text "null" when the error has no message.
        Log.d(this.getClass().getName(), String.valueOf(error.getMessage()));
        mFullArticle = null;
        clearUIAndReset();
        mView.setLoadingBarVisible(false);
    }

    @Override
    protected void handleUpdateArticleScannedEvent(String scannedString,
                                                   FullArticle fullArticle) {
        // The field is set before branching, so a fetch still running for an earlier article sees
        // the change and discards its result.
        mFullArticle = fullArticle;
        if(fullArticle == null){
            clearUIAndReset();
            mView.setLoadingBarVisible(false);
        }else{
            getArticleAttributes();
        }
    }
    //endregion

    // region public methods
    @Override
    public boolean hasChangesToCommit() {
        return mHasChangesToCommit;
    }

    @Override
    public List<ArticleAttribute> getCurrentScannedArticleAttributes() {
        return mCurrentScannedArticleAttributes;
    }

    @Override
    public void clearUIAndReset(){
        mCurrentScannedArticleAttributes = null;
        mHasChangesToCommit = false;
        mView.emptyFields();
    }

    @Override
    public void onArticleAttributeSingleTapUp(ArticleAttribute selectedArticleAttribute,
                                              int position) {
        // The dialog opens with the current value, or with the default when no value is set. For
        // example, a null value and a default of "0" open the dialog with "0".
        String initialValue = (selectedArticleAttribute.getValue() == null)
                ? selectedArticleAttribute.getDefaultValue()
                : selectedArticleAttribute.getValue();
        // The attribute id passed here is the key that updateCurrentScannedArticleAttribute
        // matches on.
        mView.showArticleAttributeEditDialog(selectedArticleAttribute.getName(),
                initialValue,
                selectedArticleAttribute.getTypeOfValue(),
                selectedArticleAttribute.getValueList(),
                selectedArticleAttribute.isValueFromListMandatory(),
                selectedArticleAttribute.getFormat(),
                selectedArticleAttribute.getAttributeId(),
                position);
    }

    @Override
    public void updateCurrentScannedArticleAttribute(int attributeIdValue, String newValue) {
        // Linear search by attribute id. Only the first match is changed, then the loop stops. An
        // id with no match leaves both the list and the pending flag unchanged.
        for(ArticleAttribute at : mCurrentScannedArticleAttributes){
            if(at.getAttributeId() == attributeIdValue){
                at.setValue(newValue);
                at.hasNewValue(true);
                mHasChangesToCommit = true;
                break;
            }
        }
    }

    @Override
    public void commitChanges(boolean isBackPressed, Runnable runOnComplete, Runnable runOnError) {
        mView.setLoadingBarVisible(true);
        // The article and list are captured now, so the request uses these values even if a later
        // scan replaces the fields before the action runs.
        final FullArticle article = mFullArticle;
        final List<ArticleAttribute> articleAttributes = mCurrentScannedArticleAttributes;
        addDisposable(Completable.fromAction(() ->
                mRestRepoFactory.getSingleArticleRepo()
                    .commitArticleAttributeChanges(article.getArticleDb().getIdentSifra(),
                            articleAttributes,
                            mApkVersion,
                            mActionCode,
                            "IDENT_SIFRA_ATR",
                            null))
            .observeOn(mSchedulersFactory.observeOnScheduler())
            .subscribeOn(mSchedulersFactory.sqlScheduler())
            .subscribe(() ->{
                        // When leaving by back press, the activity is finished before the screen
                        // is cleared and the toast is shown.
                        if (isBackPressed)
                            mView.getBaseActivity().finish();
                        clearUIAndReset();
                        mView.showToast(AppDictionary.INFO_SUCCESSFUL_UPDATE, ViewUtils.CustomToastColor.DEFAULT);
                        mView.setLoadingBarVisible(false);
                        // The DONE state is reported to the activity before the caller's
                        // runOnComplete runs.
                        mView.getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.DONE);
                        if(runOnComplete != null)
                            runOnComplete.run();
                    },
                    e -> {
                        // The error path does not call clearUIAndReset, so the edited attributes
                        // and the pending flag stay in place.
                        Log.d(this.getClass().getName(), "Error on committing article attribute changes, " + e.toString());
                        mView.showExpandableErrorDialog(e, AppDictionary.ERROR_UPDATE_ARTICLE_ATTRIBUTE_COMMIT_CHANGES, ExceptionType.ERROR);
                        mView.setLoadingBarVisible(false);
                        if(runOnError != null)
                            runOnError.run();
                    }));
    }

    //endregion

    //region private methods
    private void getArticleAttributes() {
        mView.setLoadingBarVisible(true);
        // The article is captured, so the callbacks below can tell whether a newer scan arrived
        // while the request was running.
        final FullArticle article = mFullArticle;
        // An interrupted read is passed on to the error handler, which clears the screen and
        // shows the error.
        addDisposable(Maybe.fromCallable(() -> {
                    try {
                        return mRestRepoFactory.getSingleArticleRepo().getArticleAttributes(mApkVersion,
                                mActionCode,
                                article.getArticleDb().getIdentSifra(),
                                "IDENT_ATRIBUTI",
                                null);
                    } catch (InterruptedIOException e) {
                        Log.d(this.getClass().getName(), "Error on getArticleAttributes, interruptedIOException " + e.toString());
                        throw e;
                    }
                }
        )
        .observeOn(mSchedulersFactory.observeOnScheduler())
        .subscribeOn(mSchedulersFactory.httpSqlScheduler())
        .subscribe(
            articleAttributes -> {
                // The result is dropped if another scan has replaced mFullArticle, or if
                // unSubscribe has set it to null.
                if (article != mFullArticle) return;
                mCurrentScannedArticleAttributes = articleAttributes;
                // Sorts the stored list in place by ascending attribute id, so ids 7, 2, 5 are
                // shown as 2, 5, 7.
                Collections.sort(articleAttributes,ArticleAttribute.attributeIdComparatorAsc);
                mView.updateAdapter(mCurrentScannedArticleAttributes);
                // Freshly loaded attributes start with no pending changes.
                mHasChangesToCommit = false;
                mView.setLoadingBarVisible(false);
            },
            e -> {
                Log.d(this.getClass().getName(), "Error getting article attributes " + e.toString());
                // The error is logged before the staleness check, so failures of stale requests
                // still reach the log.
                if (article != mFullArticle) return;
                clearUIAndReset();
                // A ping failure and a web server error each get their own message, and the web
                // server error also gets a send option; any other error shows the generic dialog.
                if(e instanceof BarAppPingException){
                    mView.showExpandableErrorDialog(e, AppDictionary.INFO_PING_NOT_OK, ExceptionType.ERROR);
                }else if(e instanceof BarAppWebServerException){
                    mView.showDialogWithSendOption(AppDictionary.ERROR_UPDATE_ARTICLE_WS_CALL, e.getMessage());
                }else{
                    mView.showExpandableErrorDialog(e, AppDictionary.ERROR_UPDATE_ARTICLE_WS_CALL, ExceptionType.ERROR);
                }

                mView.setLoadingBarVisible(false);
            },
            () -> {
                // This runs on an empty result, so the screen does not keep the attributes of the
                // previous article.
                if (article != mFullArticle) return;
                clearUIAndReset();
                mView.setLoadingBarVisible(false);
            }));
    }
    //endregion

}
