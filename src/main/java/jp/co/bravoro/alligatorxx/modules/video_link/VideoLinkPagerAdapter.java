/*
 * Supplies one page per video link category to a view pager. The last position shows a contact
 * fragment, and every other position shows a video list fragment that gets its category's id under
 * the key category_id. Fragments are created through the FragmentManager's FragmentFactory, and
 * only the current one is resumed. Tab titles add the unread count in brackets when it is above
 * zero.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory;

public class VideoLinkPagerAdapter  extends FragmentStatePagerAdapter {

    private List<VideoLinkCategory> videoLinkCategories;
    private FragmentManager fragmentManager;

    public VideoLinkPagerAdapter(@NonNull FragmentManager fm, List<VideoLinkCategory> videoLinkCategories) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.videoLinkCategories = videoLinkCategories;
        this.fragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle;
        // 最後のタブには「お問い合わせ」を表示する
        if (position == videoLinkCategories.size() - 1) {
            fragment = fragmentManager.getFragmentFactory().instantiate(
                    VideoContactFragment.class.getClassLoader(),
                    VideoContactFragment.class.getName());
        } else {
            VideoLinkCategory videoLinkCategory = videoLinkCategories.get(position);
            fragment = fragmentManager.getFragmentFactory().instantiate(
                    VideoLinkListFragment.class.getClassLoader(),
                    VideoLinkListFragment.class.getName());
            // 表示するカテゴリーIDをセットする
            bundle = new Bundle();
            bundle.putInt("category_id", videoLinkCategory.getId());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return videoLinkCategories.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        VideoLinkCategory category = videoLinkCategories.get(position);
        int count = category.getVideoLinkCount();
        String title = category.getName();
        // Example: a name Sports with count 3 gives Sports (3), while count 0 gives just Sports.
        // The number is formatted with the default locale.
        return count > 0 ? String.format(Locale.getDefault(),"%s (%d)", title, count) : title;
    }

    /**
     * Positions outside the list make List.get throw IndexOutOfBoundsException.
     */
    public VideoLinkCategory getCategory(int position) {
        return videoLinkCategories.get(position);
    }
}
