/*
 * Builds the cells of the location list. The outer class turns one user JSON record into profile
 * fields and binds them to a grid cell with photo, badges and distance. The nested classes are
 * banner rows that share the same ILocation list. The adapter chooses the holder type for each
 * row, and each display casts to the holder it expects. LocationBanner and EventBanner are built
 * in code from an ad service entry or an event setting, so their exchange methods do nothing.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.LocationAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILocation;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

import org.json.JSONObject;

public class Location extends Base implements ILocation, IUserAccess, IFrame {
    public long loginDate;
    public int distance;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    public int howlingType;
    /**
     * Read only to build the photo URL, and publicKey is also returned by getPublicKey.
     */
    protected String publicKey;
    protected int profileImage;
    protected ArrayList<ProfileImage> profileImages;

    @Override
    public void exchange(Context context, JSONObject json) {
        // The opt* calls do not throw on a missing key. Absent numbers become 0 and an absent
        // public_key becomes an empty string, so a sparse record still parses.
        publicKey = json.optString("public_key");
        profileImage = json.optInt("profile_image");
        distance = json.optInt("distance");
        // Flags arrive as integers. Only exactly 1 counts as true, so 0, 2 or a missing key all
        // give false.
        isFavoriteFollower = json.optInt("is_favorite_follower") == 1;
        isBreedingFollower = json.optInt("is_breeding_follower") == 1;
        loginDate = json.optLong("login_date");
        // howlingType is read from the icon_type key.
        howlingType = json.optInt("icon_type");
        // A missing profile_images array reaches ProfileImage.parse as null.
        profileImages = ProfileImage.parse(json.optJSONArray("profile_images"));
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
        LocationAdapter.ItemViewHolder viewHolder = (LocationAdapter.ItemViewHolder) baseViewHolder;

        ImageView imageView = viewHolder.imageView;
        // Loads the square variant of the profile photo from a URL that Image.buildURL builds out
        // of profileImage and profileImages.
        Picasso.get().load(Image.buildURL("square", this.profileImage, this.profileImages)).into(imageView);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Forces the photo into a square one third of the display width. For example, a 1080 px
        // wide display gives 360 x 360. This edits the existing LayoutParams object in place.
        layoutParams.width = layoutParams.height = Utils.getDisplayWidth(context) / 3;

        // The same holder is cast a second time, so LocationAdapter.ItemViewHolder must also be a
        // ProfileIconViewHolder, or this line throws ClassCastException.
        ProfileIconViewHolder iconViewHolder = (ProfileIconViewHolder) baseViewHolder;
        // Passes this object and the holder's badge and frame views to Image, which decides what
        // they show.
        Image.setIcon(this, iconViewHolder.breedingIcon, iconViewHolder.favoriteIcon, iconViewHolder.loginIcon, iconViewHolder.howlingIcon);
        Image.setFrame(this, iconViewHolder.followerFrame);

        // The distance text uses the user's stored unit setting, with 0 as the default when none
        // is saved.
        viewHolder.distanceTextView.setText(
                ProfileHelper.getDistanceString(context, this.distance, User.getInt("unit", 0))
        );
    }

    @Override
    public String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public boolean isBreedingFollower() {
        return this.isBreedingFollower;
    }

    @Override
    public void setBreedingFollower(boolean breedingFollower) {
        this.isBreedingFollower = breedingFollower;
    }

    @Override
    public boolean isFavoriteFollower() {
        return this.isFavoriteFollower;
    }

    @Override
    public void setFavoriteFollower(boolean favoriteFollower) {
        this.isFavoriteFollower = favoriteFollower;
    }

    @Override
    public long getLoginDate() {
        return this.loginDate;
    }

    @Override
    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public int getHowlingType() {
        return this.howlingType;
    }

    @Override
    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    /**
     * Reuses the shared banner binding, then paints the row background black.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements ILocation {
        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            super.display(context, baseViewHolder);
            BaseAdapter.BannerViewHolder viewHolder = (BaseAdapter.BannerViewHolder) baseViewHolder;
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Banner row built from an ad service entry. It keeps that entry so callers can get it back
     * through getLocationBanner.
     */
    public static class LocationBanner extends Base implements ILocation {
        private int id;
        public String description;
        public int textColor;
        private String fileName;
        private String url;
        private final int width;
        private final int height;
        public LocationBanner(Context context, jp.co.bravoro.alligatorxx.service.ad.LocationBanner locationBanner) {
            this.id = locationBanner.getId();
            this.fileName = locationBanner.getFile();
            this.description = locationBanner.getText();
            this.url = locationBanner.getUrl();
            this.width = locationBanner.getBannerWidth();
            this.height = locationBanner.getBannerHeight();
            this.locationBanner = locationBanner;
        }

        private final jp.co.bravoro.alligatorxx.service.ad.LocationBanner locationBanner;

        public String getTransitionURL() {
            return url;
        }

        /**
         * Returns the numeric id as a string, which is the form the view_ad analytics parameter
         * takes.
         */
        public String getId() {
            return "" + id;
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            LocationAdapter.LocationBannerViewHolder viewHolder = (LocationAdapter.LocationBannerViewHolder) baseViewHolder;
            viewHolder.description.setText(description);
            // This pink colour is replaced by the white set after the image is wired, so the label
            // ends up white.
            viewHolder.description.setTextColor(Color.parseColor("#EB008A"));
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Config.RESOURCE_URL + "images/ad/" + this.fileName)
                    .setAutoPlayAnimations(true)
                    .build();
            // Casting both sides to float keeps the fraction. A 640 x 100 banner gives a ratio of
            // 6.4, where integer division would give 6.
            viewHolder.imageView.setAspectRatio((float) width / (float) height);
            viewHolder.imageView.setController(controller);
            viewHolder.description.setTextColor(Color.WHITE);
            // Every bind logs a view_ad event, so a banner that scrolls off screen and back is
            // counted again.
            HashMap<String, String> parameter = new HashMap<>();
            parameter.put("id", this.getId());
            Analytics.getInstance().event("view_ad", parameter);
        }

        public jp.co.bravoro.alligatorxx.service.ad.LocationBanner getLocationBanner() {
            return locationBanner;
        }
    }

    /**
     * Banner row for an event, built from an Event.Setting. Unlike LocationBanner, it logs no
     * analytics and exposes only the event id through getEventId.
     */
    public static class EventBanner extends Base implements ILocation {
        private int id;
        public String description;
        public int textColor;
        private String fileName;
        private int width;
        private int height;

        public EventBanner(Context context, Event.Setting eventSetting) {
            this.id = eventSetting.getEventId();
            this.fileName = eventSetting.getBannerFileName();
            this.width = eventSetting.getBannerWidth();
            this.height = eventSetting.getBannerHeight();
            this.description = eventSetting.getBannerMessage();
        }

        @Override
        public void exchange(Context context, JSONObject json) {
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            LocationAdapter.EventBannerViewHolder viewHolder = (LocationAdapter.EventBannerViewHolder) baseViewHolder;
            viewHolder.description.setText(description);
            viewHolder.description.setTextColor(Color.parseColor("#EB008A"));
            SimpleDraweeView imageView = viewHolder.imageView;
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Config.RESOURCE_URL + "images/ad/" + this.fileName)
                    .setAutoPlayAnimations(true)
                    .build();
            // Same float aspect-ratio calculation as LocationBanner, using the event's banner
            // size.
            imageView.setAspectRatio((float) width / (float) height);
            imageView.setController(controller);
            viewHolder.description.setTextColor(Color.WHITE);
        }

        public int getEventId() {
            return id;
        }
    }
}
