package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The pages of BeginnersGuideActivity: one layout resource per page, inflated when the pager asks
 * for it, in the order they were added. It keeps the activity and whether the guide was opened right
 * after registration (the "registration" extra), as the activity hands them over.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final BeginnersGuideActivity activity;
    private final boolean showFirstGuide;
    private final ArrayList<Integer> pages = new ArrayList<>();

    public GuidePagerAdapter(Context context, BeginnersGuideActivity activity, boolean showFirstGuide) {
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.showFirstGuide = showFirstGuide;
    }

    /**
     * Pages must all be added before the adapter is set on the pager.
     */
    public void addPage(int layoutId) {
        pages.add(layoutId);
    }

    public boolean isShowFirstGuide() {
        return showFirstGuide;
    }

    public BeginnersGuideActivity getActivity() {
        return activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(pages.get(position), container, false);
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
