/*
 * Binds the gross_tare_net layout, a LinearLayout root with four inputs: gross quantity, net
 * quantity, number of packages and tare. Each input is bound twice, once as its TextInputLayout
 * and once as its TextInputEditText, so callers reach both through typed fields. inflate passes
 * the new root to bind, which checks the eight ids and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hr.obnorix.barapp.R;

/**
 * Eight public final fields, one wrapper and one editor for each input, are all set once by the
 * private constructor.
 */
public final class GrossTareNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In the Material library, the TextInputLayout type provides hint and error display, and the
   * TextInputEditText named with the EditText suffix holds the entered text; each wrapper here is
   * paired with its editor.
   */
  @NonNull
  public final TextInputLayout grossTareNetGrossQuantity;

  @NonNull
  public final TextInputEditText grossTareNetGrossQuantityEditText;

  @NonNull
  public final TextInputLayout grossTareNetNetQuantity;

  @NonNull
  public final TextInputEditText grossTareNetNetQuantityEditText;

  @NonNull
  public final TextInputLayout grossTareNetNumberOfPackage;

  @NonNull
  public final TextInputEditText grossTareNetNumberOfPackageEditText;

  @NonNull
  public final TextInputLayout grossTareNetTare;

  @NonNull
  public final TextInputEditText grossTareNetTareEditText;

  /**
   * Stores the references unchanged. bind passes them positionally, so the order of that call must
   * follow this parameter list.
   */
  private GrossTareNetBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout grossTareNetGrossQuantity,
      @NonNull TextInputEditText grossTareNetGrossQuantityEditText,
      @NonNull TextInputLayout grossTareNetNetQuantity,
      @NonNull TextInputEditText grossTareNetNetQuantityEditText,
      @NonNull TextInputLayout grossTareNetNumberOfPackage,
      @NonNull TextInputEditText grossTareNetNumberOfPackageEditText,
      @NonNull TextInputLayout grossTareNetTare,
      @NonNull TextInputEditText grossTareNetTareEditText) {
    this.rootView = rootView;
    this.grossTareNetGrossQuantity = grossTareNetGrossQuantity;
    this.grossTareNetGrossQuantityEditText = grossTareNetGrossQuantityEditText;
    this.grossTareNetNetQuantity = grossTareNetNetQuantity;
    this.grossTareNetNetQuantityEditText = grossTareNetNetQuantityEditText;
    this.grossTareNetNumberOfPackage = grossTareNetNumberOfPackage;
    this.grossTareNetNumberOfPackageEditText = grossTareNetNumberOfPackageEditText;
    this.grossTareNetTare = grossTareNetTare;
    this.grossTareNetTareEditText = grossTareNetTareEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrossTareNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrossTareNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching happens in the next step and
    // only when asked for.
    View root = inflater.inflate(R.layout.gross_tare_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrossTareNetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each input is checked wrapper first, then editor. If only the net quantity editor is
      // missing, the gross pair and the net wrapper are found, then id is set to
      // gross_tare_net_net_quantity_edit_text and the break reports that name.
      id = R.id.gross_tare_net_gross_quantity;
      TextInputLayout grossTareNetGrossQuantity = rootView.findViewById(id);
      if (grossTareNetGrossQuantity == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_gross_quantity_edit_text;
      TextInputEditText grossTareNetGrossQuantityEditText = rootView.findViewById(id);
      if (grossTareNetGrossQuantityEditText == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_net_quantity;
      TextInputLayout grossTareNetNetQuantity = rootView.findViewById(id);
      if (grossTareNetNetQuantity == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_net_quantity_edit_text;
      TextInputEditText grossTareNetNetQuantityEditText = rootView.findViewById(id);
      if (grossTareNetNetQuantityEditText == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_number_of_package;
      TextInputLayout grossTareNetNumberOfPackage = rootView.findViewById(id);
      if (grossTareNetNumberOfPackage == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_number_of_package_edit_text;
      TextInputEditText grossTareNetNumberOfPackageEditText = rootView.findViewById(id);
      if (grossTareNetNumberOfPackageEditText == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_tare;
      TextInputLayout grossTareNetTare = rootView.findViewById(id);
      if (grossTareNetTare == null) {
        break missingId;
      }

      id = R.id.gross_tare_net_tare_edit_text;
      TextInputEditText grossTareNetTareEditText = rootView.findViewById(id);
      if (grossTareNetTareEditText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new GrossTareNetBinding((LinearLayout) rootView, grossTareNetGrossQuantity,
          grossTareNetGrossQuantityEditText, grossTareNetNetQuantity, grossTareNetNetQuantityEditText,
          grossTareNetNumberOfPackage, grossTareNetNumberOfPackageEditText, grossTareNetTare,
          grossTareNetTareEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so a caller either gets every field filled or gets no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
