/*
 * Shows a RecyclerView of signature slots for either a scanning list or a survey question; the
 * mode depends on whether survey IDs arrive in the intent. The presenter loads the data and calls
 * one of the two initializeSignatures overloads, which creates the matching adapter. After that,
 * save and delete actions pick the adapter by the presenter's getSignatureType. A back press never
 * finishes the screen directly: a dialog either saves through the presenter or closes without
 * saving. closeActivity(boolean, boolean, int) decides between returning a result to a caller and
 * going back to ListsActivity.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.SignatureAdapter;
import hr.obnorix.barapp.adapters.SignatureSurveyAdapter;
import hr.obnorix.barapp.databinding.ActivitySignListBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.database.entities.ScanListInsetDb;
import hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb;
import hr.obnorix.barapp.model.enums.SignatureType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSignListView;
import hr.obnorix.barapp.model.mvp.presenters.SignListPresenter;
import hr.obnorix.barapp.utils.AttributeUtils;

import java.util.List;

public class SignListActivity extends BaseActivity implements IfcSignListView {
    /**
     * Intent extra keys read in onCreate; DOCUMENT_LIST is read again in closeActivity.
     */
    public static final String ACTION_CODE = "action code";
    public static final String LIST_ID = "list id";
    public static final String START_UPLOAD_ON_CLOSE = "start upload on close";
    public static final String PREVIOUS_ACTIVITY = "previous activity";
    public static final String DOCUMENT_LIST = "is document list";
    public static final String SURVEY_HEAD_ID = "survey head ID";
    public static final String SURVEY_QUESTION_ID = "survey question ID";

    private ActivitySignListBinding mBinding;
    private SignatureAdapter mSignatureAdapter;
    private SignatureSurveyAdapter mSignatureSurveyAdapter;
    /**
     * Stays -1 unless the intent supplies an action code, and is forwarded to ListsActivity as a
     * string.
     */
    private int mActionCode = -1;
    /**
     * Read by the layout manager on every scroll check and switched through setScrollEnable.
     */
    private boolean mCanScroll = true;
    private boolean mStartUploadOnClose = false;
    private String mPreviousActivityName = "";
    private SignListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySignListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // read launch parameters from intent
        mPreviousActivityName = getIntent().getStringExtra(PREVIOUS_ACTIVITY);
        // mPreviousActivityName may be null when the extra is missing, which is why closeActivity
        // checks for null before comparing.
        mStartUploadOnClose = getIntent().getBooleanExtra(START_UPLOAD_ON_CLOSE, false);
        boolean documentList = getIntent().getBooleanExtra(DOCUMENT_LIST, false);
        mActionCode = getIntent().getIntExtra(ACTION_CODE, -1);

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, SignListPresenter.class, 1);

        int surveyHeadId = getIntent().getIntExtra(SURVEY_HEAD_ID, -1);
        int surveyQuestionId = getIntent().getIntExtra(SURVEY_QUESTION_ID, -1);

        // List mode is used only when both survey IDs are -1. If just one is supplied, survey mode
        // runs with -1 for the other.
        if (surveyHeadId == -1 && surveyQuestionId == -1) {
            int listId = getIntent().getIntExtra(LIST_ID, -1);
            mPresenter.loadListData(listId);

            // Document lists always hide the regal line; for other lists the presenter decides
            // through setRegalVisibility.
            if (documentList)
                mBinding.regalTextView.setVisibility(View.GONE);
            else
                mPresenter.loadRegalVisibility();
        } else {
            mPresenter.loadSurveyData(surveyHeadId, surveyQuestionId);
        }

        // instruct RecyclerView to avoid re-computation of layout when all contents change
        mBinding.signatureRecyclerView.setHasFixedSize(true);

        // vertical LinearLayoutManager whose scrolling can be switched off
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            // Scrolling is checked on each attempt, so changing mCanScroll takes effect at once
            // without replacing the layout manager.
            @Override
            public boolean canScrollVertically() {
                return mCanScroll;
            }
        };
        mBinding.signatureRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    @Override
    protected void onResume() {
        // In both modes confirmIfOne runs before the signatures are read. In list mode this button
        // passes false as the second argument, while the back-press dialog passes true.
        mBinding.saveAllSignature.setOnClickListener(v -> {
            if (mPresenter.getSignatureType().equals(SignatureType.LIST)) {
                mSignatureAdapter.confirmIfOne();

                mPresenter.saveAllSignatures(mSignatureAdapter.getSignatures(), false);
            } else if (mPresenter.getSignatureType().equals(SignatureType.SURVEY)) {
                mSignatureSurveyAdapter.confirmIfOne();

                mPresenter.saveAllSurveySignatures(mSignatureSurveyAdapter.getSurveySignatures());
            }
        });

        // The position -1 is ignored because deleteAll is true.
        mBinding.clearAllSignatures.setOnClickListener(v -> displayDeleteSignatureEventDialog(-1, true));

        super.onResume();
    }

    @Override
    protected void onPause() {
        mBinding.saveAllSignature.setOnClickListener(null);

        mBinding.clearAllSignatures.setOnClickListener(null);

        super.onPause();
    }

    @Override
    public void onStop() {
        releasePresenters(mPresenter);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The adapters exist only after the presenter has delivered data, so either one may still
        // be null here.
        if (mSignatureAdapter != null) {
            mSignatureAdapter.removeListeners();
        }

        if (mSignatureSurveyAdapter != null) {
            mSignatureSurveyAdapter.removeListeners();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The save-changes dialog replaces the default back behaviour.
        displaySaveChangesDialog();
    }

    @Override
    public void setRegalVisibility(boolean visibility) {
        mBinding.regalTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setScrollEnable(boolean enable) {
        this.mCanScroll = enable;
    }

    @Override
    public void scrollToPosition(int positionToScrollTo) {
        mBinding.signatureRecyclerView.smoothScrollToPosition(positionToScrollTo);
    }

    /**
     * Used in list mode; it replaces any adapter already set on the RecyclerView.
     */
    @Override
    public void initializeSignatures(int listId, List<ScanListInsetDb> itemsToSign) {
        mSignatureAdapter = new SignatureAdapter(listId, itemsToSign);
        mBinding.signatureRecyclerView.setAdapter(mSignatureAdapter);
    }

    @Override
    public void initializeSignatures(int surveyHeadId, int surveyQuestionId, List<SurveyQuestionAttachmentDb> itemsToSign) {
        mSignatureSurveyAdapter = new SignatureSurveyAdapter(surveyHeadId, surveyQuestionId, itemsToSign);
        mBinding.signatureRecyclerView.setAdapter(mSignatureSurveyAdapter);
    }

    @Override
    public void displayDeleteSignatureEventDialog(int signaturePosition, boolean deleteAll) {
        // The dialog title depends on deleteAll. On confirm, the adapter for the current signature
        // type clears all slots or only the one at signaturePosition.
        int titleResId;
        if (deleteAll)
            titleResId = R.string.dialog_question_delete_all_signatures;
        else
            titleResId = R.string.dialog_question_delete_signature;

        new BarAppDialogFragment.Builder()
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppDeleteIcon))
                .setTitle(getResources().getString(titleResId))
                .confirmDialogTemplate(SignListActivity.this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        if (mPresenter.getSignatureType().equals(SignatureType.LIST)) {
                            if (deleteAll)
                                mSignatureAdapter.deleteAll();
                            else
                                mSignatureAdapter.deleteSignature(signaturePosition);
                        } else if (mPresenter.getSignatureType().equals(SignatureType.SURVEY)) {
                            if (deleteAll)
                                mSignatureSurveyAdapter.deleteAll();
                            else
                                mSignatureSurveyAdapter.deleteSignature(signaturePosition);
                        }
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                    }
                }).build().showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        if (visible)
            mBinding.signListLoadingBar.setVisibility(View.VISIBLE);
        else
            mBinding.signListLoadingBar.setVisibility(View.GONE);
    }

    /**
     * Each label resource formats one value into its text.
     */
    @Override
    public void fillListData(String naziv, String ps, String mt, String regal) {
        mBinding.listNameTextView.setText(getResources().getString(R.string.scanning_list_name_laber, naziv));
        mBinding.psTextView.setText(getResources().getString(R.string.scanning_list_ps_laber, ps));
        mBinding.mtTextView.setText(getResources().getString(R.string.scanning_list_mt_laber, mt));
        mBinding.regalTextView.setText(getResources().getString(R.string.scanning_list_regal_laber, regal));
    }

    @Override
    public void hideListData() {
        mBinding.listNameTextView.setVisibility(View.GONE);
        mBinding.psTextView.setVisibility(View.GONE);
        mBinding.mtTextView.setVisibility(View.GONE);
        mBinding.regalTextView.setVisibility(View.GONE);
    }

    @Override
    public void setSaveSignatureButtonEnabled(boolean enabled) {
        mBinding.saveAllSignature.setEnabled(enabled);
    }

    @Override
    public void closeActivity(boolean signaturesSaved, boolean isFromBackPressed, int listId) {
        Intent intent = new Intent();
        if (!isFromBackPressed) {
            if (getCallingActivity() != null) {
                if (signaturesSaved) {
                    setResult(RESULT_OK, intent);
                }
            } else {
                if (mPreviousActivityName != null && mPreviousActivityName.equals(ScanningListActivity.class.getName())) {
                    // go back to the list of lists
                    Intent listActivityIntent = new Intent(this, ListsActivity.class);
                    // CLEAR_TOP removes the activities stacked above an existing ListsActivity so
                    // that it receives this intent.
                    listActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // ID of the list that we want the list activity to load
                    listActivityIntent.putExtra("selected list id", listId);

                    listActivityIntent.putExtra("documents list", getIntent().getBooleanExtra(DOCUMENT_LIST, false));

                    // The action code travels as a string, so 5 becomes "5" and the default
                    // becomes "-1".
                    listActivityIntent.putExtra("actionCode", "" + mActionCode);

                    // also send information whether we want to make upload request
                    if (mStartUploadOnClose)
                        listActivityIntent.putExtra("start upload on resume", true);

                    startActivity(listActivityIntent);
                }
            }
        } else {
            if (getCallingActivity() != null) {
                setResult(RESULT_CANCELED, intent);
            }
        }
        closeActivity();
    }

    @Override
    public void closeActivity() {
        // Finishes through super.finish directly, so the result set above stays in place.
        super.finish();
    }

    private void displaySaveChangesDialog() {
        new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.dialog_question_save_changes))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppSaveIconOnBackgroundColor))
                .confirmDialogTemplate(SignListActivity.this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        if (mPresenter.getSignatureType().equals(SignatureType.LIST)) {
                            mSignatureAdapter.confirmIfOne();

                            mPresenter.saveAllSignatures(mSignatureAdapter.getSignatures(), true);
                        } else if (mPresenter.getSignatureType().equals(SignatureType.SURVEY)) {
                            mSignatureSurveyAdapter.confirmIfOne();

                            mPresenter.saveAllSurveySignatures(mSignatureSurveyAdapter.getSurveySignatures());
                        }
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                        // Declining to save counts as a back press, so a calling activity receives
                        // RESULT_CANCELED and no navigation to ListsActivity happens.
                        closeActivity(false, true, mPresenter.getListId());
                    }
                }).build().showSingleInstanceInActivity(getSupportFragmentManager());
    }
}
