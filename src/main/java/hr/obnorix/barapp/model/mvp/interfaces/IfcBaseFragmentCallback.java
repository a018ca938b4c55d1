package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcBaseFragmentCallback {

    void onFragmentAttached();

    void onFragmentDetached(String tag);

    void onFragmentStateChanged(FragmentState state);

    /**
     * Overload whose Runnable is meant to run after a transport item is removed.
     */
    void onFragmentStateChanged(FragmentState state, Runnable afterRemovingTransportItem);

    enum FragmentState {
        IDLE,
        BUSY,
        DONE,
        ERROR,
        WARN
    }
}
