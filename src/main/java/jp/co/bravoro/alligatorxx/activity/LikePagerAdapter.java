package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.LikeListAdapter;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

/**
 * The pages of LikeActivity, one layout a page in the order given. All pages are inflated at once
 * (with the activity's inflater), so the activity's page, list and adapter fields are set before its
 * first load: like_follower gives the follower fields, like_follow the follow fields. A page's list
 * reloads its own type when pulled and appends the next page at its last row.
 */
class LikePagerAdapter extends PagerAdapter {
    private final List<View> pages = new ArrayList<>();

    LikePagerAdapter(final LikeActivity activity, List<Integer> layouts) {
        for (int layout : layouts) {
            View page = activity.inflater.inflate(layout, null);
            BasePullToRefreshListView list = (BasePullToRefreshListView) page.findViewById(R.id.list_view);
            LikeListAdapter adapter = new LikeListAdapter(activity);
            list.setAdapter(adapter);
            final LikeType type;
            if (layout == R.layout.like_follower) {
                type = LikeType.FOLLOWER;
                activity.followerPage = page;
                activity.followerList = list;
                activity.followerAdapter = adapter;
            } else {
                type = LikeType.FOLLOW;
                activity.followPage = page;
                activity.followList = list;
                activity.followAdapter = adapter;
            }
            list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    activity.requestType(type, true, false);
                }
            });
            list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                @Override
                public void onLastItemVisible() {
                    activity.requestType(type, false, false);
                }
            });
            pages.add(page);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
