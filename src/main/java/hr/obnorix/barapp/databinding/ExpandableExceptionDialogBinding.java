/*
 * Wraps the expandable_exception_dialog layout rooted at a LinearLayout. bind locates an icon,
 * title and message text views, a details row with its text and arrow image, a card for the
 * expandable area, and OK and share buttons. inflate builds the tree and passes it to bind. The
 * object keeps all nine references, so callers can toggle the card or wire the buttons without
 * further lookups. Any ID not found makes bind throw a NullPointerException carrying that ID's
 * resource name.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import hr.obnorix.barapp.R;

public final class ExpandableExceptionDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exceptionDialogArrowImageView;

  /**
   * Declared as CardView, so the element with this ID must be a CardView or subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView exceptionDialogExpandableView;

  @NonNull
  public final ImageView exceptionDialogIcon;

  @NonNull
  public final MaterialButton exceptionDialogOkButton;

  @NonNull
  public final MaterialButton exceptionDialogShareButton;

  @NonNull
  public final LinearLayout exceptionDialogShowDetailsLayout;

  @NonNull
  public final TextView exceptionDialogShowDetailsText;

  @NonNull
  public final TextView exceptionDialogText;

  @NonNull
  public final TextView exceptionDialogTitleText;

  private ExpandableExceptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exceptionDialogArrowImageView,
      @NonNull CardView exceptionDialogExpandableView, @NonNull ImageView exceptionDialogIcon,
      @NonNull MaterialButton exceptionDialogOkButton,
      @NonNull MaterialButton exceptionDialogShareButton,
      @NonNull LinearLayout exceptionDialogShowDetailsLayout,
      @NonNull TextView exceptionDialogShowDetailsText, @NonNull TextView exceptionDialogText,
      @NonNull TextView exceptionDialogTitleText) {
    this.rootView = rootView;
    this.exceptionDialogArrowImageView = exceptionDialogArrowImageView;
    this.exceptionDialogExpandableView = exceptionDialogExpandableView;
    this.exceptionDialogIcon = exceptionDialogIcon;
    this.exceptionDialogOkButton = exceptionDialogOkButton;
    this.exceptionDialogShareButton = exceptionDialogShareButton;
    this.exceptionDialogShowDetailsLayout = exceptionDialogShowDetailsLayout;
    this.exceptionDialogShowDetailsText = exceptionDialogShowDetailsText;
    this.exceptionDialogText = exceptionDialogText;
    this.exceptionDialogTitleText = exceptionDialogTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableExceptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.expandable_exception_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableExceptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order; a null result breaks out with id set, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.exceptionDialogArrowImageView;
      ImageView exceptionDialogArrowImageView = rootView.findViewById(id);
      if (exceptionDialogArrowImageView == null) {
        break missingId;
      }

      id = R.id.exceptionDialogExpandableView;
      CardView exceptionDialogExpandableView = rootView.findViewById(id);
      if (exceptionDialogExpandableView == null) {
        break missingId;
      }

      id = R.id.exceptionDialogIcon;
      ImageView exceptionDialogIcon = rootView.findViewById(id);
      if (exceptionDialogIcon == null) {
        break missingId;
      }

      // exceptionDialogOkButton and exceptionDialogShareButton must be MaterialButton instances,
      // not plain Buttons, or the assignment fails with ClassCastException.
      id = R.id.exceptionDialogOkButton;
      MaterialButton exceptionDialogOkButton = rootView.findViewById(id);
      if (exceptionDialogOkButton == null) {
        break missingId;
      }

      id = R.id.exceptionDialogShareButton;
      MaterialButton exceptionDialogShareButton = rootView.findViewById(id);
      if (exceptionDialogShareButton == null) {
        break missingId;
      }

      id = R.id.exceptionDialogShowDetailsLayout;
      LinearLayout exceptionDialogShowDetailsLayout = rootView.findViewById(id);
      if (exceptionDialogShowDetailsLayout == null) {
        break missingId;
      }

      id = R.id.exceptionDialogShowDetailsText;
      TextView exceptionDialogShowDetailsText = rootView.findViewById(id);
      if (exceptionDialogShowDetailsText == null) {
        break missingId;
      }

      id = R.id.exceptionDialogText;
      TextView exceptionDialogText = rootView.findViewById(id);
      if (exceptionDialogText == null) {
        break missingId;
      }

      id = R.id.exceptionDialogTitleText;
      TextView exceptionDialogTitleText = rootView.findViewById(id);
      if (exceptionDialogTitleText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; it happens only after all nine children were found.
      return new ExpandableExceptionDialogBinding((LinearLayout) rootView,
          exceptionDialogArrowImageView, exceptionDialogExpandableView, exceptionDialogIcon,
          exceptionDialogOkButton, exceptionDialogShareButton, exceptionDialogShowDetailsLayout,
          exceptionDialogShowDetailsText, exceptionDialogText, exceptionDialogTitleText);
    }
    // id here is the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
