/*
 * Turns one notification JSON object into a list row in a NotificationViewHolder. exchange copies
 * the sender's name, key, profile images, follower flags, dates and action codes. display colours
 * the message, builds its text through NotificationHelper from the action code and shows a
 * relative date. For actions that allow a link, it also loads the square profile image and sets
 * the follower icons and frame through Image. The getters and setters expose follower, login and
 * howling data under the implemented interfaces.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.helper.NotificationHelper;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.NotificationAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.INotification;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

import org.json.JSONObject;

public class Notification extends Base implements INotification, IUserAccess, IFrame {

    public String name;
    public String message;
    public String publicKey;
    public int profileImage;
    public ArrayList<ProfileImage> profileImages;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    public int action;
    public int breeder;
    public long date;
    public long loginDate = 0;
    public int notifyCount;
    public int howlingType;
    public int attribute;
    /**
     * Static, so it is shared by all instances: the text colours of the first holder bound,
     * captured once so that non-caution rows can be reset to them.
     */
    private static ColorStateList defaultColors;

    @Override
    public void exchange(Context context, JSONObject item) {
        this.name = item.optString("name");
        this.publicKey = item.optString("public_key");
        this.profileImage = item.optInt("profile_image");
        this.profileImages = ProfileImage.parse(item.optJSONArray("profile_images"));
        // Only exactly 1 counts as true; 0, any other number or a missing key gives false.
        this.isFavoriteFollower = item.optInt("is_favorite_follower") == 1;
        this.isBreedingFollower = item.optInt("is_breeding_follower") == 1;
        this.date = item.optLong("date");
        this.loginDate = item.optLong("login_date");
        // Filled from the JSON key icon_type.
        this.howlingType = item.optInt("icon_type");
        this.attribute = item.optInt("attribute");
        this.breeder = item.optInt("breeder");
        this.action = item.optInt("action");
        this.notifyCount = item.optInt("notify_count");
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
        NotificationAdapter.NotificationViewHolder holder = (NotificationAdapter.NotificationViewHolder) baseViewHolder;
        // Captured before any setTextColor call, so the layout's own colours are stored rather
        // than the caution red.
        if (defaultColors == null) {
            defaultColors = holder.messageTextView.getTextColors();
        }
        // The colour is set on every bind because holders are recycled; a row shown after a
        // caution row would otherwise keep red text.
        ColorStateList colors = NotificationHelper.isCaution(action) ? ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)) : defaultColors;
        holder.messageTextView.setTextColor(colors);
        holder.messageTextView.setText(NotificationHelper.buildMessage(context, this));
        date(context, holder);
        // Premium-induction actions stop after the message and date, so no profile image, icons or
        // frame are set for them.
        if (NotificationHelper.isInductionPremium(this.action)) {
            return;
        }
        // For the remaining actions, the image, icons and frame are set only when
        // NotificationHelper allows a link for this action code.
        if (NotificationHelper.isLinkEnabled(this.action)) {
            image(holder);
            Image.setIcon(this, holder.breedingIcon, holder.favoriteIcon, holder.loginIcon, holder.howlingIcon);
            Image.setFrame(this, holder.followerFrame);
        }
    }

    private void image(NotificationAdapter.NotificationViewHolder holder) {
        // buildURL picks the square variant from the profile image number and list, and Picasso
        // loads it asynchronously into the view.
        Picasso.get().load(Image.buildURL("square", this.profileImage, this.profileImages)).into(holder.imageView);
    }

    private void date(Context context, NotificationAdapter.NotificationViewHolder holder) {
        holder.dateTextView.setText(ProfileHelper.getRemainingDateString(context, this.date));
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
    public void setBreedingFollower(boolean isBreedingFollower) {
        this.isBreedingFollower = isBreedingFollower;
    }

    @Override
    public boolean isFavoriteFollower() {
        return this.isFavoriteFollower;
    }

    @Override
    public void setFavoriteFollower(boolean isFavoriteFollower) {
        this.isFavoriteFollower = isFavoriteFollower;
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

    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements INotification {

    }
}
