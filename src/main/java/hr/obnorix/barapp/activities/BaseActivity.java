/*
 * Provides the shared base for the app's screens: it applies the saved colour theme and locale
 * before the window is built, shows who is logged in and the device's registration, and exposes
 * toast and dialog helpers that forward to ViewUtils. Presenters are created through an
 * AndroidPresenterManager in onCreate, saved with the instance state, and released in onStop,
 * while the login-info presenter is rebuilt on every onStart. Camera, gallery and update-download
 * requests go through a runtime-permission chain whose pending operation and arguments sit in
 * fields until onRequestPermissionsResult resumes it. Gallery picks and camera captures are
 * launched through one shared activity-result launcher.
 */
package hr.obnorix.barapp.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.infrastructure.factories.AppRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.RestRepoFactory;
import hr.obnorix.barapp.infrastructure.factories.SchedulersFactory;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.auth.presenters.AuthInfoDataPresenter;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.enums.ActionAfterWriteStorageCheck;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.MediaFileType;
import hr.obnorix.barapp.model.events.LoginEvent;
import hr.obnorix.barapp.model.events.publishers.LoginEventPublisher;
import hr.obnorix.barapp.model.mvp.interfaces.AuthInfoDataView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.IfcPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcView;
import hr.obnorix.barapp.model.mvp.presenters.RxPresenterBase;
import hr.obnorix.barapp.model.mvp.presenters.managers.AndroidPresenterManager;
import hr.obnorix.barapp.services.DownloadApkService;
import hr.obnorix.barapp.settings.IfcLocalSettings;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.BarAppFileUtils;
import hr.obnorix.barapp.utils.LaunchActivityForResult;
import hr.obnorix.barapp.utils.ML;
import hr.obnorix.barapp.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseActivity extends AppCompatActivity implements AuthInfoDataView,
    IfcBaseFragmentCallback {

  private static final String TAG = BaseActivity.class.getName();

  /**
   * Request codes let onRequestPermissionsResult tell which permission prompt a result answers.
   */
  private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
  private static final int MY_PERMISSIONS_REQUEST_CAMERA_USAGE = 2;
  private static final int MY_PERMISSIONS_REQUEST_MICROPHONE_USAGE = 3;

  protected IfcLocalSettings localSettings;

  /**
   * The launcher is built in a field initializer, so it is registered while the activity is
   * constructed, ahead of onCreate and of any launch call.
   */
  protected final LaunchActivityForResult<Intent, ActivityResult> mActivityLauncher =
      LaunchActivityForResult.registerActivityForResult(this);

  /**
   * Theme position read from settings in onCreate; 0 to 4 pick a style there, and any other value
   * keeps the manifest theme.
   */
  private int theme;

  /**
   * These fields hold the arguments of a pending camera, gallery or update request, because the
   * permission answer arrives later in a separate callback; a newer request overwrites them.
   */
  private String mediaFilesFolder;
  private String mediaFilesSubfolder;
  private LaunchActivityForResult.OnActivityResult<ActivityResult> onActivityResultCallback;
  private MediaFileType mediaFileType;
  /**
   * Records which operation to resume once storage permission is granted;
   * onRequestPermissionsResult clears it after handling the storage answer.
   */
  private ActionAfterWriteStorageCheck actionAfterWriteStorageCheck;
  /**
   * Continuation for the update flow, run after the update dialog closes, and also run when
   * storage permission is denied.
   */
  private Runnable runOnSyncCompleted;
  private String updateAlertMessage;

  private TextView userName;
  private AuthInfoDataPresenter authInfoDataPresenter;

  /**
   * Created in onCreate, so the presenter helpers below are only usable after super.onCreate has
   * run here.
   */
  protected AndroidPresenterManager presenterManager;

  /**
   * Detaches the view first, then, for Rx-based presenters only, disposes their subscriptions.
   */
  private void releasePresenter(IfcPresenter iPresenter) {
    iPresenter.detachView();
    if (iPresenter instanceof RxPresenterBase) {
      ((RxPresenterBase) iPresenter).releaseDisposables();
    }
  }

  /**
   * onSaveInstanceState stores true under this key, so a restored Bundle carries it while a first
   * launch has no Bundle at all.
   */
  public static final String ACTIVITY_RECREATED = "ACTIVITY_RECREATED";

  /**
   * Hides only when an input method is active and a view holds focus, since the window token is
   * taken from the focused view.
   */
  public static void hideSoftKeyboard(Activity activity) {
    InputMethodManager inputMethodManager = (InputMethodManager) activity
        .getSystemService(Activity.INPUT_METHOD_SERVICE);
    if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
      inputMethodManager.hideSoftInputFromWindow(
          activity.getCurrentFocus().getWindowToken(), 0);

    }
  }

  /**
   * toggleSoftInput flips the keyboard state, so a call while the keyboard is already shown can
   * hide it.
   */
  public static void showSoftKeyboard(Activity activity) {
    InputMethodManager inputMethodManager = (InputMethodManager) activity
        .getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

  }

  /**
   * Each presenter is attached through the manager, which ties it to the given view and is later
   * cleared by releaseAll in onStop.
   */
  protected void attachViewToPresenters(IfcView view, IfcPresenter... presenters) {
    for (IfcPresenter p : presenters) {
      presenterManager.attachPresenter(p, view);
    }
  }

  /**
   * Presenters passed here are detached and have their disposables released, not routed through
   * the manager.
   */
  protected void releasePresenters(IfcPresenter... presenters) {
    for (IfcPresenter p : presenters) {
      releasePresenter(p);
    }
  }

  /**
   * Null-safe and skips subscriptions that are already disposed.
   */
  protected void unsubscribe(Disposable subscription) {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  /**
   * A null user leaves the shown name unchanged, unlike the refresh path, which shows the
   * not-logged-in text.
   */
  @Override
  public void setAuthInfoDataOnLogin(UserDb user) {
    if (user != null) {
      fillLoggedUserData(user.getUsername());
    }
  }

  @Override
  public void setAuthInfoDataOnLogout() {
    fillLoggedUserData(getResources().getString(R.string.info_user_not_logged_in));
  }

  /**
   * Called from loadUserInfo on each resume, so the header always ends up showing either the
   * current username or the not-logged-in text.
   */
  @Override
  public void setAuthInfoDataOnRefresh(UserDb user) {
    if (user != null) {
      fillLoggedUserData(user.getUsername());
    } else {
      fillLoggedUserData(getResources().getString(R.string.info_user_not_logged_in));
    }
  }

  @Override
  public void showLoginEventError(String message, ViewUtils.CustomToastColor customToastColor) {
    ViewUtils.showCustomToast(message, customToastColor, Toast.LENGTH_SHORT,
        getWindow().getDecorView().findViewById(android.R.id.content),
        getApplicationContext());
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved before the presenters so the recreation marker is present in every saved Bundle.
    outState.putBoolean(ACTIVITY_RECREATED, true);
    presenterManager.savePresenters(outState, this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
    }

    // Returns true for every item, so any item reaching this method counts as handled; only the
    // home arrow maps to back navigation.
    return true;
  }

  @Override
  protected void attachBaseContext(Context base) {
    // The base context is swapped for one whose configuration carries the chosen locale, so
    // resources from this point on resolve in that language.
    super.attachBaseContext(LocalSettings.updateContextConfigurationLocale(base));
    ML.initialize(getResources());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Holds the hasActionBar attribute of the current manifest theme, read before any setTheme
    // call changes it.
    TypedValue actionBarAvailable = new TypedValue();
    resetTitle();
    // The attribute's string decides the style variant: "NO" selects a theme without an action
    // bar, anything else the variant with one.
    getTheme().resolveAttribute(R.attr.hasActionBar, actionBarAvailable, true);
    int theme = LocalSettings.getInstance().getThemeSelectedArrayPosition();
    this.theme = theme;
    // Example: position 2 with hasActionBar "NO" applies AppTheme_SilverGreen, while position 2
    // with any other value applies AppThemeWithActionBar_SilverGreen.
    switch (theme) {
      case 1:
        if ("NO".equals(actionBarAvailable.string)) {
          setTheme(R.style.AppTheme_Blue);
        } else {
          setTheme(R.style.AppThemeWithActionBar_Blue);
        }
        break;
      case 2:
        if ("NO".equals(actionBarAvailable.string)) {
          setTheme(R.style.AppTheme_SilverGreen);
        } else {
          setTheme(R.style.AppThemeWithActionBar_SilverGreen);
        }
        break;
      case 3:
        if ("NO".equals(actionBarAvailable.string)) {
          setTheme(R.style.AppTheme_SilverOrange);
        } else {
          setTheme(R.style.AppThemeWithActionBar_SilverOrange);
        }
        break;
      case 4:
        if ("NO".equals(actionBarAvailable.string)) {
          setTheme(R.style.AppThemeDark_SilverBlue);
        } else {
          setTheme(R.style.AppThemeWithActionBarDark_SilverBlue);
        }
        break;
      case 0:
        if ("NO".equals(actionBarAvailable.string)) {
          setTheme(R.style.AppTheme_SilverBlue);
        } else {
          setTheme(R.style.AppThemeWithActionBar_SilverBlue);
        }
        break;
    }
    // setTheme is called before super.onCreate so the selected style is in place before the window
    // and views are created.
    super.onCreate(savedInstanceState);
    presenterManager = AndroidPresenterManager.androidPresenterManager(
        getApplicationContext(),
        this);
    localSettings = LocalSettings.getInstance();
    // Runs before initSupportActionBar and before onStart builds the login-info presenter, so the
    // auth state exists for the first loadUserInfo.
    AuthManager.initialize();
    initSupportActionBar();
  }

  /**
   * Reads the label from this activity's manifest entry; a labelRes of 0 means no label resource,
   * so the current title is kept.
   */
  private void resetTitle() {
    try {
      ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(),
          PackageManager.GET_META_DATA);
      int labelRes = info.labelRes;
      if (labelRes != 0) {
        setTitle(labelRes);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Label not found...");
    }
  }

  protected int getAppTheme() {
    return theme;
  }

  /**
   * Enables the up arrow when the theme supplies an action bar; its click reaches
   * onOptionsItemSelected as android.R.id.home.
   */
  protected void initSupportActionBar() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshes the device and user header each time the screen returns to the foreground.
    loadUserInfo();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // A new login-info presenter is built on every start, matching its release in onStop.
    initializeAuthInfoPresenter();
  }

  @Override
  public void onStop() {
    super.onStop();
    // All manager-held presenters are released, then the login-info presenter is detached and its
    // subscriptions disposed.
    presenterManager.releaseAll(this);
    releasePresenter(authInfoDataPresenter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the presenter instance created by the most recent onStart.
    authInfoDataPresenter.detachView();
    ViewUtils.onDestroy();
  }

  @Override
  public void showToast(String strMsg, ViewUtils.CustomToastColor customToastColor) {
    ViewUtils.showCustomToast(strMsg, customToastColor, Toast.LENGTH_SHORT,
        getWindow().getDecorView().findViewById(android.R.id.content),
        getApplicationContext());
  }

  @Override
  public void showLongToast(String strMsg, ViewUtils.CustomToastColor customToastColor) {
    ViewUtils.showCustomToast(strMsg, customToastColor, Toast.LENGTH_LONG,
        getWindow().getDecorView().findViewById(android.R.id.content),
        getApplicationContext());
  }

  @Override
  public void onFragmentAttached() {
    // do nothing here
  }

  @Override
  public void onFragmentDetached(String tag) {
    // do nothing here
  }

  /**
   * The runnable runs at once, whatever the state value, when it is not null.
   */
  @Override
  public void onFragmentStateChanged(FragmentState state, Runnable runOnStateChange) {
    if (runOnStateChange != null) {
      runOnStateChange.run();
    }
  }

  @Override
  public void onFragmentStateChanged(FragmentState state) {
    // do nothing here
  }

  /**
   * Reads the checked state as it is when called, so after a click it reflects the new state; both
   * runnables must be non-null.
   */
  protected void onToggleBtnAction(CompoundButton button, Runnable onTrue,
      Runnable onFalse) {
    if (button.isChecked()) {
      onTrue.run();
    } else {
      onFalse.run();
    }
  }

  /**
   * initViews runs first because it looks up the username view that this method writes to; layouts
   * without that view are skipped.
   */
  void fillLoggedUserData(String username) {
    initViews();

    if (userName != null) {
      userName.setText(username);
    }
  }

  /**
   * Posts a refresh login event for the current user, then updates the header directly through
   * setAuthInfoDataOnRefresh.
   */
  public void loadUserInfo() {
    initViews();
    new LoginEventPublisher().postLoginEvent(AuthManager.getUser(),
        LoginEvent.Type.LOGIN_REFRESH);
    setAuthInfoDataOnRefresh(AuthManager.getUser());
  }

  /**
   * Views are looked up on every call and both are null-checked, since a layout may omit the
   * user-info section.
   */
  public void initViews() {
    TextView deviceId = findViewById(R.id.partial_user_info_device_id_text_view);
    userName = findViewById(R.id.partial_user_info_username_text_view);
    if (deviceId != null) {
      String erpId = String.valueOf(localSettings.getErpId());
      // An ERP id of -1 marks an unregistered device, shown with its own text.
      if (!erpId.equals("-1")) {
        // A blank description falls back to the id; example: id 42 with description "" shows "42",
        // and with description "Bar 1" shows "Bar 1".
        deviceId.setText(
            StringUtils.defaultIfBlank(localSettings.getErpDescription(), erpId));
      } else {
        deviceId.setText(getResources().getString(R.string.info_unregistered_device));
      }
    }
  }

  /**
   * Uses application-context factories so the presenter's repositories do not hold this activity;
   * the view is attached right after.
   */
  protected void initializeAuthInfoPresenter() {
    authInfoDataPresenter = new AuthInfoDataPresenter(new AppRepoFactory(getApplicationContext()),
        new RestRepoFactory(getApplicationContext()),
        new SchedulersFactory());
    authInfoDataPresenter.attachView(this);
  }

  @Override
  public String getAppVersion() {
    String version = "not_found";
    PackageInfo pInfo;
    try {
      PackageManager packageManager = getApplicationContext().getPackageManager();
      pInfo = packageManager
          .getPackageInfo(getApplicationContext().getPackageName(), 0);
      // Yields the version code followed by the quoted version name, for example 57("1.4.2"); if
      // the package lookup fails, "not_found" is returned.
      version = pInfo.versionCode + "(\"" + pInfo.versionName + "\")";

    } catch (PackageManager.NameNotFoundException e) {
      // do nothing here
    }

    return version;
  }

  @Override
  public void showInfoDialog(String message) {
    ViewUtils.showInfoDialog(message, this);
  }

  @Override
  public void showCommentDialog(String message) {
    ViewUtils.showCommentDialog(message, this);
  }

  /**
   * The short overloads below pass null for the optional runnable or action and forward to the
   * full form.
   */
  @Override
  public void showExpandableErrorDialog(Throwable throwable, String errorMessage,
      ExceptionType exceptionType) {
    this.showExpandableErrorDialog(throwable, errorMessage, exceptionType, null);
  }

  @Override
  public void showExpandableErrorDialog(Throwable throwable, String errorMessage,
      ExceptionType exceptionType, Runnable runOnClose) {
    ViewUtils.showExpandableErrorDialog(throwable, errorMessage, exceptionType, this, runOnClose);
  }

  @Override
  public void showWebViewDialog(String message, String html) {
    this.showWebViewDialog(message, html, null);
  }

  @Override
  public void showWebViewDialog(String message, String html, Runnable runOnClose) {
    ViewUtils.showWebViewDialog(message, html, this, runOnClose);
  }

  /**
   * The four send-option overloads differ only in the send flag and whether an action is supplied.
   */
  @Override
  public void showDialogWithSendOption(String message, String title) {
    this.showDialogWithOrWithoutSendOption(message, title, true, null);
  }

  @Override
  public void showDialogWithSendOption(String message, String title, Runnable action) {
    this.showDialogWithOrWithoutSendOption(message, title, true, action);
  }

  @Override
  public void showDialogWithoutSendOption(String message, String title) {
    this.showDialogWithOrWithoutSendOption(message, title, false, null);
  }

  @Override
  public void showDialogWithoutSendOption(String message, String title, Runnable action) {
    this.showDialogWithOrWithoutSendOption(message, title, false, action);
  }

  /**
   * Single funnel for send and no-send dialogs; isSendEnabled is passed straight to ViewUtils.
   */
  private void showDialogWithOrWithoutSendOption(String message, String title,
      boolean isSendEnabled, Runnable action) {
    ViewUtils.showDialogWithSendOption(message, title, this, isSendEnabled, action);
  }

  @Override
  public void showDialog(String message, String title) {
    this.showDialog(message, title, null);
  }

  @Override
  public void showDialog(String message, String title, Runnable action) {
    ViewUtils.showDialog(message, title, action, this);
  }

  /*
   * if WRITE_EXTERNAL_STORAGE permission is granted ->
   *        open UpdateAlertDialog
   */
  protected void checkPermissionThenOpenUpdateDialog(Runnable runOnSyncCompleted,
      String updateAlertMessage) {
    // Arguments are stored before the permission check because a missing permission defers the
    // dialog to onRequestPermissionsResult.
    this.runOnSyncCompleted = runOnSyncCompleted;
    this.updateAlertMessage = updateAlertMessage;
    actionAfterWriteStorageCheck = ActionAfterWriteStorageCheck.UPDATE_APK;
    // When permission is missing, this call issues the request and returns false, and the dialog
    // then opens from the permission callback once granted.
    if (isWritingOnExternalStorageAllowed()) {
      showUpdateAlertDialog();
    }
  }

  /*
   * if WRITE_EXTERNAL_STORAGE permission is granted ->
   *        open Gallery (Android photo gallery / Google photos) and pick a photo / photos
   */
  protected void checkPermissionThenPickFromGallery(String mediaFilesFolder,
      String mediaFilesSubfolder,
      LaunchActivityForResult.OnActivityResult<ActivityResult> originOnActivityResult) {
    // Folder names and the caller's callback are stored so pickFromGallery can use them if it runs
    // later from the permission callback.
    this.mediaFilesFolder = mediaFilesFolder;
    this.mediaFilesSubfolder = mediaFilesSubfolder;
    onActivityResultCallback = originOnActivityResult;
    // Marks gallery picking as the operation to resume once storage permission is granted.
    actionAfterWriteStorageCheck = ActionAfterWriteStorageCheck.PICK_FROM_GALLERY;
    if (isWritingOnExternalStorageAllowed()) {
      pickFromGallery();
    }
  }

  /*
   * if device has camera and
   *            WRITE_EXTERNAL_STORAGE and
   *            CAMERA permissions are granted ->
   *        open Camera (Android camera / Google Camera) and take a photo or video
   */
  protected void checkPermissionsThenOpenCamera(String mediaFilesFolder, String mediaFilesSubfolder,
      MediaFileType mediaFileType,
      LaunchActivityForResult.OnActivityResult<ActivityResult> originOnActivityResult) {
    // Stored so either permission callback can start the capture with the same folders, media type
    // and result callback.
    this.mediaFilesFolder = mediaFilesFolder;
    this.mediaFilesSubfolder = mediaFilesSubfolder;
    this.mediaFileType = mediaFileType;
    onActivityResultCallback = originOnActivityResult;
    actionAfterWriteStorageCheck = ActionAfterWriteStorageCheck.OPEN_CAMERA;

    // Checks run in order: hardware, then storage, then camera; a missing permission issues its
    // request and the chain resumes in onRequestPermissionsResult, so up to two prompts can
    // appear.
    if (checkCameraHardware()) {
      if (isWritingOnExternalStorageAllowed()) {
        if (isCameraAllowed()) {
          launchCameraActivityAndSaveLocally(mediaFilesFolder, mediaFilesSubfolder, mediaFileType,
              originOnActivityResult);
        }
      }
    }
  }

  /**
   * Looks for any camera through FEATURE_CAMERA_ANY; when none exists it shows a red toast and
   * returns false, which ends the camera flow.
   */
  private boolean checkCameraHardware() {
    Log.d(TAG, "Checking if the device has a camera available...");
    if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      Log.d(TAG, "Camera found...");
      return true;
    } else {
      Log.d(TAG, "Camera not found...");
      ViewUtils
          .showCustomToast(getResources().getString(R.string.warning_device_has_no_camera),
              ViewUtils.CustomToastColor.RED, Toast.LENGTH_SHORT,
              getWindow().getDecorView().findViewById(android.R.id.content),
              getApplicationContext());
    }
    return false;
  }

  /**
   * Besides checking, this requests the permission when it is missing and returns false; callers
   * must wait for onRequestPermissionsResult. Below API 23 permissions are granted at install, so
   * it returns true.
   */
  private boolean isWritingOnExternalStorageAllowed() {
    Log.d(TAG, "Checking android version...");
    if (Build.VERSION.SDK_INT >= 23) {
      Log.d(TAG, "WRITE_EXTERNAL_STORAGE permission required. Checking permission...");
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        return false;
      } else {
        Log.d(TAG, "Permission granted...");
        return true;
      }
    } else {
      Log.d(TAG, "SDK version < 23, permission isn't required... ");
      return true;
    }
  }

  /**
   * Same check-and-request pattern as for storage, using the camera request code, whose answer
   * launches the capture.
   */
  private boolean isCameraAllowed() {
    Log.d(TAG, "Checking android version...");
    if (Build.VERSION.SDK_INT >= 23) {
      Log.d(TAG, "CAMERA permission required. Checking permission...");
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
          != PackageManager.PERMISSION_GRANTED) {
        this.requestPermissions(new String[]{Manifest.permission.CAMERA},
            MY_PERMISSIONS_REQUEST_CAMERA_USAGE);
        return false;
      } else {
        Log.d(TAG, "Permission granted...");
        return true;
      }
    } else {
      Log.d(TAG, "SDK version < 23, permission isn't required... ");
      return true;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Permissions are matched by name inside the result arrays; an empty array, as from an
    // interrupted request, skips every loop and only the final super call runs.
    switch (requestCode) {
      case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
        // Only the first WRITE_EXTERNAL_STORAGE entry is handled; the method then calls super and
        // returns.
        for (int i = 0; i < permissions.length; i++) {
          String permission = permissions[i];
          int grantResult = grantResults[i];
          if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
              Log.d(TAG, "Permission granted...");
              if (actionAfterWriteStorageCheck != null) {
                if (actionAfterWriteStorageCheck
                    .equals(ActionAfterWriteStorageCheck.UPDATE_APK)) {
                  showUpdateAlertDialog();
                } else if (actionAfterWriteStorageCheck
                    .equals(ActionAfterWriteStorageCheck.OPEN_CAMERA)) {
                  // camera permission may already be granted, then no further callback comes
                  if (isCameraAllowed()) {
                    launchCameraActivityAndSaveLocally(mediaFilesFolder, mediaFilesSubfolder,
                        mediaFileType, onActivityResultCallback);
                  }
                } else if (actionAfterWriteStorageCheck
                    .equals(ActionAfterWriteStorageCheck.PICK_FROM_GALLERY)) {
                  pickFromGallery();
                }
              }
            } else if (grantResult == PackageManager.PERMISSION_DENIED) {
              Log.d(TAG, "Permission denied...");
              // On denial the update continuation still runs, so the caller's sync sequence goes
              // on without the update dialog.
              if (runOnSyncCompleted != null
                  && actionAfterWriteStorageCheck == ActionAfterWriteStorageCheck.UPDATE_APK) {
                runOnSyncCompleted.run();
              }
            }
            // Cleared whether granted or denied, so a later storage answer does not resume an old
            // operation.
            actionAfterWriteStorageCheck = null;
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
          }
        }
        break;
      }
      // Camera answers do not consult actionAfterWriteStorageCheck; a grant launches capture with
      // the stored folder, media type and callback.
      case MY_PERMISSIONS_REQUEST_CAMERA_USAGE: {
        for (int i = 0; i < permissions.length; i++) {
          String permission = permissions[i];
          int grantResult = grantResults[i];
          if (permission.equals(Manifest.permission.CAMERA)) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
              Log.d(TAG, "Permission granted...");
              launchCameraActivityAndSaveLocally(mediaFilesFolder, mediaFilesSubfolder,
                  mediaFileType, onActivityResultCallback);
            } else if (grantResult == PackageManager.PERMISSION_DENIED) {
              Log.d(TAG, "Permission denied...");
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
          }
        }
        break;
      }
    }
    // Request codes with no case above, such as the microphone code, and answers without a
    // matching permission entry are passed straight to the superclass.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Builds a yes/no dialog titled with the stored update message; yes, no and dismiss all run the
   * stored continuation when it is set, so the flow goes on whatever the user picks.
   */
  private void showUpdateAlertDialog() {
    BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
        .setTitle(updateAlertMessage)
        .setIcon(AttributeUtils
            .getAttributeTypedValueResourceId(this, R.attr.barAppDeviceUpdateIcon))
        .setNegativeButton(getResources().getString(R.string.dialog_no))
        .setPositiveButton(getResources().getString(R.string.dialog_yes))
        .setBarAppDialogFragmentListener(new BarAppDialogFragment.IfcBarAppDialogFragmentListener() {
          @Override
          public void onPositiveButtonClickListener() {
            // The download service is started before the continuation runs, so the download begins
            // before the caller moves on.
            startDownloadApkService();

            if (runOnSyncCompleted != null) {
              runOnSyncCompleted.run();
            }
          }

          @Override
          public void onNegativeButtonClickListener() {
            if (runOnSyncCompleted != null) {
              runOnSyncCompleted.run();
            }
          }

          @Override
          public void onNeutralButtonClickListener() {
            // do nothing here
          }

          @Override
          public void onDismissDialog() {
            if (runOnSyncCompleted != null) {
              runOnSyncCompleted.run();
            }
          }

          @Override
          public void onCancelDialog() {
            // do nothing here
          }
        })
        .build();
    barAppDialogFragment.show(getSupportFragmentManager(), "BARAPP_DIALOG_UPDATE_APK");
  }

  /**
   * Copies update settings and version details into extras under plain string keys;
   * DownloadApkService has to read the same key strings.
   */
  private void startDownloadApkService() {
    Intent downloadApkIntent = new Intent(this, DownloadApkService.class);
    downloadApkIntent.putExtra("basic http auth username",
        LocalSettings.getInstance().getUpdateAuthenticationUsername());
    downloadApkIntent.putExtra("basic http auth password",
        LocalSettings.getInstance().getUpdateAuthenticationPassword());
    downloadApkIntent.putExtra("download URL",
        LocalSettings.getInstance().getUpdateDownloadUrl());
    downloadApkIntent.putExtra("update apk",
        LocalSettings.getInstance().getUpdateApk());
    downloadApkIntent.putExtra("android version",
        Build.VERSION.SDK_INT);
    downloadApkIntent.putExtra("app version",
        getAppVersion());

    startService(downloadApkIntent);
  }

  /**
   * Opens the system image picker with multiple selection allowed; copies made from the result are
   * placed in the stored folder and subfolder.
   */
  private void pickFromGallery() {
    Log.d(TAG, "Launching gallery activity...");
    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // With multiple selection the picker may return several items in ClipData or a single Uri in
    // getData, and both cases are handled below.
    photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    mActivityLauncher.launch(photoPickerIntent, result -> {
      // A cancelled pick or a result without data skips the copying and never invokes the stored
      // callback.
      if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
        Log.d(TAG, "Image picked from Android photo gallery...");
        ClipData imagesData = result.getData().getClipData();
        // No ClipData means one image returned through getData; it is copied with index -1.
        if (imagesData == null) {
          Uri photoUri = result.getData().getData();

          Log.d(TAG, "Copying the photo into app image directory...");
          try {
            BarAppFileUtils.createTmpImageFileFromStream(this, getContentResolver().openInputStream(photoUri),
                this.mediaFilesFolder, this.mediaFilesSubfolder, -1);
            Log.d(TAG, "Copying successful...");
          } catch (Exception e) {
            Log.d(TAG, "Copying failed...");
            this.showExpandableErrorDialog(e, AppDictionary.ERROR_PICK_PHOTO_FROM_GALLERY,
                ExceptionType.ERROR);
          }
        } else {
          // Each item is copied with its position as index, 0 up to count minus 1; a failed copy
          // shows an error dialog and the loop goes on to the next item.
          if (imagesData.getItemCount() > 0) {
            Log.d(TAG, "Image picked from new Android photo gallery...");
            for (int index = 0; index < imagesData.getItemCount(); index++) {
              Uri photoUri = imagesData.getItemAt(index).getUri();
              Log.d(TAG, "Copying the photo into app image directory...");
              try {
                BarAppFileUtils
                    .createTmpImageFileFromStream(this, getContentResolver().openInputStream(photoUri),
                        this.mediaFilesFolder, this.mediaFilesSubfolder, index);
                Log.d(TAG, "Copying successful...");
              } catch (Exception e) {
                Log.d(TAG, "Copying failed...");
                this.showExpandableErrorDialog(e,
                    AppDictionary.ERROR_PICK_PHOTO_FROM_GALLERY, ExceptionType.ERROR);
              }
            }
          }
        }

        // run onActivityResult callback:
        onActivityResultCallback.onActivityResult(result);
      }
    });
  }

  /**
   * Creates the target file first and passes its Uri as EXTRA_OUTPUT, so the camera app writes
   * straight into the app's media folder; the caller's callback receives the raw result.
   */
  private void launchCameraActivityAndSaveLocally(String mediaFilesFolder,
      String mediaFilesSubfolder,
      MediaFileType mediaFileType,
      LaunchActivityForResult.OnActivityResult<ActivityResult> originOnActivityResult) {
    Uri mMediaUri = null;
    // Media types other than VIDEO and IMAGE fall through both branches and launch nothing.
    if (mediaFileType.equals(MediaFileType.VIDEO)) {
      Log.d(TAG, "Preparing to launch video camera activity...");
      Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

      // Ensure that there's a camera activity to handle the intent
      Log.d(TAG, "Ensuring that there's a camera activity to handle the intent...");
      if (takeVideoIntent.resolveActivity(this.getPackageManager()) != null) {
        // Create the File where the video should go:
        Log.d(TAG, "Creating the File where the video should go...");
        File videoFile = null;
        try {
          videoFile = BarAppFileUtils
              .createVideoTempFile(this, mediaFilesFolder, mediaFilesSubfolder);
        } catch (Exception e) {
          Log.d(TAG, "Error occurred while creating the File...");
          this.showExpandableErrorDialog(e, AppDictionary.ERROR_PICK_PHOTO_FROM_GALLERY,
              ExceptionType.ERROR);
        }

        // Continue only if the File was successfully created
        Log.d(TAG, "Continue only if the File was successfully created...");
        if (videoFile != null) {
          // API 24 and above need a content Uri from the FileProvider, whose authority string must
          // match the provider declared by the app; older versions take a file Uri.
          mMediaUri = Build.VERSION.SDK_INT >= 24
              ? FileProvider.getUriForFile(this, "hr.obnorix.barapp.provider", videoFile)
              : Uri.fromFile(videoFile);

          // When no camera app resolves or the file cannot be created, nothing is launched and the
          // callback is never invoked.
          takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mMediaUri);
          Log.d(TAG, "Launching video camera activity...");
          mActivityLauncher.launch(takeVideoIntent, originOnActivityResult);
        }
      }
    } else if (mediaFileType.equals(MediaFileType.IMAGE)) {
      Log.d(TAG, "Preparing to launch photo camera activity...");
      Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      // Ensure that there's a camera activity to handle the intent
      Log.d(TAG, "Ensuring that there's a camera activity to handle the intent...");
      if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
        // Create the File where the photo should go:
        Log.d(TAG, "Creating the File where the photo should go...");
        File imageFile = null;
        try {
          imageFile = BarAppFileUtils
              .createImageTempFile(this, mediaFilesFolder, mediaFilesSubfolder, -1);
        } catch (Exception e) {
          Log.d(TAG, "Error occurred while creating the File...");
          this.showExpandableErrorDialog(e, AppDictionary.ERROR_PICK_PHOTO_FROM_GALLERY,
              ExceptionType.ERROR);
        }

        // Continue only if the File was successfully created
        Log.d(TAG, "Continue only if the File was successfully created...");
        if (imageFile != null) {
          mMediaUri = Build.VERSION.SDK_INT >= 24
              ? FileProvider.getUriForFile(this, "hr.obnorix.barapp.provider", imageFile)
              : Uri.fromFile(imageFile);

          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mMediaUri);
          Log.d(TAG, "Launching photo camera activity...");
          mActivityLauncher.launch(takePictureIntent, originOnActivityResult);
        }
      }
    }
  }

  /**
   * Takes a photo or a video without saving it to local storage.
   *
   * @param mediaFileType media file type (photo or video)
   * @param originOnActivityResult origin onActivityResult callback
   */
  private void launchCameraActivity(MediaFileType mediaFileType,
      LaunchActivityForResult.OnActivityResult<ActivityResult> originOnActivityResult) {
    // Unlike the saving variant, no EXTRA_OUTPUT is set, so whatever the camera app returns
    // arrives only through the result passed to the callback.
    Intent cameraIntent;
    if (mediaFileType.equals(MediaFileType.VIDEO)) {
      Log.d(TAG, "Preparing to launch video camera activity...");
      cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

      // Ensure that there's a camera activity to handle the intent
      Log.d(TAG, "Ensuring that there's a camera activity to handle the intent...");
      if (cameraIntent.resolveActivity(this.getPackageManager()) != null) {
        Log.d(TAG, "Launching video camera activity...");
        mActivityLauncher.launch(cameraIntent, originOnActivityResult);
      }
    } else if (mediaFileType.equals(MediaFileType.IMAGE)) {
      Log.d(TAG, "Preparing to launch photo camera activity...");
      cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      // Ensure that there's a camera activity to handle the intent
      Log.d(TAG, "Ensuring that there's a camera activity to handle the intent...");
      if (cameraIntent.resolveActivity(getPackageManager()) != null) {
        Log.d(TAG, "Launching photo camera activity...");
        mActivityLauncher.launch(cameraIntent, originOnActivityResult);
      }
    }
  }

  /**
   * Adds a tooltip (API 26+) or a long press toast with the given message
   *
   * @param view the view
   * @param resIdMsg the resource id of the message
   */
  public void addTooltipOrToastOnLongPress(View view, int resIdMsg) {
    // Tooltips need API 26; older versions get a long-press toast instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      view.setTooltipText(getResources().getString(resIdMsg));
    } else {
      // The listener returns true, consuming the long press so no further long-click handling
      // runs.
      view.setOnLongClickListener(v -> {
        showToast(getResources().getString(resIdMsg), ViewUtils.CustomToastColor.DEFAULT);
        return true;
      });
    }
  }

  /**
   * Public check-and-request helper: it returns false after issuing the request, and its request
   * code has no case in onRequestPermissionsResult, so callers must check again once the user has
   * answered.
   */
  public boolean isMicrophoneAllowed() {
    Log.d(TAG, "Checking android version...");
    if (Build.VERSION.SDK_INT >= 23) {
      Log.d(TAG, "RECORD_AUDIO permission required. Checking permission...");
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        this.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
            MY_PERMISSIONS_REQUEST_MICROPHONE_USAGE);
        return false;
      } else {
        Log.d(TAG, "Permission granted...");
        return true;
      }
    } else {
      Log.d(TAG, "SDK version < 23, permission isn't required... ");
      return true;
    }
  }
}
