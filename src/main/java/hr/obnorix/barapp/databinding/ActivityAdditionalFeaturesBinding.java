/*
 * Binds the views of R.layout.activity_additional_features: a LinearLayout root holding a
 * two-button table, the image and card for each button, and a loading indicator. inflate builds
 * the tree and passes it to bind. bind finds each of the nine views by ID and builds the binding
 * only when all are present. From then on the object is a fixed set of non-null references for the
 * screen's code to use.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Fields are final and set only in the private constructor, so a binding cannot be re-pointed at
 * other views after bind returns it.
 */
public final class ActivityAdditionalFeaturesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow additionalFeaturesButtonsFirstRow;

  @NonNull
  public final TableLayout additionalFeaturesButtonsTable;

  @NonNull
  public final Button additionalFeaturesFirstButton;

  @NonNull
  public final ImageView additionalFeaturesFirstButtonImage;

  @NonNull
  public final CardView additionalFeaturesFirstButtonLayout;

  @NonNull
  public final AVLoadingIndicatorView additionalFeaturesLoadingBar;

  @NonNull
  public final Button additionalFeaturesSecondButton;

  @NonNull
  public final ImageView additionalFeaturesSecondButtonImage;

  @NonNull
  public final CardView additionalFeaturesSecondButtonLayout;

  /**
   * Reached only from bind, which has already checked every argument against null.
   */
  private ActivityAdditionalFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow additionalFeaturesButtonsFirstRow,
      @NonNull TableLayout additionalFeaturesButtonsTable,
      @NonNull Button additionalFeaturesFirstButton,
      @NonNull ImageView additionalFeaturesFirstButtonImage,
      @NonNull CardView additionalFeaturesFirstButtonLayout,
      @NonNull AVLoadingIndicatorView additionalFeaturesLoadingBar,
      @NonNull Button additionalFeaturesSecondButton,
      @NonNull ImageView additionalFeaturesSecondButtonImage,
      @NonNull CardView additionalFeaturesSecondButtonLayout) {
    this.rootView = rootView;
    this.additionalFeaturesButtonsFirstRow = additionalFeaturesButtonsFirstRow;
    this.additionalFeaturesButtonsTable = additionalFeaturesButtonsTable;
    this.additionalFeaturesFirstButton = additionalFeaturesFirstButton;
    this.additionalFeaturesFirstButtonImage = additionalFeaturesFirstButtonImage;
    this.additionalFeaturesFirstButtonLayout = additionalFeaturesFirstButtonLayout;
    this.additionalFeaturesLoadingBar = additionalFeaturesLoadingBar;
    this.additionalFeaturesSecondButton = additionalFeaturesSecondButton;
    this.additionalFeaturesSecondButtonImage = additionalFeaturesSecondButtonImage;
    this.additionalFeaturesSecondButtonLayout = additionalFeaturesSecondButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent. The caller must add getRoot() to a container itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It is done below so the parent can still lend its
    // layout params while attachment stays optional.
    View root = inflater.inflate(R.layout.activity_additional_features, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      // The root is added before bind runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalFeaturesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookups run in alphabetical ID order, and that order decides which name is reported.
      // If both additionalFeaturesFirstButton and additionalFeaturesLoadingBar are absent, the
      // third lookup breaks out first and only the button is named.
      id = R.id.additionalFeaturesButtonsFirstRow;
      TableRow additionalFeaturesButtonsFirstRow = rootView.findViewById(id);
      if (additionalFeaturesButtonsFirstRow == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesButtonsTable;
      TableLayout additionalFeaturesButtonsTable = rootView.findViewById(id);
      if (additionalFeaturesButtonsTable == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesFirstButton;
      Button additionalFeaturesFirstButton = rootView.findViewById(id);
      if (additionalFeaturesFirstButton == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesFirstButtonImage;
      ImageView additionalFeaturesFirstButtonImage = rootView.findViewById(id);
      if (additionalFeaturesFirstButtonImage == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesFirstButtonLayout;
      CardView additionalFeaturesFirstButtonLayout = rootView.findViewById(id);
      if (additionalFeaturesFirstButtonLayout == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesLoadingBar;
      // The generic findViewById casts to the declared type. The indicator's ID must therefore
      // belong to an AVLoadingIndicatorView, or a ClassCastException is thrown instead of a break.
      AVLoadingIndicatorView additionalFeaturesLoadingBar = rootView.findViewById(id);
      if (additionalFeaturesLoadingBar == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesSecondButton;
      Button additionalFeaturesSecondButton = rootView.findViewById(id);
      if (additionalFeaturesSecondButton == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesSecondButtonImage;
      ImageView additionalFeaturesSecondButtonImage = rootView.findViewById(id);
      if (additionalFeaturesSecondButtonImage == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesSecondButtonLayout;
      CardView additionalFeaturesSecondButtonLayout = rootView.findViewById(id);
      if (additionalFeaturesSecondButtonLayout == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a LinearLayout fails with
      // ClassCastException only after all nine views were found.
      return new ActivityAdditionalFeaturesBinding((LinearLayout) rootView,
          additionalFeaturesButtonsFirstRow, additionalFeaturesButtonsTable,
          additionalFeaturesFirstButton, additionalFeaturesFirstButtonImage,
          additionalFeaturesFirstButtonLayout, additionalFeaturesLoadingBar,
          additionalFeaturesSecondButton, additionalFeaturesSecondButtonImage,
          additionalFeaturesSecondButtonLayout);
    }
    // The name reported is the resource name of the first missing ID, e.g.
    // "hr.obnorix.barapp:id/additionalFeaturesLoadingBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
