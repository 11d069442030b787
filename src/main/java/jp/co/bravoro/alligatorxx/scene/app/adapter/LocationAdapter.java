/*
 * Renders a grid of profile items with a distance label, mixed with event banners and closable
 * location advertisement banners. findItemViewType maps each list item to one of three type codes,
 * and forgeViewHolder builds the matching holder and makes the adapter the click listener of every
 * item view. Banner images forward taps to their item view. A location banner's close button posts
 * a LocationBannerCloseEvent carrying the holder's adapter position on the default EventBus, for
 * another component to handle. getLimit reads the stored grid count, and getBannerChance derives
 * its value from that count.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.event.LocationBannerCloseEvent;
import jp.co.bravoro.alligatorxx.scene.app.entity.Location;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILocation;

import org.greenrobot.eventbus.EventBus;

public class LocationAdapter extends BaseAdapter<ILocation> {
    /**
     * Type codes; LOCATION is the fallback for any item that is not a banner.
     */
    public static final int LOCATION = 0;
    public static final int EVENT_BANNER = 1;
    public static final int LOCATION_ADVERTISE_BANNER = 2;

    public LocationAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        // Null is returned for any view type other than the three constants.
        BaseViewHolder viewHolder = null;
        if (viewType == LOCATION) {
            View view = getLayoutInflater().inflate(R.layout.grid, parent, false);
            view.setOnClickListener(this);
            viewHolder = new ItemViewHolder(view);
        } else if (viewType == EVENT_BANNER) {
            View view = getLayoutInflater().inflate(R.layout.event_banner, parent, false);
            view.setOnClickListener(this);
            EventBannerViewHolder eventBannerViewHolder = new EventBannerViewHolder(view);
            viewHolder = eventBannerViewHolder;
            // The image forwards its clicks to the item view kept in its tag
            eventBannerViewHolder.imageView.setTag(view);
            eventBannerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the item view that was stored before this listener was set, so
                    // performClick reaches the adapter's onClick with the item view.
                    final View itemView = (View) v.getTag();
                    itemView.performClick();
                }
            });
        } else if (viewType == LOCATION_ADVERTISE_BANNER) {
            View view = getLayoutInflater().inflate(R.layout.location_banner, parent, false);
            view.setOnClickListener(this);
            final LocationBannerViewHolder locationBannerViewHolder = new LocationBannerViewHolder(view);
            viewHolder = locationBannerViewHolder;
            // Same forwarding as the event banner: the tag stores the item view for the image's
            // listener.
            locationBannerViewHolder.imageView.setTag(view);
            locationBannerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View itemView = (View) v.getTag();
                    itemView.performClick();
                }
            });
            locationBannerViewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at creation, because the
                    // holder may since have been rebound to another row. It can be
                    // RecyclerView.NO_POSITION (-1) while a layout is pending.
                    int position = locationBannerViewHolder.getAdapterPosition();
                    EventBus.getDefault().post(new LocationBannerCloseEvent(position));
                }
            });
        }
        return viewHolder;
    }

    @Override
    public int findItemViewType(int position) {
        int viewType = LOCATION;
        ILocation location = get(position);
        if (location instanceof Location.EventBanner) {
            viewType = EVENT_BANNER;
        } else if (location instanceof Location.LocationBanner) {
            viewType = LOCATION_ADVERTISE_BANNER;
        }
        return viewType;
    }

    /**
     * Unlike the other holders, this is an inner, non-static class, so each instance keeps a
     * reference to the adapter.
     */
    public class LocationBannerViewHolder extends BaseViewHolder {
        public SimpleDraweeView imageView;
        public TextView description;
        public ImageView closeButton;

        LocationBannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            description = itemView.findViewById(R.id.description);
            closeButton = itemView.findViewById(R.id.close_button);
        }
    }

    /**
     * Grid item holder that adds a distance label to the profile icon views of
     * ProfileIconViewHolder.
     */
    public static class ItemViewHolder extends ProfileIconViewHolder {
        public TextView distanceTextView;

        public ItemViewHolder(View view) {
            super(view);
            distanceTextView = view.findViewById(R.id.distance);
        }
    }

    public static class EventBannerViewHolder extends BaseViewHolder {
        public SimpleDraweeView imageView;
        public TextView description;

        EventBannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            description = itemView.findViewById(R.id.description);
        }
    }

    @Override
    public int getLimit() {
        // Reads the stored grid_count setting, with 60 passed as the default.
        return User.getInt("grid_count", 60);
    }

    @Override
    public int getBannerChance() {
        // Integer division of the limit by 30: with the default 60 this returns 2, 89 gives 2, and
        // any limit below 30 gives 0.
        return getLimit() / 30;
    }
}
