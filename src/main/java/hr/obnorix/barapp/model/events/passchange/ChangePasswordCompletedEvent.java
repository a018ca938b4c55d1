/*
 * Signals a finished password change and adds no data to ChangePassEvent.
 */
package hr.obnorix.barapp.model.events.passchange;

public class ChangePasswordCompletedEvent extends ChangePassEvent {
	public ChangePasswordCompletedEvent() {
		super();
	}
}
