/*
 * Holds typed references to the views of the activity_sync layout, under a ConstraintLayout root.
 * Either inflate overload builds the view tree and hands its root to bind, which finds each
 * required child by ID in a fixed order. bind wraps the included section in its own
 * PartialUserInfoBinding and only then calls the private constructor. A missing view ends the
 * process with a NullPointerException naming its resource, so a returned binding never holds a
 * null field.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class ActivitySyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelSyncButton;

  /**
   * Nested binding built from the included view, giving typed access to the views inside that
   * include through this one object.
   */
  @NonNull
  public final PartialUserInfoBinding include3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView progressText;

  /**
   * Type from the me.itangqi.waveloadingview library; this class only stores it and sets no
   * progress on it.
   */
  @NonNull
  public final WaveLoadingView waveLoadingView;

  private ActivitySyncBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelSyncButton,
      @NonNull PartialUserInfoBinding include3, @NonNull LinearLayout linearLayout5,
      @NonNull TextView progressPercentage, @NonNull TextView progressText,
      @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.cancelSyncButton = cancelSyncButton;
    this.include3 = include3;
    this.linearLayout5 = linearLayout5;
    this.progressPercentage = progressPercentage;
    this.progressText = progressText;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, while
    // parent still supplies LayoutParams; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the tree already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still holding the ID being searched; e.g. if progress_text is absent, four lookups succeed
    // and id equals R.id.progress_text at the break.
    missingId: {
      id = R.id.cancelSyncButton;
      Button cancelSyncButton = rootView.findViewById(id);
      if (cancelSyncButton == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only once the include is found; if it throws, the remaining views are never checked.
      PartialUserInfoBinding binding_include3 = PartialUserInfoBinding.bind(include3);

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = rootView.findViewById(id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; any other root class raises
      // ClassCastException here instead of the missing-view error.
      return new ActivitySyncBinding((ConstraintLayout) rootView, cancelSyncButton,
          binding_include3, linearLayout5, progressPercentage, progressText, waveLoadingView);
    }
    // Converts the integer ID into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
