/*
 * HOST STAND-IN: the phone's download manager and its downloads and package-installer screens.
 * Robolectric's DownloadManager only records what the app enqueues; on a phone the system's
 * download service fetches it, which takes a while. Here the phone does that once the app's work
 * of the moment has settled and the screens in front have changed (see Phone.waitIdle): it
 * requests the URL with the request's headers, writes the body to the request's destination
 * (public Downloads), sets the download's status (successful, or failed on an HTTP error or a
 * refused request) and sends ACTION_DOWNLOAD_COMPLETE with the download's id to the app. The
 * downloads screen (DownloadManager.ACTION_VIEW_DOWNLOADS) and the package installer
 * (Intent.ACTION_INSTALL_PACKAGE) are other apps' screens: the phone tells what they show (the
 * downloads, or the package handed over) as a message.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowDownloadManager;

final class PhoneDownloads {

    private final Application app;
    private final Consumer<String> message;
    /** What each download came to, by id: the file and its size, or why it failed. */
    private final Map<Long, String> done = new LinkedHashMap<>();
    private long next; // the ids enqueue hands out, from 0

    PhoneDownloads(Application app, Consumer<String> message) {
        this.app = app;
        this.message = message;
    }

    /** Performs the downloads enqueued since the last call. Returns true if any was. */
    boolean run() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        boolean any = false;
        DownloadManager.Request r;
        while ((r = request(dm, next)) != null) {
            perform(next++, shadowOf(r));
            any = true;
        }
        return any;
    }

    private static DownloadManager.Request request(ShadowDownloadManager dm, long id) {
        synchronized (ShadowDownloadManager.class) { // the app enqueues from its own threads
            return dm.getRequest(id);
        }
    }

    private void perform(long id, ShadowDownloadManager.ShadowRequest r) {
        File file = new File(r.getDestination().getPath());
        String outcome;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
            c.setConnectTimeout(30_000);
            c.setReadTimeout(30_000);
            for (Pair<String, String> h : r.getRequestHeaders()) {
                c.setRequestProperty(h.first, h.second);
            }
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                in.transferTo(out);
            }
            r.setTotalSize(file.length());
            r.setBytesSoFar(file.length());
            r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            outcome = file.getName() + ", " + file.length() + " bytes";
        } catch (Exception e) {
            file.delete();
            r.setStatus(DownloadManager.STATUS_FAILED);
            outcome = file.getName() + ", failed (" + String.valueOf(e.getMessage()).split(":")[0] + ")";
        }
        done.put(id, outcome);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    /** Opens the downloads screen or the package installer if the intent asks for one. */
    boolean open(Intent intent) {
        if (DownloadManager.ACTION_VIEW_DOWNLOADS.equals(intent.getAction())) {
            List<String> newestFirst = new ArrayList<>(done.values());
            Collections.reverse(newestFirst);
            message.accept("phone: downloads screen: " + (done.isEmpty() ? "no downloads" : String.join("; ", newestFirst)));
            return true;
        }
        if (Intent.ACTION_INSTALL_PACKAGE.equals(intent.getAction())) {
            String what;
            try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
                what = intent.getData().getLastPathSegment() + ", " + in.readAllBytes().length + " bytes";
            } catch (Exception e) {
                what = intent.getData() + ": there was a problem reading the package (" + e.getMessage() + ")";
            }
            message.accept("phone: package installer: " + what);
            return true;
        }
        return false;
    }
}
