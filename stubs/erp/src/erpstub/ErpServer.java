/*
 * Stand-in ERP web service for BarApp. The real ERP web service is outside this project; this is a
 * small replacement for development and tests. It serves the routes of LLErpBarAppApi under a base
 * path, checks HTTP Basic credentials, and works on an in-memory store loaded from a seed file
 * (stubs/erp/seed.json by default) that lives as long as the process.
 * Beside it, under <basePath>apk/, it stands for the app's update server: it serves the update
 * package named in the seed's "azuriranje" (a small zip the stand-in makes, not a real build) with
 * HTTP Basic against that entry's own user and password, 401 on others.
 *
 *   java erpstub.ErpServer <port> <basePath> <apiUser> <apiPassword> [seedFile] [latestApkVersion]
 *
 * An empty apiUser switches the credential check off. Errors go out as {"poruka": "..."} with a
 * 4xx status, which the app turns into BarAppWebServerException. latestApkVersion replaces the
 * seed's DOSTUPNA_VERZIJA_APK (the app offers its update after a sync when it is above its
 * versionCode). Run from main, the stand-in prints each apk_log entry it receives.
 */
package erpstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ErpServer {
    // PDFBox warns about every standard font it substitutes when it first draws text; that is noise here.
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Erp erp;
    private final String base, auth;
    private final JsonObject update;

    private ErpServer(int port, String basePath, String user, String pass, Path seed, String latestApk) throws IOException {
        PDFBOX_LOG.setLevel(Level.SEVERE);
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : latestApk == null ? new JsonArray() : db.getAsJsonArray("parametri")) {
            if ("DOSTUPNA_VERZIJA_APK".equals(Erp.s(p.getAsJsonObject(), "parametar"))) {
                p.getAsJsonObject().addProperty("vrijednost", latestApk);
            }
        }
        update = db.has("azuriranje") ? db.getAsJsonObject("azuriranje") : new JsonObject();
        erp = new Erp(db);
        base = ("/" + basePath + "/").replaceAll("/+", "/");
        auth = user == null || user.isEmpty() ? null : "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + pass).getBytes(StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server; port 0 picks a free one (see {@link #port()}). */
    public static ErpServer start(int port, String basePath, String user, String pass, Path seed) throws IOException {
        return new ErpServer(port, basePath, user, pass, seed, null);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] a) throws IOException {
        if (a.length < 4) {
            System.err.println("usage: ErpServer <port> <basePath> <apiUser> <apiPassword> [seedFile] [latestApkVersion]");
            System.exit(2);
        }
        ErpServer s = new ErpServer(Integer.parseInt(a[0]), a[1], a[2], a[3], Paths.get(a.length > 4 ? a[4] : "stubs/erp/seed.json"),
                a.length > 5 && !a[5].isEmpty() ? a[5] : null);
        s.erp.console = System.out;
        String url = "http://localhost:" + s.port() + s.base;
        System.out.println("ERP stand-in on " + url + " (update server " + url + "apk/)");
    }

    private void handle(HttpExchange x) throws IOException {
        int code = 200;
        String out;
        try {
            byte[] body = x.getRequestBody().readAllBytes();
            String path = x.getRequestURI().getRawPath();
            if (!path.startsWith(base)) {
                throw new Erp.Fail(404, "Nepoznata putanja: " + path);
            }
            if (path.startsWith(base + "apk/")) {
                updatePackage(x, path.substring(base.length() + 4));
                return;
            }
            if (auth != null && !auth.equals(x.getRequestHeaders().getFirst("Authorization"))) {
                x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"barapp\"");
                throw new Erp.Fail(401, "Neispravan API korisnik ili lozinka");
            }
            JsonElement r = erp.call(x.getRequestMethod() + " " + path.substring(base.length()),
                    query(x.getRequestURI().getRawQuery()), new String(body, StandardCharsets.UTF_8));
            out = r.toString();
        } catch (Erp.Fail f) {
            code = f.code;
            out = Erp.o("poruka", f.getMessage()).toString();
        } catch (Throwable e) {
            code = e instanceof RuntimeException ? 400 : 500;
            out = Erp.o("poruka", (code == 400 ? "Neispravan zahtjev: " : "Greška ERP servisa: ") + e).toString();
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }

    /** The update server: the package named in the seed, behind its own Basic credentials. */
    private void updatePackage(HttpExchange x, String name) throws IOException {
        String expected = "Basic " + Base64.getEncoder().encodeToString((Erp.s(update, "korisnik") + ":"
                + Erp.s(update, "lozinka")).getBytes(StandardCharsets.UTF_8));
        byte[] b = ("Not found: " + name).getBytes(StandardCharsets.UTF_8);
        int code = 404;
        if (!expected.equals(x.getRequestHeaders().getFirst("Authorization"))) {
            x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"barapp-apk\"");
            b = "Unauthorized".getBytes(StandardCharsets.UTF_8);
            code = 401;
        } else if (name.equals(Erp.s(update, "apk")) && x.getRequestMethod().equals("GET")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(zip)) {
                z.putNextEntry(new ZipEntry("stand-in.txt"));
                z.write(("Update package of the ERP stand-in (stubs/erp): " + name + ", not a build of the app.\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
            b = zip.toByteArray();
            code = 200;
        }
        x.getResponseHeaders().set("Content-Type", code == 200 ? "application/vnd.android.package-archive" : "text/plain");
        x.sendResponseHeaders(code, b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }

    /** Query decoding as the app encodes it: %XX is UTF-8, '+' stays a plus, a stray '%' stays literal. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                if (!p.isEmpty()) {
                    int i = p.indexOf('=');
                    q.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
                }
            }
        }
        return q;
    }

    private static String dec(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int h = i + 2 < s.length() && c == '%' ? hex(s, i + 1) : -1;
            if (h >= 0) {
                b.write(h);
                i += 2;
            } else {
                b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static int hex(String s, int i) {
        int a = Character.digit(s.charAt(i), 16), b = Character.digit(s.charAt(i + 1), 16);
        return a < 0 || b < 0 ? -1 : a * 16 + b;
    }
}
