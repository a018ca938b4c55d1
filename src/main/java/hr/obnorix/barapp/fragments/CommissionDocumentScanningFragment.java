/*
 * Runs the commission-document scanning screen. It turns barcode-scanner results, typed codes,
 * quantities and button presses into calls on a CommissionDocumentScanningPresenter, and carries
 * out the view callbacks that presenter is given through IfcCommissionDocumentScanningView.
 * newInstance packs the start data into a Bundle, onCreate unpacks it and builds the presenter,
 * and onCreateView inflates the binding and starts the presenter's event observing. onResume
 * attaches every listener and onPause strips them. A single warning string, stored by
 * enableScanningButtonListeners, gates the editing buttons and scanner input: null lets them act,
 * while any other value is shown as a red toast instead. Three quantity layouts (plain quantity,
 * gross-tare-net and measured-mass) share one set of input filters, and Enter presses and focus
 * moves are routed by the presenter's layout type.
 */
package hr.obnorix.barapp.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.adapters.CommissionScanningDetailsAdapter;
import hr.obnorix.barapp.databinding.FragmentCommissionDocumentScanningBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningTransportItemStatus;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseScanningView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionDocumentScanningView;
import hr.obnorix.barapp.model.mvp.interfaces.IfcCommissionView;
import hr.obnorix.barapp.model.mvp.presenters.CommissionDocumentScanningPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.DecimalDigitsInputFilter;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * The host activity must be a BaseActivity, an IfcCommissionView and an IfcBaseScanningView,
 * because the code casts requireActivity() to each of them; any other host throws
 * ClassCastException at the first such call.
 */
public class CommissionDocumentScanningFragment extends Fragment implements IfcCommissionDocumentScanningView {

    /**
     * Bundle keys written by newInstance and read back in onCreate, so both sides must keep using
     * the same constants.
     */
    private static final String DOCUMENT_ID = "document id";
    private static final String ACTION_CODE = "action code";
    private static final String START_ITEM_RBR = "start item rbr";

    private static final String TRANSPORT_ITEM_ID = "transport item id";
    private static final String TRANSPORT_ITEM_LABEL = "transport item label";
    private static final String TRANSPORT_ITEM_EMPTY_MASS = "transport item empty mass";
    private static final String IS_TRANSPORT_ITEM_PALLET_DELIVERY = "is transport item pallet delivery";
    private static final String DOCUMENT_ITEM_ID = "document item id";
    /**
     * Bundle ints cannot hold null, so this flag marks a null document item id; when it is set,
     * DOCUMENT_ITEM_ID is not written at all.
     */
    private static final String DOCUMENT_ITEM_ID_IS_NULL = "document item id is null";
    private static final String PS = "ps";
    private static final String MT = "mt";
    /**
     * Handed to the activity together with the current comment in startCommentActivity.
     */
    private static final int COMMENT_REQUEST_CODE = 1;

    /**
     * Holds the last warning passed to enableScanningButtonListeners. Null means editing and
     * scanning are allowed; any other text blocks them and is shown as a red long toast. onResume
     * rebuilds the listeners from this value, and manageScanningResult checks it before every
     * scan.
     */
    private String mOnClickListenersWarningString;
    /**
     * Filled from the arguments in onCreate and passed to the presenter; it stays 0 when the
     * fragment has no arguments.
     */
    private int mDocumentId;
    /**
     * Non-null only from onCreateView until the end of onDestroyView; every view method here
     * dereferences it.
     */
    private FragmentCommissionDocumentScanningBinding binding;
    private IfcCommissionDocumentScanningPresenter mPresenter;

    /**
     * Nullable Integer and Double values are written only when present, so onCreate can tell a
     * missing value from a set one; transportItemLabel, ps and mt are written even when null, and
     * getString then returns null for them. Example: documentItemId null and transportItemId 7
     * give the IS_NULL flag true, TRANSPORT_ITEM_ID 7 and no DOCUMENT_ITEM_ID key.
     */
    public static CommissionDocumentScanningFragment newInstance(int documentId, Integer documentItemId, String ps, String mt, Integer startItemRbr, Integer transportItemId, String transportItemLabel, Double transportItemEmptyMass, boolean isTransportItemPalletDelivery, int action) {
        CommissionDocumentScanningFragment commissionDocumentScanningFragment = new CommissionDocumentScanningFragment();
        Bundle args = new Bundle();
        args.putInt(DOCUMENT_ID, documentId);

        if (documentItemId == null) {
            args.putBoolean(DOCUMENT_ITEM_ID_IS_NULL, true);
        } else {
            args.putInt(DOCUMENT_ITEM_ID, documentItemId);
        }

        // An absent transport item id is stored as a missing key, which onCreate reads through the
        // default -1.
        if (transportItemId != null) args.putInt(TRANSPORT_ITEM_ID, transportItemId);
        args.putString(TRANSPORT_ITEM_LABEL, transportItemLabel);
        if (transportItemEmptyMass != null)
            args.putDouble(TRANSPORT_ITEM_EMPTY_MASS, transportItemEmptyMass);
        args.putBoolean(IS_TRANSPORT_ITEM_PALLET_DELIVERY, isTransportItemPalletDelivery);

        // startItemRbr follows the same missing-key rule as transportItemId.
        if (startItemRbr != null) args.putInt(START_ITEM_RBR, startItemRbr);
        args.putString(PS, ps);
        args.putString(MT, mt);

        args.putInt(ACTION_CODE, action);

        commissionDocumentScanningFragment.setArguments(args);
        return commissionDocumentScanningFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer transportItemId = null;
        String transportItemLabel = null;
        Double transportItemEmptyMass = null;
        boolean isTransportItemPalletDelivery = false;
        Integer documentItemId = -1;
        String ps = null;
        String mt = null;
        Integer startItemRbr = null;
        int actionCode = -1;

        if (getArguments() != null) {
            mDocumentId = getArguments().getInt(DOCUMENT_ID);
            // getInt with default -1 stands for a missing key, so a stored -1 also reads back as
            // null here; any other int, 0 included, becomes the id.
            transportItemId = (getArguments().getInt(TRANSPORT_ITEM_ID, -1) != -1) ? Integer.valueOf(getArguments().getInt(TRANSPORT_ITEM_ID)) : null;
            transportItemLabel = getArguments().getString(TRANSPORT_ITEM_LABEL);
            // The empty mass is tested with containsKey instead of a sentinel, so every double,
            // negative values included, survives the round trip.
            transportItemEmptyMass = getArguments().containsKey(TRANSPORT_ITEM_EMPTY_MASS) ? Double.valueOf(getArguments().getDouble(TRANSPORT_ITEM_EMPTY_MASS)) : null;
            isTransportItemPalletDelivery = getArguments().getBoolean(IS_TRANSPORT_ITEM_PALLET_DELIVERY);
            ps = getArguments().getString(PS);
            mt = getArguments().getString(MT);

            // With the flag unset the id is read with getInt's default, so a bundle holding
            // neither key would give 0; newInstance always writes one of the two.
            documentItemId = getArguments().getBoolean(DOCUMENT_ITEM_ID_IS_NULL, false) ? null : Integer.valueOf(getArguments().getInt(DOCUMENT_ITEM_ID));
            startItemRbr = getArguments().getInt(START_ITEM_RBR, -1) != -1 ? Integer.valueOf(getArguments().getInt(START_ITEM_RBR)) : null;

            actionCode = getArguments().getInt(ACTION_CODE);
        }
        // The presenter gets this fragment as its view before any view is inflated, and binding is
        // still null at this point. The app version falls back to "not_found" when the activity is
        // not a BaseActivity.
        mPresenter = new CommissionDocumentScanningPresenter(mDocumentId, documentItemId, ps, mt, startItemRbr, transportItemId, transportItemLabel, transportItemEmptyMass, isTransportItemPalletDelivery, this, getAppVersion(), actionCode);
        // Passes the stored save-confirmation setting to the presenter as a plain boolean at
        // creation time.
        mPresenter.loadPreferences(LocalSettings.getInstance().getShowConfirmationOnSuccessfulSave());

        // toggleShortArticleName only forwards to the presenter and touches no views, so it may
        // run before onCreateView.
        toggleShortArticleName(LocalSettings.getInstance().getShowShortArticleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCommissionDocumentScanningBinding.inflate(inflater, container, false);

        // Array position 1 of the code-layout setting swaps the two rows: the code row is pinned
        // to the top of the shared container and the quantity row goes under it. Each row's
        // opposite constraint is set to UNSET so the row is not tied to both anchors at once, and
        // requestLayout makes the changed params take effect.
        if (LocalSettings.getInstance().getRtCodeLayoutSelectedArrayPosition() == 1) {
            ConstraintLayout.LayoutParams commissionCodeOuterLayoutParams = (ConstraintLayout.LayoutParams) binding.commissionCodeOuterLayout.getLayoutParams();
            commissionCodeOuterLayoutParams.topToTop = R.id.commissionQuantityAndCodeLayout;
            commissionCodeOuterLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;

            binding.commissionCodeOuterLayout.requestLayout();

            ConstraintLayout.LayoutParams commissionQuantityOuterLayoutParams = (ConstraintLayout.LayoutParams) binding.commissionQuantityOuterLayout.getLayoutParams();
            commissionQuantityOuterLayoutParams.topToBottom = R.id.commissionCodeOuterLayout;
            commissionQuantityOuterLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;

            binding.commissionQuantityOuterLayout.requestLayout();
        }

        // Runs after binding is set because setEnablePositionButtons, like every view method here,
        // writes to the bound views. Passing false, false greys out all four position buttons
        // until setPositionAndDistinctNumberOfEntries reports a position.
        mPresenter.setMaximumAllowedQuantity();
        setEnablePositionButtons(false, false);
        // Observing starts with each view creation and is ended by dispose in onDestroyView.
        mPresenter.startObservingEvents();
        // The code field starts focused so that the first typed code goes there.
        binding.commissionRtCodeEditText.requestFocus();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        mPresenter.checkIfSizeChangedAndReloadList();
        initListeners(mOnClickListenersWarningString);
        super.onResume();
    }

    /**
     * Called from onResume and from enableScanningButtonListeners, so it can run many times on the
     * same views. Text watchers are removed before they are added, because addTextChangedListener
     * keeps a list and a second add would make every keystroke reach the presenter twice. Click,
     * key and focus listeners simply replace the previous one. The lambdas capture
     * onClickListenersWarningString, so a new warning takes effect only after this method runs
     * again.
     */
    private void initListeners(String onClickListenersWarningString) {
        binding.commissionRtQuantityEditText.removeTextChangedListener(quantityTextWatcher);
        binding.commissionRtQuantityEditText.addTextChangedListener(quantityTextWatcher);
        binding.commissionRtCodeEditText.removeTextChangedListener(barCodeTextWatcher);
        binding.commissionRtCodeEditText.addTextChangedListener(barCodeTextWatcher);

        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.removeTextChangedListener(grossTareNetNumberOfPackageTextWatcher);
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.addTextChangedListener(grossTareNetNumberOfPackageTextWatcher);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.removeTextChangedListener(grossTareNetGrossQuantityTextWatcher);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.addTextChangedListener(grossTareNetGrossQuantityTextWatcher);
        binding.grossTareNetLayout.grossTareNetTareEditText.removeTextChangedListener(grossTareNetTareTextWatcher);
        binding.grossTareNetLayout.grossTareNetTareEditText.addTextChangedListener(grossTareNetTareTextWatcher);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.removeTextChangedListener(grossTareNetNetQuantityTextWatcher);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.addTextChangedListener(grossTareNetNetQuantityTextWatcher);

        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.removeTextChangedListener(massQuantityNumberOfPackageTextWatcher);
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.addTextChangedListener(massQuantityNumberOfPackageTextWatcher);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.removeTextChangedListener(massQuantityMeasuredMassTextWatcher);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.addTextChangedListener(massQuantityMeasuredMassTextWatcher);
        binding.massQuantityLayout.massQuantityQuantityEditText.removeTextChangedListener(massQuantityQuantityTextWatcher);
        binding.massQuantityLayout.massQuantityQuantityEditText.addTextChangedListener(massQuantityQuantityTextWatcher);

        // Editing actions (add one, subtract one, confirm, save, comment) are gated on the
        // warning. When it is null the presenter call runs; otherwise the warning is shown as a
        // red long toast and nothing else happens.
        binding.commissionIncrementQuantityByOneButton.setOnClickListener(v -> {
            if (onClickListenersWarningString == null) {
                mPresenter.addOne();
            } else {
                showLongToast(onClickListenersWarningString, ViewUtils.CustomToastColor.RED);
            }
        });
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionIncrementQuantityByOneButton, R.string.info_add_one_button);

        binding.commissionDecrementQuantityByOneButton.setOnClickListener(v -> {
            if (onClickListenersWarningString == null) {
                mPresenter.subtractOne();
            } else {
                showLongToast(onClickListenersWarningString, ViewUtils.CustomToastColor.RED);
            }
        });
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionDecrementQuantityByOneButton, R.string.info_remove_one_button);

        // The keyboard is hidden whether or not the confirm went through.
        binding.commissionConfirmCodeButton.setOnClickListener(v -> {
            if (onClickListenersWarningString == null) {
                triggerConfirmButton();
            } else {
                showLongToast(onClickListenersWarningString, ViewUtils.CustomToastColor.RED);
            }
            hideSoftKeyboard();
        });
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionConfirmCodeButton, R.string.info_confirm_code_button);

        binding.commissionSaveScanButton.setOnClickListener(v -> {
            if (onClickListenersWarningString == null) {
                mPresenter.saveScanning();
            } else {
                showLongToast(onClickListenersWarningString, ViewUtils.CustomToastColor.RED);
            }
        });
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionSaveScanButton, R.string.info_save_scan_button);

        // Position navigation, delete and the details view are not gated by the warning and stay
        // usable while it is set.
        binding.commissionGoToNextButton.setOnClickListener(v -> mPresenter.itemPositionNext(true));
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionGoToNextButton, R.string.info_position_next_button);

        binding.commissionGoToLastButton.setOnClickListener(v -> mPresenter.itemPositionLast(true));
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionGoToLastButton, R.string.info_position_last_button);

        binding.commissionGoToPreviousButton.setOnClickListener(v -> mPresenter.itemPositionPrevious());
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionGoToPreviousButton, R.string.info_position_previous_button);

        binding.commissionGotoFirstButton.setOnClickListener(v -> mPresenter.itemPositionFirst());
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionGotoFirstButton, R.string.info_position_first_button);

        binding.commissionDeleteScanButton.setOnClickListener(v -> mPresenter.performDeleteAction());

        binding.commissionAddCommentButton.setOnClickListener(v -> {
            if (onClickListenersWarningString == null) {
                mPresenter.addCommentClicked();
            } else {
                showLongToast(onClickListenersWarningString, ViewUtils.CustomToastColor.RED);
            }
        });
        ((BaseActivity) requireActivity()).addTooltipOrToastOnLongPress(binding.commissionAddCommentButton, R.string.info_add_comment_button);

        binding.commissionDocumentScanningInfo.setOnClickListener(v -> mPresenter.openScanningDetails());

        // Enter acts only on ACTION_UP, so one key press, which sends both a down and an up event,
        // triggers one lookup. Returning true consumes the event so the EditText does not handle
        // the Enter itself. After the lookup, focus moves to the lot field when the show-lot
        // setting is on, otherwise to the quantity field of the current layout.
        binding.commissionRtCodeEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)
                    && binding.commissionRtCodeEditText.getText() != null) {
                String codeScanned = binding.commissionRtCodeEditText.getText().toString();
                mPresenter.checkUpThenLoadArticleData(codeScanned, getAppVersion());
                focusNextView(LocalSettings.getInstance().getShowLot());
                return true;
            }
            return false;
        });

        // Enter in the plain quantity field saves the scan and hands focus back to the code field
        // for the next article.
        binding.commissionRtQuantityEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                mPresenter.saveScanning();
                binding.commissionRtCodeEditText.requestFocus();
                return true;
            }
            return false;
        });

        // A tap selects the whole content, so a new value replaces the old one.
        selectAllOnClick(binding.commissionRtQuantityEditText);

        // Enter in the lot field moves on to the quantity field of the current layout, never back
        // to the lot.
        binding.commissionLotEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                focusNextView(false);
                return true;
            }
            return false;
        });

        // In the gross-tare-net layout, Enter walks number of packages, gross, tare and then net;
        // only the Enter on net tries to save.
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.requestFocus();
                return true;
            }
            return false;
        });

        selectAllOnClick(binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText);

        // On losing focus, text that does not match the decimalNumbersPattern resource is replaced
        // by "0". That setText also runs the field's watcher, so the presenter receives "0" too.
        // The same rule is attached to each gross-tare-net and measured-mass field below.
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText("0");
                }
            }
        });

        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.grossTareNetLayout.grossTareNetTareEditText.requestFocus();
                return true;
            }
            return false;
        });

        selectAllOnClick(binding.grossTareNetLayout.grossTareNetGrossQuantityEditText);

        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText("0");
                }
            }
        });

        binding.grossTareNetLayout.grossTareNetTareEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.grossTareNetLayout.grossTareNetNetQuantityEditText.requestFocus();
                return true;
            }
            return false;
        });

        selectAllOnClick(binding.grossTareNetLayout.grossTareNetTareEditText);

        binding.grossTareNetLayout.grossTareNetTareEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.grossTareNetLayout.grossTareNetTareEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.grossTareNetLayout.grossTareNetTareEditText.setText("0");
                }
            }
        });

        // Checks run in a fixed order: tare, then mass, then package quantity. The first check
        // that fails takes focus, with its text selected, instead of saving. Only when all three
        // pass is the scan saved and focus returned to the code field.
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (mPresenter.isInvalidTare()) {
                    setFocusOnTare();
                } else if (mPresenter.isInvalidMass()) {
                    setFocusOnMass();
                } else if (mPresenter.isInvalidPakQuantity()) {
                    setFocusOnQuantity();
                } else {
                    mPresenter.saveScanning();
                    binding.commissionRtCodeEditText.requestFocus();
                }
                return true;
            }
            return false;
        });

        selectAllOnClick(binding.grossTareNetLayout.grossTareNetNetQuantityEditText);

        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.grossTareNetLayout.grossTareNetNetQuantityEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText("0");
                }
            }
        });

        // The measured-mass layout walks number of packages, measured mass and then quantity on
        // Enter.
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.massQuantityLayout.massQuantityMeasuredMassEditText.requestFocus();
                return true;
            }
            return false;
        });

        selectAllOnClick(binding.massQuantityLayout.massQuantityNumberOfPackageEditText);

        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.massQuantityLayout.massQuantityNumberOfPackageEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText("0");
                }
            }
        });

        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.massQuantityLayout.massQuantityQuantityEditText.requestFocus();
                return true;
            }
            return false;
        });

        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.massQuantityLayout.massQuantityMeasuredMassEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.massQuantityLayout.massQuantityMeasuredMassEditText.setText("0");
                }
            }
        });

        selectAllOnClick(binding.massQuantityLayout.massQuantityMeasuredMassEditText);

        // Same validation as the net field but without the tare check, since this layout has no
        // tare field: mass first, then package quantity, then save.
        binding.massQuantityLayout.massQuantityQuantityEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (mPresenter.isInvalidMass()) {
                    setFocusOnMass();
                } else if (mPresenter.isInvalidPakQuantity()) {
                    setFocusOnQuantity();
                } else {
                    mPresenter.saveScanning();
                    binding.commissionRtCodeEditText.requestFocus();
                }
                return true;
            }
            return false;
        });

        selectAllOnClick(binding.massQuantityLayout.massQuantityQuantityEditText);

        binding.massQuantityLayout.massQuantityQuantityEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String quantity = Objects.requireNonNull(binding.massQuantityLayout.massQuantityQuantityEditText.getText()).toString();
                if (!quantity.matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    binding.massQuantityLayout.massQuantityQuantityEditText.setText("0");
                }
            }
        });
    }

    @Override
    public void disableManualInput() {
        binding.commissionRtCodeEditText.removeTextChangedListener(barCodeTextWatcher);
        binding.commissionRtCodeEditText.setEnabled(false);
        binding.commissionConfirmCodeButton.setOnClickListener(v -> ((IfcCommissionView) requireActivity()).showInfoDialog(getResources().getString(R.string.warning_commission_document_user_input_not_allowed)));
    }

    @Override
    public void triggerConfirmButton() {
        mPresenter.checkUpThenLoadArticleData(Objects.requireNonNull(binding.commissionRtCodeEditText.getText()).toString(), getAppVersion());
    }

    @Override
    public void hideSoftKeyboard() {
        ((IfcCommissionView) requireActivity()).hideSoftKeyboard();
    }

    /**
     * Clears every listener initListeners sets, so no presenter call fires while the fragment is
     * not resumed; onResume puts them back. super.onPause runs last, after the teardown.
     */
    @Override
    public void onPause() {

        // Input method
        binding.commissionRtCodeEditText.removeTextChangedListener(barCodeTextWatcher);
        binding.commissionRtCodeEditText.setOnKeyListener(null);

        // EAN Quantity
        binding.commissionRtQuantityEditText.removeTextChangedListener(quantityTextWatcher);
        binding.commissionRtQuantityEditText.setOnKeyListener(null);
        // Clearing the click listener also drops the select-all tap handler installed by
        // selectAllOnClick; initListeners installs it again.
        binding.commissionRtQuantityEditText.setOnClickListener(null);

        // QuantityByOne (+-1 functionality)
        binding.commissionIncrementQuantityByOneButton.setOnClickListener(null);
        // Long-click listeners are cleared as well; initListeners calls
        // addTooltipOrToastOnLongPress on these buttons again on resume.
        binding.commissionIncrementQuantityByOneButton.setOnLongClickListener(null);
        binding.commissionDecrementQuantityByOneButton.setOnClickListener(null);
        binding.commissionDecrementQuantityByOneButton.setOnLongClickListener(null);

        // Confirm button
        binding.commissionConfirmCodeButton.setOnClickListener(null);
        binding.commissionConfirmCodeButton.setOnLongClickListener(null);

        // Save scan button
        binding.commissionSaveScanButton.setOnClickListener(null);
        binding.commissionSaveScanButton.setOnLongClickListener(null);

        // Position buttons and delete button
        binding.commissionGoToNextButton.setOnClickListener(null);
        binding.commissionGoToNextButton.setOnLongClickListener(null);
        binding.commissionGoToLastButton.setOnClickListener(null);
        binding.commissionGoToLastButton.setOnLongClickListener(null);
        binding.commissionGoToPreviousButton.setOnClickListener(null);
        binding.commissionGoToPreviousButton.setOnLongClickListener(null);
        binding.commissionGotoFirstButton.setOnClickListener(null);
        binding.commissionGotoFirstButton.setOnLongClickListener(null);
        binding.commissionDeleteScanButton.setOnClickListener(null);

        // Comment button
        binding.commissionAddCommentButton.setOnClickListener(null);
        binding.commissionAddCommentButton.setOnLongClickListener(null);

        // View scan details button
        binding.commissionDocumentScanningInfo.setOnClickListener(null);
        // Lot input method
        binding.commissionLotEditText.setOnKeyListener(null);

        //Gross tare net
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.removeTextChangedListener(grossTareNetNumberOfPackageTextWatcher);
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnKeyListener(null);
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnClickListener(null);
        // Focus listeners are removed too, so the reset-to-"0" rule does not run while paused.
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnFocusChangeListener(null);

        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.removeTextChangedListener(grossTareNetGrossQuantityTextWatcher);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnKeyListener(null);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnClickListener(null);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnFocusChangeListener(null);

        binding.grossTareNetLayout.grossTareNetTareEditText.removeTextChangedListener(grossTareNetTareTextWatcher);
        binding.grossTareNetLayout.grossTareNetTareEditText.setOnKeyListener(null);
        binding.grossTareNetLayout.grossTareNetTareEditText.setOnClickListener(null);
        binding.grossTareNetLayout.grossTareNetTareEditText.setOnFocusChangeListener(null);

        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.removeTextChangedListener(grossTareNetNetQuantityTextWatcher);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnKeyListener(null);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnClickListener(null);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnFocusChangeListener(null);

        //Mass quantity
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.removeTextChangedListener(massQuantityNumberOfPackageTextWatcher);
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnKeyListener(null);
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnClickListener(null);
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnFocusChangeListener(null);

        binding.massQuantityLayout.massQuantityMeasuredMassEditText.removeTextChangedListener(massQuantityMeasuredMassTextWatcher);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnKeyListener(null);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnClickListener(null);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnFocusChangeListener(null);

        binding.massQuantityLayout.massQuantityQuantityEditText.removeTextChangedListener(massQuantityQuantityTextWatcher);
        binding.massQuantityLayout.massQuantityQuantityEditText.setOnKeyListener(null);
        binding.massQuantityLayout.massQuantityQuantityEditText.setOnClickListener(null);
        binding.massQuantityLayout.massQuantityQuantityEditText.setOnFocusChangeListener(null);

        super.onPause();
    }

    @Override
    public void startCommentActivity() {
        ((IfcCommissionView) requireActivity()).startCommentActivity(mPresenter.getCurrentComment(), COMMENT_REQUEST_CODE);
    }

    public void toggleShortArticleName(boolean isShortArticleNameEnabled) {
        mPresenter.toggleShortArticleName(isShortArticleNameEnabled);
    }

    /**
     * The presenter decides, through saveScanningOnChange and its current save type, which of the
     * two callbacks to run. The first runs the runnable as given; the second calls setPosition
     * first and then runs the same runnable. The third argument is null.
     */
    public void saveScanningAndExecuteRunnable(Runnable runnable) {
        mPresenter.saveScanningOnChange(runnable, () -> {
            mPresenter.setPosition();
            runnable.run();
        }, null, mPresenter.getSaveType());
    }

    public void toggleCheckUp(boolean isCheckUp) {
        mPresenter.toggleCheckUp(isCheckUp);
    }

    public void toggleShowLot(boolean showLot) {
        mPresenter.toggleShowLot(showLot);
    }

    public void toggleGrossTareNet(boolean isGrossTareNet) {
        mPresenter.toggleGrossTareNet(isGrossTareNet);
    }

    public void toggleShowNavigationKeys(boolean showNavigationKeys) {
        mPresenter.toggleShowNavigationKeys(showNavigationKeys);
    }

    public void toggleTransportItemScanning(Integer transportItemId, String transportItemLabel, Double transportItemEmptyMass, boolean isTransportItemPalletDelivery, boolean reloadScanList) {
        // Transport item data always goes to the presenter; the scanned list is reloaded only when
        // reloadScanList is true.
        mPresenter.setTransportItemData(transportItemId, transportItemLabel, transportItemEmptyMass, isTransportItemPalletDelivery);
        if (reloadScanList) {
            mPresenter.loadScannedArticles();
        }
    }

    public void setCurrentComment(String currentComment) {
        mPresenter.setCurrentComment(currentComment);
    }

    @Override
    public void setHighlightCommentButton(boolean isHighlighted) {
        // The selected state and the icon change together; the icon is resolved from a theme
        // attribute, so it follows the current theme.
        binding.commissionAddCommentButton.setSelected(isHighlighted);
        if (isHighlighted) {
            binding.commissionAddCommentButton.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppCommentIconOnErrorColor));
        } else {
            binding.commissionAddCommentButton.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppCommentIconOnBackgroundColor));
        }
    }

    @Override
    public void setHighlightArticleNotFoundText(boolean isHighlighted) {
        // setHighlightArticleAlreadyScannedText writes to the same text view, so whichever of the
        // two runs last decides the name's colour.
        if (isHighlighted) {
            binding.commissionArticleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppErrorColor));
        } else {
            binding.commissionArticleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppTextColor));
        }
    }

    @Override
    public void setHighlightArticleAlreadyScannedText(boolean isHighlighted) {
        if (isHighlighted) {
            binding.commissionArticleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppOrangeWarningColor));
        } else {
            binding.commissionArticleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppTextColor));
        }
    }

    @Override
    public void setHighlightIsTransportItemScanning(ScanningTransportItemStatus scanningTransportItemStatus, String scanningTransportItemLabel, String onClickListenersWarningString) {
        switch (scanningTransportItemStatus) {
            case DISABLED:
                binding.commissionTransportItemLabel.setVisibility(View.GONE);
                binding.commissionTransportItemLabel.setText(null);
                enableScanningButtonListeners(onClickListenersWarningString);
                break;
            case UNFINISHED:
                binding.commissionTransportItemLabel.setBackgroundColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppYellowWarningColor));
                binding.commissionTransportItemLabel.setText(scanningTransportItemLabel);
                binding.commissionTransportItemLabel.setVisibility(View.VISIBLE);
                binding.commissionScrollView.scrollTo(0, binding.commissionTransportItemLabel.getTop());
                enableScanningButtonListeners(onClickListenersWarningString);
                break;
            case FINISHED:
                binding.commissionTransportItemLabel.setBackgroundColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppGreenOkColor));
                binding.commissionTransportItemLabel.setText(scanningTransportItemLabel);
                binding.commissionTransportItemLabel.setTextColor(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppOnGreenColor));
                binding.commissionTransportItemLabel.setVisibility(View.VISIBLE);
                binding.commissionScrollView.scrollTo(0, binding.commissionTransportItemLabel.getTop());
                enableScanningButtonListeners(onClickListenersWarningString);
                break;
        }
    }

    @Override
    public void closeTransportItemPalletDelivery() {
        ((IfcCommissionView) requireActivity()).closeTransportItemPalletDelivery();
    }

    /**
     * Stores the warning and enables each text field only when the warning is null. The buttons
     * stay enabled and are gated inside their click lambdas instead. initListeners runs last so
     * the new lambdas capture this warning.
     */
    private void enableScanningButtonListeners(String onClickListenersWarningString) {
        mOnClickListenersWarningString = onClickListenersWarningString;

        binding.commissionRtQuantityEditText.setEnabled(onClickListenersWarningString == null ? true : false);

        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setEnabled(onClickListenersWarningString == null ? true : false);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setEnabled(onClickListenersWarningString == null ? true : false);
        binding.grossTareNetLayout.grossTareNetTareEditText.setEnabled(onClickListenersWarningString == null ? true : false);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setEnabled(onClickListenersWarningString == null ? true : false);

        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setEnabled(onClickListenersWarningString == null ? true : false);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setEnabled(onClickListenersWarningString == null ? true : false);
        binding.massQuantityLayout.massQuantityQuantityEditText.setEnabled(onClickListenersWarningString == null ? true : false);

        binding.commissionRtCodeEditText.setEnabled(onClickListenersWarningString == null ? true : false);
        binding.commissionLotEditText.setEnabled(onClickListenersWarningString == null ? true : false);

        initListeners(onClickListenersWarningString);
    }

    /**
     * Handles one hardware-scanner result. Branches are tried in order: QR code, filled code
     * field, numeric code, non-numeric code, then lot field focused. Because the QR test comes
     * first, a QR result goes to handleLotQrCodScanned even when the lot field has focus. Example:
     * with an empty code field and the lot field unfocused, "12345" is numeric, so it is written
     * to the code field, the article is looked up and the lot is cleared.
     */
    public void manageScanningResult(String result) {
        if (mOnClickListenersWarningString == null) {
            if (mPresenter.isScanningInputAllowed()) {
                Editable currentCode = binding.commissionRtCodeEditText.getText();
                boolean isLotFocused = binding.commissionLotEditText.hasFocus();

                // Passes the current code (or null when there is no Editable) with the result to
                // the presenter, then goes past the lot field to the quantity field.
                if (mPresenter.isQrCodeScanned(result)) {
                    mPresenter.setBarcodeInputMethod("Q");
                    mPresenter.handleLotQrCodScanned(currentCode != null ? currentCode.toString() : null, result, getAppVersion());
                    focusNextView(false);
                } else if (currentCode != null && !StringUtils.isEmpty(currentCode.toString()) && !isLotFocused) {
                    // the code field is already filled, so the scanned code is not written over it
                    showToast(getResources().getString(R.string.info_scanning_code_edittext_is_filled), ViewUtils.CustomToastColor.RED);
                    playErrorSound();
                } else if (StringUtils.isNumeric(result) && !isLotFocused) {
                    // setText runs barCodeTextWatcher first. For a one-character code such as "7"
                    // written into an empty field, the length changes by exactly one and the
                    // watcher tags it "R", which the next line replaces with "S". Keep this order,
                    // or single-digit scans stay tagged as typed.
                    binding.commissionRtCodeEditText.setText(result);
                    mPresenter.setBarcodeInputMethod("S");
                    mPresenter.checkUpThenLoadArticleData(result, getAppVersion());
                    // The lot field is emptied for the new code before focus moves to the lot or
                    // quantity field, as the show-lot setting chooses.
                    setLot(null);
                    focusNextView(LocalSettings.getInstance().getShowLot());
                } else if (!StringUtils.isNumeric(result) && !isLotFocused) {
                    showToast(getResources().getString(R.string.warning_unsupported_barcode), ViewUtils.CustomToastColor.RED);
                    playErrorSound();
                } else if (isLotFocused) {
                    binding.commissionLotEditText.setText(result);
                    mPresenter.checkIfSameScanningExistsInListForItem(result);
                    focusNextView(false);
                }
            } else {
                ((IfcCommissionView) requireActivity()).showInfoDialog(getResources().getString(R.string.warning_commission_document_scanner_not_allowed));
            }
        } else {
            // A set warning blocks every scan before anything is read from the fields.
            showLongToast(mOnClickListenersWarningString, ViewUtils.CustomToastColor.RED);
        }
    }

    @Override
    public void showHasCommentImageVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when the
        // comment state changes.
        if (visible)
            binding.commissionHasCommentImage.setVisibility(View.VISIBLE);
        else
            binding.commissionHasCommentImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showScannedPackageCodeWarning(String quantityOnPackage) {
        // Yellow long toast with the package quantity inserted into the string resource.
        showLongToast(getString(R.string.warning_scanned_package_code, quantityOnPackage), ViewUtils.CustomToastColor.YELLOW);
    }

    @Override
    public void showScannedWeightEanCodeWarning(String quantityAndMassMeasure, String um) {
        showLongToast(getString(R.string.warning_scanned_weight_code, quantityAndMassMeasure, um), ViewUtils.CustomToastColor.YELLOW);
    }

    @Override
    public void showToast(String text, ViewUtils.CustomToastColor customToastColor) {
        // Toasts are drawn against the activity's content view and use the application context;
        // the long variant differs only in duration.
        ViewUtils.showCustomToast(text, customToastColor, Toast.LENGTH_SHORT, requireActivity().getWindow().getDecorView()
                .findViewById(android.R.id.content), requireActivity().getApplicationContext());
    }

    @Override
    public void showLongToast(String text, ViewUtils.CustomToastColor customToastColor) {
        ViewUtils.showCustomToast(text, customToastColor, Toast.LENGTH_LONG, requireActivity().getWindow().getDecorView()
                .findViewById(android.R.id.content), requireActivity().getApplicationContext());
    }

    @Override
    public void setSaveButtonEnabled(boolean isEnabled) {
        binding.commissionSaveScanButton.setEnabled(isEnabled);
    }

    @Override
    public void setArticleName(String article) {
        binding.commissionArticleNameTextView.setText(article);
    }

    @Override
    public void openScanningDetails(String articleName, Map<String, String> mainArticleAttributes, Map<String, String> customArticleAttributes) {
        // Builds the details view from its own layout on each call. It fills the article name and
        // a list built from the main attribute map via CommissionScanningDetailsAdapter.fromMap,
        // then shows the view in an info dialog through the parent fragment manager.
        View scanningDetailsView = View.inflate(requireContext(), R.layout.commission_scanning_details, null);

        TextView commissionScanningDetailsNameTextView = scanningDetailsView.findViewById(R.id.commissionScanningDetailNameTextView);
        commissionScanningDetailsNameTextView.setText(articleName);

        CommissionScanningDetailsAdapter scanningDetailsAdapter = new CommissionScanningDetailsAdapter(requireContext(), R.layout.commission_scanning_details_item, CommissionScanningDetailsAdapter.fromMap(mainArticleAttributes));
        ListView scanningDetailsListView = scanningDetailsView.findViewById(R.id.commissionScanningDetailListView);
        scanningDetailsListView.setAdapter(scanningDetailsAdapter);

        new BarAppDialogFragment.Builder()
                .infoDialogTemplate(requireContext(), scanningDetailsView, R.string.commission_scanning_info)
                .build().showSingleInstanceInActivity(getParentFragmentManager());
    }

    @Override
    public void setPositionAndDistinctNumberOfEntries(String positionAndDistinctNumberOfEntries, boolean isFirstEntry, boolean isLastEntry) {

        binding.commissionPositionText.setText(positionAndDistinctNumberOfEntries);
        setEnablePositionButtons(!isFirstEntry, !isLastEntry);
    }

    /**
     * Enabled buttons have their colour filter cleared. Disabled ones are tinted with the theme's
     * light button colour, so they look inactive as well as ignoring taps.
     */
    private void setEnablePositionButtons(boolean isPositionPreviousButtonEnabled, boolean isPositionNextButtonEnabled) {
        // previous buttons
        if (isPositionPreviousButtonEnabled) {
            binding.commissionGotoFirstButton.setEnabled(true);
            binding.commissionGoToPreviousButton.setEnabled(true);
            binding.commissionGotoFirstButton.setColorFilter(null);
            binding.commissionGoToPreviousButton.setColorFilter(null);
        } else {
            binding.commissionGotoFirstButton.setEnabled(false);
            binding.commissionGoToPreviousButton.setEnabled(false);
            binding.commissionGotoFirstButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppLightButtonColor));
            binding.commissionGoToPreviousButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppLightButtonColor));
        }

        // next buttons
        if (isPositionNextButtonEnabled) {
            binding.commissionGoToLastButton.setEnabled(true);
            binding.commissionGoToNextButton.setEnabled(true);
            binding.commissionGoToLastButton.setColorFilter(null);
            binding.commissionGoToNextButton.setColorFilter(null);
        } else {
            binding.commissionGoToLastButton.setEnabled(false);
            binding.commissionGoToNextButton.setEnabled(false);
            binding.commissionGoToLastButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppLightButtonColor));
            binding.commissionGoToNextButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(requireContext(), R.attr.barAppLightButtonColor));
        }
    }

    @Override
    public void emptyFields(boolean isEanCodeAndLotFocused, boolean alsoEmptyQuantity) {
        binding.commissionArticleNameTextView.setText("");
        binding.commissionTotalTextView.setText(getString(R.string.scanning_ukupno_nula));
        if (isEanCodeAndLotFocused) {
            binding.commissionRtCodeEditText.setText("");
            binding.commissionLotEditText.setText("");
        }
        if (alsoEmptyQuantity) {
            binding.commissionRtQuantityEditText.setText("0");

            binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText("0");
            binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText("0");
            binding.grossTareNetLayout.grossTareNetTareEditText.setText("0");
            binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText("0");

            binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText("0");
            binding.massQuantityLayout.massQuantityMeasuredMassEditText.setText("0");
            binding.massQuantityLayout.massQuantityQuantityEditText.setText("0");
        }
        setFocusOnEanCode();
    }

    @Override
    public void setTotalQuantityScanned(String totalQuantityScanned) {
        // Formats the total into the string resource; emptyFields uses a separate zero resource
        // instead.
        String scanningTxt = getResources().getString(R.string.scanning_ukupno_prazno, totalQuantityScanned);
        binding.commissionTotalTextView.setText(scanningTxt);
    }

    @Override
    public String getCode() {
        // Returns the raw code text, untrimmed, unlike getLot.
        return Objects.requireNonNull(binding.commissionRtCodeEditText.getText()).toString();
    }

    @Override
    public String getLot() {
        // Whitespace-only lot text ends as null: "  " trims to "" and StringUtils.isEmpty sends it
        // to null.
        String trimmedLot = StringUtils.trim(Objects.requireNonNull(binding.commissionLotEditText.getText()).toString());
        // We also need to know when lot is null but only after trimming
        return StringUtils.isEmpty(trimmedLot) ? null : trimmedLot;
    }

    @Override
    public void setCode(String code) {
        binding.commissionRtCodeEditText.setText(code);
    }

    @Override
    public void setLot(String lot) {
        binding.commissionLotEditText.setText(lot);
    }

    @Override
    public void setQuantity(String quantity, boolean quantityWasZero) {
        binding.commissionRtQuantityEditText.setText(quantity);
        // move the cursor to the end
        binding.commissionRtQuantityEditText.setSelection(Objects.requireNonNull(binding.commissionRtQuantityEditText.getText()).length());
        // With focus and a previous quantity of zero, the whole text is selected, so the next key
        // replaces the value instead of appending to it.
        if (binding.commissionRtQuantityEditText.hasFocus() && quantityWasZero)
            binding.commissionRtQuantityEditText.selectAll();
    }

    @Override
    public void setGrossTareNetQuantities(String numberOfPackages, String grossQuantity, String tareQuantity, String quantity, boolean quantityWasZero) {
        // Only the package field gets the select-all treatment. While watchers are attached, each
        // setText also calls the matching presenter setter, in the order packages, gross, tare,
        // net.
        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText(numberOfPackages);
        if (binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.hasFocus() && quantityWasZero)
            binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.selectAll();

        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText(grossQuantity);
        binding.grossTareNetLayout.grossTareNetTareEditText.setText(tareQuantity);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText(quantity);
    }

    @Override
    public void setMeasuredMassQuantityQuantities(String numberOfPackages, String measuredMassQuantity, String quantity) {
        // Packages, measured mass and then quantity are written in that order, each setText
        // running its watcher while attached; no text is selected here.
        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText(numberOfPackages);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setText(measuredMassQuantity);
        binding.massQuantityLayout.massQuantityQuantityEditText.setText(quantity);
    }

    @Override
    public void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType) {
        // Shows exactly one of the three quantity layouts; any type other than the two named ones
        // falls through to the plain quantity layout. The presenter re-checks its current quantity
        // after the switch.
        switch (grossTareNetLayoutType) {
            case MEASURED_MASS_QUANTITY:
                binding.massQuantityLayout.getRoot().setVisibility(View.VISIBLE);
                binding.grossTareNetLayout.getRoot().setVisibility(View.GONE);
                binding.commissionQuantityLayout.setVisibility(View.GONE);
                break;
            case GROSS_TARE_NET:
                binding.massQuantityLayout.getRoot().setVisibility(View.GONE);
                binding.grossTareNetLayout.getRoot().setVisibility(View.VISIBLE);
                binding.commissionQuantityLayout.setVisibility(View.GONE);
                break;
            default:
                binding.massQuantityLayout.getRoot().setVisibility(View.GONE);
                binding.grossTareNetLayout.getRoot().setVisibility(View.GONE);
                binding.commissionQuantityLayout.setVisibility(View.VISIBLE);
                break;
        }
        mPresenter.checkCurrentQuantity();
    }

    @Override
    public void setGrossTareNetVisibilityByScanListItem(boolean isGrossTareNetSet) {
        // The activity is asked to update its menu item only when the stored gross-tare-net
        // setting differs from what the list item uses; a match does nothing.
        if (LocalSettings.getInstance().getGrossTareNet() != isGrossTareNetSet) {
            ((IfcCommissionView) requireActivity()).checkGrossTareNetMenuItem();
        }
    }

    @Override
    public void setFocusOnTare() {
        // Focus plus selectAll lets a corrected value replace the rejected one.
        binding.grossTareNetLayout.grossTareNetTareEditText.requestFocus();
        binding.grossTareNetLayout.grossTareNetTareEditText.selectAll();
    }

    @Override
    public void setFocusOnMass() {
        // "Mass" means the measured-mass field in that layout and the gross field in the
        // gross-tare-net layout; the plain layout has no mass field, so nothing happens.
        switch (mPresenter.getGrossTareNetLayoutType()) {
            case MEASURED_MASS_QUANTITY:
                binding.massQuantityLayout.massQuantityMeasuredMassEditText.requestFocus();
                binding.massQuantityLayout.massQuantityMeasuredMassEditText.selectAll();
                break;
            case GROSS_TARE_NET:
                binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.requestFocus();
                binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.selectAll();
                break;
            default:
                break;
        }
    }

    @Override
    public void setFocusOnQuantity() {
        // In the plain layout focus moves only when the quantity field is on screen. When the
        // boolean resource is set, the soft keyboard is forced open via InputMethodManager. Other
        // layout types are left untouched.
        switch (mPresenter.getGrossTareNetLayoutType()) {
            case MEASURED_MASS_QUANTITY:
                binding.massQuantityLayout.massQuantityQuantityEditText.requestFocus();
                binding.massQuantityLayout.massQuantityQuantityEditText.selectAll();
                break;
            case GROSS_TARE_NET:
                binding.grossTareNetLayout.grossTareNetNetQuantityEditText.requestFocus();
                binding.grossTareNetLayout.grossTareNetNetQuantityEditText.selectAll();
                break;
            case DISABLED:
                if (binding.commissionRtQuantityEditText.isShown()) {
                    binding.commissionRtQuantityEditText.requestFocus();
                    binding.commissionRtQuantityEditText.selectAll();
                    // show the keyboard on quantity focus if the resource setting asks for it
                    if (getResources().getBoolean(R.bool.settings_show_keyboard_rt_quantity_on_focus)) {
                        ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setFocusOnEanCode() {
        binding.commissionRtCodeEditText.requestFocus();
    }

    @Override
    public void setLotVisibility(boolean showLotSettingEnabled) {
        // lot
        if (showLotSettingEnabled) {
            // Label and input are shown or hidden together; GONE lets the rows below move up.
            binding.commissionLotTextLayout.setVisibility(View.VISIBLE);
            binding.commissionLotTextView.setVisibility(View.VISIBLE);
        } else {
            binding.commissionLotTextLayout.setVisibility(View.GONE);
            binding.commissionLotTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLotVisibilityByScanListItem(boolean isLotSet) {
        // Mirrors setGrossTareNetVisibilityByScanListItem for the show-lot setting and its menu
        // item.
        if (LocalSettings.getInstance().getShowLot() != isLotSet) {
            ((IfcCommissionView) requireActivity()).checkShowLotMenuItem();
        }
    }

    @Override
    public void setNavigationKeysVisibility(boolean showNavigationKeysSettingEnabled) {
        // GONE removes the whole row of position buttons from the layout, not just their drawing.
        if (!showNavigationKeysSettingEnabled)
            binding.commissionPositionButtonsLayout.setVisibility(View.GONE);
        else
            binding.commissionPositionButtonsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setQuantityInputFilters(int maxDecimals, double minValue, double maxValue, Runnable onFilterFailedRunnable) {
        // One DecimalDigitsInputFilter instance is shared by all eight quantity fields. setFilters
        // replaces any filters a field had, so these are the only ones in force after this call.
        // onFilterFailedRunnable is handed to the filter unchanged.
        InputFilter[] inputFilters = new InputFilter[]{
                new DecimalDigitsInputFilter(maxDecimals, minValue, maxValue, onFilterFailedRunnable)
        };
        binding.commissionRtQuantityEditText.setFilters(inputFilters);

        binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setFilters(inputFilters);
        binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setFilters(inputFilters);
        binding.grossTareNetLayout.grossTareNetTareEditText.setFilters(inputFilters);
        binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setFilters(inputFilters);

        binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setFilters(inputFilters);
        binding.massQuantityLayout.massQuantityMeasuredMassEditText.setFilters(inputFilters);
        binding.massQuantityLayout.massQuantityQuantityEditText.setFilters(inputFilters);
    }

    @Override
    public void openDeleteScanningDialog() {
        // The scan is deleted only on the positive button, after which focus returns to the code
        // field; the negative button closes the dialog with no action.
        new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.dialog_question_delete_scanning))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppDeleteIcon))
                .confirmDialogTemplate(requireContext(), new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        mPresenter.deleteScanning();
                        binding.commissionRtCodeEditText.requestFocus();
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                    }
                }).build().showSingleInstanceInActivity(getParentFragmentManager());
    }

    @Override
    public void showSaveScanningAlertDialog(Runnable runOnAccept, Runnable runOnDecline) {
        new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.dialog_question_save_changes))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppSaveIconOnBackgroundColor))
                .confirmDialogTemplate(requireContext(), new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        // Either runnable may be null; that button then just closes the dialog.
                        if (runOnAccept != null)
                            runOnAccept.run();
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                        if (runOnDecline != null)
                            runOnDecline.run();
                    }
                }).build().showSingleInstanceInActivity(getParentFragmentManager());
    }

    @Override
    public void showExpandableErrorDialog(Throwable error, String operationDetails, ExceptionType exceptionType) {
        ((IfcCommissionView) requireActivity()).showExpandableErrorDialog(error, operationDetails, exceptionType);
    }

    @Override
    public void showDialogWithSendOption(String errorString, String errorDetail) {
        ((IfcCommissionView) requireActivity()).showDialogWithSendOption(errorString, errorDetail);
    }

    @Override
    public void setListChanged(boolean isListChanged) {
        ((IfcCommissionView) requireActivity()).setListChanged(isListChanged);
    }

    @Override
    public void setLoadingBarVisible(boolean isLoadingBarVisible) {
        // GONE rather than INVISIBLE, so the bar takes no space while hidden.
        if (isLoadingBarVisible) {
            binding.commissionScanningLoadingBar.setVisibility(View.VISIBLE);
        } else {
            binding.commissionScanningLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void playArticleFoundSound() {
        ((IfcBaseScanningView) requireActivity()).playSuccessSound();
    }

    @Override
    public void playErrorSound() {
        ((IfcBaseScanningView) requireActivity()).playErrorSound();
    }

    @Override
    public void runWarning(String warning) {
        // The error sound plays before the red long toast appears.
        playErrorSound();
        showLongToast(warning, ViewUtils.CustomToastColor.RED);
    }

    @Override
    public void onDestroyView() {
        ((IfcCommissionView) requireActivity()).hideSoftKeyboard();
        mPresenter.dispose();
        super.onDestroyView();
        binding = null;
    }

    /**
     * Watchers are final fields created with the fragment, so initListeners and onPause can remove
     * and re-add the same instance. This one sends every change of the plain quantity field to the
     * presenter, including the "0" written by emptyFields.
     */
    private final TextWatcher quantityTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.setQuantity(s.toString());
        }
    };

    private final TextWatcher barCodeTextWatcher = new TextWatcher() {
        // Text before the edit, captured in beforeTextChanged and compared in afterTextChanged.
        private String textBeforeChange;

        @Override
        public void onTextChanged(CharSequence currentText, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBeforeChange = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // a change of exactly one character is treated as manual input
            if (Math.abs(s.length() - textBeforeChange.length()) == 1) {
                // A one-character delete also counts, e.g. "123" to "12". A scanner setText of
                // "12345" into an empty field changes the length by 5 and leaves the tag alone.
                mPresenter.setBarcodeInputMethod("R");
            }
        }
    };

    /**
     * Both package-count watchers, here and in the measured-mass layout, feed setNumberOfPackages.
     * The cursor is moved to the end only while this field has focus.
     */
    private final TextWatcher grossTareNetNumberOfPackageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setNumberOfPackages(editable.toString());
            if (binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.hasFocus()) {
                binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setSelection(binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.length());
            }
        }
    };

    /**
     * Every change of the gross text goes to setGrossQuantity, with the same cursor-to-end rule
     * while focused.
     */
    private final TextWatcher grossTareNetGrossQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setGrossQuantity(editable.toString());

            if (binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.hasFocus()) {
                binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setSelection(binding.grossTareNetLayout.grossTareNetGrossQuantityEditText.length());
            }
        }
    };

    /**
     * Every change of the tare text goes to setTareQuantity, with the same cursor-to-end rule
     * while focused.
     */
    private final TextWatcher grossTareNetTareTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setTareQuantity(editable.toString());

            if (binding.grossTareNetLayout.grossTareNetTareEditText.hasFocus()) {
                binding.grossTareNetLayout.grossTareNetTareEditText.setSelection(binding.grossTareNetLayout.grossTareNetTareEditText.length());
            }
        }
    };

    /**
     * Net text goes to setFinalQuantity with true as the second argument; the measured-mass
     * quantity field uses setQuantity instead.
     */
    private final TextWatcher grossTareNetNetQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setFinalQuantity(editable.toString(), true);

            if (binding.grossTareNetLayout.grossTareNetNetQuantityEditText.hasFocus()) {
                binding.grossTareNetLayout.grossTareNetNetQuantityEditText.setSelection(binding.grossTareNetLayout.grossTareNetNetQuantityEditText.length());
            }
        }
    };

    private final TextWatcher massQuantityNumberOfPackageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setNumberOfPackages(editable.toString());
            if (binding.massQuantityLayout.massQuantityNumberOfPackageEditText.hasFocus()) {
                binding.massQuantityLayout.massQuantityNumberOfPackageEditText.setSelection(binding.massQuantityLayout.massQuantityNumberOfPackageEditText.length());
            }
        }
    };

    /**
     * Every change of the measured mass goes to setMeasuredMass, with the same cursor-to-end rule
     * while focused.
     */
    private final TextWatcher massQuantityMeasuredMassTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setMeasuredMass(editable.toString());
            if (binding.massQuantityLayout.massQuantityMeasuredMassEditText.hasFocus()) {
                binding.massQuantityLayout.massQuantityMeasuredMassEditText.setSelection(binding.massQuantityLayout.massQuantityMeasuredMassEditText.length());
            }
        }
    };

    /**
     * Feeds setQuantity, the same presenter setter the plain quantity field uses.
     */
    private final TextWatcher massQuantityQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setQuantity(editable.toString());
            if (binding.massQuantityLayout.massQuantityQuantityEditText.hasFocus()) {
                binding.massQuantityLayout.massQuantityQuantityEditText.setSelection(binding.massQuantityLayout.massQuantityQuantityEditText.length());
            }
        }
    };

    /**
     * Below Android 7.0 (API 24) the text is set again before selectAll. That setText runs the
     * field's watchers, so on those versions a tap sends the unchanged value to the presenter once
     * more.
     */
    private void selectAllOnClick(TextInputEditText editText) {
        editText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && editText.getText() != null) {
                editText.setText(editText.getText().toString());
            }

            editText.selectAll();
        });
    }

    /**
     * Only the three named layout types move focus; the switch has no default, so any other type
     * leaves focus where it is.
     */
    private void focusNextView(boolean isShowLotEnabled) {
        if (isShowLotEnabled) {
            binding.commissionLotEditText.requestFocus();
        } else {
            switch (mPresenter.getGrossTareNetLayoutType()) {
                case MEASURED_MASS_QUANTITY:
                    binding.massQuantityLayout.massQuantityNumberOfPackageEditText.requestFocus();
                    break;
                case GROSS_TARE_NET:
                    binding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.requestFocus();
                    break;
                case DISABLED:
                    binding.commissionRtQuantityEditText.requestFocus();
                    break;
            }
        }
    }

    private String getAppVersion() {
        // getActivity may return null once the fragment is detached; the instanceof test then
        // fails and "not_found" is returned instead of throwing.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getAppVersion() : "not_found";
    }
}
