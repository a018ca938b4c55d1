/*
 * Holds the selected row position, given by the caller at construction, and the position of the
 * row whose details are open, which starts at -1 for "none". Both are stored without checks, and
 * resetShowItemDetailsPosition returns only the details position to -1.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcManageDocumentAdapterPresenter;

public class ManageDocumentAdapterPresenter implements IfcManageDocumentAdapterPresenter {

    private static final int DEFAULT_POSITION = -1;

    private int selectedItemPosition = DEFAULT_POSITION;
    private int openItemDetailsPosition = DEFAULT_POSITION;

    public ManageDocumentAdapterPresenter(int initialSelectedItemPosition) {
        selectedItemPosition = initialSelectedItemPosition;
    }

    @Override
    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public int getOpenItemDetailsPosition() {
        return openItemDetailsPosition;
    }

    @Override
    public void setOpenItemDetailsPosition(int openItemDetailsPosition) {
        this.openItemDetailsPosition = openItemDetailsPosition;
    }

    @Override
    public void resetShowItemDetailsPosition() {
        openItemDetailsPosition = DEFAULT_POSITION;
    }

}
