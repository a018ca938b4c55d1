/*
 * Binds the activity_manage_document layout under a ConstraintLayout root, covering an action bar,
 * a loading indicator, a reload button and a RecyclerView. inflate builds the hierarchy and passes
 * it to bind, which looks up four views in order. bind creates the holder only when every one
 * exists; otherwise it throws a NullPointerException naming the first absent ID. The binding only
 * holds references, and nothing here sets the RecyclerView's adapter or layout manager.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityManageDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout like the root, but found by its own ID and kept as a separate
   * reference from getRoot.
   */
  @NonNull
  public final ConstraintLayout manageDocumentActionBar;

  @NonNull
  public final AVLoadingIndicatorView manageDocumentLoadingBar;

  @NonNull
  public final RecyclerView manageDocumentPrintableDocumentsRecyclerView;

  @NonNull
  public final MaterialButton manageDocumentReloadButton;

  /**
   * Private, so instances come only from bind, which passes a view here only after all four
   * lookups have returned non-null.
   */
  private ActivityManageDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout manageDocumentActionBar,
      @NonNull AVLoadingIndicatorView manageDocumentLoadingBar,
      @NonNull RecyclerView manageDocumentPrintableDocumentsRecyclerView,
      @NonNull MaterialButton manageDocumentReloadButton) {
    this.rootView = rootView;
    this.manageDocumentActionBar = manageDocumentActionBar;
    this.manageDocumentLoadingBar = manageDocumentLoadingBar;
    this.manageDocumentPrintableDocumentsRecyclerView = manageDocumentPrintableDocumentsRecyclerView;
    this.manageDocumentReloadButton = manageDocumentReloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the parent only provides layout parameters.
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_manage_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the current lookup, so a break leaves the ID of the first missing view.
    // For example, with the action bar and loading bar found but the RecyclerView absent, the
    // message names manageDocumentPrintableDocumentsRecyclerView and the reload button is never
    // checked.
    missingId: {
      id = R.id.manageDocumentActionBar;
      ConstraintLayout manageDocumentActionBar = rootView.findViewById(id);
      if (manageDocumentActionBar == null) {
        break missingId;
      }

      id = R.id.manageDocumentLoadingBar;
      AVLoadingIndicatorView manageDocumentLoadingBar = rootView.findViewById(id);
      if (manageDocumentLoadingBar == null) {
        break missingId;
      }

      id = R.id.manageDocumentPrintableDocumentsRecyclerView;
      RecyclerView manageDocumentPrintableDocumentsRecyclerView = rootView.findViewById(id);
      if (manageDocumentPrintableDocumentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.manageDocumentReloadButton;
      MaterialButton manageDocumentReloadButton = rootView.findViewById(id);
      if (manageDocumentReloadButton == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, and throws
      // ClassCastException otherwise even though every lookup succeeded.
      return new ActivityManageDocumentBinding((ConstraintLayout) rootView,
          manageDocumentActionBar, manageDocumentLoadingBar,
          manageDocumentPrintableDocumentsRecyclerView, manageDocumentReloadButton);
    }
    // getResourceName yields the package:id/name form of the failing ID, which becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
