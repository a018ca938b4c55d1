/*
 * Wraps a server reply made of a message and a permission to continue, both mapped from JSON by
 * Gson and kept as plain strings.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

public class SingleResponseRestResource {

	@SerializedName("poruka")
	private String message;

	/**
	 * The permission is text rather than a boolean, so callers compare its value themselves.
	 */
	@SerializedName("dopusten_nastavak")
	private String allowedToContinue;

	public SingleResponseRestResource(String message, String allowedToContinue) {
		this.message = message;
		this.allowedToContinue = allowedToContinue;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAllowedToContinue() {
		return allowedToContinue;
	}

	public void setAllowedToContinue(String allowedToContinue) {
		this.allowedToContinue = allowedToContinue;
	}
}
