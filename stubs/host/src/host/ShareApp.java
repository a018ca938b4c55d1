/*
 * HOST STAND-IN: the phone's e-mail app, the app a person picks in the phone's share chooser. On a
 * phone it takes what another app shares (ACTION_SEND, ACTION_SEND_MULTIPLE, ACTION_SENDTO with a
 * mailto: address) into a new message; here it is an entry in the phone's package manager with
 * those intent filters, and what it receives is written out as the message it would compose:
 * recipients, subject, text, and each attachment's name and size, read through the URI it was
 * given as a mail app reads it (content:// through the sharing app's provider, file:// directly).
 */
package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowPackageManager;

public final class ShareApp {

    public static final String PACKAGE = "com.example.mail";
    static final ComponentName COMPOSE = new ComponentName(PACKAGE, PACKAGE + ".Compose");

    private ShareApp() {
    }

    static void install(ShadowPackageManager pm) {
        pm.addActivityIfNotPresent(COMPOSE).nonLocalizedLabel = "E-mail";
        try {
            IntentFilter send = new IntentFilter();
            send.addAction(Intent.ACTION_SEND);
            send.addAction(Intent.ACTION_SEND_MULTIPLE);
            send.addCategory(Intent.CATEGORY_DEFAULT);
            send.addDataType("*/*");
            pm.addIntentFilterForActivity(COMPOSE, send);
            IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
            sendTo.addCategory(Intent.CATEGORY_DEFAULT);
            sendTo.addDataScheme("mailto");
            pm.addIntentFilterForActivity(COMPOSE, sendTo);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The e-mail app opens a new message with what was shared; returns that message as text. */
    static String receive(Application app, Intent intent) {
        StringBuilder b = new StringBuilder("e-mail app: new message (" + intent.getAction() + ")");
        String to = intent.getData() != null && "mailto".equals(intent.getData().getScheme())
                ? intent.getData().getSchemeSpecificPart() : "";
        b.append("\n  to: ").append(join(to, intent.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        String[] cc = intent.getStringArrayExtra(Intent.EXTRA_CC);
        if (cc != null) {
            b.append("\n  cc: ").append(join("", cc));
        }
        b.append("\n  subject: ").append(intent.getStringExtra(Intent.EXTRA_SUBJECT));
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        b.append("\n  text: ").append(text == null ? "" : text.toString().replace("\n", "\n        "));
        List<Uri> streams = new ArrayList<>();
        Object s = intent.getExtras() == null ? null : intent.getExtras().get(Intent.EXTRA_STREAM);
        if (s instanceof Uri) {
            streams.add((Uri) s);
        } else if (s instanceof List) {
            for (Object o : (List<?>) s) {
                streams.add((Uri) o);
            }
        }
        for (Uri u : streams) {
            b.append("\n  attachment: ").append(attachment(app, u));
        }
        return b.toString();
    }

    private static String join(String first, String[] more) {
        List<String> all = new ArrayList<>();
        if (!first.isEmpty()) {
            all.add(first);
        }
        if (more != null) {
            all.addAll(Arrays.asList(more));
        }
        return String.join(", ", all);
    }

    private static String attachment(Application app, Uri u) {
        try {
            if ("file".equals(u.getScheme())) {
                File f = new File(u.getPath());
                if (!f.isFile()) {
                    return u + " (not found)";
                }
                return f.getName() + " (" + f.length() + " bytes)";
            }
            String name = u.getLastPathSegment();
            try (Cursor c = app.getContentResolver().query(u, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            }
            long size = 0;
            try (InputStream in = app.getContentResolver().openInputStream(u)) {
                size = in.transferTo(OutputStream.nullOutputStream());
            }
            return name + " (" + size + " bytes)";
        } catch (Exception e) {
            return u + " (unreadable: " + e + ")";
        }
    }
}
