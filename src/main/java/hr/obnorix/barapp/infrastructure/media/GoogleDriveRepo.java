/*
 * Uploads the camera attachments of one selected survey to Google Drive and rewrites each uploaded
 * attachment in place so that it holds a public share link. The method walks the chosen survey's
 * groups, then their questions, then the attachments. For each eligible attachment it creates the
 * Drive file, grants read access to anyone and stores the hex-encoded link. The work is deferred
 * into a Single, which emits the same list that was passed in.
 */
package hr.obnorix.barapp.infrastructure.media;

import android.util.Log;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.Permission;

import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;
import hr.obnorix.barapp.model.enums.SurveyAttachmentType;
import hr.obnorix.barapp.model.enums.SurveyAttachmentUploadMethodType;
import hr.obnorix.barapp.model.interfaces.IfcGoogleDriveRepo;

import io.reactivex.Single;

import java.math.BigInteger;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GoogleDriveRepo implements IfcGoogleDriveRepo {

    private static final String TAG = GoogleDriveRepo.class.getName();
    private static final String SHARE_LINK = "https://drive.google.com/uc?export=view&id=";

    /**
     * Uploads the Survey attachments to Google Drive.
     *
     * @param surveyHeadList The Survey list to upload.
     * @return a single survey list.
     */
    @Override
    public Single<List<SurveyHeadDb>> uploadSurveyAttachments(List<SurveyHeadDb> surveyHeadList, int selectedSurveyPosition, Drive driveService) {
        // Nothing runs until subscription. The Drive execute() calls block, so the thread they
        // occupy is the one the caller subscribes on.
        return Single.create(emitter -> {
            try {
                // An index outside the list throws here and is reported through onError. A null
                // survey or a null Drive service skips every upload, and the list is still emitted
                // unchanged.
                if (surveyHeadList.get(selectedSurveyPosition) != null && driveService != null) {
                    Log.d(TAG, "If the survey group list is not null and not empty...");
                    if (surveyHeadList.get(selectedSurveyPosition).getSurveyGroups() != null && !surveyHeadList.get(selectedSurveyPosition).getSurveyGroups().isEmpty()) {
                        for (SurveyGroupDb surveyGroup : surveyHeadList.get(selectedSurveyPosition).getSurveyGroups()) {
                            Log.d(TAG, "If the survey question list is  not null and not empty...");
                            if (surveyGroup.getSurveyQuestions() != null && !surveyGroup.getSurveyQuestions().isEmpty()) {
                                for (SurveyQuestionDb surveyQuestion : surveyGroup.getSurveyQuestions()) {
                                    Log.d(TAG, "If the attachment list has to be uploaded to Google Drive, is not null and is not empty...");
                                    if (surveyQuestion.getAttachmentUploadMethod().equals(SurveyAttachmentUploadMethodType.GOOGLE_DRIVE.getValue())
                                            && surveyQuestion.getSurveyQuestionAttachments() != null && surveyQuestion.getSurveyQuestionAttachments().size() > 0) {
                                        for (SurveyQuestionAttachmentDb attachment : surveyQuestion.getSurveyQuestionAttachments()) {

                                            // Only camera attachments are uploaded. Afterwards the
                                            // type becomes the camera value plus "/" plus the
                                            // Google Drive value, which no longer equals the
                                            // camera value, so a repeated run skips attachments
                                            // already uploaded.
                                            if (attachment.getType().equals(SurveyAttachmentType.CAMERA.getValue())) {
                                                Log.d(TAG, "Setting the attachment metadata...");
                                                File fileMetadata = new File();
                                                // Names the Drive file after the attachment name up
                                                // to its first dot. For example, "img.2.jpg" becomes
                                                // "img", and a name with no dot is kept whole.
                                                fileMetadata.setName(StringUtils.substringBefore(attachment.getName(), "."));

                                                Log.d(TAG, "Getting the attachment from path...");
                                                java.io.File filePath = new java.io.File(attachment.getPath());

                                                Log.d(TAG, "Setting the attachment FileContent...");
                                                FileContent mediaContent = new FileContent(attachment.getFormat(), filePath);

                                                Log.d(TAG, "Uploading to Google Drive...");
                                                File file = driveService.files().create(fileMetadata, mediaContent).execute();

                                                Log.d(TAG, "Setting file permission to public...");
                                                // The reader role for type anyone lets anyone
                                                // holding the link view the new file.
                                                driveService.permissions().create(file.getId(),
                                                        new Permission()
                                                                .setRole("reader")
                                                                .setType("anyone")).execute();

                                                Log.d(TAG, "Adds the share link hex as attachment...");

                                                attachment.setAttachment(stringToHex(SHARE_LINK + file.getId()));
                                                attachment.setType(SurveyAttachmentType.CAMERA.getValue() + "/" + SurveyAttachmentUploadMethodType.GOOGLE_DRIVE.getValue());

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                emitter.onSuccess(surveyHeadList);
            } catch (Exception e) {
                // A failure on any attachment lands here. Attachments handled earlier are already
                // rewritten, and later ones are left untouched.
                emitter.onError(e);
            }
        });

    }

    /**
     * Reads the text's bytes in the platform default charset as one positive big integer and
     * prints it as lowercase hex, zero-padded to at least 40 digits. For example, "AB" gives bytes
     * 0x41 0x42, which prints as 36 zeros followed by 4142. Longer input is never truncated.
     */
    private String stringToHex(String text) {
        return String.format("%040x", new BigInteger(1, text.getBytes()));
    }
}
