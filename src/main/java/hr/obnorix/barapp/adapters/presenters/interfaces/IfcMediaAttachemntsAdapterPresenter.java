/*
 * Tracks media attachment selection: a long-press flag, one selected position, and a list of
 * positions that can be extended or reset.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

import java.util.List;

public interface IfcMediaAttachemntsAdapterPresenter {

    boolean isLongPress();

    void setLongPress(boolean longPress);

    int getSelectedItemPosition();

    void setSelectedItemPosition(int selectedItemPosition);

    void addToSelectedItems(int selectedItemPosition);

    List<Integer> getSelectedItems();

    void setSelectedItems(List<Integer> selectedItems);

    void resetSelectedItems();

}
