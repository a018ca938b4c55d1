/*
 * Binds the layout scanning_item_attributes_item, whose root is a ConstraintLayout, to two
 * TextView fields. The two inflate overloads both end in bind, which looks up both children by ID.
 * It throws on the first one missing; otherwise it builds an instance whose fields never change.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ScanningItemAttributesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scanningDetailAttributesItemLabel;

  @NonNull
  public final TextView scanningDetailAttributesItemValue;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private ScanningItemAttributesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scanningDetailAttributesItemLabel,
      @NonNull TextView scanningDetailAttributesItemValue) {
    this.rootView = rootView;
    this.scanningDetailAttributesItemLabel = scanningDetailAttributesItemLabel;
    this.scanningDetailAttributesItemValue = scanningDetailAttributesItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningItemAttributesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningItemAttributesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind needs; the
    // optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.scanning_item_attributes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningItemAttributesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Label is checked first, so if both views are missing the error names
      // scanningDetailAttributesItemLabel.
      id = R.id.scanningDetailAttributesItemLabel;
      TextView scanningDetailAttributesItemLabel = rootView.findViewById(id);
      if (scanningDetailAttributesItemLabel == null) {
        break missingId;
      }

      id = R.id.scanningDetailAttributesItemValue;
      TextView scanningDetailAttributesItemValue = rootView.findViewById(id);
      if (scanningDetailAttributesItemValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ScanningItemAttributesItemBinding((ConstraintLayout) rootView,
          scanningDetailAttributesItemLabel, scanningDetailAttributesItemValue);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
