/*
 * Keeps the attached view only through a WeakReference, so holding the presenter does not keep the
 * view alive; actOnView runs an action only while getView returns a view.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import androidx.core.util.Consumer;

import hr.obnorix.barapp.model.mvp.interfaces.IfcPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcView;

import java.lang.ref.WeakReference;

public abstract class PresenterBase<V extends IfcView> implements IfcPresenter<V> {

	WeakReference<V> weakReference;

	protected void actOnView(Runnable viewAction) {
		if (viewAttached()) {
			viewAction.run();
		}
	}
	
	protected void actOnView(Consumer<V> viewAction) {
		actOnView(() -> viewAction.accept(getView()));
	}
	
	@Override
	public V getView() {
		// Null before any attachView, after detachView, or once the view has been garbage
		// collected.
		return weakReference == null ? null : weakReference.get();
	}

	@Override
	public void attachView(V view) {
		weakReference = new WeakReference<>(view);
	}
	
	@Override
	public void detachView() {
		if (getView() != null) {
			weakReference.clear();
			weakReference = null;
		}
	}
	
	@Override
	public boolean viewAttached() {
		return getView() != null;
	}

}
