/*
 * Resolves the views of the activity_edit_list layout into typed fields so callers can use them
 * without further lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required child by ID, wraps the included editor in its own
 * ListInformationEditorBinding, and only then creates the holder. All references are final and set
 * once, so a view swapped into the tree after binding is not reflected here.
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

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivityEditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final AVLoadingIndicatorView editListLoadingBar;

  /**
   * Nested binding for the included editor, so the editor's own children are reached through this
   * field rather than as fields of this class.
   */
  @NonNull
  public final ListInformationEditorBinding editor;

  @NonNull
  public final Button updateListButton;

  private ActivityEditListBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull AVLoadingIndicatorView editListLoadingBar,
      @NonNull ListInformationEditorBinding editor, @NonNull Button updateListButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editListLoadingBar = editListLoadingBar;
    this.editor = editor;
    this.updateListButton = updateListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout parameters
    // without attaching the root. Attaching is done by hand below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves the ID of the first view that was not
    // found. For example, if backButton and editListLoadingBar are found but editor is not, id is
    // R.id.editor when the message below is built.
    missingId: {
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editListLoadingBar;
      AVLoadingIndicatorView editListLoadingBar = rootView.findViewById(id);
      if (editListLoadingBar == null) {
        break missingId;
      }

      id = R.id.editor;
      View editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }
      // This step is reached only when the editor include exists, and it runs before
      // updateListButton is checked.
      ListInformationEditorBinding binding_editor = ListInformationEditorBinding.bind(editor);

      id = R.id.updateListButton;
      Button updateListButton = rootView.findViewById(id);
      if (updateListButton == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, so any other root type
      // throws ClassCastException even after every lookup succeeded.
      return new ActivityEditListBinding((LinearLayout) rootView, backButton, editListLoadingBar,
          binding_editor, updateListButton);
    }
    // getResourceName turns the numeric ID into its package:id/name form, which gives a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
