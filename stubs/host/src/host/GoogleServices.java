/*
 * HOST STAND-IN: Google's side of the survey upload. It stands for three things the app reaches
 * through Google's libraries, which themselves run unchanged (play-services-auth,
 * google-api-client(-android), google-api-services-drive):
 *  - the Google account chooser behind GoogleSignIn's sign-in screen: the person picks an account,
 *    and the screen's result (signInResult) goes back to the app, as host.PhoneApps answers the
 *    phone's other screens;
 *  - Google's OAuth token service that GoogleAccountCredential asks for an access token
 *    (hostshadows.ShadowGoogleAccountCredential gets it from token());
 *  - the Google Drive server at www.googleapis.com (hostshadows.ShadowAndroidHttp gives the Drive
 *    client the transport of Drive below): files.create with a resumable upload, and
 *    permissions.create, answered from what the request carries; files are kept in memory.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.testing.http.MockHttpTransport;
import com.google.api.client.testing.http.MockLowLevelHttpRequest;
import com.google.api.client.testing.http.MockLowLevelHttpResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public final class GoogleServices {

    /** The sign-in screen of play-services-auth that GoogleSignInClient.getSignInIntent() opens. */
    public static final String SIGN_IN_SCREEN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";

    private static volatile Drive drive = new Drive();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private GoogleServices() {
    }

    /**
     * Google's side on the phone. Google sign-in checks the meta-data play-services-basement's own
     * manifest adds to a merged manifest; AndroidManifest.xml does not carry it (no manifest merge
     * in this build), so the phone's record of the installed app gets it here.
     */
    static void install(Application app) {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        if (!info.metaData.containsKey("com.google.android.gms.version")) {
            info.metaData.putInt("com.google.android.gms.version",
                    app.getResources().getInteger(hr.obnorix.barapp.R.integer.google_play_services_version));
        }
    }

    /** A fresh Google side: no tokens issued, an empty Drive. */
    public static void reset() {
        tokens.clear();
        drive = new Drive();
    }

    /** What the sign-in screen returns when the person chooses this Google account. */
    public static Intent signInResult(String email) {
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
    }

    /** An access token for the account and OAuth scope. */
    public static String token(String account, String scope) {
        if (account == null) {
            throw new IllegalStateException("no Google account chosen");
        }
        String token = "ya29." + Integer.toHexString((account + " " + scope).hashCode());
        tokens.put(token, account);
        return token;
    }

    public static Drive drive() {
        return drive;
    }

    /** One file on the Drive. */
    public static final class DriveFile {
        public final String id;
        public final String name;
        public final String mimeType;
        public final String owner;
        public final byte[] content;
        public final List<String> permissions = Collections.synchronizedList(new ArrayList<>());

        DriveFile(String id, String name, String mimeType, String owner, byte[] content) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.owner = owner;
            this.content = content;
        }
    }

    /** The Drive server (the parts of the v3 API the app uses). */
    public static final class Drive {
        public final List<DriveFile> files = Collections.synchronizedList(new ArrayList<>());
        private final Map<String, JsonObject> pendingUploads = new ConcurrentHashMap<>();
        private int next = 1;

        public MockHttpTransport transport() {
            return new MockHttpTransport() {
                @Override
                public LowLevelHttpRequest buildRequest(String method, String url) {
                    return new MockLowLevelHttpRequest(url) {
                        @Override
                        public LowLevelHttpResponse execute() throws IOException {
                            return handle(method, url, this);
                        }
                    };
                }
            };
        }

        private synchronized LowLevelHttpResponse handle(String method, String url, MockLowLevelHttpRequest req) throws IOException {
            String auth = req.getFirstHeaderValue("Authorization");
            String owner = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (owner == null) {
                return error(401, "Request had invalid authentication credentials.");
            }
            URI u = URI.create(url);
            String path = u.getPath();
            String query = u.getRawQuery() == null ? "" : u.getRawQuery();
            if ("POST".equals(method) && path.equals("/upload/drive/v3/files") && query.contains("uploadType=resumable")) {
                String uploadId = "u" + next++;
                JsonObject meta = JsonParser.parseString(new String(body(req), StandardCharsets.UTF_8)).getAsJsonObject();
                meta.addProperty("mimeType", req.getFirstHeaderValue("X-Upload-Content-Type"));
                pendingUploads.put(uploadId, meta);
                return new MockLowLevelHttpResponse().setStatusCode(200)
                        .addHeader("Location", "https://www.googleapis.com/upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            }
            if ("PUT".equals(method) && path.equals("/upload/drive/v3/files") && query.contains("upload_id=")) {
                JsonObject meta = pendingUploads.remove(query.replaceAll(".*upload_id=([^&]*).*", "$1"));
                if (meta == null) {
                    return error(404, "No such upload session.");
                }
                DriveFile f = new DriveFile("drv" + next++, meta.has("name") ? meta.get("name").getAsString() : "Untitled",
                        meta.get("mimeType").isJsonNull() ? null : meta.get("mimeType").getAsString(), owner, body(req));
                files.add(f);
                JsonObject out = new JsonObject();
                out.addProperty("kind", "drive#file");
                out.addProperty("id", f.id);
                out.addProperty("name", f.name);
                out.addProperty("mimeType", f.mimeType);
                return json(200, out);
            }
            if ("POST".equals(method) && path.matches("/drive/v3/files/[^/]+/permissions")) {
                String id = path.split("/")[4];
                DriveFile f = file(id);
                if (f == null || !f.owner.equals(owner)) {
                    return error(404, "File not found: " + id + ".");
                }
                JsonObject p = JsonParser.parseString(new String(body(req), StandardCharsets.UTF_8)).getAsJsonObject();
                String type = p.get("type").getAsString();
                String role = p.get("role").getAsString();
                f.permissions.add(type + ":" + role);
                JsonObject out = new JsonObject();
                out.addProperty("kind", "drive#permission");
                out.addProperty("id", "anyone".equals(type) ? "anyoneWithLink" : "p" + next++);
                out.addProperty("type", type);
                out.addProperty("role", role);
                return json(200, out);
            }
            return error(404, "Not Found");
        }

        public DriveFile file(String id) {
            synchronized (files) {
                for (DriveFile f : files) {
                    if (f.id.equals(id)) {
                        return f;
                    }
                }
            }
            return null;
        }

        private static byte[] body(MockLowLevelHttpRequest req) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (req.getStreamingContent() != null) {
                req.getStreamingContent().writeTo(out);
            }
            byte[] b = out.toByteArray();
            if ("gzip".equalsIgnoreCase(req.getContentEncoding())) {
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) {
                    b = in.readAllBytes();
                }
            }
            return b;
        }

        private static LowLevelHttpResponse json(int code, JsonObject body) {
            return new MockLowLevelHttpResponse().setStatusCode(code)
                    .setContentType("application/json; charset=UTF-8").setContent(body.toString());
        }

        private static LowLevelHttpResponse error(int code, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("code", code);
            e.addProperty("message", message);
            JsonObject out = new JsonObject();
            out.add("error", e);
            return json(code, out);
        }
    }
}
