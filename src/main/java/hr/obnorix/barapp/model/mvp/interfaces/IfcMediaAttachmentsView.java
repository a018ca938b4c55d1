package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.MediaFile;

import java.util.List;

public interface IfcMediaAttachmentsView extends IfcView {
    /**
     * Receives one selected position and a list of selected positions, plus the isLongPress
     * flag.
     */
    void populateMediaFileRecyclerView(List<MediaFile> mediaFileList, int lastClickedPosition,
                                       List<Integer> selectedItems, boolean isLongPress);

    void setLoadingBarVisible(boolean loadingBarVisible);

    void previewVideo(String filePath);
    void previewImage(String filePath);
}
