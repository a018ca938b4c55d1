/*
 * Runs the main screen. It passes navigation requests straight to the view and decides from two
 * stored parameters whether the lists button and the additional-features area are shown. It also
 * reacts to APK download events from the shared RxEventBus by starting an install or showing an
 * error. Parameter reads run on the SQL scheduler, results are delivered on the observe scheduler,
 * and each subscription is registered through addDisposable.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.SyncType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedWithApiHigherThenPieEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkOnErrorEvent;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcMainPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcMainView;
import hr.obnorix.barapp.utils.AppDictionary;

import org.apache.commons.lang3.StringUtils;

public class MainPresenter extends RxPresenterBase<IfcMainView> implements IfcMainPresenter<IfcMainView> {

    public MainPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
    }

    @Override
    public void openActivity(Class activityToOpen) {
        // Passes the request straight to the view; the presenter keeps no navigation state.
        getView().openActivity(activityToOpen);
    }

    @Override
    public void openSyncActivity(SyncType syncType) {
        getView().openSyncActivity(syncType);
    }

    @Override
    public void loadButtons() {
        // A value of "DA" shows the lists button and any other value hides it. If the source
        // completes with no value, the completion handler also hides it. On an error, only the
        // dialog is shown and the button is left as it was.
        addDisposable(appRepoFactory.getParametersRepo().getShowListsParameter()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        showListsParameter -> {
                            getView().showListsButton(StringUtils.equals(showListsParameter.getVrijednost(), "DA"));
                        },
                        e -> {
                            Log.d(getClass().getName(), "error getting additional show lists parameter " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_MAIN_ACTIVITY_GETTING_SHOW_LISTS_PARAMETER, ExceptionType.ERROR);
                        },
                        () -> getView().showListsButton(false)
                )
        );
        // Any count above zero shows the additional features, so 3 gives true and 0 gives false.
        // This query is independent of the lists query and may finish in either order.
        addDisposable(appRepoFactory.getParametersRepo().getNumberOfButton()
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(
                        numberOfButtons -> {
                            getView().showAdditionalFeatures(numberOfButtons > 0);
                        },
                        e -> {
                            Log.d(getClass().getName(), "error getting additional features buttons " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_MAIN_ACTIVITY_GETTING_BUTTONS, ExceptionType.ERROR);
                        }
                )
        );
    }

    @Override
    public void initSubscriptions() {
        // Listens for every DownloadApkEvent subtype; actOnView hands the current view to
        // postProgress.
        addDisposable(RxEventBus.getDefault().observeEvents(DownloadApkEvent.class)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribe(event -> actOnView(view -> postProgress(view, event)))
        );
    }

    /**
     * A completed download installs from a Uri, while the above-Pie variant installs from a File.
     * An error event shows a dialog with a fixed title, and any other subtype is ignored.
     */
    private void postProgress(IfcMainView view, DownloadApkEvent event) {
        if (event instanceof DownloadApkCompletedEvent) {
            view.installApk(((DownloadApkCompletedEvent) event).getUri());
        } else if (event instanceof DownloadApkCompletedWithApiHigherThenPieEvent) {
            view.installApkWithApiOverPie(((DownloadApkCompletedWithApiHigherThenPieEvent) event).getFile());
        } else if (event instanceof DownloadApkOnErrorEvent) {
            view.showExpandableErrorDialog(((DownloadApkOnErrorEvent) event).getError(), "Download apk error", ExceptionType.ERROR);
        }
    }
}
