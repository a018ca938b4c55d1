/*
 * HOST STAND-IN: the phone's other apps that BarApp hands work to and waits on: the camera app
 * (photo and video capture), the gallery (picture picker) and the speech recognition app. On a
 * phone these are separate apps with their own screens; here they are entries in the phone's
 * package manager, and a test answers their screen the way the person using it would: the camera
 * writes the picture or clip it "took" to the file the app named, the gallery hands back the
 * pictures picked. What the recognizer hears is told through Robolectric's ShadowSpeechRecognizer.
 * The Google account chooser is answered the same way (see GoogleServices).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;

import java.io.OutputStream;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

public final class PhoneApps {

    private PhoneApps() {
    }

    /** Installs a camera (with its hardware), a gallery and a speech recognition app on the phone. */
    public static void install(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        pm.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), activity("com.example.camera", "Photo"));
        pm.addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), activity("com.example.camera", "Video"));
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                activity("com.example.gallery", "Pick"));
        pm.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), activity("com.example.speech", "Recognize"));
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.speech";
        service.serviceInfo.name = "com.example.speech.Recognizer";
        pm.addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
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

        Request(Phone phone, Activity requester, Intent intent) {
            this.phone = phone;
            this.requester = requester;
            this.intent = intent;
        }

        /** The other app closes with this result, which goes back to the screen that asked; the phone then runs until quiet. */
        public void answer(int resultCode, Intent data) {
            phone.guard(() -> shadowOf(requester).receiveResult(intent, resultCode, data));
            phone.waitIdle(30_000);
        }

        /** The camera app: what it recorded goes to the app's EXTRA_OUTPUT, then it closes with OK. */
        public void record(byte[] content) {
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            phone.guard(() -> {
                try (OutputStream os = phone.app().getContentResolver().openOutputStream(out)) {
                    os.write(content);
                }
            });
            answer(Activity.RESULT_OK, new Intent());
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
                return new Request(phone, requester, next.intent);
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
}
