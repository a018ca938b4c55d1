/*
 * Survey event that wraps one Throwable, which is final and has no setter.
 */
package hr.obnorix.barapp.model.events.survey;

public class UploadDeletingSurveyErrorEvent extends SurveyEvent {

    private final Throwable error;

    public UploadDeletingSurveyErrorEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
