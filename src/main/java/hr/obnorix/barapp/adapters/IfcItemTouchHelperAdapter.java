/*
 * Adapter callbacks for moving a row and clicking one of its buttons.
 */
package hr.obnorix.barapp.adapters;

public interface IfcItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemButtonClicked(int itemPosition, int buttonPosition);
}
