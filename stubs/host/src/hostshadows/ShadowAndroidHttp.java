/*
 * Host side: stands in for the phone's network route to Google's servers. AndroidHttp (from
 * google-http-client-android) gives the app the HTTP transport its Drive client talks through; on
 * a phone that reaches www.googleapis.com, here it reaches the stand-in Drive server of
 * host.GoogleServices. The Drive client, its requests and its upload protocol run unchanged.
 * On every phone: registered in src/test/resources/robolectric.properties.
 */
package hostshadows;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;

import host.GoogleServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidHttp.class)
public class ShadowAndroidHttp {

    @Implementation
    public static HttpTransport newCompatibleTransport() {
        return GoogleServices.drive().transport();
    }
}
