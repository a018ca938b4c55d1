package hr.obnorix.barapp.model.events.passchange;

/**
 * The password change request to the server failed.
 */
public class ChangePasswordErrorEvent extends ChangePassEvent {
	private final Throwable throwable;

	public ChangePasswordErrorEvent(Throwable throwable) {
		this.throwable = throwable;
	}

	public Throwable getThrowable() {
		return throwable;
	}
}
