/*
 * Tracks, by list position, which managed document row is selected and which shows details.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

public interface IfcManageDocumentAdapterPresenter {

    void setOpenItemDetailsPosition(int position);

    int getOpenItemDetailsPosition();

    void resetShowItemDetailsPosition();

    int getSelectedItemPosition();

    void setSelectedItemPosition(int selectedItemPosition);

}
