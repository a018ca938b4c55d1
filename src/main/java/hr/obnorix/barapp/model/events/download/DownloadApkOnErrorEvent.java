/*
 * Reports a failed APK download by carrying its Throwable; the event has no setter.
 */
package hr.obnorix.barapp.model.events.download;

public class DownloadApkOnErrorEvent extends DownloadApkEvent {
	private Throwable error;

	public DownloadApkOnErrorEvent(Throwable error) {
		this.error = error;
	}
	
	public Throwable getError() {
		return error;
	}
}
