package hr.obnorix.barapp.model.events;

import hr.obnorix.barapp.model.mvp.interfaces.IfcEventBus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Application wide event bus. Events are posted from any thread and delivered only to observers
 * subscribed at that moment; observeEvents also delivers subclasses of the requested class.
 */
public class RxEventBus implements IfcEventBus<Object> {
    private static final RxEventBus defaultInstance = new RxEventBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxEventBus getDefault() {
        return defaultInstance;
    }

    @Override
    public <E> Observable<E> observeEvents(Class<E> eventClass) {
        return mBus.ofType(eventClass);
    }

    @Override
    public Observable<Object> observe() {
        return mBus;
    }

    @Override
    public <E> void post(E event) {
        mBus.onNext(event);
    }
}
