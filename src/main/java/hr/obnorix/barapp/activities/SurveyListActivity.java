/*
 * Lists stored survey heads and serves as the view for SurveyListPresenter; onCreate asks the
 * presenter to fetch them. Confirming a delete calls the presenter directly. Confirming an upload
 * goes through checkIfGoogleSignInRequestIsNeeded, which can lead to requestGoogleSignIn. A
 * successful sign-in builds a Drive client, stores it in LocalSettings and starts
 * UploadSurveyService. The presenter holds the id to upload across the sign-in round trip. The
 * presenter is attached in onStart and released in onStop. The first visible row is saved and
 * restored once after recreation.
 */
package hr.obnorix.barapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.SurveyListAdapter;
import hr.obnorix.barapp.databinding.ActivitySurveyListBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.BaseDialogFragment;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.mvp.interfaces.IfcSurveyListView;
import hr.obnorix.barapp.model.mvp.presenters.SurveyListPresenter;
import hr.obnorix.barapp.services.UploadSurveyService;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SurveyListActivity extends BaseActivity implements IfcSurveyListView {
    private static final String POSITION_IN_RECYCLER_VIEW_KEY = "position in recycler view";
    private SurveyListPresenter mPresenter;
    private ActivitySurveyListBinding mBinding;

    private SurveyListAdapter mSurveyListAdapter;
    /**
     * Stays -1 until a saved state is restored. After that it holds the saved first visible row,
     * or 0 when none was saved.
     */
    private int mPositionBeforeRotation = -1;
    /**
     * Cleared after the first populate, so later updates keep the user's scroll position.
     */
    private boolean mOrientationChanged = false;

    /**
     * Picks the title, the icon and the confirm action in showAlertDialog; UPLOAD and UPLOAD_ALL
     * differ only in text, icon and the id passed on.
     */
    private enum DialogType {
        DELETE,
        UPLOAD,
        UPLOAD_ALL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySurveyListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, SurveyListPresenter.class, 1);

        mBinding.surveysRecyclerView.setHasFixedSize(true);
        mBinding.surveysRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSurveyListAdapter = new SurveyListAdapter(new ArrayList<>());
        mBinding.surveysRecyclerView.setAdapter(mSurveyListAdapter);

        if(savedInstanceState != null){
            mOrientationChanged = true;
            // Defaults to 0 because onSaveInstanceState skips the key when no rows were laid out.
            mPositionBeforeRotation = savedInstanceState.getInt(POSITION_IN_RECYCLER_VIEW_KEY, 0);
        }
        // The app version goes to the presenter with the fetch, just as deleteSurvey receives it
        // later.
        mPresenter.fetchSurveys(getAppVersion());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.survey_list_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionSurveyUploadAll) {
            // Upload-all has no single survey, so -1 is passed as the id and reaches
            // checkIfGoogleSignInRequestIsNeeded unchanged.
            showAlertDialog(DialogType.UPLOAD_ALL, -1);
        } else if (itemId == android.R.id.home) {
            this.onBackPressed();
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    @Override
    public void onStop(){
        releasePresenters(mPresenter);
        // Runs after the presenter is released, so a dialog left open is dismissed along with it.
        BaseDialogFragment.dismissCurrentActiveInstance(getSupportFragmentManager());
        super.onStop();
    }

    @Override
    public void onDestroy(){
        if(mSurveyListAdapter != null){
            // Listeners are removed only on destroy, so the adapter keeps them while the activity
            // is merely stopped.
            mSurveyListAdapter.removeListeners();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved only when rows are laid out; with zero children, findFirstVisibleItemPosition
        // returns NO_POSITION.
        if(mBinding.surveysRecyclerView.getLayoutManager() != null && mBinding.surveysRecyclerView.getLayoutManager().getChildCount() > 0){
            outState.putInt(POSITION_IN_RECYCLER_VIEW_KEY, ((LinearLayoutManager) mBinding.surveysRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void populateSurveysRecyclerView(List<SurveyHeadDb> surveysList) {
        mSurveyListAdapter.updateList(surveysList);
        if(mOrientationChanged){
            // Runs once per recreation, on the first list delivered after it.
            mBinding.surveysRecyclerView.scrollToPosition(mPositionBeforeRotation);
            mOrientationChanged = false;
        }
    }

    @Override
    public void removeSurveyFromRecyclerView(int surveyId) {
        mSurveyListAdapter.removeSurvey(surveyId);
    }

    @Override
    public void removeSurveysFromRecyclerView(List<Integer> surveyIdsList) {
        mSurveyListAdapter.removeSurveys(surveyIdsList);
    }

    @Override
    public void showDeleteDialog(int surveyId) {
        showAlertDialog(DialogType.DELETE, surveyId);
    }

    @Override
    public void showUploadDialog(int surveyId) {
        showAlertDialog(DialogType.UPLOAD, surveyId);
    }

    @Override
    public void openSurvey(int surveyId, String mNum) {
        // The survey's number string becomes the title of the opened screen; start takes the title
        // before the id.
        SurveyActivity.start(this, mNum, surveyId);
    }

    @Override
    public void clearSurveysRecyclerView() {
        mSurveyListAdapter.clear();
    }

    @Override
    public void showSurveyInfo(SurveyHeadDb surveyHead) {
        // Each field row is hidden when its value is null, while a non-null empty string still
        // shows the row with empty text.
        View dialogView = View.inflate(this, R.layout.survey_details, null);
        showLayoutIfNotNull(dialogView, surveyHead.getId(), R.id.surveyInfoLayoutID, R.id.surveyInfoID);
        showLayoutIfNotNull(dialogView, surveyHead.getNum(), R.id.surveyInfoLayoutBroj, R.id.surveyInfoBroj);
        showLayoutIfNotNull(dialogView, surveyHead.getMark(), R.id.surveyInfoLayoutOznaka, R.id.surveyInfoOznaka);
        showLayoutIfNotNull(dialogView, surveyHead.getYear(), R.id.surveyInfoLayoutGodina, R.id.surveyInfoGodina);
        showLayoutIfNotNull(dialogView, surveyHead.getDescription(), R.id.surveyInfoLayoutOpis, R.id.surveyInfoOpis);
        showLayoutIfNotNull(dialogView, surveyHead.getType(), R.id.surveyInfoLayoutTip, R.id.surveyInfoTip);
        showLayoutIfNotNull(dialogView, surveyHead.getKind(), R.id.surveyInfoLayoutVrsta, R.id.surveyInfoVrsta);
        showLayoutIfNotNull(dialogView, surveyHead.getPs(), R.id.surveyInfoLayoutPs, R.id.surveyInfoPs);

        // The two MT values are joined with " - " only when the first is non-empty. "A" and "B"
        // give "A - B", null and "B" give "B", and if both are null or empty the row is hidden.
        String mt = "";
        if(surveyHead.getMt() != null){
            mt = surveyHead.getMt();
        }
        if(surveyHead.getOMt() != null){
            if(!StringUtils.isEmpty(mt)){
                mt += " - ";
            }
            mt += surveyHead.getOMt();
        }
        if(!StringUtils.isEmpty(mt)){
            TextView textView = dialogView.findViewById(R.id.surveyInfoMT);
            textView.setText(mt);
        } else {
            LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.surveyInfoLayoutMt);
            layout.setVisibility(View.GONE);
        }

        // The two partner codes follow the same joining and hiding rule as the MT row above.
        String partner = "";
        if(surveyHead.getPartnerCode() != null){
            partner = surveyHead.getPartnerCode();
        }
        if(surveyHead.getOPartnerCode() != null){
            if(!StringUtils.isEmpty(partner)){
                partner += " - ";
            }
            partner += surveyHead.getOPartnerCode();
        }
        if(!StringUtils.isEmpty(partner)){
            TextView partnerTextView = dialogView.findViewById(R.id.surveyInfoPartner);
            partnerTextView.setText(partner);
        } else {
            LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.surveyInfoLayoutPartner);
            layout.setVisibility(View.GONE);
        }

        showLayoutIfNotNull(dialogView, surveyHead.getLocationCode(), R.id.surveyInfoLayoutSifLokacije, R.id.surveyInfoSifLokacije);
        showLayoutIfNotNull(dialogView, surveyHead.getDate(), R.id.surveyInfoLayoutDatum, R.id.surveyInfoDatum);
        showLayoutIfNotNull(dialogView, surveyHead.getStatus(), R.id.surveyInfoLayoutStatus, R.id.surveyInfoStatus);
        showLayoutIfNotNull(dialogView, surveyHead.getUser(), R.id.surveyInfoLayoutKorisnik, R.id.surveyInfoKorisnik);
        showLayoutIfNotNull(dialogView, surveyHead.getDeviceId(), R.id.surveyInfoLayoutIdUredaja, R.id.surveyInfoIdUredaja);
        showLayoutIfNotNull(dialogView, surveyHead.getStartDate(), R.id.surveyInfoLayoutVrijemePocetka, R.id.surveyInfoVrijemePocetka);
        showLayoutIfNotNull(dialogView, surveyHead.getEndDate(), R.id.surveyInfoLayoutVrijemeZavrsetka, R.id.surveyInfoVrijemeZavrsetka);
        showLayoutIfNotNull(dialogView, surveyHead.getComment(), R.id.surveyInfoLayoutKomentar, R.id.surveyInfoKomentar);
        showLayoutIfNotNull(dialogView, surveyHead.getOperatorCode(), R.id.surveyInfoLayoutSifOperatera, R.id.surveyInfoSifOperatera);
        showLayoutIfNotNull(dialogView, surveyHead.getTime(), R.id.surveyInfoLayoutVrijeme, R.id.surveyInfoVrijeme);


        // Shown through showSingleInstanceInActivity, the same path the confirm dialogs use, so
        // the dismiss in onStop applies to it too.
        new BarAppDialogFragment.Builder()
                .infoDialogTemplate(
                        this,
                        dialogView,
                        R.string.survey_info_dialog_title)
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void startUploadService(Integer surveyHeadID) {
        // The bar is shown here and hidden only by a later setLoadingBarVisible(false) call, such
        // as the one on the sign-in failure path.
        setLoadingBarVisible(true);
        Intent intent = new Intent(this, UploadSurveyService.class);
        // A null id leaves the extra out entirely, so the service gets no "SURVEY ID" key at all.
        if(surveyHeadID != null){
            intent.putExtra("SURVEY ID", surveyHeadID);
        }
        startService(intent);
    }

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        mBinding.surveyLoadingBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both overloads follow one rule: a null value hides the whole row layout, and otherwise the
     * text view gets the value.
     */
    private void showLayoutIfNotNull(View dialogView, String surveyDbValue, int surveyLayoutID, int surveyTextViewID){
        if(surveyDbValue != null){
            TextView textView = dialogView.findViewById(surveyTextViewID);
            textView.setText(surveyDbValue);
        } else {
            LinearLayout layout = (LinearLayout) dialogView.findViewById(surveyLayoutID);
            layout.setVisibility(View.GONE);
        }
    }

    private void showLayoutIfNotNull(View dialogView, Integer surveyDbValue, int surveyLayoutID, int surveyTextViewID){
        if(surveyDbValue != null){
            TextView textView = dialogView.findViewById(surveyTextViewID);
            // Integer values are shown as decimal text, so 42 becomes "42".
            textView.setText(String.valueOf(surveyDbValue));
        } else {
            LinearLayout layout = (LinearLayout) dialogView.findViewById(surveyLayoutID);
            layout.setVisibility(View.GONE);
        }
    }

    private void showAlertDialog(DialogType dialogType, int surveyId) {
        String title = "";
        // Every enum constant sets both title and icon; these initial values exist because a
        // switch without a default doesn't satisfy definite assignment.
        int resourceId = 0;
        switch (dialogType) {
            case DELETE:
                title = getResources().getString(R.string.dialog_question_delete_survey);
                resourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppDeleteIcon);
                break;
            case UPLOAD:
                title = getResources().getString(R.string.dialog_question_upload_survey);
                resourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppUploadSurveyIconOnBackgroundColor);
                break;
            case UPLOAD_ALL:
                title = getResources().getString(R.string.dialog_question_upload_all_surveys);
                resourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppUploadAllSurveysIconOnBackgroundColor);
                break;
        }
        new BarAppDialogFragment.Builder()
                .setTitle(title)
                .setIcon(resourceId)
                .confirmDialogTemplate(this, new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        switch (dialogType) {
                            case DELETE:
                                mPresenter.deleteSurvey(surveyId, getAppVersion());
                                break;
                            case UPLOAD:
                            case UPLOAD_ALL:
                                // The upload doesn't start here: the presenter decides whether a
                                // sign-in is needed and gets the same id, -1 for upload-all.
                                mPresenter.checkIfGoogleSignInRequestIsNeeded(surveyId);
                                break;
                        }
                    }

                    // Cancel takes no action.
                    @Override
                    public void onNegativeButtonClickListener() {
                    }
                })
                .build()
                .showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void requestGoogleSignIn(int surveyId) {
        // Stored before launching, because the result callback later reads it back through
        // getUploadSurveyId.
        mPresenter.setUploadSurveyId(surveyId);
        // Asks for the Drive file scope and the email; the Drive credential built later uses the
        // same scope.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes(new Scope(DriveScopes.DRIVE_FILE)).requestEmail().build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        // Unless the setting says to remember the account, the cached account is signed out first
        // so the choice isn't reused silently.
        if(!LocalSettings.getInstance().getRememberSelectedGoogleMailAccount()){
            googleSignInClient.signOut();
        }
        mActivityLauncher.launch(googleSignInClient.getSignInIntent(), result -> {
            // The view is reattached first, because onStop may have released the presenter while
            // the sign-in screen was in front.
            attachViewToPresenters(this, mPresenter);
            if(result.getResultCode() == Activity.RESULT_OK){
                handleGoogleSignInIntent(result.getData());
            } else {
                // On cancel or failure, the stored id is reset to -1, a red toast is shown and the
                // loading bar is hidden.
                mPresenter.setUploadSurveyId(-1);
                showToast(getResources().getString(R.string.warning_failed_to_sign_into_gmail_account), ViewUtils.CustomToastColor.RED);
                setLoadingBarVisible(false);
            }
        });
    }

    private void handleGoogleSignInIntent(Intent data) {
        // The task resolves the signed-in account, and only its success path starts an upload; on
        // failure it shows a toast and nothing else.
        GoogleSignIn.getSignedInAccountFromIntent(data).
                addOnSuccessListener(googleSignInAccount -> {
                    // The credential is bound to the chosen account and limited to the DRIVE_FILE
                    // scope.
                    GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                            this,
                            Collections.singleton(DriveScopes.DRIVE_FILE));
                    credential.setSelectedAccount(googleSignInAccount.getAccount());
                    Drive mService = new Drive.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new GsonFactory(),
                            credential)
                            .setApplicationName(getApplication().getPackageName())
                            .build();
                    // The client isn't put in the service intent, which carries only the survey
                    // id; it is kept in the LocalSettings singleton instead.
                    LocalSettings.getInstance().setGoogleDriveService(mService);
                    // Uploads the id that requestGoogleSignIn stored in the presenter before
                    // launching the sign-in.
                    startUploadService(mPresenter.getUploadSurveyId());
                }).addOnFailureListener(exception -> showToast(getResources().getString(R.string.warning_failed_to_sign_into_gmail_account), ViewUtils.CustomToastColor.RED));
    }
}
