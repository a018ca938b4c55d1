package hr.obnorix.barapp.model.events.print;

import java.io.File;
import java.util.List;

/**
 * An event that to make the email client to pop up with pdf file or file as attachment
 *
 */
public class PrintSendToEmailEvent extends PrintEvent {
    private final String mEmail;
    private final String mEmailCC;
    /**
     * The attachment list is kept by reference, not copied, so the caller's later changes show
     * through the getter. All three fields accept null.
     */
    private final List<File> mListOfPdfAttachments;

    public PrintSendToEmailEvent(String email, String emailCC, List<File> listOfPdfAttachments) {
        mEmail = email;
        mEmailCC = emailCC;
        mListOfPdfAttachments = listOfPdfAttachments;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getEmailCC() {
        return mEmailCC;
    }

    public List<File> getListOfPdfAttachments() {
        return mListOfPdfAttachments;
    }
}
