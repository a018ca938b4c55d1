package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

/**
 * The user whose password was changed, with the new password hash.
 */
public class UserChangePasswordResponse {

    @SerializedName("korisnik")
    private String username;

    @SerializedName("lozinka")
    private String hashPass;

    public String getUsername() {
        return username;
    }

    public String getHashPass() {
        return hashPass;
    }
}
