/*
 * RxJava event bus: posts subtypes of T and lets callers observe all events or only one event
 * class.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import io.reactivex.Observable;

public interface IfcEventBus<T> {
    <E extends T> Observable<E> observeEvents(Class<E> eventClass);

    Observable<T> observe();

    <E extends T> void post(E event);
}
