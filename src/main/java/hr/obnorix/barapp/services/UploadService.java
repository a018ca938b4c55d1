/*
 * Started service that reads list, action and document ids plus two flags from its intent. It
 * wires an UploadRepo with the Room database, four repositories, a RestRepo and an app version
 * string, then starts the upload. stopSelf is passed as the completion callback, so the service
 * ends only when the repo calls it.
 */
package hr.obnorix.barapp.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.upload.UploadRepo;
import hr.obnorix.barapp.model.database.BarAppRoomDatabase;
import hr.obnorix.barapp.model.database.repositories.CommissioningRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsItemsRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.database.repositories.TransportItemRepo;

public class UploadService extends Service {

    public static final String LIST_ID = "LIST ID";
    public static final String DOCUMENT_ID = "DOCUMENT ID";
    public static final String ACTION_ID = "ACTION ID";
    public static final String DELETE_DOCUMENT_WITH_LIST = "delete document with list";
    public static final String IS_DOCUMENTS_LIST = "is documents list";
    private static final String TAG = UploadService.class.getName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Missing ids default to -1 and missing flags to false, and the repo receives these
            // defaults unchanged.
            int listToUpload = intent.getIntExtra(LIST_ID, -1);
            // Read as int and autoboxed to Integer, so these values are never null here.
            Integer actionId = intent.getIntExtra(ACTION_ID, -1);
            Integer documentId = intent.getIntExtra(DOCUMENT_ID, -1);
            boolean deleteDocumentWithList = intent.getBooleanExtra(DELETE_DOCUMENT_WITH_LIST, false);
            boolean isDocumentsList = intent.getBooleanExtra(IS_DOCUMENTS_LIST, false);

            // The database is obtained with the application context, which outlives this service.
            BarAppRoomDatabase db = BarAppRoomDatabase.getDatabase(getApplicationContext());
            ScanListsRepo scanListsRepo = new ScanListsRepo(getApplicationContext());
            ScanListsItemsRepo scanListsItemsRepo = new ScanListsItemsRepo(getApplicationContext());
            CommissioningRepo commissioningRepo = new CommissioningRepo(getApplicationContext());
            TransportItemRepo transportItemRepo = new TransportItemRepo(getApplicationContext());
            RestRepo restRepo = new RestRepo();


            // Fallback used when the package lookup throws, so the repo always gets a non-null
            // version string.
            String app_version = "not_found";
            try {
                PackageInfo appInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                // Combines code and name: for example, versionCode 42 and versionName 1.3 give
                // 42("1.3").
                app_version = appInfo.versionCode + "(\"" + appInfo.versionName + "\")";
            } catch (PackageManager.NameNotFoundException e) {
            }

            UploadRepo uploadRepo = new UploadRepo(db, restRepo, scanListsRepo, scanListsItemsRepo, commissioningRepo, transportItemRepo, app_version);

            // stopSelf is handed over rather than called here, so the service keeps running until
            // the repo reports completion.
            uploadRepo.startUpload(listToUpload, actionId, documentId, deleteDocumentWithList, isDocumentsList, this::stopSelf);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "destroyed");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
