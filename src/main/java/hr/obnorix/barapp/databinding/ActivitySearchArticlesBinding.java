/*
 * Gives typed access to the views of the activity_search_articles layout. These are a search field
 * and its input layout, two AVLoadingIndicatorView views, a result RecyclerView and an included
 * user-info section. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds each of the six views by id and returns an instance only when all are present;
 * otherwise it throws naming the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

public final class ActivitySearchArticlesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under include2, wrapped in PartialUserInfoBinding, so the included
     * section's children are reached through this object rather than as fields here.
     */
    @NonNull
    public final PartialUserInfoBinding include2;

    @NonNull
    public final TextInputEditText searchEditText;

    @NonNull
    public final AVLoadingIndicatorView searchLoadingBar;

    @NonNull
    public final RecyclerView searchResultRecyclerView;

    @NonNull
    public final TextInputLayout searchTextInputLayout;

    /**
     * Same type as searchLoadingBar. bind tells the two apart only by id, so they need distinct
     * ids in the layout, or both lookups return the same view.
     */
    @NonNull
    public final AVLoadingIndicatorView voiceWave;

    /**
     * searchLoadingBar and voiceWave share a type, so swapping them in this signature or in bind's
     * call would compile and mix the two up.
     */
    private ActivitySearchArticlesBinding(@NonNull ConstraintLayout rootView,
            @NonNull PartialUserInfoBinding include2, @NonNull TextInputEditText searchEditText,
            @NonNull AVLoadingIndicatorView searchLoadingBar,
            @NonNull RecyclerView searchResultRecyclerView,
            @NonNull TextInputLayout searchTextInputLayout,
            @NonNull AVLoadingIndicatorView voiceWave) {
        this.rootView = rootView;
        this.include2 = include2;
        this.searchEditText = searchEditText;
        this.searchLoadingBar = searchLoadingBar;
        this.searchResultRecyclerView = searchResultRecyclerView;
        this.searchTextInputLayout = searchTextInputLayout;
        this.voiceWave = voiceWave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false, so this call returns the inflated layout's own root
        // for bind. The addView below attaches that root only on request, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_search_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchArticlesBinding bind(@NonNull View rootView) {
        // Each step records the view id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.include2;
            View include2 = rootView.findViewById(R.id.include2);
            if (include2 == null) {
                break missingId;
            }
            // The include is checked for null before this call, so an absent include is reported
            // under the include2 id.
            PartialUserInfoBinding binding_include2 = PartialUserInfoBinding.bind(include2);

            id = R.id.searchEditText;
            TextInputEditText searchEditText = rootView.findViewById(R.id.searchEditText);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.searchLoadingBar;
            AVLoadingIndicatorView searchLoadingBar = rootView.findViewById(R.id.searchLoadingBar);
            if (searchLoadingBar == null) {
                break missingId;
            }

            id = R.id.searchResultRecyclerView;
            RecyclerView searchResultRecyclerView = rootView.findViewById(R.id.searchResultRecyclerView);
            if (searchResultRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchTextInputLayout;
            TextInputLayout searchTextInputLayout = rootView.findViewById(R.id.searchTextInputLayout);
            if (searchTextInputLayout == null) {
                break missingId;
            }

            id = R.id.voiceWave;
            AVLoadingIndicatorView voiceWave = rootView.findViewById(R.id.voiceWave);
            if (voiceWave == null) {
                break missingId;
            }

            return new ActivitySearchArticlesBinding((ConstraintLayout) rootView, binding_include2,
                    searchEditText, searchLoadingBar, searchResultRecyclerView, searchTextInputLayout,
                    voiceWave);
        }
        // This point is reached only through a break. id still holds the failed lookup's id; for
        // example, it is R.id.voiceWave when only the last lookup fails, and the message then ends
        // in id/voiceWave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
