/*
 * Stores and returns the id of the selected partner location.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

public interface IfcSearchPartnerLocationListAdapterPresenter {
    String getSelectedPartnerLocationId();

    void setSelectedPartnerLocation(String id);
}
