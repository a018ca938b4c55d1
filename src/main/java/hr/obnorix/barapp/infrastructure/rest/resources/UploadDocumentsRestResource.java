/*
 * Bundles a list of upload documents with a count, each under its own JSON key, for Gson.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import hr.obnorix.barapp.model.entites.UploadDocument;

import java.util.List;

public class UploadDocumentsRestResource {

	@SerializedName("dokumenti_count")
	private int count;

	@SerializedName("dokumenti")
	private List<UploadDocument> uploadDocuments;

	/**
	 * The list is stored by reference. The count field is left at 0 and is not kept in step with
	 * the list's size unless setCount is called.
	 */
	public UploadDocumentsRestResource(List<UploadDocument> uploadDocuments) {
		super();
		this.uploadDocuments = uploadDocuments;
	}

	public List<UploadDocument> getUploadDocuments() {
		return uploadDocuments;
	}

	public void setUploadDocuments(List<UploadDocument> uploadDocuments) {
		this.uploadDocuments = uploadDocuments;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
