/*
 * Wraps the view tree of R.layout.fragment_update_article_codes, whose root is a ScrollView, and
 * exposes seven views found inside it plus the root a second time as the field ll. Two
 * MaterialRadioButtons, a RadioGroup and two pairs of TextInputEditText and TextInputLayout are
 * resolved by ID in bind, which both inflate overloads call and which is the only caller of the
 * private constructor. bind returns a binding only once all seven lookups have succeeded.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

public final class FragmentUpdateArticleCodesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialRadioButton fragmentUpdateArticleCodesMainTypeRadioButton;

  @NonNull
  public final TextInputEditText fragmentUpdateArticleCodesMassTextInputEditText;

  @NonNull
  public final TextInputLayout fragmentUpdateArticleCodesMassTextInputLayout;

  @NonNull
  public final TextInputEditText fragmentUpdateArticleCodesNewCodeTextInputEditText;

  @NonNull
  public final TextInputLayout fragmentUpdateArticleCodesNewCodeTextInputLayout;

  @NonNull
  public final RadioGroup fragmentUpdateArticleCodesNewCodeTypeRadioGroup;

  @NonNull
  public final MaterialRadioButton fragmentUpdateArticleCodesSubstitutionTypeRadioButton;

  /**
   * Same object as rootView and getRoot(): bind fills it by casting the root, not by a lookup, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final ScrollView ll;

  /**
   * Called only from bind, with ll and rootView being the same ScrollView instance.
   */
  private FragmentUpdateArticleCodesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialRadioButton fragmentUpdateArticleCodesMainTypeRadioButton,
      @NonNull TextInputEditText fragmentUpdateArticleCodesMassTextInputEditText,
      @NonNull TextInputLayout fragmentUpdateArticleCodesMassTextInputLayout,
      @NonNull TextInputEditText fragmentUpdateArticleCodesNewCodeTextInputEditText,
      @NonNull TextInputLayout fragmentUpdateArticleCodesNewCodeTextInputLayout,
      @NonNull RadioGroup fragmentUpdateArticleCodesNewCodeTypeRadioGroup,
      @NonNull MaterialRadioButton fragmentUpdateArticleCodesSubstitutionTypeRadioButton,
      @NonNull ScrollView ll) {
    this.rootView = rootView;
    this.fragmentUpdateArticleCodesMainTypeRadioButton = fragmentUpdateArticleCodesMainTypeRadioButton;
    this.fragmentUpdateArticleCodesMassTextInputEditText = fragmentUpdateArticleCodesMassTextInputEditText;
    this.fragmentUpdateArticleCodesMassTextInputLayout = fragmentUpdateArticleCodesMassTextInputLayout;
    this.fragmentUpdateArticleCodesNewCodeTextInputEditText = fragmentUpdateArticleCodesNewCodeTextInputEditText;
    this.fragmentUpdateArticleCodesNewCodeTextInputLayout = fragmentUpdateArticleCodesNewCodeTextInputLayout;
    this.fragmentUpdateArticleCodesNewCodeTypeRadioGroup = fragmentUpdateArticleCodesNewCodeTypeRadioGroup;
    this.fragmentUpdateArticleCodesSubstitutionTypeRadioButton = fragmentUpdateArticleCodesSubstitutionTypeRadioButton;
    this.ll = ll;
  }

  /**
   * Returns ScrollView rather than View, so callers get the root's own type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateArticleCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() in a hierarchy and
    // the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateArticleCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_article_codes, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven IDs in field order; the ScrollView root is taken from rootView itself.
   */
  @NonNull
  public static FragmentUpdateArticleCodesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      // The first failed lookup decides the message: if the main type button and the substitution
      // type button are both absent, id holds the main type button's ID at the break, so only that
      // one is named.
      id = R.id.fragment_update_article_codes_main_type_radio_button;
      MaterialRadioButton fragmentUpdateArticleCodesMainTypeRadioButton = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesMainTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_codes_mass_text_input_edit_text;
      TextInputEditText fragmentUpdateArticleCodesMassTextInputEditText = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesMassTextInputEditText == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_codes_mass_text_input_layout;
      TextInputLayout fragmentUpdateArticleCodesMassTextInputLayout = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesMassTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_codes_new_code_text_input_edit_text;
      TextInputEditText fragmentUpdateArticleCodesNewCodeTextInputEditText = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesNewCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_codes_new_code_text_input_layout;
      TextInputLayout fragmentUpdateArticleCodesNewCodeTextInputLayout = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesNewCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_codes_new_code_type_radio_group;
      RadioGroup fragmentUpdateArticleCodesNewCodeTypeRadioGroup = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesNewCodeTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_codes_substitution_type_radio_button;
      MaterialRadioButton fragmentUpdateArticleCodesSubstitutionTypeRadioButton = rootView.findViewById(id);
      if (fragmentUpdateArticleCodesSubstitutionTypeRadioButton == null) {
        break missingId;
      }

      // If rootView is not a ScrollView, this cast throws ClassCastException before the
      // constructor runs, after all seven lookups have passed.
      ScrollView ll = (ScrollView) rootView;

      return new FragmentUpdateArticleCodesBinding((ScrollView) rootView,
          fragmentUpdateArticleCodesMainTypeRadioButton,
          fragmentUpdateArticleCodesMassTextInputEditText,
          fragmentUpdateArticleCodesMassTextInputLayout,
          fragmentUpdateArticleCodesNewCodeTextInputEditText,
          fragmentUpdateArticleCodesNewCodeTextInputLayout,
          fragmentUpdateArticleCodesNewCodeTypeRadioGroup,
          fragmentUpdateArticleCodesSubstitutionTypeRadioButton, ll);
    }
    // Reached only by a break out of the labeled block; getResourceName turns the ID into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
