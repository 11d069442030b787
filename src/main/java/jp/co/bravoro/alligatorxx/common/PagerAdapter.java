package jp.co.bravoro.alligatorxx.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * One page per TabConfig: the page is a new instance of the config's fragment class with the
 * config's arguments, titled with the config's text resource.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final List<TabConfig> tabConfigs;

    public PagerAdapter(Context context, FragmentManager fragmentManager, List<TabConfig> tabConfigs) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.tabConfigs = tabConfigs;
    }

    @Override
    public Fragment getItem(int position) {
        TabConfig tabConfig = tabConfigs.get(position);
        Fragment fragment;
        try {
            fragment = tabConfig.getFragment().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (tabConfig.getArguments() != null) {
            fragment.setArguments(tabConfig.getArguments());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabConfigs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int text = tabConfigs.get(position).getText();
        return text == 0 || context == null ? null : context.getString(text);
    }

    /**
     * The page fragment FragmentPagerAdapter added for this position, found by the tag it gives
     * its pages; null while the page has not been created.
     */
    public Fragment findFragmentByPosition(ViewPager viewPager, int position) {
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + getItemId(position));
    }
}
