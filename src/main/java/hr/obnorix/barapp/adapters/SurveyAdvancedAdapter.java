/*
 * Shows a survey as a RecyclerView list of group headers and questions, lets the user answer each
 * question and reports completion as a percentage. The adapter holds the entity list and the
 * number of non-group entries, which it recounts whenever the list is set. Question holders cache
 * the bound question's ids and send each answer change to one presenter that all holders share.
 * Progress reaches the listener in two ways: an absolute percent from the recount, and
 * per-question steps from refreshQuestion(position, value), which also writes the new answer into
 * the entity. On every bind, each question row is rebuilt as a radio group, a dropdown or a free
 * text field, with camera and signature icons as the question asks.
 */
package hr.obnorix.barapp.adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.adapters.presenters.SurveyAdapterPresenter;
import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSurveyAdapterPresenter;
import hr.obnorix.barapp.databinding.SurveyGroupRecyclerViewBinding;
import hr.obnorix.barapp.databinding.SurveyQuestionRecyclerViewBinding;
import hr.obnorix.barapp.model.database.entities.SurveyOfferedAnswerDb;
import hr.obnorix.barapp.model.entites.SurveyRecycleViewEntity;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.BarAppViewAnimationUtils;
import hr.obnorix.barapp.utils.speech2text.SpeechListener;
import hr.obnorix.barapp.utils.speech2text.VoiceRecognitionUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class SurveyAdvancedAdapter extends RecyclerView.Adapter<SurveyAdvancedAdapter.SurveyViewHolder> {

    /**
     * Receives progress as whole percents: increment and decrement get the size of one question's
     * step, while updateProgress gets the absolute value to show.
     */
    public interface IfcSurveyAdvancedAdapterListener {

        void incrementProgress(int progressToSet);

        void decrementProgress(int progressToSet);

        void updateProgress(int progressToSet);
    }

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a question holder for
     * QUESTION and a group holder for any other code.
     */
    private static final int GROUP = 0;
    private static final int QUESTION = 1;

    private List<SurveyRecycleViewEntity> mEntities;
    private final IfcSurveyAdvancedAdapterListener mListener;
    /**
     * Count of non-group entries, set by initProgressBar and never below 1, so the per-question
     * step 100.0 / mNumberOfQuestions has a nonzero divisor even when the list holds only groups.
     */
    private int mNumberOfQuestions;
    /**
     * One presenter instance handed to every holder this adapter creates, so all rows save answers
     * and open attachments through the same object.
     */
    private final IfcSurveyAdapterPresenter mPresenter;

    public SurveyAdvancedAdapter(
            @NonNull IfcSurveyAdvancedAdapterListener listener,
            @NonNull List<SurveyRecycleViewEntity> entities
    ) {

        mEntities = entities;
        mListener = listener;
        mPresenter = new SurveyAdapterPresenter();
        // The listener is already called here through updateProgress, so it must be ready to take
        // progress before this constructor returns.
        initProgressBar();
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        SurveyViewHolder vHolder;
        if (viewType == QUESTION) {
            final SurveyQuestionRecyclerViewBinding binding = SurveyQuestionRecyclerViewBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vHolder = new SurveyQuestionViewHolder(binding);
        }
        else {
            final SurveyGroupRecyclerViewBinding binding = SurveyGroupRecyclerViewBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vHolder = new SurveyGroupViewHolder(binding);
        }
        // Holders get the presenter after their constructor has run, so it is null inside the
        // holder constructors and is usable from bindDataToView on.
        vHolder.mPresenter = mPresenter;
        return vHolder;
    }

    @Override
    public void onBindViewHolder(
            SurveyViewHolder holder,
            final int position) {
        // Each bind rebuilds the row fully from the entity, because RecyclerView reuses holders
        // for other positions.
        holder.bindDataToView(mEntities.get(position));
    }

    @Override
    public int getItemViewType(final int position) {

        // Entities flagged as groups become header rows; every other entity is treated as a
        // question and must carry a question record.
        return mEntities.get(position).isGroup() ? GROUP : QUESTION;
    }

    @Override
    public int getItemCount() {

        return mEntities.size();
    }

    public void updateList(final List<SurveyRecycleViewEntity> entities) {

        // The new list replaces the old reference, the question count and percent are recomputed
        // from it, and every row is then rebound.
        mEntities = entities;
        initProgressBar();
        notifyDataSetChanged();
    }

    public List<SurveyRecycleViewEntity> getEntities() {

        // Returns the adapter's own list rather than a copy, so changes a caller makes to it show
        // up at the next bind.
        return mEntities;
    }

    public void highlightViewHolder(final RecyclerView.ViewHolder viewHolder) {

        // Only question rows blink; a group holder or any other holder type is ignored.
        if (viewHolder instanceof SurveyQuestionViewHolder) {
            ((SurveyQuestionViewHolder) viewHolder).blink();
        }
    }

    public void refreshQuestion(final int surveyQuestionIdToRefresh,
                                boolean hasMediaAttachments,
                                int mediaAttachmentsCount,
                                boolean hasSignatures) {

        // Linear scan for the first non-group entry with this question id. The flags are stored on
        // the entity and notifyItemChanged rebinds that row, where setUpInsets reads them to draw
        // the media count and icon tints. If no entry matches, nothing changes.
        for (int i = 0; i < mEntities.size(); i++) {
            if (!mEntities.get(i)
                    .isGroup() && mEntities.get(i)
                                           .getQuestionDb()
                                           .getId() == surveyQuestionIdToRefresh) {
                mEntities.get(i)
                         .setMediaAttachments(hasMediaAttachments);
                mEntities.get(i)
                         .setMediaAttachmentsCount(mediaAttachmentsCount);
                mEntities.get(i)
                         .setSignatures(hasSignatures);
                notifyItemChanged(i);

                break;
            }
        }
    }

    public void refreshQuestion(final int position,
                                final String currentUiAwareValue) {

        // Nothing happens when the new value equals the stored answer; StringUtils.equals is
        // null-safe, so a null stored answer and a null value count as equal.
        if (!StringUtils.equals(mEntities.get(position)
                                         .getQuestionDb()
                                         .getCurrentAnswerAsString(),
                                currentUiAwareValue)) {
            // Progress moves one step only on a change between empty and non-empty: clearing an
            // answer takes a step off, answering an empty question adds one, and replacing one
            // non-empty answer with another leaves progress unchanged. The step is truncated to an
            // int, so with 3 questions it is 100.0 / 3 = 33.33, sent as 33.
            if (StringUtils.isEmpty(currentUiAwareValue)) {
                mListener.decrementProgress((int) (100.0 / mNumberOfQuestions));
            }
            else if (StringUtils.isEmpty(mEntities.get(position)
                                                  .getQuestionDb()
                                                  .getCurrentAnswerAsString())) {
                mListener.incrementProgress((int) (100.0 / mNumberOfQuestions));
            }

            // The stored answer is overwritten only after the empty checks above, which need the
            // old value.
            mEntities.get(position)
                     .getQuestionDb()
                     .setAnswer(currentUiAwareValue);

            // Recounts answered questions across the whole list. Truncated steps add up to less
            // than 100 (3 × 33 = 99 for 3 questions), so the listener is sent an exact 100 once
            // every question has an answer.
            int questionsAnsweredCount = 0;
            for (final SurveyRecycleViewEntity entity : mEntities) {
                // Entities without a question record and group entities are left out of the count.
                if (entity.getQuestionDb() != null) {
                    if (!StringUtils.isEmpty(entity.getQuestionDb()
                                                   .getCurrentAnswerAsString())) {
                        if (!entity.isGroup()) {
                            questionsAnsweredCount += 1;
                        }
                    }
                }
            }

            if (questionsAnsweredCount == mNumberOfQuestions) {
                mListener.updateProgress(100);
            }
        }
    }

    /**
     * Recomputes the question count and sends the absolute percent, truncated. With 2 answered of
     * 3, the result is 0.667 × 100 = 66.67, sent as 66. A list with no questions gives a count of
     * 1 and sends 0.
     */
    private void initProgressBar() {

        mNumberOfQuestions = 0;
        int questionsAnswered = 0;
        for (final SurveyRecycleViewEntity entity : mEntities) {
            if (!entity.isGroup()) {
                if (!StringUtils.isEmpty(entity.getQuestionDb()
                                               .getCurrentAnswerAsString())) {
                    questionsAnswered += 1;
                }
                mNumberOfQuestions += 1;
            }
        }

        if (mNumberOfQuestions == 0) {
            mNumberOfQuestions = 1;
        }

        mListener.updateProgress((int) (((double) questionsAnswered / (double) mNumberOfQuestions) * 100));
    }

    public static class SurveyQuestionViewHolder extends SurveyViewHolder {

        /**
         * A single watcher serves both the radio mode's custom EditText and the text input field,
         * and it saves the whole text after every edit. Where setup code fills or clears a field,
         * the watcher is detached first and attached again after, so loading a stored answer does
         * not save it back as a new one.
         */
        private final TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    final CharSequence s,
                    final int start,
                    final int count,
                    final int after) {

            }

            @Override
            public void onTextChanged(
                    final CharSequence s,
                    final int start,
                    final int before,
                    final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                saveAnswer(s.toString());
            }
        };
        public final SurveyQuestionRecyclerViewBinding mBinding;
        /**
         * These are cached from the question record at bind time, so saveAnswer, called later from
         * listeners, sends the ids and answer type of the question this holder shows now.
         */
        private String mAnswerType;
        private int mQuestionId;
        /**
         * The largest number of offered answers that is still shown as radio buttons.
         */
        private static final int SHOW_SPINNER_LIMIT = 5;
        private int mSurveyId;
        /**
         * The voice typing recognizer made for the question this holder shows, or null.
         */
        private SpeechRecognizer mSpeechRecognizer;

        public SurveyQuestionViewHolder(final SurveyQuestionRecyclerViewBinding itemBinding) {

            super(itemBinding.getRoot());
            mBinding = itemBinding;
        }

        @Override
        public void bindDataToView(final SurveyRecycleViewEntity entity) {

            // Empties the radio group and hides the optional inputs first, so a reused holder
            // keeps nothing from the question it showed before; each setup path below turns on
            // only what it needs.
            resetUi();

            mSurveyId = entity.getQuestionDb()
                              .getSurveyId();
            mQuestionId = entity.getQuestionDb()
                                .getId();
            mAnswerType = entity.getQuestionDb()
                                .getAnswerType();

            // Shows the getRbr value followed by a dot, so 4 becomes "4.".
            mBinding.surveyQuestionRvQuestionNumberTextView.setText(String.format(Locale.getDefault(),
                                                                                  "%d" + ".",
                                                                                  entity.getQuestionDb()
                                                                                        .getRbr()));

            mBinding.surveyQuestionRvQuestionTextView.setText(entity.getQuestionDb()
                                                                    .getText());

            // INVISIBLE, not GONE, keeps the icon's space in the layout for optional questions.
            mBinding.surveyQuestionRvQuestionRequiredImageView.setVisibility(entity.getQuestionDb()
                                                                                   .isAnswerRequired()
                                                                             ? View.VISIBLE
                                                                             : View.INVISIBLE);

            // Questions with offered answers get a radio group or a dropdown, and all others get
            // the free text field; the camera and signature icons are set up in both cases.
            if (entity.hasOfferedAnswers()) {
                setUpQuestionWithOfferedAnswers(entity);
            }
            else {
                setUpFreeAnswerEditText(entity);
            }
            setUpInsets(entity);

        }

        /**
         * Passes the theme's surface and error colors and the root card to blinkMaterialCard; the
         * colors are read from theme attributes on each call.
         */
        public void blink() {

            final Context context = mBinding.getRoot()
                                            .getContext();

            BarAppViewAnimationUtils.blinkMaterialCard(AttributeUtils.getAttributeTypedValueData(context,
                                                                                  R.attr.barAppSurfaceColor),
                                                       AttributeUtils.getAttributeTypedValueData(context,
                                                                                  R.attr.barAppErrorColor),
                                                       mBinding.surveyQuestionRvRootCard);
        }

        private void resetUi() {

            // removeAllViews drops every child, including the custom radio button if an earlier
            // bind added it, which is why the radio setup adds that button back when a custom
            // answer is allowed.
            mBinding.surveyQuestionRvMultiChoiceRadioGroup.removeAllViews();
            mBinding.surveyQuestionRvCustomEditText.setVisibility(View.GONE);
            mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setVisibility(View.GONE);
            mBinding.surveyQuestionRvMultiChoiceTextInputLayout.setVisibility(View.GONE);
        }

        private void setUpQuestionWithOfferedAnswers(final SurveyRecycleViewEntity entity) {

            // Exactly SHOW_SPINNER_LIMIT answers (5) still use radio buttons, and 6 switch to the
            // dropdown.
            if (entity.getOfferedAnswers()
                      .size() <= SHOW_SPINNER_LIMIT) {
                setUpQuestionWithOfferedAnswersRadioGroup(entity);
            }
            else {
                setUpQuestionWithOfferedAnswersSpinner(entity);
            }
        }

        private void setUpQuestionWithOfferedAnswersRadioGroup(final SurveyRecycleViewEntity entity) {

            mBinding.surveyQuestionRvMultiChoiceRadioGroup.setVisibility(View.VISIBLE);

            // Creates one new radio button per offered answer text and checks the button whose
            // text equals the stored answer. RadioGroup gives id-less children a generated id when
            // they are added, which lets the checked listener find these buttons by id.
            for (final String offeredAnswer : entity.getOfferedAnswersAsString()) {

                final MaterialRadioButton radioButton = new MaterialRadioButton(mBinding.getRoot()
                                                                                        .getContext());
                radioButton.setText(offeredAnswer);
                mBinding.surveyQuestionRvMultiChoiceRadioGroup.addView(radioButton);

                radioButton.setChecked(StringUtils.equals(offeredAnswer,
                                                          entity.getQuestionDb()
                                                                .getCurrentAnswerAsString()));
            }

            if (entity.getQuestionDb()
                      .isCustomAnswerAllowed()) {
                // The custom radio button goes after the offered ones. Its EditText takes the
                // question's input type, plus a date picker when that type is the date-time class.
                mBinding.surveyQuestionRvMultiChoiceRadioGroup.addView(mBinding.surveyQuestionRvCustomRadioButton);
                mBinding.surveyQuestionRvCustomRadioButton.setVisibility(View.VISIBLE);

                mBinding.surveyQuestionRvCustomEditText.setVisibility(View.VISIBLE);

                mBinding.surveyQuestionRvCustomEditText.setInputType(entity.getQuestionDb()
                                                                           .getInputTypeForQuestion());
                setUpAdditionalOptionsToInputField(mBinding.surveyQuestionRvCustomEditText);

                // Focusing the custom text checks the custom radio button; losing focus leaves the
                // button as it was.
                mBinding.surveyQuestionRvCustomEditText.setOnFocusChangeListener((view, hasFocus) -> {
                    mBinding.surveyQuestionRvCustomRadioButton.setChecked(
                            hasFocus || mBinding.surveyQuestionRvCustomRadioButton.isChecked());
                });

                mBinding.surveyQuestionRvCustomEditText.removeTextChangedListener(mTextWatcher);

                // When the entity reports a custom answer to set, the custom button is checked and
                // the stored answer fills the field with the cursor at its end. Otherwise the
                // field is emptied, so no text from the holder's previous question remains.
                if (entity.hasCustomAnswerToSet()) {
                    mBinding.surveyQuestionRvCustomRadioButton.setChecked(true);
                    mBinding.surveyQuestionRvCustomEditText.setText(entity.getQuestionDb()
                                                                          .getCurrentAnswerAsString());

                    mBinding.surveyQuestionRvCustomEditText.setSelection(StringUtils.length(entity.getQuestionDb()
                                                                                                  .getCurrentAnswerAsString()));
                }
                else {
                    mBinding.surveyQuestionRvCustomEditText.setText(null);
                }

                mBinding.surveyQuestionRvCustomEditText.addTextChangedListener(mTextWatcher);
            }

            // Picking the custom button moves focus and the cursor to the end of its text and
            // saves nothing by itself, because the watcher saves what is typed. Picking an offered
            // button clears that focus and saves the button's text. In both cases the presenter is
            // asked to hide the soft keyboard.
            mBinding.surveyQuestionRvMultiChoiceRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

                if (checkedId == mBinding.surveyQuestionRvCustomRadioButton.getId()) {

                    mBinding.surveyQuestionRvCustomEditText.requestFocus();
                    mBinding.surveyQuestionRvCustomEditText.setSelection(
                            StringUtils.length(Objects.requireNonNull(mBinding.surveyQuestionRvCustomEditText.getText()).toString()));
                }
                else {

                    mBinding.surveyQuestionRvCustomEditText.clearFocus();

                    final MaterialRadioButton checkedRadioButton = group.findViewById(checkedId);

                    saveAnswer(checkedRadioButton.getText()
                                                 .toString());
                }

                mPresenter.hideSoftKeyboard();


            });
        }

        private void setUpQuestionWithOfferedAnswersSpinner(final SurveyRecycleViewEntity entity) {

            // Adds the unanswered option to the entity's offered answers before the adapter is
            // built. The other option, labelled from resources, is added only when a custom answer
            // is allowed and none is present yet. Both calls change the entity's own list, which
            // the ArrayAdapter then shows.
            entity.addUnansweredOptionToOfferedAnswers();

            if (entity.getQuestionDb()
                      .isCustomAnswerAllowed()
                    && !entity.hasOtherOfferedAnswer()) {
                entity.addOtherOptionToOfferedAnswers(mBinding.getRoot()
                                                              .getContext()
                                                              .getResources()
                                                              .getString(R.string.survey_answer_other));
            }

            mBinding.surveyQuestionRvMultiChoiceTextInputLayout.setVisibility(View.VISIBLE);

            // ArrayAdapter renders each SurveyOfferedAnswerDb through its toString, and the text
            // shown in the field below is taken from getItem in the same way.
            final ArrayAdapter<SurveyOfferedAnswerDb> adapter =
                    new ArrayAdapter<>(mBinding.getRoot()
                                               .getContext(),
                                       android.R.layout.simple_list_item_1,
                                       entity.getOfferedAnswers());
            mBinding.surveyQuestionRvMultiChoiceAutoCompleteTv.setAdapter(adapter);

            // Chooses the dropdown's text. It is the matched answer when getSelectedAnswerIndex
            // finds one, or item 0 when there is no match and either no other option exists or the
            // stored answer is empty. The second argument, false, sets the text without filtering
            // the dropdown list.
            final int answerIndex = entity.getSelectedAnswerIndex();
            if (answerIndex != -1 || !entity.hasOtherOfferedAnswer()
                    || StringUtils.isEmpty(entity.getQuestionDb()
                                                 .getCurrentAnswerAsString())) {
                mBinding.surveyQuestionRvMultiChoiceAutoCompleteTv.setText(adapter.getItem(answerIndex == -1 ? 0 : answerIndex)
                                                                                  .toString(),
                                                                           false);
            }
            else {
                // A non-empty stored answer that matches no offered answer, with an other option
                // present, shows the last item of the list; the stored answer goes into the custom
                // field, which is filled with the watcher detached.
                mBinding.surveyQuestionRvMultiChoiceAutoCompleteTv.setText(adapter.getItem(entity.getOfferedAnswers()
                                                                                                 .size() - 1)
                                                                                  .toString(), false);
                mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setVisibility(View.VISIBLE);

                mBinding.surveyQuestionRvCustomAnswerTextInputEditText.removeTextChangedListener(mTextWatcher);
                mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setText(entity.getQuestionDb()
                                                                                     .getCurrentAnswerAsString());
                mBinding.surveyQuestionRvCustomAnswerTextInputEditText.addTextChangedListener(mTextWatcher);
            }

            // The text field's input type and date picker are set on every bind, even while the
            // field stays hidden, so they match this question if the custom option is picked
            // later.
            mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setInputType(entity.getQuestionDb()
                                                                                      .getInputTypeForQuestion());
            setUpAdditionalOptionsToInputField(mBinding.surveyQuestionRvCustomAnswerTextInputEditText);

            // Choosing the custom item shows the field, clears the saved answer and empties the
            // field without saving again, then attaches the watcher so typed text is saved.
            // Choosing any other item saves its string, then hides and empties the field. After
            // that, the watcher stays detached until the custom item is picked or a later bind
            // attaches it.
            mBinding.surveyQuestionRvMultiChoiceAutoCompleteTv.setOnItemClickListener((parent, view, position, id) -> {

                final SurveyOfferedAnswerDb offeredAnswer = (SurveyOfferedAnswerDb) parent.getItemAtPosition(position);

                if (offeredAnswer.isCustomAnswer()) {
                    mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setVisibility(View.VISIBLE);

                    saveAnswer(null);

                    mBinding.surveyQuestionRvCustomAnswerTextInputEditText.removeTextChangedListener(mTextWatcher);
                    mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setText(null);
                    mBinding.surveyQuestionRvCustomAnswerTextInputEditText.addTextChangedListener(mTextWatcher);
                }
                else {
                    saveAnswer(offeredAnswer.getAnswerAsString());
                    mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setVisibility(View.GONE);
                    mBinding.surveyQuestionRvCustomAnswerTextInputEditText.removeTextChangedListener(mTextWatcher);
                    mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setText(null);
                }
            });
        }

        /**
         * Each icon is either set up for the question or hidden with its click listener removed.
         * isInsetRequired tints with the error color whichever icon still lacks its attachment.
         */
        private void setUpInsets(final SurveyRecycleViewEntity entity) {

            final boolean isCameraInsetRequired = entity.getQuestionDb()
                                                        .isCameraInsetRequired();
            final boolean isSignatureRequired = entity.getQuestionDb()
                                                      .isSignatureInsetRequired();
            final boolean isInsetRequired = entity.getQuestionDb()
                                                  .isInsetRequired();

            // With media attached, the camera icon shows the count and the marked icon; without
            // media, it shows the plain icon and no count.
            if (isCameraInsetRequired) {

                if (entity.hasMediaAttachments()) {
                    mBinding.surveyQuestionRvMediaCountTextView.setText(String.valueOf(entity.getMediaAttachmentsCount()));
                    mBinding.surveyQuestionRvMediaCountTextView.setVisibility(View.VISIBLE);
                    mBinding.surveyQuestionRvMediaImageView.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(itemView.getContext(),
                                                                                                              R.attr.barAppPhotoCameraWithMarkIcon));
                }
                else {
                    mBinding.surveyQuestionRvMediaCountTextView.setText("");
                    mBinding.surveyQuestionRvMediaCountTextView.setVisibility(View.GONE);
                    mBinding.surveyQuestionRvMediaImageView.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(itemView.getContext(),
                                                                                                              R.attr.barAppPhotoCameraIconOnBackground));
                }

                mBinding.surveyQuestionRvMediaImageView.setVisibility(View.VISIBLE);

                // The click passes the question's survey and question ids and its inset size and
                // resolution limits to the presenter. The entity is captured, so the values come
                // from the question bound when the listener was set.
                mBinding.surveyQuestionRvMediaImageView.setOnClickListener(view -> mPresenter.addMediaAttachment(entity.getQuestionDb()
                                                                                                                       .getSurveyId(),
                                                                                                                 entity.getQuestionDb()
                                                                                                                       .getId(),
                                                                                                                 entity.getQuestionDb()
                                                                                                                       .getMaxInsetSize(),
                                                                                                                 entity.getQuestionDb()
                                                                                                                       .getMaxInsetResolution(),
                                                                                                                 entity.getQuestionDb()
                                                                                                                       .getMaxInsetsSize()));

                // The error tint applies only when insets are required and no media is attached
                // yet; otherwise any tint left from an earlier bind is cleared.
                if (isInsetRequired && !entity.hasMediaAttachments()) {

                    mBinding.surveyQuestionRvMediaImageView.setColorFilter(AttributeUtils.getAttributeTypedValueData(mBinding.getRoot()
                                                                                                               .getContext(),
                                                                                                      R.attr.barAppErrorColor));
                }
                else {
                    mBinding.surveyQuestionRvMediaImageView.clearColorFilter();
                }
            }
            else {

                // A hidden icon also loses its click listener, and its count and image are reset,
                // so a reused row shows no attachment state from the previous question.
                mBinding.surveyQuestionRvMediaImageView.setVisibility(View.GONE);
                mBinding.surveyQuestionRvMediaImageView.setOnClickListener(null);
                mBinding.surveyQuestionRvMediaCountTextView.setText("");
                mBinding.surveyQuestionRvMediaCountTextView.setVisibility(View.GONE);
                mBinding.surveyQuestionRvMediaImageView.setImageResource(AttributeUtils.getAttributeTypedValueResourceId(itemView.getContext(),
                                                                                                          R.attr.barAppPhotoCameraIconOnBackground));
            }

            // The signature icon follows the same pattern, tinted while insets are required and
            // the entity reports no signatures.
            if (isSignatureRequired) {

                mBinding.surveyQuestionRvSignatureImageView.setVisibility(View.VISIBLE);

                mBinding.surveyQuestionRvSignatureImageView.setOnClickListener(view -> mPresenter.addSignature(entity.getQuestionDb()
                                                                                                                     .getSurveyId(),
                                                                                                               entity.getQuestionDb()
                                                                                                                     .getId()));

                if (isInsetRequired && entity.hasNotSignatures()) {

                    mBinding.surveyQuestionRvSignatureImageView.setColorFilter(AttributeUtils.getAttributeTypedValueData(mBinding.getRoot()
                                                                                                                  .getContext(),
                                                                                                          R.attr.barAppErrorColor));
                }
                else {

                    mBinding.surveyQuestionRvSignatureImageView.clearColorFilter();
                }
            }
            else {

                mBinding.surveyQuestionRvSignatureImageView.setVisibility(View.GONE);
                mBinding.surveyQuestionRvSignatureImageView.setOnClickListener(null);
            }

        }

        private void setUpFreeAnswerEditText(final SurveyRecycleViewEntity entity) {

            // The field is filled from the stored answer with the watcher detached, and the cursor
            // is placed after the last character; StringUtils.length returns 0 for a null answer.
            mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setVisibility(View.VISIBLE);
            mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setInputType(entity.getQuestionDb()
                                                                                      .getInputTypeForQuestion());
            setUpAdditionalOptionsToInputField(mBinding.surveyQuestionRvCustomAnswerTextInputEditText);

            mBinding.surveyQuestionRvCustomAnswerTextInputEditText.removeTextChangedListener(mTextWatcher);
            mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setText(entity.getQuestionDb()
                                                                                 .getCurrentAnswerAsString());
            mBinding.surveyQuestionRvCustomAnswerTextInputEditText.setSelection(StringUtils.length(entity.getQuestionDb()
                                                                                                         .getCurrentAnswerAsString()));
            mBinding.surveyQuestionRvCustomAnswerTextInputEditText.addTextChangedListener(mTextWatcher);

            // A rebind releases the recognizer made for the question shown before.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
                mSpeechRecognizer = null;
            }

            //setting text question voice typing:
            if (entity.getQuestionDb()
                      .isTextQuestionType() && SpeechRecognizer.isRecognitionAvailable(mBinding.getRoot()
                                                                                               .getContext())) {

                // Voice typing is offered only for text questions on devices with a recognition
                // service. The recognizer's listener is given the context, input layout, field and
                // wave view. The end icon starts listening only when a speech recognition app is
                // found at click time, and a click on the voice wave stops listening.
                final SpeechRecognizer speech = SpeechRecognizer.createSpeechRecognizer(mBinding.getRoot()
                                                                                                .getContext());
                mSpeechRecognizer = speech;
                speech.setRecognitionListener(SpeechListener.getInstance(mBinding.getRoot()
                                                                                 .getContext(),
                                                                         mBinding.surveyQuestionRvCustomAnswerTextInputLayout,
                                                                         mBinding.surveyQuestionRvCustomAnswerTextInputEditText,
                                                                         mBinding.surveyQuestionRvCustomAnswerVoiceWave));
                mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setEndIconOnClickListener(view -> {
                    if (VoiceRecognitionUtils.isAnySpeechRecognitionAppAvailable(view.getContext())) {
                        speech.startListening(VoiceRecognitionUtils.getIntent());
                    }
                });

                mBinding.surveyQuestionRvCustomAnswerVoiceWave.setOnClickListener(view -> speech.stopListening());

                mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setEndIconVisible(true);
            }
            else {
                mBinding.surveyQuestionRvCustomAnswerTextInputLayout.setEndIconVisible(false);
            }
        }

        /**
         * A date picker is added only when the input type equals TYPE_CLASS_DATETIME exactly, so a
         * type with variation bits set does not match. Any other type removes a picker listener
         * left from an earlier bind.
         */
        private void setUpAdditionalOptionsToInputField(final EditText editText) {
            if (editText.getInputType() == InputType.TYPE_CLASS_DATETIME) {
                // Each setup call makes one Calendar, shared by the field's clicks, so the dialog
                // opens on the current date the first time and on the last date picked after that.
                final Calendar c = Calendar.getInstance();
                editText.setOnClickListener(view -> {
                    final DatePickerDialog dialog = new DatePickerDialog(mBinding.getRoot()
                                                                                 .getContext(),
                                                                         (view1, year, month, dayOfMonth) -> {
                                                                             // DatePickerDialog reports a zero-based month, the
                                                                             // same convention as Calendar.MONTH, so the value is
                                                                             // stored unchanged.
                                                                             c.set(Calendar.YEAR, year);
                                                                             c.set(Calendar.MONTH, month);
                                                                             c.set(Calendar.DAY_OF_MONTH,
                                                                                   dayOfMonth);

                                                                             // The field gets the day, the month and the
                                                                             // four-digit year, each followed by a dot; setText
                                                                             // fires the watcher if it is attached, which saves
                                                                             // the date.
                                                                             editText.setText(new SimpleDateFormat(
                                                                                     "dd.MM.yyyy.",
                                                                                     Locale.getDefault()).format(c.getTime()));
                                                                         },
                                                                         c.get(Calendar.YEAR),
                                                                         c.get(Calendar.MONTH),
                                                                         c.get(Calendar.DAY_OF_MONTH));
                    // Button texts and backgrounds are changed after show, because AlertDialog
                    // creates its buttons only then and getButton returns null before that.
                    dialog.show();

                    dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                          .setText(mBinding.getRoot()
                                           .getContext()
                                           .getResources()
                                           .getString(R.string.dialog_confirm));
                    dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                          .setText(mBinding.getRoot()
                                           .getResources()
                                           .getString(R.string.dialog_cancel));

                    // A background resource of 0 removes the button's background.
                    dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                          .setBackgroundResource(0);
                    dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                          .setBackgroundResource(0);
                });
            }
            else {
                editText.setOnClickListener(null);
            }
        }

        /**
         * Sends the cached survey id, question id and answer type with the given answer, which may
         * be null, and the holder's current adapter position; getBindingAdapterPosition returns
         * RecyclerView.NO_POSITION while the holder is not bound.
         */
        private void saveAnswer(final String answer) {

            mPresenter.saveAnswer(mSurveyId,
                                  mQuestionId,
                                  mAnswerType,
                                  answer,
                                  getBindingAdapterPosition());
        }
    }

    /**
     * Header row for a group entity, showing only the group's description.
     */
    public static class SurveyGroupViewHolder extends SurveyViewHolder {

        public final SurveyGroupRecyclerViewBinding mBinding;

        public SurveyGroupViewHolder(final SurveyGroupRecyclerViewBinding itemBinding) {

            super(itemBinding.getRoot());
            mBinding = itemBinding;
        }

        @Override
        public void bindDataToView(final SurveyRecycleViewEntity entity) {

            mBinding.surveyGroupNameTextView.setText(entity.getGroupDb()
                                                           .getDescription());
        }
    }

    /**
     * Base holder: the adapter fills mPresenter after construction, and each subclass rebuilds its
     * whole row in bindDataToView.
     */
    public static abstract class SurveyViewHolder extends RecyclerView.ViewHolder {

        protected IfcSurveyAdapterPresenter mPresenter;

        protected SurveyViewHolder(final View itemView) {

            super(itemView);
        }

        public abstract void bindDataToView(final SurveyRecycleViewEntity entity);
    }
}
