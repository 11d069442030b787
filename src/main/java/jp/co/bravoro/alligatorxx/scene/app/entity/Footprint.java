/*
 * Represents one visitor entry in a footprint list. exchange copies profile fields, flags and
 * dates from a JSON object, and display binds them to a FootprintAdapter.FootprintViewHolder.
 * display runs a fixed sequence of private helpers for the photo, name, country, status icons,
 * follower frame, profile line and date, so exchange must run first to fill the fields they read.
 * Image.setIcon and Image.setFrame are handed the whole object rather than single fields.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FootprintAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFootprint;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

import org.json.JSONObject;

public class Footprint extends Base
        implements IFootprint, IUserAccess, IFrame {
    /**
     * Time of the visit, read from the JSON key "date" and shown by date().
     */
    private long printDate;
    public String publicKey;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    /**
     * loginDate and howlingType are also returned by the IUserAccess getters below.
     */
    public long loginDate;
    public int howlingType;
    public String name;
    public int age;
    public int height;
    public int weight;
    public int country;
    public int profileImage;
    public ArrayList<ProfileImage> profileImages;

    @Override
    public void exchange(Context context, JSONObject object) {
        // optString and optInt return an empty string and 0 for missing keys, so absent fields
        // never throw.
        this.publicKey = object.optString("public_key");
        this.name = object.optString("name");
        this.country = object.optInt("country");
        this.age = object.optInt("age");
        this.height = object.optInt("height");
        this.weight = object.optInt("weight");
        this.profileImage = object.optInt("profile_image");

        this.profileImages = ProfileImage.parse(object.optJSONArray("profile_images"));
        // Follower flags are true only when the JSON value is exactly 1; missing keys read as 0
        // and give false.
        this.isFavoriteFollower = (object.optInt("is_favorite_follower") == 1);
        this.isBreedingFollower = (object.optInt("is_breeding_follower") == 1);
        this.loginDate = object.optLong("login_date");
        this.printDate = object.optLong("date");
        // The JSON key "icon_type" fills howlingType.
        this.howlingType = object.optInt("icon_type");
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder baseViewHolder) {
        // The cast needs the adapter to pass a FootprintViewHolder for this item.
        FootprintAdapter.FootprintViewHolder holder = (FootprintAdapter.FootprintViewHolder) baseViewHolder;
        image(holder);
        name(context, holder);
        country(context, holder);
        Image.setIcon(this, holder.breedingIcon, holder.favoriteIcon, holder.loginIcon, holder.howlingIcon);
        Image.setFrame(this, holder.followerFrame);
        profile(context, holder);
        date(context, holder);
    }

    /**
     * Adds IFootprint to the shared Banner type and nothing else.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner
            implements IFootprint {

    }

    /**
     * image
     */
    private void image(FootprintAdapter.FootprintViewHolder holder) {
        ImageView imageView = holder.imageView;
        // Image.buildURL picks the square variant from the primary image number and the parsed
        // image list; Picasso loads it asynchronously into the view.
        String url = Image.buildURL("square", this.profileImage, this.profileImages);
        Picasso.get().load(url)
                .into(imageView);
    }

    /**
     * name
     */
    private void name(Context context, FootprintAdapter.FootprintViewHolder holder) {
        holder.nameTextView.setText(name);
    }

    /**
     * country
     */
    private void country(Context context, FootprintAdapter.FootprintViewHolder holder) {
        // Layouts without a country view skip both the country text and the flag.
        if (holder.countryTextView == null) return;

        holder.countryTextView.setText(ProfileHelper.getCountryEN(context, country));
        ProfileHelper.setCountryFrag(context, holder.countryTextView, country);
    }

    /**
     * profile
     */
    private void profile(Context context, FootprintAdapter.FootprintViewHolder holder) {
        // The unit setting defaults to 0 when the user has none stored.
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
    private void date(Context context, FootprintAdapter.FootprintViewHolder holder) {
        // Same null guard as country(): a holder without a date view shows no date.
        if (holder.dateTextView == null) return;

        holder.dateTextView.setText(ProfileHelper.getRemainingDateString(context, printDate));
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
}
