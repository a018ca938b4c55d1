/*
 * Resolves the views of the activity_global_exception layout into typed fields: a card, two text
 * views and a share button under a ConstraintLayout root. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind checks each ID in
 * declaration order and creates the holder only when every view exists. Otherwise it throws a
 * NullPointerException naming the first view that is absent.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import hr.obnorix.barapp.R;

public final class ActivityGlobalExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView exceptionText;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView textView2;

  private ActivityGlobalExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView exceptionText,
      @NonNull MaterialButton shareButton, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.exceptionText = exceptionText;
    this.shareButton = shareButton;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. When attachToParent is true it must not be
    // null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_global_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalExceptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order with cardView first. If both exceptionText and shareButton
    // were absent, the exception would name only exceptionText, because the break happens at the
    // first null.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.exceptionText;
      TextView exceptionText = rootView.findViewById(id);
      if (exceptionText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the bound view is the ConstraintLayout at the top of this layout. Passing
      // some other view fails either in the lookups above or in this cast.
      return new ActivityGlobalExceptionBinding((ConstraintLayout) rootView, cardView, exceptionText,
          shareButton, textView2);
    }
    // Converts the last ID tried into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
