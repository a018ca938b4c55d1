/*
 * Binds the custom_image_preview_dialog layout: a ConstraintLayout root containing two
 * LinearLayouts, a negative and a positive Button, and a RecyclerView. inflate builds the tree and
 * passes its root to bind, which resolves those five children in declaration order and returns the
 * binding. If an ID cannot be found, bind throws a NullPointerException naming the first such ID.
 * Callers reach the buttons and the RecyclerView through the public final fields, and getRoot
 * returns the ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class CustomImagePreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from bind's lookups and never reassigned, so it refers to
   * the same view as long as the binding lives.
   */
  @NonNull
  public final LinearLayout imagePreviewDialogBitmapsLinearLayout;

  @NonNull
  public final LinearLayout imagePreviewDialogButtonsLinearLayout;

  @NonNull
  public final Button imagePreviewDialogNegativeButton;

  @NonNull
  public final Button imagePreviewDialogPositiveButton;

  @NonNull
  public final RecyclerView imagePreviewDialogRecyclerView;

  private CustomImagePreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imagePreviewDialogBitmapsLinearLayout,
      @NonNull LinearLayout imagePreviewDialogButtonsLinearLayout,
      @NonNull Button imagePreviewDialogNegativeButton,
      @NonNull Button imagePreviewDialogPositiveButton,
      @NonNull RecyclerView imagePreviewDialogRecyclerView) {
    this.rootView = rootView;
    this.imagePreviewDialogBitmapsLinearLayout = imagePreviewDialogBitmapsLinearLayout;
    this.imagePreviewDialogButtonsLinearLayout = imagePreviewDialogButtonsLinearLayout;
    this.imagePreviewDialogNegativeButton = imagePreviewDialogNegativeButton;
    this.imagePreviewDialogPositiveButton = imagePreviewDialogPositiveButton;
    this.imagePreviewDialogRecyclerView = imagePreviewDialogRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no LayoutParams come from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached returns the ConstraintLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.custom_image_preview_dialog, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a missing child still leaves the dialog root added to
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImagePreviewDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Example: if the RecyclerView ID is absent, the four earlier lookups succeed, the fifth
    // breaks out with id set to R.id.imagePreviewDialogRecyclerView, and its resource name becomes
    // the message.
    missingId: {
      id = R.id.imagePreviewDialogBitmapsLinearLayout;
      LinearLayout imagePreviewDialogBitmapsLinearLayout = rootView.findViewById(id);
      if (imagePreviewDialogBitmapsLinearLayout == null) {
        break missingId;
      }

      id = R.id.imagePreviewDialogButtonsLinearLayout;
      LinearLayout imagePreviewDialogButtonsLinearLayout = rootView.findViewById(id);
      if (imagePreviewDialogButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.imagePreviewDialogNegativeButton;
      Button imagePreviewDialogNegativeButton = rootView.findViewById(id);
      if (imagePreviewDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.imagePreviewDialogPositiveButton;
      Button imagePreviewDialogPositiveButton = rootView.findViewById(id);
      if (imagePreviewDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.imagePreviewDialogRecyclerView;
      RecyclerView imagePreviewDialogRecyclerView = rootView.findViewById(id);
      if (imagePreviewDialogRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new CustomImagePreviewDialogBinding((ConstraintLayout) rootView,
          imagePreviewDialogBitmapsLinearLayout, imagePreviewDialogButtonsLinearLayout,
          imagePreviewDialogNegativeButton, imagePreviewDialogPositiveButton,
          imagePreviewDialogRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
