/*
 * Binds R.layout.activity_commission: a ConstraintLayout root holding a SplitPaneLayout and two
 * FrameLayout containers named top and bottom. inflate creates the tree and passes it to bind.
 * bind looks up the three views in turn and calls the private constructor only when all were
 * found. The public fields then stay fixed for the binding's lifetime.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.views.SplitPaneLayout;

/**
 * Every field is final, so a binding stays tied to the views found during bind.
 */
public final class ActivityCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commissionBottomFragment;

  /**
   * This is the project's own SplitPaneLayout class, so the view under this ID must be that type
   * or assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final SplitPaneLayout commissionSplitPane;

  @NonNull
  public final FrameLayout commissionTopFragment;

  /**
   * Private, so bind is the only creator and it has already ruled out null arguments.
   */
  private ActivityCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commissionBottomFragment,
      @NonNull SplitPaneLayout commissionSplitPane,
      @NonNull FrameLayout commissionTopFragment) {
    this.rootView = rootView;
    this.commissionBottomFragment = commissionBottomFragment;
    this.commissionSplitPane = commissionSplitPane;
    this.commissionTopFragment = commissionTopFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, and parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_commission, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The root is added
      // before bind, so a bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups go in alphabetical ID order. If the split pane and the top container are both
      // absent, the second lookup breaks out first, so only the split pane is named.
      id = R.id.commissionBottomFragment;
      FrameLayout commissionBottomFragment = rootView.findViewById(id);
      if (commissionBottomFragment == null) {
        break missingId;
      }

      id = R.id.commissionSplitPane;
      SplitPaneLayout commissionSplitPane = rootView.findViewById(id);
      if (commissionSplitPane == null) {
        break missingId;
      }

      id = R.id.commissionTopFragment;
      FrameLayout commissionTopFragment = rootView.findViewById(id);
      if (commissionTopFragment == null) {
        break missingId;
      }

      // Runs after all three views were found. The layout's root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityCommissionBinding((ConstraintLayout) rootView, commissionBottomFragment,
          commissionSplitPane, commissionTopFragment);
    }
    // Reports the first missing ID by name, e.g. "hr.obnorix.barapp:id/commissionTopFragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
