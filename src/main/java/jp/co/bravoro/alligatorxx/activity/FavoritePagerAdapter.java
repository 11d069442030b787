package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.FavoriteAdapter;
import jp.co.bravoro.alligatorxx.model.FavoriteItem;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

/**
 * The pages of FavoriteActivity, one layout each (favorite_follow, favorite_follower) in the order
 * given. A page made hands its list and adapter to the activity, which reads the follow tab's
 * under the follower names and the follower tab's under the follow names (listViewFor,
 * adapterFor): the follow page's are followerListView/followerAdapter. The follow page's rows can
 * be removed from the favorites; a pull on a list reloads it, its last row loads more.
 */
class FavoritePagerAdapter extends PagerAdapter {
    private final FavoriteActivity activity;
    private final List<Integer> layouts;

    FavoritePagerAdapter(FavoriteActivity activity, List<Integer> layouts) {
        this.activity = activity;
        this.layouts = layouts;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int layout = layouts.get(position);
        View view = activity.inflater.inflate(layout, container, false);
        final FavoriteTab tab = layout == R.layout.favorite_follower ? FavoriteTab.FOLLOWER : FavoriteTab.FOLLOW;
        BasePullToRefreshListView listView = view.findViewById(R.id.list_view);
        FavoriteAdapter adapter;
        if (tab == FavoriteTab.FOLLOW) {
            adapter = new FavoriteAdapter(activity, R.layout.favorite_removable_item) {
                @Override
                protected void onRemove(int position, FavoriteItem item) {
                    activity.removeFavorite(position, item.getPublicKey());
                }
            };
        } else {
            adapter = new FavoriteAdapter(activity, R.layout.favorite_item);
        }
        adapter.setLoadMore(true);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                activity.loadList(tab, true, false);
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                activity.loadList(tab, false, false);
            }
        });
        if (tab == FavoriteTab.FOLLOW) {
            activity.followerView = view;
            activity.followerListView = listView;
            activity.followerAdapter = adapter;
        } else {
            activity.followView = view;
            activity.followListView = listView;
            activity.followAdapter = adapter;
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
        return view == item;
    }
}
