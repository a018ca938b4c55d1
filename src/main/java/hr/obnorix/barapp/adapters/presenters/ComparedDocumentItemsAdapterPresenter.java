/*
 * Holds two list positions for an adapter: the selected row and the row whose details are open,
 * both starting at -1 for "none". The setters store any value without checks, and
 * resetShowItemDetailsPosition clears only the details position, leaving the selection as it is.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcComparedDocumentItemsAdapterPresenter;

public class ComparedDocumentItemsAdapterPresenter implements IfcComparedDocumentItemsAdapterPresenter {

    private static final int DEFAULT_POSITION = -1;

    private int selectedItemPosition = DEFAULT_POSITION;
    private int openItemDetailsPosition = DEFAULT_POSITION;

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
