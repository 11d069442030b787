/*
 * Turns one talk JSON object into a conversation row in a TalkViewHolder. exchange copies the
 * partner's profile, image and follower data, the last message time, and whether any messages are
 * waiting. display writes the name, country, unread badge, square profile image, follower icons
 * and frame, a profile line in the user's chosen unit, and a relative date. The getters and
 * setters expose the follower, login and howling fields under the implemented interfaces.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.TalkAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ITalk;

import org.json.JSONObject;

public class Talk extends  Base implements ITalk, IFrame {

    public String name;
    public String publicKey;
    public long loginDate;
    public int country;
    public int age;
    public int height;
    public int weight;
    public int profileImage;
    public ArrayList<ProfileImage> profileImages;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    public int howlingType;
    public long messageDate;
    public boolean read;

    @Override
    public void exchange(Context context, JSONObject item) {
        this.publicKey = item.optString("public_key");
        this.name = item.optString("name");
        this.country = item.optInt("country");
        this.age = item.optInt("age");
        this.height = item.optInt("height");
        this.weight = item.optInt("weight");
        this.profileImage = item.optInt("profile_image");
        this.profileImages = ProfileImage.parse(item.optJSONArray("profile_images"));
        // Only exactly 1 counts as true; 0, any other number or a missing key gives false.
        this.isFavoriteFollower = item.optInt("is_favorite_follower") == 1;
        this.isBreedingFollower = item.optInt("is_breeding_follower") == 1;
        this.loginDate = item.optLong("login_date");
        // Filled from the JSON key icon_type.
        this.howlingType = item.optInt("icon_type");
        // A row counts as read only when message_count is exactly 0. A missing key also gives 0,
        // so it counts as read, while any other count, negative ones included, shows the unread
        // badge.
        this.read = item.optInt("message_count") == 0;
        this.messageDate = item.optLong("date");
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
        TalkAdapter.TalkViewHolder holder = (TalkAdapter.TalkViewHolder) baseViewHolder;
        name(context, holder);
        country(context, holder);
        read(context, holder);
        image(holder);
        Image.setIcon(this, holder.breedingIcon, holder.favoriteIcon, holder.loginIcon, holder.howlingIcon);
        Image.setFrame(this, holder.followerFrame);
        profile(context, holder);
        date(context, holder);
    }

    private void name(Context context, TalkAdapter.TalkViewHolder holder) {
        holder.nameTextView.setText(this.name);
    }

    private void country(Context context, TalkAdapter.TalkViewHolder holder) {
        holder.countryTextView.setText(ProfileHelper.getCountryEN(context, this.country));
        ProfileHelper.setCountryFrag(context, holder.countryTextView, this.country);
    }

    private void read(Context context, TalkAdapter.TalkViewHolder holder) {
        // Visibility is set both ways on every bind because holders are recycled; GONE also
        // removes the badge's space from the layout.
        holder.unreadTextView.setVisibility(this.read ? View.GONE : View.VISIBLE);
    }

    private void image(TalkAdapter.TalkViewHolder holder) {
        Picasso.get().load(Image.buildURL("square", this.profileImage, this.profileImages)).into(holder.imageView);
    }

    private void profile(Context context, TalkAdapter.TalkViewHolder holder) {
        // The unit preference is read from User storage on every bind, defaulting to 0, so a
        // changed setting shows on the next bind without parsing the JSON again.
        int unit = User.getInt("unit", 0);
        String profile = ProfileHelper.getProfile(context, this.age, this.height, this.weight, unit);
        holder.profileTextView.setText(profile);
    }

    private void date(Context context, TalkAdapter.TalkViewHolder holder) {
        holder.dateTextView.setText(ProfileHelper.getRemainingDateString(context, this.messageDate));
    }


    public String getPublicKey() {
        return this.publicKey;
    }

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
     * Adds no members; it only lets the shared Banner entity be used where an ITalk is expected.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements ITalk {

    }
}
