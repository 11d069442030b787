package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import jp.co.bravoro.alligatorxx.R;

/**
 * A ListView adapter of the older list screens: rows are added, removed and cleared as objects
 * (the list replies' items), each shown in the row layout by bindView. With load more set, a
 * loading row follows the rows (none while the list is empty); it is no item and can't be tapped.
 */
public abstract class ObjectAdapter extends ArrayAdapter<Object> {
    private static final int ROW = 0;
    private static final int LOAD_MORE = 1;

    private final LayoutInflater inflater;
    private final int rowLayout;
    private boolean loadMore;

    public ObjectAdapter(Context context, int rowLayout) {
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        this.rowLayout = rowLayout;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        notifyDataSetChanged();
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /** Shows item in a row view of the row layout. */
    protected abstract void bindView(View view, Object item, int position);

    private boolean isLoadMoreRow(int position) {
        return position >= super.getCount();
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return loadMore && count > 0 ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        return isLoadMoreRow(position) ? null : super.getItem(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMoreRow(position) ? LOAD_MORE : ROW;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isLoadMoreRow(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isLoadMoreRow(position)) {
            return convertView != null ? convertView : inflater.inflate(R.layout.load_more, parent, false);
        }
        View view = convertView != null ? convertView : inflater.inflate(rowLayout, parent, false);
        bindView(view, getItem(position), position);
        return view;
    }
}
