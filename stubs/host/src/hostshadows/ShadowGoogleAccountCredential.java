/*
 * Host side: stands in for Google's OAuth token service behind GoogleAccountCredential
 * (google-api-client-android). On a phone getToken() asks Google Play services for an access token
 * of the signed-in account; here the token is issued by host.GoogleServices for that account, and
 * the stand-in Drive server accepts only such tokens. Everything else in the credential (account
 * selection, the request interceptor that puts the token on each Drive request) runs unchanged.
 * On every phone: registered in src/test/resources/robolectric.properties.
 */
package hostshadows;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import host.GoogleServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(GoogleAccountCredential.class)
public class ShadowGoogleAccountCredential {

    @RealObject
    private GoogleAccountCredential real;

    @Implementation
    public String getToken() {
        return GoogleServices.token(real.getSelectedAccountName(), real.getScope());
    }
}
