/*
 * Binds every widget of the activity_scanning layout to a typed, final field so callers can reach
 * each view without looking it up by id themselves. Control runs from either inflate overload into
 * bind, which searches the root's tree for each id in a fixed order and wraps each included
 * sub-layout in its own binding type. It then hands all results to the private constructor. The
 * root must be a ScrollView, because bind casts it. If any id is absent, no instance is built:
 * bind throws a NullPointerException that names that resource.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.views.InnerGridView;

/**
 * Holds one reference per required view, set once in the constructor and never changed. Calling
 * code should keep the instance for as long as it needs the views instead of repeating
 * findViewById.
 */
public final class ActivityScanningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is ScrollView because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The item-attributes card and the grid below are looked up under separate ids, so the binding
   * does not depend on the grid being inside the card.
   */
  @NonNull
  public final CardView activityScanningItemAttributesCardView;

  /**
   * InnerGridView comes from the project's own views package; bind asks findViewById for exactly
   * this type.
   */
  @NonNull
  public final InnerGridView activityScanningItemAttributesGridView;

  @NonNull
  public final ImageButton addCommentButton;

  @NonNull
  public final TextView articleNameTextView;

  /**
   * Typed as CardView, not as a layout class, because bind fetches it as a CardView. Changing the
   * XML element type means changing this field, its constructor argument and the lookup together.
   */
  @NonNull
  public final CardView buttonsLayout;

  @NonNull
  public final ConstraintLayout codeOuterLayout;

  @NonNull
  public final ImageButton confirmCodeButton;

  @NonNull
  public final MaterialButton decrementQuantityByOneButton;

  @NonNull
  public final Button deleteScanButton;

  @NonNull
  public final ImageView deleteScanButtonImage;

  /**
   * The four navigation buttons below are independent ImageButton fields. Each one is a required
   * view, so removing any of them from the layout makes bind fail.
   */
  @NonNull
  public final ImageButton goToLastButton;

  @NonNull
  public final ImageButton goToNextButton;

  @NonNull
  public final ImageButton goToPreviousButton;

  @NonNull
  public final ImageButton gotoFirstButton;

  /**
   * A nested binding, not a View. Bind finds the included root by R.id.grossTareNetLayout and
   * passes it to GrossTareNetBinding.bind, so the child widgets are reached through this object's
   * own fields.
   */
  @NonNull
  public final GrossTareNetBinding grossTareNetLayout;

  @NonNull
  public final ImageView hasCommentImage;

  /**
   * Another nested binding, built from the view whose id is literally include. The field keeps
   * that id as its name.
   */
  @NonNull
  public final PartialUserInfoBinding include;

  @NonNull
  public final MaterialButton incrementQuantityByOneButton;

  @NonNull
  public final LinearLayout listInfoLayout;

  @NonNull
  public final TextView listNameTextView;

  /**
   * The lot entry is split into an edit text (text) and a TextInputLayout (Material's wrapper for
   * hint and error display). Both are looked up separately and both are required.
   */
  @NonNull
  public final TextInputEditText lotEditText;

  @NonNull
  public final TextInputLayout lotTextLayout;

  @NonNull
  public final TextView lotTextView;

  @NonNull
  public final LinearLayout mainButtonsLayout;

  /**
   * Nested binding wrapping the view found at R.id.massQuantityLayout, built the same way as
   * grossTareNetLayout.
   */
  @NonNull
  public final MassQuantityBinding massQuantityLayout;

  @NonNull
  public final TextView mtTextView;

  @NonNull
  public final LinearLayout positionButtonsLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView psTextView;

  @NonNull
  public final ConstraintLayout quantityAndCodeLayout;

  @NonNull
  public final CardView quantityCodeNameLayout;

  @NonNull
  public final LinearLayout quantityLabelLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final ConstraintLayout quantityOuterLayout;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView regalTextView;

  /**
   * Same edit-text and TextInputLayout pairing as the lot fields, repeated for the rtCode,
   * rtQuantity and scaleQuantity entries below.
   */
  @NonNull
  public final TextInputEditText rtCodeEditText;

  @NonNull
  public final TextInputLayout rtCodeTextLayout;

  @NonNull
  public final TextInputEditText rtQuantityEditText;

  @NonNull
  public final TextInputLayout rtQuantityTextInputLayout;

  @NonNull
  public final Button saveScanButton;

  @NonNull
  public final ImageView saveScanningButtonImage;

  @NonNull
  public final TextInputEditText scaleQuantityEditText;

  @NonNull
  public final TextInputLayout scaleQuantityLayout;

  @NonNull
  public final TextView scaleQuantityTextView;

  /**
   * Declared as plain View, so the layout may use any widget class for this id without a
   * ClassCastException in bind.
   */
  @NonNull
  public final View scanningDivider;

  /**
   * The five numbered include bindings each come from their own scanning_info_include_N id and
   * each have a distinct binding type. They cannot be swapped or stored in a shared array without
   * changing those types.
   */
  @NonNull
  public final PartialScanningInfoLayoutType1Binding scanningInfoInclude1;

  @NonNull
  public final PartialScanningInfoLayoutType2Binding scanningInfoInclude2;

  @NonNull
  public final PartialScanningInfoLayoutType3Binding scanningInfoInclude3;

  @NonNull
  public final PartialScanningInfoLayoutType4Binding scanningInfoInclude4;

  @NonNull
  public final PartialScanningInfoLayoutType5Binding scanningInfoInclude5;

  /**
   * The five scanning_info_layout_N containers are fetched as LinearLayouts under ids separate
   * from the include ids above. Each one is a separate required lookup.
   */
  @NonNull
  public final LinearLayout scanningInfoLayout1;

  @NonNull
  public final LinearLayout scanningInfoLayout2;

  @NonNull
  public final LinearLayout scanningInfoLayout3;

  @NonNull
  public final LinearLayout scanningInfoLayout4;

  @NonNull
  public final LinearLayout scanningInfoLayout5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView totalTextView;

  /**
   * Private, so bind is the only way to build an instance. Many arguments share a type (dozens of
   * TextViews, LinearLayouts and ImageButtons), so passing two of them in the wrong order would
   * still compile. The argument order in bind's return statement must match this list exactly.
   */
  private ActivityScanningBinding(@NonNull ScrollView rootView,
      @NonNull CardView activityScanningItemAttributesCardView,
      @NonNull InnerGridView activityScanningItemAttributesGridView,
      @NonNull ImageButton addCommentButton, @NonNull TextView articleNameTextView,
      @NonNull CardView buttonsLayout, @NonNull ConstraintLayout codeOuterLayout,
      @NonNull ImageButton confirmCodeButton,
      @NonNull MaterialButton decrementQuantityByOneButton, @NonNull Button deleteScanButton,
      @NonNull ImageView deleteScanButtonImage, @NonNull ImageButton goToLastButton,
      @NonNull ImageButton goToNextButton, @NonNull ImageButton goToPreviousButton,
      @NonNull ImageButton gotoFirstButton, @NonNull GrossTareNetBinding grossTareNetLayout,
      @NonNull ImageView hasCommentImage, @NonNull PartialUserInfoBinding include,
      @NonNull MaterialButton incrementQuantityByOneButton,
      @NonNull LinearLayout listInfoLayout, @NonNull TextView listNameTextView,
      @NonNull TextInputEditText lotEditText, @NonNull TextInputLayout lotTextLayout,
      @NonNull TextView lotTextView, @NonNull LinearLayout mainButtonsLayout,
      @NonNull MassQuantityBinding massQuantityLayout, @NonNull TextView mtTextView,
      @NonNull LinearLayout positionButtonsLayout, @NonNull TextView positionText,
      @NonNull TextView psTextView, @NonNull ConstraintLayout quantityAndCodeLayout,
      @NonNull CardView quantityCodeNameLayout, @NonNull LinearLayout quantityLabelLayout,
      @NonNull LinearLayout quantityLayout, @NonNull ConstraintLayout quantityOuterLayout,
      @NonNull TextView quantityTextView, @NonNull TextView regalTextView,
      @NonNull TextInputEditText rtCodeEditText, @NonNull TextInputLayout rtCodeTextLayout,
      @NonNull TextInputEditText rtQuantityEditText,
      @NonNull TextInputLayout rtQuantityTextInputLayout, @NonNull Button saveScanButton,
      @NonNull ImageView saveScanningButtonImage,
      @NonNull TextInputEditText scaleQuantityEditText,
      @NonNull TextInputLayout scaleQuantityLayout, @NonNull TextView scaleQuantityTextView,
      @NonNull View scanningDivider,
      @NonNull PartialScanningInfoLayoutType1Binding scanningInfoInclude1,
      @NonNull PartialScanningInfoLayoutType2Binding scanningInfoInclude2,
      @NonNull PartialScanningInfoLayoutType3Binding scanningInfoInclude3,
      @NonNull PartialScanningInfoLayoutType4Binding scanningInfoInclude4,
      @NonNull PartialScanningInfoLayoutType5Binding scanningInfoInclude5,
      @NonNull LinearLayout scanningInfoLayout1, @NonNull LinearLayout scanningInfoLayout2,
      @NonNull LinearLayout scanningInfoLayout3, @NonNull LinearLayout scanningInfoLayout4,
      @NonNull LinearLayout scanningInfoLayout5, @NonNull TextView textView7,
      @NonNull TextView totalTextView) {
    // Plain field assignments with no null checks; every argument has already been checked by bind
    // before this runs.
    this.rootView = rootView;
    this.activityScanningItemAttributesCardView = activityScanningItemAttributesCardView;
    this.activityScanningItemAttributesGridView = activityScanningItemAttributesGridView;
    this.addCommentButton = addCommentButton;
    this.articleNameTextView = articleNameTextView;
    this.buttonsLayout = buttonsLayout;
    this.codeOuterLayout = codeOuterLayout;
    this.confirmCodeButton = confirmCodeButton;
    this.decrementQuantityByOneButton = decrementQuantityByOneButton;
    this.deleteScanButton = deleteScanButton;
    this.deleteScanButtonImage = deleteScanButtonImage;
    this.goToLastButton = goToLastButton;
    this.goToNextButton = goToNextButton;
    this.goToPreviousButton = goToPreviousButton;
    this.gotoFirstButton = gotoFirstButton;
    this.grossTareNetLayout = grossTareNetLayout;
    this.hasCommentImage = hasCommentImage;
    this.include = include;
    this.incrementQuantityByOneButton = incrementQuantityByOneButton;
    this.listInfoLayout = listInfoLayout;
    this.listNameTextView = listNameTextView;
    this.lotEditText = lotEditText;
    this.lotTextLayout = lotTextLayout;
    this.lotTextView = lotTextView;
    this.mainButtonsLayout = mainButtonsLayout;
    this.massQuantityLayout = massQuantityLayout;
    this.mtTextView = mtTextView;
    this.positionButtonsLayout = positionButtonsLayout;
    this.positionText = positionText;
    this.psTextView = psTextView;
    this.quantityAndCodeLayout = quantityAndCodeLayout;
    this.quantityCodeNameLayout = quantityCodeNameLayout;
    this.quantityLabelLayout = quantityLabelLayout;
    this.quantityLayout = quantityLayout;
    this.quantityOuterLayout = quantityOuterLayout;
    this.quantityTextView = quantityTextView;
    this.regalTextView = regalTextView;
    this.rtCodeEditText = rtCodeEditText;
    this.rtCodeTextLayout = rtCodeTextLayout;
    this.rtQuantityEditText = rtQuantityEditText;
    this.rtQuantityTextInputLayout = rtQuantityTextInputLayout;
    this.saveScanButton = saveScanButton;
    this.saveScanningButtonImage = saveScanningButtonImage;
    this.scaleQuantityEditText = scaleQuantityEditText;
    this.scaleQuantityLayout = scaleQuantityLayout;
    this.scaleQuantityTextView = scaleQuantityTextView;
    this.scanningDivider = scanningDivider;
    this.scanningInfoInclude1 = scanningInfoInclude1;
    this.scanningInfoInclude2 = scanningInfoInclude2;
    this.scanningInfoInclude3 = scanningInfoInclude3;
    this.scanningInfoInclude4 = scanningInfoInclude4;
    this.scanningInfoInclude5 = scanningInfoInclude5;
    this.scanningInfoLayout1 = scanningInfoLayout1;
    this.scanningInfoLayout2 = scanningInfoLayout2;
    this.scanningInfoLayout3 = scanningInfoLayout3;
    this.scanningInfoLayout4 = scanningInfoLayout4;
    this.scanningInfoLayout5 = scanningInfoLayout5;
    this.textView7 = textView7;
    this.totalTextView = totalTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView (a covariant override), so callers can
   * use ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false. With no parent, the inflater cannot
   * build layout params for the root, so the root keeps none until something adds it to a
   * container.
   */
  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The method always returns the binding for the inflated root, never for the parent.
   */
  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is always
    // false here. That way inflate returns the layout's own root, which bind needs as its starting
    // point, instead of the parent.
    View root = inflater.inflate(R.layout.activity_scanning, parent, false);
    // Attaching is done by hand after inflation, so the return value is the same whether or not
    // the caller asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind, so the required-view checks apply no matter how the
    // layout was created.
    return bind(root);
  }

  /**
   * Finds each id with findViewById, which searches rootView and all its descendants and returns
   * the first match. If an id appears twice, the first view found in that traversal is the one
   * bound. The generic lookup casts to the declared type, so a widget of an incompatible class
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityScanningBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out with its id.
    int id;
    // Labelled block: a break jumps past the return to the error path after the block. The code
    // after the block therefore runs only when some lookup has failed; a full pass returns from
    // inside the block.
    missingId: {
      // id is reassigned before every lookup, so when a break happens it still holds the id that
      // failed. For example, if all lookups before lotEditText succeed and lotEditText is missing,
      // id equals R.id.lotEditText at the break, and the message names that entry.
      id = R.id.activity_scanning_item_attributes_card_view;
      CardView activityScanningItemAttributesCardView = rootView.findViewById(id);
      if (activityScanningItemAttributesCardView == null) {
        break missingId;
      }

      id = R.id.activity_scanning_item_attributes_grid_view;
      InnerGridView activityScanningItemAttributesGridView = rootView.findViewById(id);
      if (activityScanningItemAttributesGridView == null) {
        break missingId;
      }

      id = R.id.addCommentButton;
      ImageButton addCommentButton = rootView.findViewById(id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.articleNameTextView;
      TextView articleNameTextView = rootView.findViewById(id);
      if (articleNameTextView == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      CardView buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.codeOuterLayout;
      ConstraintLayout codeOuterLayout = rootView.findViewById(id);
      if (codeOuterLayout == null) {
        break missingId;
      }

      id = R.id.confirmCodeButton;
      ImageButton confirmCodeButton = rootView.findViewById(id);
      if (confirmCodeButton == null) {
        break missingId;
      }

      id = R.id.decrementQuantityByOneButton;
      MaterialButton decrementQuantityByOneButton = rootView.findViewById(id);
      if (decrementQuantityByOneButton == null) {
        break missingId;
      }

      id = R.id.deleteScanButton;
      Button deleteScanButton = rootView.findViewById(id);
      if (deleteScanButton == null) {
        break missingId;
      }

      id = R.id.deleteScanButtonImage;
      ImageView deleteScanButtonImage = rootView.findViewById(id);
      if (deleteScanButtonImage == null) {
        break missingId;
      }

      id = R.id.goToLastButton;
      ImageButton goToLastButton = rootView.findViewById(id);
      if (goToLastButton == null) {
        break missingId;
      }

      id = R.id.goToNextButton;
      ImageButton goToNextButton = rootView.findViewById(id);
      if (goToNextButton == null) {
        break missingId;
      }

      id = R.id.goToPreviousButton;
      ImageButton goToPreviousButton = rootView.findViewById(id);
      if (goToPreviousButton == null) {
        break missingId;
      }

      id = R.id.gotoFirstButton;
      ImageButton gotoFirstButton = rootView.findViewById(id);
      if (gotoFirstButton == null) {
        break missingId;
      }

      id = R.id.grossTareNetLayout;
      // Included layouts are fetched as plain View and then handed to the nested binding's bind.
      // The nested bind runs only after the null check, so it never gets a null root.
      View grossTareNetLayout = rootView.findViewById(id);
      if (grossTareNetLayout == null) {
        break missingId;
      }
      // Only this wrapper reaches the constructor; the raw grossTareNetLayout View is not stored
      // on its own.
      GrossTareNetBinding binding_grossTareNetLayout = GrossTareNetBinding.bind(grossTareNetLayout);

      id = R.id.hasCommentImage;
      ImageView hasCommentImage = rootView.findViewById(id);
      if (hasCommentImage == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Same lookup-then-wrap step for the include id. Its child views are then reached through
      // binding_include, not through this class.
      PartialUserInfoBinding binding_include = PartialUserInfoBinding.bind(include);

      id = R.id.incrementQuantityByOneButton;
      MaterialButton incrementQuantityByOneButton = rootView.findViewById(id);
      if (incrementQuantityByOneButton == null) {
        break missingId;
      }

      id = R.id.listInfoLayout;
      LinearLayout listInfoLayout = rootView.findViewById(id);
      if (listInfoLayout == null) {
        break missingId;
      }

      id = R.id.listNameTextView;
      TextView listNameTextView = rootView.findViewById(id);
      if (listNameTextView == null) {
        break missingId;
      }

      id = R.id.lotEditText;
      TextInputEditText lotEditText = rootView.findViewById(id);
      if (lotEditText == null) {
        break missingId;
      }

      id = R.id.lotTextLayout;
      TextInputLayout lotTextLayout = rootView.findViewById(id);
      if (lotTextLayout == null) {
        break missingId;
      }

      id = R.id.lotTextView;
      TextView lotTextView = rootView.findViewById(id);
      if (lotTextView == null) {
        break missingId;
      }

      id = R.id.mainButtonsLayout;
      LinearLayout mainButtonsLayout = rootView.findViewById(id);
      if (mainButtonsLayout == null) {
        break missingId;
      }

      id = R.id.massQuantityLayout;
      View massQuantityLayout = rootView.findViewById(id);
      if (massQuantityLayout == null) {
        break missingId;
      }
      // Third nested binding, built the same way; the local View stays unused once it has been
      // wrapped.
      MassQuantityBinding binding_massQuantityLayout = MassQuantityBinding.bind(massQuantityLayout);

      id = R.id.mtTextView;
      TextView mtTextView = rootView.findViewById(id);
      if (mtTextView == null) {
        break missingId;
      }

      id = R.id.positionButtonsLayout;
      LinearLayout positionButtonsLayout = rootView.findViewById(id);
      if (positionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.psTextView;
      TextView psTextView = rootView.findViewById(id);
      if (psTextView == null) {
        break missingId;
      }

      id = R.id.quantityAndCodeLayout;
      ConstraintLayout quantityAndCodeLayout = rootView.findViewById(id);
      if (quantityAndCodeLayout == null) {
        break missingId;
      }

      id = R.id.quantityCodeNameLayout;
      CardView quantityCodeNameLayout = rootView.findViewById(id);
      if (quantityCodeNameLayout == null) {
        break missingId;
      }

      id = R.id.quantityLabelLayout;
      LinearLayout quantityLabelLayout = rootView.findViewById(id);
      if (quantityLabelLayout == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      LinearLayout quantityLayout = rootView.findViewById(id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityOuterLayout;
      ConstraintLayout quantityOuterLayout = rootView.findViewById(id);
      if (quantityOuterLayout == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.regalTextView;
      TextView regalTextView = rootView.findViewById(id);
      if (regalTextView == null) {
        break missingId;
      }

      id = R.id.rtCodeEditText;
      TextInputEditText rtCodeEditText = rootView.findViewById(id);
      if (rtCodeEditText == null) {
        break missingId;
      }

      id = R.id.rtCodeTextLayout;
      TextInputLayout rtCodeTextLayout = rootView.findViewById(id);
      if (rtCodeTextLayout == null) {
        break missingId;
      }

      id = R.id.rtQuantityEditText;
      TextInputEditText rtQuantityEditText = rootView.findViewById(id);
      if (rtQuantityEditText == null) {
        break missingId;
      }

      id = R.id.rtQuantityTextInputLayout;
      TextInputLayout rtQuantityTextInputLayout = rootView.findViewById(id);
      if (rtQuantityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.saveScanButton;
      Button saveScanButton = rootView.findViewById(id);
      if (saveScanButton == null) {
        break missingId;
      }

      id = R.id.saveScanningButtonImage;
      ImageView saveScanningButtonImage = rootView.findViewById(id);
      if (saveScanningButtonImage == null) {
        break missingId;
      }

      id = R.id.scaleQuantityEditText;
      TextInputEditText scaleQuantityEditText = rootView.findViewById(id);
      if (scaleQuantityEditText == null) {
        break missingId;
      }

      id = R.id.scaleQuantityLayout;
      TextInputLayout scaleQuantityLayout = rootView.findViewById(id);
      if (scaleQuantityLayout == null) {
        break missingId;
      }

      id = R.id.scaleQuantityTextView;
      TextView scaleQuantityTextView = rootView.findViewById(id);
      if (scaleQuantityTextView == null) {
        break missingId;
      }

      // Looked up as View to match the field type, so this lookup can only fail by being absent,
      // never by having the wrong class.
      id = R.id.scanning_divider;
      View scanningDivider = rootView.findViewById(id);
      if (scanningDivider == null) {
        break missingId;
      }

      id = R.id.scanning_info_include_1;
      View scanningInfoInclude1 = rootView.findViewById(id);
      if (scanningInfoInclude1 == null) {
        break missingId;
      }
      // The five scanning-info includes are wrapped in sequence. Their order in bind decides which
      // missing id gets reported first, but does not affect the finished binding.
      PartialScanningInfoLayoutType1Binding binding_scanningInfoInclude1 = PartialScanningInfoLayoutType1Binding.bind(scanningInfoInclude1);

      id = R.id.scanning_info_include_2;
      View scanningInfoInclude2 = rootView.findViewById(id);
      if (scanningInfoInclude2 == null) {
        break missingId;
      }
      PartialScanningInfoLayoutType2Binding binding_scanningInfoInclude2 = PartialScanningInfoLayoutType2Binding.bind(scanningInfoInclude2);

      id = R.id.scanning_info_include_3;
      View scanningInfoInclude3 = rootView.findViewById(id);
      if (scanningInfoInclude3 == null) {
        break missingId;
      }
      PartialScanningInfoLayoutType3Binding binding_scanningInfoInclude3 = PartialScanningInfoLayoutType3Binding.bind(scanningInfoInclude3);

      id = R.id.scanning_info_include_4;
      View scanningInfoInclude4 = rootView.findViewById(id);
      if (scanningInfoInclude4 == null) {
        break missingId;
      }
      PartialScanningInfoLayoutType4Binding binding_scanningInfoInclude4 = PartialScanningInfoLayoutType4Binding.bind(scanningInfoInclude4);

      id = R.id.scanning_info_include_5;
      View scanningInfoInclude5 = rootView.findViewById(id);
      if (scanningInfoInclude5 == null) {
        break missingId;
      }
      PartialScanningInfoLayoutType5Binding binding_scanningInfoInclude5 = PartialScanningInfoLayoutType5Binding.bind(scanningInfoInclude5);

      // The numbered LinearLayouts are checked only after all five includes have been bound, so a
      // missing include is reported before any missing scanning_info_layout_N.
      id = R.id.scanning_info_layout_1;
      LinearLayout scanningInfoLayout1 = rootView.findViewById(id);
      if (scanningInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_2;
      LinearLayout scanningInfoLayout2 = rootView.findViewById(id);
      if (scanningInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_3;
      LinearLayout scanningInfoLayout3 = rootView.findViewById(id);
      if (scanningInfoLayout3 == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_4;
      LinearLayout scanningInfoLayout4 = rootView.findViewById(id);
      if (scanningInfoLayout4 == null) {
        break missingId;
      }

      id = R.id.scanning_info_layout_5;
      LinearLayout scanningInfoLayout5 = rootView.findViewById(id);
      if (scanningInfoLayout5 == null) {
        break missingId;
      }

      // Last two lookups; reaching the return below means every earlier check has passed.
      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(id);
      if (totalTextView == null) {
        break missingId;
      }

      // The rootView cast happens only here, after all lookups succeed. A root of another class
      // throws ClassCastException rather than the missing-view error. Nested bindings go in where
      // their field types expect them, in place of the raw included views.
      return new ActivityScanningBinding((ScrollView) rootView,
          activityScanningItemAttributesCardView, activityScanningItemAttributesGridView,
          addCommentButton, articleNameTextView, buttonsLayout, codeOuterLayout, confirmCodeButton,
          decrementQuantityByOneButton, deleteScanButton, deleteScanButtonImage, goToLastButton,
          goToNextButton, goToPreviousButton, gotoFirstButton, binding_grossTareNetLayout,
          hasCommentImage, binding_include, incrementQuantityByOneButton, listInfoLayout,
          listNameTextView, lotEditText, lotTextLayout, lotTextView, mainButtonsLayout,
          binding_massQuantityLayout, mtTextView, positionButtonsLayout, positionText, psTextView,
          quantityAndCodeLayout, quantityCodeNameLayout, quantityLabelLayout, quantityLayout,
          quantityOuterLayout, quantityTextView, regalTextView, rtCodeEditText, rtCodeTextLayout,
          rtQuantityEditText, rtQuantityTextInputLayout, saveScanButton, saveScanningButtonImage,
          scaleQuantityEditText, scaleQuantityLayout, scaleQuantityTextView, scanningDivider,
          binding_scanningInfoInclude1, binding_scanningInfoInclude2, binding_scanningInfoInclude3,
          binding_scanningInfoInclude4, binding_scanningInfoInclude5, scanningInfoLayout1,
          scanningInfoLayout2, scanningInfoLayout3, scanningInfoLayout4, scanningInfoLayout5,
          textView7, totalTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names a readable resource instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type no matter which
    // required view is absent. Only the message tells them which one it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
