package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;

import java.util.List;

public interface IfcSignListView extends IfcView {
    void initializeSignatures(int listId, List<ScanListInsetDb> scanListInsets);
    /**
     * Overloads are told apart by parameter lists: one list id for list signatures, or survey and
     * question ids for survey signatures.
     */
    void initializeSignatures(int surveyId, int questionId, List<SurveyQuestionAttachmentDb> savedSignatures);

    void hideListData();
    void setRegalVisibility(boolean isVisible);
    void fillListData(String partnerName, String locationName, String listName, String scanningDate);
    /**
     * The overload with three arguments reports the save outcome; the no-argument one at the end
     * does not.
     */
    void closeActivity(boolean saveSignature, boolean isSingCompleted, int savedSignatureCount);
    void scrollToPosition(int goToPosition);
    void setScrollEnable(boolean scrollable);
    void setSaveSignatureButtonEnabled(boolean isEnabled);

    void setLoadingBarVisible(boolean visible);

    void closeActivity();
    /**
     * The survey flag says which signature set the position refers to.
     */
    void displayDeleteSignatureEventDialog(int signaturePosition, boolean survey);

}
