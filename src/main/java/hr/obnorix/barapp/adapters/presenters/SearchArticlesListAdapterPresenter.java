/*
 * Holds the code of the article picked in a search list. Until the first set call the getter
 * returns an empty string, not null.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSearchArticlesListAdapterPresenter;

public class SearchArticlesListAdapterPresenter implements IfcSearchArticlesListAdapterPresenter {

    private String mSelectedCode = "";

    @Override
    public void setSelectedCode(String selectedCode) {
        mSelectedCode = selectedCode;
    }

    @Override
    public String getSelectedCode() {
        return mSelectedCode;
    }

}
