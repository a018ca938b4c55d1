package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import erpstub.ErpServer;
import host.GoogleServices;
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
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 36 to 38: surveys fetched from the ERP (AF "Ankete"), filled in (choices, numbers, voice,
 * signatures), given photos, clips and gallery pictures, and uploaded (photos to the Google Drive
 * of the account the person signs in with) or deleted. The phone's camera, gallery and speech
 * recognizer are host.PhoneApps; Google's side is host.GoogleServices. Native graphics, so that a
 * signature stroke and a photo have pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyJobsTest extends JobTestBase {

    /** Job 36: a survey is fetched, answered (choice, number, voice), signed, and found complete when opened again. */
    @Test
    public void fillSurvey() {
        openSurveyList();
        openSurvey("Obilazak prodajnog mjesta");
        tap(phone.findByText("DA"));
        type(row(2).findViewById(R.id.survey_question_rv_custom_answer_text_input_edit_text), "12");
        speak(shown(row(4), com.google.android.material.R.id.text_input_end_icon), "polica puna");
        assertTrue(phone.waitIdle(10_000));
        tap(row(5).findViewById(R.id.survey_question_rv_signature_image_view));
        assertTrue(phone.waitIdle(10_000));
        SignListActivity sign = (SignListActivity) phone.top();
        assertTrue(phone.draw(sign.findViewById(R.id.signatureView)));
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

    /** Jobs 36 and 38: two typed answers and a drawn signature go up by the survey's row, with no Google sign-in (nothing goes to Drive); the ERP holds them. */
    @Test
    public void surveyWithTypedAnswersAndSignatureUploaded() {
        openSurveyList();
        openSurvey("Obilazak prodajnog mjesta");
        tap(phone.findByText("DA"));
        // The answer fields repeat their id from row to row: the second is the second of them.
        type(phone.findById("survey_question_rv_custom_answer_text_input_edit_text#1"), "7");
        type(phone.findById("survey_question_rv_custom_answer_text_input_edit_text#2"), "Polica puna");
        tap(row(5).findViewById(R.id.survey_question_rv_signature_image_view));
        SignListActivity sign = (SignListActivity) phone.top();
        assertTrue(phone.draw(sign.findViewById(R.id.signatureView)));
        tap(sign.findViewById(R.id.saveAllSignature));
        assertTrue(phone.waitIdle(10_000));
        back();
        upload("Obilazak prodajnog mjesta");
        assertEquals(SurveyListActivity.class, phone.top().getClass());
        assertMessage(main.getString(R.string.info_survey_upload_completed));
        String answers = erpAnswer(1).toString();
        assertTrue(answers, answers.contains("\"odgovor_n\":7.0") && answers.contains("\"odgovor_c\":\"Polica puna\""));
        JsonObject signature = null;
        for (JsonElement g : erpAnswer(1).getAsJsonArray("ankete_grupe")) {
            for (JsonElement q : g.getAsJsonObject().getAsJsonArray("ankete_stavke")) {
                JsonArray a = q.getAsJsonObject().getAsJsonArray("ankete_stavke_prilozi");
                signature = a != null && a.size() > 0 ? a.get(0).getAsJsonObject() : signature;
            }
        }
        assertTrue(hasInk(java.util.HexFormat.of().parseHex(signature.get("attachment").getAsString())));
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
        for (int i = 0; i < 4; i++) {
            assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(i).findViewById(R.id.mediaAttachmentThumbnail)).getDrawable()).getBitmap());
        }

        assertTrue(phone.longTap(grid.getChildAt(0)));
        tap(grid.getChildAt(1));
        tap(media.findViewById(R.id.mediaAttachmentDeleteSelectedButton));
        assertTrue(phone.waitIdle(10_000));
        assertEquals(2, grid.getAdapter().getItemCount());
        back();
        assertEquals("2", text(row(1).findViewById(R.id.survey_question_rv_media_count_text_view)));
    }

    /** Job 37: a tapped photo opens in the phone's picture viewer, which reads it. */
    @Test
    public void attachmentOpensInViewer() {
        MediaAttachmentsActivity media = openMediaAttachments();
        add(media, R.id.addImageAttachmentFab, MediaStore.ACTION_IMAGE_CAPTURE).record(jpeg(1600, 1200));
        tap(((RecyclerView) media.findViewById(R.id.mediaAttachmentsRecyclerView)).getChildAt(0));
        String viewer = PhoneApps.await(phone, Intent.ACTION_CHOOSER, 10_000).choose(1);
        assertTrue(viewer, viewer.matches("the gallery's viewer: .+ \\(image/jpeg, \\d+ bytes, \\d+ x \\d+ pixels\\).*"));
    }

    /** Job 37 rule: a clip that would take the survey's attachments over their total size is refused. */
    @Test
    public void attachmentOverSurveyLimitIsRefused() {
        MediaAttachmentsActivity media = openMediaAttachments();
        add(media, R.id.addVideoAttachmentFab, MediaStore.ACTION_VIDEO_CAPTURE).record(new byte[2_000_000]);
        assertMessage(main.getString(R.string.warning_media_attachments_limit_reached));
        assertEquals(0, ((RecyclerView) media.findViewById(R.id.mediaAttachmentsRecyclerView)).getAdapter().getItemCount());
    }

    /**
     * Job 38: a survey with a photo goes up: the person signs in with a Google account, the photo
     * goes to that account's Drive, shared by link, and the ERP gets the survey with the link.
     */
    @Test
    public void uploadSurveyWithDriveAttachment() {
        photographShelf();
        List<GoogleServices.DriveFile> drive = GoogleServices.drive().files; // kept from test to test
        int before = drive.size();
        uploadSignedIn("Fotografije police");
        assertNull(surveyRow("Fotografije police"));

        assertEquals(before + 1, drive.size());
        GoogleServices.DriveFile photo = drive.get(before);
        assertEquals("marko.terenac@gmail.com", photo.owner);
        assertEquals("image/jpeg", photo.mimeType);
        assertEquals(Arrays.asList("anyone:reader"), photo.permissions);
        assertEquals("https://drive.google.com/uc?export=view&id=" + photo.id, erpPhotoAttachment());

        // Another survey: its details, then deleted, which releases it at the ERP.
        tap(surveyRow("Kontrola skladišta").findViewById(R.id.surveyInfoButton));
        assertTrue(phone.waitIdle(10_000));
        assertEquals("KS-2", text(phone.topWindow().findViewById(R.id.surveyInfoOznaka)));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        tap(surveyRow("Kontrola skladišta").findViewById(R.id.surveyDeleteButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        assertNull(surveyRow("Kontrola skladišta"));
        assertTrue(erpLog().contains("BRISANJE_ANKETE 2"));
    }

    /** Job 38, upload all: a survey with a photo among them asks for the Google sign-in too, and the ERP gets the photo's link. */
    @Test
    public void uploadAllWithDriveAttachment() {
        photographShelf();
        menu(R.id.actionSurveyUploadAll);
        confirmSignedIn();
        assertNull(surveyRow("Fotografije police"));
        // The Drive is the phone's Google side, kept from test to test: the photo is its latest file.
        List<GoogleServices.DriveFile> drive = GoogleServices.drive().files;
        assertEquals("https://drive.google.com/uc?export=view&id=" + drive.get(drive.size() - 1).id, erpPhotoAttachment());
    }

    /** Job 38 rule: a survey with a required answer or a required attachment missing stays on the phone, and the app says which. */
    @Test
    public void uploadRefusedWhileRequiredAnswersOrAttachmentsMissing() {
        openSurveyList();
        upload("Obilazak prodajnog mjesta");
        assertTrue(windowText(), windowText().contains("Obilazak prodajnog mjesta:\nIzloženost robe: rbr 1, rbr 2"));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        upload("Fotografije police");
        assertTrue(windowText(), windowText().contains("Fotografije police:\nPolica: rbr 1"));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        // Upload all: each unfinished survey is named once.
        menu(R.id.actionSurveyUploadAll);
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
        String all = windowText();
        assertEquals(all, 1, all.split("Obilazak prodajnog mjesta:", -1).length - 1);
        assertTrue(all, all.contains("Kontrola skladišta:\nSigurnost: rbr 1") && all.contains("Fotografije police:\nPolica: rbr 1"));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(surveyRow("Obilazak prodajnog mjesta") != null && surveyRow("Fotografije police") != null);
        assertNull(erpAnswers(1));
        assertNull(erpAnswers(3));
    }

    private void upload(String survey) {
        tap(surveyRow(survey).findViewById(R.id.surveyUploadButton));
        tap(phone.topWindow().findViewById(android.R.id.button1));
        assertTrue(phone.waitIdle(30_000));
    }

    private String windowText() {
        StringBuilder b = new StringBuilder();
        Phone.visit(phone.topWindow(), v -> {
            if (v instanceof TextView) {
                b.append(text(v)).append('\n');
            }
        });
        return b.toString();
    }

    private MediaAttachmentsActivity openMediaAttachments() {
        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSurveyList();
        openSurvey("Fotografije police");
        tap(row(1).findViewById(R.id.survey_question_rv_media_image_view));
        assertTrue(phone.waitIdle(10_000));
        MediaAttachmentsActivity media = (MediaAttachmentsActivity) phone.top();
        tap(media.findViewById(R.id.mediaAttachmentAnimatedFab));
        return media;
    }

    /** A camera photo in survey "Fotografije police"; the person goes back to the survey list. */
    private void photographShelf() {
        MediaAttachmentsActivity media = openMediaAttachments();
        add(media, R.id.addImageAttachmentFab, MediaStore.ACTION_IMAGE_CAPTURE).record(jpeg(1600, 1200));
        back();
        back();
    }

    /** Taps one of the add buttons; the phone's camera or gallery opens. */
    private PhoneApps.Request add(Activity screen, int button, String action) {
        View b = screen.findViewById(button);
        assertTrue(b.isShown() && b.isEnabled() && phone.tap(b));
        return PhoneApps.await(phone, action, 10_000);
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

    /** The survey row's upload, confirmed; the person signs in to Google in the phone; the upload completes. */
    private void uploadSignedIn(String survey) {
        tap(surveyRow(survey).findViewById(R.id.surveyUploadButton));
        confirmSignedIn();
        assertMessage(main.getString(R.string.info_survey_upload_completed));
    }

    /** The upload question confirmed; the person signs in to Google in the phone; the upload runs. */
    private void confirmSignedIn() {
        assertTrue(phone.tap(phone.topWindow().findViewById(android.R.id.button1)));
        PhoneApps.await(phone, i -> i.getComponent() != null && GoogleServices.SIGN_IN_SCREEN.equals(i.getComponent().getClassName()),
                "Google sign-in", 10_000).answer(Activity.RESULT_OK, GoogleServices.signInResult("marko.terenac@gmail.com"));
        assertTrue(phone.waitIdle(30_000));
    }

    /** The survey list's row of that survey, or null. */
    private View surveyRow(String name) {
        View v = phone.findByText(name);
        while (v != null && !"surveyCardView".equals(Phone.idName(v))) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** What the ERP stored of this phone's latest upload of the survey. */
    private static JsonObject erpAnswer(int surveyId) {
        JsonArray answers = erpAnswers(surveyId);
        assertTrue("the ERP has no answers to survey " + surveyId, answers != null && answers.size() > 0);
        return answers.get(answers.size() - 1).getAsJsonObject().getAsJsonObject("anketa");
    }

    /** The attachment the ERP stored for the photo question of survey 3, as text. */
    private static String erpPhotoAttachment() {
        JsonObject attachment = erpAnswer(3).getAsJsonArray("ankete_grupe").get(0).getAsJsonObject()
                .getAsJsonArray("ankete_stavke").get(0).getAsJsonObject().getAsJsonArray("ankete_stavke_prilozi").get(0).getAsJsonObject();
        return new String(new BigInteger(attachment.get("attachment").getAsString(), 16).toByteArray(), StandardCharsets.UTF_8);
    }

    /** The ERP's activity log, "activity message" per line. */
    private static String erpLog() {
        JsonObject db = ReflectionHelpers.getField(ReflectionHelpers.getField(erp, "erp"), "db");
        StringBuilder b = new StringBuilder();
        for (JsonElement e : db.getAsJsonArray("log")) {
            JsonElement message = e.getAsJsonObject().get("poruka");
            b.append(e.getAsJsonObject().get("aktivnost").getAsString()).append(' ')
                    .append(message == null || message.isJsonNull() ? "" : message.getAsString()).append('\n');
        }
        return b.toString();
    }

    /** The uploads of the survey the ERP stored, or null. */
    private static JsonArray erpAnswers(int surveyId) {
        JsonObject db = ReflectionHelpers.getField(ReflectionHelpers.getField(erp, "erp"), "db");
        for (JsonElement survey : db.getAsJsonArray("ankete")) {
            JsonObject s = survey.getAsJsonObject();
            if (s.get("id_ankete_zag").getAsInt() == surveyId) {
                return s.getAsJsonArray("odgovori");
            }
        }
        throw new AssertionError("no survey " + surveyId + " at the ERP");
    }

    /** Each test meets the ERP as seeded: a survey uploaded in one test is offered again in the next. */
    @After
    public void reseedErp() throws IOException {
        int port = erp.port();
        erp.stop();
        erp = ErpServer.start(port, "barapp/", "barapp", "barapp", Paths.get("stubs/erp/seed.json"));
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
        assertTrue(phone.waitIdle(10_000));
        RecyclerView rv = phone.top().findViewById(R.id.surveyRecyclerView);
        phone.guard(() -> rv.scrollToPosition(position));
        phone.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
