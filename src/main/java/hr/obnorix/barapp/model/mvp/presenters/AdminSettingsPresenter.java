/*
 * Tests the ERP connection from the admin settings. The ping runs on a scheduler built over the
 * single-task SQL executor and reports back on the Android main thread. Success shows a toast. A
 * failure shows a web-view, send-option or expandable dialog, chosen by exception type. The test
 * button is off while the ping runs, and dispose cancels a pending ping.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import androidx.preference.Preference;

import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdminSettingsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcAdminSettingsView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.SingleTaskExecutor;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdminSettingsPresenter implements IfcAdminSettingsPresenter {

    private Disposable disposable;
    private final IfcAdminSettingsView view;

    public AdminSettingsPresenter(IfcAdminSettingsView view) {

        this.view = view;
    }

    @Override
    public void pingServer(Preference testConnectionButton) {
        // Disabling the button blocks a second ping while one is running. Both callbacks turn it
        // back on.
        view.enableTestConnectionButton(testConnectionButton, false);
        RestRepo rr = new RestRepo();
        // Schedulers.from wraps the executor, so the blocking ping call runs there and not on the
        // main thread.
        Scheduler dbScheduler = Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
        // The field keeps only the latest ping, and a later call replaces it.
        this.disposable = Completable.fromAction(rr::pingErpService)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dbScheduler)
                .subscribe(() -> {
                    view.showToast(AppDictionary.INFO_PING_OK, ViewUtils.CustomToastColor.DEFAULT);
                    view.enableTestConnectionButton(testConnectionButton, true);
                }, e -> {
                    // An HTML error body is shown as a web page, and a web server error gets the
                    // send option. Any other failure gets the expandable dialog with its
                    // throwable.
                    if (e instanceof BarAppHtmlException) {
                        view.showWebViewDialog(AppDictionary.INFO_PING_NOT_OK, e.getMessage());
                    } else if (e instanceof BarAppWebServerException) {
                        view.showDialogWithSendOption(AppDictionary.INFO_PING_NOT_OK, e.getMessage());
                    } else {
                        view.showExpandableErrorDialog(e, AppDictionary.INFO_PING_NOT_OK, ExceptionType.ERROR);
                    }
                    view.enableTestConnectionButton(testConnectionButton, true);
                });
    }

    @Override
    public void dispose() {
        // The field is null if no ping was ever started, so the guard makes dispose a no-op in
        // that case and after an earlier disposal.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
