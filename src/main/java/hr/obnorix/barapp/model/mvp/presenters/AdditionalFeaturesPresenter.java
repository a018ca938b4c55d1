/*
 * Runs the additional-features screen. It reads button parameters and cost centers from the local
 * repositories on the SQL scheduler, receives the results on the observe scheduler and hands them
 * to the view. initSubscriptions listens on the event bus: ERP sync events reload the full button
 * list or fall back to the last used buttons, and APK download events start installation or show
 * an error. Two flags record whether the full list has loaded and whether any buttons were placed.
 * lastUsedButtons collects the fallback set across two chained queries. Each subscription is
 * registered through addDisposable.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedWithApiHigherThenPieEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkOnErrorEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncCompletedEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncErrorEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncEvent;
import hr.obnorix.barapp.model.events.sync.ErpSyncUpdateApkEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdditionalFeaturesPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdditionalFeaturesView;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdditionalFeaturesPresenter extends RxPresenterBase<IfcAdditionalFeaturesView> implements IfcAdditionalFeaturesPresenter<IfcAdditionalFeaturesView> {

    /**
     * The fallback button set. loadLastUsedButtons empties it first, then it receives the
     * quick-search button, if one exists, followed by the last-used button.
     */
    private final List<ParameterDb> lastUsedButtons = new ArrayList<>();
    /**
     * Set only after loadButtons has passed the full list to the view. No code here resets it to
     * false.
     */
    private boolean buttonsLoaded = false;
    /**
     * Set after the full list is shown, or after the fallback set is shown through
     * getButtonByValue. The fallback path with no stored value shows buttons without setting it.
     */
    private boolean buttonsSet = false;

    public AdditionalFeaturesPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void openSelectBusinessOperatorActivity(String nameOfClassToOpen, String actionCode, String commissionTypeName, String headerType) {
        // The bar goes up before the query and comes down in both the success and the error
        // callback.
        getView().setLoadingBarVisible(true);
        addDisposable(appRepoFactory.getCostCentersRepo().getAll()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(ccs -> {
                    getView().setLoadingBarVisible(false);
                    // With exactly one cost center the picker is skipped and the target opens
                    // directly with that center's Ps and Mt. For example, 1 center opens the
                    // target at once, while 0 or 3 centers open the selection screen.
                    if (ccs.size() == 1) {
                        getView().openActivity(nameOfClassToOpen, actionCode, ccs.get(0).getPs(), ccs.get(0).getMt(), commissionTypeName, headerType);
                    } else {
                        getView().openSelectBusinessOperatorActivity(nameOfClassToOpen, actionCode, commissionTypeName, headerType);
                    }
                }, e -> {
                    Log.d(getClass().getName(), "error getting cost centers " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_NEW_LIST_GETTING_PS_MT, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }

    @Override
    public void initSubscriptions() {
        // Until this runs, the presenter does not react to sync or download events.
        observeSyncEvents();
        observeDownloadApkEvents();
    }

    private void observeSyncEvents() {
        // The bus is filtered to ErpSyncEvent, and the instanceof chain picks the subtype. A
        // subtype not listed here is ignored.
        addDisposable(RxEventBus.getDefault().observeEvents(ErpSyncEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(e -> {
                    if (e instanceof ErpSyncCompletedEvent) {
                        loadButtons();
                    } else if (e instanceof ErpSyncUpdateApkEvent) {
                        loadButtons();
                        // get permission before calling barApp update question dialog!
                        getView().checkPermissionThenOpenUpdateDialog(null);
                    } else if (e instanceof ErpSyncErrorEvent) {
                        Log.d(getClass().getName(), "error getting parameters " + e.toString());
                        // When the sync fails, the button value stored in LocalSettings drives the
                        // fallback set instead of the full list.
                        loadLastUsedButtons(LocalSettings.getInstance().getLastAdditionalButtonUsedValue());
                        getView().setLoadingBarVisible(false);
                    }
                }));
    }

    private void observeDownloadApkEvents() {
        // Download events are dispatched the same way. The two completion subtypes carry either a
        // Uri or a File for the view's two install methods.
        addDisposable(RxEventBus.getDefault().observeEvents(DownloadApkEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(e -> {
                    if (e instanceof DownloadApkCompletedEvent) {
                        getView().installApk(((DownloadApkCompletedEvent) e).getUri());
                    } else if (e instanceof DownloadApkCompletedWithApiHigherThenPieEvent) {
                        getView().installApkWithApiOverPie(((DownloadApkCompletedWithApiHigherThenPieEvent) e).getFile());
                    } else if (e instanceof DownloadApkOnErrorEvent) {
                        getView().showExpandableErrorDialog(((DownloadApkOnErrorEvent) e).getError(), "Download apk error", ExceptionType.ERROR);
                    }
                }));
    }

    @Override
    public void syncParameters() {
        getView().setLoadingBarVisible(true);
        // A new sync starts only when none is running. Either way the bar stays up until a later
        // sync event leads loadButtons or the error branch to hide it.
        if (!getView().isSyncServiceRunning()) {
            getView().startParametersSync();
        }
    }

    @Override
    public void loadButtons() {
        getView().setLoadingBarVisible(true);
        // The flags change only on success. After an error both keep their earlier values.
        addDisposable(appRepoFactory.getParametersRepo().getAllButtons()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameters -> {
                    getView().addButtons(parameters);
                    getView().setLoadingBarVisible(false);
                    buttonsLoaded = true;
                    buttonsSet = true;
                }, e -> {
                    Log.d(getClass().getName(), "error getting additional buttons " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOADING_LAST_USED_BUTTON, ExceptionType.ERROR);
                    getView().setLoadingBarVisible(false);
                }));
    }


    @Override
    public boolean areButtonsLoaded() {
        return buttonsLoaded;
    }

    @Override
    public boolean areButtonsSet() {
        return buttonsSet;
    }


    @Override
    public void loadLastUsedButtons(String lastAdditionalButtonUsedValue) {
        // Emptying the list first stops repeated calls from stacking duplicates. Without it, a
        // second call would show the quick-search button twice.
        lastUsedButtons.clear();
        getView().setLoadingBarVisible(true);
        // This is a Maybe. A found quick-search button is added before chaining, and an empty
        // result chains through the completion callback. On error nothing chains, and the
        // last-used step is skipped.
        addDisposable(appRepoFactory.getParametersRepo().getArticleQuickSearchButtonMaybe()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(articleQuickSearchParam -> {
                            lastUsedButtons.add(articleQuickSearchParam);
                            loadLastUsedButton(lastAdditionalButtonUsedValue);
                        },
                        e -> {
                            Log.d(getClass().getName(), "error getting last used buttons " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOADING_BUTTONS, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        },
                        () -> loadLastUsedButton(lastAdditionalButtonUsedValue)));
    }

    private void loadLastUsedButton(String lastAdditionalButtonUsedValue) {
        // A null value means no last-used button is stored, so only the quick-search button, if
        // any, can be shown.
        if (lastAdditionalButtonUsedValue != null) {
            addDisposable(appRepoFactory.getParametersRepo().getButtonByValue(lastAdditionalButtonUsedValue)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(param -> {
                        // The list order is the quick-search button first, then the last-used
                        // button.
                        lastUsedButtons.add(param);
                        getView().addButtons(lastUsedButtons);
                        getView().setLoadingBarVisible(false);
                        buttonsSet = true;
                    }, e -> {
                        Log.d(getClass().getName(), "error getting last used button " + e.toString());
                        getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOADING_BUTTONS, ExceptionType.ERROR);
                        getView().setLoadingBarVisible(false);
                    }));
        } else {
            // With no stored value, a found quick-search button is shown on its own. If neither
            // exists, a toast replaces the buttons.
            if (!lastUsedButtons.isEmpty()) {
                getView().addButtons(lastUsedButtons);
            } else {
                getView().showToast(AppDictionary.WARNING_NO_ADDITIONAL_FEATURES_AVAILABLE, ViewUtils.CustomToastColor.DEFAULT);
            }
            getView().setLoadingBarVisible(false);
        }
    }

    @Override
    public void openDocumentsActivity(String actionCode) {
        getView().openDocumentsActivity(actionCode);
    }

    @Override
    public void openSurveyActivity() {
        getView().openSurveyActivity();
    }

    @Override
    public void openUpdateArticleActivity(String actionCode) {
        // Reads the update-article features parameter and passes its getVrijednost value with the
        // action code to the view. An error shows a dialog and opens nothing.
        addDisposable(appRepoFactory.getParametersRepo().getUpdateArticleFeatures()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(parameter -> {
                    getView().openUpdateArticleActivity(actionCode, parameter.getVrijednost());
                }, e -> {
                    Log.d(getClass().getName(), "error loading update article features list " + e.toString());
                    getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOADING_UPDATE_ARTICLE_FEATURES_LIST, ExceptionType.ERROR);
                }));
    }


}
