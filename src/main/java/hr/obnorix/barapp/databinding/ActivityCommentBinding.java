/*
 * Binds the comment screen from R.layout.activity_comment: a LinearLayout root with a text input
 * and back and save buttons. inflate creates the tree and hands it to bind. bind checks the three
 * views and then builds the binding, so its fields are never null.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import hr.obnorix.barapp.R;

/**
 * The fields are final and fixed at construction, and the root is reached only through getRoot.
 */
public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextInputEditText commentText;

  @NonNull
  public final Button saveCommentButton;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull TextInputEditText commentText, @NonNull Button saveCommentButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commentText = commentText;
    this.saveCommentButton = saveCommentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is added before bind, so it
      // remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextInputEditText commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.saveCommentButton;
      Button saveCommentButton = rootView.findViewById(id);
      if (saveCommentButton == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityCommentBinding((LinearLayout) rootView, backButton, commentText,
          saveCommentButton);
    }
    // Names the first missing view, e.g. "hr.obnorix.barapp:id/commentText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
