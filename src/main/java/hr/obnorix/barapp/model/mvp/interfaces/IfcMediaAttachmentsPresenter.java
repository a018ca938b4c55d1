package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.MediaFileType;

import java.util.List;

public interface IfcMediaAttachmentsPresenter<V extends IfcView> extends IfcPresenter<V> {

    /**
     * Must be called before loading: it sets the survey head and question ids along with the mt,
     * ps and document type.
     */
    void setUpAndStart(int surveyHeadId, int surveyQuestionId, String mt, String ps, String documentType);

    void loadMediaFileList();

    void onCameraActivityResult(MediaFileType mediaFileType);

    int getSurveyHeadId();

    int getSurveyQuestionId();

    void onMediaAttachmentSingleTapUp(int position);

    void onMediaAttachmentLongPress(boolean surveyCompleted);

    void onMediaAttachmentDoubleTap(int position);

    void setSelectedMediaFile(MediaFile mediaFile);

    MediaFile getSelectedMediaFile();

    /**
     * The positions list has the same type the view receives in populateMediaFileRecyclerView.
     */
    void onMediaAttachmentLongPressItemSelected(List<Integer> selectedMediaFilePositions);

    void disableLongPress();

    void deleteSelected();

    void selectAll();
}
