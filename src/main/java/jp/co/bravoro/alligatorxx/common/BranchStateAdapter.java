/*
 * Supplies ViewPager2 pages from a list of tab configurations: the page count is the list size,
 * and each page is a fresh fragment built from the class and arguments of the config at that
 * position.
 */
package jp.co.bravoro.alligatorxx.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BranchStateAdapter extends FragmentStateAdapter {
    private final List<TabConfig> configs;

    public BranchStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<TabConfig> configs) {
        super(fragmentManager, lifecycle);
        this.configs = configs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        var config = this.configs.get(position);
        Fragment fragment;
        // Each fragment class needs a public no-argument constructor; reflection failures surface
        // as an unchecked RuntimeException, and the config's arguments are attached before the
        // pager adds the fragment.
        try{
            fragment = config.getFragment().newInstance();
        } catch(IllegalAccessException | InstantiationException e) {
            throw new RuntimeException(e);
        }
        fragment.setArguments(config.getArguments());
        return fragment;
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }
}
