/*
 * View holder callbacks for when a row is selected and cleared.
 */
package hr.obnorix.barapp.adapters;

public interface IfcItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
