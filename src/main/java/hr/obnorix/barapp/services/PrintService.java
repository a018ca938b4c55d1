/*
 * Started service that collects list ids, a request string, email and CC addresses and the app
 * version from its intent. It hands them to PrintRepo with its stopSelf callback. Nothing binds to
 * it, and it lives from the start command until the repo calls back.
 */
package hr.obnorix.barapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import hr.obnorix.barapp.infrastructure.printing.PrintRepo;

import java.util.ArrayList;

public class PrintService extends Service {

    public static final String LISTS_IDS = "document id";
    public static final String REQUEST = "request";
    public static final String APP_VERSION = "app version";
    public static final String EMAIL = "email";
    public static final String EMAIL_CC = "email cc";
    private static final String TAG = PrintService.class.getName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Senders must put the ids under this constant as an Integer ArrayList, or this
            // returns null.
            ArrayList<Integer> ids = intent.getIntegerArrayListExtra(LISTS_IDS);
            String appVersion = intent.getStringExtra(APP_VERSION);
            String request = intent.getStringExtra(REQUEST);
            String email = intent.getStringExtra(EMAIL);
            String emailCC = intent.getStringExtra(EMAIL_CC);

            PrintRepo printRepo = new PrintRepo(getApplicationContext());

            // ids, request and the email values may be null when their extras are missing, and
            // they are forwarded as they are.
            printRepo.startPrintService(ids, request, email, emailCC, appVersion, this::stopSelf);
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
