/*
 * Binds the activity_sync_menu layout, whose LinearLayout root holds one required Button. inflate
 * builds the tree and passes it to bind, which looks the button up and throws a
 * NullPointerException naming the resource if it is absent; otherwise the private constructor
 * stores the root and the button.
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

import hr.obnorix.barapp.R;

public final class ActivitySyncMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activitySyncMenuDeltaSyncButton;

  private ActivitySyncMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button activitySyncMenuDeltaSyncButton) {
    this.rootView = rootView;
    this.activitySyncMenuDeltaSyncButton = activitySyncMenuDeltaSyncButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root itself comes back for bind; attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sync_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncMenuBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_sync_menu_delta_sync_button;
      // findViewById also checks rootView itself, and returns null rather than throwing when
      // nothing matches.
      Button activitySyncMenuDeltaSyncButton = rootView.findViewById(id);
      if (activitySyncMenuDeltaSyncButton == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class fails this cast with
      // ClassCastException rather than the missing-view error.
      return new ActivitySyncMenuBinding((LinearLayout) rootView, activitySyncMenuDeltaSyncButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
