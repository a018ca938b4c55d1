package hr.obnorix.barapp.model.events.commission;

/**
 * Asks to show the comment of a document item.
 */
public class CommissionItemOpenCommentEvent extends CommissionEvent {
    private final String comment;

    public CommissionItemOpenCommentEvent(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
