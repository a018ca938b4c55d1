package hr.obnorix.barapp.model.events.commission;

/**
 * An event that indicates cancel item select action.
 *
 */
public class CommissionItemCancelSelectEvent extends CommissionEvent {
}
