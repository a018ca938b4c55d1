/*
 * Binds the activity_survey layout to typed fields: a frame, an included user-info section, a
 * loading indicator, a linear progress indicator and the survey RecyclerView. Either inflate
 * overload builds the tree and passes its root to bind. bind finds the five ids in order, wraps
 * include4 in PartialUserInfoBinding, and returns an instance only when all exist. Otherwise it
 * throws an exception naming the first missing id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivitySurveyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout2;

    /**
     * Looked up under the same id name, include4, as in ActivitySurveyListBinding. Each class
     * searches only its own root, so the two lookups do not meet.
     */
    @NonNull
    public final PartialUserInfoBinding include4;

    @NonNull
    public final AVLoadingIndicatorView surveyLoadingBar;

    /**
     * A LinearProgressIndicator, separate from the AVLoadingIndicatorView in surveyLoadingBar;
     * each is found under its own id.
     */
    @NonNull
    public final LinearProgressIndicator surveyProgressBar;

    @NonNull
    public final RecyclerView surveyRecyclerView;

    /**
     * Every parameter has a different type except the two layout classes, so bind's call maps each
     * view to one field by type as well as by order.
     */
    private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout2, @NonNull PartialUserInfoBinding include4,
            @NonNull AVLoadingIndicatorView surveyLoadingBar,
            @NonNull LinearProgressIndicator surveyProgressBar,
            @NonNull RecyclerView surveyRecyclerView) {
        this.rootView = rootView;
        this.frameLayout2 = frameLayout2;
        this.include4 = include4;
        this.surveyLoadingBar = surveyLoadingBar;
        this.surveyProgressBar = surveyProgressBar;
        this.surveyRecyclerView = surveyRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root for bind. addView then attaches it
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySurveyBinding bind(@NonNull View rootView) {
        // Each step records the view id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = rootView.findViewById(R.id.frameLayout2);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.include4;
            View include4 = rootView.findViewById(R.id.include4);
            if (include4 == null) {
                break missingId;
            }
            // Runs before the loading bar, progress bar and list are checked, so the nested
            // binding is built even if one of those is missing.
            PartialUserInfoBinding binding_include4 = PartialUserInfoBinding.bind(include4);

            id = R.id.surveyLoadingBar;
            AVLoadingIndicatorView surveyLoadingBar = rootView.findViewById(R.id.surveyLoadingBar);
            if (surveyLoadingBar == null) {
                break missingId;
            }

            id = R.id.surveyProgressBar;
            LinearProgressIndicator surveyProgressBar = rootView.findViewById(R.id.surveyProgressBar);
            if (surveyProgressBar == null) {
                break missingId;
            }

            id = R.id.surveyRecyclerView;
            RecyclerView surveyRecyclerView = rootView.findViewById(R.id.surveyRecyclerView);
            if (surveyRecyclerView == null) {
                break missingId;
            }

            return new ActivitySurveyBinding((ConstraintLayout) rootView, frameLayout2,
                    binding_include4, surveyLoadingBar, surveyProgressBar, surveyRecyclerView);
        }
        // For example, if only surveyProgressBar is absent, id stays at R.id.surveyProgressBar,
        // and the message ends in id/surveyProgressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
