/*
 * Shows the media files attached to one survey question in a grid, lets the user add images from
 * the gallery or camera and videos from the camera, and opens a file in an external viewer on
 * request. The activity is the passive view for MediaAttachmentsPresenter: it forwards taps, long
 * presses and capture results, and the presenter calls back to redraw the grid, toggle the loading
 * bar or start a preview. The presenter is attached in onStart and released in onStop, and the
 * click listeners exist only between onResume and onPause. A shared static receiver records which
 * viewer app the user picked in the preview chooser, so that app can be reused on later previews.
 */
package hr.obnorix.barapp.activities;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.MediaAttachmentsAdapter;
import hr.obnorix.barapp.databinding.ActivityMediaAttachmentsBinding;
import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.MediaFileType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcMediaAttachmentsView;
import hr.obnorix.barapp.model.mvp.presenters.MediaAttachmentsPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.BarAppViewAnimationUtils;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MediaAttachmentsActivity extends BaseActivity implements IfcMediaAttachmentsView, MediaAttachmentsAdapter.OnMediaAttachmentListener {
    public static final String SURVEY_HEAD_ID = "survey head ID";
    public static final String SURVEY_QUESTION_ID = "survey question ID";
    public static final String SURVEY_QUESTION_ATTACHMENT_MAX_RESOLUTION = "survey attachment max resolution";
    public static final String SURVEY_QUESTION_ATTACHMENT_MAX_SIZE = "survey attachment max size";
    public static final String SURVEY_ATTACHMENTS_MAX_SIZE = "survey attachments max size";
    private static final int THUMBNAIL_SIZE = 100;
    private static final String PREVIEW_IMAGE_ACTION = "hr.obnorix.barapp.view.PREVIEW_IMAGE_ACTION";
    private static final String PREVIEW_VIDEO_ACTION = "hr.obnorix.barapp.view.PREVIEW_VIDEO_ACTION";
    private ActivityMediaAttachmentsBinding binding;
    private MediaAttachmentsPresenter presenter;
    private boolean isRotate = false;

    /**
     * Starts this screen for one survey question. The three limit strings are passed through
     * unchanged as extras, and onCreate reads them back under the same keys.
     */
    public static void start(Context context, int surveyHeadId, int surveyQuestionId, String maxInsetSize, String maxInsetResolution, String maxInsetsSize) {
        Intent starter = new Intent(context, MediaAttachmentsActivity.class);

        starter.putExtra(SURVEY_HEAD_ID, surveyHeadId);
        starter.putExtra(SURVEY_QUESTION_ID, surveyQuestionId);
        starter.putExtra(SURVEY_QUESTION_ATTACHMENT_MAX_SIZE, maxInsetSize);
        starter.putExtra(SURVEY_QUESTION_ATTACHMENT_MAX_RESOLUTION, maxInsetResolution);
        starter.putExtra(SURVEY_ATTACHMENTS_MAX_SIZE, maxInsetsSize);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaAttachmentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter comes from the shared presenter manager and receives savedInstanceState,
        // so it must exist before setUpAndStart is called below.
        presenter = presenterManager.presenterInstance(savedInstanceState, this, MediaAttachmentsPresenter.class, 1);

        Intent startIntent = getIntent();
        // Missing id extras fall back to -1, and missing limit extras arrive as null; both go to
        // the presenter as they are.
        int surveyHeadId = startIntent.getIntExtra(SURVEY_HEAD_ID, -1);
        int surveyQuestionId = startIntent.getIntExtra(SURVEY_QUESTION_ID, -1);
        String attachmentResolution = startIntent.getStringExtra(SURVEY_QUESTION_ATTACHMENT_MAX_RESOLUTION);
        String attachmentSize = startIntent.getStringExtra(SURVEY_QUESTION_ATTACHMENT_MAX_SIZE);
        String attachmentsSize = startIntent.getStringExtra(SURVEY_ATTACHMENTS_MAX_SIZE);

        presenter.setUpAndStart(surveyHeadId, surveyQuestionId, attachmentResolution, attachmentSize, attachmentsSize);

        // Prepares the three secondary buttons for the show and hide animations driven by the main
        // button's toggle.
        BarAppViewAnimationUtils.init(binding.addFromGalleryAttachmentFab);
        BarAppViewAnimationUtils.init(binding.addImageAttachmentFab);
        BarAppViewAnimationUtils.init(binding.addVideoAttachmentFab);
    }

    @Override
    protected void onResume() {
        // Each tap flips isRotate, which is set from rotateFab's return value. When it is true the
        // three add buttons are shown, and when it is false they are hidden, so the menu state
        // follows the rotation.
        binding.mediaAttachmentAnimatedFab.setOnClickListener(view -> {
            isRotate = BarAppViewAnimationUtils.rotateFab(view, !isRotate);
            if (isRotate) {
                BarAppViewAnimationUtils.show(binding.addFromGalleryAttachmentFab);
                BarAppViewAnimationUtils.show(binding.addImageAttachmentFab);
                BarAppViewAnimationUtils.show(binding.addVideoAttachmentFab);
            } else {
                BarAppViewAnimationUtils.hide(binding.addFromGalleryAttachmentFab);
                BarAppViewAnimationUtils.hide(binding.addImageAttachmentFab);
                BarAppViewAnimationUtils.hide(binding.addVideoAttachmentFab);
            }
        });
        binding.addFromGalleryAttachmentFab.setOnClickListener(v ->
                checkPermissionThenPickFromGallery(
                        presenter.getMediaFilesFolder(),
                        presenter.getMediaFilesSubFolder(),
                        result -> {
                            // The other activity may have covered this one long enough for onStop
                            // to release the presenter, so the view is attached again before the
                            // presenter is used. A gallery pick is reported as an IMAGE result.
                            attachViewToPresenters(this, presenter);
                            // Cancelled or failed picks only re-attach the view; nothing is added.
                            if (result.getResultCode() == RESULT_OK) {
                                presenter.onCameraActivityResult(MediaFileType.IMAGE);
                            }
                        }
                )
        );
        binding.addImageAttachmentFab.setOnClickListener(v ->
                checkPermissionsThenOpenCamera(
                        presenter.getMediaFilesFolder(),
                        presenter.getMediaFilesSubFolder(),
                        MediaFileType.IMAGE,
                        result -> {
                            attachViewToPresenters(this, presenter);
                            if (result.getResultCode() == RESULT_OK) {
                                presenter.onCameraActivityResult(MediaFileType.IMAGE);
                            }
                        }
                )
        );
        binding.addVideoAttachmentFab.setOnClickListener(v ->
                checkPermissionsThenOpenCamera(
                        presenter.getMediaFilesFolder(),
                        presenter.getMediaFilesSubFolder(),
                        MediaFileType.VIDEO,
                        result -> {
                            attachViewToPresenters(this, presenter);
                            if (result.getResultCode() == RESULT_OK) {
                                presenter.onCameraActivityResult(MediaFileType.VIDEO);
                            }
                        }
                )
        );
        binding.mediaAttachmentCancelButton.setOnClickListener(v -> {
            // Leaves multi-select mode in the presenter and hides the bar holding the cancel,
            // delete and select-all actions.
            presenter.disableLongPress();
            BarAppViewAnimationUtils.hide(binding.mediaAttachmentActionBar);
        });
        binding.mediaAttachmentDeleteSelectedButton.setOnClickListener(v -> {
            presenter.deleteSelected();
            BarAppViewAnimationUtils.hide(binding.mediaAttachmentActionBar);
        });
        binding.mediaAttachmentSelectAllButton.setOnClickListener(v -> presenter.selectAll());

        // All listeners are set before super.onResume and cleared in onPause, so no click reaches
        // the presenter while the activity is not in the foreground.
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.mediaAttachmentAnimatedFab.setOnClickListener(null);
        binding.addFromGalleryAttachmentFab.setOnClickListener(null);
        binding.addImageAttachmentFab.setOnClickListener(null);
        binding.addVideoAttachmentFab.setOnClickListener(null);
        binding.mediaAttachmentCancelButton.setOnClickListener(null);
        binding.mediaAttachmentDeleteSelectedButton.setOnClickListener(null);
        binding.mediaAttachmentSelectAllButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before initSubscriptions, so results the subscriptions deliver have
        // a view to land on.
        attachViewToPresenters(this, presenter);
        presenter.initSubscriptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePresenters(presenter);
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // Not registered, or already unregistered by its own broadcast.
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as Back. The method returns true for every item, including
        // ones it does not handle.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public void populateMediaFileRecyclerView(List<MediaFile> mediaFileList, int lastClickedPosition, List<Integer> selectedItems, boolean isLongPress) {
        // The layout manager and adapter are rebuilt on every call, carrying the presenter's last
        // clicked position, selection and long-press state so the new adapter shows the same state
        // as before.
        GridLayoutManager mediaAttachmentGridLayoutManager = new GridLayoutManager(this, calculateNoOfColumns());
        mediaAttachmentGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mediaAttachmentsRecyclerView.setLayoutManager(mediaAttachmentGridLayoutManager);
        MediaAttachmentsAdapter mediaFileAttachmentsAdapter = new MediaAttachmentsAdapter(
                this,
                mediaFileList,
                this,
                lastClickedPosition,
                selectedItems,
                isLongPress
        );

        binding.mediaAttachmentsRecyclerView.setAdapter(mediaFileAttachmentsAdapter);
    }

    @Override
    public void onMediaAttachmentLongPress(boolean isActive) {
        // The presenter learns the mode change first. The action bar is then shown while
        // multi-select is active and hidden when it ends.
        presenter.onMediaAttachmentLongPress(isActive);
        if (isActive) {
            BarAppViewAnimationUtils.show(binding.mediaAttachmentActionBar);
        } else {
            BarAppViewAnimationUtils.hide(binding.mediaAttachmentActionBar);
        }
    }

    @Override
    public void onMediaAttachmentLongPressItemSelected(List<Integer> selectedItems) {
        presenter.onMediaAttachmentLongPressItemSelected(selectedItems);
    }

    @Override
    public void onMediaAttachmentSingleTapUp(int position) {
        presenter.onMediaAttachmentSingleTapUp(position);
    }

    @Override
    public void onMediaAttachmentDoubleTap(int position) {
        presenter.onMediaAttachmentDoubleTap(position);
    }

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        if (isVisible) {
            binding.mediaAttachmentLoadingBar.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
            binding.mediaAttachmentLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void previewImage(String imagePath) {
        File incidentImage = new File(imagePath);

        Intent previewImageIntent = new Intent();
        previewImageIntent.setAction(Intent.ACTION_VIEW);
        // The file is shared as a content URI from the app's FileProvider, whose authority string
        // must match the provider the app declares. The read-grant flag lets the chosen viewer
        // open that URI.
        previewImageIntent.setDataAndType(FileProvider.getUriForFile(this,
                "hr.obnorix.barapp.provider", incidentImage), "image/*");
        previewImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intentChooser;
        // Recording the chosen app needs the chooser's IntentSender callback, which exists from
        // API 22 (LOLLIPOP_MR1). It is used only when the user has turned on the remember option.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1
                && LocalSettings.getInstance().getRememberSelectedPreviewMediaOption()) {

            String packageName = LocalSettings.getInstance().getSelectedPreviewImagePackageName();
            String className = LocalSettings.getInstance().getSelectedPreviewImageClassName();

            // A stored viewer is set as the explicit target only when both its package and class
            // names are present; otherwise the intent stays implicit.
            if (!StringUtils.isEmpty(packageName) && !StringUtils.isEmpty(className)) {
                previewImageIntent.setClassName(packageName, className);
            }

            // After the user picks an app, the system sends this broadcast with the chosen
            // component. The receiver is registered just before the chooser starts so it is
            // listening when that happens. The image and video actions differ, which keeps their
            // two pending intents apart even though both use request code 0.
            PendingIntent broadcastIntent = PendingIntent.getBroadcast(this,
                    0, new Intent(PREVIEW_IMAGE_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
            registerPreviewReceiver(new IntentFilter(PREVIEW_IMAGE_ACTION));
            intentChooser = Intent.createChooser(previewImageIntent,
                    getResources().getString(R.string.global_text_open_via),
                    broadcastIntent.getIntentSender());
        } else {
            // Without the remember option, or below API 22, a plain chooser is shown and no choice
            // is stored.
            intentChooser = Intent.createChooser(previewImageIntent,
                    getResources().getString(R.string.global_text_open_via));
        }
        startActivity(intentChooser);
    }

    @Override
    public void previewVideo(String videoPath) {
        // Follows the same steps as previewImage, but uses the video MIME type, the stored video
        // viewer and the video broadcast action.
        File incidentVideo = new File(videoPath);

        Intent previewVideoIntent = new Intent();
        previewVideoIntent.setAction(Intent.ACTION_VIEW);
        previewVideoIntent.setDataAndType(FileProvider.getUriForFile(this,
                "hr.obnorix.barapp.provider", incidentVideo), "video/*");
        previewVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intentChooser;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1
                && LocalSettings.getInstance().getRememberSelectedPreviewMediaOption()) {

            String packageName = LocalSettings.getInstance().getSelectedPreviewVideoPackageName();
            String className = LocalSettings.getInstance().getSelectedPreviewVideoClassName();

            if (!StringUtils.isEmpty(packageName) && !StringUtils.isEmpty(className)) {
                previewVideoIntent.setClassName(packageName, className);
            }

            PendingIntent broadcastIntent = PendingIntent.getBroadcast(this,
                    0, new Intent(PREVIEW_VIDEO_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
            registerPreviewReceiver(new IntentFilter(PREVIEW_VIDEO_ACTION));
            intentChooser = Intent.createChooser(previewVideoIntent,
                    getResources().getString(R.string.global_text_open_via),
                    broadcastIntent.getIntentSender());
        } else {
            intentChooser = Intent.createChooser(previewVideoIntent,
                    getResources().getString(R.string.global_text_open_via));
        }
        startActivity(intentChooser);
    }

    /**
     * Fits as many 100 dp columns as the screen width allows, dropping any remainder. For example,
     * 1080 px at density 2.625 is about 411 dp, which gives 4 columns.
     */
    private int calculateNoOfColumns() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (dpWidth / THUMBNAIL_SIZE);
    }

    private void registerPreviewReceiver(IntentFilter filter) {
        // Only this app's own chooser result may reach the receiver (Android 13 and later).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    // Stores the app picked in the chooser so it can be offered directly next time.
    static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on its first broadcast, so each registration handles
            // exactly one chooser result. The next preview registers it again.
            context.unregisterReceiver(this);
            ComponentName componentName;
            // The action tells the image and video choices apart, so each is saved to its own
            // setting. The API check matches the one that decided whether the callback was
            // requested.
            if (intent.getAction().equals(PREVIEW_IMAGE_ACTION)
                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                LocalSettings.getInstance().setSelectedPreviewImage(
                        componentName.getPackageName(), componentName.getClassName(), context);
            } else if (intent.getAction().equals(PREVIEW_VIDEO_ACTION)
                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                LocalSettings.getInstance().setSelectedPreviewVideo(
                        componentName.getPackageName(), componentName.getClassName(), context);
            }
        }
    };
}
