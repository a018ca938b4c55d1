package hr.obnorix.barapp.model.events.commission;

/**
 * An event that indicates go to next item action.
 *
 */
public class CommissionItemGoToNextItemEvent extends CommissionEvent {
}
