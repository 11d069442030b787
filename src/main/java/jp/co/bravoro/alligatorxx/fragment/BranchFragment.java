/*
 * Abstract container fragment that shows child fragments in a ViewPager with a TabLayout, built
 * from the TabConfig list a subclass provides. When the view is created, it builds the adapter,
 * picks the starting tab and installs a listener. The listener moves the pager and forwards
 * select, unselect and reselect events to children that implement OnTabSelectedListener. It
 * remembers the selected position across state saves, passes activity results to all children, and
 * lets a child find its own tab by class name through getTab.
 */
package jp.co.bravoro.alligatorxx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.PagerAdapter;
import jp.co.bravoro.alligatorxx.common.TabConfig;

public abstract class BranchFragment extends BaseFragment {
    /**
     * Called on each onViewCreated; list order is tab order, and each config is matched to a child
     * by its fragment class name.
     */
    abstract protected List<TabConfig> createTabConfigs();

    /**
     * These fields stay null until onViewCreated assigns them, so the getters below return null
     * before the view exists.
     */
    PagerAdapter adapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    List<TabConfig> tabConfigs;

    /**
     * Index of the last selected tab; written to the saved state and used to restore the pager.
     */
    int position=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.branch_fragment,container,false);
        return view;
    }

    public TabLayout getTabLayout(){
        return this.tabLayout;
    }

    public List<TabConfig> getTabConfigs(){
        return this.tabConfigs;
    }

    public PagerAdapter getAdapter(){
        return this.adapter;
    }

    public ViewPager getViewPager() {
        return this.viewPager;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.viewPager = view.findViewById(R.id.view_pager);

        this.tabConfigs = createTabConfigs();
        this.adapter = new PagerAdapter(this.getActivity(),this.getChildFragmentManager(),this.tabConfigs);
        this.viewPager.setAdapter(this.adapter);

        // Later sources override earlier ones: initialPosition, then saved state, then the "tab"
        // argument. For example, saved 2 with a "tab" argument of 1 gives 1; arguments without
        // "tab" give 0.
        this.position = this.initialPosition();

        if(savedInstanceState != null) {
            this.position = savedInstanceState.getInt("position",0);
        }

        Bundle args = this.getArguments();
        if(args != null) {
            this.position = args.getInt("tab",0);
        }
        // The page is set before setupWithViewPager, so the tabs it builds start on the chosen
        // page.
        this.viewPager.setCurrentItem(this.position);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // The ViewPagerOnTabSelectedListener base moves the pager to the selected tab; each
        // override calls super before forwarding.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager){
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                // The adapter may not have created the child for that position yet; a null result
                // means nothing is forwarded.
                Fragment sub_fragment = BranchFragment.this.adapter.findFragmentByPosition(BranchFragment.this.viewPager,tab.getPosition());
                if(sub_fragment == null) {
                    return;
                }
                if(sub_fragment instanceof TabLayout.OnTabSelectedListener){
                    ((TabLayout.OnTabSelectedListener) sub_fragment).onTabUnselected(tab);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The position is recorded before the child lookup, so it is kept even when no
                // child fragment is found.
                BranchFragment.this.position = tab.getPosition();
                Fragment sub_fragment = BranchFragment.this.adapter.findFragmentByPosition(BranchFragment.this.viewPager,tab.getPosition());
                if(sub_fragment == null) {
                    return;
                }
                if(sub_fragment instanceof TabLayout.OnTabSelectedListener){
                    ((TabLayout.OnTabSelectedListener) sub_fragment).onTabSelected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
                //子、自身、親の順にタブの再選択を伝える
                Fragment fragment = BranchFragment.this.adapter.findFragmentByPosition(BranchFragment.this.viewPager,tab.getPosition());
                if(fragment != null && fragment instanceof TabLayout.OnTabSelectedListener){
                    ((TabLayout.OnTabSelectedListener)fragment).onTabReselected(tab);
                }

                if(BranchFragment.this instanceof TabLayout.OnTabSelectedListener){
                    ((TabLayout.OnTabSelectedListener)BranchFragment.this).onTabReselected(tab);
                }

                Fragment parentFragment = BranchFragment.this.getParentFragment();
                if(parentFragment != null && parentFragment instanceof TabLayout.OnTabSelectedListener){
                    ((TabLayout.OnTabSelectedListener)parentFragment).onTabReselected(tab);
                }
            }
        });
    }

    protected int initialPosition() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-null child receives the result whatever its requestCode, so each child must
        // ignore codes that are not its own.
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }

        for (Fragment fragment : fragments) {
            if(fragment == null) {
                continue;
            }
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the activity's options menu each time this fragment starts.
        this.getActivity().invalidateOptionsMenu();
    }

    /**
     * Finds the tab whose config names the child's class. The loop does not break, so the last
     * match wins, and the result is null when no config matches.
     */
    public TabLayout.Tab getTab(Fragment sub_fragment) {
        List<TabConfig> tabConfigs = this.getTabConfigs();

        TabLayout.Tab target_tab = null;
        for(int i=0;i<tabConfigs.size();i++){
            if(tabConfigs.get(i).getFragmentName().equals(sub_fragment.getClass().getName())){
                target_tab = tabLayout.getTabAt(i);
            }
        }
        return target_tab;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the currently tracked position so onViewCreated can restore it, unless a "tab"
        // argument overrides it.
        outState.putInt("position", this.position);
    }
}
