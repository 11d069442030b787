/*
 * Models one appeal list entry for AppealAdapter. exchange copies fields from a JSON object, and
 * display writes them into an AppealViewHolder: it loads the picture with Picasso, sets the icons
 * and follower frame through Image, and fills the name, country, profile and status text. exchange
 * must run before display, because display only reads fields that exchange sets. The accessor
 * pairs expose the key, follower flags, login date and icon type to code that takes this entity as
 * IUserAccess or IFrame.
 */
package jp.co.bravoro.alligatorxx.scene.event.entity;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.entity.Base;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.event.adapter.AppealAdapter;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IAppeal;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess;

import org.json.JSONObject;

public class Appeal extends Base implements IAppeal, IUserAccess, IFrame {
    public String publicKey;
    public String name;
    public int country;
    public int age;
    public int height;
    public int weight;
    public int profileImage;
    public ArrayList<ProfileImage> profileImages;
    public int distance;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    public long loginDate;
    public int howlingType;
    /**
     * Read only by status(). A value of 2 selects the matching label, and any other value selects
     * the waiting label.
     */
    private int status;

    /**
     * Missing keys yield optString's empty string and optInt's 0, so a partial object never
     * throws. The follower flags are true only for exactly 1, so 2 or a missing key gives false.
     * howlingType is read from the key "icon_type".
     */
    @Override
    public void exchange(Context context, JSONObject data) {
        publicKey = data.optString("public_key");
        name = data.optString("name");
        country = data.optInt("country");
        age = data.optInt("age");
        height = data.optInt("height");
        weight = data.optInt("weight");
        profileImage = data.optInt("profile_image");
        profileImages = ProfileImage.parse(data.optJSONArray("profile_images"));
        distance = data.optInt("distance");
        isFavoriteFollower = data.optInt("is_favorite_follower") == 1;
        isBreedingFollower = data.optInt("is_breeding_follower") == 1;
        loginDate = data.optLong("login_date");
        howlingType = data.optInt("icon_type");
        status = data.optInt("status");
    }

    /**
     * The holder must be an AppealViewHolder, as the first cast requires; the same object is cast
     * again to ProfileIconViewHolder for the icons and frame.
     */
    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        AppealAdapter.AppealViewHolder appealViewHolder = ((AppealAdapter.AppealViewHolder) holder);
        image(appealViewHolder);
        Image.setIcon(this, ((ProfileIconViewHolder) holder).breedingIcon, ((ProfileIconViewHolder) holder).favoriteIcon, ((ProfileIconViewHolder) holder).loginIcon, ((ProfileIconViewHolder) holder).howlingIcon);
        Image.setFrame(this, ((ProfileIconViewHolder) holder).followerFrame);
        name(context, appealViewHolder);
        country(context, appealViewHolder);
        profile(context, appealViewHolder);
        status(context, appealViewHolder);
    }

    /**
     * Image.buildURL picks the "square" variant from profileImage and profileImages, and Picasso
     * loads it asynchronously into the inherited image view.
     */
    private void image(AppealAdapter.AppealViewHolder holder){
        Picasso.get()
                .load(Image.buildURL("square", profileImage, profileImages))
                .into(holder.imageView);
    }

    private void name(Context context, AppealAdapter.AppealViewHolder holder){
        holder.nameTextView.setText(name);
    }

    /**
     * Sets the English country name, then passes the same country code and text view to
     * ProfileHelper.setCountryFrag.
     */
    private void country(Context context, AppealAdapter.AppealViewHolder holder){
        holder.countryTextView.setText(ProfileHelper.getCountryEN(context, country));
        ProfileHelper.setCountryFrag(context, holder.countryTextView, country);
    }

    /**
     * Builds one line from age, height and weight plus the integer stored under "unit", with 0
     * passed as its default.
     */
    private void profile(Context context, AppealAdapter.AppealViewHolder holder){
        holder.profileTextView.setText(ProfileHelper.getProfile(context,
                age, height, weight, User.getInt("unit", 0)));
    }

    /**
     * Example: status 2 gives the matching label in green_dark, while status 0, 1 or a missing key
     * gives the waiting label in theme_red_dark. The colour is wrapped in a ColorStateList, so
     * every view state uses it.
     */
    private void status(Context context, AppealAdapter.AppealViewHolder holder){
        int messageId;
        int colorId;
        if(status == 2){
            messageId = R.string.event_appeal_matching_label;
            colorId = R.color.green_dark;
        }else{
            messageId = R.string.event_appeal_wait_label;
            colorId = R.color.theme_red_dark;
        }
        holder.statusTextView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, colorId)));
        holder.statusTextView.setText(messageId);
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
    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    @Override
    public void setFavoriteFollower(boolean followed) {
        this.isFavoriteFollower = followed;
    }

    @Override
    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    @Override
    public void setBreedingFollower(boolean followed) {
        this.isBreedingFollower = followed;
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
     * Reuses the app-wide Banner but is typed IAppeal so that it can sit in AppealAdapter's list,
     * which gives it the APPEAL row kind.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements IAppeal { }
}
