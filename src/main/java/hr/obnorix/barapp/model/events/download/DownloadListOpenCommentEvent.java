package hr.obnorix.barapp.model.events.download;

/**
 * Asks to show the comment of a downloadable list.
 */
public class DownloadListOpenCommentEvent extends DownloadListEvent {
    private final String comment;

    public DownloadListOpenCommentEvent(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
