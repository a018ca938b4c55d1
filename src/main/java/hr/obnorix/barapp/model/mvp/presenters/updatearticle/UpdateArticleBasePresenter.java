/*
 * Base for the update-article presenters. It keeps every subscription of a presenter in one list
 * and routes scan events from the app event bus to the subclass. observeUpdateArticleScannedEvent
 * delivers each event's scanned string and article to handleUpdateArticleScannedEvent on the main
 * thread, and sends a stream error to handleUpdateArticleScannedError. addDisposable prunes
 * finished entries before adding, and dispose ends every live one.
 */
package hr.obnorix.barapp.model.mvp.presenters.updatearticle;

import hr.obnorix.barapp.model.entites.FullArticle;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.updatearticle.UpdateArticleScannedEvent;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticlePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class UpdateArticleBasePresenter implements IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {
    private final List<Disposable> mDisposables = new ArrayList<>();

    //region protected methods
    protected void addDisposable(Disposable disposable) {
        // Finished one-shot requests are pruned on each add, so the list only grows with live
        // subscriptions.
        List<Disposable> toRemoveList = new ArrayList<>();
        for (Disposable d : mDisposables) {
            if (d.isDisposed()) {
                toRemoveList.add(d);
            }
        }
        mDisposables.removeAll(toRemoveList);
        mDisposables.add(disposable);
    }

    /**
     * Disposed entries stay in the list after this loop; the next addDisposable removes them.
     */
    protected void dispose() {
        for (Disposable disposable : mDisposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    protected void observeUpdateArticleScannedEvent() {
        // Events are observed on the Android main thread, so the subclass handlers run there and
        // can update the view.
        addDisposable(RxEventBus.getDefault()
                .observeEvents(UpdateArticleScannedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateArticleScannedEvent ->
                                handleUpdateArticleScannedEvent(updateArticleScannedEvent.getScannedString(),
                                        updateArticleScannedEvent.getFullArticle()),
                        throwable ->
                                handleUpdateArticleScannedError(throwable)
                )
        );
    }
    //endregion

    protected abstract void handleUpdateArticleScannedError(Throwable error);

    protected abstract void handleUpdateArticleScannedEvent(String scannedString,
                                                            FullArticle fullArticle);

}
