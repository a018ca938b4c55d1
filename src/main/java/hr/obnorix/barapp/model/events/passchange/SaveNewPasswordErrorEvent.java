/*
 * Immutable event that wraps the local save failure, as a type distinct from
 * ChangePasswordErrorEvent, which wraps the server failure.
 */
package hr.obnorix.barapp.model.events.passchange;

/**
 * Saving the new password locally failed.
 */
public class SaveNewPasswordErrorEvent extends ChangePassEvent {
	private final Throwable throwable;

	public SaveNewPasswordErrorEvent(Throwable throwable) {
		this.throwable = throwable;
	}

	public Throwable getThrowable() {
		return throwable;
	}
}
