/*
 * Gives typed, non-null access to seventeen views of the activity_update_article layout, held
 * under a ConstraintLayout root. The inflate overloads create the view tree and pass its root to
 * bind, which looks up each view by ID in a fixed order and stops at the first absent one,
 * throwing a NullPointerException whose message names that resource. Only when all seventeen
 * lookups succeed does bind call the private constructor. The object keeps no state beyond these
 * final references.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Implements ViewBinding, so generic code can reach the root of any binding through getRoot.
 */
public final class ActivityUpdateArticleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field; bind fails if either Guideline is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * A nested ConstraintLayout found by its own ID; it is a different object from rootView unless
   * the root itself carries that ID, since findViewById also checks the root.
   */
  @NonNull
  public final ConstraintLayout updateArticleArticleDataConstraintLayout;

  @NonNull
  public final TextView updateArticleArticleNameTextView;

  @NonNull
  public final CardView updateArticleBottomButtonsCardView;

  @NonNull
  public final LinearLayout updateArticleBottomButtonsLinearLayout;

  @NonNull
  public final Button updateArticleConfirmChangesButton;

  @NonNull
  public final ImageButton updateArticleConfirmEanCodeImageButton;

  @NonNull
  public final Button updateArticleDropChangesButton;

  /**
   * Typed as TextInputEditText so callers need no cast; the TextInputLayout is held in a separate
   * field and reached on its own.
   */
  @NonNull
  public final TextInputEditText updateArticleEanCodeEditText;

  @NonNull
  public final TextView updateArticleEanCodeLabel;

  @NonNull
  public final TextInputLayout updateArticleEanCodeTextLayout;

  /**
   * Only stored here; this class does not link the TabLayout to the ViewPager2.
   */
  @NonNull
  public final TabLayout updateArticleFragmentSelectorTabLayout;

  @NonNull
  public final CardView updateArticleMainContentCardView;

  @NonNull
  public final AVLoadingIndicatorView updateArticleSearchLoadingBar;

  @NonNull
  public final CardView updateArticleTopCardView;

  /**
   * This class sets no adapter on the ViewPager2; callers must do so.
   */
  @NonNull
  public final ViewPager2 updateArticleViewPager2;

  /**
   * Private, so instances come only from bind, which has already checked every argument; it just
   * copies each reference into its final field.
   */
  private ActivityUpdateArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout updateArticleArticleDataConstraintLayout,
      @NonNull TextView updateArticleArticleNameTextView,
      @NonNull CardView updateArticleBottomButtonsCardView,
      @NonNull LinearLayout updateArticleBottomButtonsLinearLayout,
      @NonNull Button updateArticleConfirmChangesButton,
      @NonNull ImageButton updateArticleConfirmEanCodeImageButton,
      @NonNull Button updateArticleDropChangesButton,
      @NonNull TextInputEditText updateArticleEanCodeEditText,
      @NonNull TextView updateArticleEanCodeLabel,
      @NonNull TextInputLayout updateArticleEanCodeTextLayout,
      @NonNull TabLayout updateArticleFragmentSelectorTabLayout,
      @NonNull CardView updateArticleMainContentCardView,
      @NonNull AVLoadingIndicatorView updateArticleSearchLoadingBar,
      @NonNull CardView updateArticleTopCardView, @NonNull ViewPager2 updateArticleViewPager2) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.updateArticleArticleDataConstraintLayout = updateArticleArticleDataConstraintLayout;
    this.updateArticleArticleNameTextView = updateArticleArticleNameTextView;
    this.updateArticleBottomButtonsCardView = updateArticleBottomButtonsCardView;
    this.updateArticleBottomButtonsLinearLayout = updateArticleBottomButtonsLinearLayout;
    this.updateArticleConfirmChangesButton = updateArticleConfirmChangesButton;
    this.updateArticleConfirmEanCodeImageButton = updateArticleConfirmEanCodeImageButton;
    this.updateArticleDropChangesButton = updateArticleDropChangesButton;
    this.updateArticleEanCodeEditText = updateArticleEanCodeEditText;
    this.updateArticleEanCodeLabel = updateArticleEanCodeLabel;
    this.updateArticleEanCodeTextLayout = updateArticleEanCodeTextLayout;
    this.updateArticleFragmentSelectorTabLayout = updateArticleFragmentSelectorTabLayout;
    this.updateArticleMainContentCardView = updateArticleMainContentCardView;
    this.updateArticleSearchLoadingBar = updateArticleSearchLoadingBar;
    this.updateArticleTopCardView = updateArticleTopCardView;
    this.updateArticleViewPager2 = updateArticleViewPager2;
  }

  /**
   * The covariant ConstraintLayout return satisfies ViewBinding's View-returning getRoot while
   * sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the tree
   * stays detached.
   */
  @NonNull
  public static ActivityUpdateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because attaching there
    // would make inflate return parent instead of the layout root that bind needs; parent still
    // supplies LayoutParams. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_update_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateArticleBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup so a break leaves id on the failing view; e.g. if
    // update_article_ean_code_label is absent, the ten earlier lookups succeed, id equals
    // R.id.update_article_ean_code_label, and control jumps past the return to the throw.
    missingId: {
      id = R.id.guideline2;
      // findViewById returns null when nothing matches; its generic return inserts the cast, so a
      // view with this ID but another class throws ClassCastException instead.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.update_article_article_data_constraint_layout;
      ConstraintLayout updateArticleArticleDataConstraintLayout = rootView.findViewById(id);
      if (updateArticleArticleDataConstraintLayout == null) {
        break missingId;
      }

      id = R.id.update_article_article_name_text_view;
      TextView updateArticleArticleNameTextView = rootView.findViewById(id);
      if (updateArticleArticleNameTextView == null) {
        break missingId;
      }

      id = R.id.update_article_bottom_buttons_card_view;
      CardView updateArticleBottomButtonsCardView = rootView.findViewById(id);
      if (updateArticleBottomButtonsCardView == null) {
        break missingId;
      }

      id = R.id.update_article_bottom_buttons_linear_layout;
      LinearLayout updateArticleBottomButtonsLinearLayout = rootView.findViewById(id);
      if (updateArticleBottomButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.update_article_confirm_changes_button;
      Button updateArticleConfirmChangesButton = rootView.findViewById(id);
      if (updateArticleConfirmChangesButton == null) {
        break missingId;
      }

      id = R.id.update_article_confirm_ean_code_image_button;
      ImageButton updateArticleConfirmEanCodeImageButton = rootView.findViewById(id);
      if (updateArticleConfirmEanCodeImageButton == null) {
        break missingId;
      }

      id = R.id.update_article_drop_changes_button;
      Button updateArticleDropChangesButton = rootView.findViewById(id);
      if (updateArticleDropChangesButton == null) {
        break missingId;
      }

      id = R.id.update_article_ean_code_edit_text;
      TextInputEditText updateArticleEanCodeEditText = rootView.findViewById(id);
      if (updateArticleEanCodeEditText == null) {
        break missingId;
      }

      id = R.id.update_article_ean_code_label;
      TextView updateArticleEanCodeLabel = rootView.findViewById(id);
      if (updateArticleEanCodeLabel == null) {
        break missingId;
      }

      id = R.id.update_article_ean_code_text_layout;
      TextInputLayout updateArticleEanCodeTextLayout = rootView.findViewById(id);
      if (updateArticleEanCodeTextLayout == null) {
        break missingId;
      }

      id = R.id.update_article_fragment_selector_tab_layout;
      TabLayout updateArticleFragmentSelectorTabLayout = rootView.findViewById(id);
      if (updateArticleFragmentSelectorTabLayout == null) {
        break missingId;
      }

      id = R.id.update_article_main_content_card_view;
      CardView updateArticleMainContentCardView = rootView.findViewById(id);
      if (updateArticleMainContentCardView == null) {
        break missingId;
      }

      id = R.id.update_article_search_loading_bar;
      AVLoadingIndicatorView updateArticleSearchLoadingBar = rootView.findViewById(id);
      if (updateArticleSearchLoadingBar == null) {
        break missingId;
      }

      id = R.id.update_article_top_card_view;
      CardView updateArticleTopCardView = rootView.findViewById(id);
      if (updateArticleTopCardView == null) {
        break missingId;
      }

      id = R.id.update_article_view_pager2;
      ViewPager2 updateArticleViewPager2 = rootView.findViewById(id);
      if (updateArticleViewPager2 == null) {
        break missingId;
      }

      // Reached only when all seventeen views exist; the cast requires the layout root to be a
      // ConstraintLayout, else ClassCastException.
      return new ActivityUpdateArticleBinding((ConstraintLayout) rootView, guideline2, guideline3,
          updateArticleArticleDataConstraintLayout, updateArticleArticleNameTextView,
          updateArticleBottomButtonsCardView, updateArticleBottomButtonsLinearLayout,
          updateArticleConfirmChangesButton, updateArticleConfirmEanCodeImageButton,
          updateArticleDropChangesButton, updateArticleEanCodeEditText, updateArticleEanCodeLabel,
          updateArticleEanCodeTextLayout, updateArticleFragmentSelectorTabLayout,
          updateArticleMainContentCardView, updateArticleSearchLoadingBar,
          updateArticleTopCardView, updateArticleViewPager2);
    }
    // id is always assigned here because every break follows an assignment; getResourceName turns
    // it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
