/*
 * Adapts a list of IMediaArticle items for a RecyclerView and supplies the sticky section headers
 * drawn above them. findItemViewType sorts each position into a pickup carousel row or a plain
 * media row, and forgeViewHolder inflates the matching layout and holder for that type.
 * getHeaderId puts media articles and banners in one header section and pickups in another.
 * onBindHeaderViewHolder writes the section title taken from the item at the given position. The
 * holders only look up their child views; nothing in this class writes article data into them.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.MediaArticle;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IMediaArticle;
import jp.co.bravoro.alligatorxx.view.CustomLoopingViewPager;

public class MediaArticleAdapter extends BaseAdapter<IMediaArticle> implements StickyRecyclerHeadersAdapter<MediaArticleAdapter.HeaderViewHolder> {
    /**
     * View type codes returned by findItemViewType and switched on in forgeViewHolder; the two
     * must stay in step.
     */
    private static final int MEDIA = 0;
    private static final int PICKUP = 1;

    /**
     * Header ids for the sticky-header decoration; getHeaderId returns the media id for banners
     * too, so adjacent banners and media articles sit under one header, while pickups start a new
     * section.
     */
    private static final int MEDIA_HEADER_ID = 0;
    private static final int BANNER_HEADER_ID = 0;
    private static final int PICKUP_HEADER_ID = 1;


    public MediaArticleAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch(viewType) {
            case MEDIA: {
                View view = getLayoutInflater().inflate(R.layout.media_item, parent, false);
                // Media rows report taps to the adapter itself; pickup rows get no row-level
                // listener.
                view.setOnClickListener(this);
                holder = new MediaArticleViewHolder(view);
                break;
            }
            case PICKUP: {
                View view = getLayoutInflater().inflate(R.layout.pickup_view_pager, parent, false);
                holder = new PickupMediaArticleViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        // Only Pickup items get the carousel layout; every other item, banners included, uses the
        // media row.
        if(get(position) instanceof MediaArticle.Pickup) return PICKUP;
        return MEDIA;
    }


    @Override
    public long getHeaderId(int position) {
        int count = getItems().size();
        // An empty list or an out-of-range position returns -1, which the sticky-header library
        // treats as having no header.
        if(count == 0 || position >= count) return -1;
        IMediaArticle article = get(position);
        if(article instanceof MediaArticle || article instanceof MediaArticle.Banner)
            return MEDIA_HEADER_ID;
        if(article instanceof MediaArticle.Pickup)
            return PICKUP_HEADER_ID;

        return -1;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.media_article_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        int count = getItems().size();
        if(count == 0 || position >= count) return;
        // Banner positions return before any text is set, so the header view's text is left as it
        // was.
        if(get(position) instanceof MediaArticle.Banner) return;
        IMediaArticle article = get(position);
        Context context = getContext();
        if(context == null) return;
        String title;
        // Any item that is neither Pickup nor Banner is cast to MediaArticle here, so each new
        // IMediaArticle type needs its own branch.
        if(article instanceof MediaArticle.Pickup) title = ((MediaArticle.Pickup) article).getHeaderTitle(context);
        else title = ((MediaArticle) article).getHeaderTitle(context);

        holder.headerTextView.setText(title);
    }

    static class HeaderViewHolder extends BaseViewHolder {
        private TextView headerTextView;

        private HeaderViewHolder(View view){
            super(view);
            headerTextView = view.findViewById(R.id.title);
        }
    }

    public static class MediaArticleViewHolder extends BaseViewHolder {
        public View container;
        public ImageView imageView;
        public TextView titleTextView;
        public TextView mediaTextView;
        public TextView dateTextView;

        private MediaArticleViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
            this.imageView = view.findViewById(R.id.image_view);
            this.titleTextView = view.findViewById(R.id.title);
            this.mediaTextView = view.findViewById(R.id.media);
            this.dateTextView = view.findViewById(R.id.date);
        }
    }

    public static class PickupMediaArticleViewHolder extends BaseViewHolder {
        public CustomLoopingViewPager viewPager;
        public PageIndicatorView indicator;

        private PickupMediaArticleViewHolder(View view) {
            super(view);
            this.viewPager = view.findViewById(R.id.view_pager);
            this.indicator = view.findViewById(R.id.indicator);
        }
    }



}
