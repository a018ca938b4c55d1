/*
 * Starts a survey upload for the selected sent id and takes an onFinished callback.
 */
package hr.obnorix.barapp.model.interfaces;

public interface IfcUploadSurveyRepo {

    void startUpload(int surveySentIdSelected, Runnable onFinished);

}
