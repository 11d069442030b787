/*
 * Creates each page when the pager asks for it, inflating its layout and wiring a UserList to its
 * pull-to-refresh list. The layout decides the page's ListType, which picks the activity fields
 * that get the views and is captured by both list listeners for fetchList. destroyItem only
 * detaches the view, so a page built again gives the activity a fresh view, list, adapter and
 * count.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.UserList;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

/**
 * The pages of BreedingActivity, one layout each (breeding_follow, breeding_follower) in the order
 * given. A page made hands its list, count and adapter to the activity (followList, followCount,
 * followAdapter or the follower ones); a pull on a list reloads it, its last row loads more.
 */
class TabPagerAdapter extends PagerAdapter {
    private final BreedingActivity activity;
    /**
     * getCount returns this list's size, so each pager position maps to the layout id at the same
     * index.
     */
    private final List<Integer> layouts;

    TabPagerAdapter(BreedingActivity activity, List<Integer> layouts) {
        this.activity = activity;
        this.layouts = layouts;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int layout = layouts.get(position);
        // attachToRoot is false because addView below attaches the page; attaching it twice would
        // throw.
        View view = activity.layoutInflater.inflate(layout, container, false);
        // Any layout other than breeding_follower is treated as FOLLOW.
        final ListType listType = layout == R.layout.breeding_follower ? ListType.FOLLOWER : ListType.FOLLOW;
        BasePullToRefreshListView listView = view.findViewById(R.id.list_view);
        UserList adapter = new UserList(activity);
        adapter.setLoadMore(true);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull passes true as fetchList's first argument; the last row passes false.
                activity.fetchList(listType, true, false);
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                activity.fetchList(listType, false, false);
            }
        });
        TextView count = view.findViewById(R.id.count);
        // Each build overwrites the fields for its type, so after a rebuild the activity refers to
        // the newest page.
        if (listType == ListType.FOLLOWER) {
            activity.followerView = view;
            activity.followerList = listView;
            activity.followerAdapter = adapter;
            activity.followerCount = count;
        } else {
            activity.followView = view;
            activity.followList = listView;
            activity.followAdapter = adapter;
            activity.followCount = count;
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return layouts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == item;
    }
}
