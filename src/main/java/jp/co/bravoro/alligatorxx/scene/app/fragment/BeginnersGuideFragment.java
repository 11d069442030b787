/*
 * Shows a swipeable seven-page guide. Each page is a layout resource id queued on the inner
 * PagerAdapter. The adapter inflates a page when the ViewPager asks for it and removes it when the
 * pager destroys it. A circle indicator bound to the pager tracks the current page, starting at
 * page 0. The toolbar back icon closes the host activity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

public class BeginnersGuideFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.beginners_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_beginners_guide);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                // A detached fragment has no activity, so tapping does nothing in that case.
                if (activity == null) return;

                activity.finish();
            }
        });

        // Pages appear in the order they are added, and getCount follows the list size, so adding
        // or removing an add call changes the page count.
        BeginnersGuidePagerAdapter beginnersGuidePagerAdapter = new BeginnersGuidePagerAdapter(getActivity());
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_1);
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_2);
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_3);
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_4);
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_5);
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_6);
        beginnersGuidePagerAdapter.add(R.layout.beginners_guide_7);

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(beginnersGuidePagerAdapter);

        CirclePageIndicator circlePageIndicator = view.findViewById(R.id.indicator);
        // The indicator is bound after setAdapter because CirclePageIndicator needs the pager's
        // adapter to already be set. It starts on page 0.
        circlePageIndicator.setViewPager(viewPager, 0);
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    /**
     * Holds layout ids rather than views. Each page is inflated fresh every time the pager
     * instantiates that position.
     */
    public class BeginnersGuidePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private ArrayList<Integer> list = new ArrayList<Integer>();

        BeginnersGuidePagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void add(Integer viewId) {
            this.list.add(viewId);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without a parent and then added to the container. The page view
            // itself is returned as the key object the pager tracks.
            View view = inflater.inflate(list.get(position), null);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object item) {
            View view = (View) item;
            // Removes the same view that instantiateItem returned for this position.
            container.removeView(view);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // An identity comparison works because each page's key object is its own view.
            return view == obj;
        }
    }
}
