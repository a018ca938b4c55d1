/*
 * Holds typed references to the ConstraintLayout root of
 * R.layout.fragment_dialog_commission_original_number and to two views inside it, an
 * AVLoadingIndicatorView and a FrameLayout. Both inflate overloads end in bind, which looks both
 * views up by ID and is the only place an instance is created. If either view is missing, bind
 * throws a NullPointerException naming the first one it could not find.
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

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class FragmentDialogCommissionOriginalNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView fragmentDialogCommissionOrigNumberLoadingBar;

  @NonNull
  public final FrameLayout fragmentDialogCommissionOriginalNumberFrameLayout;

  private FragmentDialogCommissionOriginalNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView fragmentDialogCommissionOrigNumberLoadingBar,
      @NonNull FrameLayout fragmentDialogCommissionOriginalNumberFrameLayout) {
    this.rootView = rootView;
    this.fragmentDialogCommissionOrigNumberLoadingBar = fragmentDialogCommissionOrigNumberLoadingBar;
    this.fragmentDialogCommissionOriginalNumberFrameLayout = fragmentDialogCommissionOriginalNumberFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCommissionOriginalNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCommissionOriginalNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_commission_original_number, parent, false);
    // Attaching needs a non-null parent; a true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCommissionOriginalNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragment_dialog_commission_orig_number_loading_bar;
      AVLoadingIndicatorView fragmentDialogCommissionOrigNumberLoadingBar = rootView.findViewById(id);
      if (fragmentDialogCommissionOrigNumberLoadingBar == null) {
        break missingId;
      }

      // This lookup runs only after the loading indicator was found, so when both views are absent
      // the message names the indicator's ID.
      id = R.id.fragment_dialog_commission_original_number_frame_layout;
      FrameLayout fragmentDialogCommissionOriginalNumberFrameLayout = rootView.findViewById(id);
      if (fragmentDialogCommissionOriginalNumberFrameLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException even
      // though both lookups succeeded.
      return new FragmentDialogCommissionOriginalNumberBinding((ConstraintLayout) rootView,
          fragmentDialogCommissionOrigNumberLoadingBar,
          fragmentDialogCommissionOriginalNumberFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
