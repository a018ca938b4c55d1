/*
 * Holds typed references to the views of the new list screen layout, with the editor section
 * wrapped in its own nested binding. inflate builds R.layout.activity_new_list, optionally adds it
 * to a parent, and calls bind. bind checks the views in order, throwing with the name of the first
 * missing id, and requires a LinearLayout root.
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

public final class ActivityNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button createListButton;

  @NonNull
  public final AVLoadingIndicatorView createListLoadingBar;

  /**
   * Nested binding whose own fields give the editor's inner views; built by
   * ListInformationEditorBinding.bind from the view with id editor.
   */
  @NonNull
  public final ListInformationEditorBinding editor;

  private ActivityNewListBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button createListButton,
      @NonNull AVLoadingIndicatorView createListLoadingBar,
      @NonNull ListInformationEditorBinding editor) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createListButton = createListButton;
    this.createListLoadingBar = createListLoadingBar;
    this.editor = editor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, which bind
    // needs; passing the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityNewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createListButton;
      Button createListButton = rootView.findViewById(id);
      if (createListButton == null) {
        break missingId;
      }

      id = R.id.createListLoadingBar;
      AVLoadingIndicatorView createListLoadingBar = rootView.findViewById(id);
      if (createListLoadingBar == null) {
        break missingId;
      }

      id = R.id.editor;
      // The editor is checked last, so the nested bind below only runs once the three views above
      // have been found.
      View editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }
      // Any view missing inside the editor makes this nested call throw, naming that inner id
      // rather than one from this layout.
      ListInformationEditorBinding binding_editor = ListInformationEditorBinding.bind(editor);

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityNewListBinding((LinearLayout) rootView, backButton, createListButton,
          createListLoadingBar, binding_editor);
    }
    // The name comes from whichever id was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
