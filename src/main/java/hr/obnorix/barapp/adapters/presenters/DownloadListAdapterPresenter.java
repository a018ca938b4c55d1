/*
 * Keeps the id of the selected download list and posts events on the shared RxEventBus: selecting
 * the list that is already selected posts a DownloadListSelectEvent, and openComment posts the
 * comment text.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcDownloadListAdapterPresenter;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.download.DownloadListOpenCommentEvent;
import hr.obnorix.barapp.model.events.download.DownloadListSelectEvent;

public class DownloadListAdapterPresenter implements IfcDownloadListAdapterPresenter {

    private int selectedListId;

    public DownloadListAdapterPresenter(int initialSelectedListId) {
        selectedListId = initialSelectedListId;
    }

    @Override
    public void setSelectedListId(int selectedListId) {

        // The comparison must run before the assignment. With 3 selected, setSelectedListId(3)
        // posts an event for 3, while setSelectedListId(4) only stores 4; -1 never posts.
        if (selectedListId != -1 && selectedListId == this.selectedListId) {
            RxEventBus.getDefault().post(new DownloadListSelectEvent(selectedListId));
        }
        this.selectedListId = selectedListId;
    }

    @Override
    public int getSelectedListId() {
        return selectedListId;
    }

    @Override
    public void openComment(String comment) {
        RxEventBus.getDefault().post(new DownloadListOpenCommentEvent(comment));
    }
}
