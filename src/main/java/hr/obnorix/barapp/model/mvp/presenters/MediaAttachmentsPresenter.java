/*
 * Drives a screen that lists media files from an app storage folder and lets the user preview,
 * multi-select and delete them, and process new camera captures. setUpAndStart stores the survey
 * ids and size limits, builds the folder names, then loads the list. When both ids are set, each
 * load also syncs the list into survey attachment records before the view is repopulated. Camera
 * results first fetch the survey's total attachment size, then compress the new image or check the
 * new video against the limits, and reload. Selection state is sent to the view on every
 * repopulate and cleared by resetData after deletion or when long-press mode ends.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppWarningException;
import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.MediaFileType;
import hr.obnorix.barapp.model.enums.SurveyAttachmentType;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;
import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.model.mvp.interfaces.IfcMediaAttachmentsPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcMediaAttachmentsView;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAttachmentsPresenter extends RxPresenterBase<IfcMediaAttachmentsView> implements IfcMediaAttachmentsPresenter<IfcMediaAttachmentsView> {

    /**
     * Last list loaded from storage, null until the first load succeeds. selectedItemPosition and
     * selectedFilesPositions are indexes into this list, so selectAll and the tap handlers read it
     * directly.
     */
    private List<MediaFile> mediaFileList;
    /**
     * A value of -1 means there is no survey context. Only when both ids are set are folder names
     * built, size checks run and attachment records kept in the database.
     */
    private int surveyHeadId;
    private int surveyQuestionId;
    /**
     * Built in setUpAndStart as "S" plus the head id and "Q" plus the question id, so head 12 and
     * question 7 give S12 and Q7. Stays null when either id is -1 and is passed to the storage
     * repo as is.
     */
    private String mediaFilesFolder;
    private String mediaFilesSubFolder;
    private MediaFile selectedMediaFile;
    /**
     * Position of the file picked by a single or double tap, or -1 when none is picked.
     */
    private int selectedItemPosition;
    private boolean isLongPress;
    private boolean isAllSelected;
    /**
     * Positions chosen in multi-select mode. selectAll and resetData replace it with a new list
     * rather than clearing it, and onMediaAttachmentLongPressItemSelected stores the view's own
     * list.
     */
    private List<Integer> selectedFilesPositions;
    /**
     * Limits are kept as strings and handed to the repositories unparsed.
     */
    private String surveyQuestionAttachmentMaxResolution;
    private String surveyQuestionAttachmentMaxSize;
    private String surveyAttachmentsMaxSize;

    public MediaAttachmentsPresenter(IfcAppRepoFactory appRepoFactory, IfcRestRepoFactory restRepoFactory, IfcSchedulersFactory schedulersFactory) {
        super(appRepoFactory, restRepoFactory, schedulersFactory);
        // Sentinel -1 values mark "no selection" and "no survey" until setUpAndStart or a tap sets
        // them.
        this.selectedItemPosition = -1;
        this.surveyHeadId = -1;
        this.surveyQuestionId = -1;
        this.isLongPress = false;
        this.isAllSelected = false;
        this.selectedFilesPositions = new ArrayList<>();
    }

    @Override
    public int getSurveyHeadId() {
        return this.surveyHeadId;
    }

    @Override
    public int getSurveyQuestionId() {
        return this.surveyQuestionId;
    }

    public String getMediaFilesFolder() {
        return this.mediaFilesFolder;
    }

    public String getMediaFilesSubFolder() {
        return this.mediaFilesSubFolder;
    }

    @Override
    public MediaFile getSelectedMediaFile() {
        return this.selectedMediaFile;
    }

    @Override
    public void setSelectedMediaFile(MediaFile selectedMediaFile) {
        this.selectedMediaFile = selectedMediaFile;
    }

    @Override
    public void initSubscriptions() {

    }

    @Override
    public void setUpAndStart(int surveyHeadId, int surveyQuestionId, String surveyQuestionAttachmentMaxResolution, String surveyQuestionAttachmentMaxSize, String surveyAttachmentsMaxSize) {
        this.surveyHeadId = surveyHeadId;
        this.surveyQuestionId = surveyQuestionId;
        this.surveyQuestionAttachmentMaxResolution = surveyQuestionAttachmentMaxResolution;
        this.surveyQuestionAttachmentMaxSize = surveyQuestionAttachmentMaxSize;
        this.surveyAttachmentsMaxSize = surveyAttachmentsMaxSize;
        // Folder names are built only when both ids are valid, otherwise they keep their earlier
        // values.
        if(this.surveyHeadId != -1 && this.surveyQuestionId != -1){
            this.mediaFilesFolder = "S" + this.surveyHeadId;
            this.mediaFilesSubFolder = "Q" + this.surveyQuestionId;
        }
        loadMediaFileList();
    }

    @Override
    public void loadMediaFileList() {
        // Each branch below hides the bar again, either directly or through
        // updateCameraSurveyAttachments.
        getView().setLoadingBarVisible(true);
        addDisposable(restRepoFactory.getMediaStorageRepo().getMediaFromAppDirectorySingle(mediaFilesFolder, mediaFilesSubFolder)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.storageScheduler())
                .subscribe(mediaList -> {
                            this.mediaFileList = mediaList;
                            // In survey mode the attachment records are updated before the view is
                            // populated, so the list is shown only after the database matches the
                            // files on disk.
                            if(surveyHeadId != -1 && surveyQuestionId != -1) {
                                updateCameraSurveyAttachments();
                            }
                            else {
                                getView().populateMediaFileRecyclerView(mediaFileList, selectedItemPosition, selectedFilesPositions, isLongPress);
                                getView().setLoadingBarVisible(false);
                            }
                        },
                        e -> {
                            Log.d(getClass().getName(), "Error on loading app media files " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_LOADING_MEDIA_FILES, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));
    }

    private void updateCameraSurveyAttachments() {
        // Passes the freshly loaded list, the question id, the CAMERA attachment type and the
        // per-file limits. The view is populated only after this completes.
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().updateCameraSurveyAttachments(mediaFileList, surveyQuestionId, SurveyAttachmentType.CAMERA.getValue(), surveyQuestionAttachmentMaxResolution, surveyQuestionAttachmentMaxSize)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                            getView().populateMediaFileRecyclerView(mediaFileList, selectedItemPosition, selectedFilesPositions, isLongPress);
                            getView().setLoadingBarVisible(false);
                        },
                        e -> {
                            Log.d(getClass().getName(), "Error on updating camera survey attachments " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEY_UPDATING_MEDIA_ATTACHMENTS, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));
    }

    @Override
    public void onCameraActivityResult(final MediaFileType mediaFileType) {
        // Without a survey context no size limits apply, so the list is simply reloaded.
        if(surveyHeadId != -1 && surveyQuestionId != -1) {
            getView().setLoadingBarVisible(true);
            addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().getTotalAttachmentsSizeBySurveyId(surveyHeadId)
                    .observeOn(schedulersFactory.observeOnScheduler())
                    .subscribeOn(schedulersFactory.sqlScheduler())
                    .subscribe(totalAttachmentSize -> {
                                // Only images are compressed and only videos are size-checked. Any
                                // other type just reloads the list.
                                if (mediaFileType.equals(MediaFileType.IMAGE)) {
                                    compressImageAndCheckTotalAttachmentsSize(totalAttachmentSize);
                                } else if (mediaFileType.equals(MediaFileType.VIDEO)) {
                                    checkTotalAttachmentsSizeOnNewVideoAdded(totalAttachmentSize);
                                } else {
                                    loadMediaFileList();
                                }
                            },
                            e -> {
                                Log.d(getClass().getName(), "Error on getting total survey attachments size " + e.toString());
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEY_GETTING_ATTACHMENTS_TOTAL_SIZE, ExceptionType.ERROR);
                                getView().setLoadingBarVisible(false);
                            }));
        }
        else{
            loadMediaFileList();
        }
    }

    private void compressImageAndCheckTotalAttachmentsSize(long totalAttachmentSize) {
        // On success the list is reloaded. A BarAppWarningException means the size limit was
        // reached: a yellow toast is shown and the list is still reloaded. Any other error stops
        // with an error dialog and hides the bar.
        addDisposable(restRepoFactory.getMediaStorageRepo().compressImageThenCheckTotalAttachmentsSize(mediaFilesFolder, mediaFilesSubFolder, surveyQuestionAttachmentMaxResolution, surveyQuestionAttachmentMaxSize, surveyAttachmentsMaxSize, totalAttachmentSize)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.storageScheduler())
                .subscribe(this::loadMediaFileList,
                        e -> {
                            if(e instanceof BarAppWarningException) {
                                Log.d(getClass().getName(), "Reached the attachment size limit " + e.toString());
                                getView().showToast(AppDictionary.WARNING_MEDIA_ATTACHMENTS_LIMIT_REACHED, ViewUtils.CustomToastColor.YELLOW);
                                loadMediaFileList();
                            }
                            else {
                                Log.d(getClass().getName(), "Error on compressing image " + e.toString());
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEY_COMPRESSING_IMAGE, ExceptionType.ERROR);
                                getView().setLoadingBarVisible(false);
                            }
                        }));
    }

    private void checkTotalAttachmentsSizeOnNewVideoAdded(final long totalAttachmentSize) {
        // Same flow as the image path, but only the survey-wide maximum is passed, with no
        // per-file resolution or size limit.
        addDisposable(restRepoFactory.getMediaStorageRepo().checkTotalAttachmentsSizeOnNewMediaFileAdded(mediaFilesFolder, mediaFilesSubFolder, surveyAttachmentsMaxSize, totalAttachmentSize)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.storageScheduler())
                .subscribe(this::loadMediaFileList,
                        e -> {
                            if(e instanceof BarAppWarningException) {
                                Log.d(getClass().getName(), "Reached the attachment size limit " + e.toString());
                                getView().showToast(AppDictionary.WARNING_MEDIA_ATTACHMENTS_LIMIT_REACHED, ViewUtils.CustomToastColor.YELLOW);
                                loadMediaFileList();
                            }
                            else {
                                Log.d(getClass().getName(), "Error on checking total attachemnt size " + e.toString());
                                getView().showExpandableErrorDialog(e, AppDictionary.ERROR_SURVEY_CHECKING_ATTACHMENTS_TOTAL_SIZE, ExceptionType.ERROR);
                                getView().setLoadingBarVisible(false);
                            }
                        }));
    }

    @Override
    public void disableLongPress() {
        // Clears every selection and leaves multi-select mode, then redraws the current list
        // without reading storage again.
        resetData();
        getView().populateMediaFileRecyclerView(mediaFileList, selectedItemPosition, selectedFilesPositions, isLongPress);
    }

    @Override
    public void deleteSelected() {
        getView().setLoadingBarVisible(true);
        // Files are deleted by position in the current mediaFileList. The survey records are then
        // deleted using the same positions and list, so both must stay unchanged until that second
        // step runs.
        addDisposable(restRepoFactory.getMediaStorageRepo().deleteSelectedMediaFiles(selectedFilesPositions, mediaFileList)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.storageScheduler())
                .subscribe(() -> {
                            if(surveyHeadId != -1 && surveyQuestionId != -1)
                                deleteCameraSurveyAttachments(selectedFilesPositions, mediaFileList);
                            else {
                                // Selection is reset before reloading because the old positions
                                // would point at different files once the list shrinks.
                                resetData();
                                loadMediaFileList();
                                getView().setLoadingBarVisible(false);
                            }
                        },
                        e -> {
                            Log.d(getClass().getName(), "Error on deleting app media files " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DELETING_MEDIA_FILES, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));
    }

    /**
     * The parameters shadow the fields of the same names. Callers pass those fields so the
     * database delete matches the files just removed.
     */
    private void deleteCameraSurveyAttachments(List<Integer> selectedFilesPositions, List<MediaFile> mediaFileList) {
        addDisposable(appRepoFactory.getSurveyQuestionAttachmentRepo().deleteCameraSurveyAttachments(selectedFilesPositions, mediaFileList, surveyQuestionId)
                .observeOn(schedulersFactory.observeOnScheduler())
                .subscribeOn(schedulersFactory.sqlScheduler())
                .subscribe(() -> {
                            resetData();
                            loadMediaFileList();
                            getView().setLoadingBarVisible(false);
                        },
                        e -> {
                            Log.d(getClass().getName(), "Error on deleting attachments from local database " + e.toString());
                            getView().showExpandableErrorDialog(e, AppDictionary.ERROR_DELETING_ATTACHMENT_FROM_LOCAL_DATABASE, ExceptionType.ERROR);
                            getView().setLoadingBarVisible(false);
                        }));
    }

    @Override
    public void selectAll() {
        // Toggles between selecting every item and clearing the selection
        this.isAllSelected ^= true;
        // A new list replaces the old one, so a list handed in by the view is not changed. With
        // three files, selecting all gives [0, 1, 2], and toggling again gives an empty list.
        this.selectedFilesPositions = new ArrayList<>();
        if(this.isAllSelected){
            for(int i = 0; i < mediaFileList.size(); i++){
                this.selectedFilesPositions.add(i);
            }
        }
        getView().populateMediaFileRecyclerView(mediaFileList, selectedItemPosition, selectedFilesPositions, isLongPress);
    }

    @Override
    public void onMediaAttachmentLongPress(boolean isLongPress) {
        // Only records the mode; the view is not redrawn here.
        this.isLongPress = isLongPress;
    }

    @Override
    public void onMediaAttachmentLongPressItemSelected(List<Integer> selectedItems) {
        // Keeps the view's list as is, and drops any single-tap selection so the two modes do not
        // overlap.
        this.selectedFilesPositions = selectedItems;
        this.setSelectedMediaFile(null);
    }

    @Override
    public void onMediaAttachmentSingleTapUp(int position) {
        // The position must be within mediaFileList, since get throws otherwise. Files that are
        // neither video nor image are selected but not previewed.
        this.selectedItemPosition = position;
        this.setSelectedMediaFile(mediaFileList.get(this.selectedItemPosition));
        if(this.selectedMediaFile.getType().equals(MediaFileType.VIDEO)){
            getView().previewVideo(this.selectedMediaFile.getPath());
        }
        else if(this.selectedMediaFile.getType().equals(MediaFileType.IMAGE)){
            getView().previewImage(this.selectedMediaFile.getPath());
        }
    }

    @Override
    public void onMediaAttachmentDoubleTap(int position) {
        // Records the selection only; unlike a single tap, no preview is opened.
        this.selectedItemPosition = position;
        this.setSelectedMediaFile(mediaFileList.get(this.selectedItemPosition));
    }

    /**
     * Restores the selection state set by the constructor, while keeping the survey ids, folders
     * and loaded list.
     */
    private void resetData(){
        this.isLongPress = false;
        this.isAllSelected = false;
        this.selectedItemPosition = -1;
        this.selectedMediaFile = null;
        this.selectedFilesPositions = new ArrayList<>();
    }
}
