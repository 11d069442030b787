/*
 * Supplies a two-page ViewPager2: position 0 shows the follow list and position 1 the follower
 * list. getTabTitle maps the same positions to string resource ids for the tab labels. Fragments
 * are built through the fragment manager's FragmentFactory rather than by calling constructors, so
 * any factory installed on that manager is used. getItemCount fixes the page count at 2, so
 * createFragment and getTabTitle must keep the same position mapping, and any other position
 * throws IllegalStateException.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment;

public class AlbumPageAdapter extends FragmentStateAdapter {
    /**
     * Kept so createFragment can reach this same manager's FragmentFactory.
     */
    private final FragmentManager fragmentManager;

    public AlbumPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = fragmentManager.getFragmentFactory().instantiate(AlbumFollowFragment.class.getClassLoader(), AlbumFollowFragment.class.getName());
                break;
            case 1:
                fragment = fragmentManager.getFragmentFactory().instantiate(AlbumFollowerFragment.class.getClassLoader(), AlbumFollowerFragment.class.getName());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment and getTabTitle; raising it without
        // adding cases makes the pager throw when it reaches the new page.
        return 2;
    }

    /**
     * Returns a string resource id rather than text, so the caller resolves it, for example with
     * getString.
     */
    public int getTabTitle(int position) {
        switch (position) {
            case 0:
                return R.string.album_follow_tab;
            case 1:
                return R.string.album_follower_tab;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
    }
}
