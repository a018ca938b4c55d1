package hr.obnorix.barapp.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hr.obnorix.barapp.fragments.base.BaseFragment;

import java.util.List;

/**
 * One page per update-article fragment, in the order of the list.
 */
public class UpdateArticlePagerAdapter extends FragmentStateAdapter {

    private final List<BaseFragment> mFragments;

    public UpdateArticlePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<BaseFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
