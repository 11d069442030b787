/*
 * Parses one howling entry from JSON and binds it to a HowlingAdapter.HowlingViewHolder. The
 * constructor stores the viewing user's own public key. exchange fills the profile fields, the
 * message, its start time and an optional end time, then works out whether the entry is the
 * viewer's own and whether sensitive content stays hidden. display calls private helpers for the
 * photo, icons, frame, message, distance, profile and start time. Nested classes add a plain
 * banner, a location banner that loads an ad image and logs a view event each time it is bound,
 * and the EndedAt time holder.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amazonaws.util.DateUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.HowlingAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IHowling;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILocationBanner;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

import org.json.JSONObject;

public class Howling extends Base
        implements IHowling, IUserAccess, IFrame {
    /**
     * Protected fields are filled by exchange and read by the display helpers and the interface
     * getters.
     */
    protected String publicKey;
    protected boolean isFavoriteFollower;
    protected boolean isBreedingFollower;
    protected long loginDate;
    protected int howlingType;
    protected double distance;
    protected int age;
    protected int height;
    protected int weight;
    protected int profileImage;
    private boolean isOwnHowling;
    /**
     * The viewer's key, fixed at construction and compared with the entry's key in exchange.
     */
    private final String ownPublicKey;

    public ArrayList<ProfileImage> profileImages;
    private String howlingMessage;
    private EndedAt howlingEndedAt;
    private long iconStartDate;
    private int howlingSensitivity;

    /**
     * Only exchange sets this, and only when it finds a howling_ended_at object.
     */
    private boolean isHideSensitiveContent;

    public Howling(String publicKey) {
        this.ownPublicKey = publicKey;
    }

    @Override
    public void exchange(Context context, JSONObject object) {
        this.publicKey = object.optString("public_key");
        // optDouble yields NaN when "distance" is missing.
        this.distance = object.optDouble("distance");
        this.age = object.optInt("age");
        this.height = object.optInt("height");
        this.weight = object.optInt("weight");
        this.profileImage = object.optInt("profile_image");

        profileImages = ProfileImage.parse(object.optJSONArray("profile_images"));
        isFavoriteFollower = object.optInt("is_favorite_follower") == 1;
        isBreedingFollower = object.optInt("is_breeding_follower") == 1;
        loginDate = object.optLong("login_date");
        howlingType = object.optInt("icon_type");
        howlingMessage = object.optString("icon_message");
        iconStartDate = object.optLong("icon_start_date");
        // The end time is optional; without it, howlingEndedAt and isHideSensitiveContent keep
        // their previous values, which are null and false on a new object.
        JSONObject jsonObject = object.optJSONObject("howling_ended_at");
        if (jsonObject != null) {
            EndedAt time = new EndedAt();
            time.setDate(jsonObject.optString("date"));
            time.setTimezoneType(jsonObject.optInt("timezone_type"));
            time.setTimezone(jsonObject.optString("timezone"));
            howlingEndedAt = time;
            // This runs after publicKey is set above, because the stored preference key includes
            // it. Content is hidden unless the parsed end time in milliseconds equals the value
            // stored under allowed_sensitive_howling_ended_at_ plus this key. Example: when both
            // hold the same millisecond value the flag is false and the content shows.
            isHideSensitiveContent = howlingEndedAt.getEndedDate() != User.getLong("allowed_sensitive_howling_ended_at_" + publicKey);
        }
        howlingSensitivity = object.optInt("howling_sensitivity");
        // optString returns an empty string, not null, for a missing key, so equals does not throw
        // here.
        isOwnHowling = publicKey.equals(ownPublicKey);
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
        HowlingAdapter.HowlingViewHolder holder = (HowlingAdapter.HowlingViewHolder) baseViewHolder;
        image(holder);
        Image.setIcon(this, holder.breedingIcon, holder.favoriteIcon, holder.loginIcon, holder.howlingIcon);
        Image.setFrame(this, holder.followerFrame);
        howling(context, holder);
        distance(context, holder);
        profile(context, holder);
        date(context, holder);
    }

    /**
     * Adds IHowling to the shared Banner type with no other members.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner
            implements IHowling {

    }

    /**
     * Ad row built from a service-side LocationBanner; its data comes from the constructor, so
     * exchange is left empty.
     */
    public static class LocationBanner extends Base
            implements IHowling, ILocationBanner {
        private final int id;
        private final String fileName;
        public String description;
        private final String url;
        private final int width;
        private final int height;

        public int textColor;
        private final jp.co.bravoro.alligatorxx.service.ad.LocationBanner locationBanner;

        /**
         * Copies the id, file name, text, link and banner size from the service object, and keeps
         * the object itself for getLocationBanner.
         */
        public LocationBanner(Context context, jp.co.bravoro.alligatorxx.service.ad.LocationBanner locationBanner) {
            this.id = locationBanner.getId();
            this.fileName = locationBanner.getFile();
            this.description = locationBanner.getText();
            this.url = locationBanner.getUrl();
            this.width = locationBanner.getBannerWidth();
            this.height = locationBanner.getBannerHeight();
            this.locationBanner = locationBanner;
        }

        @Override
        public void exchange(Context context, JSONObject object) {

        }

        @Override
        public String getTransitionURL() {
            return url;
        }

        @Override
        public String getId() {
            // The int id is returned as a string, the form sent with the view_ad event.
            return String.valueOf(id);
        }

        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
            HowlingAdapter.HowlingLocationBannerViewHolder holder = (HowlingAdapter.HowlingLocationBannerViewHolder) baseViewHolder;
            holder.description.setText(description);

            // Fresco
            AbstractDraweeController draweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setUri(Config.RESOURCE_URL + "images/ad/" + fileName)
                            .setAutoPlayAnimations(true)
                            .build();
            // Width over height as a float, so a 320 by 50 banner gets a ratio of 6.4 rather than
            // the integer 6.
            holder.imageView.setAspectRatio((float) width / height);
            holder.imageView.setController(draweeController);

            /**
             * event
             * AD表示
             */
            HashMap<String, String> params = new HashMap<>();
            // Logs view_ad with the banner id every time the row is bound, so a row scrolled back
            // into view is counted again.
            params.put("id", getId());
            Analytics.getInstance().event("view_ad", params);

        }

        public jp.co.bravoro.alligatorxx.service.ad.LocationBanner getLocationBanner() {
            return locationBanner;
        }
    }

    /**
     * image
     */
    private void image(HowlingAdapter.HowlingViewHolder holder) {
        String url = Image.buildURL("square", this.profileImage, this.profileImages);
        Picasso.get().load(url)
                .into(holder.imageView);
    }

    /**
     * howling
     */
    private void howling(Context context, HowlingAdapter.HowlingViewHolder holder) {
        // The colour depends on the raw message: gray when it is empty, even though a label may be
        // shown in its place, and black otherwise.
        holder.messageTextView.setTextColor(ContextCompat.getColor(context,
            howlingMessage.isEmpty() ? R.color.gray : R.color.black));
        holder.messageTextView.setText(getDisplayHowlingMessage(context));
    }

    public String getHowlingMessage() {
        return howlingMessage;
    }

    /**
     * A non-empty message is returned as is. When it is empty, type 1 gives the howling_now
     * string. Other types are looked up in the parallel icon_type_values and icon_type_labels
     * arrays, where the first match wins, and with no match the empty message is returned.
     * Example: values {2, 3}, labels {X, Y} and type 3 give Y.
     */
    private String getDisplayHowlingMessage(Context context) {
        String message = howlingMessage;
        if (howlingMessage.isEmpty()) {
            if (howlingType == 1) return context.getString(R.string.howling_now);
            String[] labels = context.getResources().getStringArray(R.array.icon_type_labels);
            int[] values = context.getResources().getIntArray(R.array.icon_type_values);
            for (int i = 0; i < values.length; i++) {
                if (values[i] == this.howlingType) return labels[i];
            }
        }
        return message;
    }

    /**
     * distance
     */
    private void distance(Context context, HowlingAdapter.HowlingViewHolder holder) {
        // Distance and profile both format with the unit setting, which defaults to 0.
        holder.distanceTextView.setText(ProfileHelper.getDistanceString(
                context, distance, User.getInt("unit", 0)));
    }

    /**
     * profile
     */
    private void profile(Context context, HowlingAdapter.HowlingViewHolder holder) {
        holder.profileTextView.setText(ProfileHelper.getProfile(
                context,
                this.age,
                this.height,
                this.weight,
                User.getInt("unit", 0)));
    }

    /**
     * date
     */
    private void date(Context context, HowlingAdapter.HowlingViewHolder holder) {
        // Shown relative to iconStartDate; dateTextView is used without a null check, so the
        // layout must provide it.
        holder.dateTextView.setText(
                ProfileHelper.getRemainingDateString(context, iconStartDate));
    }

    @Override
    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    @Override
    public void setBreedingFollower(boolean breedingFollower) {
        isBreedingFollower = breedingFollower;
    }

    @Override
    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    @Override
    public void setFavoriteFollower(boolean favoriteFollower) {
        isFavoriteFollower = favoriteFollower;
    }

    @Override
    public long getLoginDate() {
        return loginDate;
    }

    @Override
    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public int getHowlingType() {
        return howlingType;
    }

    @Override
    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    /**
     * Null when the entry had no howling_ended_at object.
     */
    public EndedAt getHowlingEndedAt() {
        return howlingEndedAt;
    }

    public int getHowlingSensitivity() {
        return howlingSensitivity;
    }

    public boolean isOwnHowling() {
        return isOwnHowling;
    }

    public boolean isHideSensitiveContent() {
        return isHideSensitiveContent;
    }

    /**
     * Holds the end time fields as given in the JSON; only date is used by getEndedDate.
     */
    public static class EndedAt {
        private String date;
        private int timezoneType;
        private String timezone;

        public EndedAt() {
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTimezoneType() {
            return timezoneType;
        }

        public void setTimezoneType(int timezoneType) {
            this.timezoneType = timezoneType;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        /**
         * Example: a time ending in .123456 is cut to .123 before parsing.
         */
        public long getEndedDate() {
            // date must be non-null and match this pattern with fractional-second digits (read to milliseconds).
            // timezone and timezoneType are not applied.
            return DateUtils.parse("yyyy-MM-dd HH:mm:ss.SSS", date.replaceFirst("(\\.\\d{3})\\d*", "$1")).getTime();
        }
    }
}
