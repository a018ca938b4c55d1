/*
 * Wraps the radio_button_dialog layout, a ConstraintLayout root holding one required RadioGroup,
 * which bind finds and stores in a final field. The inflate methods build the tree and defer to
 * bind. bind throws with the id's resource name if the group is absent.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class RadioButtonDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup dialogRadioGroup;

    private RadioButtonDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup dialogRadioGroup) {
        this.rootView = rootView;
        this.dialogRadioGroup = dialogRadioGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root itself, not the parent, reaches bind; a requested
        // attach then needs a non-null parent.
        View root = inflater.inflate(R.layout.radio_button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioButtonDialogBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only be R.id.dialogRadioGroup when the block is left by the
        // break.
        int id;
        missingId: {
            id = R.id.dialogRadioGroup;
            RadioGroup dialogRadioGroup = (RadioGroup) rootView.findViewById(id);
            if (dialogRadioGroup == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // even though the group was found.
            return new RadioButtonDialogBinding((ConstraintLayout) rootView, dialogRadioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
