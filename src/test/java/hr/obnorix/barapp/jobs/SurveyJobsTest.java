package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.Phone;
import host.PhoneApps;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.MediaAttachmentsActivity;
import hr.obnorix.barapp.activities.SignListActivity;
import hr.obnorix.barapp.activities.SurveyActivity;
import hr.obnorix.barapp.activities.SurveyListActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyJobsTest extends JobTestBase {

    /** Job 36: a survey is fetched, answered (choice, number, voice), signed, and found complete when opened again. */
    @Test
    public void fillSurvey() {
        PhoneApps.install(phone.app());
        openSurveyList();
        openSurvey("Obilazak prodajnog mjesta");
        tap(phone.findByText("DA"));
        type(row(2).findViewById(R.id.survey_question_rv_custom_answer_text_input_edit_text), "12");
        tap(shown(row(4), com.google.android.material.R.id.text_input_end_icon));
        speak("polica", "puna");
        tap(row(5).findViewById(R.id.survey_question_rv_signature_image_view));
        SignListActivity sign = (SignListActivity) phone.top();
        stroke(sign.findViewById(R.id.signatureView));
        tap(sign.findViewById(R.id.saveAllSignature));
        assertTrue(phone.waitIdle(10_000));

        back();
        openSurvey("Obilazak prodajnog mjesta");
        assertTrue(((RadioButton) shownText(row(1), "DA")).isChecked());
        assertEquals("12.0", text(row(2).findViewById(R.id.survey_question_rv_custom_answer_text_input_edit_text)));
        assertEquals("polica puna", text(row(4).findViewById(R.id.survey_question_rv_custom_answer_text_input_edit_text)));
        phone.takeMessages();
        menu(R.id.actionFindQuestionSurvey);
        assertMessage(main.getString(R.string.info_survey_all_questions_answered));
    }

    /** Job 37: a photo, a video and two gallery pictures are attached to a question; two of them are deleted again. */
    @Test
    public void mediaAttachments() {
        MediaAttachmentsActivity media = openMediaAttachments();
        add(media, R.id.addImageAttachmentFab, MediaStore.ACTION_IMAGE_CAPTURE).record(jpeg(1600, 1200));
        add(media, R.id.addVideoAttachmentFab, MediaStore.ACTION_VIDEO_CAPTURE).record(new byte[40_000]);
        add(media, R.id.addFromGalleryAttachmentFab, Intent.ACTION_PICK).pick(galleryPicture(800, 600), galleryPicture(600, 800));
        RecyclerView grid = media.findViewById(R.id.mediaAttachmentsRecyclerView);
        assertEquals(4, grid.getAdapter().getItemCount());

        longPress(grid.getChildAt(0));
        touch(grid.getChildAt(1));
        tap(media.findViewById(R.id.mediaAttachmentDeleteSelectedButton));
        assertTrue(phone.waitIdle(10_000));
        assertEquals(2, grid.getAdapter().getItemCount());
        back();
        assertEquals("2", text(row(1).findViewById(R.id.survey_question_rv_media_count_text_view)));
    }

    /** Job 37 rule: a clip that would take the survey's attachments over their total size is refused. */
    @Test
    public void attachmentOverSurveyLimitIsRefused() {
        System.out.println("DIRS " + phone.app().getExternalFilesDir(null) + " | " + java.util.Arrays.toString(phone.app().getExternalFilesDirs(null)) + " | " + phone.app().getExternalFilesDir("Pictures") + " | " + java.util.Arrays.toString(androidx.core.content.ContextCompat.getExternalFilesDirs(phone.app(), null)));
        MediaAttachmentsActivity media = openMediaAttachments();
        add(media, R.id.addVideoAttachmentFab, MediaStore.ACTION_VIDEO_CAPTURE).record(new byte[2_000_000]);
        assertMessage(main.getString(R.string.warning_media_attachments_limit_reached));
        assertEquals(0, ((RecyclerView) media.findViewById(R.id.mediaAttachmentsRecyclerView)).getAdapter().getItemCount());
    }

    private MediaAttachmentsActivity openMediaAttachments() {
        PhoneApps.install(phone.app());
        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSurveyList();
        openSurvey("Fotografije police");
        tap(row(1).findViewById(R.id.survey_question_rv_media_image_view));
        assertTrue(phone.waitIdle(10_000));
        MediaAttachmentsActivity media = (MediaAttachmentsActivity) phone.top();
        tap(media.findViewById(R.id.mediaAttachmentAnimatedFab));
        return media;
    }

    /** Taps one of the add buttons; the phone's camera or gallery opens. */
    private PhoneApps.Request add(Activity screen, int button, String action) {
        View b = screen.findViewById(button);
        assertTrue(b.isShown() && b.isEnabled());
        phone.guard(b::performClick);
        PhoneApps.Request request = PhoneApps.await(phone, action, 10_000);
        return request;
    }

    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 180, 120));
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 4f, height / 4f, width / 2f, height / 2f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A picture in the phone's gallery. */
    private Uri galleryPicture(int width, int height) {
        try {
            File f = File.createTempFile("gallery", ".jpg");
            f.deleteOnExit();
            Files.write(f.toPath(), jpeg(width, height));
            return Uri.fromFile(f);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void touch(View v) {
        long t = SystemClock.uptimeMillis();
        phone.guard(() -> {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        });
        phone.settle();
    }

    private void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        phone.guard(() -> v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        phone.advance(1000);
        phone.guard(() -> v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0)));
        phone.settle();
    }

    private void openSurveyList() {
        syncUsersAndLogin("marko", "marko123");
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(60_000));
        tap(phone.findByText("Ankete"));
        assertTrue(phone.waitIdle(60_000));
        assertEquals(SurveyListActivity.class, phone.top().getClass());
    }

    private void openSurvey(String name) {
        tap(phone.findByText(name));
        assertTrue(phone.waitIdle(30_000));
        assertEquals(SurveyActivity.class, phone.top().getClass());
    }

    /** The recognizer hears the words (the phone's speech recognition service, Robolectric's shadow). */
    private void speak(String... words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        phone.guard(() -> shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results));
        assertTrue(phone.waitIdle(10_000));
    }

    private static String text(View v) {
        return String.valueOf(((TextView) v).getText());
    }

    private static View shownText(View root, String text) {
        View[] hit = {null};
        Phone.visit(root, v -> {
            if (hit[0] == null && v instanceof TextView && text.equals(text(v))) {
                hit[0] = v;
            }
        });
        return hit[0];
    }

    /** The shown view with that id inside root. */
    private static View shown(View root, int id) {
        View[] hit = {null};
        Phone.visit(root, v -> {
            if (hit[0] == null && v.getId() == id) {
                hit[0] = v;
            }
        });
        return hit[0];
    }

    /** The survey screen's row at that position, scrolled into view. */
    private View row(int position) {
        RecyclerView rv = phone.top().findViewById(R.id.surveyRecyclerView);
        phone.guard(() -> rv.scrollToPosition(position));
        phone.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger stroke across the middle of a signature pad. */
    private void stroke(View pad) {
        float y = pad.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        phone.guard(() -> {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, pad.getWidth() / 2f, y, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, pad.getWidth() - 10, y, 0));
        });
        phone.settle();
    }
}
