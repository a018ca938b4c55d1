/*
 * Gives the commission document items screen typed access to its widgets, so callers use fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind resolves each required
 * view under the root in a fixed order. It then either builds the holder or throws, naming the
 * first view it could not find. The included user-info block is handed to
 * PartialUserInfoBinding.bind, and that nested holder is stored instead of the raw view. Every
 * field is final and is set once by the private constructor, which only bind calls.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class FragmentCommissionDocumentItemsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the view it was
   * given, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commissionDocumentItemsDateTextView;

  @NonNull
  public final View commissionDocumentItemsDivider;

  @NonNull
  public final TextView commissionDocumentItemsDocumentIdTextView;

  @NonNull
  public final ImageView commissionDocumentItemsInfoImageView;

  @NonNull
  public final AVLoadingIndicatorView commissionDocumentItemsLoadingBar;

  @NonNull
  public final RecyclerView commissionDocumentItemsRecyclerView;

  @NonNull
  public final Button commissionDocumentItemsRemoveFilterButton;

  @NonNull
  public final FrameLayout commissionDocumentItemsRemoveFilterButtonLayout;

  /**
   * Stores the nested binding rather than the included view, so the include's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final PartialUserInfoBinding commissionDocumentItemsUserInfoInclude;

  /**
   * Private, so bind is the only way to build an instance, and each looked-up view has already
   * passed bind's null check by the time this runs.
   */
  private FragmentCommissionDocumentItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commissionDocumentItemsDateTextView,
      @NonNull View commissionDocumentItemsDivider,
      @NonNull TextView commissionDocumentItemsDocumentIdTextView,
      @NonNull ImageView commissionDocumentItemsInfoImageView,
      @NonNull AVLoadingIndicatorView commissionDocumentItemsLoadingBar,
      @NonNull RecyclerView commissionDocumentItemsRecyclerView,
      @NonNull Button commissionDocumentItemsRemoveFilterButton,
      @NonNull FrameLayout commissionDocumentItemsRemoveFilterButtonLayout,
      @NonNull PartialUserInfoBinding commissionDocumentItemsUserInfoInclude) {
    this.rootView = rootView;
    this.commissionDocumentItemsDateTextView = commissionDocumentItemsDateTextView;
    this.commissionDocumentItemsDivider = commissionDocumentItemsDivider;
    this.commissionDocumentItemsDocumentIdTextView = commissionDocumentItemsDocumentIdTextView;
    this.commissionDocumentItemsInfoImageView = commissionDocumentItemsInfoImageView;
    this.commissionDocumentItemsLoadingBar = commissionDocumentItemsLoadingBar;
    this.commissionDocumentItemsRecyclerView = commissionDocumentItemsRecyclerView;
    this.commissionDocumentItemsRemoveFilterButton = commissionDocumentItemsRemoveFilterButton;
    this.commissionDocumentItemsRemoveFilterButtonLayout = commissionDocumentItemsRemoveFilterButtonLayout;
    this.commissionDocumentItemsUserInfoInclude = commissionDocumentItemsUserInfoInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentCommissionDocumentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionDocumentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to that container, but always with
    // attachToRoot false. LayoutInflater returns the parent instead of the inflated view when it
    // attaches, so attaching is done separately below and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_commission_document_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first null ends the search. With both the divider and
   * the recycler view absent, the exception names only commission_document_items_divider, because
   * its lookup comes first.
   */
  @NonNull
  public static FragmentCommissionDocumentItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commission_document_items_date_text_view;
      TextView commissionDocumentItemsDateTextView = rootView.findViewById(id);
      if (commissionDocumentItemsDateTextView == null) {
        break missingId;
      }

      id = R.id.commission_document_items_divider;
      View commissionDocumentItemsDivider = rootView.findViewById(id);
      if (commissionDocumentItemsDivider == null) {
        break missingId;
      }

      id = R.id.commission_document_items_document_id_text_view;
      TextView commissionDocumentItemsDocumentIdTextView = rootView.findViewById(id);
      if (commissionDocumentItemsDocumentIdTextView == null) {
        break missingId;
      }

      id = R.id.commission_document_items_info_image_view;
      ImageView commissionDocumentItemsInfoImageView = rootView.findViewById(id);
      if (commissionDocumentItemsInfoImageView == null) {
        break missingId;
      }

      id = R.id.commission_document_items_loading_bar;
      AVLoadingIndicatorView commissionDocumentItemsLoadingBar = rootView.findViewById(id);
      if (commissionDocumentItemsLoadingBar == null) {
        break missingId;
      }

      id = R.id.commission_document_items_recycler_view;
      RecyclerView commissionDocumentItemsRecyclerView = rootView.findViewById(id);
      if (commissionDocumentItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.commission_document_items_remove_filter_button;
      Button commissionDocumentItemsRemoveFilterButton = rootView.findViewById(id);
      if (commissionDocumentItemsRemoveFilterButton == null) {
        break missingId;
      }

      id = R.id.commission_document_items_remove_filter_button_layout;
      FrameLayout commissionDocumentItemsRemoveFilterButtonLayout = rootView.findViewById(id);
      if (commissionDocumentItemsRemoveFilterButtonLayout == null) {
        break missingId;
      }

      // The include's view is checked like any other id; only after that check is it wrapped by
      // its own binding.
      id = R.id.commission_document_items_user_info_include;
      View commissionDocumentItemsUserInfoInclude = rootView.findViewById(id);
      if (commissionDocumentItemsUserInfoInclude == null) {
        break missingId;
      }
      PartialUserInfoBinding binding_commissionDocumentItemsUserInfoInclude = PartialUserInfoBinding.bind(commissionDocumentItemsUserInfoInclude);

      // The cast is done only after all lookups succeed. A layout whose root is not a LinearLayout
      // therefore throws ClassCastException here rather than the missing-view error.
      return new FragmentCommissionDocumentItemsBinding((LinearLayout) rootView,
          commissionDocumentItemsDateTextView, commissionDocumentItemsDivider,
          commissionDocumentItemsDocumentIdTextView, commissionDocumentItemsInfoImageView,
          commissionDocumentItemsLoadingBar, commissionDocumentItemsRecyclerView,
          commissionDocumentItemsRemoveFilterButton, commissionDocumentItemsRemoveFilterButtonLayout,
          binding_commissionDocumentItemsUserInfoInclude);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName turns that integer into its package:type/name form, so the message names the
    // view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
