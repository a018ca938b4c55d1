/*
 * Runs the article scanning screen. A code that is typed, scanned or picked from search loads an
 * article, and its quantity comes from the plain quantity field, the plus and minus buttons, a
 * Bluetooth scale, a gross/tare/net form, a packages-and-mass form, an edit dialog or a
 * calculator. Every edit is forwarded to ScanningPresenter, which answers through the
 * IfcScanningView methods that fill fields, switch layouts and show dialogs or toasts. Listeners
 * are attached in onResume through initListeners and removed in onPause, while the presenter is
 * attached in onStart and released in onStop. Boolean flags shared by the click handlers and text
 * watchers record where the next text change comes from, so the presenter gets the right
 * user-input flag and input-method code.
 */
package hr.obnorix.barapp.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.ScanningItemAttributesAdapter;
import hr.obnorix.barapp.databinding.ActivityScanningBinding;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.fragments.dialogs.calculator.CalculatorDialogFragment;
import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.enums.GrossTareNetLayoutType;
import hr.obnorix.barapp.model.enums.ScanningInfoLayoutType;
import hr.obnorix.barapp.model.enums.ScanningSaveType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcScanningView;
import hr.obnorix.barapp.model.mvp.presenters.ScanningPresenter;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.DecimalDigitsInputFilter;
import hr.obnorix.barapp.utils.ViewUtils;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Scale connect, disconnect and response calls come from BaseScaleActivity. Implementing the
 * calculator listener is what lets CalculatorDialogFragment hand its result to onConfirm.
 * Options-menu toggles are read from and written back to LocalSettings, and any action that leaves
 * scale mode or this screen first runs the presenter's save prompt or a scale disconnect.
 */
public class ScanningActivity extends BaseScaleActivity implements IfcScanningView, CalculatorDialogFragment.IfcCalculatorDialogFragmentListener {

    /**
     * Created in onCreate. Every watcher, listener and lifecycle method after that dereferences it
     * without a null check, so none of them may run before onCreate has finished.
     */
    private ScanningPresenter mPresenter;
    /**
     * Assigned only at the end of onCreateOptionsMenu. setScaleIcon, the ...ByScanListItem methods
     * and the menu runnables all call through it, so they need the menu to have been built first.
     */
    private Menu mMenu;
    private ActivityScanningBinding mBinding;

    /**
     * Bound by setScanningInfoVariables from whichever info layout is active. It stays null when
     * the layout type matches no case, and setLoadingBarVisible checks for that.
     */
    private View mScanningLoadingBar;
    /**
     * Only the TYPE_5 info layout binds this button, so every use of it sits behind a null check.
     */
    private MaterialButton mSearchByArtSastImageView;
    /**
     * Created at the end of onCreate and refilled by fillItemAttributes for each loaded article.
     */
    private ScanningItemAttributesAdapter mScanningItemAttributesAdapter;

    /**
     * Each info layout binds a different subset of these views. For example, TYPE_2 leaves the
     * price, EAN quantity, warehouse location and ArtSast views null, which is why every write
     * goes through setTextIfNotNull or a null check.
     */
    private TextView mUMQuantityLabel;
    private TextView mStockQuantityLabel;
    private TextView mPackagingText;
    private TextView mUMQuantityText;
    private TextView mInfoArtSastText;
    private TextView mIdentificationCodeText;
    private TextView mWarehouseLocationText;
    private TextView mEanQuantityText;
    private TextView mPriceText;
    private TextView mStockQuantityText;
    private TextView mFreeQuantityText;
    private TextView mWholesalePriceText;

    /**
     * Read from the ACTION_CODE extra, or -1 when the extra is absent. It is passed both to the
     * presenter and to ScanningListActivity.
     */
    private int mActionCode = -1;

    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate to restore the
     * position, quantity, code and comment.
     */
    private static final String SCANNING_CURRENT_POSITION_KEY = "scanning current postion";
    private static final String SCANNING_QUANTITY_KEY = "scanning quantity";
    private static final String SCANNING_CODE_KEY = "scanning code";
    private static final String SCANNING_COMMENT_KEY = "scanning comment";
    /**
     * Cleared by setIsNotUserInput. The next event of quantityTextWatcher,
     * finalQuantityTextWatcher or massQuantityQuantityTextWatcher then reports the change as not
     * coming from the user, and most of these paths set it back to true.
     */
    private boolean mUserInput = true;
    /**
     * Each of these flags is raised just before a button, dialog, scale, option toggle or
     * calculator writes text. The matching watcher runs synchronously inside that write and can
     * then tell the change apart from typing. The watchers clear the flags after reading them.
     */
    private boolean mQuantityButtonClicked = false;
    private boolean mQuantityChangedFromDialog = false;
    private boolean mQuantityChangedFromScale = false;
    private boolean mQuantityChangedFromGrossTareNetOption = false;
    private boolean mQuantityChangedFromCalculator = false;
    /**
     * When false, onResume skips initListeners. processNewIntentData clears it, and only
     * initListeners sets it back to true.
     */
    private boolean mInitListeners = true;
    /**
     * Read from the DOCUMENT_LIST extra. It shows the check-document menu item unless the source
     * of data is MAT, hides the regal text, and is passed on to ScanningListActivity.
     */
    private boolean mIsDocumentList = false;
    /**
     * Read from the IS_FROM_COMPARISON extra and handed to mPresenter.onBackPressed.
     */
    private boolean mIsFromComparison;
    /**
     * True when LocalSettings names "MAT" as the web-service source of data. In that case
     * onCreateOptionsMenu hides and switches off the lot and gross/tare/net items and never shows
     * check-document.
     */
    private boolean mIsMatSourceOfData = false;
    /**
     * Raised by the gross/tare/net toggle just before it performs the scale menu action. That
     * action then flips scale mode at once instead of opening the save prompt a second time, and
     * the scale branch clears the flag on use.
     */
    private boolean mDisableWithoutSaving = false;

    /**
     * Intent extra keys read in onCreate and in processNewIntentData. LIST_CHANGED is read only
     * when a new intent arrives.
     */
    public static final String LIST_ID = "listId";
    public static final String POSITION = "position in list";
    public static final String ACTION_CODE = "action code";
    public static final String DOCUMENT_LIST = "document list";
    public static final String IS_FROM_COMPARISON = "is from comparison";
    public static final String LIST_CHANGED = "list changed";

    /**
     * Watches rtQuantityEditText and forwards its text to the presenter, together with whether the
     * change counts as user input.
     */
    TextWatcher quantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A dialog or calculator change tags the quantity with its own input-method code
            // before the value is forwarded. Other sources leave the presenter's current code
            // untouched here.
            if (mQuantityChangedFromDialog) {
                mPresenter.setQuantityInputMethod("L");
            } else if (mQuantityChangedFromCalculator) {
                mPresenter.setQuantityInputMethod("K");
            }
            // The change counts as user input when the field has focus, or when a flag says a
            // button, dialog, gross/tare/net toggle or calculator caused it. In scale mode the
            // field cannot take focus, so a dialog edit passes as user input only through
            // mQuantityChangedFromDialog. In this branch the flags stay raised; they are cleared
            // by the else branch or by finalQuantityTextWatcher.
            if (mUserInput && (mBinding.rtQuantityEditText.hasFocus() || mQuantityButtonClicked || mQuantityChangedFromDialog || mQuantityChangedFromGrossTareNetOption || mQuantityChangedFromCalculator)) {
                mPresenter.setQuantity(s.toString(), true);
            } else {
                // Programmatic writes land here, such as one after setIsNotUserInput or an
                // unfocused write with no flag raised. All source flags and mUserInput are reset
                // so the next typed change starts clean.
                mPresenter.setQuantity(s.toString(), false);
                mUserInput = true;
                mQuantityButtonClicked = false;
                mQuantityChangedFromDialog = false;
                mQuantityChangedFromGrossTareNetOption = false;
                mQuantityChangedFromCalculator = false;
            }
        }
    };

    /**
     * Watches mUMQuantityText and forwards its text to the presenter as the final quantity.
     */
    TextWatcher finalQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a focused edit with no source flag raised counts as user input, which is the
            // opposite of quantityTextWatcher, where a raised flag makes a change count. The four
            // source flags are cleared after every event whichever branch ran.
            // mQuantityChangedFromScale is not touched here.
            if (mUserInput
                    && mUMQuantityText != null
                    && mUMQuantityText.hasFocus()
                    && !mQuantityButtonClicked
                    && !mQuantityChangedFromDialog
                    && !mQuantityChangedFromGrossTareNetOption
                    && !mQuantityChangedFromCalculator) {
                mPresenter.setFinalQuantity(s.toString(), true);
            } else {
                mPresenter.setFinalQuantity(s.toString(), false);
                mUserInput = true;
            }
            mQuantityButtonClicked = false;
            mQuantityChangedFromDialog = false;
            mQuantityChangedFromGrossTareNetOption = false;
            mQuantityChangedFromCalculator = false;
        }
    };


    /**
     * Marks the barcode input method as "R" when an edit changes the code length by exactly one
     * character.
     */
    TextWatcher barCodeTextWatcher = new TextWatcher() {
        private String textBeforeChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured here because afterTextChanged only sees the new text.
            textBeforeChange = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // "12" to "123", or "123" to "12", differ by one and set the code. Writing "3850001"
            // into an empty field differs by seven and leaves the code alone. Callers such as
            // manageScanningResult set their own code right after setText, so their code wins.
            if (Math.abs(s.length() - textBeforeChange.length()) == 1) {
                mPresenter.setBarcodeInputMethod("R");
            }
        }
    };

    /**
     * Watches the scale quantity field. The mass is forwarded only while scale mode is on, but an
     * input-method code is set on every change.
     */
    TextWatcher measuredMassTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mPresenter.isScanWithScale()) {
                mPresenter.setMeasuredMass(s.toString());
                if (mBinding.scaleQuantityEditText.hasFocus()) {
                    mBinding.scaleQuantityEditText.setSelection(mBinding.scaleQuantityEditText.length());
                }
            }
            // The first raised source flag wins, in the order scale, dialog, calculator, and only
            // that flag is cleared. With no flag raised, "R" is set.
            if (mQuantityChangedFromScale) {
                mPresenter.setQuantityInputMethod("V");
                mQuantityChangedFromScale = false;
            } else if (mQuantityChangedFromDialog) {
                mPresenter.setQuantityInputMethod("L");
                mQuantityChangedFromDialog = false;
            } else if (mQuantityChangedFromCalculator) {
                mPresenter.setQuantityInputMethod("K");
                mQuantityChangedFromCalculator = false;
            } else {
                mPresenter.setQuantityInputMethod("R");
            }
        }
    };

    /**
     * Each gross/tare/net and packages-and-mass watcher forwards its field's text to the matching
     * presenter setter. While its field has focus, it also moves the caret to the end of the new
     * text.
     */
    private final TextWatcher grossTareNetNumberOfPackageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shares setNumberOfPackages with the packages field of the mass layout, so both forms
            // feed the same presenter value.
            mPresenter.setNumberOfPackages(editable.toString());
            if (mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.hasFocus()) {
                mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setSelection(mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.length());
            }
        }
    };

    private final TextWatcher grossTareNetGrossQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setGrossQuantity(editable.toString());
            if (mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.hasFocus()) {
                mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setSelection(mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.length());
            }
        }
    };

    private final TextWatcher grossTareNetTareTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setTareQuantity(editable.toString());
            if (mBinding.grossTareNetLayout.grossTareNetTareEditText.hasFocus()) {
                mBinding.grossTareNetLayout.grossTareNetTareEditText.setSelection(mBinding.grossTareNetLayout.grossTareNetTareEditText.length());
            }
        }
    };

    private final TextWatcher grossTareNetNetQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Unlike finalQuantityTextWatcher, the net field always reports its value to
            // setFinalQuantity as user input, whatever its focus or the source flags.
            mPresenter.setFinalQuantity(editable.toString(), true);
            if (mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.hasFocus()) {
                mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setSelection(mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.length());
            }
        }
    };

    private final TextWatcher massQuantityNumberOfPackageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setNumberOfPackages(editable.toString());
            if (mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.hasFocus()) {
                mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setSelection(mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.length());
            }
        }
    };

    private final TextWatcher massQuantityMeasuredMassTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.setMeasuredMass(editable.toString());
            if (mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.hasFocus()) {
                mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setSelection(mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.length());
            }
        }
    };

    private final TextWatcher massQuantityQuantityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Follows the pattern of quantityTextWatcher for the mass layout's quantity field, but
            // only the dialog flag sets an input-method code here. The calculator flag does not
            // make a change count as user input, though the else branch still clears it.
            if (mQuantityChangedFromDialog) {
                mPresenter.setQuantityInputMethod("L");
            }
            if (mUserInput && (mBinding.massQuantityLayout.massQuantityQuantityEditText.hasFocus() || mQuantityButtonClicked || mQuantityChangedFromDialog || mQuantityChangedFromGrossTareNetOption)) {
                mPresenter.setQuantity(editable.toString(), true);
            } else {
                mPresenter.setQuantity(editable.toString(), false);
                mUserInput = true;
                mQuantityButtonClicked = false;
                mQuantityChangedFromDialog = false;
                mQuantityChangedFromGrossTareNetOption = false;
                mQuantityChangedFromCalculator = false;
            }
            if (mBinding.massQuantityLayout.massQuantityQuantityEditText.hasFocus()) {
                mBinding.massQuantityLayout.massQuantityQuantityEditText.setSelection(mBinding.massQuantityLayout.massQuantityQuantityEditText.length());
            }
        }
    };

    /**
     * Builds the screen in a fixed order: the binding, then the info layout and code/quantity
     * ordering from LocalSettings, then intent extras and saved state, then the presenter, and
     * last the attribute grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityScanningBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mIsMatSourceOfData = LocalSettings.getInstance().getWebServiceSourceOfData().equals("MAT");
        // setScanningInfoVariables reads the include views through mBinding, so it must follow the
        // inflation above.
        setScanningInfoVariables(ScanningInfoLayoutType.getTypeFromString(LocalSettings.getInstance().getScanningInfoLayoutType()));
        // The navigation buttons start disabled and tinted until the presenter reports a position
        // through setPositionAndDistinctNumberOfEntries.
        setEnablePositionButtons(false, false);

        // Change layout from quantity first, code second to code first, quantity second
        if (LocalSettings.getInstance().getRtCodeLayoutSelectedArrayPosition() == 1) {
            // Pins the code block to the top of the shared parent and the quantity block to the
            // bottom of the code block. Each opposite constraint is set to UNSET so a view keeps
            // one vertical anchor, and requestLayout applies the change.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.codeOuterLayout.getLayoutParams();
            layoutParams.topToTop = R.id.quantityAndCodeLayout;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            mBinding.codeOuterLayout.requestLayout();

            ConstraintLayout.LayoutParams quantityLayoutParams = (ConstraintLayout.LayoutParams) mBinding.quantityOuterLayout.getLayoutParams();
            quantityLayoutParams.topToBottom = R.id.codeOuterLayout;
            quantityLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            mBinding.quantityOuterLayout.requestLayout();
        }

        // Missing extras fall back to -1 for the ids, position and action code and to false for
        // the flags. These values are what setUpAndStart receives.
        int listId = getIntent().getIntExtra(LIST_ID, -1);
        int positionInList = getIntent().getIntExtra(POSITION, -1);
        mActionCode = getIntent().getIntExtra(ACTION_CODE, -1);
        mIsDocumentList = getIntent().getBooleanExtra(DOCUMENT_LIST, false);
        mIsFromComparison = getIntent().getBooleanExtra(IS_FROM_COMPARISON, false);
        // A saved position replaces the intent's one. The saved texts are written before any text
        // watcher is attached in onResume and while mPresenter is still null, so restoring them
        // does not reach the presenter.
        if (savedInstanceState != null) {
            positionInList = savedInstanceState.getInt(SCANNING_CURRENT_POSITION_KEY);
            mBinding.rtQuantityEditText.setText(savedInstanceState.getString(SCANNING_QUANTITY_KEY));
            mBinding.rtCodeEditText.setText(savedInstanceState.getString(SCANNING_CODE_KEY));
        }

        // The presenter is obtained with the saved state, and setUpAndStart then loads the list at
        // the chosen position.
        mPresenter = presenterManager.presenterInstance(savedInstanceState, this, ScanningPresenter.class, 1);
        mPresenter.setUpAndStart(listId, positionInList, mActionCode);
        mPresenter.loadPreferences(LocalSettings.getInstance().getShowConfirmationOnSuccessfulSave());
        mPresenter.setArticleAlertSoundEnabled(LocalSettings.getInstance().getArticleAlertSoundEnabled());
        // The comment is restored only after the presenter exists, because it is held there and
        // read back through getCurrentComment.
        if (savedInstanceState != null) {
            mPresenter.setCurrentComment(savedInstanceState.getString(SCANNING_COMMENT_KEY));
        }

        mScanningItemAttributesAdapter = new ScanningItemAttributesAdapter(this, R.layout.scanning_item_attributes_item);
        mBinding.activityScanningItemAttributesGridView.setAdapter(mScanningItemAttributesAdapter);
    }

    /**
     * getIntent keeps returning the old intent until setIntent replaces it, and
     * processNewIntentData reads its extras through getIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processNewIntentData();
    }

    /**
     * Hides all five info layouts, shows the chosen one and binds the shared view fields from its
     * include. A type with no case leaves every layout hidden and every field null. Fields that
     * the chosen case does not assign stay null, and the null-guarded writers rely on that.
     */
    private void setScanningInfoVariables(ScanningInfoLayoutType type) {
        mBinding.scanningInfoLayout1.setVisibility(View.GONE);
        mBinding.scanningInfoLayout2.setVisibility(View.GONE);
        mBinding.scanningInfoLayout3.setVisibility(View.GONE);
        mBinding.scanningInfoLayout4.setVisibility(View.GONE);
        mBinding.scanningInfoLayout5.setVisibility(View.GONE);
        switch (type) {
            case TYPE_1:
                mScanningLoadingBar = mBinding.scanningInfoInclude1.scanningInfoLayoutType1LoadingBar;
                mUMQuantityLabel = mBinding.scanningInfoInclude1.scanningInfoLayoutType1UomQuantityLabelTextView;
                mWarehouseLocationText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1WarehouseLocationTextView;
                mIdentificationCodeText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1IdentificationCodeTextView;
                mEanQuantityText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1EanQuantityTextView;
                mUMQuantityText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1UomQuantityTextView;
                mStockQuantityLabel = mBinding.scanningInfoInclude1.scanningInfoLayoutType1StockQuantityLabelTextView;
                mPriceText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1PriceTextView;
                mStockQuantityText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1StockQuantityTextView;
                mPackagingText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1PackagingTextView;
                mBinding.scanningInfoLayout1.setVisibility(View.VISIBLE);
                break;
            case TYPE_2:
                mScanningLoadingBar = mBinding.scanningInfoInclude2.scanningInfoLayoutType2LoadingBar;
                mStockQuantityLabel = mBinding.scanningInfoInclude2.scanningInfoLayoutType2StockQuantityLabelTextView;
                mFreeQuantityText = mBinding.scanningInfoInclude2.scanningInfoLayoutType2FreeQuantityTextView;
                mStockQuantityText = mBinding.scanningInfoInclude2.scanningInfoLayoutType2StockQuantityTextView;
                mWholesalePriceText = mBinding.scanningInfoInclude2.scanningInfoLayoutType2WholesalePriceTextView;
                mUMQuantityLabel = mBinding.scanningInfoInclude2.scanningInfoLayoutType2UomQuantityLabelTextView;
                mIdentificationCodeText = mBinding.scanningInfoInclude2.scanningInfoLayoutType2IdentificationCodeTextView;
                mUMQuantityText = mBinding.scanningInfoInclude2.scanningInfoLayoutType2UomQuantityTextView;
                mPackagingText = mBinding.scanningInfoInclude2.scanningInfoLayoutType2PackagingTextView;
                mBinding.scanningInfoLayout2.setVisibility(View.VISIBLE);
                break;
            case TYPE_3:
                mUMQuantityText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1UomQuantityTextView;
                mScanningLoadingBar = mBinding.scanningInfoInclude3.scanningInfoLayoutType3LoadingBar;
                mStockQuantityLabel = mBinding.scanningInfoInclude3.scanningInfoLayoutType3StockQuantityLabelTextView;
                mWholesalePriceText = mBinding.scanningInfoInclude3.scanningInfoLayoutType3WholesalePriceTextView;
                mStockQuantityText = mBinding.scanningInfoInclude3.scanningInfoLayoutType3StockQuantityTextView;
                mPackagingText = mBinding.scanningInfoInclude3.scanningInfoLayoutType3PackagingTextView;
                mBinding.scanningInfoLayout3.setVisibility(View.VISIBLE);
                break;
            case TYPE_4:
                mUMQuantityText = mBinding.scanningInfoInclude1.scanningInfoLayoutType1UomQuantityTextView;
                mScanningLoadingBar = mBinding.scanningInfoInclude4.scanningInfoLayoutType4LoadingBar;
                mStockQuantityLabel = mBinding.scanningInfoInclude4.scanningInfoLayoutType4StockQuantityLabelTextView;
                mWholesalePriceText = mBinding.scanningInfoInclude4.scanningInfoLayoutType4WholesalePriceTextView;
                mStockQuantityText = mBinding.scanningInfoInclude4.scanningInfoLayoutType4StockQuantityTextView;
                mFreeQuantityText = mBinding.scanningInfoInclude4.scanningInfoLayoutType4FreeQuantityTextView;
                mPackagingText = mBinding.scanningInfoInclude4.scanningInfoLayoutType4PackagingTextView;
                mBinding.scanningInfoLayout4.setVisibility(View.VISIBLE);
                break;
            case TYPE_5:
                mScanningLoadingBar = mBinding.scanningInfoInclude5.scanningInfoLayoutType5LoadingBar;
                mUMQuantityLabel = mBinding.scanningInfoInclude5.scanningInfoLayoutType5UomQuantityLabelTextView;
                mIdentificationCodeText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5IdentificationCodeTextView;
                mEanQuantityText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5EanQuantityTextView;
                mUMQuantityText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5UomQuantityTextView;
                mStockQuantityLabel = mBinding.scanningInfoInclude5.scanningInfoLayoutType5StockQuantityLabelTextView;
                mPriceText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5PriceTextView;
                mStockQuantityText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5StockQuantityTextView;
                mPackagingText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5PackagingTextView;
                mInfoArtSastText = mBinding.scanningInfoInclude5.scanningInfoLayoutType5ArtSastTextView;
                mSearchByArtSastImageView = mBinding.scanningInfoInclude5.scanningInfoLayoutType5SearchByArtSastImageView;
                mBinding.scanningInfoLayout5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each argument governs one pair of buttons independently. An enabled pair has its tint
     * cleared; a disabled pair is tinted with the theme's light button colour.
     */
    private void setEnablePositionButtons(boolean goFirstPrevious, boolean goLastNext) {
        if (goFirstPrevious) {
            mBinding.gotoFirstButton.setEnabled(true);
            mBinding.goToPreviousButton.setEnabled(true);
            mBinding.gotoFirstButton.setColorFilter(null);
            mBinding.goToPreviousButton.setColorFilter(null);
        } else {
            mBinding.gotoFirstButton.setEnabled(false);
            mBinding.goToPreviousButton.setEnabled(false);
            mBinding.gotoFirstButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppLightButtonColor));
            mBinding.goToPreviousButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppLightButtonColor));
        }
        if (goLastNext) {
            mBinding.goToLastButton.setEnabled(true);
            mBinding.goToNextButton.setEnabled(true);
            mBinding.goToLastButton.setColorFilter(null);
            mBinding.goToNextButton.setColorFilter(null);
        } else {
            mBinding.goToLastButton.setEnabled(false);
            mBinding.goToNextButton.setEnabled(false);
            mBinding.goToLastButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppLightButtonColor));
            mBinding.goToNextButton.setColorFilter(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppLightButtonColor));
        }
    }

    /**
     * Part of the view interface. It clears mUserInput so the next quantity watcher event is
     * reported with false.
     */
    @Override
    public void setIsNotUserInput() {
        mUserInput = false;
    }

    /**
     * Copies the persisted toggles into the checked states and into the presenter each time the
     * menu is built. When the source of data is MAT, lot and gross/tare/net are forced off and
     * their items hidden, whatever the settings say.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scanning_toolbar, menu);
        if (LocalSettings.getInstance().getShowShortArticleName()) {
            mPresenter.toggleShortArticleName(true);
            menu.findItem(R.id.scanningToggleShortArticleName).setChecked(true);
        }
        if (LocalSettings.getInstance().getCheckUp()) {
            menu.findItem(R.id.scanningToggleCheckUp).setChecked(true);
            mPresenter.toggleCheckUp(true);
        }
        if (LocalSettings.getInstance().getShowNavigationKeys()) {
            menu.findItem(R.id.scanningToggleShowNavigationKeys).setChecked(true);
            mPresenter.toggleShowNavigationKeys(true);
        } else {
            menu.findItem(R.id.scanningToggleShowNavigationKeys).setChecked(false);
            mPresenter.toggleShowNavigationKeys(false);
        }
        // The scale item is hidden only when the configured scale type equals the default value
        // from resources.
        if (LocalSettings.getInstance().getTypeOfScale().equals(getResources().getString(R.string.admin_settings_scale_type_default_value))) {
            menu.findItem(R.id.scanningActionScanWithScale).setVisible(false);
        } else {
            menu.findItem(R.id.scanningActionScanWithScale).setVisible(true);
        }
        if (mIsDocumentList && !mIsMatSourceOfData) {
            menu.findItem(R.id.scanningActionCheckDocument).setVisible(true);
        }
        // For document lists the regal label is hidden outright. Otherwise the presenter decides
        // and answers through setRegalVisibility.
        if (mIsDocumentList) {
            mBinding.regalTextView.setVisibility(View.GONE);
        } else {
            mPresenter.loadRegalVisibility();
        }
        if (LocalSettings.getInstance().getShowLot() && !mIsMatSourceOfData) {
            menu.findItem(R.id.toolbar_scanning_toggle_show_lot).setChecked(true);
            mPresenter.toggleShowLot(true);
        } else {
            menu.findItem(R.id.toolbar_scanning_toggle_show_lot).setChecked(false);
            menu.findItem(R.id.toolbar_scanning_toggle_show_lot).setVisible(!mIsMatSourceOfData);
            mPresenter.toggleShowLot(false);
        }
        // Gross/tare/net and the calculator are offered as alternatives: the calculator item is
        // hidden when gross/tare/net is on and shown otherwise.
        if (LocalSettings.getInstance().getGrossTareNet() && !mIsMatSourceOfData) {
            menu.findItem(R.id.scanningToggleGrossTareNet).setChecked(true);
            menu.findItem(R.id.scanningActionOpenCalculator).setVisible(false);
            mPresenter.toggleGrossTareNet(true);
        } else {
            menu.findItem(R.id.scanningToggleGrossTareNet).setChecked(false);
            menu.findItem(R.id.scanningToggleGrossTareNet).setVisible(!mIsMatSourceOfData);
            menu.findItem(R.id.scanningActionOpenCalculator).setVisible(true);
            mPresenter.toggleGrossTareNet(false);
        }
        // Stored last, so code that uses mMenu can run only after the whole menu is set up.
        mMenu = menu;
        return true;
    }

    /**
     * Items are matched by id. Every path returns true, including ids not handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.scanningActionScanWithScale) {
            // While a scale connection is being made or a scale response is awaited, the scale
            // toggle does nothing.
            if (!mPresenter.isConnectingWithScale()) {
                if (!mPresenter.isWaitingForScaleResponse()) {
                    // Reached when the gross/tare/net toggle performs this action after its own
                    // save prompt, so scale mode flips without asking again.
                    if (mDisableWithoutSaving) {
                        mDisableWithoutSaving = false;
                        item.setChecked(!item.isChecked());
                        mPresenter.toggleScanWithScale(item.isChecked());
                    }else {
                        // Both runnables end by flipping the item and telling the presenter. On
                        // success, turning scale off calls setPosition first, and turning it on
                        // first switches gross/tare/net off through its menu action when the
                        // layout type is anything but DISABLED. The decline path always calls
                        // setPosition and then applies the same gross/tare/net rule.
                        Runnable runOnSaveSuccess = () -> {
                            if (item.isChecked()) {
                                mPresenter.setPosition();
                            }
                            else {
                                if (mPresenter.getGrossTareNetLayoutType().compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
                                    mMenu.performIdentifierAction(R.id.scanningToggleGrossTareNet, 0);
                                }
                            }
                            item.setChecked(!item.isChecked());
                            mPresenter.toggleScanWithScale(item.isChecked());
                        };
                        Runnable runOnDecline = () -> {
                            mPresenter.setPosition();
                            if (!item.isChecked()) {
                                if (mPresenter.getGrossTareNetLayoutType().compareTo(GrossTareNetLayoutType.DISABLED) != 0) {
                                    mMenu.performIdentifierAction(R.id.scanningToggleGrossTareNet, 0);
                                }
                            }
                            item.setChecked(!item.isChecked());
                            mPresenter.toggleScanWithScale(item.isChecked());
                        };
                        // The two runnables go to saveScanning as its success and decline
                        // callbacks, together with the presenter's current save type.
                        mPresenter.saveScanning(true, true, mPresenter.getSaveType(), runOnSaveSuccess, runOnDecline);
                    }
                }
            }
        } else if (id == R.id.scanningActionOpenSearch) {
            // Search, the scanning list and the comment button share one rule. Nothing happens
            // while a scale response is awaited. While connecting, the scale is disconnected
            // first, and the loading bar is hidden before the next screen opens.
            if (!mPresenter.isWaitingForScaleResponse()) {
                Runnable startSearchArticlesActivity;
                if (mPresenter.isConnectingWithScale()) {
                    startSearchArticlesActivity = () -> {
                        setLoadingBarVisible(false);
                        startSearchArticlesActivityForResult();
                    };
                    disconnect(startSearchArticlesActivity);
                } else {
                    startSearchArticlesActivityForResult();
                }
            }
        } else if (id == R.id.scanningActionOpenScanningsList) {
            if (!mPresenter.isWaitingForScaleResponse()) {
                Runnable openScanningsListActivity;
                if (mPresenter.isConnectingWithScale()) {
                    openScanningsListActivity = () -> {
                        setLoadingBarVisible(false);
                        mPresenter.openScanningsListActivity();
                    };
                    disconnect(openScanningsListActivity);
                } else {
                    mPresenter.openScanningsListActivity();
                }
            }
        } else if (id == R.id.scanningActionCheckDocument) {
            // Hands the app version from the base class to the document check.
            mPresenter.getScanListDataThenCheckDocument(super.getAppVersion());
        } else if (id == R.id.scanningToggleShortArticleName) {
            // Each of the following toggles flips its item, tells the presenter and persists the
            // new state in LocalSettings.
            item.setChecked(!item.isChecked());
            mPresenter.toggleShortArticleName(item.isChecked());
            LocalSettings.getInstance().setShowShortArticleName(item.isChecked(), getApplicationContext());
        } else if (id == R.id.scanningToggleCheckUp) {
            item.setChecked(!item.isChecked());
            mPresenter.toggleCheckUp(item.isChecked());
            LocalSettings.getInstance().setCheckUp(item.isChecked(), getApplicationContext());
        } else if (id == R.id.scanningToggleShowNavigationKeys) {
            item.setChecked(!item.isChecked());
            mPresenter.toggleShowNavigationKeys(item.isChecked());
            LocalSettings.getInstance().setShowNavigationKeys(item.isChecked(), getApplicationContext());
        } else if (id == R.id.toolbar_scanning_toggle_show_lot) {
            item.setChecked(!item.isChecked());
            mPresenter.toggleShowLot(item.isChecked());
            LocalSettings.getInstance().setShowLot(item.isChecked(), getApplicationContext());
        } else if (id == R.id.scanningToggleGrossTareNet) {
            // The calculator item follows the state before the flip. A checked item, which is
            // about to turn off, shows the calculator; an unchecked one hides it, matching
            // onCreateOptionsMenu.
            mMenu.findItem(R.id.scanningActionOpenCalculator).setVisible(item.isChecked());
            // Turning gross/tare/net on during scale scanning goes through the save prompt and
            // then leaves scale mode. The runnable flips and persists this item, raises
            // mDisableWithoutSaving and performs the scale action, which turns scale off without a
            // second prompt. The decline path calls setPosition first.
            if (!item.isChecked() && mPresenter.isScanWithScale()) {
                if (!mPresenter.isConnectingWithScale()) {
                    if (!mPresenter.isWaitingForScaleResponse()) {
                        // Enabling within scale scanning
                        Runnable runOnSaveSuccess = () -> {
                            item.setChecked(!item.isChecked());
                            mQuantityChangedFromGrossTareNetOption = true;
                            mPresenter.toggleGrossTareNet(item.isChecked());
                            LocalSettings.getInstance().setGrossTareNet(item.isChecked(), getApplicationContext());
                            mDisableWithoutSaving = true;
                            mMenu.performIdentifierAction(R.id.scanningActionScanWithScale, 0);
                        };
                        Runnable runOnDecline = () -> {
                            mPresenter.setPosition();
                            item.setChecked(!item.isChecked());
                            mQuantityChangedFromGrossTareNetOption = true;
                            mPresenter.toggleGrossTareNet(item.isChecked());
                            LocalSettings.getInstance().setGrossTareNet(item.isChecked(), getApplicationContext());
                            mDisableWithoutSaving = true;
                            mMenu.performIdentifierAction(R.id.scanningActionScanWithScale, 0);
                        };
                        mPresenter.saveScanning(true, true, mPresenter.getSaveType(), runOnSaveSuccess, runOnDecline);
                    }
                }
            } else {
                // The option flag is raised before toggleGrossTareNet, so a quantity text change
                // that follows counts as user input in quantityTextWatcher.
                item.setChecked(!item.isChecked());
                mQuantityChangedFromGrossTareNetOption = true;
                mPresenter.toggleGrossTareNet(item.isChecked());
                LocalSettings.getInstance().setGrossTareNet(item.isChecked(), getApplicationContext());
            }
        } else if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.scanningActionOpenCalculator) {
            // The keyboard is hidden before the calculator opens, and the calculator's result
            // comes back through onConfirm.
            BaseActivity.hideSoftKeyboard(this);
            CalculatorDialogFragment.newInstance(null).showSingleInstanceInActivity(getSupportFragmentManager());
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result carries the current list id and is set before the presenter runs, so it is in
        // place whenever the finish happens.
        Intent intent = new Intent();
        intent.putExtra("selected list id", mPresenter.getListId());
        setResult(RESULT_OK, intent);
        // The presenter receives a runnable that calls super.onBackPressed directly, because
        // calling this.onBackPressed there would re-enter the presenter. In scale mode the
        // runnable disconnects first and finishes from the disconnect callback.
        if (mPresenter.isScanWithScale()) {
            Runnable disconnect = () -> disconnect(() -> {
                ScanningActivity.super.onBackPressed();
            });
            mPresenter.onBackPressed(disconnect, mIsFromComparison);
        } else {
            Runnable callSuperOnBackPressed = () -> {
                ScanningActivity.super.onBackPressed();
            };
            mPresenter.onBackPressed(callSuperOnBackPressed, mIsFromComparison);
        }
    }

    @Override
    protected void onResume() {
        // Listeners are attached before super.onResume. A scale connection that was still in
        // progress is dropped and then started again through connectWithScale.
        if (mInitListeners) {
            initListeners();
        }
        if (mPresenter.isConnectingWithScale()) {
            disconnect(this::connectWithScale);
        }
        super.onResume();
    }

    /**
     * Registers every watcher and every click, key and focus listener. onPause removes the same
     * set, so a listener added here needs a matching removal there.
     */
    @Override
    public void initListeners() {
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.addTextChangedListener(grossTareNetNumberOfPackageTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.addTextChangedListener(grossTareNetGrossQuantityTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.addTextChangedListener(grossTareNetTareTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.addTextChangedListener(grossTareNetNetQuantityTextWatcher);
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.addTextChangedListener(massQuantityNumberOfPackageTextWatcher);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.addTextChangedListener(massQuantityMeasuredMassTextWatcher);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.addTextChangedListener(massQuantityQuantityTextWatcher);
        if (mUMQuantityText != null) {
            mUMQuantityText.addTextChangedListener(finalQuantityTextWatcher);
        }
        mBinding.rtQuantityEditText.addTextChangedListener(quantityTextWatcher);
        // In scale mode a long press on the unfocusable quantity field opens the edit dialog.
        // setScanWithScale also adds or removes this listener when the mode changes.
        if (mPresenter.isScanWithScale()) {
            mBinding.rtQuantityEditText.setOnLongClickListener(v -> {
                openChangeRtQuantityDialog();
                return true;
            });
        }
        mBinding.scaleQuantityEditText.addTextChangedListener(measuredMassTextWatcher);
        mBinding.rtCodeEditText.addTextChangedListener(barCodeTextWatcher);
        // The flag goes up before addOne or subtractOne, so a text change that follows counts as
        // user input even though the field may lack focus.
        mBinding.incrementQuantityByOneButton.setOnClickListener((View v) -> {
            mQuantityButtonClicked = true;
            mPresenter.addOne();
        });
        addTooltipOrToastOnLongPress(mBinding.incrementQuantityByOneButton, R.string.info_add_one_button);
        mBinding.decrementQuantityByOneButton.setOnClickListener((View v) -> {
            mQuantityButtonClicked = true;
            mPresenter.subtractOne();
        });
        addTooltipOrToastOnLongPress(mBinding.decrementQuantityByOneButton, R.string.info_remove_one_button);
        mBinding.confirmCodeButton.setOnClickListener((View v) -> {
            // getText must not be null here. The code is checked and loaded, and the keyboard is
            // then hidden.
            String code = Objects.requireNonNull(mBinding.rtCodeEditText.getText()).toString();
            mPresenter.checkUpThenLoadArticleData(code, getAppVersion());
            BaseActivity.hideSoftKeyboard(this);
        });
        addTooltipOrToastOnLongPress(mBinding.confirmCodeButton, R.string.info_confirm_code_button);
        // The save button and the Enter keys of the quantity fields all save with AUTO_SAVE and no
        // callbacks. If the presenter prompts, both branches of showSaveScanningAlertDialog
        // therefore run nothing.
        mBinding.saveScanButton.setOnClickListener((View v) -> mPresenter.saveScanning(true, true, ScanningSaveType.AUTO_SAVE, null, null));
        addTooltipOrToastOnLongPress(mBinding.saveScanButton, R.string.info_save_scan_button);
        // Next and last pass true to the presenter, while previous and first take no argument.
        mBinding.goToNextButton.setOnClickListener((View v) -> mPresenter.itemPositionNext(true));
        addTooltipOrToastOnLongPress(mBinding.goToNextButton, R.string.info_position_next_button);
        mBinding.goToLastButton.setOnClickListener((View v) -> mPresenter.itemPositionLast(true));
        addTooltipOrToastOnLongPress(mBinding.goToLastButton, R.string.info_position_last_button);
        mBinding.goToPreviousButton.setOnClickListener((View v) -> mPresenter.itemPositionPrevious());
        addTooltipOrToastOnLongPress(mBinding.goToPreviousButton, R.string.info_position_previous_button);
        mBinding.gotoFirstButton.setOnClickListener((View v) -> mPresenter.itemPositionFirst());
        addTooltipOrToastOnLongPress(mBinding.gotoFirstButton, R.string.info_position_first_button);
        mBinding.addCommentButton.setOnClickListener((View v) -> {
            Runnable startCommentActivity;
            if (!mPresenter.isWaitingForScaleResponse()) {
                if (mPresenter.isConnectingWithScale()) {
                    startCommentActivity = () -> {
                        setLoadingBarVisible(false);
                        mPresenter.addCommentClicked();
                    };
                    disconnect(startCommentActivity);
                } else {
                    mPresenter.addCommentClicked();
                }
            }
        });
        addTooltipOrToastOnLongPress(mBinding.addCommentButton, R.string.info_add_comment_button);
        mBinding.deleteScanButton.setOnClickListener((View v) -> mPresenter.performDeleteAction());

        // Enter on the code field loads the article and moves focus through focusNextView, into
        // the lot field when the lot setting is on. Only ACTION_UP is handled, and returning false
        // lets every other key through.
        mBinding.rtCodeEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                String code = Objects.requireNonNull(mBinding.rtCodeEditText.getText()).toString();
                mPresenter.checkUpThenLoadArticleData(code, getAppVersion());
                focusNextView(mPresenter.isScanWithScale(), LocalSettings.getInstance().getShowLot(), mPresenter.getGrossTareNetLayoutType());
                return true;
            }

            return false;
        });

        // Enter on the quantity field saves and sends focus back to the code field, ready for the
        // next scan.
        mBinding.rtQuantityEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mPresenter.saveScanning(true, true, ScanningSaveType.AUTO_SAVE, null, null);
                mBinding.rtCodeEditText.requestFocus();
                return true;
            }

            return false;
        });

        // Enter in the lot field calls focusNextView with showLot false, so focus moves past the
        // lot field to the quantity input.
        mBinding.lotEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                focusNextView(mPresenter.isScanWithScale(), false, mPresenter.getGrossTareNetLayoutType());
                return true;
            }

            return false;
        });

        // A tap selects the whole quantity for overwriting, except in scale mode. On releases
        // older than Build.VERSION_CODES.N, the field's own text is first written back to it.
        mBinding.rtQuantityEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.rtQuantityEditText.getText()).toString();
                mBinding.rtQuantityEditText.setText(option);
            }
            if (!mPresenter.isScanWithScale()) {
                mBinding.rtQuantityEditText.selectAll();
            }
        });

        mBinding.scaleQuantityEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mPresenter.saveScanning(true, true, ScanningSaveType.AUTO_SAVE, null, null);
                mBinding.rtCodeEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.scaleQuantityEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.scaleQuantityEditText.getText()).toString();
                mBinding.scaleQuantityEditText.setText(option);
            }
            mBinding.scaleQuantityEditText.selectAll();
        });

        // Enter moves through the gross/tare/net fields in the order packages, gross, tare, net.
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.getText()).toString();
                mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText(option);
            }
            mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.selectAll();
        });

        // On focus loss, text that does not match decimalNumbersPattern is replaced by "0", and
        // the field's watcher forwards that "0" to the presenter. The same check guards every
        // gross/tare/net and packages-and-mass field.
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText("0");
                }
            }
        });

        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mBinding.grossTareNetLayout.grossTareNetTareEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.getText()).toString();
                mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText(option);
            }
            mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.selectAll();
        });

        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText("0");
                }
            }
        });

        mBinding.grossTareNetLayout.grossTareNetTareEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.grossTareNetLayout.grossTareNetTareEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetTareEditText.getText()).toString();
                mBinding.grossTareNetLayout.grossTareNetTareEditText.setText(option);
            }
            mBinding.grossTareNetLayout.grossTareNetTareEditText.selectAll();
        });

        mBinding.grossTareNetLayout.grossTareNetTareEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetTareEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.grossTareNetLayout.grossTareNetTareEditText.setText("0");
                }
            }
        });

        // Enter on the net field saves only when the presenter accepts the tare. Otherwise focus
        // and selection go to the tare field.
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                if (mPresenter.isTareValid()) {
                    mPresenter.saveScanning(true, true, ScanningSaveType.AUTO_SAVE, null, null);
                    mBinding.rtCodeEditText.requestFocus();
                } else {
                    setFocusOnTare();
                }
                return true;
            }

            return false;
        });

        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.getText()).toString();
                mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText(option);
            }
            mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.selectAll();
        });

        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText("0");
                }
            }
        });

        // The packages-and-mass fields chain the same way: packages, then measured mass, then
        // quantity, and Enter on quantity saves.
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.getText()).toString();
                mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText(option);
            }
            mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.selectAll();
        });

        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText("0");
                }
            }
        });

        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mBinding.massQuantityLayout.massQuantityQuantityEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.getText()).toString();
                mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setText(option);
            }
            mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.selectAll();
        });

        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setText("0");
                }
            }
        });

        mBinding.massQuantityLayout.massQuantityQuantityEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                mPresenter.saveScanning(true, true, ScanningSaveType.AUTO_SAVE, null, null);
                mBinding.rtCodeEditText.requestFocus();
                return true;
            }

            return false;
        });

        mBinding.massQuantityLayout.massQuantityQuantityEditText.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String option = Objects.requireNonNull(mBinding.massQuantityLayout.massQuantityQuantityEditText.getText()).toString();
                mBinding.massQuantityLayout.massQuantityQuantityEditText.setText(option);
            }
            mBinding.massQuantityLayout.massQuantityQuantityEditText.selectAll();
        });

        mBinding.massQuantityLayout.massQuantityQuantityEditText.setOnFocusChangeListener((view, boolValue) -> {
            if (!boolValue) {
                if (!Objects.requireNonNull(mBinding.massQuantityLayout.massQuantityQuantityEditText.getText()).toString().matches(getResources().getString(R.string.decimalNumbersPattern))) {
                    mBinding.massQuantityLayout.massQuantityQuantityEditText.setText("0");
                }
            }
        });

        // The button exists only in the TYPE_5 info layout.
        if (mSearchByArtSastImageView != null) {
            mSearchByArtSastImageView.setOnClickListener(v -> {
                mPresenter.loadArticleBySifArtSast(getAppVersion());
                BaseActivity.hideSoftKeyboard(this);
            });
        }

        // The presenter is told that listeners are live. Setting mInitListeners to true lets a
        // later onResume attach them again.
        mPresenter.setAreListenersActive(true);
        mInitListeners = true;
    }

    @Override
    protected void onPause() {
        // Undoes initListeners, including the long-click listeners. With the watchers gone, text
        // written while paused does not reach the presenter. The presenter is told before
        // super.onPause.
        if (mUMQuantityText != null) {
            mUMQuantityText.removeTextChangedListener(finalQuantityTextWatcher);
        }
        mBinding.rtQuantityEditText.removeTextChangedListener(quantityTextWatcher);
        mBinding.rtQuantityEditText.setOnLongClickListener(null);
        mBinding.scaleQuantityEditText.removeTextChangedListener(measuredMassTextWatcher);
        mBinding.rtCodeEditText.removeTextChangedListener(barCodeTextWatcher);
        mBinding.incrementQuantityByOneButton.setOnClickListener(null);
        mBinding.incrementQuantityByOneButton.setOnLongClickListener(null);
        mBinding.decrementQuantityByOneButton.setOnClickListener(null);
        mBinding.decrementQuantityByOneButton.setOnLongClickListener(null);
        mBinding.confirmCodeButton.setOnClickListener(null);
        mBinding.confirmCodeButton.setOnLongClickListener(null);
        mBinding.saveScanButton.setOnClickListener(null);
        mBinding.saveScanButton.setOnLongClickListener(null);
        mBinding.goToNextButton.setOnClickListener(null);
        mBinding.goToNextButton.setOnLongClickListener(null);
        mBinding.goToLastButton.setOnClickListener(null);
        mBinding.goToLastButton.setOnLongClickListener(null);
        mBinding.goToPreviousButton.setOnClickListener(null);
        mBinding.goToPreviousButton.setOnLongClickListener(null);
        mBinding.gotoFirstButton.setOnClickListener(null);
        mBinding.gotoFirstButton.setOnLongClickListener(null);
        mBinding.addCommentButton.setOnClickListener(null);
        mBinding.addCommentButton.setOnLongClickListener(null);
        mBinding.deleteScanButton.setOnClickListener(null);
        mBinding.rtCodeEditText.setOnKeyListener(null);
        mBinding.rtQuantityEditText.setOnKeyListener(null);
        mBinding.rtQuantityEditText.setOnClickListener(null);
        mBinding.lotEditText.setOnKeyListener(null);
        mBinding.scaleQuantityEditText.setOnKeyListener(null);
        mBinding.scaleQuantityEditText.setOnClickListener(null);
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.removeTextChangedListener(grossTareNetNumberOfPackageTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnKeyListener(null);
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnClickListener(null);
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setOnFocusChangeListener(null);
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.removeTextChangedListener(grossTareNetGrossQuantityTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnKeyListener(null);
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnClickListener(null);
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setOnFocusChangeListener(null);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.removeTextChangedListener(grossTareNetTareTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.setOnKeyListener(null);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.setOnClickListener(null);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.setOnFocusChangeListener(null);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.removeTextChangedListener(grossTareNetNetQuantityTextWatcher);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnKeyListener(null);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnClickListener(null);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setOnFocusChangeListener(null);
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.removeTextChangedListener(massQuantityNumberOfPackageTextWatcher);
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnKeyListener(null);
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnClickListener(null);
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setOnFocusChangeListener(null);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.removeTextChangedListener(massQuantityMeasuredMassTextWatcher);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnKeyListener(null);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnClickListener(null);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setOnFocusChangeListener(null);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.removeTextChangedListener(massQuantityQuantityTextWatcher);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.setOnKeyListener(null);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.setOnClickListener(null);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.setOnFocusChangeListener(null);
        if (mSearchByArtSastImageView != null) {
            mSearchByArtSastImageView.setOnClickListener(null);
        }
        mPresenter.setAreListenersActive(false);
        super.onPause();
    }

    @Override
    public void startCommentActivity() {
        // Opens the comment screen with the current comment. On return the view is re-attached to
        // the presenter before the returned text is stored. A result that is not OK, or that has
        // no data, leaves the comment unchanged.
        mActivityLauncher.launch(CommentActivity.newIntent(this, mPresenter.getCurrentComment()), result -> {
            attachViewToPresenters(this, mPresenter);
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                mPresenter.setCurrentComment(result.getData().getStringExtra("result message"));
            }
        });
    }

    @Override
    public void setRegalVisibility(boolean status) {
        mBinding.regalTextView.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingBarVisible(boolean status) {
        // Does nothing when the active info layout has no loading bar.
        if (mScanningLoadingBar != null) {
            if (status) {
                mScanningLoadingBar.setVisibility(View.VISIBLE);
            } else {
                mScanningLoadingBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showScannedPackageCodeWarning(String amount) {
        showLongToast(getString(R.string.warning_scanned_package_code, amount), ViewUtils.CustomToastColor.YELLOW);
    }

    @Override
    public void showScannedWeightEanCodeWarning(String amount, String unit) {
        showLongToast(getString(R.string.warning_scanned_weight_code, amount, unit), ViewUtils.CustomToastColor.YELLOW);
    }

    @Override
    public void showToast(String message, ViewUtils.CustomToastColor color) {
        // Both toast helpers anchor the custom toast to the content view and differ only in
        // duration.
        ViewUtils.showCustomToast(message, color, Toast.LENGTH_SHORT, getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
    }

    @Override
    public void showLongToast(String message, ViewUtils.CustomToastColor color) {
        ViewUtils.showCustomToast(message, color, Toast.LENGTH_LONG, getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
    }

    @Override
    public void showSaveScanningAlertDialog(Runnable runOnAccept, Runnable runOnDecline) {
        // Either callback may be null, as from the save button and Enter keys, and then that
        // dialog button runs nothing here.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.dialog_question_save_changes))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppSaveIconOnBackgroundColor))
                .confirmDialogTemplate(this,
                        new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                            @Override
                            public void onPositiveButtonClickListener() {
                                if (runOnAccept != null) {
                                    runOnAccept.run();
                                }
                            }

                            @Override
                            public void onNegativeButtonClickListener() {
                                if (runOnDecline != null) {
                                    runOnDecline.run();
                                }
                            }
                        }
                ).build();
        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    /*  DIALOG LOGIC */

    private void openChangeRtQuantityDialog() {
        // Edits the quantity in scale mode, where the field itself cannot take focus. The dialog
        // starts with the trimmed current value selected and the presenter's input filters
        // applied. Enter or confirm with non-blank text raises mQuantityChangedFromDialog and
        // calls setQuantity, so quantityTextWatcher forwards the value as user input with the
        // dialog code. For example, " 2.5 " becomes "2.5", while blank input only dismisses the
        // dialog.
        View dialogview = View.inflate(this, R.layout.dialog_basic_input, null);

        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setCustomView(dialogview)
                .setMessage(getResources().getString(R.string.scanning_change_rt_quantity_message))
                .build();
        TextInputEditText textInputEditText = dialogview.findViewById(R.id.dialog_basic_input_text_input_edit_text);
        // Signed decimal input allows negative and fractional values, which the presenter's
        // filters then limit.
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        textInputEditText.setText(StringUtils.trim(Objects.requireNonNull(mBinding.rtQuantityEditText.getText()).toString()));
        textInputEditText.selectAll();
        textInputEditText.setFilters(mPresenter.getInputFilters());
        Button buttonConfirm = dialogview.findViewById(R.id.dialog_basic_input_positive_button);
        Button buttonCancel = dialogview.findViewById(R.id.dialog_basic_input_negative_button);
        buttonConfirm.setText(getResources().getString(R.string.scanning_change_rt_quantity_confirm_button));
        buttonCancel.setText(getResources().getString(R.string.scanning_change_rt_quantity_back_button));
        textInputEditText.setOnClickListener(v -> textInputEditText.selectAll());
        textInputEditText.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                String option = StringUtils.trim(Objects.requireNonNull(textInputEditText.getText()).toString());
                if (!StringUtils.equals(option, "")) {
                    mQuantityChangedFromDialog = true;
                    setQuantity(option, false);
                }
                barAppDialogFragment.dismiss();
                return true;
            }

            return false;
        });
        buttonCancel.setOnClickListener(v -> barAppDialogFragment.dismiss());
        buttonConfirm.setOnClickListener(v -> {
            String option = StringUtils.trim(Objects.requireNonNull(textInputEditText.getText()).toString());
            if (!StringUtils.equals(option, "")) {
                mQuantityChangedFromDialog = true;
                setQuantity(option, false);
            }
            barAppDialogFragment.dismiss();
        });

        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void setSaveButtonEnabled(boolean status) {
        mBinding.saveScanButton.setEnabled(status);
    }

    @Override
    public void fillListData(String listName, String ps, String mt, String regal) {
        // Each value is formatted into its own label resource.
        mBinding.listNameTextView.setText(getResources().getString(R.string.scanning_list_name_laber, listName));
        mBinding.psTextView.setText(getResources().getString(R.string.scanning_list_ps_laber, ps));
        mBinding.mtTextView.setText(getResources().getString(R.string.scanning_list_mt_laber, mt));
        mBinding.regalTextView.setText(getResources().getString(R.string.scanning_list_regal_laber, regal));
    }

    @Override
    public void fillBasicArticleData(String articleName, String category, String identificationCode, String eanQuantity, String packaging) {
        // The article name always shows. The other values go only to views that the active info
        // layout bound.
        mBinding.articleNameTextView.setText(articleName);
        setTextIfNotNull(mIdentificationCodeText, identificationCode);
        setTextIfNotNull(mEanQuantityText, eanQuantity);
        setTextIfNotNull(mPackagingText, packaging);
    }

    @Override
    public void fillArticleDetails(String price, String stockQuantity, String warehouseLocation, String freeQuantity, String wholesalePrice) {
        setTextIfNotNull(mPriceText, price);
        setTextIfNotNull(mStockQuantityText, stockQuantity);
        setTextIfNotNull(mWarehouseLocationText, warehouseLocation);
        setTextIfNotNull(mFreeQuantityText, freeQuantity);
        setTextIfNotNull(mWholesalePriceText, wholesalePrice);
    }

    @Override
    public void fillInfoArtSast(String infoArtSast) {
        setTextIfNotNull(mInfoArtSastText, infoArtSast);
        if (mSearchByArtSastImageView != null) {
            if (infoArtSast != null && !infoArtSast.isEmpty()) {
                mSearchByArtSastImageView.setVisibility(View.VISIBLE);
            } else {
                mSearchByArtSastImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void fillItemAttributes(Map<String, String> attributes) {
        // The card is hidden when every value is null, which includes an empty map because 0 nulls
        // equals size 0. For {a=null, b="x"}, 1 null out of 2 means the card shows.
        boolean attributesEmpty = (Collections.frequency(attributes.values(), null) == attributes.size());
        mBinding.activityScanningItemAttributesCardView.setVisibility(attributesEmpty ? View.GONE : View.VISIBLE);
        mScanningItemAttributesAdapter.setItems(ScanningItemAttributesAdapter.fromMap(attributes));
    }

    @Override
    public void setFinalQuantity(String finalQuantity) {
        // While listeners are active this write fires finalQuantityTextWatcher, which treats it as
        // user input only if the view has focus and no source flag is raised.
        setTextIfNotNull(mUMQuantityText, finalQuantity);
    }

    @Override
    public void setTotalQuantityScanned(String totalQuantityScanned) {
        String innerScanningQuantityScanned = getResources().getString(R.string.scanning_ukupno_prazno, totalQuantityScanned);
        mBinding.totalTextView.setText(innerScanningQuantityScanned);
    }

    @Override
    public void setUnit(String measureUnit) {
        // The unit is appended directly to each label's text, and emptyFields later restores the
        // bare labels.
        String labelKolNaStanju = getResources().getString(R.string.scanning_kol_na_stanju) + measureUnit;
        String labelKolInJmj = getResources().getString(R.string.scanning_kolicina_u_jmj) + measureUnit;

        setTextIfNotNull(mStockQuantityLabel, labelKolNaStanju);
        setTextIfNotNull(mUMQuantityLabel, labelKolInJmj);
    }

    @Override
    public void emptyFields(boolean emptyRtCode, boolean emptyRtQuantity) {
        // Quantity fields are reset to "0". While listeners are active, each write goes through
        // its watcher to the presenter.
        if (emptyRtQuantity) {
            mBinding.rtQuantityEditText.setText("0");
            setTextIfNotNull(mUMQuantityText, "0");
            mBinding.scaleQuantityEditText.setText("0");
            mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText("0");
            mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText("0");
            mBinding.grossTareNetLayout.grossTareNetTareEditText.setText("0");
            mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText("0");
            mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText("0");
            mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setText("0");
            mBinding.massQuantityLayout.massQuantityQuantityEditText.setText("0");
        }

        // The code and lot are cleared only on request, while the info views below are always
        // cleared and focus returns to the code field.
        if (emptyRtCode) {
            mBinding.rtCodeEditText.setText("");
            mBinding.lotEditText.setText("");
        }

        mBinding.articleNameTextView.setText("");
        setTextIfNotNull(mWarehouseLocationText, "");
        setTextIfNotNull(mIdentificationCodeText, "");
        setTextIfNotNull(mEanQuantityText, "");
        setTextIfNotNull(mPackagingText, "");
        setTextIfNotNull(mPriceText, "");
        setTextIfNotNull(mStockQuantityText, "");
        setTextIfNotNull(mStockQuantityLabel, getResources().getString(R.string.scanning_kol_na_stanju));
        setTextIfNotNull(mUMQuantityLabel, getResources().getString(R.string.scanning_kolicina_u_jmj));
        setTextIfNotNull(mFreeQuantityText, "");
        setTextIfNotNull(mWholesalePriceText, "");
        setTextIfNotNull(mInfoArtSastText, "");

        if (mSearchByArtSastImageView != null) {
            mSearchByArtSastImageView.setVisibility(View.GONE);
        }

        mBinding.totalTextView.setText(getString(R.string.scanning_ukupno_nula));
        setFocusOnEanCode();
    }

    private void setTextIfNotNull(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void setQuantity(String quantityString, boolean overrideEditText) {
        // The caret goes to the end first. The whole text is selected only when the field has
        // focus and overrideEditText is true; in that case the next keystroke replaces the value.
        mBinding.rtQuantityEditText.setText(quantityString);
        mBinding.rtQuantityEditText.setSelection(Objects.requireNonNull(mBinding.rtQuantityEditText.getText()).length());
        if (mBinding.rtQuantityEditText.hasFocus() && overrideEditText) {
            mBinding.rtQuantityEditText.selectAll();
        }
    }

    @Override
    public void setScaleQuantity(String quantityString, boolean overrideEditText, boolean quantityChangedFromScale, boolean quantityChangedFromDialog) {
        // The flags are set before setText because measuredMassTextWatcher runs synchronously
        // inside setText and reads them.
        mQuantityChangedFromScale = quantityChangedFromScale;
        mQuantityChangedFromDialog = quantityChangedFromDialog;
        mBinding.scaleQuantityEditText.setText(quantityString);
        if (mBinding.scaleQuantityEditText.hasFocus() && overrideEditText) {
            mBinding.scaleQuantityEditText.selectAll();
        }
    }

    @Override
    public void setQuantityInputFilters(int maxDigitsAfterDot, double minQuantity, double maxQuantity, Runnable warningRunnable) {
        // One DecimalDigitsInputFilter instance is shared by every quantity field. setFilters
        // replaces any filters those fields already had.
        InputFilter[] inputFilters = {new DecimalDigitsInputFilter(maxDigitsAfterDot, minQuantity, maxQuantity, warningRunnable)};
        mBinding.rtQuantityEditText.setFilters(inputFilters);
        if (mUMQuantityText != null) {
            mUMQuantityText.setFilters(inputFilters);
        }
        mBinding.scaleQuantityEditText.setFilters(inputFilters);
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setFilters(inputFilters);
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setFilters(inputFilters);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.setFilters(inputFilters);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setFilters(inputFilters);
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setFilters(inputFilters);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setFilters(inputFilters);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.setFilters(inputFilters);
    }

    /* PRIVATE FIELDS WRAPPERS */

    @Override
    public void setCode(String code) {
        // While listeners are active, this write fires barCodeTextWatcher.
        mBinding.rtCodeEditText.setText(code);
    }

    @Override
    public String getCode() {
        // getText must not be null; a null would throw here.
        return Objects.requireNonNull(mBinding.rtCodeEditText.getText()).toString();
    }

    @Override
    public void setLot(String lot) {
        mBinding.lotEditText.setText(lot);
    }

    @Override
    public String getLot() {
        // Returns the trimmed lot, or null when it is blank. For example, " A1 " gives "A1" and "
        // " gives null.
        String locLot = StringUtils.trim(Objects.requireNonNull(mBinding.lotEditText.getText()).toString());
        return StringUtils.isEmpty(locLot) ? null : locLot;
    }

    @Override
    public void setPositionAndDistinctNumberOfEntries(String positionText, boolean disableGoFirstPrevious, boolean disableGoLastNext) {
        // The presenter passes flags that disable buttons, and they are inverted here into enable
        // flags.
        mBinding.positionText.setText(positionText);
        setEnablePositionButtons(!disableGoFirstPrevious, !disableGoLastNext);
    }

    @Override
    public void openDeleteScanningDialog() {
        // Confirming deletes through the presenter and returns focus to the code field. Declining
        // does nothing.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setTitle(getResources().getString(R.string.dialog_question_delete_scanning))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppDeleteIcon))
                .confirmDialogTemplate(this,
                        new BarAppDialogFragment.IfcBarAppConfirmDialogFragmentListener() {
                            @Override
                            public void onPositiveButtonClickListener() {
                                mPresenter.deleteScanning();
                                mBinding.rtCodeEditText.requestFocus();
                            }

                            @Override
                            public void onNegativeButtonClickListener() {
                            }
                        }
                ).build();
        barAppDialogFragment.showSingleInstanceInActivity(getSupportFragmentManager());
    }

    @Override
    public void setHighlightCommentButton(boolean status) {
        // Sets the selected state and swaps the icon between the theme's error-colour and
        // background-colour comment icons.
        mBinding.addCommentButton.setSelected(status);
        if (status) {
            mBinding.addCommentButton.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppCommentIconOnErrorColor));
        } else {
            mBinding.addCommentButton.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppCommentIconOnBackgroundColor));
        }
    }

    @Override
    public void setHighlightArticleNotFoundText(boolean status) {
        // This method and the next two share the article name's colour. The last call wins, and
        // any false call restores the normal text colour even if another highlight was on.
        if (status) {
            mBinding.articleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppErrorColor));
        } else {
            mBinding.articleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
        }
    }

    @Override
    public void setHighlightArticleAlreadyScannedText(boolean status) {
        if (status) {
            mBinding.articleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppOrangeWarningColor));
        } else {
            mBinding.articleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
        }
    }

    @Override
    public void setHighlightScaleScanning(boolean status) {
        if (status) {
            mBinding.articleNameTextView.setTextColor(ContextCompat.getColor(this, R.color.colorOlympic));
        } else {
            mBinding.articleNameTextView.setTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppTextColor));
        }
    }

    @Override
    public void showHasCommentImageVisibility(boolean status) {
        // INVISIBLE keeps the image's layout space, so the surrounding views do not shift.
        if (status) {
            mBinding.hasCommentImage.setVisibility(View.VISIBLE);
        } else {
            mBinding.hasCommentImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void openScanningListActivity(int listId) {
        // Opens the list screen with this screen's document-list flag and action code.
        ScanningListActivity.start(this, listId, true, mIsDocumentList, mActionCode);
    }

    @Override
    public void openExistingCompareDocumentActivity() {
        // Finishes back to the caller with whether the list changed.
        Intent intent = new Intent();
        intent.putExtra("is reload needed", mPresenter.getListChanged());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before initSubscriptions.
        attachViewToPresenters(this, mPresenter);
        mPresenter.initSubscriptions();
    }

    @Override
    public void onStop() {
        // The presenter is released after super.onStop. The activity-result callbacks re-attach it
        // themselves.
        super.onStop();
        releasePresenters(mPresenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Position, quantity, code and comment are saved for onCreate. The action code and
        // document flag are saved under their intent extra keys.
        savedInstanceState.putInt(SCANNING_CURRENT_POSITION_KEY, mPresenter.getCurrentPosition());
        savedInstanceState.putString(SCANNING_QUANTITY_KEY, Objects.requireNonNull(mBinding.rtQuantityEditText.getText()).toString());
        savedInstanceState.putString(SCANNING_CODE_KEY, Objects.requireNonNull(mBinding.rtCodeEditText.getText()).toString());
        savedInstanceState.putString(SCANNING_COMMENT_KEY, mPresenter.getCurrentComment());
        savedInstanceState.putInt(ACTION_CODE, mActionCode);
        savedInstanceState.putBoolean(DOCUMENT_LIST, mIsDocumentList);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void manageScanningResult(String contents) {
        // Routes a scanner result. A QR result goes to lot handling. Otherwise a numeric code
        // fills an empty code field, and any content fills a focused lot field. In every other
        // case an error is shown. StringUtils.isNumeric accepts digits only, so "3850123" loads
        // while "12.5" or "ABC-1" gets the unsupported-barcode warning.
        Editable editableCode = mBinding.rtCodeEditText.getText();
        boolean lotHasFocus = mBinding.lotEditText.hasFocus();

        // QR content is checked first, whatever the focus or the field contents. The current code
        // text is passed, or null when there is no Editable.
        if (mPresenter.isQrCodeScanned(contents)) {
            mPresenter.setBarcodeInputMethod("Q");
            mPresenter.handleLotQrCodScanned(editableCode == null ? null : editableCode.toString(), contents, getAppVersion());
            focusNextView(mPresenter.isScanWithScale(), false, mPresenter.getGrossTareNetLayoutType());
        } else if (editableCode == null || StringUtils.isEmpty(editableCode.toString()) || lotHasFocus) {
            if (StringUtils.isNumeric(contents) && !lotHasFocus) {
                mBinding.rtCodeEditText.setText(contents);
                // "S" is set after setText, so it replaces whatever code barCodeTextWatcher set.
                mPresenter.setBarcodeInputMethod("S");
                mPresenter.checkUpThenLoadArticleData(contents, getAppVersion());
                focusNextView(mPresenter.isScanWithScale(), LocalSettings.getInstance().getShowLot(), mPresenter.getGrossTareNetLayoutType());
            } else if (!StringUtils.isNumeric(contents) && !lotHasFocus) {
                showToast(getResources().getString(R.string.warning_unsupported_barcode), ViewUtils.CustomToastColor.RED);
                playErrorSound();
            } else if (lotHasFocus) {
                mBinding.lotEditText.setText(contents);
                focusNextView(mPresenter.isScanWithScale(), false, mPresenter.getGrossTareNetLayoutType());
            }
        } else {
            // A filled code field with no lot focus rejects the scan rather than overwriting the
            // code.
            showToast(getResources().getString(R.string.info_scanning_code_edittext_is_filled), ViewUtils.CustomToastColor.RED);
            playErrorSound();
        }
    }

    @Override
    public void setNavigationKeysVisibility(boolean show) {
        if (!show) {
            mBinding.positionButtonsLayout.setVisibility(View.GONE);
        } else {
            mBinding.positionButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLotVisibility(boolean show) {
        if (show) {
            mBinding.lotTextLayout.setVisibility(View.VISIBLE);
            mBinding.lotTextView.setVisibility(View.VISIBLE);
        } else {
            mBinding.lotTextLayout.setVisibility(View.GONE);
            mBinding.lotTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLotVisibilityByScanListItem(boolean show) {
        // When the persisted lot setting differs from what the list item needs, the lot menu
        // action is performed, which flips the item, the presenter and the persisted setting. For
        // example, with the setting on and show false, lot is turned off and saved as off. mMenu
        // must already exist.
        if (LocalSettings.getInstance().getShowLot() != (new Boolean(show)).booleanValue()) {
            mMenu.performIdentifierAction(R.id.toolbar_scanning_toggle_show_lot, 0);
        }
    }

    @Override
    public void setScanWithScale(boolean isScanWithScale) {
        // Scale mode hides the plus and minus buttons and shows the scale field. The quantity
        // field becomes unfocusable and olympic-coloured, so it changes only through the
        // long-press dialog or the presenter.
        if (isScanWithScale) {
            // hide decrement/increment buttons and show scale quantity layout
            mBinding.decrementQuantityByOneButton.setVisibility(View.GONE);
            mBinding.incrementQuantityByOneButton.setVisibility(View.GONE);
            mBinding.scaleQuantityLayout.setVisibility(View.VISIBLE);
            mBinding.scaleQuantityTextView.setVisibility(View.VISIBLE);
            mBinding.rtQuantityEditText.setOnLongClickListener(v -> {
                openChangeRtQuantityDialog();
                return true;
            });
            mBinding.rtQuantityEditText.setTextColor(ContextCompat.getColor(this, R.color.colorOlympic));
            mBinding.rtQuantityEditText.setCursorVisible(false);
            mBinding.rtQuantityEditText.setFocusable(false);
            mBinding.rtQuantityEditText.setFocusableInTouchMode(false);
        } else {
            mBinding.decrementQuantityByOneButton.setVisibility(View.VISIBLE);
            mBinding.incrementQuantityByOneButton.setVisibility(View.VISIBLE);
            mBinding.scaleQuantityLayout.setVisibility(View.GONE);
            mBinding.scaleQuantityTextView.setVisibility(View.GONE);
            mBinding.rtQuantityEditText.setOnLongClickListener(null);
            mBinding.rtQuantityEditText.setTextColor(AttributeUtils.getAttributeTypedValueData(this, R.attr.barAppEditTextColor));
            mBinding.rtQuantityEditText.setCursorVisible(true);
            mBinding.rtQuantityEditText.setFocusable(true);
            mBinding.rtQuantityEditText.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void setConnectionWithScale(boolean isScanWithScale) {
        // Switching off calls the base class disconnect with no follow-up action.
        if (isScanWithScale) {
            connectWithScale();
        } else {
            super.disconnect(null);
        }
    }

    private void connectWithScale() {
        // The connecting flag is set before connect, so onResume and the search, list and comment
        // handlers see the connecting state.
        mPresenter.setConnectingWithScale(true);
        setScaleIcon(BluetoothScaleStatus.CONNECTING);
        super.connect();
    }

    @Override
    public void getScaleResponse() {
        // Requests a scale reading with no follow-up action.
        super.getScaleResponse(null);
    }

    @Override
    public void setScaleIcon(BluetoothScaleStatus status) {
        // mMenu must be non-null.
        mMenu.findItem(R.id.scanningActionScanWithScale).setIcon(super.getScaleIconResourceIdByStatus(status));
    }

    @Override
    public void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean isConnected, String message, Runnable onSuccessful) {
        // This method and the next three are BaseScaleActivity callbacks passed straight to the
        // presenter.
        mPresenter.manageScaleConnectionStatusResponse(actionType, isConnected, message, onSuccessful);
    }

    @Override
    public void manageScaleMassResponse(boolean isConnected, IfcDigitalScaleResponseData data, int scalePrecision) {
        mPresenter.manageScaleMassResponse(isConnected, data, scalePrecision);
    }

    @Override
    public void manageScaleNotSelectedResponse(boolean isWaitingResponse, Runnable onSuccessful) {
        mPresenter.manageScaleNotSelectedResponse(isWaitingResponse, onSuccessful);
    }

    @Override
    public void manageScaleOnErrorResponse(String errorMessage, Throwable throwable, ExceptionType type) {
        mPresenter.manageScaleOnErrorResponse(errorMessage, throwable, type);
    }

    @Override
    public void checkInsertedMass(int scalePrecision) {
        // The mass is taken from the scale field's current text, parsed by getCurrentMeasuredMass.
        mPresenter.calculateVolume(getCurrentMeasuredMass(), scalePrecision);
    }

    private BigDecimal getCurrentMeasuredMass() {
        // Unparsable text gives zero. For example, "" and "1,25" throw NumberFormatException and
        // yield BigDecimal.ZERO, while "1.250" yields 1.250 with scale 3.
        BigDecimal massBigDecimal;
        if (mBinding.scaleQuantityEditText.getText() != null) {
            try {
                massBigDecimal = new BigDecimal(mBinding.scaleQuantityEditText.getText().toString());
            } catch (NumberFormatException nfe) {
                massBigDecimal = BigDecimal.ZERO;
            }
        } else {
            massBigDecimal = BigDecimal.ZERO;
        }
        return massBigDecimal;
    }

    @Override
    public void setGrossTareNetQuantities(String numberOfPackages, String grossQuantity, String tareQuantity, String netQuantity, boolean overrideNumberOfPackageEditText) {
        // While listeners are active, each setText fires its watcher, so the values flow back into
        // the presenter's setters. The packages text is selected only when that field has focus
        // and the override is set. The net value is also written to the final quantity view.
        mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.setText(numberOfPackages);
        if (mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.hasFocus() && overrideNumberOfPackageEditText) {
            mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.selectAll();
        }
        mBinding.grossTareNetLayout.grossTareNetGrossQuantityEditText.setText(grossQuantity);
        mBinding.grossTareNetLayout.grossTareNetTareEditText.setText(tareQuantity);
        mBinding.grossTareNetLayout.grossTareNetNetQuantityEditText.setText(netQuantity);
        this.setFinalQuantity(netQuantity);
    }

    @Override
    public void setMeasuredMassQuantityQuantities(String numberOfPackages, String weightedMass, String quantity) {
        mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.setText(numberOfPackages);
        mBinding.massQuantityLayout.massQuantityMeasuredMassEditText.setText(weightedMass);
        mBinding.massQuantityLayout.massQuantityQuantityEditText.setText(quantity);
    }

    @Override
    public void setGrossTareNetLayoutType(GrossTareNetLayoutType grossTareNetLayoutType) {
        // Shows exactly one quantity layout. DISABLED, and any value not listed, shows the plain
        // quantity layout. The presenter then rechecks the current quantity.
        switch (grossTareNetLayoutType) {
            case MEASURED_MASS_QUANTITY:
                mBinding.massQuantityLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.grossTareNetLayout.getRoot().setVisibility(View.GONE);
                mBinding.quantityLayout.setVisibility(View.GONE);
                break;
            case GROSS_TARE_NET:
                mBinding.massQuantityLayout.getRoot().setVisibility(View.GONE);
                mBinding.grossTareNetLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.quantityLayout.setVisibility(View.GONE);
                break;
            default:
                mBinding.massQuantityLayout.getRoot().setVisibility(View.GONE);
                mBinding.grossTareNetLayout.getRoot().setVisibility(View.GONE);
                mBinding.quantityLayout.setVisibility(View.VISIBLE);
                break;
        }
        mPresenter.checkCurrentQuantity();
    }

    @Override
    public void setGrossTareNetVisibilityByScanListItem(boolean has) {
        // Works like setLotVisibilityByScanListItem. The gross/tare/net menu action runs when the
        // persisted setting differs, and in scale mode that goes through the save prompt.
        if (LocalSettings.getInstance().getGrossTareNet() != (new Boolean(has)).booleanValue()) {
            mMenu.performIdentifierAction(R.id.scanningToggleGrossTareNet, 0);
        }
    }

    @Override
    public void setFocusOnTare() {
        // The tare text is selected so it can be retyped at once.
        mBinding.grossTareNetLayout.grossTareNetTareEditText.requestFocus();
        mBinding.grossTareNetLayout.grossTareNetTareEditText.selectAll();
    }

    @Override
    public void setFocusOnEanCode() {
        mBinding.rtCodeEditText.requestFocus();
    }

    @Override
    public void runWarning(String warningMessage) {
        // The error sound plays before the red toast appears.
        playErrorSound();
        showToast(warningMessage, ViewUtils.CustomToastColor.RED);
    }

    /* ONCONFIRM METHOD */

    @Override
    public void onConfirm(String result) {
        // Receives the calculator's result. The flag is raised before setQuantity, so
        // quantityTextWatcher tags the value with the calculator code and counts it as user input.
        mQuantityChangedFromCalculator = true;
        setQuantity(result, false);
    }

    /* HELPER METHODS */

    private void processNewIntentData() {
        // Handles a new intent sent to this running instance. mInitListeners is cleared so the
        // following onResume skips initListeners. A LIST_CHANGED extra resets the item position to
        // -1 and marks the list changed, and the presenter then restarts with the new extras, each
        // defaulting to -1.
        mInitListeners = false;
        if (getIntent().getBooleanExtra(LIST_CHANGED, false)) {
            mPresenter.setCurrentItemPosition(-1);
            if (!mPresenter.getListChanged()) {
                mPresenter.setListChanged(true);
            }
        }
        mPresenter.setUpAndStart(getIntent().getIntExtra(LIST_ID, -1), getIntent().getIntExtra(POSITION, -1), getIntent().getIntExtra(ACTION_CODE, -1));
    }

    private void startSearchArticlesActivityForResult() {
        Intent intent = new Intent(this, SearchArticlesActivity.class);
        // The view is re-attached first. The returned code is written to the code field and tagged
        // "R" after setText, then loaded. Focus goes to the scale field, or to the quantity field
        // with the keyboard shown.
        mActivityLauncher.launch(intent, result -> {
            attachViewToPresenters(this, mPresenter);
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                mBinding.rtCodeEditText.setText(result.getData().getStringExtra("result code"));
                mPresenter.setBarcodeInputMethod("R");
                mPresenter.checkUpThenLoadArticleData(result.getData().getStringExtra("result code"), getAppVersion());
                if (mPresenter.isScanWithScale()) {
                    mBinding.scaleQuantityEditText.requestFocus();
                } else {
                    mBinding.rtQuantityEditText.requestFocus();
                    BaseActivity.showSoftKeyboard(this);
                }
            }
        });
    }

    /**
     * Focus goes to the scale field first, then the lot field, then the first field of the active
     * quantity layout. A layout type not listed in the switch leaves focus where it is.
     */
    private void focusNextView(boolean scanWithScale, boolean showLot, GrossTareNetLayoutType currentGrossTareNetLayoutType) {
        if (scanWithScale) {
            mBinding.scaleQuantityEditText.requestFocus();
        } else if (showLot) {
            mBinding.lotEditText.requestFocus();
        } else {
            switch (currentGrossTareNetLayoutType) {
                case MEASURED_MASS_QUANTITY:
                    mBinding.massQuantityLayout.massQuantityNumberOfPackageEditText.requestFocus();
                    break;
                case GROSS_TARE_NET:
                    mBinding.grossTareNetLayout.grossTareNetNumberOfPackageEditText.requestFocus();
                    break;
                case DISABLED:
                    mBinding.rtQuantityEditText.requestFocus();
                    break;
            }
        }
    }
}
