/*
 * Shows the scanned article's attributes in a filterable list and lets the user edit one value at
 * a time through a dialog. A presenter created in onCreate holds the attribute list and the
 * pending changes. This view reads that list to build adapters and forwards taps, commits and
 * resets to the presenter. Each filter edit rebuilds the adapter from a new list, while dialog
 * edits go to both the presenter and the current adapter. Filter listeners live from onResume to
 * onStop, and the presenter's subscriptions from onCreate to onDestroy.
 */
package hr.obnorix.barapp.fragments.updatearticle;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.adapters.UpdateArticleAttributesAdapter;
import hr.obnorix.barapp.databinding.FragmentUpdateArticleAttributesBinding;
import hr.obnorix.barapp.fragments.base.BaseFragment;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.entites.ArticleAttribute;
import hr.obnorix.barapp.model.entites.ArticleAttributeValue;
import hr.obnorix.barapp.model.enums.EditTextInputType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleAttributesPresenter;
import hr.obnorix.barapp.model.mvp.interfaces.updatearticle.IfcUpdateArticleAttributesView;
import hr.obnorix.barapp.model.mvp.presenters.updatearticle.UpdateArticleAttributesPresenter;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.BarAppDateUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;

public class UpdateArticleAttributesFragment extends BaseFragment implements IfcUpdateArticleAttributesView, UpdateArticleAttributesAdapter.IfcUpdateArticleAttributesListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate and getPosition.
     */
    private static final String ARG_ACTION_CODE = "arg action code";
    private static final String ARG_POSITION = "arg position";

    private IfcUpdateArticleAttributesPresenter mPresenter;
    private UpdateArticleAttributesAdapter mAdapter;
    private FragmentUpdateArticleAttributesBinding mBinding;

    public static UpdateArticleAttributesFragment newInstance(String actionCode, int position) {
        Bundle args = new Bundle();
        args.putString(ARG_ACTION_CODE, actionCode);
        args.putInt(ARG_POSITION, position);
        UpdateArticleAttributesFragment fragment = new UpdateArticleAttributesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays empty when the fragment was created without an arguments bundle.
        String actionCode = "";

        if (getArguments() != null) {
            actionCode = getArguments().getString(ARG_ACTION_CODE);
        }

        Log.d(getClass().getName(), actionCode);
        // The presenter gets this view, the action code and the app version. Its subscriptions
        // start here and last until onDestroy calls unSubscribe.
        mPresenter = new UpdateArticleAttributesPresenter(this, actionCode, getAppVersion());
        mPresenter.initSubscriptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUpdateArticleAttributesBinding.inflate(inflater, container, false);
        mBinding.fragmentUpdateArticleAttributesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter already exists because onCreate runs first; a null list leaves the
        // recycler view without an adapter.
        updateAdapter(mPresenter.getCurrentScannedArticleAttributes());
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeListeners in onStop.
        initListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    /* INTERFACE METHODS */
    @Override
    public int getPosition() {
        // -1 marks a missing position, whether the bundle or the key is absent.
        return getArguments() != null ? getArguments().getInt(ARG_POSITION, -1) : -1;
    }

    @Override
    public String getTitle() {
        return AppDictionary.UPDATE_ARTICLE_ATTRIBUTES_TAB_TITLE;
    }

    @Override
    public void showCommentDialog(String articleCommunicationWrapper) {
        getBaseActivity().showCommentDialog(articleCommunicationWrapper);
    }

    @Override
    public void triggerConfirmChanges(boolean isBackPressed, Runnable runOnComplete, Runnable runOnError) {
        // Both callbacks go to the presenter, which decides which one to run.
        mPresenter.commitChanges(isBackPressed, runOnComplete, runOnError);
    }

    @Override
    public void triggerDropChanges() {
        mPresenter.clearUIAndReset();
    }

    @Override
    public boolean hasChangesToCommit() {
        return mPresenter.hasChangesToCommit();
    }

    @Override
    public boolean areButtonsRequired() {
        return true;
    }

    @Override
    public void manageScanningResult(String barcode) {

    }

    @Override
    public void notifyLoadingDone(boolean isLoadingDone) {

    }

    @Override
    public void onArticleAttributeSingleTapUp(ArticleAttribute selectedArticleAttribute, int position) {
        mPresenter.onArticleAttributeSingleTapUp(selectedArticleAttribute, position);
    }

    @Override
    public void onArticleAttributeDoubleTapUp(ArticleAttribute selectedArticleAttribute, int position) {

    }

    @Override
    public void setLoadingBarVisible(boolean isVisible) {
        if (isVisible) {
            mBinding.fragmentUpdateArticleAttributesLoadingBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.fragmentUpdateArticleAttributesLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAdapter(List<ArticleAttribute> articleAttributes) {
        // Null detaches the adapter and clears mAdapter. Any other list, even an empty one, gets a
        // fresh adapter; nothing is diffed or reused.
        if (articleAttributes == null) {
            mAdapter = null;
            mBinding.fragmentUpdateArticleAttributesRecyclerView.setAdapter(null);
        } else {
            mAdapter = new UpdateArticleAttributesAdapter(articleAttributes, this);
            mBinding.fragmentUpdateArticleAttributesRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void emptyFields() {
        mBinding.fragmentUpdateArticleAttributesFilterTextInputEditText.setText("");
    }

    @Override
    public void showArticleAttributeEditDialog(String articleAttributeName, String articleAttributeValue, String typeOfValue, List<ArticleAttributeValue> articleAttributeValueList, boolean isValueFromListMandatory, String format, int attributeIndex, int attributePosition) {
        // Inflated without a parent; the dialog built below hosts it as its custom view.
        View customView = View.inflate(requireContext(), R.layout.dialog_basic_input, null);

        TextInputLayout outlinedBoxLayout = customView.findViewById(R.id.dialog_basic_input_text_input_outlined_box);
        TextInputEditText editAttributeValueEditText = customView.findViewById(R.id.dialog_basic_input_text_input_edit_text);
        TextView spinnerLabelTextView = customView.findViewById(R.id.dialog_advanced_input_spinner_label_text_view);
        Spinner attributeValuesSpinner = customView.findViewById(R.id.dialog_advanced_input_spinner);
        LinearLayout spinnerLinearLayout = customView.findViewById(R.id.dialog_basic_input_spinner_linear_layout);
        Button negativeButton = customView.findViewById(R.id.dialog_basic_input_negative_button);
        Button positiveButton = customView.findViewById(R.id.dialog_basic_input_positive_button);

        outlinedBoxLayout.setHint(R.string.update_article_value);
        editAttributeValueEditText.setText(articleAttributeValue);

        editAttributeValueEditText.requestFocus();
        // When a list value is mandatory the text field is disabled, so the value can only change
        // through the spinner.
        editAttributeValueEditText.setEnabled(!isValueFromListMandatory);

        // The spinner block is shown only for a non-empty list; null or empty keeps the visibility
        // set in the layout.
        if (articleAttributeValueList != null && !articleAttributeValueList.isEmpty()) {
            spinnerLabelTextView.setText(R.string.update_article_value_list);
            ArrayAdapter<ArticleAttributeValue> adapter = new ArrayAdapter<>(requireContext(), R.layout.custom_spinner_item, articleAttributeValueList);
            adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
            attributeValuesSpinner.setAdapter(adapter);
            // The spinner starts on the list item that holds the preset value, if there is one.
            for (int i = 0; i < articleAttributeValueList.size(); i++) {
                // There is no break, so if several items match, the last match stays selected;
                // StringUtils.equals treats two nulls as equal.
                if (StringUtils.equals(articleAttributeValueList.get(i).getValue(), articleAttributeValue)) {
                    attributeValuesSpinner.setSelection(i);
                }
            }
            spinnerLinearLayout.setVisibility(View.VISIBLE);
        }

        negativeButton.setText(R.string.update_article_cancel_button);
        positiveButton.setText(R.string.update_article_confirm_button);

        BarAppDialogFragment dialog = new BarAppDialogFragment.Builder()
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppEditAttributeIcon))
                .setTitle(articleAttributeName)
                .setCustomView(customView)
                .build();

        // Shared by the positive button and the Enter key. The text is read when the action runs,
        // so spinner or date picks made since opening are included, and requireNonNull throws if
        // getText returns null. The presenter is addressed by attributeIndex and the adapter by
        // attributePosition, two separate values passed in by the caller.
        Runnable doOperation =
                () -> {
                    String articleAttributeValueUpdated = Objects.requireNonNull(editAttributeValueEditText.getText()).toString();

                    mPresenter.updateCurrentScannedArticleAttribute(attributeIndex, articleAttributeValueUpdated);
                    mAdapter.updateAttribute(articleAttributeValueUpdated, attributePosition);

                    showToast(requireContext().getResources().getString(R.string.update_article_value_updated), ViewUtils.CustomToastColor.DEFAULT);

                    // dismissAllowingStateLoss lets the dialog close even after the fragment's
                    // state has been saved.
                    dialog.dismissAllowingStateLoss();
                };


        // Spinner calls onItemSelected for its initial selection once laid out. With a preset
        // value that first call is skipped, so the value is kept when the dialog opens; an empty
        // field takes the first item.
        boolean[] isInitialSelection = {!StringUtils.isEmpty(articleAttributeValue)};
        // A one-element array lets the anonymous listener change the flag, since captured locals
        // must be effectively final. For example, with preset "Red" the first callback only clears
        // the flag, and later picks overwrite the text.
        attributeValuesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                if (isInitialSelection[0]) {
                    isInitialSelection[0] = false;
                    return;
                }
                ArticleAttributeValue spinnerItem = (ArticleAttributeValue) attributeValuesSpinner.getSelectedItem();
                // A null item or null value empties the field instead of writing the text "null".
                if (spinnerItem != null && spinnerItem.getValue() != null) {
                    editAttributeValueEditText.setText(String.valueOf(spinnerItem.getValue()));
                } else {
                    editAttributeValueEditText.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        editAttributeValueEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only Enter's key-up commits, so one press runs doOperation once and not also on
            // key-down.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                doOperation.run();
                return true;
            }
            return false;
        });

        editAttributeValueEditText.setOnClickListener(v -> {
            // The behaviour is chosen on each click by comparing typeOfValue with the
            // EditTextInputType values.
            if (typeOfValue.equals(EditTextInputType.DATE.getValue())) {
                // The pattern comes from the attribute's format through
                // BarAppDateUtils.parseDateFormat and is used both to parse the preset value and
                // to write picked dates.
                SimpleDateFormat dateFormatter = new SimpleDateFormat(BarAppDateUtils.parseDateFormat(format), Locale.getDefault());
                Date date = null;
                try {
                    if (!StringUtils.isEmpty(articleAttributeValue)) {
                        // Parses the value the dialog opened with, not the current text, so later
                        // edits in the field do not affect this result.
                        date = dateFormatter.parse(articleAttributeValue);
                    }
                } catch (ParseException parseException) {
                    // A parse failure shows an error dialog, but the picker still opens and the
                    // field text stays as it was.
                    String message = getResources().getString(R.string.error_update_article_attribute_parsing_date);
                    showExpandableErrorDialog(parseException, message, ExceptionType.ERROR);
                }

                if (date != null) {
                    // A parsed date is rewritten in the formatter's pattern, which normalises the
                    // field's text.
                    editAttributeValueEditText.setText(dateFormatter.format(date));
                }

                // The picker opens on today's date, and the same Calendar instance is filled by
                // the callback.
                Calendar cal = Calendar.getInstance();
                AtomicReference<Date> d = new AtomicReference<>(date);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        requireContext(),
                        (view12, year, monthOfYear, dayOfMonth) -> {
                            // The picked day is set to 00:00:00 local time before formatting; the
                            // picker's month is 0-based, as Calendar.MONTH expects.
                            cal.set(Calendar.YEAR, year);
                            cal.set(Calendar.MONTH, monthOfYear);
                            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.SECOND, 0);

                            d.set(cal.getTime());

                            editAttributeValueEditText.setText(dateFormatter.format(cal.getTime()));
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                );

                datePickerDialog.show();

                // The dialog's buttons exist only after show(), so these changes must follow it,
                // because getButton returns null before then.
                datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setText(getResources().getString(R.string.dialog_confirm));
                datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setText(getResources().getString(R.string.dialog_cancel));
                // Resource id 0 removes the buttons' background drawable.
                datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundResource(0);
                datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundResource(0);
            } else if (typeOfValue.equals(EditTextInputType.NUMBER.getValue())) {
                // For numbers and text only the keyboard type changes, and only once the field is
                // clicked; until then the layout's input type applies.
                editAttributeValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editAttributeValueEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        });


        negativeButton.setOnClickListener(firstButton -> dialog.dismissAllowingStateLoss());
        positiveButton.setOnClickListener(firstButton -> doOperation.run());

        dialog.showSingleInstanceInActivity(getParentFragmentManager());
    }

    /* END OF INTERFACE METHODS */

    private void initListeners() {
        // The watcher is held in a field so removeListeners can remove this exact instance.
        mBinding.fragmentUpdateArticleAttributesFilterTextInputEditText.addTextChangedListener(articleAttributeFilter);
        // Enter in the filter only hides the keyboard, because filtering already happens in
        // afterTextChanged.
        mBinding.fragmentUpdateArticleAttributesFilterTextInputEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                BaseActivity.hideSoftKeyboard(requireActivity());
                return true;
            }
            return false;
        });
    }

    private void removeListeners() {
        mBinding.fragmentUpdateArticleAttributesFilterTextInputEditText.removeTextChangedListener(articleAttributeFilter);
        mBinding.fragmentUpdateArticleAttributesFilterTextInputEditText.setOnKeyListener(null);
    }

    private final TextWatcher articleAttributeFilter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // A new list is built on each change; the presenter's list is never filtered in place.
            List<ArticleAttribute> articleAttributes = new ArrayList<>();
            if (!StringUtils.isEmpty(s.toString())) {
                // With filter text but no attributes, the adapter gets an empty list rather than
                // null, so the recycler view shows nothing.
                if (mPresenter.getCurrentScannedArticleAttributes() != null && !mPresenter.getCurrentScannedArticleAttributes().isEmpty()) {
                    for (ArticleAttribute articleAttribute : mPresenter.getCurrentScannedArticleAttributes()) {
                        // Case-insensitive substring match using Locale.ROOT on the name or on a
                        // non-null value; for example, "ol" keeps an attribute named "Color" and
                        // one whose value is "Gold".
                        if (articleAttribute.getName().toLowerCase(Locale.ROOT).contains(s.toString().toLowerCase(Locale.ROOT)) ||
                                (articleAttribute.getValue() != null && articleAttribute.getValue().toLowerCase(Locale.ROOT).contains(s.toString().toLowerCase(Locale.ROOT)))) {
                            articleAttributes.add(articleAttribute);
                        }
                    }
                }
                updateAdapter(articleAttributes);
            } else {
                // Empty text restores the presenter's full list; if that list is null, the adapter
                // is detached.
                updateAdapter(mPresenter.getCurrentScannedArticleAttributes());
            }
        }
    };
}
