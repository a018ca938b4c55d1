/*
 * Started service that takes a survey id from its intent and hands it to an UploadSurveyRepo. That
 * repo is assembled from the survey and attachment repositories, a MediaStorageRepo, a
 * GoogleDriveRepo, a RestRepo and the app version string. The repo receives stopSelf as the
 * callback that ends the service.
 */
package hr.obnorix.barapp.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.media.GoogleDriveRepo;
import hr.obnorix.barapp.infrastructure.media.MediaStorageRepo;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.upload.UploadSurveyRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyQuestionAttachmentRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyRepo;

public class UploadSurveyService extends Service {

    public static final String SURVEY_ID = "SURVEY ID";
    private static final String TAG = UploadSurveyService.class.getName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        onHandleIntent(intent);
        // Not sticky, so the system does not redeliver an upload whose process was killed.
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // An absent id arrives as -1 and is passed to the repo without a check.
            int surveyId = intent.getIntExtra(SURVEY_ID, -1);

            SurveyRepo surveyRepo = new SurveyRepo(getApplicationContext());
            RestRepo restRepo = new RestRepo();
            SurveyQuestionAttachmentRepo surveyQuestionAttachmentRepo = new SurveyQuestionAttachmentRepo(getApplicationContext());
            MediaStorageRepo mediaStorageRepo = new MediaStorageRepo(getApplicationContext());
            GoogleDriveRepo googleDriveRepo = new GoogleDriveRepo();


            // Same version stamp as UploadService: versionCode, then the quoted versionName, for
            // example 7("2.0"), or not_found if the lookup throws NameNotFoundException.
            String app_version = "not_found";
            try {
                PackageInfo appInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                app_version = appInfo.versionCode + "(\"" + appInfo.versionName + "\")";
            } catch (PackageManager.NameNotFoundException e) {
            }

            UploadSurveyRepo uploadSurveyRepo = new UploadSurveyRepo(restRepo, surveyRepo, surveyQuestionAttachmentRepo, mediaStorageRepo, googleDriveRepo, app_version);

            uploadSurveyRepo.startUpload(surveyId, this::stopSelf);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "destroyed");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so binding clients get no interface.
        return null;
    }
}
