package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.ItemAdapter;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

/**
 * The pages of PublicImageActivity, one layout a page in the order given. All pages are inflated at
 * once (with the activity's inflater), so the activity's page, list and adapter fields are set before
 * its first load: public_image_follow gives the follow fields, public_image_follower the follower
 * fields. A page's list reloads, when pulled, the type the activity shows in it (getListView puts
 * FOLLOWER in the follow list and FOLLOW in the follower list) and appends the next page at its last
 * row.
 */
class PublicImagePagerAdapter extends PagerAdapter {
    private final List<View> pages = new ArrayList<>();

    PublicImagePagerAdapter(final PublicImageActivity activity, List<Integer> layouts) {
        for (int layout : layouts) {
            View page = activity.inflater.inflate(layout, null);
            BasePullToRefreshListView list = (BasePullToRefreshListView) page.findViewById(R.id.list_view);
            ItemAdapter adapter = new ItemAdapter(activity);
            list.setAdapter(adapter);
            final ListType type;
            if (layout == R.layout.public_image_follow) {
                type = ListType.FOLLOWER;
                activity.followPage = page;
                activity.followListView = list;
                activity.followAdapter = adapter;
            } else {
                type = ListType.FOLLOW;
                activity.followerPage = page;
                activity.followerListView = list;
                activity.followerAdapter = adapter;
            }
            list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    activity.startListLoad(type, true, false);
                }
            });
            list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                @Override
                public void onLastItemVisible() {
                    activity.startListLoad(type, false, false);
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
