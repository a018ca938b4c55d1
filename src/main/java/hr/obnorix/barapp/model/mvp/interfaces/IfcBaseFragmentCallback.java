/*
 * Callbacks a fragment reports to its host: attach, detach by tag, and state changes using the
 * nested FragmentState enum with five values.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcBaseFragmentCallback {

    void onFragmentAttached();

    void onFragmentDetached(String tag);

    void onFragmentStateChanged(FragmentState state);

    void onFragmentStateChanged(FragmentState state, Runnable runOnStateChange);

    enum FragmentState {
        IDLE,
        BUSY,
        DONE,
        ERROR,
        WARN
    }
}
