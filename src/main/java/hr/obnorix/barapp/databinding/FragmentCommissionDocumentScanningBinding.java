/*
 * Gives the commission scanning screen typed, non-null access to the widgets of its scrollable
 * layout. These include the position arrows, quantity buttons, lot and code inputs, and save and
 * delete actions. Either inflate overload produces a view and hands it to bind. bind walks the
 * required ids in a fixed order, stops at the first one absent from the tree and throws with that
 * id's resource name. When all are present, the two included sub-layouts are wrapped in their own
 * binding holders, and everything is passed positionally to the private constructor. All fields
 * are final, so a holder never points at other views afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class FragmentCommissionDocumentScanningBinding implements ViewBinding {
  /**
   * Same object as commissionScrollView, because bind fills that field with the root itself. The
   * layout must therefore have a ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field's declared type must be the class the layout uses for that id, or a supertype of
   * it, because bind assigns the findViewById result to a variable of this type. Changing a widget
   * in the layout from ImageButton to a plain Button would throw ClassCastException in bind, not
   * the missing-view error.
   */
  @NonNull
  public final ImageButton commissionAddCommentButton;

  @NonNull
  public final TextView commissionArticleNameTextView;

  @NonNull
  public final ConstraintLayout commissionCodeOuterLayout;

  @NonNull
  public final ImageButton commissionConfirmCodeButton;

  @NonNull
  public final MaterialButton commissionDecrementQuantityByOneButton;

  @NonNull
  public final Button commissionDeleteScanButton;

  @NonNull
  public final ImageView commissionDeleteScanButtonImage;

  @NonNull
  public final ImageView commissionDocumentScanningInfo;

  @NonNull
  public final ImageButton commissionGoToLastButton;

  @NonNull
  public final ImageButton commissionGoToNextButton;

  @NonNull
  public final ImageButton commissionGoToPreviousButton;

  @NonNull
  public final ImageButton commissionGotoFirstButton;

  @NonNull
  public final ImageView commissionHasCommentImage;

  @NonNull
  public final MaterialButton commissionIncrementQuantityByOneButton;

  /**
   * The lot input is kept both as the inner edit text and as its surrounding TextInputLayout. Text
   * is read from this field, while layout-level state such as a hint or error belongs on the
   * TextInputLayout field below.
   */
  @NonNull
  public final TextInputEditText commissionLotEditText;

  @NonNull
  public final TextInputLayout commissionLotTextLayout;

  @NonNull
  public final TextView commissionLotTextView;

  @NonNull
  public final LinearLayout commissionMainButtonsLayout;

  @NonNull
  public final LinearLayout commissionPositionButtonsLayout;

  @NonNull
  public final TextView commissionPositionText;

  @NonNull
  public final ConstraintLayout commissionQuantityAndCodeLayout;

  @NonNull
  public final LinearLayout commissionQuantityLayout;

  @NonNull
  public final ConstraintLayout commissionQuantityOuterLayout;

  @NonNull
  public final TextInputEditText commissionRtCodeEditText;

  @NonNull
  public final TextInputLayout commissionRtCodeTextLayout;

  /**
   * Unlike the lot and code inputs, this edit text has no TextInputLayout field alongside it.
   */
  @NonNull
  public final TextInputEditText commissionRtQuantityEditText;

  @NonNull
  public final Button commissionSaveScanButton;

  @NonNull
  public final ImageView commissionSaveScanningButtonImage;

  @NonNull
  public final AVLoadingIndicatorView commissionScanningLoadingBar;

  /**
   * Not found by id. bind fills it with the root view, so this field and getRoot return the same
   * reference.
   */
  @NonNull
  public final ScrollView commissionScrollView;

  @NonNull
  public final TextView commissionTextView5;

  @NonNull
  public final TextView commissionTextView7;

  @NonNull
  public final TextView commissionTotalTextView;

  @NonNull
  public final TextView commissionTransportItemLabel;

  /**
   * Holds the nested binding for the included gross/tare/net block, not its root view. Its widgets
   * are reached through this object.
   */
  @NonNull
  public final GrossTareNetBinding grossTareNetLayout;

  /**
   * Nested binding for the included mass/quantity block, built only after the gross/tare/net
   * binding in bind.
   */
  @NonNull
  public final MassQuantityBinding massQuantityLayout;

  /**
   * Arguments are positional, and many share a type. Swapping two TextView or ImageButton
   * parameters here or in bind's call would still compile but would store the wrong widgets. The
   * order must match the call at the end of bind.
   */
  private FragmentCommissionDocumentScanningBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton commissionAddCommentButton,
      @NonNull TextView commissionArticleNameTextView,
      @NonNull ConstraintLayout commissionCodeOuterLayout,
      @NonNull ImageButton commissionConfirmCodeButton,
      @NonNull MaterialButton commissionDecrementQuantityByOneButton,
      @NonNull Button commissionDeleteScanButton,
      @NonNull ImageView commissionDeleteScanButtonImage,
      @NonNull ImageView commissionDocumentScanningInfo,
      @NonNull ImageButton commissionGoToLastButton,
      @NonNull ImageButton commissionGoToNextButton,
      @NonNull ImageButton commissionGoToPreviousButton,
      @NonNull ImageButton commissionGotoFirstButton, @NonNull ImageView commissionHasCommentImage,
      @NonNull MaterialButton commissionIncrementQuantityByOneButton,
      @NonNull TextInputEditText commissionLotEditText,
      @NonNull TextInputLayout commissionLotTextLayout, @NonNull TextView commissionLotTextView,
      @NonNull LinearLayout commissionMainButtonsLayout,
      @NonNull LinearLayout commissionPositionButtonsLayout,
      @NonNull TextView commissionPositionText,
      @NonNull ConstraintLayout commissionQuantityAndCodeLayout,
      @NonNull LinearLayout commissionQuantityLayout,
      @NonNull ConstraintLayout commissionQuantityOuterLayout,
      @NonNull TextInputEditText commissionRtCodeEditText,
      @NonNull TextInputLayout commissionRtCodeTextLayout,
      @NonNull TextInputEditText commissionRtQuantityEditText,
      @NonNull Button commissionSaveScanButton,
      @NonNull ImageView commissionSaveScanningButtonImage,
      @NonNull AVLoadingIndicatorView commissionScanningLoadingBar,
      @NonNull ScrollView commissionScrollView, @NonNull TextView commissionTextView5,
      @NonNull TextView commissionTextView7, @NonNull TextView commissionTotalTextView,
      @NonNull TextView commissionTransportItemLabel,
      @NonNull GrossTareNetBinding grossTareNetLayout,
      @NonNull MassQuantityBinding massQuantityLayout) {
    this.rootView = rootView;
    this.commissionAddCommentButton = commissionAddCommentButton;
    this.commissionArticleNameTextView = commissionArticleNameTextView;
    this.commissionCodeOuterLayout = commissionCodeOuterLayout;
    this.commissionConfirmCodeButton = commissionConfirmCodeButton;
    this.commissionDecrementQuantityByOneButton = commissionDecrementQuantityByOneButton;
    this.commissionDeleteScanButton = commissionDeleteScanButton;
    this.commissionDeleteScanButtonImage = commissionDeleteScanButtonImage;
    this.commissionDocumentScanningInfo = commissionDocumentScanningInfo;
    this.commissionGoToLastButton = commissionGoToLastButton;
    this.commissionGoToNextButton = commissionGoToNextButton;
    this.commissionGoToPreviousButton = commissionGoToPreviousButton;
    this.commissionGotoFirstButton = commissionGotoFirstButton;
    this.commissionHasCommentImage = commissionHasCommentImage;
    this.commissionIncrementQuantityByOneButton = commissionIncrementQuantityByOneButton;
    this.commissionLotEditText = commissionLotEditText;
    this.commissionLotTextLayout = commissionLotTextLayout;
    this.commissionLotTextView = commissionLotTextView;
    this.commissionMainButtonsLayout = commissionMainButtonsLayout;
    this.commissionPositionButtonsLayout = commissionPositionButtonsLayout;
    this.commissionPositionText = commissionPositionText;
    this.commissionQuantityAndCodeLayout = commissionQuantityAndCodeLayout;
    this.commissionQuantityLayout = commissionQuantityLayout;
    this.commissionQuantityOuterLayout = commissionQuantityOuterLayout;
    this.commissionRtCodeEditText = commissionRtCodeEditText;
    this.commissionRtCodeTextLayout = commissionRtCodeTextLayout;
    this.commissionRtQuantityEditText = commissionRtQuantityEditText;
    this.commissionSaveScanButton = commissionSaveScanButton;
    this.commissionSaveScanningButtonImage = commissionSaveScanningButtonImage;
    this.commissionScanningLoadingBar = commissionScanningLoadingBar;
    this.commissionScrollView = commissionScrollView;
    this.commissionTextView5 = commissionTextView5;
    this.commissionTextView7 = commissionTextView7;
    this.commissionTotalTextView = commissionTotalTextView;
    this.commissionTransportItemLabel = commissionTransportItemLabel;
    this.grossTareNetLayout = grossTareNetLayout;
    this.massQuantityLayout = massQuantityLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentCommissionDocumentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the parent's last child before bind runs. If
   * bind then throws, the view stays attached but no binding is returned.
   */
  @NonNull
  public static FragmentCommissionDocumentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent. bind
    // must receive the inflated ScrollView itself.
    View root = inflater.inflate(R.layout.fragment_commission_document_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single pass with a labelled break. If both commissionLotEditText and commissionTotalTextView
   * are absent, only the lot edit text is reported, because its lookup comes first and the break
   * skips every later check.
   */
  @NonNull
  public static FragmentCommissionDocumentScanningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commissionAddCommentButton;
      ImageButton commissionAddCommentButton = rootView.findViewById(id);
      if (commissionAddCommentButton == null) {
        break missingId;
      }

      id = R.id.commissionArticleNameTextView;
      TextView commissionArticleNameTextView = rootView.findViewById(id);
      if (commissionArticleNameTextView == null) {
        break missingId;
      }

      id = R.id.commissionCodeOuterLayout;
      ConstraintLayout commissionCodeOuterLayout = rootView.findViewById(id);
      if (commissionCodeOuterLayout == null) {
        break missingId;
      }

      id = R.id.commissionConfirmCodeButton;
      ImageButton commissionConfirmCodeButton = rootView.findViewById(id);
      if (commissionConfirmCodeButton == null) {
        break missingId;
      }

      id = R.id.commissionDecrementQuantityByOneButton;
      MaterialButton commissionDecrementQuantityByOneButton = rootView.findViewById(id);
      if (commissionDecrementQuantityByOneButton == null) {
        break missingId;
      }

      id = R.id.commissionDeleteScanButton;
      Button commissionDeleteScanButton = rootView.findViewById(id);
      if (commissionDeleteScanButton == null) {
        break missingId;
      }

      id = R.id.commissionDeleteScanButtonImage;
      ImageView commissionDeleteScanButtonImage = rootView.findViewById(id);
      if (commissionDeleteScanButtonImage == null) {
        break missingId;
      }

      id = R.id.commissionDocumentScanningInfo;
      ImageView commissionDocumentScanningInfo = rootView.findViewById(id);
      if (commissionDocumentScanningInfo == null) {
        break missingId;
      }

      id = R.id.commissionGoToLastButton;
      ImageButton commissionGoToLastButton = rootView.findViewById(id);
      if (commissionGoToLastButton == null) {
        break missingId;
      }

      id = R.id.commissionGoToNextButton;
      ImageButton commissionGoToNextButton = rootView.findViewById(id);
      if (commissionGoToNextButton == null) {
        break missingId;
      }

      id = R.id.commissionGoToPreviousButton;
      ImageButton commissionGoToPreviousButton = rootView.findViewById(id);
      if (commissionGoToPreviousButton == null) {
        break missingId;
      }

      id = R.id.commissionGotoFirstButton;
      ImageButton commissionGotoFirstButton = rootView.findViewById(id);
      if (commissionGotoFirstButton == null) {
        break missingId;
      }

      id = R.id.commissionHasCommentImage;
      ImageView commissionHasCommentImage = rootView.findViewById(id);
      if (commissionHasCommentImage == null) {
        break missingId;
      }

      id = R.id.commissionIncrementQuantityByOneButton;
      MaterialButton commissionIncrementQuantityByOneButton = rootView.findViewById(id);
      if (commissionIncrementQuantityByOneButton == null) {
        break missingId;
      }

      id = R.id.commissionLotEditText;
      TextInputEditText commissionLotEditText = rootView.findViewById(id);
      if (commissionLotEditText == null) {
        break missingId;
      }

      id = R.id.commissionLotTextLayout;
      TextInputLayout commissionLotTextLayout = rootView.findViewById(id);
      if (commissionLotTextLayout == null) {
        break missingId;
      }

      id = R.id.commissionLotTextView;
      TextView commissionLotTextView = rootView.findViewById(id);
      if (commissionLotTextView == null) {
        break missingId;
      }

      id = R.id.commissionMainButtonsLayout;
      LinearLayout commissionMainButtonsLayout = rootView.findViewById(id);
      if (commissionMainButtonsLayout == null) {
        break missingId;
      }

      id = R.id.commissionPositionButtonsLayout;
      LinearLayout commissionPositionButtonsLayout = rootView.findViewById(id);
      if (commissionPositionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.commissionPositionText;
      TextView commissionPositionText = rootView.findViewById(id);
      if (commissionPositionText == null) {
        break missingId;
      }

      id = R.id.commissionQuantityAndCodeLayout;
      ConstraintLayout commissionQuantityAndCodeLayout = rootView.findViewById(id);
      if (commissionQuantityAndCodeLayout == null) {
        break missingId;
      }

      id = R.id.commissionQuantityLayout;
      LinearLayout commissionQuantityLayout = rootView.findViewById(id);
      if (commissionQuantityLayout == null) {
        break missingId;
      }

      id = R.id.commissionQuantityOuterLayout;
      ConstraintLayout commissionQuantityOuterLayout = rootView.findViewById(id);
      if (commissionQuantityOuterLayout == null) {
        break missingId;
      }

      id = R.id.commissionRtCodeEditText;
      TextInputEditText commissionRtCodeEditText = rootView.findViewById(id);
      if (commissionRtCodeEditText == null) {
        break missingId;
      }

      id = R.id.commissionRtCodeTextLayout;
      TextInputLayout commissionRtCodeTextLayout = rootView.findViewById(id);
      if (commissionRtCodeTextLayout == null) {
        break missingId;
      }

      id = R.id.commissionRtQuantityEditText;
      TextInputEditText commissionRtQuantityEditText = rootView.findViewById(id);
      if (commissionRtQuantityEditText == null) {
        break missingId;
      }

      id = R.id.commissionSaveScanButton;
      Button commissionSaveScanButton = rootView.findViewById(id);
      if (commissionSaveScanButton == null) {
        break missingId;
      }

      id = R.id.commissionSaveScanningButtonImage;
      ImageView commissionSaveScanningButtonImage = rootView.findViewById(id);
      if (commissionSaveScanningButtonImage == null) {
        break missingId;
      }

      id = R.id.commissionScanningLoadingBar;
      AVLoadingIndicatorView commissionScanningLoadingBar = rootView.findViewById(id);
      if (commissionScanningLoadingBar == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, and the cast happens before the remaining
      // lookups. A root of any other type throws ClassCastException here, so later missing ids are
      // never reported. id still holds the previous lookup's id, but it is not used on this path.
      ScrollView commissionScrollView = (ScrollView) rootView;

      id = R.id.commissionTextView5;
      TextView commissionTextView5 = rootView.findViewById(id);
      if (commissionTextView5 == null) {
        break missingId;
      }

      id = R.id.commissionTextView7;
      TextView commissionTextView7 = rootView.findViewById(id);
      if (commissionTextView7 == null) {
        break missingId;
      }

      id = R.id.commissionTotalTextView;
      TextView commissionTotalTextView = rootView.findViewById(id);
      if (commissionTotalTextView == null) {
        break missingId;
      }

      id = R.id.commissionTransportItemLabel;
      TextView commissionTransportItemLabel = rootView.findViewById(id);
      if (commissionTransportItemLabel == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so the include is found by the id it
      // carries in this layout.
      id = R.id.grossTareNetLayout;
      View grossTareNetLayout = rootView.findViewById(id);
      if (grossTareNetLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include passes its null check. Nothing here catches
      // what it throws, so a failure there propagates out before massQuantityLayout is looked up.
      GrossTareNetBinding binding_grossTareNetLayout = GrossTareNetBinding.bind(grossTareNetLayout);

      id = R.id.massQuantityLayout;
      View massQuantityLayout = rootView.findViewById(id);
      if (massQuantityLayout == null) {
        break missingId;
      }
      // Built last, so a holder exists only if both included blocks bound without throwing.
      MassQuantityBinding binding_massQuantityLayout = MassQuantityBinding.bind(massQuantityLayout);

      // The root reaches the constructor twice: here as rootView, and again as
      // commissionScrollView, the same object passed further down the list.
      return new FragmentCommissionDocumentScanningBinding((ScrollView) rootView,
          commissionAddCommentButton, commissionArticleNameTextView, commissionCodeOuterLayout,
          commissionConfirmCodeButton, commissionDecrementQuantityByOneButton,
          commissionDeleteScanButton, commissionDeleteScanButtonImage, commissionDocumentScanningInfo,
          commissionGoToLastButton, commissionGoToNextButton, commissionGoToPreviousButton,
          commissionGotoFirstButton, commissionHasCommentImage,
          commissionIncrementQuantityByOneButton, commissionLotEditText, commissionLotTextLayout,
          commissionLotTextView, commissionMainButtonsLayout, commissionPositionButtonsLayout,
          commissionPositionText, commissionQuantityAndCodeLayout, commissionQuantityLayout,
          commissionQuantityOuterLayout, commissionRtCodeEditText, commissionRtCodeTextLayout,
          commissionRtQuantityEditText, commissionSaveScanButton, commissionSaveScanningButtonImage,
          commissionScanningLoadingBar, commissionScrollView, commissionTextView5, commissionTextView7,
          commissionTotalTextView, commissionTransportItemLabel, binding_grossTareNetLayout,
          binding_massQuantityLayout);
    }
    // Reachable only through a break, with id left at the lookup that returned null.
    // getResourceName gives its package:type/name form, so a missing commissionTotalTextView is
    // reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
