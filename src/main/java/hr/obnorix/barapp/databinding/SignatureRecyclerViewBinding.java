/*
 * Binds the signature_recycler_view layout, which groups a SignatureView with the buttons
 * clearSignature and confirmSignature, the floating action buttons addSignatureFab and
 * deleteSignatureViewFab, a card and a LinearLayout button row. bind looks up all seven child
 * views in a fixed order and stops at the first null, throwing a NullPointerException that names
 * that id. Only when every lookup succeeds is the root cast to ConstraintLayout and wrapped. Both
 * inflate overloads route through bind, so a binding from either path has every field non-null.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.views.SignatureView;

public final class SignatureRecyclerViewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so binding a root that is not a ConstraintLayout throws
   * ClassCastException after all seven lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addSignatureFab;

  @NonNull
  public final Button clearSignature;

  @NonNull
  public final Button confirmSignature;

  @NonNull
  public final FloatingActionButton deleteSignatureViewFab;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LinearLayout signatureRecyclerViewButtonLinearLayout;

  /**
   * This app's own view type; findViewById's generic result is assigned to it, so a view with this
   * id of another class makes bind throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final SignatureView signatureView;

  private SignatureRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addSignatureFab, @NonNull Button clearSignature,
      @NonNull Button confirmSignature, @NonNull FloatingActionButton deleteSignatureViewFab,
      @NonNull MaterialCardView materialCardView,
      @NonNull LinearLayout signatureRecyclerViewButtonLinearLayout,
      @NonNull SignatureView signatureView) {
    this.rootView = rootView;
    this.addSignatureFab = addSignatureFab;
    this.clearSignature = clearSignature;
    this.confirmSignature = confirmSignature;
    this.deleteSignatureViewFab = deleteSignatureViewFab;
    this.materialCardView = materialCardView;
    this.signatureRecyclerViewButtonLinearLayout = signatureRecyclerViewButtonLinearLayout;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until the container it is added
    // to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent is used only for layout params; when
    // attachToParent is true, the view is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.signature_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id set to the failing lookup, and lookups after it are skipped; with both
    // clearSignature and signatureView absent, only clearSignature is reported.
    missingId: {
      id = R.id.addSignatureFab;
      FloatingActionButton addSignatureFab = rootView.findViewById(id);
      if (addSignatureFab == null) {
        break missingId;
      }

      id = R.id.clearSignature;
      Button clearSignature = rootView.findViewById(id);
      if (clearSignature == null) {
        break missingId;
      }

      id = R.id.confirmSignature;
      Button confirmSignature = rootView.findViewById(id);
      if (confirmSignature == null) {
        break missingId;
      }

      id = R.id.deleteSignatureViewFab;
      FloatingActionButton deleteSignatureViewFab = rootView.findViewById(id);
      if (deleteSignatureViewFab == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase, so renaming the id in the layout means
      // changing this reference as well as the field it feeds.
      id = R.id.signature_recycler_view_button_linear_layout;
      LinearLayout signatureRecyclerViewButtonLinearLayout = rootView.findViewById(id);
      if (signatureRecyclerViewButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignatureView signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and several share a type (two
      // Buttons, two FloatingActionButtons), so swapping them would compile yet bind the wrong
      // views.
      return new SignatureRecyclerViewBinding((ConstraintLayout) rootView, addSignatureFab,
          clearSignature, confirmSignature, deleteSignatureViewFab, materialCardView,
          signatureRecyclerViewButtonLinearLayout, signatureView);
    }
    // Turns the numeric id left by the break into its resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
