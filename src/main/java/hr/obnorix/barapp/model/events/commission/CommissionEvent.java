package hr.obnorix.barapp.model.events.commission;

/**
 * Commission related event
 *
 */
public class CommissionEvent {
}
