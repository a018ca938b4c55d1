/*
 * Wraps one inflated survey_head_recycler_view layout, a card holding text views and image
 * buttons, in an object whose public final fields give typed references to those views. Both
 * inflate methods end in bind, and bind can also be called on a root view inflated elsewhere. bind
 * resolves every child by id once, up front, so later code reads the fields instead of searching
 * the view tree again, and it refuses to build a binding when any required view is absent.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import hr.obnorix.barapp.R;

public final class SurveyHeadRecyclerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as surveyCardView, because
   * bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the card at the top
   * of the layout, not a child of it.
   */
  @NonNull
  public final MaterialCardView surveyCardView;

  @NonNull
  public final TextView surveyCodeTextView;

  @NonNull
  public final ConstraintLayout surveyConstraintLayout;

  @NonNull
  public final TextView surveyDateTextView;

  @NonNull
  public final ImageButton surveyDeleteButton;

  @NonNull
  public final ImageButton surveyInfoButton;

  @NonNull
  public final TextView surveyMarkTextView;

  @NonNull
  public final TextView surveyNameTextView;

  @NonNull
  public final ImageButton surveyUploadButton;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private SurveyHeadRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView surveyCardView, @NonNull TextView surveyCodeTextView,
      @NonNull ConstraintLayout surveyConstraintLayout, @NonNull TextView surveyDateTextView,
      @NonNull ImageButton surveyDeleteButton, @NonNull ImageButton surveyInfoButton,
      @NonNull TextView surveyMarkTextView, @NonNull TextView surveyNameTextView,
      @NonNull ImageButton surveyUploadButton) {
    this.rootView = rootView;
    this.surveyCardView = surveyCardView;
    this.surveyCodeTextView = surveyCodeTextView;
    this.surveyConstraintLayout = surveyConstraintLayout;
    this.surveyDateTextView = surveyDateTextView;
    this.surveyDeleteButton = surveyDeleteButton;
    this.surveyInfoButton = surveyInfoButton;
    this.surveyMarkTextView = surveyMarkTextView;
    this.surveyNameTextView = surveyNameTextView;
    this.surveyUploadButton = surveyUploadButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyHeadRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyHeadRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from it
    // without adding the view. Attaching happens below only on request, and then parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.survey_head_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyHeadRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first absent
    // view. For example, if surveyCodeTextView is found but surveyConstraintLayout is not, the
    // block exits with id equal to R.id.surveyConstraintLayout and the six lookups after it never
    // run.
    missingId: {
      // A root that is not a MaterialCardView fails here with a ClassCastException, before any id
      // is set, rather than with the missing-view message.
      MaterialCardView surveyCardView = (MaterialCardView) rootView;

      id = R.id.surveyCodeTextView;
      TextView surveyCodeTextView = rootView.findViewById(id);
      if (surveyCodeTextView == null) {
        break missingId;
      }

      id = R.id.surveyConstraintLayout;
      ConstraintLayout surveyConstraintLayout = rootView.findViewById(id);
      if (surveyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.surveyDateTextView;
      TextView surveyDateTextView = rootView.findViewById(id);
      if (surveyDateTextView == null) {
        break missingId;
      }

      id = R.id.surveyDeleteButton;
      ImageButton surveyDeleteButton = rootView.findViewById(id);
      if (surveyDeleteButton == null) {
        break missingId;
      }

      id = R.id.surveyInfoButton;
      ImageButton surveyInfoButton = rootView.findViewById(id);
      if (surveyInfoButton == null) {
        break missingId;
      }

      id = R.id.surveyMarkTextView;
      TextView surveyMarkTextView = rootView.findViewById(id);
      if (surveyMarkTextView == null) {
        break missingId;
      }

      id = R.id.surveyNameTextView;
      TextView surveyNameTextView = rootView.findViewById(id);
      if (surveyNameTextView == null) {
        break missingId;
      }

      id = R.id.surveyUploadButton;
      ImageButton surveyUploadButton = rootView.findViewById(id);
      if (surveyUploadButton == null) {
        break missingId;
      }

      return new SurveyHeadRecyclerViewBinding((MaterialCardView) rootView, surveyCardView,
          surveyCodeTextView, surveyConstraintLayout, surveyDateTextView, surveyDeleteButton,
          surveyInfoButton, surveyMarkTextView, surveyNameTextView, surveyUploadButton);
    }
    // For example, a missing date view would be reported as
    // "hr.obnorix.barapp:id/surveyDateTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a binding with a null field, which keeps the @NonNull
    // promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
