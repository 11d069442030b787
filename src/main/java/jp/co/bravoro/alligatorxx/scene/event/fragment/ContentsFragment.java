/*
 * Hosts the current event's sections as swipeable tabs. onViewCreated builds a list of tab
 * configurations from the event's tab codes. A pager adapter over that shared list then creates
 * each section fragment by class name, along with each tab's icon and label view. The selected tab
 * index is saved when state is saved and restored in onActivityCreated, which runs after
 * onViewCreated has wired the pager and selected the first tab. Reselecting a tab expands the app
 * bar.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

public class ContentsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Filled in onViewCreated and read by PagerAdapter for page count, fragment class, icon and
     * label, so its order is the tab order.
     */
    List<TabConfig> configs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_contents, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restoring here works because onViewCreated runs first, assigning the pager and selecting
        // tab 0; the saved index then overrides that default.
        if (savedInstanceState != null) {
            viewPager.setCurrentItem(savedInstanceState.getInt("selected"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the key that onActivityCreated reads back; TabLayout reports -1 when no tab
        // is selected.
        outState.putInt("selected", tabLayout.getSelectedTabPosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // タブ表示設定
        getToolbar().setSubtitle(R.string.title_event);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        List<Integer> tabs = Event.current().getTabs();
        configs = new ArrayList<>();
        // Codes 0 to 3 map to the location, tweet, appeal and contest sections, in the order the
        // event lists them. Any other code adds no tab, so there can be fewer tabs than codes.
        for (int i = 0; i < tabs.size(); i++) {
            int tab = tabs.get(i);
            switch (tab) {
                case 0:
                    configs.add(new TabConfig("event_location_near", R.id.tab_event_location, R.drawable.tab_event_location, R.string.title_location, "", LocationFragment.class.getName()));
                    break;
                case 1:
                    configs.add(new TabConfig("event_tweet", R.id.tab_event_tweet, R.drawable.tab_event_tweet, R.string.event_tweet_title, "", TweetFragment.class.getName()));
                    break;
                case 2:
                    configs.add(new TabConfig("event_appeal", R.id.tab_event_appeal, R.drawable.tab_event_appeal_list, R.string.title_appeal, "", EventAppealFragment.class.getName()));
                    break;
                case 3:
                    configs.add(new TabConfig("event_contest", R.id.tab_event_contest, R.drawable.tab_event_contest, R.string.event_contest, "", ContestFragment.class.getName()));
                    break;
            }
        }
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        // The child fragment manager ties the section fragments to this fragment's lifecycle.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page; the loop below then replaces each
        // tab's default look with the icon and label view.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        // With an empty config list there is no tab 0, so nothing is selected.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only a repeated tap acts. The app bar is looked up on each call and expanded with
        // animation, and nothing happens once the view is gone.
        View view = getView();
        if (view == null) {
            return;
        }
        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar_layout);
        appBarLayout.setExpanded(true, true);
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new instance from the config's class name with no arguments. A state pager
            // adapter calls this again for pages whose fragments it has destroyed.
            return Fragment.instantiate(getActivity(), configs.get(position).getFragmentName());
        }

        @Override
        public int getCount() {
            return configs.size();
        }

        public View getTabView(int position) {
            View view = View.inflate(getActivity(), R.layout.tab, null);
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            icon.setImageResource(configs.get(position).getIcon());
            TextView text = view.findViewById(R.id.text);
            text.setText(configs.get(position).getText());
            return view;
        }
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
}
