/*
 * Wraps one inflated survey_question_recycler_view layout, a card, in an object whose seventeen
 * public final fields give typed references to its text inputs, input layouts, a radio group and
 * radio button, an auto-complete field, image buttons, text views, an image view, a loading
 * indicator and two constraint helpers. Both inflate methods end in bind, which can also be called
 * directly on a root inflated elsewhere. bind resolves sixteen children by id, in alphabetical
 * order of their resource names, and casts the root for the seventeenth. It builds the binding
 * only when every lookup succeeds, and otherwise throws naming the first absent id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class SurveyQuestionRecyclerViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as surveyQuestionRvRootCard, since bind passes
   * the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier and a Guideline only position other views inside a ConstraintLayout, yet bind still
   * requires both ids to be present, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextInputEditText surveyQuestionRvCustomAnswerTextInputEditText;

  @NonNull
  public final TextInputLayout surveyQuestionRvCustomAnswerTextInputLayout;

  @NonNull
  public final AVLoadingIndicatorView surveyQuestionRvCustomAnswerVoiceWave;

  @NonNull
  public final TextInputEditText surveyQuestionRvCustomEditText;

  @NonNull
  public final MaterialRadioButton surveyQuestionRvCustomRadioButton;

  @NonNull
  public final TextView surveyQuestionRvMediaCountTextView;

  @NonNull
  public final ImageButton surveyQuestionRvMediaImageView;

  @NonNull
  public final AppCompatAutoCompleteTextView surveyQuestionRvMultiChoiceAutoCompleteTv;

  @NonNull
  public final RadioGroup surveyQuestionRvMultiChoiceRadioGroup;

  @NonNull
  public final TextInputLayout surveyQuestionRvMultiChoiceTextInputLayout;

  @NonNull
  public final TextView surveyQuestionRvQuestionNumberTextView;

  @NonNull
  public final ImageView surveyQuestionRvQuestionRequiredImageView;

  @NonNull
  public final TextView surveyQuestionRvQuestionTextView;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView surveyQuestionRvRootCard;

  @NonNull
  public final ImageButton surveyQuestionRvSignatureImageView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked; the
   * argument order matches the field order.
   */
  private SurveyQuestionRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier2, @NonNull Guideline guideline5,
      @NonNull TextInputEditText surveyQuestionRvCustomAnswerTextInputEditText,
      @NonNull TextInputLayout surveyQuestionRvCustomAnswerTextInputLayout,
      @NonNull AVLoadingIndicatorView surveyQuestionRvCustomAnswerVoiceWave,
      @NonNull TextInputEditText surveyQuestionRvCustomEditText,
      @NonNull MaterialRadioButton surveyQuestionRvCustomRadioButton,
      @NonNull TextView surveyQuestionRvMediaCountTextView,
      @NonNull ImageButton surveyQuestionRvMediaImageView,
      @NonNull AppCompatAutoCompleteTextView surveyQuestionRvMultiChoiceAutoCompleteTv,
      @NonNull RadioGroup surveyQuestionRvMultiChoiceRadioGroup,
      @NonNull TextInputLayout surveyQuestionRvMultiChoiceTextInputLayout,
      @NonNull TextView surveyQuestionRvQuestionNumberTextView,
      @NonNull ImageView surveyQuestionRvQuestionRequiredImageView,
      @NonNull TextView surveyQuestionRvQuestionTextView,
      @NonNull MaterialCardView surveyQuestionRvRootCard,
      @NonNull ImageButton surveyQuestionRvSignatureImageView) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.guideline5 = guideline5;
    this.surveyQuestionRvCustomAnswerTextInputEditText = surveyQuestionRvCustomAnswerTextInputEditText;
    this.surveyQuestionRvCustomAnswerTextInputLayout = surveyQuestionRvCustomAnswerTextInputLayout;
    this.surveyQuestionRvCustomAnswerVoiceWave = surveyQuestionRvCustomAnswerVoiceWave;
    this.surveyQuestionRvCustomEditText = surveyQuestionRvCustomEditText;
    this.surveyQuestionRvCustomRadioButton = surveyQuestionRvCustomRadioButton;
    this.surveyQuestionRvMediaCountTextView = surveyQuestionRvMediaCountTextView;
    this.surveyQuestionRvMediaImageView = surveyQuestionRvMediaImageView;
    this.surveyQuestionRvMultiChoiceAutoCompleteTv = surveyQuestionRvMultiChoiceAutoCompleteTv;
    this.surveyQuestionRvMultiChoiceRadioGroup = surveyQuestionRvMultiChoiceRadioGroup;
    this.surveyQuestionRvMultiChoiceTextInputLayout = surveyQuestionRvMultiChoiceTextInputLayout;
    this.surveyQuestionRvQuestionNumberTextView = surveyQuestionRvQuestionNumberTextView;
    this.surveyQuestionRvQuestionRequiredImageView = surveyQuestionRvQuestionRequiredImageView;
    this.surveyQuestionRvQuestionTextView = surveyQuestionRvQuestionTextView;
    this.surveyQuestionRvRootCard = surveyQuestionRvRootCard;
    this.surveyQuestionRvSignatureImageView = surveyQuestionRvSignatureImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater derive layout parameters while attach stays false.
    // The view is added below only when attachToParent is true, which requires a non-null parent
    // since addView is called on it.
    View root = inflater.inflate(R.layout.survey_question_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before calling findViewById, so a break leaves id holding
    // the first id that was not found, and later lookups are skipped. For instance, if barrier2
    // and guideline5 are found but the custom answer edit text is not, the block exits at its
    // check with id equal to R.id.survey_question_rv_custom_answer_text_input_edit_text, and the
    // thirteen lookups after it never run.
    missingId: {
      id = R.id.barrier2;
      // findViewById searches the root and every descendant, and its generic result is assigned
      // straight to the declared class. A view with the right id but another class therefore fails
      // with a ClassCastException instead of the missing-view message.
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      // From here on the ids are snake_case, and each field's name is the camel-case form of its
      // id; for example, survey_question_rv_custom_answer_text_input_edit_text becomes
      // surveyQuestionRvCustomAnswerTextInputEditText.
      id = R.id.survey_question_rv_custom_answer_text_input_edit_text;
      TextInputEditText surveyQuestionRvCustomAnswerTextInputEditText = rootView.findViewById(id);
      if (surveyQuestionRvCustomAnswerTextInputEditText == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_custom_answer_text_input_layout;
      TextInputLayout surveyQuestionRvCustomAnswerTextInputLayout = rootView.findViewById(id);
      if (surveyQuestionRvCustomAnswerTextInputLayout == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_custom_answer_voice_wave;
      AVLoadingIndicatorView surveyQuestionRvCustomAnswerVoiceWave = rootView.findViewById(id);
      if (surveyQuestionRvCustomAnswerVoiceWave == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_custom_edit_text;
      TextInputEditText surveyQuestionRvCustomEditText = rootView.findViewById(id);
      if (surveyQuestionRvCustomEditText == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_custom_radio_button;
      MaterialRadioButton surveyQuestionRvCustomRadioButton = rootView.findViewById(id);
      if (surveyQuestionRvCustomRadioButton == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_media_count_text_view;
      TextView surveyQuestionRvMediaCountTextView = rootView.findViewById(id);
      if (surveyQuestionRvMediaCountTextView == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_media_image_view;
      ImageButton surveyQuestionRvMediaImageView = rootView.findViewById(id);
      if (surveyQuestionRvMediaImageView == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_multi_choice_auto_complete_tv;
      AppCompatAutoCompleteTextView surveyQuestionRvMultiChoiceAutoCompleteTv = rootView.findViewById(id);
      if (surveyQuestionRvMultiChoiceAutoCompleteTv == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_multi_choice_radio_group;
      RadioGroup surveyQuestionRvMultiChoiceRadioGroup = rootView.findViewById(id);
      if (surveyQuestionRvMultiChoiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_multi_choice_text_input_layout;
      TextInputLayout surveyQuestionRvMultiChoiceTextInputLayout = rootView.findViewById(id);
      if (surveyQuestionRvMultiChoiceTextInputLayout == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_question_number_text_view;
      TextView surveyQuestionRvQuestionNumberTextView = rootView.findViewById(id);
      if (surveyQuestionRvQuestionNumberTextView == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_question_required_image_view;
      ImageView surveyQuestionRvQuestionRequiredImageView = rootView.findViewById(id);
      if (surveyQuestionRvQuestionRequiredImageView == null) {
        break missingId;
      }

      id = R.id.survey_question_rv_question_text_view;
      TextView surveyQuestionRvQuestionTextView = rootView.findViewById(id);
      if (surveyQuestionRvQuestionTextView == null) {
        break missingId;
      }

      // Unlike its neighbours, this step sets no id and never breaks. The root card is the root
      // itself, cast into place, so a wrong root type throws ClassCastException here, after
      // fifteen lookups have already passed.
      MaterialCardView surveyQuestionRvRootCard = (MaterialCardView) rootView;

      id = R.id.survey_question_rv_signature_image_view;
      ImageButton surveyQuestionRvSignatureImageView = rootView.findViewById(id);
      if (surveyQuestionRvSignatureImageView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. rootView is cast again and passed twice,
      // once as the private root and once as surveyQuestionRvRootCard, so both refer to the same
      // card.
      return new SurveyQuestionRecyclerViewBinding((MaterialCardView) rootView, barrier2, guideline5,
          surveyQuestionRvCustomAnswerTextInputEditText, surveyQuestionRvCustomAnswerTextInputLayout,
          surveyQuestionRvCustomAnswerVoiceWave, surveyQuestionRvCustomEditText,
          surveyQuestionRvCustomRadioButton, surveyQuestionRvMediaCountTextView,
          surveyQuestionRvMediaImageView, surveyQuestionRvMultiChoiceAutoCompleteTv,
          surveyQuestionRvMultiChoiceRadioGroup, surveyQuestionRvMultiChoiceTextInputLayout,
          surveyQuestionRvQuestionNumberTextView, surveyQuestionRvQuestionRequiredImageView,
          surveyQuestionRvQuestionTextView, surveyQuestionRvRootCard,
          surveyQuestionRvSignatureImageView);
    }
    // The name has the form package:type/entry; a missing guideline, for example, is reported as
    // "hr.obnorix.barapp:id/guideline5".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can hold a binding with a missing field,
    // so each @NonNull field can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
