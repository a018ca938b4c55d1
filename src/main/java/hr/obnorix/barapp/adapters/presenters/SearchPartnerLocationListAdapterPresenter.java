package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSearchPartnerLocationListAdapterPresenter;

public class SearchPartnerLocationListAdapterPresenter implements IfcSearchPartnerLocationListAdapterPresenter {

    /**
     * Starts as null, so the getter returns null until a partner location id has been set.
     */
    private String mSelectedId;

    @Override
    public void setSelectedPartnerLocation(String id) {
        mSelectedId = id;
    }

    @Override
    public String getSelectedPartnerLocationId() {
        return mSelectedId;
    }

}
