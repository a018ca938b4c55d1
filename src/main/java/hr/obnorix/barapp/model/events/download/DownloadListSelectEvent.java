/*
 * Immutable event that carries only the id of the chosen list, read back through getListId.
 */
package hr.obnorix.barapp.model.events.download;

/**
 * A downloadable list was selected.
 */
public class DownloadListSelectEvent extends DownloadListEvent {
    private final int listId;

    public DownloadListSelectEvent(int listId) {
        this.listId = listId;
    }

    public int getListId() {
        return listId;
    }
}
