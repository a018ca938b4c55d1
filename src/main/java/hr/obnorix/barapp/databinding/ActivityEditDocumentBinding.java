/*
 * Binds the activity_edit_document layout, whose root is a LinearLayout, to fields for a back
 * button, an update button, a loading indicator and an included editor sub-layout. inflate builds
 * the tree and calls bind. bind looks up the four IDs in order, wraps the editor include in
 * DocumentInformationEditorBinding, and throws a NullPointerException naming the first ID it
 * cannot find.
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

public final class ActivityEditDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final AVLoadingIndicatorView editDocumentLoadingBar;

  /**
   * Binding over the included editor layout; its inner views are reached through this object.
   */
  @NonNull
  public final DocumentInformationEditorBinding editor;

  @NonNull
  public final Button updateDocumentButton;

  private ActivityEditDocumentBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull AVLoadingIndicatorView editDocumentLoadingBar,
      @NonNull DocumentInformationEditorBinding editor,
      @NonNull Button updateDocumentButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editDocumentLoadingBar = editDocumentLoadingBar;
    this.editor = editor;
    this.updateDocumentButton = updateDocumentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root. Attaching, if
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editDocumentLoadingBar;
      AVLoadingIndicatorView editDocumentLoadingBar = rootView.findViewById(id);
      if (editDocumentLoadingBar == null) {
        break missingId;
      }

      id = R.id.editor;
      // Found as a plain View, then wrapped once it is known to exist.
      View editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }
      DocumentInformationEditorBinding binding_editor = DocumentInformationEditorBinding.bind(editor);

      id = R.id.updateDocumentButton;
      Button updateDocumentButton = rootView.findViewById(id);
      if (updateDocumentButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException here
      // even when all four views were found.
      return new ActivityEditDocumentBinding((LinearLayout) rootView, backButton,
          editDocumentLoadingBar, binding_editor, updateDocumentButton);
    }
    // For example, a missing updateDocumentButton puts ":id/updateDocumentButton" at the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
