/*
 * Bundles a list of upload actions with a count under separate JSON keys for Gson.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.entites.UploadAction;

import java.util.List;

public class UploadActionsRestResource {

	@SerializedName("akcije_count")
	private int count;

	@SerializedName("akcije")
	private List<UploadAction> uploadActions;

	/**
	 * Only the list is set here. count stays 0 until setCount is called, since nothing derives it
	 * from the list size.
	 */
	public UploadActionsRestResource(List<UploadAction> uploadActions) {
		super();
		this.uploadActions = uploadActions;
	}

	public List<UploadAction> getUploadActions() {
		return uploadActions;
	}

	public void setUploadActions(List<UploadAction> uploadActions) {
		this.uploadActions = uploadActions;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
