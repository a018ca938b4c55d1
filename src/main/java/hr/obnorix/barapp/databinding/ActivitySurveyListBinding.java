/*
 * Binds the activity_survey_list layout to typed fields: an included user-info section, a loading
 * indicator and a RecyclerView of surveys. inflate builds the tree and passes its root to bind.
 * bind finds the three ids in order, wraps include4 in PartialUserInfoBinding, and either returns
 * a complete instance or throws naming the first missing id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivitySurveyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PartialUserInfoBinding include4;

    @NonNull
    public final AVLoadingIndicatorView surveyLoadingBar;

    /**
     * Looked up under surveysRecyclerView, plural, which differs from the surveyRecyclerView id
     * that ActivitySurveyBinding uses.
     */
    @NonNull
    public final RecyclerView surveysRecyclerView;

    private ActivitySurveyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull PartialUserInfoBinding include4,
            @NonNull AVLoadingIndicatorView surveyLoadingBar,
            @NonNull RecyclerView surveysRecyclerView) {
        this.rootView = rootView;
        this.include4 = include4;
        this.surveyLoadingBar = surveyLoadingBar;
        this.surveysRecyclerView = surveysRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout's own root. Attaching happens afterwards
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_survey_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySurveyListBinding bind(@NonNull View rootView) {
        // Each step records the view id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.include4;
            View include4 = rootView.findViewById(R.id.include4);
            if (include4 == null) {
                break missingId;
            }
            // Reached only when include4 was found, and before the other two lookups, so this
            // nested binding is built even if a later id is absent.
            PartialUserInfoBinding binding_include4 = PartialUserInfoBinding.bind(include4);

            id = R.id.surveyLoadingBar;
            AVLoadingIndicatorView surveyLoadingBar = rootView.findViewById(R.id.surveyLoadingBar);
            if (surveyLoadingBar == null) {
                break missingId;
            }

            id = R.id.surveysRecyclerView;
            RecyclerView surveysRecyclerView = rootView.findViewById(R.id.surveysRecyclerView);
            if (surveysRecyclerView == null) {
                break missingId;
            }

            return new ActivitySurveyListBinding((ConstraintLayout) rootView, binding_include4,
                    surveyLoadingBar, surveysRecyclerView);
        }
        // id holds the failed lookup's id. If only the list were missing, the message would end in
        // id/surveysRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
