package hr.obnorix.barapp.model.events.print;

/**
 * Print related event
 *
 */
public abstract class PrintEvent {
}
