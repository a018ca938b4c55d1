/*
 * Downloads an APK through the system DownloadManager and reports the result on RxEventBus.
 * startDownloadApk normalises its inputs, sends a log message to the server on one executor, and
 * runs the download on another. downloadApk turns the enqueue plus the matching completion
 * broadcast into a Single<File>. On success the result is posted as a File above API 28, or as a
 * content or file Uri otherwise. On failure the throwable is posted. In both cases the
 * subscription is disposed and then runOnEnd runs.
 */
package hr.obnorix.barapp.infrastructure.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import hr.obnorix.barapp.infrastructure.printing.PrintRepo;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkCompletedWithApiHigherThenPieEvent;
import hr.obnorix.barapp.model.events.download.DownloadApkOnErrorEvent;
import hr.obnorix.barapp.model.interfaces.IfcDownloadApkRepo;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DownloadApkRepo implements IfcDownloadApkRepo {

    /**
     * Used to register the completion receiver, to reach DownloadManager and to build FileProvider
     * Uris.
     */
    private final Context context;
    private static final String TAG = PrintRepo.class.getName();
    /**
     * Action name sent with each server log entry from this class.
     */
    private static final String UPDATE_APK = "AZURIRANJE_APK";

    private final Scheduler downloadScheduler;
    private final Scheduler httpAndSqlScheduler;

    /**
     * Kept so the callbacks can dispose their own subscriptions; each new call overwrites them.
     */
    private Disposable downloadApkDisposable;
    private Disposable serverLogDisposable;

    public DownloadApkRepo(Context context) {
        this.context = context;

        downloadScheduler = Schedulers.from(SingleTaskExecutor.getForDownloadApkExecutorService());
        httpAndSqlScheduler = Schedulers.from(SingleTaskExecutor.getForHttpAndSqlExecutorService());
    }

    @Override
    public void startDownloadApk(String username, String password, String path, String apkFilename, int osVersionCode, String appVersion, Runnable runOnEnd) {
        // Null arguments become empty strings, so later concatenation never produces the text
        // "null".
        String fUsername = username != null ? username.trim() : "";
        String fPassword = password != null ? password.trim() : "";
        String fUrl = path != null ? path.trim() : "";
        String fApkFilename = apkFilename != null ? apkFilename.trim() : "";

        // The log call runs on its own executor; a failure there is only logged and does not stop
        // the download.
        serverLog(appVersion, fUrl, fApkFilename);

        // The emission comes from the broadcast receiver, and observeOn moves the result handling
        // onto the download executor. subscribeOn runs the setup and enqueue there too.
        downloadApkDisposable = downloadApk(fUsername, fPassword, fUrl, fApkFilename, osVersionCode)
                .observeOn(downloadScheduler)
                .subscribeOn(downloadScheduler)
                .subscribe(file -> {
                    if (osVersionCode > 28) {
                        RxEventBus.getDefault().post(new DownloadApkCompletedWithApiHigherThenPieEvent(file));
                    } else {
                        Uri downloadUri;
                        if (osVersionCode >= Build.VERSION_CODES.N) {
                            downloadUri = FileProvider.getUriForFile(context,
                                    "hr.obnorix.barapp.provider", file);
                        } else {
                            downloadUri = Uri.fromFile(file);
                        }
                        RxEventBus.getDefault().post(new DownloadApkCompletedEvent(downloadUri));
                    }

                    // Disposed before runOnEnd, so a download that runOnEnd starts doesn't have
                    // its new disposable disposed here.
                    dispose(downloadApkDisposable);

                    // runOnEnd must be non-null; it runs on the download executor on both success
                    // and error.
                    runOnEnd.run();
                }, throwable -> {
                    RxEventBus.getDefault().post(new DownloadApkOnErrorEvent(throwable));

                    dispose(downloadApkDisposable);

                    runOnEnd.run();
                });
    }

    /**
     * Emits the File once the completion broadcast for this request arrives. Emits an error if
     * setup throws, or if the download did not end successfully on API 28 or below.
     */
    private Single<File> downloadApk(String username, String password, String url, String apkFilename, int osVersionCode) {
        return Single.create(emitter -> {
            try {
                final String destination = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + "/";

                // Sent as HTTP Basic credentials; with both values empty the header still carries
                // the encoded ":".
                final String authentication = username + ":" + password;

                final String encodedPath = destination + apkFilename;
                Uri uri = Uri.parse("content://" + encodedPath);
                final File file = new File(encodedPath);

                // A previous copy is removed so the emitted File refers to the new download.
                if (file.exists())
                    file.delete();

                // A one-element array lets the receiver, created before the enqueue, read the id
                // assigned afterwards. It stays -1 until enqueue returns, and the receiver treats
                // -1 as not its own download.
                final long[] downloadId = {-1L};

                BroadcastReceiver onComplete = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())){
                            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                            // Completion broadcasts arrive for every download on the device, so
                            // any other id is ignored.
                            if (id == -1L || id != downloadId[0])
                                return;
                            // Above Pie the phone's downloads screen is opened, which shows a
                            // failed download itself; below it the file is installed, so only a
                            // successful download goes on.
                            boolean successful = true;
                            if (osVersionCode <= 28) {
                                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                successful = false;
                                // A missing row, or any status other than STATUS_SUCCESSFUL,
                                // counts as failure; the cursor is closed in every case.
                                Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(id));
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                            successful = status == DownloadManager.STATUS_SUCCESSFUL;
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            }
                            if (successful)
                                emitter.onSuccess(file);
                            else
                                emitter.onError(new IllegalStateException("APK download failed"));
                        }
                    }
                };

                // Registered before enqueue, so a fast completion can't be missed.
                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                // Runs when the Single emits, fails or is disposed, unregistering the receiver.
                emitter.setCancellable(() -> context.unregisterReceiver(onComplete));

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url + apkFilename));
                request.setMimeType("application/vnd.android.package-archive");
                request.setDestinationUri(uri);

                // Puts the file in the public Downloads folder under apkFilename, the same path
                // that file holds.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFilename);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // NO_WRAP keeps the Base64 text on one line, as a header value needs.
                request.addRequestHeader("Authorization",
                        "Basic " + Base64.encodeToString(authentication.getBytes(), Base64.NO_WRAP));
                request.addRequestHeader("Accept", "application/vnd.android.package-archive");

                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadId[0] = manager.enqueue(request);
            } catch (Exception e) {
                // onError also runs the cancellable, which unregisters the receiver if it was
                // already set.
                emitter.onError(e);
            }
        });
    }

    private void serverLog(String appVersion, String fUrl, String fApkFilename) {
        String msg = "url: " + fUrl + fApkFilename + " (" + getLocalIpAddress() + ")";
        RestRepo restRepo = new RestRepo();

        serverLogDisposable = Completable.fromAction(() -> restRepo.serverLog(appVersion, UPDATE_APK, msg))
                .observeOn(httpAndSqlScheduler)
                .subscribeOn(httpAndSqlScheduler)
                .subscribe(() -> {
                    Log.d(TAG, "Call on serverLog successful..");
                    dispose(serverLogDisposable);
                }, e -> {
                    Log.d(TAG, "Error on calling serverLog for downloadApk action, " + e.toString());
                    dispose(serverLogDisposable);
                });
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. Returns null
     * when none exists or the interfaces can't be read.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                 networkInterfaceEnumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();

                for (Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                     inetAddressEnumeration.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                        return inetAddress.getHostAddress();
                }
            }
        } catch (SocketException e) {
            Log.d(TAG, "Error on getting IP address, " + e);
        }

        return null;
    }

    /**
     * Accepts null, because a callback may run before subscribe has returned and the field has
     * been assigned.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null)
            disposable.dispose();
    }
}
