/*
 * Keeps selection state for a media attachment list: one selected position, a long-press flag, and
 * a list of item ids picked for multi-selection. addToSelectedItems toggles an id in or out of
 * that list, and the list can be read, cleared or swapped out as a whole.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcMediaAttachemntsAdapterPresenter;

import java.util.ArrayList;
import java.util.List;

public class MediaAttachmentsAdapterPresenter implements IfcMediaAttachemntsAdapterPresenter {

    private static final int DEFAULT_POSITION = -1;

    private int selectedItemPosition = DEFAULT_POSITION;
    private boolean isLongPress = false;
    private List<Integer> selectedItems = new ArrayList<>();

    @Override
    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @Override
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    public boolean isLongPress() {
        return isLongPress;
    }

    @Override
    public void setLongPress(boolean longPress) {
        isLongPress = longPress;
    }

    @Override
    public void addToSelectedItems(int itemId) {
        // This is a toggle: with [2, 5], adding 5 gives [2], and adding 7 then gives [2, 7]. The
        // loop removes by index because remove(int) on a List of Integer takes its argument as a
        // position, not as a value.
        if (selectedItems.contains(itemId)) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).equals(itemId)) {
                    selectedItems.remove(i);
                    break;
                }
            }
        } else
            selectedItems.add(itemId);
    }

    @Override
    public void resetSelectedItems() {
        selectedItems.clear();
    }

    @Override
    public List<Integer> getSelectedItems() {
        // Returns the live list, so changes the caller makes show up here.
        return selectedItems;
    }

    @Override
    public void setSelectedItems(List<Integer> items) {
        // Keeps the caller's list itself, so later toggles and resets change that list.
        selectedItems = items;
    }
}
