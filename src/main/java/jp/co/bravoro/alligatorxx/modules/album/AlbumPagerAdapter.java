/*
 * Backs a two-page pager holding the follow and follower album tabs. Each page fragment is built
 * through the FragmentManager's FragmentFactory, and each title comes from string resources. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment;

public class AlbumPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final int TAB_INDEX_FOLLOW = 0;
    private final int TAB_INDEX_FOLLOWER = 1;

    /**
     * fm is kept because getItem needs its FragmentFactory; the superclass receives the same
     * manager to add and remove the pages.
     */
    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions other than 0 and 1 match no case and return this blank Fragment rather than
        // null.
        Fragment fragment = new Fragment();
        switch (i) {
            case TAB_INDEX_FOLLOW:
                // Building through the manager's factory lets a custom FragmentFactory installed
                // on it construct the page, for example with constructor arguments.
                fragment = fragmentManager.getFragmentFactory().instantiate(
                    AlbumFollowFragment.class.getClassLoader(),
                    AlbumFollowFragment.class.getName());
                break;
            case TAB_INDEX_FOLLOWER:
                fragment = fragmentManager.getFragmentFactory().instantiate(
                    AlbumFollowerFragment.class.getClassLoader(),
                    AlbumFollowerFragment.class.getName());
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case TAB_INDEX_FOLLOW:
                return App.getInstance().getString(R.string.album_follow_tab);
            case TAB_INDEX_FOLLOWER:
                return App.getInstance().getString(R.string.album_follower_tab);
        }
        // Any position without a tab index gets an empty title.
        return "";
    }

    @Override
    public int getCount() {
        // return the number of fragments, we have 2
        return 2;
    }
}
