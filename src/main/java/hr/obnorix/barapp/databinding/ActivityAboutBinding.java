/*
 * Gives typed access to the about screen's seven text views, one image view and its scrolling
 * root, so callers do not have to look each one up themselves. Both inflate overloads build the
 * tree from R.layout.activity_about and pass its root to bind. bind checks every required view and
 * only then calls the private constructor, so a binding never holds a null field. A missing ID, or
 * a root that is not a ScrollView, ends in an exception instead of a partial binding.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

/**
 * All fields are final and assigned once, so the binding keeps the views it was bound to even if
 * the tree changes later.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutAppNameTextView;

  @NonNull
  public final TextView aboutAppVersionTextView;

  @NonNull
  public final TextView aboutDeviceIdTextView;

  @NonNull
  public final TextView aboutDeviceTextView;

  @NonNull
  public final TextView aboutSourceOfDataTextView;

  @NonNull
  public final TextView aboutWebServiceHostTextView;

  @NonNull
  public final TextView aboutWebServicePathTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so every instance comes from bind after its null checks have passed.
   */
  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutAppNameTextView,
      @NonNull TextView aboutAppVersionTextView, @NonNull TextView aboutDeviceIdTextView,
      @NonNull TextView aboutDeviceTextView, @NonNull TextView aboutSourceOfDataTextView,
      @NonNull TextView aboutWebServiceHostTextView,
      @NonNull TextView aboutWebServicePathTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.aboutAppNameTextView = aboutAppNameTextView;
    this.aboutAppVersionTextView = aboutAppVersionTextView;
    this.aboutDeviceIdTextView = aboutDeviceIdTextView;
    this.aboutDeviceTextView = aboutDeviceTextView;
    this.aboutSourceOfDataTextView = aboutSourceOfDataTextView;
    this.aboutWebServiceHostTextView = aboutWebServiceHostTextView;
    this.aboutWebServicePathTextView = aboutWebServicePathTextView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root. parent is
    // passed only so the root's layout attributes resolve against it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. Since attaching
      // comes before bind, a bind that then fails leaves the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.aboutAppNameTextView;
      // findViewById searches rootView and all its descendants. A view that has this ID but a
      // different class throws ClassCastException at this assignment rather than breaking out.
      TextView aboutAppNameTextView = rootView.findViewById(id);
      if (aboutAppNameTextView == null) {
        break missingId;
      }

      id = R.id.aboutAppVersionTextView;
      TextView aboutAppVersionTextView = rootView.findViewById(id);
      if (aboutAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.aboutDeviceIdTextView;
      TextView aboutDeviceIdTextView = rootView.findViewById(id);
      if (aboutDeviceIdTextView == null) {
        break missingId;
      }

      id = R.id.aboutDeviceTextView;
      TextView aboutDeviceTextView = rootView.findViewById(id);
      if (aboutDeviceTextView == null) {
        break missingId;
      }

      id = R.id.aboutSourceOfDataTextView;
      TextView aboutSourceOfDataTextView = rootView.findViewById(id);
      if (aboutSourceOfDataTextView == null) {
        break missingId;
      }

      id = R.id.aboutWebServiceHostTextView;
      TextView aboutWebServiceHostTextView = rootView.findViewById(id);
      if (aboutWebServiceHostTextView == null) {
        break missingId;
      }

      id = R.id.aboutWebServicePathTextView;
      TextView aboutWebServicePathTextView = rootView.findViewById(id);
      if (aboutWebServicePathTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The layout's root element must
      // be a ScrollView, or this cast throws ClassCastException.
      return new ActivityAboutBinding((ScrollView) rootView, aboutAppNameTextView,
          aboutAppVersionTextView, aboutDeviceIdTextView, aboutDeviceTextView,
          aboutSourceOfDataTextView, aboutWebServiceHostTextView, aboutWebServicePathTextView,
          imageView);
    }
    // Reached only through a break, so id holds the first ID that was not found. It is turned into
    // a full name such as "hr.obnorix.barapp:id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
