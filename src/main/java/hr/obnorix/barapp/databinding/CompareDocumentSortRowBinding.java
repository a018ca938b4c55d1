/*
 * Exposes the compare_document_sort_row layout, a LinearLayout root with four sort cells for code,
 * name, quantity and Rbr, each made of a LinearLayout, an ImageView and a TextView. The two
 * inflate overloads create the tree and delegate to bind. bind looks up the twelve child views by
 * ID in cell order and builds the binding only after every lookup succeeds. If any ID is absent,
 * bind throws a NullPointerException carrying that ID's resource name, so a layout that drops or
 * renames one of these views fails at bind time rather than on first use of a field.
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
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class CompareDocumentSortRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Per cell, fields run container, then image, then text; the constructor parameters and the bind
   * lookups follow that same sequence, so adding a cell means updating all three places in step.
   */
  @NonNull
  public final LinearLayout comparedDocumentsSortCode;

  @NonNull
  public final ImageView comparedDocumentsSortCodeImage;

  @NonNull
  public final TextView comparedDocumentsSortCodeTextView;

  @NonNull
  public final LinearLayout comparedDocumentsSortName;

  @NonNull
  public final ImageView comparedDocumentsSortNameImage;

  @NonNull
  public final TextView comparedDocumentsSortNameTextView;

  @NonNull
  public final LinearLayout comparedDocumentsSortQuantity;

  @NonNull
  public final ImageView comparedDocumentsSortQuantityImage;

  @NonNull
  public final TextView comparedDocumentsSortQuantityTextView;

  @NonNull
  public final LinearLayout comparedDocumentsSortRbr;

  @NonNull
  public final ImageView comparedDocumentsSortRbrImage;

  @NonNull
  public final TextView comparedDocumentsSortRbrTextView;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check.
   */
  private CompareDocumentSortRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comparedDocumentsSortCode,
      @NonNull ImageView comparedDocumentsSortCodeImage,
      @NonNull TextView comparedDocumentsSortCodeTextView,
      @NonNull LinearLayout comparedDocumentsSortName,
      @NonNull ImageView comparedDocumentsSortNameImage,
      @NonNull TextView comparedDocumentsSortNameTextView,
      @NonNull LinearLayout comparedDocumentsSortQuantity,
      @NonNull ImageView comparedDocumentsSortQuantityImage,
      @NonNull TextView comparedDocumentsSortQuantityTextView,
      @NonNull LinearLayout comparedDocumentsSortRbr,
      @NonNull ImageView comparedDocumentsSortRbrImage,
      @NonNull TextView comparedDocumentsSortRbrTextView) {
    this.rootView = rootView;
    this.comparedDocumentsSortCode = comparedDocumentsSortCode;
    this.comparedDocumentsSortCodeImage = comparedDocumentsSortCodeImage;
    this.comparedDocumentsSortCodeTextView = comparedDocumentsSortCodeTextView;
    this.comparedDocumentsSortName = comparedDocumentsSortName;
    this.comparedDocumentsSortNameImage = comparedDocumentsSortNameImage;
    this.comparedDocumentsSortNameTextView = comparedDocumentsSortNameTextView;
    this.comparedDocumentsSortQuantity = comparedDocumentsSortQuantity;
    this.comparedDocumentsSortQuantityImage = comparedDocumentsSortQuantityImage;
    this.comparedDocumentsSortQuantityTextView = comparedDocumentsSortQuantityTextView;
    this.comparedDocumentsSortRbr = comparedDocumentsSortRbr;
    this.comparedDocumentsSortRbrImage = comparedDocumentsSortRbrImage;
    this.comparedDocumentsSortRbrTextView = comparedDocumentsSortRbrTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareDocumentSortRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareDocumentSortRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which always inflates unattached, so the
    // value returned is the row root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.compare_document_sort_row, parent, false);
    if (attachToParent) {
      // Runs before bind, so the row is already in parent even if bind then throws for a missing
      // view; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareDocumentSortRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Trace: if only comparedDocumentsSortQuantityImage is missing, the first seven lookups
    // succeed, the eighth returns null, id is R.id.comparedDocumentsSortQuantityImage at the
    // break, and the four lookups after it are skipped.
    missingId: {
      id = R.id.comparedDocumentsSortCode;
      LinearLayout comparedDocumentsSortCode = rootView.findViewById(id);
      if (comparedDocumentsSortCode == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortCodeImage;
      ImageView comparedDocumentsSortCodeImage = rootView.findViewById(id);
      if (comparedDocumentsSortCodeImage == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortCodeTextView;
      TextView comparedDocumentsSortCodeTextView = rootView.findViewById(id);
      if (comparedDocumentsSortCodeTextView == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortName;
      LinearLayout comparedDocumentsSortName = rootView.findViewById(id);
      if (comparedDocumentsSortName == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortNameImage;
      ImageView comparedDocumentsSortNameImage = rootView.findViewById(id);
      if (comparedDocumentsSortNameImage == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortNameTextView;
      TextView comparedDocumentsSortNameTextView = rootView.findViewById(id);
      if (comparedDocumentsSortNameTextView == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortQuantity;
      LinearLayout comparedDocumentsSortQuantity = rootView.findViewById(id);
      if (comparedDocumentsSortQuantity == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortQuantityImage;
      ImageView comparedDocumentsSortQuantityImage = rootView.findViewById(id);
      if (comparedDocumentsSortQuantityImage == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortQuantityTextView;
      TextView comparedDocumentsSortQuantityTextView = rootView.findViewById(id);
      if (comparedDocumentsSortQuantityTextView == null) {
        break missingId;
      }

      // The Rbr cell is checked last, so its IDs are reported only when all nine views before them
      // exist.
      id = R.id.comparedDocumentsSortRbr;
      LinearLayout comparedDocumentsSortRbr = rootView.findViewById(id);
      if (comparedDocumentsSortRbr == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortRbrImage;
      ImageView comparedDocumentsSortRbrImage = rootView.findViewById(id);
      if (comparedDocumentsSortRbrImage == null) {
        break missingId;
      }

      id = R.id.comparedDocumentsSortRbrTextView;
      TextView comparedDocumentsSortRbrTextView = rootView.findViewById(id);
      if (comparedDocumentsSortRbrTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast requires the root to
      // be a LinearLayout.
      return new CompareDocumentSortRowBinding((LinearLayout) rootView, comparedDocumentsSortCode,
          comparedDocumentsSortCodeImage, comparedDocumentsSortCodeTextView,
          comparedDocumentsSortName, comparedDocumentsSortNameImage,
          comparedDocumentsSortNameTextView, comparedDocumentsSortQuantity,
          comparedDocumentsSortQuantityImage, comparedDocumentsSortQuantityTextView,
          comparedDocumentsSortRbr, comparedDocumentsSortRbrImage, comparedDocumentsSortRbrTextView);
    }
    // id still holds the failing lookup's ID here because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
