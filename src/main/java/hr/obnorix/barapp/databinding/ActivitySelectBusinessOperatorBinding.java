/*
 * Binds the activity_select_business_operator layout, whose root is a LinearLayout, to typed
 * fields: an included business-operator selector plus back and next buttons. inflate builds the
 * tree and passes its root to bind. bind looks up the three ids in order and either returns a
 * fully populated instance or throws naming the first absent id.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ActivitySelectBusinessOperatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as BusinessOperatorSelectorBinding, built in bind from the view found under
     * businessOperatorSelector, so the selector's inner views are reached through that object.
     */
    @NonNull
    public final BusinessOperatorSelectorBinding businessOperatorSelector;

    @NonNull
    public final Button selectBusinessOperatorBackButton;

    @NonNull
    public final Button selectBusinessOperatorNextButton;

    /**
     * The back and next buttons are both Button. Their order here and in bind's call must match,
     * or the two are silently swapped.
     */
    private ActivitySelectBusinessOperatorBinding(@NonNull LinearLayout rootView,
            @NonNull BusinessOperatorSelectorBinding businessOperatorSelector,
            @NonNull Button selectBusinessOperatorBackButton,
            @NonNull Button selectBusinessOperatorNextButton) {
        this.rootView = rootView;
        this.businessOperatorSelector = businessOperatorSelector;
        this.selectBusinessOperatorBackButton = selectBusinessOperatorBackButton;
        this.selectBusinessOperatorNextButton = selectBusinessOperatorNextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBusinessOperatorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBusinessOperatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root for bind. Attaching happens
        // afterwards only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_select_business_operator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBusinessOperatorBinding bind(@NonNull View rootView) {
        // Each step records the view id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.businessOperatorSelector;
            View businessOperatorSelector = rootView.findViewById(R.id.businessOperatorSelector);
            if (businessOperatorSelector == null) {
                break missingId;
            }
            // Runs before the two button lookups, so the selector binding is built even when a
            // button turns out to be missing.
            BusinessOperatorSelectorBinding binding_businessOperatorSelector = BusinessOperatorSelectorBinding.bind(businessOperatorSelector);

            id = R.id.selectBusinessOperatorBackButton;
            Button selectBusinessOperatorBackButton = rootView.findViewById(R.id.selectBusinessOperatorBackButton);
            if (selectBusinessOperatorBackButton == null) {
                break missingId;
            }

            id = R.id.selectBusinessOperatorNextButton;
            Button selectBusinessOperatorNextButton = rootView.findViewById(R.id.selectBusinessOperatorNextButton);
            if (selectBusinessOperatorNextButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, the type getRoot returns. It
            // comes after all lookups, so a missing view is reported before a wrong root type.
            return new ActivitySelectBusinessOperatorBinding((LinearLayout) rootView,
                    binding_businessOperatorSelector, selectBusinessOperatorBackButton,
                    selectBusinessOperatorNextButton);
        }
        // id holds the value set just before the failed lookup. If only the next button were
        // missing, the message would end in id/selectBusinessOperatorNextButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
