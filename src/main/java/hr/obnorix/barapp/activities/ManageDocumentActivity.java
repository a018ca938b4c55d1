/*
 * Shows a list of documents in a RecyclerView and a toolbar of document actions (change email,
 * local print, send email, cancel) whose visibility depends on the current selection and on the
 * data-source setting. Gestures from ManageDocumentAdapter are passed on to
 * ManageDocumentPresenter, which holds the selected document's data and calls back through
 * IfcManageDocumentView to fill the list, toggle actions and show dialogs. The presenter is
 * attached in onStart before its subscriptions start, and released in onStop. Selection, action
 * flags and scroll position go into the saved-state bundle so a recreated activity can restore
 * them. Printing and emailing start PrintService, and finished PDFs are shared through a system
 * chooser that can remember the chosen target.
 */
package hr.obnorix.barapp.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.ManageDocumentAdapter;
import hr.obnorix.barapp.databinding.ActivityManageDocumentBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.entites.ManageableDocument;
import hr.obnorix.barapp.model.entites.ManageableDocumentItem;
import hr.obnorix.barapp.model.mvp.interfaces.IfcManageDocumentView;
import hr.obnorix.barapp.model.mvp.presenters.ManageDocumentPresenter;
import hr.obnorix.barapp.services.PrintService;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts both as the presenter's view and as the adapter's gesture listener, so touch events and
 * presenter results meet here.
 */
public class ManageDocumentActivity extends BaseActivity implements IfcManageDocumentView, ManageDocumentAdapter.OnManageDocumentListener {

    private ActivityManageDocumentBinding mBinding;
    private ManageDocumentAdapter mManageDocumentAdapter;
    private ManageDocumentPresenter mPresenter;

    /**
     * Used when showing the email dialog and again in closeEnterEmailDialog to find it among the
     * fragments.
     */
    private static final String ENTER_EMAIL_DIALOG_TAG = "ENTER_EMAIL_DIALOG_TAG";
    /**
     * Loading bar inside the email dialog. It is non-null only between showEnterEmailDialog and
     * the dialog's dismissal, and while set, setLoadingBarVisible uses it instead of the screen's
     * bar.
     */
    private View mChangeEmailDialogLoadingBar;

    //Keys for extras in Intent
    public static final String ACTION_CODE = "Action code";
    /**
     * Passed as the "request" extra to PrintService; the local-print menu item uses this value and
     * send-email uses EMAIL_REQUEST.
     */
    public static final String PRINT_REQUEST = "PRINT_POZIV";
    public static final String EMAIL_REQUEST = "MAIL_POZIV";
    /**
     * Read from the ACTION_CODE extra, -1 if absent, and forwarded unchanged to ScanningActivity,
     * cancelDocument and changeEmail.
     */
    private int mActionCode;
    /**
     * First visible row before recreation, restored in onCreate and applied once by populateList.
     */
    private int mPositionBeforeRotation = -1;
    /**
     * True when the web-service source setting equals "MAT"; in that mode the menu never shows the
     * email and local-print actions.
     */
    private boolean mIsMatSourceOfData = false;
    /**
     * Set only when restoring from a bundle, so the next populateList scrolls back instead of
     * clearing the selection actions; that call resets it to false.
     */
    private boolean mOrientationChange = false;
    /**
     * These four flags are what onCreateOptionsMenu reads; they are written through the
     * set...Visibility methods and carried across recreation in the bundle.
     */
    private boolean mShowEmailButton = false;
    private boolean mShowLocalPrintButton = false;
    private boolean mShowSendEmailButton = false;
    private boolean mShowCancelDocumentButton = false;
    private static final String SHOW_EMAIL_BUTTON_KEY = "show email button";
    private static final String SHOW_LOCAL_PRINT_BUTTON_KEY = "show local print button";
    private static final String SHOW_SEND_EMAIL_BUTTON_KEY = "show send email button";
    private static final String SHOW_CANCEL_DOCUMENT_BUTTON_KEY = "show cancel document button";
    private static final String SELECTED_DOCUMENT_LOCAL_ID_KEY = "selected document local id";
    private static final String SELECTED_DOCUMENT_SERVER_ID_KEY = "selected document server id";
    private static final String SELECTED_DOCUMENT_POSITION_KEY = "selected document position";
    private static final String SELECTED_DOCUMENT_PS_KEY = "selected document ps";
    private static final String SELECTED_DOCUMENT_MT_KEY = "selected document mt";
    private static final String SELECTED_DOCUMENT_PARTNER_CODE_KEY = "selected document partner code";
    private static final String SELECTED_DOCUMENT_LOCATION_CODE_KEY = "selected document location code";
    private static final String SELECTED_DOCUMENT_EMAIL = "selected document email";
    private static final String SELECTED_DOCUMENT_EMAIL_CC = "selected document email-cc";

    //Keys for extras in Intent, used when downloading document items
    public static final String DOWNLOAD_DOCUMENT_ITEMS = "DOWNLOAD_DOCUMENT_ITEMS";
    /**
     * String extras read only when DOWNLOAD_DOCUMENT_ITEMS is true, and handed as-is to the
     * presenter.
     */
    public static final String LIST_HEAD_NAME = "LIST_HEAD_NAME";
    public static final String PS = "PS";
    public static final String MT = "MT";
    public static final String DOC_TYPE_CODE = "DOC_TYPE_CODE";
    public static final String SIGN_REQUIRED = "SIGN_REQUIRED";
    public static final String EMAIL_REQUIRED = "EMAIL_REQUIRED";
    public static final String PARTNER_CODE = "PARTNER_CODE";
    public static final String LOCATION_CODE = "LOCATION_CODE";

    /**
     * Stored only when the list has visible children, so onCreate falls back to 0 when the key is
     * missing.
     */
    private static final String POSITION_IN_RECYCLER_VIEW_KEY = "position in recycler view";

    /**
     * Action of the broadcast the chooser sends back when a target is picked. The PendingIntent
     * limits it to this package and the receiver listens for it.
     */
    private static final String SHARE_ACTION = "hr.obnorix.barapp.share.SHARE_ACTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityManageDocumentBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        // Checked once per creation; a setting change takes effect the next time the activity is
        // created.
        mIsMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT");
        mActionCode = getIntent().getIntExtra(ACTION_CODE, -1);
        // The list's own size does not change with its content, so adapter changes need not
        // trigger a full layout pass.
        mBinding.manageDocumentPrintableDocumentsRecyclerView.setHasFixedSize(true);
        mBinding.manageDocumentPrintableDocumentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The saved state is handed to the presenter manager along with the class, so it can
        // supply the presenter instance for this screen.
        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, ManageDocumentPresenter.class, 1);

        // Recreation path: restore the adapter's preselected position, the scroll target, the menu
        // flags and the presenter's selected-document fields.
        if (savedInstanceState != null) {
            mOrientationChange = true;
            int savedSelectedDocumentLocalId = savedInstanceState.getInt(SELECTED_DOCUMENT_LOCAL_ID_KEY);
            // The saved position is given to the new adapter, which starts with an empty list
            // until populateList fills it.
            mManageDocumentAdapter = new ManageDocumentAdapter(new ArrayList<>(), this, this, savedInstanceState.getInt(SELECTED_DOCUMENT_POSITION_KEY), getResources().getDisplayMetrics());
            mPositionBeforeRotation = savedInstanceState.getInt(POSITION_IN_RECYCLER_VIEW_KEY, 0);
            mShowEmailButton = savedInstanceState.getBoolean(SHOW_EMAIL_BUTTON_KEY);
            mShowLocalPrintButton = savedInstanceState.getBoolean(SHOW_LOCAL_PRINT_BUTTON_KEY);
            mShowSendEmailButton = savedInstanceState.getBoolean(SHOW_SEND_EMAIL_BUTTON_KEY);
            mShowCancelDocumentButton = savedInstanceState.getBoolean(SHOW_CANCEL_DOCUMENT_BUTTON_KEY);
            // The local id was saved from the adapter, while every other field came from the
            // presenter, so both sides agree again after restore.
            mPresenter.setSelectedDocumentData(savedSelectedDocumentLocalId,
                    savedInstanceState.getInt(SELECTED_DOCUMENT_SERVER_ID_KEY),
                    savedInstanceState.getInt(SELECTED_DOCUMENT_POSITION_KEY),
                    savedInstanceState.getString(SELECTED_DOCUMENT_PS_KEY),
                    savedInstanceState.getString(SELECTED_DOCUMENT_MT_KEY),
                    savedInstanceState.getString(SELECTED_DOCUMENT_PARTNER_CODE_KEY),
                    savedInstanceState.getString(SELECTED_DOCUMENT_LOCATION_CODE_KEY),
                    savedInstanceState.getString(SELECTED_DOCUMENT_EMAIL),
                    savedInstanceState.getString(SELECTED_DOCUMENT_EMAIL_CC));
        } else {
            // Fresh start: the adapter gets -1 as its position in place of a saved one.
            mManageDocumentAdapter = new ManageDocumentAdapter(new ArrayList<>(), this, this, -1, getResources().getDisplayMetrics());
        }
        mBinding.manageDocumentPrintableDocumentsRecyclerView.setAdapter(mManageDocumentAdapter);
        // In download mode the presenter is switched over before onCreateOptionsMenu runs, which
        // then hides every action.
        if (getIntent().getBooleanExtra(DOWNLOAD_DOCUMENT_ITEMS, false)){
            mPresenter.setIsDownloadDocumentItems(getIntent().getStringExtra(LIST_HEAD_NAME),
                    getIntent().getStringExtra(PS), getIntent().getStringExtra(MT),
                    getIntent().getStringExtra(DOC_TYPE_CODE), getIntent().getStringExtra(SIGN_REQUIRED),
                    getIntent().getStringExtra(EMAIL_REQUIRED), getIntent().getStringExtra(PARTNER_CODE),
                    getIntent().getStringExtra(LOCATION_CODE));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manage_document_toolbar, menu);
        // Download mode hides all four actions no matter what is selected.
        if (mPresenter.getIsDownloadDocumentItems()) {
            menu.findItem(R.id.manageDocumentActionEnterEmail).setVisible(false);
            menu.findItem(R.id.manageDocumentActionLocalPrint).setVisible(false);
            menu.findItem(R.id.manageDocumentActionSendEmail).setVisible(false);
            menu.findItem(R.id.manageDocumentActionCancelDocument).setVisible(false);
        } else {
            // In "MAT" mode only cancel can appear. Email and local print stay hidden even when
            // their flags are true.
            if (mIsMatSourceOfData) {
                menu.findItem(R.id.manageDocumentActionEnterEmail).setVisible(false);
                menu.findItem(R.id.manageDocumentActionLocalPrint).setVisible(false);
                menu.findItem(R.id.manageDocumentActionSendEmail).setVisible(false);
                menu.findItem(R.id.manageDocumentActionCancelDocument).setVisible(mShowCancelDocumentButton);
            } else {
                menu.findItem(R.id.manageDocumentActionEnterEmail).setVisible(mShowEmailButton);
                menu.findItem(R.id.manageDocumentActionLocalPrint).setVisible(mShowLocalPrintButton);
                menu.findItem(R.id.manageDocumentActionSendEmail).setVisible(mShowSendEmailButton);
                menu.findItem(R.id.manageDocumentActionCancelDocument).setVisible(mShowCancelDocumentButton);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A one-element ArrayList holding the presenter's selected local id. Only the two print
        // actions use it, and startPrintService needs an ArrayList because it casts.
        List<Integer> docId = new ArrayList<>();
        docId.add(mPresenter.getSelectedDocumentLocalId());
        String selectedMail = mPresenter.getSelectedDocumentEmail();
        String selectedMailCC = mPresenter.getSelectedDocumentEmailCC();
        int id = item.getItemId();
        if (id == R.id.manageDocumentActionEnterEmail) {
            // The presenter decides what to show and calls back showEnterEmailDialog with the
            // current address.
            mPresenter.showChangeEmailDialog();
        } else if (id == R.id.manageDocumentActionLocalPrint) {
            // Local print sends no addresses, so PrintService receives null for both email extras.
            startPrintService(docId, PRINT_REQUEST, null, null);
        } else if(id == R.id.manageDocumentActionSendEmail) {
            startPrintService(docId, EMAIL_REQUEST, selectedMail, selectedMailCC);
        } else if(id == R.id.manageDocumentActionCancelDocument) {
            mPresenter.showCancelDocumentDialog();
        } else if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            this.onBackPressed();
        }

        // Returns true for every item, handled or not, so no item is passed on to other handlers.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, mPresenter);
        // Must follow attachViewToPresenters, since subscriptions may deliver results straight to
        // the view.
        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // The reload listener is set on every resume and removed in onPause, so reload clicks
        // reach the presenter only while the screen is in the foreground.
        mBinding.manageDocumentReloadButton.setOnClickListener(v ->
                mPresenter.fetchPrintableDocuments(super.getAppVersion(), true));
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBinding.manageDocumentReloadButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the attach in onStart, so presenter callbacks stop while the activity is not
        // visible.
        releasePresenters(mPresenter);
    }

    @Override
    public void onDestroy() {
        // Removes files the presenter created for this screen before the activity goes away.
        mPresenter.deleteCreatedFiles();
        // Covers the case where a chooser was opened but no target was ever reported, which would
        // leave the receiver registered.
        unregisterShareReceiver();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The local id comes from the adapter, not the presenter; onCreate gives it back to the
        // presenter as the selected local id.
        savedInstanceState.putInt(SELECTED_DOCUMENT_LOCAL_ID_KEY, mManageDocumentAdapter.getSelectedDocumentLocalId());
        savedInstanceState.putInt(SELECTED_DOCUMENT_SERVER_ID_KEY, mPresenter.getSelectedDocumentServerId());
        savedInstanceState.putInt(SELECTED_DOCUMENT_POSITION_KEY, mPresenter.getSelectedDocumentPosition());
        savedInstanceState.putString(SELECTED_DOCUMENT_PS_KEY, mPresenter.getSelectedDocumentPs());
        savedInstanceState.putString(SELECTED_DOCUMENT_MT_KEY, mPresenter.getSelectedDocumentMt());
        savedInstanceState.putString(SELECTED_DOCUMENT_PARTNER_CODE_KEY, mPresenter.getSelectedDocumentPartnerCode());
        savedInstanceState.putString(SELECTED_DOCUMENT_LOCATION_CODE_KEY, mPresenter.getSelectedDocumentLocationCode());
        savedInstanceState.putString(SELECTED_DOCUMENT_EMAIL, mPresenter.getSelectedDocumentEmail());
        savedInstanceState.putString(SELECTED_DOCUMENT_EMAIL_CC, mPresenter.getSelectedDocumentEmailCC());

        savedInstanceState.putBoolean(SHOW_EMAIL_BUTTON_KEY, mShowEmailButton);
        savedInstanceState.putBoolean(SHOW_LOCAL_PRINT_BUTTON_KEY, mShowLocalPrintButton);
        savedInstanceState.putBoolean(SHOW_SEND_EMAIL_BUTTON_KEY, mShowSendEmailButton);
        savedInstanceState.putBoolean(SHOW_CANCEL_DOCUMENT_BUTTON_KEY, mShowCancelDocumentButton);
        // With no visible children, findFirstVisibleItemPosition would have nothing to report, so
        // the key is skipped and onCreate uses 0.
        if (mBinding.manageDocumentPrintableDocumentsRecyclerView.getLayoutManager() != null &&
                mBinding.manageDocumentPrintableDocumentsRecyclerView.getLayoutManager().getChildCount() > 0) {
            savedInstanceState.putInt(POSITION_IN_RECYCLER_VIEW_KEY, ((LinearLayoutManager) mBinding.manageDocumentPrintableDocumentsRecyclerView.
                    getLayoutManager()).findFirstVisibleItemPosition());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void populateList(List<ManageableDocument> manageableDocumentList, boolean listRefreshed) {
        // The new data goes to the adapter before any scrolling, so the scroll target is measured
        // against the new list.
        mManageDocumentAdapter.updateList(manageableDocumentList, listRefreshed);
        // Example: rotated while row 7 was first visible, the first refill scrolls to 7 and keeps
        // the selection actions. Any later refill hides all four actions and scrolls to row 0.
        if (mOrientationChange) {
            mBinding.manageDocumentPrintableDocumentsRecyclerView.scrollToPosition(mPositionBeforeRotation);
            mOrientationChange = false;
        } else {
            setChangeEmailButtonVisibility(false);
            setLocalPrintButtonVisibility(false);
            setSendEmailButtonVisibility(false);
            setCancelDocumentButtonVisibility(false);
            mBinding.manageDocumentPrintableDocumentsRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void openScanningActivity(int selectedListId) {
        // Passes the chosen list id and this screen's action code on to ScanningActivity.
        Intent toPreview = new Intent(this, ScanningActivity.class);
        toPreview.putExtra("listId", selectedListId);
        toPreview.putExtra("action code", mActionCode);
        toPreview.putExtra("document list", true);
        startActivity(toPreview);
        // Reports success to the caller and finishes, so going back from scanning skips this
        // screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setChangeEmailButtonVisibility(boolean isVisible) {
        mShowEmailButton = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public void setLocalPrintButtonVisibility(boolean isVisible) {
        mShowLocalPrintButton = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public void setSendEmailButtonVisibility(boolean isVisible) {
        mShowSendEmailButton = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public void setCancelDocumentButtonVisibility(boolean isVisible) {
        mShowCancelDocumentButton = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public void setEmailOfListInAdapter(String email, int selectedDocumentPosition) {
        // Updates only the adapter row at the given position; the stored document data is not
        // changed here.
        mManageDocumentAdapter.changeEmail(email, selectedDocumentPosition);
    }

    @Override
    public void startPrintService(List<Integer> docId, String request, String selectedMail, String selectedMailCC) {
        // The loading bar goes on before the service starts; hiding it again is left to the
        // presenter through setLoadingBarVisible.
        setLoadingBarVisible(true);
        Intent printService = new Intent(this, PrintService.class);
        printService.putExtra("app version", getAppVersion());
        // The cast requires docId to be an ArrayList, which the list from onOptionsItemSelected
        // is.
        printService.putIntegerArrayListExtra("document id", (ArrayList<Integer>) docId);
        printService.putExtra("request", request);
        printService.putExtra("email", selectedMail);
        printService.putExtra("email cc", selectedMailCC);
        startService(printService);
    }

    @Override
    public void openSharePdfsActivity(String email, String emailCC, List<File> listOfPdfAttachments) {
        // ACTION_SEND_MULTIPLE lets several PDFs go out as attachments in one message.
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        ArrayList<Uri> uris = new ArrayList<>();
        for (File file: listOfPdfAttachments) {
            // Each file becomes a content URI under the app's FileProvider authority, which must
            // match the provider declared for the app or getUriForFile throws.
            uris.add(FileProvider.getUriForFile(
                    this,
                    "hr.obnorix.barapp.provider",
                    file));
        }

        emailIntent.setType("text/plain");
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // StringUtils.isEmpty is true for null and "", so recipient and CC extras appear only when
        // there is an address to put in them.
        if (!StringUtils.isEmpty(email)) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }
        if (!StringUtils.isEmpty(emailCC)) {
            emailIntent.putExtra(Intent.EXTRA_CC, new String[]{emailCC});
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.manage_documents_email_subject));

        Intent chooserIntent;
        // The chooser overload that reports the picked target needs API 22, so the remember option
        // only works from there and otherwise a plain chooser is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 &&
                LocalSettings.getInstance().getRememberSelectedShareOptionEnabled()) {
            String savedPackage = LocalSettings.getInstance().getSelectedShareToPackageName();
            String savedClass = LocalSettings.getInstance().getSelectedShareToClassName();
            // Only when both package and class were saved is the share intent pointed at that
            // exact component.
            if (!StringUtils.isEmpty(savedPackage) && !StringUtils.isEmpty(savedClass))
                emailIntent.setClassName(savedPackage, savedClass);
            // From API 31 every PendingIntent must state its mutability; mutable is chosen so the
            // system can add the chosen-component extra to the broadcast.
            int pendingIntentFlags = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(SHARE_ACTION).setPackage(getPackageName()), pendingIntentFlags);
            // Unregistering first keeps repeated shares from registering the same receiver twice.
            unregisterShareReceiver();
            // Only this app's own chooser result may reach the receiver (Android 13 and later).
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mReceiver, new IntentFilter(SHARE_ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mReceiver, new IntentFilter(SHARE_ACTION));
            }
            chooserIntent = Intent.createChooser(emailIntent,
                    getResources().getString(R.string.global_exception_share_via), pendingIntent.getIntentSender());
        } else {
            chooserIntent = Intent.createChooser(emailIntent,
                    getResources().getString(R.string.global_exception_share_via));
        }
        // The chooser is started in a new task.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooserIntent);
    }

    /**
     * Safe to call at any time: unregisterReceiver throws IllegalArgumentException when the
     * receiver is not registered, and that is ignored here.
     */
    private void unregisterShareReceiver() {
        try {
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) {
            // Not registered on this activity.
        }
    }

    // Remembers the share target chosen in the chooser
    static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself first, so each registration handles at most one chooser result. A
            // later unregisterShareReceiver then falls into the ignored exception.
            context.unregisterReceiver(this);
            if (intent.getAction().equals(SHARE_ACTION) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 ) {
                ComponentName receiver = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                // Stores the picked package and class, which openSharePdfsActivity reads on the
                // next share to target that component.
                LocalSettings.getInstance().setSelectedSendTo(receiver.getPackageName(),receiver.getClassName(), context);
            }
        }
    };

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        int loadingBarVisibility = isVisible ? View.VISIBLE : View.GONE;
        mBinding.manageDocumentLoadingBar.setVisibility(loadingBarVisibility);
        // While the email dialog is open its own bar shows the progress and the screen's bar is
        // always hidden, so only one spinner is visible.
        if (mChangeEmailDialogLoadingBar != null) {
            mChangeEmailDialogLoadingBar.setVisibility(loadingBarVisibility);
            mBinding.manageDocumentLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String text, ViewUtils.CustomToastColor toastColor) {
        // Shown over the activity's content view with the short duration.
        ViewUtils.showCustomToast(text, toastColor,
                Toast.LENGTH_SHORT, getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
    }

    @Override
    public void showEnterEmailDialog(String email) {
        // The custom layout supplies the input, the loading bar and both buttons; the builder adds
        // only the title and message.
        View v = View.inflate(this, R.layout.dialog_basic_input, null);
        BarAppDialogFragment dialogFragment = new BarAppDialogFragment.Builder()
                .setCustomView(v)
                .setTitle(getResources().getString(R.string.manage_documents_change_email_title))
                .setMessage(getResources().getString(R.string.manage_documents_change_email_message))
                .build();
        // Kept in a field so setLoadingBarVisible can show progress inside the dialog while the
        // presenter works.
        mChangeEmailDialogLoadingBar = v.findViewById(R.id.dialog_basic_input_loading_bar);
        TextInputEditText editText = v.findViewById(R.id.dialog_basic_input_text_input_edit_text);
        // A null email leaves the field empty; otherwise the current address is prefilled for
        // editing.
        if (email != null) {
            editText.setText(email);
        }
        Button positiveButton = v.findViewById(R.id.dialog_basic_input_positive_button);
        Button negativeButton = v.findViewById(R.id.dialog_basic_input_negative_button);
        positiveButton.setText(getResources().getString(R.string.change_orig_num_confirm_button));
        negativeButton.setText(getResources().getString(R.string.change_orig_num_back_button));
        editText.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Acts only on ACTION_UP, so one Enter press confirms once rather than on both key
            // down and key up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                confirmEmail(dialogFragment.requireDialog(), Objects.requireNonNull(editText.getText()).toString());
                return true;
            }
            return false;
        });

        negativeButton.setOnClickListener(view -> dialogFragment.dismiss());

        positiveButton.setOnClickListener(view -> confirmEmail(dialogFragment.requireDialog(), Objects.requireNonNull(editText.getText()).toString()));

        // Clearing the field on dismissal makes setLoadingBarVisible fall back to the screen's own
        // bar.
        dialogFragment.setOnDismissAction(() -> mChangeEmailDialogLoadingBar = null);

        // Shown under ENTER_EMAIL_DIALOG_TAG so closeEnterEmailDialog can find it later.
        dialogFragment.show(getSupportFragmentManager(), ENTER_EMAIL_DIALOG_TAG);
    }

    @Override
    public void showCancelDocumentDialog() {
        final Context context = this;
        new BarAppDialogFragment.Builder()
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(context, R.attr.barAppCancelDocumentIcon))
                .setTitle(getResources().getString(R.string.dialog_question_cancel_document))
                .confirmDialogTemplate(context, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        // Only the positive button acts; the negative one just closes the dialog.
                        mPresenter.cancelDocument(mActionCode, getAppVersion());
                    }

                    @Override
                    public void onNegativeButtonClickListener() {

                    }
                })
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void closeEnterEmailDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(ENTER_EMAIL_DIALOG_TAG);
        // instanceof is also false for null, so nothing happens when the dialog is not showing.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment)dialog).dismiss();
        }
    }

    @Override
    public void onManageDocumentLongPress(ManageableDocument selectedDocument, int openItemDetailsPosition) {
        // A long press selects the document like a single tap and also asks the presenter to fetch
        // its items for display under that row.
        mPresenter.setSelectedDocumentData(selectedDocument.getLocalId(), selectedDocument.getServerId(), openItemDetailsPosition,
                selectedDocument.getPs(), selectedDocument.getMt(), selectedDocument.getPartnerCode(), selectedDocument.getLocationCode(),
                selectedDocument.getEmail(), selectedDocument.getEmailCC());
        mPresenter.fetchDocumentItemsThenShow(selectedDocument.getServerId(), selectedDocument.getIdAppOriginalDocument(),
                selectedDocument.getIdAppFinalDocument(), selectedDocument.getMainDocument());
        // The change-email action shows only when the document's flag is exactly "DA"; null or any
        // other value hides it. The other three actions always show.
        setChangeEmailButtonVisibility(StringUtils.equals(selectedDocument.getEmailChangeAllowed(), "DA"));
        setLocalPrintButtonVisibility(true);
        setSendEmailButtonVisibility(true);
        setCancelDocumentButtonVisibility(true);
    }

    @Override
    public void onManageDocumentSingleTapUp(ManageableDocument selectedDocument, int selectedItemPosition){
        // Same selection and action updates as a long press, but no items are fetched.
        mPresenter.setSelectedDocumentData(selectedDocument.getLocalId(), selectedDocument.getServerId(), selectedItemPosition,
                selectedDocument.getPs(), selectedDocument.getMt(), selectedDocument.getPartnerCode(), selectedDocument.getLocationCode(),
                selectedDocument.getEmail(), selectedDocument.getEmailCC());
        setChangeEmailButtonVisibility(StringUtils.equals(selectedDocument.getEmailChangeAllowed(), "DA"));
        setLocalPrintButtonVisibility(true);
        setSendEmailButtonVisibility(true);
        setCancelDocumentButtonVisibility(true);
    }

    @Override
    public void onManageDocumentDoubleTapUp(ManageableDocument selectedDocument) {
        // Double tap changes neither the selection nor the menu; it only asks the presenter to
        // fetch items for inserting into a document.
        mPresenter.fetchDocumentItemsToInsertIntoDocument(selectedDocument.getServerId(), selectedDocument.getIdAppOriginalDocument(),
                selectedDocument.getIdAppFinalDocument(), selectedDocument.getMainDocument());
    }

    @Override
    public void onOpenDocumentComment(String note) {
        showCommentDialog(note);
    }

    @Override
    public void showDocumentsItems(List<ManageableDocumentItem> manageableDocumentItemList, int documentPosition) {
        // documentPosition tells the adapter under which document row the items belong.
        mManageDocumentAdapter.setManageDocumentItemsList(manageableDocumentItemList, documentPosition);
    }

    private void confirmEmail(Dialog dialog, String email) {
        // StringUtils.trim strips surrounding whitespace, so input of only spaces becomes "" and
        // is ignored with no message.
        email = StringUtils.trim(email);
        if (StringUtils.equals(email, "")) {
            return;
        }
        // A false result from the presenter means the address was rejected. The red toast is
        // placed in the dialog's window so it appears above the dialog.
        if (!mPresenter.changeEmail(email, mActionCode, super.getAppVersion())) {
            ViewUtils.showCustomToast(getResources().getString(R.string.warning_email_address_is_not_valid),
                    ViewUtils.CustomToastColor.RED, Toast.LENGTH_SHORT, dialog.getWindow().getDecorView().findViewById(android.R.id.content),
                    getApplicationContext());
        }
    }
}
