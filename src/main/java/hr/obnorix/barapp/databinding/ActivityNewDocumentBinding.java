/*
 * Holds typed references to the views of the new document screen layout, including a nested
 * binding for an included editor section. inflate builds R.layout.activity_new_document,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the views in order
 * and throws, naming the first id it cannot find. The root must be a LinearLayout.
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

public final class ActivityNewDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button createDocumentButton;

  /**
   * A nested binding rather than a raw view, so callers reach the editor's own views through this
   * field's fields.
   */
  @NonNull
  public final DocumentInformationEditorBinding editor;

  @NonNull
  public final AVLoadingIndicatorView newDocumentLoadingBar;

  private ActivityNewDocumentBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button createDocumentButton, @NonNull DocumentInformationEditorBinding editor,
      @NonNull AVLoadingIndicatorView newDocumentLoadingBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createDocumentButton = createDocumentButton;
    this.editor = editor;
    this.newDocumentLoadingBar = newDocumentLoadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the layout's own root back and not the parent;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_document, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityNewDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createDocumentButton;
      Button createDocumentButton = rootView.findViewById(id);
      if (createDocumentButton == null) {
        break missingId;
      }

      id = R.id.editor;
      // Found as a plain View because only its subtree matters here; the nested binding resolves
      // the editor's children.
      View editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the editor, and it runs before
      // newDocumentLoadingBar is checked. A layout missing both therefore reports the editor's
      // view first.
      DocumentInformationEditorBinding binding_editor = DocumentInformationEditorBinding.bind(editor);

      id = R.id.newDocumentLoadingBar;
      AVLoadingIndicatorView newDocumentLoadingBar = rootView.findViewById(id);
      if (newDocumentLoadingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityNewDocumentBinding((LinearLayout) rootView, backButton, createDocumentButton,
          binding_editor, newDocumentLoadingBar);
    }
    // id holds the id of the view that failed, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
