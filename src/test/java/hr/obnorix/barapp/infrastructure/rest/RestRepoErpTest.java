/*
 * Runs RestRepo calls against a local ERP server that is started once per class and seeded from a
 * JSON file. The server is started with port 0, and its actual port is read back through
 * erp.port(). Before each test, the connection settings are written into LocalSettings and
 * reloaded, then the device registers and its ERP id is stored, so every test runs as a registered
 * device. The tests cover ping, paged user sync, upload with its print document, article lookup,
 * commission documents, password change, and two server errors whose messages must reach the
 * caller unchanged.
 */
package hr.obnorix.barapp.infrastructure.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;

import erpstub.ErpServer;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.resources.RegistrationResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.interfaces.IfcSyncRestResource;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.HashAlgorithmUtils;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's RestRepo against the ERP stand-in (stubs/erp), configured the way the settings screen does it. */
@RunWith(RobolectricTestRunner.class)
public class RestRepoErpTest {
    private static ErpServer erp;
    private final RestRepo repo = new RestRepo();
    private Context ctx;

    @BeforeClass
    public static void startErp() throws Exception {
        erp = ErpServer.start(0, "barapp/", "barapp", "barapp", Paths.get("stubs/erp/seed.json"));
    }

    @AfterClass
    public static void stopErp() {
        erp.stop();
    }

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // Registration needs the connection settings saved first; the first result's id and
        // description then become the device's ERP id.
        connect("barapp");
        RegistrationResource.Result r = repo.performDeviceRegistration("test-device", "test", "1").getResult().get(0);
        LocalSettings.getInstance().setErpId(r.getId(), r.getDescription(), ctx);
        LocalSettings.getInstance().loadSettings(ctx);
    }

    /**
     * Writes the values under the keys the settings screen uses. The API password is a parameter
     * so wrongCredentials can reconnect with a bad one, and the next setUp restores the right one.
     */
    private void connect(String apiPassword) {
        LocalSettings s = LocalSettings.getInstance();
        s.saveValue("Web Service Protocol", "http", ctx);
        s.saveValue("Web Service Host", "localhost", ctx);
        s.saveValue("Web Service Port", String.valueOf(erp.port()), ctx);
        s.saveValue("Web Service Path", "barapp/", ctx);
        s.saveValue("Korisnicko Ime", "barapp", ctx);
        s.saveValue("Password", apiPassword, ctx);
        s.loadSettings(ctx);
    }

    /**
     * Builds an upload body with one list: head adds extra head fields such as id, followed by
     * fixed values lista T, ps 01, mt 100 and one item with a quantity of 3.
     */
    private static ScanListDataResource list(String head) {
        return new Gson().fromJson("{\"rt_zag\":[{" + head + ",\"lista\":\"T\",\"ps\":\"01\",\"mt\":\"100\","
                + "\"rt_stavke\":[{\"id\":1,\"ean_kod\":\"3850104000011\",\"kolicina\":\"3\"}]}]}", ScanListDataResource.class);
    }

    @Test
    public void ping() throws Exception {
        repo.pingErpService();
    }

    @Test
    public void usersSync() throws Exception {
        // apply(null) runs the count function directly; the count is passed to fetchUsers, whose
        // pages are read in order through blockingIterable.
        int count = repo.fetchUsersCount("1").apply(null);
        List<String> names = new ArrayList<>();
        for (IfcSyncRestResource<UserDb> page : repo.fetchUsers(count, "1").blockingIterable()) {
            for (UserDb u : page.getItems()) {
                names.add(u.getUsername());
                // Passwords come back as MD5 hashes, so marko's stored value is compared with the
                // MD5 of his known password.
                if (u.getUsername().equals("marko")) assertEquals(HashAlgorithmUtils.toMD5("marko123"), u.getPassword());
            }
        }
        assertEquals(List.of("marko", "ana", "ivan"), names);
    }

    @Test
    public void uploadIsStoredAndPrintable() throws Exception {
        repo.performUploadList(list("\"id\":41,\"tiskanje\":\"P\""), 100, "1");
        // Reading list 41 back at 01/100 with one result shows the upload was stored; the document
        // blob is Base64 text whose decoded bytes must begin with the PDF header.
        assertEquals("1", repo.getUpdatedListArticleQuantities("01", "100", 41, "1").getResultSetTotalCount());
        String pdf = new String(Base64.getDecoder().decode(repo.getDocumentBlob(41, "1", null).get(0).getBlob()));
        assertTrue(pdf.startsWith("%PDF"));
    }

    @Test
    public void articleLookup() throws Exception {
        assertEquals("A001", repo.performSingleArticleSearch("01", "100", "3850104000028", "1").getResult().get(0).getIdentSifra());
    }

    @Test
    public void commissionDocument() throws Exception {
        assertEquals(2, repo.fetchCommissionDocument("01", "100", "311", List.of("2001"), "1").get(0).getDocumentItemDbs().size());
    }

    @Test
    public void changePassword() throws Exception {
        assertEquals(HashAlgorithmUtils.toMD5("nova123"), repo.performChangePassword("marko", "nova123", "1").getHashPass());
        // Sets the password back, because the server is shared and later logins as marko expect
        // the old one.
        repo.performChangePassword("marko", "marko123", "1");
    }

    @Test
    public void wrongCredentials() {
        // Overrides the credentials for this test only; setUp reconnects with the right ones
        // before the next test.
        connect("wrong");
        try {
            repo.pingErpService();
            fail();
        } catch (Exception e) {
            assertEquals("Neispravan API korisnik ili lozinka", e.getMessage());
            // The server's message must reach the caller unchanged, inside a
            // BarAppWebServerException.
            assertTrue(e instanceof BarAppWebServerException);
        }
    }

    @Test
    public void unknownDocument() throws Exception {
        try {
            // The server refuses document 4242, and the exact message it returns is checked.
            repo.compareDocumentWithList(list("\"id\":42,\"id_dokumenta\":4242"), 301, "CHECK_ONLY", "1");
            fail();
        } catch (BarAppWebServerException e) {
            assertEquals("Dokument 4242 ne postoji", e.getMessage());
        }
    }
}
