/*
 * Binds the activity_sign_list layout to typed fields: a signature RecyclerView in a FrameLayout,
 * a list-info block of four TextView views, clear and save buttons, a loading indicator and an
 * included user-info section. Either inflate overload inflates the layout and passes its root to
 * bind. bind walks twelve ids in a fixed order and wraps the include in PartialUserInfoBinding. It
 * returns an instance only when every view exists; otherwise it throws naming the first missing
 * id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivitySignListBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the received view to that type. A root of
     * another type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the snake-case id activity_sign_list_button_linear_layout, unlike the camel-case
     * ids around it, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final LinearLayout activitySignListButtonLinearLayout;

    @NonNull
    public final Button clearAllSignatures;

    /**
     * The included user-info section, held as its own binding; its views are reached through it
     * and not through fields here.
     */
    @NonNull
    public final PartialUserInfoBinding include;

    @NonNull
    public final LinearLayout listInfoLayout;

    @NonNull
    public final TextView listNameTextView;

    @NonNull
    public final TextView mtTextView;

    @NonNull
    public final TextView psTextView;

    @NonNull
    public final TextView regalTextView;

    @NonNull
    public final Button saveAllSignature;

    @NonNull
    public final AVLoadingIndicatorView signListLoadingBar;

    @NonNull
    public final FrameLayout signatureFrameLayout;

    @NonNull
    public final RecyclerView signatureRecyclerView;

    /**
     * listNameTextView, mtTextView, psTextView and regalTextView are adjacent TextView parameters,
     * as are the two Button and the two LinearLayout ones. An order change here that bind does not
     * mirror still compiles but binds the wrong views.
     */
    private ActivitySignListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout activitySignListButtonLinearLayout,
            @NonNull Button clearAllSignatures, @NonNull PartialUserInfoBinding include,
            @NonNull LinearLayout listInfoLayout, @NonNull TextView listNameTextView,
            @NonNull TextView mtTextView, @NonNull TextView psTextView,
            @NonNull TextView regalTextView, @NonNull Button saveAllSignature,
            @NonNull AVLoadingIndicatorView signListLoadingBar,
            @NonNull FrameLayout signatureFrameLayout,
            @NonNull RecyclerView signatureRecyclerView) {
        this.rootView = rootView;
        this.activitySignListButtonLinearLayout = activitySignListButtonLinearLayout;
        this.clearAllSignatures = clearAllSignatures;
        this.include = include;
        this.listInfoLayout = listInfoLayout;
        this.listNameTextView = listNameTextView;
        this.mtTextView = mtTextView;
        this.psTextView = psTextView;
        this.regalTextView = regalTextView;
        this.saveAllSignature = saveAllSignature;
        this.signListLoadingBar = signListLoadingBar;
        this.signatureFrameLayout = signatureFrameLayout;
        this.signatureRecyclerView = signatureRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached, so bind gets the layout's own root rather than the parent.
     * addView attaches it only when requested, and then parent must not be null.
     */
    @NonNull
    public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignListBinding bind(@NonNull View rootView) {
        // Each step records the view id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.activity_sign_list_button_linear_layout;
            LinearLayout activitySignListButtonLinearLayout = rootView.findViewById(R.id.activity_sign_list_button_linear_layout);
            if (activitySignListButtonLinearLayout == null) {
                break missingId;
            }

            id = R.id.clearAllSignatures;
            Button clearAllSignatures = rootView.findViewById(R.id.clearAllSignatures);
            if (clearAllSignatures == null) {
                break missingId;
            }

            id = R.id.include;
            View include = rootView.findViewById(R.id.include);
            if (include == null) {
                break missingId;
            }
            // Runs once the include is known to be non-null and before the remaining nine lookups,
            // so it happens even if a later id is missing.
            PartialUserInfoBinding binding_include = PartialUserInfoBinding.bind(include);

            id = R.id.listInfoLayout;
            LinearLayout listInfoLayout = rootView.findViewById(R.id.listInfoLayout);
            if (listInfoLayout == null) {
                break missingId;
            }

            id = R.id.listNameTextView;
            TextView listNameTextView = rootView.findViewById(R.id.listNameTextView);
            if (listNameTextView == null) {
                break missingId;
            }

            id = R.id.mtTextView;
            TextView mtTextView = rootView.findViewById(R.id.mtTextView);
            if (mtTextView == null) {
                break missingId;
            }

            id = R.id.psTextView;
            TextView psTextView = rootView.findViewById(R.id.psTextView);
            if (psTextView == null) {
                break missingId;
            }

            id = R.id.regalTextView;
            TextView regalTextView = rootView.findViewById(R.id.regalTextView);
            if (regalTextView == null) {
                break missingId;
            }

            id = R.id.saveAllSignature;
            Button saveAllSignature = rootView.findViewById(R.id.saveAllSignature);
            if (saveAllSignature == null) {
                break missingId;
            }

            id = R.id.signListLoadingBar;
            AVLoadingIndicatorView signListLoadingBar = rootView.findViewById(R.id.signListLoadingBar);
            if (signListLoadingBar == null) {
                break missingId;
            }

            id = R.id.signatureFrameLayout;
            FrameLayout signatureFrameLayout = rootView.findViewById(R.id.signatureFrameLayout);
            if (signatureFrameLayout == null) {
                break missingId;
            }

            id = R.id.signatureRecyclerView;
            RecyclerView signatureRecyclerView = rootView.findViewById(R.id.signatureRecyclerView);
            if (signatureRecyclerView == null) {
                break missingId;
            }

            // The cast comes after every lookup, because findViewById is called on the plain View.
            // A missing view is therefore reported before a root of the wrong type.
            return new ActivitySignListBinding((ConstraintLayout) rootView,
                    activitySignListButtonLinearLayout, clearAllSignatures, binding_include,
                    listInfoLayout, listNameTextView, mtTextView, psTextView, regalTextView,
                    saveAllSignature, signListLoadingBar, signatureFrameLayout,
                    signatureRecyclerView);
        }
        // For example, if only signatureRecyclerView is absent, the eleven earlier steps succeed,
        // id stays at R.id.signatureRecyclerView, and the message ends in
        // id/signatureRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
