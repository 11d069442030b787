/*
 * Abstract tab page that switches its tab label between its own title and a scroll-to-top string,
 * based on the last scroll index. The parent BranchFragment forwards tab selection events to it
 * and supplies the tab through getTab. It needs a BranchFragment parent and a "title" argument;
 * otherwise label lookups throw.
 */
package jp.co.bravoro.alligatorxx.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.TabConfig;

public abstract class LeafFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * 0 means the list is at the top and shows the title; any other value shows the scroll-to-top
     * text.
     */
    private int scrollIndex = 0;

    public LeafFragment() {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.getActivity();
        if(activity == null){
            return;
        }
        activity.invalidateOptionsMenu();
    }

    /**
     * Ignored unless this fragment's tab is the selected one, so pages off screen neither relabel
     * their tab nor record the index.
     */
    public void onScroll(int scrollIndex){
        if(!this.isVisibleFragment()) {
            return;
        }

        this.scrollIndex = scrollIndex;

        TabLayout.Tab tab = this.getTab();
        if(this.scrollIndex == 0){
            tab.setText(this.getTabText());
        }else{
            tab.setText(this.getScrollToTopText());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Leaving a tab always restores the title, whatever the scroll index.
        tab.setText(this.getTabText());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if(this.scrollIndex == 0){
            tab.setText(this.getTabText());
        }else{
            tab.setText(this.getScrollToTopText());
        }
    }

    //固有のタブ名を制御
    protected int getTabText() {
        Bundle params = this.getArguments();
        if(params == null) {
            throw new RuntimeException("null returned from getArguments()");
        }
        // Bundle.getInt returns 0 when "title" is absent; the value is used as a string resource
        // id.
        return params.getInt("title");
    }

    public TabLayout.Tab getTab(){
        // Throws ClassCastException if the parent is not a BranchFragment.
        BranchFragment parent = (BranchFragment) this.getParentFragment();
        if(parent == null){
            throw new RuntimeException("null returned from getParentFragment()");
        }
        return parent.getTab(this);
    }

    //自身が所属しているタブが選択されているか
    private boolean isVisibleFragment(){
        BranchFragment parent = (BranchFragment) this.getParentFragment();
        if(parent == null){
            throw new RuntimeException("null returned from getParentFragment()");
        }
        List<TabConfig> tabConfigs = parent.getTabConfigs();
        // Stays -1 when no config names this class; otherwise the last matching index is used.
        int position = -1;
        for(int i=0;i<tabConfigs.size();i++){
            if(tabConfigs.get(i).getFragmentName().equals(this.getClass().getName())){
                position = i;
            }
        }
        if(position == parent.getTabLayout().getSelectedTabPosition()){
            return true;
        }
        return false;
    }

    @StringRes
    private int getScrollToTopText(){
        return R.string.scroll_to_top;
    }
}
