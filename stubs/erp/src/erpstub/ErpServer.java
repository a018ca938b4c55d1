/*
 * Stand-in ERP web service for BarApp. The real ERP web service is outside this project; this is a
 * small replacement for development and tests. It serves the routes of LLErpBarAppApi under a base
 * path, checks HTTP Basic credentials, and works on an in-memory store loaded from a seed file
 * (stubs/erp/seed.json by default) that lives as long as the process.
 *
 *   java erpstub.ErpServer <port> <basePath> <apiUser> <apiPassword> [seedFile]
 *
 * An empty apiUser switches the credential check off. Errors go out as {"poruka": "..."} with a
 * 4xx status, which the app turns into BarAppWebServerException.
 */
package erpstub;

import com.google.gson.JsonElement;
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

public final class ErpServer {
    // PDFBox warns about every standard font it substitutes when it first draws text; that is noise here.
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Erp erp;
    private final String base, auth;

    private ErpServer(int port, String basePath, String user, String pass, Path seed) throws IOException {
        PDFBOX_LOG.setLevel(Level.SEVERE);
        erp = new Erp(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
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
        return new ErpServer(port, basePath, user, pass, seed);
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
            System.err.println("usage: ErpServer <port> <basePath> <apiUser> <apiPassword> [seedFile]");
            System.exit(2);
        }
        ErpServer s = start(Integer.parseInt(a[0]), a[1], a[2], a[3], Paths.get(a.length > 4 ? a[4] : "stubs/erp/seed.json"));
        System.out.println("ERP stand-in on http://localhost:" + s.port() + s.base);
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
