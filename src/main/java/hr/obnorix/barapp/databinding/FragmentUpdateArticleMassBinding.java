/*
 * Binds the views of the fragment_update_article_mass layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and passes them all to
 * the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a binding returned by bind has every field set. The
 * root must be a ConstraintLayout, and it is exposed both through getRoot and through the
 * updateArticleLinearLayout field.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

/**
 * Holds one reference for each required view of the layout. The constructor is private, so
 * instances come only from bind, after every lookup has succeeded.
 */
public final class FragmentUpdateArticleMassBinding implements ViewBinding {
  /**
   * The inflated or supplied root view, which getRoot returns; bind passes the same object into
   * updateArticleLinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentUpdateArticleConverterTextView;

  @NonNull
  public final ImageView fragmentUpdateArticleGetGrossMassFromScaleImageView;

  @NonNull
  public final ImageView fragmentUpdateArticleGetPackagingMassFromScaleImageView;

  @NonNull
  public final TextView fragmentUpdateArticleGrossArticleMassTextView;

  @NonNull
  public final TextView fragmentUpdateArticleMassArticleMassLabelTextView;

  @NonNull
  public final TextView fragmentUpdateArticleMassConverterLabelTextView;

  /**
   * A ConstraintLayout Group is a helper that changes the visibility of the views it references
   * all at once; it shows no content of its own.
   */
  @NonNull
  public final Group fragmentUpdateArticleMassDbDataGroup;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the edge of the views it
   * references; it holds no data.
   */
  @NonNull
  public final Barrier fragmentUpdateArticleMassLabelsBarrier;

  @NonNull
  public final TextView fragmentUpdateArticleMassPackagingMassLabelTextView;

  @NonNull
  public final TextView fragmentUpdateArticleMassPackagingMassTextView;

  @NonNull
  public final TextInputEditText fragmentUpdateArticleNewGrossArticleMassEditText;

  @NonNull
  public final TextInputLayout fragmentUpdateArticleNewGrossArticleMassTextInputLayout;

  @NonNull
  public final TextInputEditText fragmentUpdateArticleNewPackagingMassEditText;

  @NonNull
  public final TextInputLayout fragmentUpdateArticleNewPackagingMassTextInputLayout;

  @NonNull
  public final TextView fragmentUpdateArticleNotForScaleLabelTextView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout updateArticleLinearLayout;

  /**
   * Only stores each reference. bind passes the arguments positionally, so their order in that
   * call must match this parameter list or views land in the wrong fields.
   */
  private FragmentUpdateArticleMassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentUpdateArticleConverterTextView,
      @NonNull ImageView fragmentUpdateArticleGetGrossMassFromScaleImageView,
      @NonNull ImageView fragmentUpdateArticleGetPackagingMassFromScaleImageView,
      @NonNull TextView fragmentUpdateArticleGrossArticleMassTextView,
      @NonNull TextView fragmentUpdateArticleMassArticleMassLabelTextView,
      @NonNull TextView fragmentUpdateArticleMassConverterLabelTextView,
      @NonNull Group fragmentUpdateArticleMassDbDataGroup,
      @NonNull Barrier fragmentUpdateArticleMassLabelsBarrier,
      @NonNull TextView fragmentUpdateArticleMassPackagingMassLabelTextView,
      @NonNull TextView fragmentUpdateArticleMassPackagingMassTextView,
      @NonNull TextInputEditText fragmentUpdateArticleNewGrossArticleMassEditText,
      @NonNull TextInputLayout fragmentUpdateArticleNewGrossArticleMassTextInputLayout,
      @NonNull TextInputEditText fragmentUpdateArticleNewPackagingMassEditText,
      @NonNull TextInputLayout fragmentUpdateArticleNewPackagingMassTextInputLayout,
      @NonNull TextView fragmentUpdateArticleNotForScaleLabelTextView,
      @NonNull ConstraintLayout updateArticleLinearLayout) {
    this.rootView = rootView;
    this.fragmentUpdateArticleConverterTextView = fragmentUpdateArticleConverterTextView;
    this.fragmentUpdateArticleGetGrossMassFromScaleImageView = fragmentUpdateArticleGetGrossMassFromScaleImageView;
    this.fragmentUpdateArticleGetPackagingMassFromScaleImageView = fragmentUpdateArticleGetPackagingMassFromScaleImageView;
    this.fragmentUpdateArticleGrossArticleMassTextView = fragmentUpdateArticleGrossArticleMassTextView;
    this.fragmentUpdateArticleMassArticleMassLabelTextView = fragmentUpdateArticleMassArticleMassLabelTextView;
    this.fragmentUpdateArticleMassConverterLabelTextView = fragmentUpdateArticleMassConverterLabelTextView;
    this.fragmentUpdateArticleMassDbDataGroup = fragmentUpdateArticleMassDbDataGroup;
    this.fragmentUpdateArticleMassLabelsBarrier = fragmentUpdateArticleMassLabelsBarrier;
    this.fragmentUpdateArticleMassPackagingMassLabelTextView = fragmentUpdateArticleMassPackagingMassLabelTextView;
    this.fragmentUpdateArticleMassPackagingMassTextView = fragmentUpdateArticleMassPackagingMassTextView;
    this.fragmentUpdateArticleNewGrossArticleMassEditText = fragmentUpdateArticleNewGrossArticleMassEditText;
    this.fragmentUpdateArticleNewGrossArticleMassTextInputLayout = fragmentUpdateArticleNewGrossArticleMassTextInputLayout;
    this.fragmentUpdateArticleNewPackagingMassEditText = fragmentUpdateArticleNewPackagingMassEditText;
    this.fragmentUpdateArticleNewPackagingMassTextInputLayout = fragmentUpdateArticleNewPackagingMassTextInputLayout;
    this.fragmentUpdateArticleNotForScaleLabelTextView = fragmentUpdateArticleNotForScaleLabelTextView;
    this.updateArticleLinearLayout = updateArticleLinearLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentUpdateArticleMassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static FragmentUpdateArticleMassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still lets
    // it give the root layout parameters suited to that container; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_update_article_mass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view a fragment has already inflated. The root must
   * be a ConstraintLayout: another type passes every lookup and then fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentUpdateArticleMassBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was just looked up and not found.
    int id;
    // Each step sets id before it searches, and the first null result breaks out of this block to
    // the error path. For example, if the converter label is absent, the search stops there with
    // id set to fragment_update_article_mass_converter_label_text_view, and the views after it are
    // never looked up.
    missingId: {
      id = R.id.fragment_update_article_converter_text_view;
      // findViewById searches the root and its descendants and returns null when no view has this
      // id. If a view with the id has a different class, the assignment fails with a
      // ClassCastException instead.
      TextView fragmentUpdateArticleConverterTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleConverterTextView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_get_gross_mass_from_scale_image_view;
      ImageView fragmentUpdateArticleGetGrossMassFromScaleImageView = rootView.findViewById(id);
      if (fragmentUpdateArticleGetGrossMassFromScaleImageView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_get_packaging_mass_from_scale_image_view;
      ImageView fragmentUpdateArticleGetPackagingMassFromScaleImageView = rootView.findViewById(id);
      if (fragmentUpdateArticleGetPackagingMassFromScaleImageView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_gross_article_mass_text_view;
      TextView fragmentUpdateArticleGrossArticleMassTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleGrossArticleMassTextView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_mass_article_mass_label_text_view;
      TextView fragmentUpdateArticleMassArticleMassLabelTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleMassArticleMassLabelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_mass_converter_label_text_view;
      TextView fragmentUpdateArticleMassConverterLabelTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleMassConverterLabelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_mass_db_data_group;
      Group fragmentUpdateArticleMassDbDataGroup = rootView.findViewById(id);
      if (fragmentUpdateArticleMassDbDataGroup == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_mass_labels_barrier;
      Barrier fragmentUpdateArticleMassLabelsBarrier = rootView.findViewById(id);
      if (fragmentUpdateArticleMassLabelsBarrier == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_mass_packaging_mass_label_text_view;
      TextView fragmentUpdateArticleMassPackagingMassLabelTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleMassPackagingMassLabelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_mass_packaging_mass_text_view;
      TextView fragmentUpdateArticleMassPackagingMassTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleMassPackagingMassTextView == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_new_gross_article_mass_edit_text;
      TextInputEditText fragmentUpdateArticleNewGrossArticleMassEditText = rootView.findViewById(id);
      if (fragmentUpdateArticleNewGrossArticleMassEditText == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_new_gross_article_mass_text_input_layout;
      TextInputLayout fragmentUpdateArticleNewGrossArticleMassTextInputLayout = rootView.findViewById(id);
      if (fragmentUpdateArticleNewGrossArticleMassTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_new_packaging_mass_edit_text;
      TextInputEditText fragmentUpdateArticleNewPackagingMassEditText = rootView.findViewById(id);
      if (fragmentUpdateArticleNewPackagingMassEditText == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_new_packaging_mass_text_input_layout;
      TextInputLayout fragmentUpdateArticleNewPackagingMassTextInputLayout = rootView.findViewById(id);
      if (fragmentUpdateArticleNewPackagingMassTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_update_article_not_for_scale_label_text_view;
      TextView fragmentUpdateArticleNotForScaleLabelTextView = rootView.findViewById(id);
      if (fragmentUpdateArticleNotForScaleLabelTextView == null) {
        break missingId;
      }

      // The root serves as this field's view, so no lookup is needed here.
      ConstraintLayout updateArticleLinearLayout = (ConstraintLayout) rootView;

      // Reached only when all fifteen lookups have returned a view.
      return new FragmentUpdateArticleMassBinding((ConstraintLayout) rootView,
          fragmentUpdateArticleConverterTextView, fragmentUpdateArticleGetGrossMassFromScaleImageView,
          fragmentUpdateArticleGetPackagingMassFromScaleImageView, fragmentUpdateArticleGrossArticleMassTextView,
          fragmentUpdateArticleMassArticleMassLabelTextView, fragmentUpdateArticleMassConverterLabelTextView,
          fragmentUpdateArticleMassDbDataGroup, fragmentUpdateArticleMassLabelsBarrier,
          fragmentUpdateArticleMassPackagingMassLabelTextView, fragmentUpdateArticleMassPackagingMassTextView,
          fragmentUpdateArticleNewGrossArticleMassEditText, fragmentUpdateArticleNewGrossArticleMassTextInputLayout,
          fragmentUpdateArticleNewPackagingMassEditText, fragmentUpdateArticleNewPackagingMassTextInputLayout,
          fragmentUpdateArticleNotForScaleLabelTextView, updateArticleLinearLayout);
    }
    // Turns the numeric id into its full resource name, such as
    // "hr.obnorix.barapp:id/fragment_update_article_mass_db_data_group", so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a binding with absent
    // views. The message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
