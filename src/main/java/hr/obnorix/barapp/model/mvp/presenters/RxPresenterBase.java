package hr.obnorix.barapp.model.mvp.presenters;

import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses register every subscription through addDisposable so that releaseDisposables can
 * cancel all of them.
 */
public abstract class RxPresenterBase<V extends IfcView> extends PresenterBase<V> {
    // koristiti kao List<Disposable> umjesto Disposable koji se moze unsubscribat iz liste za release prije destroy-a
    protected List<Disposable> disposablesList = new ArrayList<>();

    protected final IfcAppRepoFactory appRepoFactory;
    protected final IfcRestRepoFactory restRepoFactory;
    protected final IfcSchedulersFactory schedulersFactory;

    public RxPresenterBase(final IfcAppRepoFactory appRepoFactory, final IfcRestRepoFactory restRepoFactory, final IfcSchedulersFactory schedulersFactory) {
        this.appRepoFactory = appRepoFactory;
        this.restRepoFactory = restRepoFactory;
        this.schedulersFactory = schedulersFactory;
    }

    // helper metoda koja iz liste brise vec zavrsene disposable zahtjeve i dodaje nove
    protected void addDisposable(Disposable... disposables) {
        // pronadji disposable-ove koji su vec disposed
        List<Disposable> expiredDisposables = new ArrayList<>();
        // Observers returned by subscribe() report isDisposed once they have terminated. Finished
        // requests are pruned here, so the list does not grow with every call.
        for (Disposable disposable : disposablesList) {
            if (disposable.isDisposed()) expiredDisposables.add(disposable);
        }

        // izbrisi sve disposablove koji vise ne rade
        disposablesList.removeAll(expiredDisposables);

        // dodaj nove
        Collections.addAll(disposablesList, disposables);
    }

    /**
     * Entries are disposed but not removed. They are pruned on the next addDisposable.
     */
    public void releaseDisposables() {
        // koristiti prilikom unistavanja View-a kako bi bili sigurni da vise niti jedan zahtjev nije aktivan
        for (Disposable disposable : disposablesList) {
            if (!disposable.isDisposed()) disposable.dispose();
        }
    }

    protected void unsubscribeFrom(Disposable... subscribtions) {
        for (Disposable subscription : subscribtions) {
            // Null entries are skipped, so unset subscription fields can be passed.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    public abstract void initSubscriptions();
}
