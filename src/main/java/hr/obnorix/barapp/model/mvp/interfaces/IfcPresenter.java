/*
 * Base contract: attachView binds a view of type V, detachView releases it, and viewAttached
 * reports which of the two holds.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcPresenter<V  extends IfcView> {
    void attachView(V view);
    void detachView();
    V getView();
    boolean viewAttached();
}
