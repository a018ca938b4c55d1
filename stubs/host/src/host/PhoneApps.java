/*
 * HOST STAND-IN: the phone's other apps that BarApp hands work to and waits on: the camera app
 * (photo and video capture), the gallery (picture picker), the speech recognition app, the phone's
 * share chooser with the e-mail app (host.ShareApp) and Google's sign-in screen (GoogleServices).
 * On a phone these are separate apps with their own screens; here they are entries in the phone's
 * package manager, installed by host.Phone, and their screen in front is answered the way the
 * person using it would (a test, or the driver's camera/gallery/say/account/choose commands): the
 * camera writes the picture or clip it "took" to the file the app named, the gallery hands back
 * the pictures picked, the chooser hands the shared intent to the app picked. What the recognizer
 * hears is told through Robolectric's ShadowSpeechRecognizer, as one result; it listens only while
 * the app holds RECORD_AUDIO. The gallery also views a picture or
 * a clip another app opens (ACTION_VIEW of an image or a video, a content or file Uri with its
 * type): its viewer reads the file and is described as a person sees it. A clip the camera records
 * is told to the phone's media retriever (hostshadows.ShadowClipRetriever), which then gives its
 * frame, as a real one decodes it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import hostshadows.ShadowClipRetriever;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

public final class PhoneApps {

    /** The gallery's viewer of pictures and clips. */
    static final ComponentName VIEWER = new ComponentName("com.example.gallery", "com.example.gallery.View");

    private PhoneApps() {
    }

    /** Installs a camera (with its hardware), a gallery (with its viewer), a speech recognition app, the e-mail app and Google's side. */
    static void install(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        pm.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), activity("com.example.camera", "Photo"));
        pm.addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), activity("com.example.camera", "Video"));
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                activity("com.example.gallery", "Pick"));
        pm.addActivityIfNotPresent(VIEWER).nonLocalizedLabel = "Gallery";
        try {
            IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
            view.addCategory(Intent.CATEGORY_DEFAULT);
            view.addDataType("image/*");
            view.addDataType("video/*");
            pm.addIntentFilterForActivity(VIEWER, view);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        pm.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), activity("com.example.speech", "Recognize"));
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.speech";
        service.serviceInfo.name = "com.example.speech.Recognizer";
        pm.addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
        ShareApp.install(pm);
        GoogleServices.install(app);
    }

    private static ResolveInfo activity(String pkg, String name) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + "." + name;
        return ri;
    }

    /** A screen of another app that BarApp opened and waits on for a result. */
    public static final class Request {
        public final Intent intent;
        private final Activity requester;
        private final Phone phone;
        private final int requestCode;

        Request(Phone phone, Activity requester, Intent intent, int requestCode) {
            this.phone = phone;
            this.requester = requester;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        /** The other app closes with this result, which goes back to the screen that asked; the phone then runs until quiet. */
        public void answer(int resultCode, Intent data) {
            if (phone.appScreen == this) {
                phone.appScreen = null;
            }
            if (requester != null && requestCode >= 0) {
                phone.guard(() -> shadowOf(requester).receiveResult(intent, resultCode, data));
            }
            phone.waitIdle(30_000);
        }

        /** The camera app: what it recorded goes to the app's EXTRA_OUTPUT, then it closes with OK. */
        public void record(byte[] content) {
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
                ShadowClipRetriever.recorded(content, frame());
            }
            phone.guard(() -> {
                try (OutputStream os = phone.app().getContentResolver().openOutputStream(out)) {
                    os.write(content);
                }
            });
            answer(Activity.RESULT_OK, new Intent());
        }

        /**
         * The phone's chooser: the person picks its n-th app (1-based), which gets the shared intent.
         * Returns what that app shows: the e-mail app's message or the gallery viewer's file, else null.
         */
        public String choose(int n) {
            List<ResolveInfo> targets = targets(this);
            ComponentName picked = new ComponentName(targets.get(n - 1).activityInfo.packageName, targets.get(n - 1).activityInfo.name);
            Intent target = new Intent(intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT)).setComponent(picked);
            answer(Activity.RESULT_OK, null);
            // The chooser tells the app which app was picked, when the app asked to know.
            for (String extra : new String[]{Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, "android.intent.extra.CHOOSER_RESULT_INTENT_SENDER"}) {
                IntentSender sender = intent.getParcelableExtra(extra);
                if (sender != null) {
                    phone.guard(() -> sender.sendIntent(phone.app(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, picked), null, null));
                    break;
                }
            }
            phone.settle();
            if (VIEWER.equals(picked)) {
                phone.appScreen = new Request(phone, phone.top(), target, -1);
                return describe(phone.appScreen);
            }
            return ShareApp.PACKAGE.equals(picked.getPackageName()) ? ShareApp.receive(phone.app(), target) : null;
        }

        /** The gallery: the person picks these pictures (several, as a ClipData) and confirms. */
        public void pick(Uri... pictures) {
            Intent data = new Intent();
            ClipData clip = ClipData.newRawUri("pictures", pictures[0]);
            for (int i = 1; i < pictures.length; i++) {
                clip.addItem(new ClipData.Item(pictures[i]));
            }
            data.setClipData(clip);
            answer(Activity.RESULT_OK, data);
        }
    }

    /**
     * Waits until the app on top opens another app's screen with this action (the app's own
     * background work may come first), and takes that request before the phone would look for the
     * screen among BarApp's own. Only the main looper runs meanwhile.
     */
    public static Request await(Phone phone, String action, long timeoutMs) {
        return await(phone, i -> action.equals(i.getAction()), action, timeoutMs);
    }

    /** As above, for the screen whose request matches; what names it in the failure. */
    public static Request await(Phone phone, Predicate<Intent> screen, String what, long timeoutMs) {
        Activity requester = phone.top();
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.shadowMainLooper().idle();
            ShadowActivity.IntentForResult next = shadowOf(phone.app()).peekNextStartedActivityForResult();
            if (next != null && screen.test(next.intent)) {
                shadowOf(phone.app()).getNextStartedActivityForResult();
                return new Request(phone, requester, next.intent, next.requestCode);
            }
            Request open = phone.appScreen;
            if (open != null && screen.test(open.intent)) {
                phone.appScreen = null;
                return open;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no app screen opened for " + what
                        + (next == null ? "" : "; opened instead: " + Phone.describe(next.intent)));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
    // ------------------------------------------------------------------ the phone's side

    /** The other app's screen this intent opens (camera, gallery, chooser, Google sign-in), or null if it is none of them. */
    static Request screenOf(Phone phone, Intent intent, int requestCode) {
        boolean other = Intent.ACTION_CHOOSER.equals(intent.getAction()) || (intent.getComponent() != null
                && GoogleServices.SIGN_IN_SCREEN.equals(intent.getComponent().getClassName()));
        if (!other && intent.getComponent() == null) {
            ResolveInfo ri = phone.app().getPackageManager().resolveActivity(intent, 0);
            other = ri != null && ri.activityInfo != null && !phone.app().getPackageName().equals(ri.activityInfo.packageName);
        }
        return other ? new Request(phone, phone.top(), intent, requestCode) : null;
    }

    /** The gallery's viewer takes this intent: a picture or a clip to view. */
    private static boolean viewing(Request r) {
        String type = String.valueOf(r.intent.getType());
        return Intent.ACTION_VIEW.equals(r.intent.getAction()) && r.intent.getData() != null
                && (type.startsWith("image/") || type.startsWith("video/"));
    }

    /** The viewer reads what it was given: the file's name, type and size, a picture's width and height. */
    private static String viewed(Request r) {
        Uri u = r.intent.getData();
        ContentResolver cr = r.phone.app().getContentResolver();
        String name = u.getLastPathSegment();
        String type = r.intent.getType();
        try (InputStream in = cr.openInputStream(u)) {
            byte[] content = in.readAllBytes();
            if ("content".equals(u.getScheme())) {
                try (Cursor c = cr.query(u, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    name = c != null && c.moveToFirst() ? c.getString(0) : name;
                }
                type = cr.getType(u) != null ? cr.getType(u) : type;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(content, 0, content.length, bounds);
            return name + " (" + type + ", " + content.length + " bytes"
                    + (type.startsWith("image/") && bounds.outWidth > 0 ? ", " + bounds.outWidth + " x " + bounds.outHeight + " pixels" : "") + ")";
        } catch (Exception e) {
            return u + " (unreadable: " + e + ")";
        }
    }

    /** What a person sees of the other app's screen, and the driver commands that answer it. */
    static String describe(Request r) {
        String a = String.valueOf(r.intent.getAction());
        if (a.equals(Intent.ACTION_CHOOSER)) {
            StringBuilder b = new StringBuilder("the phone's chooser \"" + r.intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\":");
            List<ResolveInfo> targets = targets(r);
            for (int i = 0; i < targets.size(); i++) {
                b.append("\n  ").append(i + 1).append(' ').append(targets.get(i).loadLabel(r.phone.app().getPackageManager()))
                        .append(" (choose ").append(i + 1).append(')');
            }
            return b.append(targets.isEmpty() ? "\n  no apps can perform this action (back)" : "").toString();
        }
        if (a.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            return "the camera app, taking a photo (camera [picture file] takes it; back cancels)";
        }
        if (a.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            return "the camera app, recording a clip (camera <clip file> records it; back cancels)";
        }
        if (a.equals(Intent.ACTION_PICK)) {
            return "the gallery (gallery <picture file> [more files] picks them; back cancels)";
        }
        if (r.intent.getComponent() != null && GoogleServices.SIGN_IN_SCREEN.equals(r.intent.getComponent().getClassName())) {
            return "Google sign-in, choose an account (account <e-mail>; back cancels)";
        }
        if (viewing(r)) {
            return "the gallery's viewer: " + viewed(r) + " (back closes it)";
        }
        return "another app: " + Phone.describe(r.intent) + " (back closes it)";
    }

    private static List<ResolveInfo> targets(Request chooser) {
        Intent target = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return target == null ? new ArrayList<>()
                : chooser.phone.app().getPackageManager().queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY);
    }

    private static Intent heard;

    /** The app's speech recognizer is listening and has not heard anything yet. */
    static boolean listening() {
        SpeechRecognizer sr = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Intent listening = sr == null || shadowOf(sr).isDestroyed() ? null : shadowOf(sr).getLastRecognizerIntent();
        return listening != null && listening != heard;
    }

    /**
     * The recognizer the app started without holding RECORD_AUDIO does not listen: it ends at once
     * with ERROR_INSUFFICIENT_PERMISSIONS, as on a phone. Returns true if it did.
     */
    static boolean refuseWithoutMicrophone(Application app) {
        if (!listening() || app.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        SpeechRecognizer sr = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        heard = shadowOf(sr).getLastRecognizerIntent();
        shadowOf(sr).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS);
        return true;
    }

    /** The person speaks to the listening recognizer, which gives what was said as its one result. Returns what to tell the person, or null. */
    public static String say(Phone phone, String words) {
        SpeechRecognizer sr = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (!listening()) {
            return "no speech recognizer is listening (tap the app's microphone first)";
        }
        heard = shadowOf(sr).getLastRecognizerIntent();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        phone.guard(() -> shadowOf(sr).triggerOnResults(results));
        phone.settle();
        return null;
    }

    /** The driver's answers to the other apps: camera, gallery, say, account, choose. Returns what to tell the person, or null. */
    static String command(Phone phone, String cmd, String arg) {
        Request r = phone.appScreen;
        String action = r == null ? "" : String.valueOf(r.intent.getAction());
        switch (cmd) {
            case "say":
                return say(phone, arg);
            case "camera":
                if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                    r.record(arg.isEmpty() ? photo() : read(arg));
                } else if (action.equals(MediaStore.ACTION_VIDEO_CAPTURE) && !arg.isEmpty()) {
                    r.record(read(arg));
                } else {
                    return action.equals(MediaStore.ACTION_VIDEO_CAPTURE) ? "the camera records a clip from a file: camera <file>"
                            : "the camera app is not open";
                }
                return null;
            case "gallery": {
                if (!action.equals(Intent.ACTION_PICK) || arg.isEmpty()) {
                    return r == null || !action.equals(Intent.ACTION_PICK) ? "the gallery is not open" : "pick what? gallery <picture file> ...";
                }
                List<Uri> pictures = new ArrayList<>();
                for (String f : arg.split("\\s+")) {
                    File file = new File(f).getAbsoluteFile();
                    if (!file.isFile()) {
                        return "no picture " + f;
                    }
                    pictures.add(Uri.fromFile(file));
                }
                r.pick(pictures.toArray(new Uri[0]));
                return null;
            }
            case "account":
                if (r == null || r.intent.getComponent() == null || !GoogleServices.SIGN_IN_SCREEN.equals(r.intent.getComponent().getClassName())) {
                    return "Google sign-in is not open";
                }
                if (!arg.contains("@")) {
                    return "which account? account <e-mail>";
                }
                r.answer(Activity.RESULT_OK, GoogleServices.signInResult(arg));
                return null;
            case "choose": {
                if (!action.equals(Intent.ACTION_CHOOSER)) {
                    return "no chooser is open";
                }
                List<ResolveInfo> targets = targets(r);
                int n = arg.matches("\\d+") ? Integer.parseInt(arg) : 0;
                for (int i = 0; i < targets.size() && n == 0; i++) {
                    n = arg.equals(String.valueOf(targets.get(i).loadLabel(phone.app().getPackageManager()))) ? i + 1 : 0;
                }
                if (n < 1 || n > targets.size()) {
                    return "the chooser has no app " + arg;
                }
                return r.choose(n);
            }
            default:
                return null;
        }
    }

    private static byte[] read(String file) {
        try {
            return Files.readAllBytes(Paths.get(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The frame the camera's clip shows: smaller than a thumbnail, so a thumbnail takes it unscaled. */
    private static Bitmap frame() {
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.rgb(90, 130, 100));
        return b;
    }

    /** A picture as the camera takes it when no file is given. */
    private static byte[] photo() {
        Bitmap b = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.rgb(150, 170, 190));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
