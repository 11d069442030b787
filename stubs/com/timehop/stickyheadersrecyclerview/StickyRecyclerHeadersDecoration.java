// Stand-in for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration (sticky-headers-recyclerview 0.4.3):
// the served AAR is built against android.support.v7.widget.RecyclerView; this is the decoration on androidx's RecyclerView
// for a vertical list: each section's header is drawn above its first item, and the top section's header stays pinned
// until the next one pushes it up. invalidateHeaders() drops the built header views.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;


public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;

    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    public void invalidateHeaders() {
        headerViews.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !isInFirstRowOfSection(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The library adds the header's top and bottom layout margins to this offset, but here
        // only the measured header height is reserved above the section's first item.
        outRect.set(0, getHeaderView(parent, sectionStart(position)).getHeight(), 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        if (count == 0 || adapter.getItemCount() == 0) {
            return;
        }
        long drawnHeaderId = Long.MIN_VALUE;
        int top = parent.getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            if (headerId < 0 || headerId == drawnHeaderId) {
                continue;
            }
            boolean sticky = (drawnHeaderId == Long.MIN_VALUE);
            if (!sticky && position != sectionStart(position)) {
                continue;
            }
            drawnHeaderId = headerId;
            View header = getHeaderView(parent, sectionStart(position));
            int headerTop = child.getTop() - header.getHeight();
            if (sticky) {
                // The pinned header never goes above the list top, and is pushed up by the next
                // section's header.
                headerTop = Math.max(top, headerTop);
                int next = nextSectionStart(position);
                if (next != RecyclerView.NO_POSITION) {
                    RecyclerView.ViewHolder nextHolder = parent.findViewHolderForAdapterPosition(next);
                    if (nextHolder != null) {
                        int nextHeaderTop = nextHolder.itemView.getTop() - getHeaderView(parent, next).getHeight();
                        headerTop = Math.min(headerTop, nextHeaderTop - header.getHeight());
                    }
                }
            }
            // The library clips the header to the list's padding when the list clips to its
            // padding, and shifts the header by its left margin. Here nothing is clipped, and the
            // header sits at the left padding.
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), headerTop);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean isInFirstRowOfSection(int position) {
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        int start = sectionStart(position);
        return position == start;
    }

    private int sectionStart(int position) {
        long headerId = adapter.getHeaderId(position);
        int start = position;
        while (start > 0 && adapter.getHeaderId(start - 1) == headerId) {
            start--;
        }
        return start;
    }

    private int nextSectionStart(int position) {
        long headerId = adapter.getHeaderId(position);
        int itemCount = adapter.getItemCount();
        for (int i = position + 1; i < itemCount; i++) {
            if (adapter.getHeaderId(i) != headerId) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }
}
