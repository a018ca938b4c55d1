package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Password change response. The count arrives as a string.
 */
public class ChangePasswordResponseResource {

    @SerializedName("count")
    private String count;

    @SerializedName("result")
    private List<UserChangePasswordResponse> result;

    public String getCount() {
        return count;
    }

    public List<UserChangePasswordResponse> getResult() {
        return result;
    }
}
