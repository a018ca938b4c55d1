/*
 * Binds the search_partner_location_recycler_view layout, a card whose text views hold
 * partnerCode, partnerName, partnerOib, locationCode, locationName and textView3. inflate inflates
 * without attaching and delegates to bind. bind checks the six looked-up text views in a fixed
 * order and throws a NullPointerException naming the first missing id. The card is not looked up:
 * the root is cast and reused as both rootView and searchPartnerLocationCardView.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

public final class SearchPartnerLocationRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView partnerCode;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView partnerOib;

  /**
   * The same object as rootView; bind takes it from the root rather than by id, so it can never be
   * the reported missing view.
   */
  @NonNull
  public final MaterialCardView searchPartnerLocationCardView;

  @NonNull
  public final TextView textView3;

  private SearchPartnerLocationRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView locationCode, @NonNull TextView locationName,
      @NonNull TextView partnerCode, @NonNull TextView partnerName, @NonNull TextView partnerOib,
      @NonNull MaterialCardView searchPartnerLocationCardView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.locationCode = locationCode;
    this.locationName = locationName;
    this.partnerCode = partnerCode;
    this.partnerName = partnerName;
    this.partnerOib = partnerOib;
    this.searchPartnerLocationCardView = searchPartnerLocationCardView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPartnerLocationRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root card; the container
    // it is later added to has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPartnerLocationRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_partner_location_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPartnerLocationRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported: if both locationCode and partnerName
    // are absent, the message names locationCode.
    missingId: {
      id = R.id.locationCode;
      TextView locationCode = rootView.findViewById(id);
      if (locationCode == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.partnerCode;
      TextView partnerCode = rootView.findViewById(id);
      if (partnerCode == null) {
        break missingId;
      }

      id = R.id.partnerName;
      TextView partnerName = rootView.findViewById(id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.partnerOib;
      TextView partnerOib = rootView.findViewById(id);
      if (partnerOib == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is the card itself; the cast throws
      // ClassCastException if bind receives a root of another type.
      MaterialCardView searchPartnerLocationCardView = (MaterialCardView) rootView;

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as searchPartnerLocationCardView, so
      // getRoot and that field return the same card.
      return new SearchPartnerLocationRecyclerViewBinding((MaterialCardView) rootView, locationCode,
          locationName, partnerCode, partnerName, partnerOib, searchPartnerLocationCardView,
          textView3);
    }
    // id still holds the id of the lookup that returned null, so the exception names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
