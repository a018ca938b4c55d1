/*
 * Shows an article's stored packaging mass, gross mass and converter value, and lets the user
 * enter new masses by typing or by reading a Bluetooth scale; saving and validation are left to a
 * presenter. onCreate builds the presenter from the fragment arguments and subscribes it. The
 * presenter then fills the view through the chainable setters and input methods here. Scale
 * results come back through the manageScale* callbacks, which restore the buttons, icon and
 * activity state before forwarding to the presenter. Listeners are attached in onStart and removed
 * in onStop, and the presenter subscription and scale connection end in onDestroy.
 */
package hr.obnorix.barapp.fragments.updatearticle;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.databinding.FragmentUpdateArticleMassBinding;
import hr.obnorix.barapp.fragments.base.BaseScaleFragment;
import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseFragmentCallback;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleMassPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleMassView;
import hr.obnorix.barapp.model.mvp.presenters.updatearticle.UpdateArticleMassPresenter;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppViewAnimationUtils;
import hr.obnorix.barapp.utils.DecimalDigitsInputFilter;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import org.apache.commons.lang3.StringUtils;

public class UpdateArticleMassFragment extends BaseScaleFragment implements IfcUpdateArticleMassView {

    /**
     * Bundle keys written by newInstance and read back in onCreate (action code) and getPosition
     * (position).
     */
    private static final String ARG_ACTION_CODE = "arg action code";
    private static final String ARG_POSITION = "arg position";

    // View binding
    private FragmentUpdateArticleMassBinding mBinding;

    // Private fields
    private IfcUpdateArticleMassPresenter mPresenter;
    /**
     * Null until onCreateOptionsMenu has run, which is why every use below checks it first.
     */
    private MenuItem mScaleMenuItem;

    public UpdateArticleMassFragment() {
    }

    /**
     * Creates the fragment with its arguments bundle. Without it, onCreate falls back to an empty
     * action code and getPosition returns -1.
     */
    public static UpdateArticleMassFragment newInstance(String actionCode, int position) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION_CODE, actionCode);
        args.putInt(ARG_POSITION, position);

        UpdateArticleMassFragment fragment = new UpdateArticleMassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentUpdateArticleMassBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the presenter receives an empty action code, not null.
        String actionCode = getArguments() != null ? getArguments().getString(ARG_ACTION_CODE) : "";

        // One presenter per fragment instance, created and subscribed here and unsubscribed in
        // onDestroy.
        mPresenter = new UpdateArticleMassPresenter(this, actionCode);
        mPresenter.initSubscriptions();

        // Without this, onCreateOptionsMenu is never called and no scale menu item exists.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The scale item uses id 0 and starts with the icon for the current scale status. A click
        // shows the CONNECTING icon at once, before connect() runs. The icon is later replaced
        // through setScaleIcon or resetScaleButtonsIconAndBehavior.
        mScaleMenuItem = menu.add(0, 0, 0, R.string.admin_settings_scale_settings_title)
                .setIcon(getScaleIconResourceIdByStatus(getCurrentScaleStatus()))
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                .setOnMenuItemClickListener(item -> {
                    item.setIcon(getScaleIconResourceIdByStatus(BluetoothScaleStatus.CONNECTING));
                    connect();

                    return true;
                })
                .setVisible(isActive());
    }

    @Override
    public void onStart() {
        super.onStart();

        initButtonListeners();

        // Only the ACTION_UP of Enter commits, so one key press does not commit twice (down and
        // up). Other keys return false so normal typing still reaches the field.
        mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    BaseActivity.hideSoftKeyboard(getBaseActivity());
                    // BUSY is set before the commit attempt. If there is nothing to commit,
                    // triggerConfirmChanges sets IDLE again.
                    getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.BUSY);
                    triggerConfirmChanges(false, null, null);

                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets the activity to IDLE and shows the scale item, which onPause hides
        // again.
        getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.IDLE);
        if (mScaleMenuItem != null) {
            mScaleMenuItem.setVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mScaleMenuItem != null) {
            mScaleMenuItem.setVisible(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Mirrors onStart, so the button and key handlers are detached while the fragment is
        // stopped.
        removeButtonListeners();
        mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.setOnKeyListener(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter.unSubscribe();
        // Called after unsubscribing, so the presenter's subscriptions are already gone when the
        // scale disconnects.
        super.disconnect(null);
    }

    @Override
    public String getTitle() {
        return AppDictionary.UPDATE_ARTICLE_MASS_TAB_TITLE;
    }

    /**
     * Barcode scans are ignored on this screen.
     */
    @Override
    public void manageScanningResult(String barcode) {
    }

    @Override
    public void triggerConfirmChanges(boolean isBackPress, Runnable runOnComplete, Runnable runOnError) {
        // Both raw strings go to the presenter, even if one is empty. The isBackPress flag and the
        // callbacks are passed through unchanged.
        if (hasChangesToCommit()) {
            mPresenter.uploadArticleDataAndUpdateDb(
                    mBinding.fragmentUpdateArticleNewPackagingMassEditText.getText().toString(),
                    mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.getText().toString(),
                    isBackPress, runOnComplete, runOnError);
        } else {
            getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.IDLE);
        }
    }

    @Override
    public void triggerDropChanges() {
        unsetInputs();
    }

    @Override
    public void notifyLoadingDone(boolean wasSuccessful) {
        // Focus moves to the packaging input only after a successful load.
        if (wasSuccessful) {
            mBinding.fragmentUpdateArticleNewPackagingMassEditText.requestFocus();
        }
    }

    @Override
    public boolean hasChangesToCommit() {
        // True if either field holds text. For example, gross "" and packaging "1.5" gives !(true
        // && false) = true, and both empty gives false.
        return !(StringUtils.isEmpty(mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.getText().toString()) &&
                StringUtils.isEmpty(mBinding.fragmentUpdateArticleNewPackagingMassEditText.getText().toString()));
    }

    @Override
    public IfcUpdateArticleMassView setPackagingMassTextView(String mass) {
        mBinding.fragmentUpdateArticleMassPackagingMassTextView.setText(mass);

        return this;
    }

    @Override
    public IfcUpdateArticleMassView setGrossArticleMassTextView(String mass){
        mBinding.fragmentUpdateArticleGrossArticleMassTextView.setText(mass);

        return this;
    }

    @Override
    public IfcUpdateArticleMassView setConverterTextView(String value) {
        mBinding.fragmentUpdateArticleConverterTextView.setText(value);

        return this;
    }

    @Override
    public void setValueToView(int viewId, String mass) {
        // The id is looked up under the binding root, and only a TextInputEditText receives the
        // text. Any other view, or an id that is not found, is silently ignored.
        View view = mBinding.getRoot().findViewById(viewId);
        if (view instanceof TextInputEditText) {
            ((TextInputEditText) view).setText(mass);
        }
    }

    @Override
    public void unsetInputs() {
        // Clearing with null empties both fields, so hasChangesToCommit returns false afterwards.
        mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.setText(null);
        mBinding.fragmentUpdateArticleNewPackagingMassEditText.setText(null);
    }

    @Override
    public void setInputFilters(int maxDigitsAfterDot, double minQuantity, double maxQuantity, Runnable warningRunnable) {
        // A single filter is built from the given digit and range limits, and the same array is
        // installed on both mass inputs, so both obey identical limits.
        InputFilter[] filters = new InputFilter[] {
                new DecimalDigitsInputFilter(maxDigitsAfterDot, minQuantity, maxQuantity, warningRunnable)};

        mBinding.fragmentUpdateArticleNewPackagingMassEditText.setFilters(filters);
        mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.setFilters(filters);
    }

    @Override
    public void setScaleIcon(BluetoothScaleStatus status) {
        if (mScaleMenuItem != null) {
            mScaleMenuItem.setIcon(getScaleIconResourceIdByStatus(status));
        }
    }

    @Override
    public void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean isConnected, String message, Runnable runOnActionComplete) {
        // re-enable these two buttons
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setEnabled(true);
        // Each of the four scale callbacks does the same three steps. It re-enables both buttons,
        // undoing the disable done in getMassFromScale. It resets the icon, animation and activity
        // state. Then it hands the result to the presenter.
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setEnabled(true);

        resetScaleButtonsIconAndBehavior();

        mPresenter.manageScaleConnectionStatusResponse(actionType, isConnected, message, runOnActionComplete);
    }

    @Override
    public void manageScaleMassResponse(boolean isConnected, IfcDigitalScaleResponseData digitalScaleResponseData, int scalePrecision) {
        // re-enable these two buttons
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setEnabled(true);
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setEnabled(true);

        resetScaleButtonsIconAndBehavior();

        mPresenter.manageScaleMassResponse(isConnected, digitalScaleResponseData, scalePrecision);
    }

    @Override
    public void manageScaleNotSelectedResponse(boolean calculateVolume, Runnable runOnActionComplete) {
        // re-enable these two buttons
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setEnabled(true);
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setEnabled(true);

        resetScaleButtonsIconAndBehavior();

        mPresenter.manageScaleNotSelectedResponse(calculateVolume, runOnActionComplete);
    }

    @Override
    public void manageScaleOnErrorResponse(String errorTitle, Throwable throwable, ExceptionType exceptionType) {
        // re-enable these two buttons
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setEnabled(true);
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setEnabled(true);

        resetScaleButtonsIconAndBehavior();

        mPresenter.manageScaleOnErrorResponse(errorTitle, throwable, exceptionType);
    }

    @Override
    public boolean areButtonsRequired() {
        // Always true for this fragment.
        return true;
    }

    @Override
    public void setEnabled(boolean isEnabled, String message) {
        // Enabled shows the stored mass data and hides the message label. Disabled does the
        // reverse, with the given message as the label text.
        if (isEnabled) {
            // hide the label and show the mass data
            mBinding.fragmentUpdateArticleNotForScaleLabelTextView.setText(null);
            mBinding.fragmentUpdateArticleNotForScaleLabelTextView.setVisibility(View.GONE);
            mBinding.fragmentUpdateArticleMassDbDataGroup.setVisibility(View.VISIBLE);
        } else {
            // show the message in the label and hide the mass data
            mBinding.fragmentUpdateArticleNotForScaleLabelTextView.setText(message);
            mBinding.fragmentUpdateArticleNotForScaleLabelTextView.setVisibility(View.VISIBLE);
            mBinding.fragmentUpdateArticleMassDbDataGroup.setVisibility(View.GONE);
        }
        // Both inputs and both scale buttons follow isEnabled regardless of which branch ran
        // above.
        mBinding.fragmentUpdateArticleNewPackagingMassEditText.setEnabled(isEnabled);
        mBinding.fragmentUpdateArticleNewGrossArticleMassEditText.setEnabled(isEnabled);
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setEnabled(isEnabled);
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setEnabled(isEnabled);
    }

    @Override
    public int getPosition() {
        // Returns -1 when there are no arguments or the key was never set.
        return getArguments() != null ? getArguments().getInt(ARG_POSITION, -1) : -1;
    }


    /** Private methods */
    private void resetScaleButtonsIconAndBehavior() {
        // Sets the activity state to WARN
        getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.WARN);

        // Stops the rotation started by getMassFromScale on whichever button was pressed.
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.clearAnimation();
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.clearAnimation();

        if (mScaleMenuItem != null) {
            // Replaces the CONNECTING icon set by a menu click with the icon for the actual
            // current status.
            mScaleMenuItem.setIcon(getScaleIconResourceIdByStatus(getCurrentScaleStatus()));
        }
    }

    private void initButtonListeners() {
        // We need to make sure to disable getPackaging- and getGrossArticle MassButtons if in scale action
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setOnClickListener(v -> getMassFromScale(v,
                mBinding.fragmentUpdateArticleNewPackagingMassEditText, mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView));

        // Each listener passes the opposite scale button as the one to disable, so only one scale
        // reading can be running at a time.
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setOnClickListener(v -> getMassFromScale(v,
                mBinding.fragmentUpdateArticleNewGrossArticleMassEditText, mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView));
    }

    private void removeButtonListeners() {
        mBinding.fragmentUpdateArticleGetPackagingMassFromScaleImageView.setOnClickListener(null);
        mBinding.fragmentUpdateArticleGetGrossMassFromScaleImageView.setOnClickListener(null);
    }

    /**
     * Sets BUSY, disables the other scale buttons (the pressed one stays enabled), and tells the
     * presenter which input the reading is for. It then starts the button's rotation and requests
     * a reading. Everything here is undone by whichever manageScale* callback answers.
     */
    private void getMassFromScale(View button, View input, View... othersToDisable) {
        getBaseActivity().onFragmentStateChanged(IfcBaseFragmentCallback.FragmentState.BUSY);
        for (View view : othersToDisable) {
            view.setEnabled(false);
        }
        // The input's view id is recorded before the reading is requested.
        mPresenter.setScaleInputField(input.getId());

        BarAppViewAnimationUtils.rotateAnimation(button, getContext());
        getScaleResponse(null);
    }

}
