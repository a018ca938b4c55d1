/*
 * Presenter contract for survey media attachments: it loads the media file list, handles camera
 * results by MediaFileType, tracks a selected MediaFile, reacts to tap, double tap and long press
 * gestures, and deletes selected items or selects all of them.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.MediaFileType;

import java.util.List;

public interface IfcMediaAttachmentsPresenter<V extends IfcView> extends IfcPresenter<V> {

    /**
     * Must be called before loading: it sets the survey head and question ids along with the surveyQuestionAttachmentMaxResolution,
     * surveyQuestionAttachmentMaxSize and surveyAttachmentsMaxSize.
     */
    void setUpAndStart(int surveyHeadId, int surveyQuestionId, String surveyQuestionAttachmentMaxResolution, String surveyQuestionAttachmentMaxSize, String surveyAttachmentsMaxSize);

    void loadMediaFileList();

    void onCameraActivityResult(MediaFileType mediaFileType);

    int getSurveyHeadId();

    int getSurveyQuestionId();

    void onMediaAttachmentSingleTapUp(int position);

    /**
     * A long press is reported as a boolean, while single and double taps carry a position.
     */
    void onMediaAttachmentLongPress(boolean isLongPress);

    void onMediaAttachmentDoubleTap(int position);

    void setSelectedMediaFile(MediaFile mediaFile);

    MediaFile getSelectedMediaFile();

    void onMediaAttachmentLongPressItemSelected(List<Integer> selectedItems);

    void disableLongPress();

    void deleteSelected();

    void selectAll();
}
