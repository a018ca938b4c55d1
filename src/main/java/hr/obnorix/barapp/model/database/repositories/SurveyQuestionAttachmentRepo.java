/*
 * Keeps survey-question attachment rows (camera media and signatures) in the local Room database
 * and prepares them for sending. Multi-row writes run inside runInTransaction wrapped in Rx
 * Completables, so nothing executes until subscription and an exception rolls back the whole
 * batch. Camera rows are matched to media files by question id plus file name.
 * addAttachmentsToSurveys walks surveys, groups and questions, loads each question's stored rows
 * and hands them to setSurveyQuestionAttachments. That method numbers the rows and either reads
 * file bytes into them or flags the survey for Google Drive upload, depending on the question's
 * upload method.
 */
package hr.obnorix.barapp.model.database.repositories;

import android.content.Context;
import android.util.Log;

import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionAttachmentDao;
import hr.obnorix.barapp.model.database.entities.SurveyGroupDb;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionDb;
import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.MediaFileType;
import hr.obnorix.barapp.model.enums.SurveyAttachmentType;
import hr.obnorix.barapp.model.enums.SurveyAttachmentUploadMethodType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SurveyQuestionAttachmentRepo {

    private static final String TAG = SurveyQuestionAttachmentRepo.class.getName();

    /**
     * Kept alongside the DAO so that multi-step writes and reads can be grouped with
     * runInTransaction.
     */
    private final BarAppRoomDatabase mDatabase;
    private final SurveyQuestionAttachmentDao mSurveyQuestionAttachmentDao;

    public SurveyQuestionAttachmentRepo(Context application) {
        mDatabase = BarAppRoomDatabase.getDatabase(application);
        mSurveyQuestionAttachmentDao = mDatabase.surveyQuestionAttachmentDao();
    }

    public void insert(SurveyQuestionAttachmentDb ...surveyQuestionAttachmentDb) {
        mSurveyQuestionAttachmentDao.insert(surveyQuestionAttachmentDb);
    }

    public void deleteById(int id) {
        mSurveyQuestionAttachmentDao.deleteByID(id);
    }

    /**
     * Inserts a row for each media file the question does not yet have under that name; existing
     * rows are left as they are, so resubmitting the same list adds nothing. Max resolution and
     * max size are stored only for image files and are null for other media types.
     */
    public Completable updateCameraSurveyAttachments(List<MediaFile> mediaFiles, int surveyQuestionId, String attachmentType, String attachmentMaxResolution, String attachmentMaxSize) {
        return Completable.fromAction(() -> mDatabase.runInTransaction(() -> {
            for (MediaFile mediaFile : mediaFiles) {
                String attachmentName = mediaFile.getName();

                // The duplicate check is by name only, so two media files with the same name for
                // one question yield a single row.
                if (mSurveyQuestionAttachmentDao.getBySurveyQuestionIdAndName(surveyQuestionId, attachmentName) == null) {
                    String mediaFileMaxResolution = mediaFile.getType().equals(MediaFileType.IMAGE) ? attachmentMaxResolution : null;
                    String mediaFileMaxSize = mediaFile.getType().equals(MediaFileType.IMAGE) ? attachmentMaxSize : null;
                    // The username is null when no user is logged in.
                    String username = AuthManager.getUser() != null ? AuthManager.getUser().getUsername() : null;

                    mSurveyQuestionAttachmentDao.insert(
                            new SurveyQuestionAttachmentDb(
                                    surveyQuestionId,
                                    mediaFile.getName(),
                                    attachmentType,
                                    mediaFile.getFormat(),
                                    null,
                                    mediaFile.getPath(),
                                    mediaFile.getSize(),
                                    mediaFileMaxResolution,
                                    mediaFileMaxSize,
                                    null,
                                    username,
                                    new Date()
                            )
                    );
                }
            }
        }));
    }

    /**
     * selectedFilesPositions holds indexes into mediaFiles, e.g. positions [0, 2] delete the rows
     * named after the first and third files. A position outside mediaFiles throws inside the
     * transaction and undoes the deletes already made.
     */
    public Completable deleteCameraSurveyAttachments(List<Integer> selectedFilesPositions, List<MediaFile> mediaFiles, int surveyQuestionId) {
        return Completable.fromAction(() -> mDatabase.runInTransaction(() -> {
            for (int i = 0; i < selectedFilesPositions.size(); i++) {
                MediaFile mediaFile = mediaFiles.get(selectedFilesPositions.get(i));
                String attachmentName = mediaFile.getName();

                mSurveyQuestionAttachmentDao.deleteBySurveyQuestionIdAndName(surveyQuestionId, attachmentName);
            }
        }));
    }

    public Single<List<SurveyQuestionAttachmentDb>> getAllSignaturesByQuestionIdSingle(int surveyQuestionId) {
        return mSurveyQuestionAttachmentDao.getAllSignaturesByQuestionIdSingle(surveyQuestionId);
    }

    public Single<Integer> getAllSignatureCountBySurveyQuestionIdSingle(int surveyQuestionId) {
        return mSurveyQuestionAttachmentDao.getAllSignatureCountBySurveyQuestionIdSingle(surveyQuestionId);
    }

    public Single<Integer> getAllMediaAttachmentCountBySurveyQuestionIdSingle(int surveyQuestionId) {
        return mSurveyQuestionAttachmentDao.getAllMediaAttachmentCountBySurveyQuestionIdSingle(surveyQuestionId);
    }

    /**
     * The sum is read inside a transaction and the emitter is signalled from within it; an
     * exception from the transaction is reported through onError instead of being thrown.
     */
    public Single<Long> getTotalAttachmentsSizeBySurveyId(int surveyId) {
        return Single.create(emitter -> {
            try {
                mDatabase.runInTransaction(() -> {
                    Long totalAttachmentsSize = mSurveyQuestionAttachmentDao.getTotalAttachmentsSizeBySurveyId(surveyId);

                    emitter.onSuccess(totalAttachmentsSize);
                });
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        });
    }

    /**
     * A surveyId of -1 counts Google Drive attachments across all surveys; any other value counts
     * only those of that survey.
     */
    public Single<Integer> getGoogleDriveAttachmentsCount(int surveyId) {
        return Single.create(emitter -> {
            try {
                int gDriveAttachmentsCount;

                if (surveyId == -1) {
                    gDriveAttachmentsCount = mSurveyQuestionAttachmentDao.countAllGDriveSurveyAttachments();
                } else {
                    gDriveAttachmentsCount = mSurveyQuestionAttachmentDao.countGDriveSurveyAttachmentsBySurveyId(surveyId);
                }

                emitter.onSuccess(gDriveAttachmentsCount);
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        });
    }

    /**
     * Replaces a question's signature rows: the delete and the inserts share one transaction, so a
     * failing insert keeps the previous signatures. Camera rows of the question are not touched.
     */
    public Completable saveSurveyQuestionAttachmentsCompletable(List<SurveyQuestionAttachmentDb> surveyQuestionAttachments, int questionId) {
        return Completable.fromAction(() -> mDatabase.runInTransaction(() -> {
            mSurveyQuestionAttachmentDao.deleteAllSignaturesByQuestionId(questionId);

            // A null or empty list only clears the existing signatures.
            if (surveyQuestionAttachments != null && !surveyQuestionAttachments.isEmpty()) {
                for (SurveyQuestionAttachmentDb surveyQuestionAttachmentDb : surveyQuestionAttachments) {
                    mSurveyQuestionAttachmentDao.insert(surveyQuestionAttachmentDb);
                }
            }
        }));
    }

    /**
     * Fills the questions of the given surveys in place with their stored attachments and emits
     * the same list object. A null or empty input emits a new empty list. Null or empty group and
     * question lists are skipped.
     */
    public Single<List<SurveyHeadDb>> addAttachmentsToSurveys(List<SurveyHeadDb> surveys) {
        return Single.create(emitter -> {
            try {
                Log.d(TAG, "If the survey list is not null and not empty...");

                if (surveys != null && !surveys.isEmpty()) {
                    for (SurveyHeadDb surveyHeadDb : surveys) {
                        Log.d(TAG, "If the survey group list is not null and not empty...");

                        if (surveyHeadDb.getSurveyGroups() != null && !surveyHeadDb.getSurveyGroups().isEmpty()) {
                            for (SurveyGroupDb surveyGroupDb : surveyHeadDb.getSurveyGroups()) {
                                Log.d(TAG, "If the survey question list is  not null and not empty...");

                                if (surveyGroupDb.getSurveyQuestions() != null && !surveyGroupDb.getSurveyQuestions().isEmpty()) {
                                    for (SurveyQuestionDb surveyQuestionDb : surveyGroupDb.getSurveyQuestions()) {
                                        Log.d(TAG, "Loading the attachments for the given survey question...");

                                        List<SurveyQuestionAttachmentDb> surveyQuestionAttachmentDbs = mSurveyQuestionAttachmentDao.getAllBySurveyQuestionId(surveyQuestionDb.getId());

                                        Log.d(TAG, "If there are attachments ...");

                                        // Questions with no stored rows keep whatever attachment
                                        // list they already held; it is not cleared.
                                        if (surveyQuestionAttachmentDbs != null && !surveyQuestionAttachmentDbs.isEmpty()) {
                                            Log.d(TAG, "Adding the encoded byte arrays for each attachment ...");

                                            // An IOException from reading a file escapes this loop
                                            // and reaches the emitter as onError, so one
                                            // unreadable file fails the whole result.
                                            surveyQuestionDb.setSurveyQuestionAttachments(
                                                    setSurveyQuestionAttachments(
                                                            surveyHeadDb,
                                                            surveyQuestionAttachmentDbs,
                                                            surveyQuestionDb.getAttachmentUploadMethod()
                                                    )
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }

                    emitter.onSuccess(surveys);
                } else {
                    emitter.onSuccess(new ArrayList<>());
                }
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        });
    }

    /**
     * Mutates the given rows and returns the same list. Sequence numbers are 1-based by position,
     * e.g. three rows get 1, 2 and 3. Camera rows are handled by the question's upload method;
     * every other row goes to the signature branch.
     */
    private List<SurveyQuestionAttachmentDb> setSurveyQuestionAttachments(SurveyHeadDb surveyHeadDb, List<SurveyQuestionAttachmentDb> surveyQuestionAttachmentDbs, String attachmentUploadMethod) throws IOException {
        Log.d(TAG, "Looping the rest resource list...");

        for (int i = 0; i < surveyQuestionAttachmentDbs.size(); i++) {
            Log.d(TAG, "Setting attachment sequence number...");

            surveyQuestionAttachmentDbs.get(i).setSequenceNumber(i + 1);

            Log.d(TAG, "Checking attachment type...");

            if (surveyQuestionAttachmentDbs.get(i).getType().equals(SurveyAttachmentType.CAMERA.getValue())) {
                Log.d(TAG, "Is from camera...");
                // With database upload, the file at the row's stored path is read into the row; a
                // missing file leaves the row's attachment unset and is not treated as an error.
                if (attachmentUploadMethod.equals(SurveyAttachmentUploadMethodType.DATABASE.getValue())) {
                    Log.d(TAG, "Upload to database...");

                    File file = new File(surveyQuestionAttachmentDbs.get(i).getPath());

                    Log.d(TAG, "Look for the file in the app local media folder...");

                    if (file.exists()) {
                        // The buffer is sized from the file's length cast to int, so the whole
                        // file is held in memory.
                        byte[] byteArray = new byte[(int) file.length()];

                        // The stream is closed by try-with-resources even if the read throws.
                        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
                            bufferedInputStream.read(byteArray, 0, byteArray.length);
                        }

                        Log.d(TAG, "Setting attachment encoded byte array...");

                        surveyQuestionAttachmentDbs.get(i).setAttachment(byteArray);
                    }
                } else if (attachmentUploadMethod.equals(SurveyAttachmentUploadMethodType.GOOGLE_DRIVE.getValue())) {
                    Log.d(TAG, "Upload to g-drive...");

                    surveyHeadDb.setHasGoogleDriveAttachments(true);
                }
            } else {
                // Any row whose type is not CAMERA is treated as a signature.
                Log.d(TAG, "Is signature...");

                // The no-argument setAttachment is entity logic; its effect on the row is not
                // decided here.
                surveyQuestionAttachmentDbs.get(i).setAttachment();
            }
        }

        Log.d(TAG, "Returning update rest resource class...");

        return surveyQuestionAttachmentDbs;
    }

}
