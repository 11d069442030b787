/*
 * Models media-article list rows by copying one JSON object into fields and then painting them
 * into a MediaArticleViewHolder: title, source name, relative date and a Picasso-loaded image.
 * Pickup is a carousel row whose PickupArticleAdapter is handed in through setAdapter before
 * display. Its display call then wires the holder's looping pager with touch handling, a page
 * listener and a page indicator. Every page change writes the pager position to User storage under
 * pickup_index, and the next bind reads it back to choose the starting page. Banner only adds the
 * IMediaArticle type to the shared banner entity.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Media;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.MediaArticleAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.PickupArticleAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IMediaArticle;
import jp.co.bravoro.alligatorxx.view.CustomLoopingViewPager;

import org.json.JSONObject;

public class MediaArticle extends Base implements IMediaArticle {

    private int id;
    private String link;
    private String title;
    private String fileName;
    private String mediaName;
    /**
     * Passed only to ProfileHelper.getRemainingDateString, so its unit is whatever that helper
     * expects.
     */
    private long publishedAt;
    private String linkType;

    @Override
    public void exchange(Context context, JSONObject item) {
        this.id = item.optInt("id");
        this.link = item.optString("link");
        this.title = item.optString("title");
        this.mediaName = item.optString("media");
        this.fileName = item.optString("file_name");
        this.publishedAt = item.optLong("published_at");
        this.linkType = item.optString("link_type");
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
        MediaArticleAdapter.MediaArticleViewHolder holder = (MediaArticleAdapter.MediaArticleViewHolder) baseViewHolder;
        holder.titleTextView.setText(this.title);
        // The colour is set on every bind, not only for read articles, because holders are
        // recycled; an unread article shown after a read one would otherwise keep gray text.
        holder.titleTextView.setTextColor(Media.isRead(this.id) ? Color.GRAY : Color.BLACK);
        media(context, holder);
        date(context, holder);
        image(holder);
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getPublishedAt() {
        return this.publishedAt;
    }

    public void setPublishedAt(long publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    private void image(MediaArticleAdapter.MediaArticleViewHolder holder) {
        // The path is the resource base URL plus images/media/ plus the file name from JSON;
        // Picasso loads it asynchronously and binds the result to the image view.
        Picasso.get().load(Config.RESOURCE_URL + "images/media/" + this.fileName).into(holder.imageView);
    }

    private void media(Context context, MediaArticleAdapter.MediaArticleViewHolder holder) {
        holder.mediaTextView.setText(this.mediaName);
        holder.mediaTextView.setTextColor(Color.GRAY);
    }

    private void date(Context context, MediaArticleAdapter.MediaArticleViewHolder holder) {
        holder.dateTextView.setText(ProfileHelper.getRemainingDateString(context, this.publishedAt));
        holder.dateTextView.setTextColor(Color.GRAY);
    }

    /**
     * Header text for the plain media section, taken from resources; Pickup returns a different
     * string.
     */
    public String getHeaderTitle(Context context) {
        return context.getString(R.string.media_header_media_title);
    }

    /**
     * Carousel row that reads nothing from JSON; its items come from the adapter given to
     * setAdapter. That call must come before display, because getPickupArticleIndex reads the
     * adapter's count.
     */
    public static class Pickup extends Base implements IMediaArticle {
        private PickupArticleAdapter adapter;
        private CustomLoopingViewPager viewPager;
        private ViewPager.OnPageChangeListener listener = null;

        @Override
        public void exchange(Context context, JSONObject item) {

        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            init(context, baseViewHolder);
        }

        private void init(Context context, BaseAdapter.BaseViewHolder holder) {
            initViewPager(context, holder);
        }

        public String getHeaderTitle(Context context) {
            return context.getString(R.string.media_header_pickup_title);
        }

        /**
         * Returns the pager from the most recent display call, or null before the first one.
         */
        public CustomLoopingViewPager getViewPager() {
            return viewPager;
        }

        private void initViewPager(final Context context, BaseAdapter.BaseViewHolder holder) {
            MediaArticleAdapter.PickupMediaArticleViewHolder pickupHolder = (MediaArticleAdapter.PickupMediaArticleViewHolder) holder;
            // The pager belongs to the recycled holder, so it may already carry an adapter and
            // listeners from an earlier bind; the tag read below tells the two cases apart.
            viewPager = pickupHolder.viewPager;
            // The tag marks a view pager that has already been set up
            Object tag = viewPager.getTag();
            if (tag == null) {
                viewPager.setTag("viewpager");
            }

            // On first set-up the pager takes this entity's adapter, which is null if setAdapter
            // was not called. On later binds the pager keeps the adapter object it already has,
            // and only that adapter's item list is replaced from this entity's adapter.
            if (tag == null) {
                viewPager.setAdapter(this.adapter);
            } else {
                PickupArticleAdapter adapter = (PickupArticleAdapter) viewPager.getAdapter();
                if (this.adapter != null) {
                    adapter.setItemList(this.adapter.getItemList());
                }
            }

            // Auto-scroll pauses on ACTION_DOWN and ACTION_MOVE and resumes on ACTION_UP and
            // ACTION_CANCEL. The return value comes from performClick.
            viewPager.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent e) {

                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            viewPager.pauseAutoScroll();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            viewPager.pauseAutoScroll();
                            break;

                        case MotionEvent.ACTION_UP:
                            viewPager.resumeAutoScroll();
                            break;

                        case MotionEvent.ACTION_CANCEL:
                            viewPager.resumeAutoScroll();
                            break;
                    }
                    return v.performClick();
                }
            });

            // The listener last added to this pager is kept in its tag and is removed here,
            // whichever object added it.
            if (tag instanceof ViewPager.OnPageChangeListener) {
                viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) tag);
            }

            // A new listener is made on each bind and stored in the tag right after it is added,
            // so the next bind finds and removes it. Without that removal, each rebind would stack
            // another listener and save the index once per listener.
            listener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("9mon", "page:" + position);
                    // Every selected position is saved as is, including the looping copies 0 and
                    // count + 1; getPickupArticleIndex maps them back when reading.
                    savePickupArticleIndexAtLastDisplayed(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            viewPager.addOnPageChangeListener(listener);
            viewPager.setTag(listener);

            {
                final PageIndicatorView indicator = pickupHolder.indicator;
                // The indicator count is read from the pager. The listener below forwards the
                // pager's scroll progress and selected page to the indicator of the holder being
                // bound now.
                indicator.setCount(viewPager.getIndicatorCount());

                viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
                    @Override
                    public void onIndicatorProgress(int selectingPosition, float progress) {
                        indicator.setProgress(selectingPosition, progress);
                    }

                    @Override
                    public void onIndicatorPageChange(int newIndicatorPosition) {
                        indicator.setSelection(newIndicatorPosition);
                    }
                });
            }

            // Runs last, after the adapter or its item list is in place, because
            // getPickupArticleIndex divides by the adapter's list count.
            int index = getPickupArticleIndex();
            viewPager.setCurrentItem(index);
        }

        public void setAdapter(PickupArticleAdapter adapter) {
            this.adapter = adapter;
        }

        public PickupArticleAdapter getAdapter() {
            return this.adapter;
        }

        private void savePickupArticleIndexAtLastDisplayed(int index) {
            // Stored as the raw pager position, so the value can be 0 or count + 1; it is only
            // normalised when read.
            User.setInt("pickup_index", index);
        }

        private int getPickupArticleIndex() {
            // The saved pager position is mapped back onto 1..count; positions 0 and count + 1 are
            // the looping copies of the last and first items. For example, saved 0 with 3 items
            // gives (0 + 3 - 1) % 3 + 1 = 3, so the result is always 1..count.
            // An adapter must be set first, and an empty list makes the modulo throw
            // ArithmeticException.
            int count = adapter.getListCount();
            // For example, saved 4 with 3 items (the copy of the first item) gives (4 + 3 - 1) % 3
            // + 1 = 1. With nothing saved, the default 1 gives (1 + 3 - 1) % 3 + 1 = 1.
            return (User.getInt("pickup_index", 1) + count - 1) % count + 1;
        }
    }

    /**
     * Adds no members; it only lets the shared Banner entity be used where an IMediaArticle is
     * expected.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements IMediaArticle {

    }
}
