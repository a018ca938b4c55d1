/*
 * Declares a signature presenter with two data paths. A scan list goes through loadListData and
 * saveAllSignatures with ScanListInsetDb items. A survey question goes through loadSurveyData and
 * saveAllSurveySignatures with SurveyQuestionAttachmentDb items.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.enums.SignatureType;

import java.util.List;

public interface IfcSignListPresenter<V extends IfcView> extends IfcPresenter<V>{
    void loadRegalVisibility();
    void loadSurveyData(int surveyId, int questionId);
    void loadListData(int listId);
    /**
     * Only the scan-list save carries the back-arrow-or-menu flag; the survey save has no such
     * flag.
     */
    void saveAllSignatures(List<ScanListInsetDb> listInsets, boolean isFromBackArrowPressedOrFromMenuClick);
    void saveAllSurveySignatures(List<SurveyQuestionAttachmentDb> signatures);
    int getListId();
    SignatureType getSignatureType();
}
