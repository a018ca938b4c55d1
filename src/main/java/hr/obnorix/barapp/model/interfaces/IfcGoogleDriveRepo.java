/*
 * Contract for uploading survey attachments through a Drive client supplied by the caller. It
 * returns a survey head list asynchronously as an RxJava Single.
 */
package hr.obnorix.barapp.model.interfaces;

import com.google.api.services.drive.Drive;

import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;

import io.reactivex.Single;

import java.util.List;

public interface IfcGoogleDriveRepo {

    Single<List<SurveyHeadDb>> uploadSurveyAttachments(List<SurveyHeadDb> surveyHeadList, int selectedSurveyPosition,
                                                       Drive driveService);

}
