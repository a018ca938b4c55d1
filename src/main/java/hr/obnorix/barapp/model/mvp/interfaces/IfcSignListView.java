/*
 * Declares the signature screen's view. Its two initializeSignatures overloads match the list and
 * survey data shapes, and it also covers list details, scrolling, save-button state, a loading bar
 * and a delete dialog.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;

import java.util.List;

public interface IfcSignListView extends IfcView {
    void initializeSignatures(int listId, List<ScanListInsetDb> scanListInsets);
    void initializeSignatures(int surveyId, int questionId, List<SurveyQuestionAttachmentDb> savedSignatures);

    void hideListData();
    void setRegalVisibility(boolean isVisible);
    void fillListData(String listName, String ps, String mt, String regal);
    /**
     * This overload reports whether signatures were saved, whether the exit came from a back
     * press, and the list id; the no-argument closeActivity below carries none of these.
     */
    void closeActivity(boolean signaturesSaved, boolean isFromBackPressed, int listId);
    void scrollToPosition(int goToPosition);
    void setScrollEnable(boolean scrollable);
    void setSaveSignatureButtonEnabled(boolean isEnabled);

    void setLoadingBarVisible(boolean visible);

    void closeActivity();
    void displayDeleteSignatureEventDialog(int signaturePosition, boolean deleteAll);

}
