/*
 * Binds the partial_user_info layout to typed final fields; its LinearLayout root must contain two
 * ImageViews and two TextViews under the device id and username ids. Inflation hands the root to
 * bind, which checks the four ids in order. bind throws naming the first id that is absent and
 * otherwise builds the instance through the private constructor.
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

/**
 * Instances come only from bind, so all four view fields are non-null once one exists.
 */
public final class PartialUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView partialUserInfoDeviceIdImageView;

    @NonNull
    public final TextView partialUserInfoDeviceIdTextView;

    @NonNull
    public final ImageView partialUserInfoUsernameImageView;

    @NonNull
    public final TextView partialUserInfoUsernameTextView;

    private PartialUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView partialUserInfoDeviceIdImageView,
            @NonNull TextView partialUserInfoDeviceIdTextView,
            @NonNull ImageView partialUserInfoUsernameImageView,
            @NonNull TextView partialUserInfoUsernameTextView) {
        this.rootView = rootView;
        this.partialUserInfoDeviceIdImageView = partialUserInfoDeviceIdImageView;
        this.partialUserInfoDeviceIdTextView = partialUserInfoDeviceIdTextView;
        this.partialUserInfoUsernameImageView = partialUserInfoUsernameImageView;
        this.partialUserInfoUsernameTextView = partialUserInfoUsernameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, not the parent,
        // which the LinearLayout cast in bind depends on. Attaching is done by hand below and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.partial_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialUserInfoBinding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Each pair is checked image view first, device id before username. If only the username
        // text view is absent, three lookups pass and id ends on
        // R.id.partial_user_info_username_text_view.
        missingId: {
            id = R.id.partial_user_info_device_id_image_view;
            ImageView partialUserInfoDeviceIdImageView = (ImageView) rootView.findViewById(id);
            if (partialUserInfoDeviceIdImageView == null) {
                break missingId;
            }

            id = R.id.partial_user_info_device_id_text_view;
            TextView partialUserInfoDeviceIdTextView = (TextView) rootView.findViewById(id);
            if (partialUserInfoDeviceIdTextView == null) {
                break missingId;
            }

            id = R.id.partial_user_info_username_image_view;
            ImageView partialUserInfoUsernameImageView = (ImageView) rootView.findViewById(id);
            if (partialUserInfoUsernameImageView == null) {
                break missingId;
            }

            id = R.id.partial_user_info_username_text_view;
            TextView partialUserInfoUsernameTextView = (TextView) rootView.findViewById(id);
            if (partialUserInfoUsernameTextView == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new PartialUserInfoBinding((LinearLayout) rootView,
                    partialUserInfoDeviceIdImageView, partialUserInfoDeviceIdTextView,
                    partialUserInfoUsernameImageView, partialUserInfoUsernameTextView);
        }
        // getResourceName expands the failed id to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
