/*
 * Checked BarAppException that gathers the outcome of an upload for display: a title, a message
 * built up line by line or replaced by HTML, a flag for a send-error button, the IDs of lists that
 * uploaded, and their details. It keeps its own message field and overrides getMessage, so any
 * text held by Throwable is never returned.
 */
package hr.obnorix.barapp.exceptions;

import hr.obnorix.barapp.model.entites.UploadedListDetails;

import java.util.ArrayList;
import java.util.List;

public class BarAppUploadException extends BarAppException {
    private String title;
    /**
     * Starts empty, so a message-less instance returns "" rather than null, and with the
     * Throwable-only constructor the cause's text is not shown either.
     */
    private String message = "";
    private boolean isHtml = false;
    private boolean showSendErrorButton = false;
    private final List<Integer> successfulUploadListIds = new ArrayList<>();
    private List<UploadedListDetails> uploadedLists = new ArrayList<>();

    public BarAppUploadException() {
    }

    public BarAppUploadException(String message) {
        super();
        this.message = message;
    }

    public BarAppUploadException(String message, Throwable cause) {
        super(cause);
        this.message = message;
    }

    public BarAppUploadException(Throwable cause) {
        super(cause);
    }

    /**
     * Always adds a newline first; for example, new BarAppUploadException("A") followed by
     * addToMessage("B") gives "A\nB", while on an empty message it gives "\nB".
     */
    public void addToMessage(String message) {
        this.message = this.message + "\n" + message;
    }

    /**
     * Replaces the whole message and sets isHtml; a later addToMessage still appends plain "\n"
     * plus text to the HTML, and isHtml stays true.
     */
    public void setHtmlMessage(String html) {
        this.isHtml = true;
        this.message = html;
    }

    public boolean isHtml() {
        return isHtml;
    }

    public void addSuccessfulUploadListId(int id) {
        successfulUploadListIds.add(id);
    }

    public void addUploadedListDetails(UploadedListDetails uploadedListDetails) {
        this.uploadedLists.add(uploadedListDetails);
    }

    /**
     * Returns the field itself, so a caller that changes the list changes what this exception
     * holds.
     */
    public List<Integer> getSuccessfulUploadListIds() {
        return successfulUploadListIds;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean shouldShowSendErrorButton() {
        return showSendErrorButton;
    }

    public void setShowSendErrorButton(boolean showSendErrorButton) {
        this.showSendErrorButton = showSendErrorButton;
    }

    public List<UploadedListDetails> getUploadedLists() {
        return uploadedLists;
    }

    /**
     * Swaps in the caller's list, and later addUploadedListDetails calls add to that list, so it
     * must be non-null and modifiable.
     */
    public void setUploadedLists(List<UploadedListDetails> uploadedLists) {
        this.uploadedLists = uploadedLists;
    }
}
