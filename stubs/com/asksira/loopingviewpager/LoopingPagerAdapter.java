// Stand-in for com.asksira:LoopingViewPager's LoopingPagerAdapter (JitPack only, not in the app's library set):
// a PagerAdapter over a list that, when infinite and holding more than one item, adds a copy of the last item
// before the first and of the first after the last (pager positions 1..n are the items), and recycles the
// page views by view type.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> itemList;
    protected SparseArray<View> viewCache = new SparseArray<>();
    protected boolean isInfinite;
    protected boolean canInfinite = true;
    private boolean dataSetChangeLock = false;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.isInfinite = isInfinite;
        setItemList(itemList);
    }

    public void setItemList(List<T> itemList) {
        viewCache = new SparseArray<>();
        this.itemList = itemList;
        canInfinite = itemList.size() > 1;
        notifyDataSetChanged();
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public T getItem(int listPosition) {
        if (listPosition >= 0 && listPosition < itemList.size()) {
            return itemList.get(listPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        int viewType = getItemViewType(listPosition);
        View convertView = viewCache.get(viewType, null);
        if (convertView == null) {
            convertView = inflateView(viewType, container, listPosition);
        } else {
            viewCache.remove(viewType);
        }
        bindView(convertView, listPosition, viewType);
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        if (!dataSetChangeLock) {
            viewCache.put(getItemViewType(getListPosition(position)), view);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        dataSetChangeLock = true;
        super.notifyDataSetChanged();
        dataSetChangeLock = false;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        int count = getListCount();
        return isInfinite && canInfinite ? count + 2 : count;
    }

    protected int getItemViewType(int listPosition) {
        return 0;
    }

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public boolean isInfinite() {
        return isInfinite && canInfinite;
    }

    int getListPosition(int position) {
        if (!isInfinite()) {
            return position;
        }
        if (position == 0) {
            return getListCount() - 1;
        }
        if (position > getListCount()) {
            return 0;
        }
        return position - 1;
    }
}
