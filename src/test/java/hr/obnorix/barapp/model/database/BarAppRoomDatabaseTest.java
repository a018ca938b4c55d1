/*
 * Builds the app's Room database through BarAppRoomDatabase.getDatabase and checks it through its
 * repositories: the schema on a fresh install, users saved by sync and found for login, a scan
 * list with items and a signature inset, and a downloaded survey with an attachment. Before and
 * after each test, forgetDatabase closes the cached instance and clears it, so getDatabase builds
 * a new one every time. Each body runs inside onDbThread, which blocks until the work ends.
 * Entities are compared as Gson JSON with localId left out, so a wrong value in any other
 * serialized field fails the test.
 */
package hr.obnorix.barapp.model.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import hr.obnorix.barapp.infrastructure.rest.resources.SurveyRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UsersRestResource;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.ScanListItemDb;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.database.repositories.DatabaseRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListInsetRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsItemsRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.database.repositories.ScanningRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyQuestionAttachmentRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyRepo;
import hr.obnorix.barapp.model.database.repositories.UsersRepo;
import hr.obnorix.barapp.model.enums.ScanListHeadType;
import hr.obnorix.barapp.model.enums.ScanListInsetType;
import hr.obnorix.barapp.model.enums.SortType;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The database as the app opens it (BarAppRoomDatabase.getDatabase) and its repositories. Room
 * refuses queries on the main thread, so each test runs on a background thread as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarAppRoomDatabaseTest {

    /** Compares entities field by field; localId is assigned by the database alone. */
    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Matching by name alone drops every field called localId, in nested entities as well
            // as top-level ones.
            return f.getName().equals("localId");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is excluded; only the localId fields are left out.
            return false;
        }
    }).create();

    private Context context;

    @Before
    public void setUp() throws Exception {
        // The test application's context; each repository below is built from it.
        context = RuntimeEnvironment.getApplication();
        // Clearing here as well as after each test also removes an instance left over from before
        // this test ran.
        forgetDatabase();
    }

    @After
    public void forgetDatabase() throws Exception {
        // getDatabase keeps one instance per process; every test starts from a fresh install.
        Field instance = BarAppRoomDatabase.class.getDeclaredField("instance");
        // The field is read and written by reflection; setAccessible lets this pass its access
        // modifier.
        instance.setAccessible(true);
        BarAppRoomDatabase database = (BarAppRoomDatabase) instance.get(null);
        if (database != null) {
            // Closing before the reference is dropped releases the open connection, so no open
            // database is left behind once the field is null.
            database.close();
        }
        // A static field, so both get and set take a null target.
        instance.set(null, null);
    }

    private static void onDbThread(Action work) {
        // blockingAwait waits on the test thread for the io work and throws its failure there, so
        // an assertion that fails inside the action still fails the test.
        Completable.fromAction(work).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void databaseOpensOnFreshInstall() {
        onDbThread(() -> {
            // getWritableDatabase forces the database to be created now, running Room's creation
            // and the app's onCreate callback before the checks.
            SupportSQLiteDatabase database = BarAppRoomDatabase.getDatabase(context).getOpenHelper().getWritableDatabase();
            // On a fresh install the file is created directly at the current schema version, so
            // this must match the version the database class declares.
            assertEquals(28, database.getVersion());
            // the search table comes from the app's onCreate callback, after Room's tables
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM sqlite_master WHERE name IN ('users', 'scan_lists_items', 'survey_question_attachment', 'transport_items', 'article_search', 'sync_article_search_after_insert')")) {
                cursor.moveToFirst();
                // Six names are queried, so a count of 6 needs all of them to exist: the four
                // tables, the search table and its trigger.
                assertEquals(6, cursor.getInt(0));
            }
        });
    }

    @Test
    public void usersStoredBySyncAreFoundByUsernameForLogin() {
        // The password value is stored and compared exactly as given; the login lookup below does
        // no hashing of its own.
        String md5OfTajna = "98B347AE0606D2D1BC2C4E19FE3F3DB3";
        // The JSON body of one user without its opening brace, used twice: inside the downloaded
        // page and as the expected serialized form after the id.
        String ana = "\"korisnik\":\"ana\",\"lozinka\":\"" + md5OfTajna + "\",\"ime\":\"Ana\",\"prezime\":\"Anić\","
                + "\"opis\":\"Skladište\",\"oib\":\"12345678901\",\"mail_adresa\":\"ana@obnorix.hr\",\"telefon\":\"01 555\","
                + "\"licenca\":\"L1\",\"dopust_promjene_lozinke\":\"DA\",\"algoritam\":\"MD5\"}";
        // Two users in the page; marko has only a username, a password and an algorithm.
        UsersRestResource page = gson.fromJson("{\"result_set_total_count\":2,\"korisnici\":[{" + ana + ","
                + "{\"korisnik\":\"marko\",\"lozinka\":\"X\",\"algoritam\":\"MD5\"}]}", UsersRestResource.class);

        onDbThread(() -> {
            DatabaseRepo databaseRepo = new DatabaseRepo(context);
            // Users are cleared first, as sync does before it inserts a downloaded page.
            databaseRepo.deleteUsers();
            databaseRepo.insertUsers(page.getItems());

            UsersRepo usersRepo = new UsersRepo(context);
            UserDb stored = usersRepo.getUser("ana");
            // The id comes from the stored row because the database assigns it; Gson leaves null
            // fields out, so every field of ana must come back with the same value, and in the
            // order given.
            assertEquals("{\"id\":" + stored.getId() + "," + ana, gson.toJson(stored));
            assertNotNull(usersRepo.getUserByNameAndPassword("ana", md5OfTajna));
            // The right name with another user's hash finds nothing.
            assertNull(usersRepo.getUserByNameAndPassword("ana", "X"));

            // a password change stores the new hash for that user only
            usersRepo.updateUserPassword("ana", "NEW").blockingAwait();
            assertNotNull(usersRepo.getUserByNameAndPassword("ana", "NEW"));
            // marko still matches his old value, so the update touched ana's row alone.
            assertNotNull(usersRepo.getUserByNameAndPassword("marko", "X"));
        });
    }

    @Test
    public void scanListWithItemsAndInsetRoundTrips() {
        onDbThread(() -> {
            ScanListsRepo listsRepo = new ScanListsRepo(context);
            // A regular list named Lista 1 for 01/100 by ana; the many nulls are optional header
            // fields.
            ScanListHeadDb head = new ScanListHeadDb("Lista 1", "01", "100", null, null, null, null, null, "ana", new Date(1000L),
                    null, null, null, null, null, null, null, null, null, null, null, ScanListHeadType.REGULAR.getValue());
            listsRepo.insert(head);
            // The list's id is read back by its name and 01/100, the same lookup the app uses to
            // find a regular list.
            int listId = listsRepo.getRegularListByNamePsMt(head).getId();

            ScanListsItemsRepo itemsRepo = new ScanListsItemsRepo(context);
            // every column gets its own value, so a swapped or dropped column shows up
            ScanListItemDb full = new ScanListItemDb(listId, "3850001", 2.0, "KOM", 1, "S", "R", "ART1", 24.0, 3.0, "LOT1",
                    "Čaj", 11, new Date(2000L), new Date(3000L), "komentar", "ana", new Date(4000L), "NE", 5.5, 0.5, 4.25,
                    "NORM", 1.1, 1.2, 1.3, 1.4, 1.5, 21, "TJ 1", "DA", 20.5, "a1", "a2", "a3", "a4", "a5");
            // insert returns the new row id as a long; setting it on the entity makes the
            // comparison below cover the id too.
            full.setId((int) itemsRepo.insert(full));
            ScanListItemDb second = item(listId, 2, "Sol");
            second.setId((int) itemsRepo.insert(second));
            ScanListItemDb third = item(listId, 3, "Brašno");
            third.setId((int) itemsRepo.insert(third));

            ScanListInsetRepo insetRepo = new ScanListInsetRepo(context);
            // A single signature inset with bytes {1, 2, 3}, saved for this list.
            insetRepo.saveSignaturesForList(listId, Collections.singletonList(new ScanListInsetDb(listId, 1, new byte[]{1, 2, 3},
                    ScanListInsetType.POTPIS.name(), "potpis", "ana", new Date(5000L)))).blockingAwait();

            // All three items must come back in insertion order with every field intact.
            assertEquals(gson.toJson(Arrays.asList(full, second, third)), gson.toJson(itemsRepo.getAllByListId(listId)));
            List<ScanListInsetDb> insets = insetRepo.getAllSignaturesForList(listId).blockingGet();
            assertEquals(1, insets.size());
            // The signature bytes are compared by content; the JSON check does not cover insets.
            assertArrayEquals(new byte[]{1, 2, 3}, insets.get(0).getPrilog());

            // deleting a scanning moves the ones after it up by one
            new ScanningRepo(context).getDeleteScanningAndUpdateRbrCompletable(listId, second.getId(), 2, 3).blockingAwait();
            List<String> names = new ArrayList<>();
            // Descending name order puts Čaj before Brašno; the three empty strings are the filter
            // arguments.
            for (ScanListItemDb item : itemsRepo.getAllByListSortBy(listId, SortType.BY_NAME_DESC, "", "", "").blockingGet()) {
                names.add(item.getRbr() + " " + item.getNazivArtikla());
            }
            assertEquals(Arrays.asList("1 Čaj", "2 Brašno"), names);
        });
    }

    /**
     * Builds a minimal item whose code, article, sequence number and scan time all follow from
     * rbr, so rows are easy to tell apart.
     */
    private static ScanListItemDb item(int listId, int rbr, String name) {
        return new ScanListItemDb(listId, "385000" + rbr, 1.0, "KOM", rbr, "S", null, "ART" + rbr, 1.0, null, null, name, null,
                null, null, null, "ana", new Date(rbr * 10000L), "NE", null, null, null, null, null, null, null, null, null, null,
                null, "NE", null, null, null, null, null, null);
    }

    @Test
    public void surveyWithGroupsQuestionsAndAttachmentRoundTrips() {
        // One survey head 7 with group 70, question 700 and answer 7000; question 700 is the one
        // the attachment below belongs to.
        SurveyRestResource downloaded = gson.fromJson("{\"ankete_zag\":[{\"id_ankete_zag\":7,\"tip\":\"T\",\"vrsta\":\"V\","
                + "\"opis\":\"Anketa\",\"ps\":\"01\",\"mt\":\"100\",\"o_mt\":\"OMT\",\"sif_partnera\":\"P1\",\"o_sif_partnera\":\"OP1\","
                + "\"sif_lokacije\":\"L1\",\"datum\":\"01.02.2024.\",\"godina\":2024,\"broj\":3,\"oznaka\":\"OZ\",\"status\":\"S\","
                + "\"korisnik\":\"ana\",\"id_uredjaja\":5,\"datum_od\":\"01.01.2024.\",\"datum_do\":\"31.12.2024.\",\"komentar\":\"K\","
                + "\"sif_operatera\":\"OPR\",\"vrijeme\":\"10:00\",\"sifra_ankete\":\"A1\",\"ankete_grupe\":["
                + "{\"id_ankete_grupe\":70,\"rbr\":1,\"opis\":\"Grupa\",\"komentar\":\"GK\",\"ankete_stavke\":["
                + "{\"id_ankete_stavke\":700,\"rbr\":1,\"tekst\":\"Potpis kupca\",\"obavezan_prilog\":\"DA\",\"tip_odgovora\":\"C\","
                + "\"tip_priloga\":\"P\",\"prilog_k_upload_metoda\":\"BAZA\",\"ankete_stavke_liste_odg\":["
                + "{\"id_ankete_stavke_liste_odg\":7000,\"rbr\":1,\"odgovor_c\":\"DA\",\"opis\":\"Da\"}]}]}]}]}", SurveyRestResource.class);
        // The expected tree comes from the same downloaded objects and is given the stored
        // attachment below before the comparison.
        SurveyHeadDb expected = downloaded.getSurveyHeadDbs().get(0);

        onDbThread(() -> {
            SurveyRepo surveyRepo = new SurveyRepo(context);
            surveyRepo.insertSurveysData(downloaded.getSurveyHeadDbs()).blockingAwait();
            // a signature as the signing screen builds and saves it
            SurveyQuestionAttachmentDb signature = new SurveyQuestionAttachmentDb(700, null, "P", "image/png", new byte[]{9, 8, 7},
                    null, 3L, null, null, null, "ana", new Date(6000L));
            SurveyQuestionAttachmentRepo attachmentRepo = new SurveyQuestionAttachmentRepo(context);
            // The attachment is saved under question 700.
            attachmentRepo.saveSurveyQuestionAttachmentsCompletable(Collections.singletonList(signature), 700).blockingAwait();

            // The survey is loaded by head id 7 in its upload form, then the stored attachments
            // are added to its questions.
            SurveyHeadDb uploaded = attachmentRepo.addAttachmentsToSurveys(
                    Collections.singletonList(surveyRepo.getSurveyDataForUpload(7).blockingGet())).blockingGet().get(0);

            SurveyQuestionAttachmentDb stored = uploaded.getSurveyGroups().get(0).getSurveyQuestions().get(0).getSurveyQuestionAttachments().get(0);
            // The stored attachment has a database id, sequence number 1, and its bytes {9, 8, 7}
            // as two digits per byte, "090807"; the expected copy gets the same values.
            signature.setId(stored.getId());
            signature.setSequenceNumber(1);
            signature.setAttachment("090807");
            expected.getSurveyGroups().get(0).getSurveyQuestions().get(0).setSurveyQuestionAttachments(Collections.singletonList(signature));
            // One comparison covers the whole head, group, question, answer and attachment tree.
            assertEquals(gson.toJson(expected), gson.toJson(uploaded));
        });
    }
}
