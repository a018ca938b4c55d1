/*
 * Hosts a Material alert dialog that cannot be cancelled and whose frame swaps between child
 * pages: an input page for each document and an info page for validation messages. newInstance
 * packs the documents and settings into arguments, onAttach turns them into the presenter, and the
 * presenter drives the view through the show, hide and loading-bar methods while it is subscribed
 * between onResume and onPause. Button callbacks from the child pages go back to the presenter.
 * The presenter's remaining document queue is saved with the instance state and restored in
 * onCreate, which relies on onAttach having already created the presenter.
 */
package hr.obnorix.barapp.fragments.dialogs.originalnumber;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.databinding.FragmentDialogCommissionOriginalNumberBinding;
import hr.obnorix.barapp.fragments.dialogs.BaseDialogFragment;
import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.interfaces.IfcCommissionOriginalNumberView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionOriginalNumberDialogPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionOriginalNumberFragment;
import hr.obnorix.barapp.model.mvp.presenters.CommissionOriginalNumberDialogPresenter;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <b>Fragment for change original number dialog.</b>
 */
@SuppressWarnings("ConstantConditions")
public class CommissionOriginalNumberDialogFragment extends BaseDialogFragment implements CommissionOriginalNumberInputFragment.IfcCommissionOriginalNumberInputFragmentListener,
        CommissionOriginalNumberInfoFragment.IfcCommissionOriginalNumberInfoFragmentListener,
        IfcCommissionOriginalNumberView {

    // *********************************************************************************************
    // region Constants

    private static final String BUNDLE_DOCUMENTS = "bundle documents";
    /**
     * Argument keys written by newInstance and read back in onAttach when the presenter is built.
     */
    private static final String ARG_DOCUMENTS = "arg documents";
    private static final String ARG_PS = "arg ps";
    private static final String ARG_MT = "arg mt";
    private static final String ARG_ACTION_CODE = "arg action code";
    private static final String ARG_APP_VERSION = "arg app version";

    // endregion Constants

    // *********************************************************************************************
    // region Fields

    private FragmentDialogCommissionOriginalNumberBinding mBinding;

    /**
     * Set in onAttach by casting the context, so the host must be a BaseActivity; cleared in
     * onDetach and returned by getParentActivity.
     */
    private BaseActivity mBaseActivity;
    /**
     * Created in onAttach only when arguments are present and cleared in onDetach; every lifecycle
     * step from onCreate to onSaveInstanceState calls it.
     */
    private IfcCommissionOriginalNumberDialogPresenter mPresenter;

    // endregion Fields

    // *********************************************************************************************
    // region Public Methods

    /**
     * Creates new instance of CommissionOriginalNumberDialogFragment with defined arguments.
     *
     * @param documentOriginalNumbers {@link List} of {@link DocumentOriginalNumber} which needs to be validated.
     * @param validatePsUrl           {@link String} of ps.
     * @param validateMtId            {@link String} of mt.
     * @param actionCode              {@link String} of action code.
     * @param appVersion              {@link String} of app version.
     * @return {@link CommissionOriginalNumberDialogFragment}.
     */
    public static CommissionOriginalNumberDialogFragment newInstance(List<DocumentOriginalNumber> documentOriginalNumbers, String validatePsUrl, String validateMtId,
                                                                     String actionCode, String appVersion) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        args.putParcelableArrayList(ARG_DOCUMENTS, new ArrayList<>(documentOriginalNumbers));
        args.putString(ARG_PS, validatePsUrl);
        args.putString(ARG_MT, validateMtId);
        args.putString(ARG_ACTION_CODE, actionCode);
        args.putString(ARG_APP_VERSION, appVersion);

        CommissionOriginalNumberDialogFragment fragment = new CommissionOriginalNumberDialogFragment();
        fragment.setArguments(args);
        // Back presses and outside touches do not dismiss the dialog, so only the presenter's flow
        // can end it.
        fragment.setCancelable(false);

        return fragment;
    }

    // endregion Public Methods

    // *********************************************************************************************
    // region Override Methods

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (getArguments() != null) {
            // The presenter receives the document list, the ps and mt values, the action code, the
            // app version and the context.
            mPresenter = new CommissionOriginalNumberDialogPresenter(
                    getArguments().getParcelableArrayList(ARG_DOCUMENTS),
                    getArguments().getString(ARG_PS),
                    getArguments().getString(ARG_MT),
                    getArguments().getString(ARG_ACTION_CODE),
                    getArguments().getString(ARG_APP_VERSION),
                    context);
        }
        // Throws ClassCastException if the hosting context is not a BaseActivity.
        mBaseActivity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mPresenter = null;
        mBaseActivity = null;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the same root that onCreateDialog inflated and set as the dialog's view;
        // DialogFragment builds the dialog before it asks for the view, so mBinding is already set
        // here.
        return mBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is inflated here rather than in onCreateView, so a single view tree serves
        // both as the alert dialog's custom view and as the fragment's view, which holds the child
        // frame.
        mBinding = FragmentDialogCommissionOriginalNumberBinding.inflate(getLayoutInflater());

        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        dialogBuilder.setTitle(R.string.change_orig_num_dialog_title);
        // The icon resource is resolved from a theme attribute, so the current theme decides which
        // drawable appears.
        dialogBuilder.setIcon(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppOrigNumberDocumentIcon));
        dialogBuilder.setView(mBinding.getRoot());

        return dialogBuilder.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // After recreation the saved queue replaces the one built from the arguments, so
            // documents already handled are not asked for again.
            mPresenter.setDocumentOriginalNumberQueue(savedInstanceState.getParcelableArrayList(BUNDLE_DOCUMENTS));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While subscribed, the presenter can call back into this view; it must not do so after
        // onPause, when the view may be gone.
        mPresenter.subscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The current queue is copied into an ArrayList to be restored in onCreate.
        outState.putParcelableArrayList(BUNDLE_DOCUMENTS, new ArrayList<>(mPresenter.getDocumentOriginalNumberQueue()));
    }

    @Override
    public BaseActivity getParentActivity() {
        return mBaseActivity;
    }

    @Override
    public void showToast(String message) {
        // The toast is anchored to the dialog's root view and built with the application context.
        ViewUtils.showCustomToast(message, ViewUtils.CustomToastColor.DEFAULT, Toast.LENGTH_SHORT,
                mBinding.getRoot(), requireContext().getApplicationContext());
    }

    @Override
    public void showOriginalNumberInput(DocumentOriginalNumber documentOriginalNumber, int counter, int size) {
        Fragment originalNumberInputFragment = CommissionOriginalNumberInputFragment.newInstance(documentOriginalNumber, counter, size);

        // The tag joins the input TAG with the document id, for example id 7 gives "TAG/7"; if the
        // same document is shown again, the tag matches and the current page is kept.
        setFragmentToDialog(originalNumberInputFragment, String.format("%s/%s", CommissionOriginalNumberInputFragment.TAG, documentOriginalNumber.getId()));
    }

    @Override
    public void showOriginalNumberInfo(int originalNumberInfoRequestCode, String message, boolean needsConfirmation) {
        Fragment originalNumberInfoFragment = CommissionOriginalNumberInfoFragment.newInstance(message, needsConfirmation, originalNumberInfoRequestCode);

        // The request code and message are appended to the tag, so a different info message
        // always replaces the previous one.
        setFragmentToDialog(originalNumberInfoFragment, String.format("%s/%s/%s", CommissionOriginalNumberInputFragment.TAG, originalNumberInfoRequestCode, message));
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        // Only when a page is on the back stack, the first child fragment has its buttons turned
        // off while loading and back on when loading ends.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getChildFragmentManager().getFragments().get(0);
            if (fragment instanceof IfcCommissionOriginalNumberFragment) {
                ((IfcCommissionOriginalNumberFragment) fragment).setEnabledUi(!visible);
            }
        }

        // The loading bar is shown or removed entirely (GONE) so it takes no space when idle.
        if (visible) {
            mBinding.fragmentDialogCommissionOrigNumberLoadingBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.fragmentDialogCommissionOrigNumberLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideDialog() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // hide keeps the dialog and its fragments alive, so showDialog can bring the same
            // state back.
            dialog.hide();
        }
    }

    @Override
    public void showDialog() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }

    // endregion Override Methods

    // *********************************************************************************************
    // region CommissionOriginalNumberInputFragment.IfcCommissionOriginalNumberInputFragmentListener

    @Override
    public void onConfirmOriginalNumberInput(String originalNumber) {
        // The typed number goes to the presenter to be checked.
        mPresenter.checkOrigNum(originalNumber);
    }

    @Override
    public void onCancelOriginalNumberInput() {
        // Cancelling an input does not close the dialog; the presenter moves on to the next
        // document.
        mPresenter.nextDocument();
    }

    // endregion CommissionOriginalNumberInputFragment.IfcCommissionOriginalNumberInputFragmentListener

    // *********************************************************************************************
    // region CommissionOriginalNumberInfoFragment.IfcCommissionOriginalNumberInfoFragmentListener

    @Override
    public void onConfirmOriginalNumberInfo(int requestCode) {
        // The request code tells the presenter which info prompt the user confirmed.
        mPresenter.handleInfoDialogConfirmSelectedOption(requestCode);
    }

    @Override
    public void onCancelOriginalNumberInfo(int requestCode) {
        // Only reachable when the info page was created with needsConfirmation, since the drop
        // button is otherwise invisible.
        mPresenter.handleInfoDialogCancelSelectedOption(requestCode);
    }

    // endregion CommissionOriginalNumberInfoFragment.IfcCommissionOriginalNumberInfoFragmentListener

    // *********************************************************************************************
    // region Private Methods

    /**
     * Sets fragment to dialog.
     *
     * @param fragment {@link Fragment} fragment to be set.
     * @param tag      {@link String} tag for fragment.
     */
    private void setFragmentToDialog(Fragment fragment, String tag) {
        // Replace fragment if the back stack is empty or its top entry has a different tag than the new fragment.
        boolean replaceFragment = true;
        // The back stack holds at most one entry, because each replacement first pops the previous
        // one.
        int fragmentManagerCount = getChildFragmentManager().getBackStackEntryCount();
        if (fragmentManagerCount > 0) {
            // Every entry is added with its tag as its name, so the name is expected to be
            // non-null.
            replaceFragment = !Objects.requireNonNull(getChildFragmentManager().getBackStackEntryAt(fragmentManagerCount - 1).getName()).equals(tag);
        }

        if (replaceFragment) {
            // Popping before the new transaction keeps the back stack at one entry. For example, a
            // stack of [TAG/7] followed by a request for TAG/9 leaves [TAG/9], while a second
            // request for TAG/7 changes nothing.
            getChildFragmentManager().popBackStack();
            // Slide animations run for entering and exiting pages in both directions, and the new
            // page replaces whatever sits in the dialog's frame layout.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(mBinding.fragmentDialogCommissionOriginalNumberFrameLayout.getId(), fragment)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    // endregion Private Methods
}
