/*
 * List row model for a user on the likes list. exchange copies one JSON object into the public
 * fields. display fills a LikeAdapter.LikeViewHolder with the picture, name, country, status
 * icons, follower frame, the age/height/weight line and the login date. Unlike the favorites row,
 * the country and date views are used without null checks, so every holder passed in must provide
 * them. The accessors serve the IUserAccess and IFrame interfaces, and this object is handed to
 * Image.setIcon and Image.setFrame.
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
import jp.co.bravoro.alligatorxx.scene.app.adapter.LikeAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILike;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

import org.json.JSONObject;

public class Like extends Base implements ILike, IUserAccess, IFrame
{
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
     * Empty subtype, so a banner can be typed as ILike and share the list with Like rows.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner
            implements ILike
    {

    }

    public void display(Context con, BaseAdapter.BaseViewHolder holder) {
        // The holder must be a LikeAdapter.LikeViewHolder; any other type throws
        // ClassCastException.
        LikeAdapter.LikeViewHolder _holder = (LikeAdapter.LikeViewHolder) holder;
        image(_holder);
        name(con, _holder);
        country(con, _holder);
        Image.setIcon(this, _holder.breedingIcon, _holder.favoriteIcon, _holder.loginIcon, _holder.howlingIcon);
        Image.setFrame(this, _holder.followerFrame);
        profile(con, _holder);
        date(con, _holder);
    }

    private void image(LikeAdapter.LikeViewHolder holder) {
        ImageView imageView = holder.imageView;
        int profileImage = this.profileImage;
        ArrayList<ProfileImage> profileImages = this.profileImages;
        // The picture is built from the profile image number and the parsed image list with the
        // "square" size name.
        Picasso.get()
                .load(Image.buildURL("square", profileImage, profileImages))
                .into(imageView);
    }

    private void name(Context con, LikeAdapter.LikeViewHolder holder) {
        holder.nameTextView.setText(this.name);
    }

    /**
     * There is no null check on countryTextView here, so a holder without that view throws
     * NullPointerException.
     */
    private void country(final Context con, final LikeAdapter.LikeViewHolder holder) {
        int country = this.country;
        holder.countryTextView.setText(ProfileHelper.getCountryEN(con, country));
        // Receives the same TextView that just got the country name, together with the raw country
        // code.
        ProfileHelper.setCountryFrag(con, holder.countryTextView, country);
    }

    /**
     * Age, height and weight are formatted together with the unit setting, which defaults to 0
     * when it was never stored.
     */
    private void profile(final Context con, final LikeAdapter.LikeViewHolder holder) {
        holder.profileTextView.setText(ProfileHelper.getProfile(
                con,
                this.age,
                this.height,
                this.weight,
                User.getInt("unit", 0)));
    }

    private void date(final Context con, final LikeAdapter.LikeViewHolder holder) {
        // The login date is always written, so the holder must have a dateTextView.
        holder.dateTextView.setText(ProfileHelper.getRemainingDateString(con, loginDate));
    }

    /**
     * Missing keys yield org.json defaults: empty strings for public_key and name, and 0 for every
     * number and for login_date.
     */
    public void exchange(Context con, JSONObject json) {
        publicKey = json.optString("public_key");
        name = json.optString("name");
        country = json.optInt("country");
        age = json.optInt("age");
        height = json.optInt("height");
        weight = json.optInt("weight");
        profileImage = json.optInt("profile_image");
        profileImages = ProfileImage.parse(json.optJSONArray("profile_images"));
        distance = json.optInt("distance");
        // Only an exact 1 sets a follower flag; 0, 2 or a missing key give false.
        isFavoriteFollower = json.optInt("is_favorite_follower") == 1;
        isBreedingFollower = json.optInt("is_breeding_follower") == 1;
        loginDate = json.optLong("login_date");
        howlingType = json.optInt("icon_type");
    }

    public String getPublicKey() {
        return publicKey;
    }

    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    public void setFavoriteFollower(boolean favoriteFollower) {
        isFavoriteFollower = favoriteFollower;
    }

    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    public void setBreedingFollower(boolean breedingFollower) {
        isBreedingFollower = breedingFollower;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    public int getHowlingType() {
        return howlingType;
    }

    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
