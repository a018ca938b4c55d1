package hr.obnorix.barapp.model.events.print;

/**
 * An event that indicates that print completes successfully.
 *
 */
public class PrintCompletedEvent extends PrintEvent {
}
