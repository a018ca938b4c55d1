package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

/**
 * Holds the group name of the survey_group_recycler_view row; the field is non-null once built.
 */
public final class SurveyGroupRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView surveyGroupNameTextView;

  private SurveyGroupRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView surveyGroupNameTextView) {
    this.rootView = rootView;
    this.surveyGroupNameTextView = surveyGroupNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyGroupRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyGroupRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_group_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyGroupRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.surveyGroupNameTextView;
      TextView surveyGroupNameTextView = rootView.findViewById(id);
      if (surveyGroupNameTextView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new SurveyGroupRecyclerViewBinding((LinearLayout) rootView, surveyGroupNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
