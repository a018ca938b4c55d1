/*
 * Carries a chosen PartnerAndLocation together with a string id; both are set once in the
 * constructor and cannot change afterwards.
 */
package hr.obnorix.barapp.model.events;

import hr.obnorix.barapp.model.entites.PartnerAndLocation;

public class SearchPartnerLocationAdapterEvent {
    private final PartnerAndLocation selectedPartnerAndLocation;
    private final String selectedId;

    /**
     * Neither argument is checked, so a null passed in is returned as null by its getter.
     */
    public SearchPartnerLocationAdapterEvent(PartnerAndLocation selectedPartnerAndLocation, String selectedId) {
        this.selectedPartnerAndLocation = selectedPartnerAndLocation;
        this.selectedId = selectedId;
    }

    public PartnerAndLocation getSelectedPartnerAndLocation() {
        return selectedPartnerAndLocation;
    }

    public String getSelectedId() {
        return selectedId;
    }
}
