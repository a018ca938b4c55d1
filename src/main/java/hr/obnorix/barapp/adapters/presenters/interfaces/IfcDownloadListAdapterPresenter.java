/*
 * Keeps the selected list id and opens a list's comment.
 */
package hr.obnorix.barapp.adapters.presenters.interfaces;

public interface IfcDownloadListAdapterPresenter {

    void openComment(String text);

    int getSelectedListId();

    void setSelectedListId(int selectedListId);
}
