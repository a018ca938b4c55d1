/*
 * Binds the additiona_features_buttons_row layout, a TableRow root with six required children: two
 * Buttons, two ImageViews and two CardViews. inflate creates the row and passes it to bind. bind
 * treats the root itself as the row field, then looks up the six children in order, throwing a
 * NullPointerException naming the first missing resource. The private constructor runs only after
 * all six are found, so every public field is non-null.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class AdditionaFeaturesButtonsRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final TableRow additionalFeaturesButtonsFirstRow;

  @NonNull
  public final Button additionalFeaturesFirstButton;

  @NonNull
  public final ImageView additionalFeaturesFirstButtonImage;

  @NonNull
  public final CardView additionalFeaturesFirstButtonLayout;

  @NonNull
  public final Button additionalFeaturesSecondButton;

  @NonNull
  public final ImageView additionalFeaturesSecondButtonImage;

  @NonNull
  public final CardView additionalFeaturesSecondButtonLayout;

  /**
   * Receives the root twice, once as rootView and once as additionalFeaturesButtonsFirstRow, and
   * stores both.
   */
  private AdditionaFeaturesButtonsRowBinding(@NonNull TableRow rootView,
      @NonNull TableRow additionalFeaturesButtonsFirstRow,
      @NonNull Button additionalFeaturesFirstButton,
      @NonNull ImageView additionalFeaturesFirstButtonImage,
      @NonNull CardView additionalFeaturesFirstButtonLayout,
      @NonNull Button additionalFeaturesSecondButton,
      @NonNull ImageView additionalFeaturesSecondButtonImage,
      @NonNull CardView additionalFeaturesSecondButtonLayout) {
    this.rootView = rootView;
    this.additionalFeaturesButtonsFirstRow = additionalFeaturesButtonsFirstRow;
    this.additionalFeaturesFirstButton = additionalFeaturesFirstButton;
    this.additionalFeaturesFirstButtonImage = additionalFeaturesFirstButtonImage;
    this.additionalFeaturesFirstButtonLayout = additionalFeaturesFirstButtonLayout;
    this.additionalFeaturesSecondButton = additionalFeaturesSecondButton;
    this.additionalFeaturesSecondButtonImage = additionalFeaturesSecondButtonImage;
    this.additionalFeaturesSecondButtonLayout = additionalFeaturesSecondButtonLayout;
  }

  /**
   * Returns the TableRow type directly, so callers need no cast to use row-specific methods.
   */
  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the row detached; the caller adds it to a table later if
   * needed.
   */
  @NonNull
  public static AdditionaFeaturesButtonsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionaFeaturesButtonsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the TableRow itself, which bind requires
    // because it casts that root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.additiona_features_buttons_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionaFeaturesButtonsRowBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No ID is searched for the row, so id is still unassigned; a non-TableRow root throws
      // ClassCastException here before any missing-view check runs.
      TableRow additionalFeaturesButtonsFirstRow = (TableRow) rootView;

      // From here each lookup sets id first so a break reports the right resource; e.g. a missing
      // additionalFeaturesSecondButton leaves id at R.id.additionalFeaturesSecondButton after
      // three successful lookups.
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

      // The second cast of the root cannot fail here, since the same cast already succeeded at the
      // start of the block.
      return new AdditionaFeaturesButtonsRowBinding((TableRow) rootView,
          additionalFeaturesButtonsFirstRow, additionalFeaturesFirstButton,
          additionalFeaturesFirstButtonImage, additionalFeaturesFirstButtonLayout,
          additionalFeaturesSecondButton, additionalFeaturesSecondButtonImage,
          additionalFeaturesSecondButtonLayout);
    }
    // Only a break reaches this line, and every break follows an id assignment, so id names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
