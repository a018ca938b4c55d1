/*
 * Declares one method that turns the fragment's UI on or off through a boolean.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

public interface IfcCommissionOriginalNumberFragment {

    void setEnabledUi(boolean enabled);
}
