/*
 * Grid cell model for a user. exchange reads one JSON object into the fields. display then loads
 * the square picture, sizes the cell, sets the status icons and follower frame through Image, and
 * writes the distance text. The getters and setters serve the IUserAccess and IFrame interfaces
 * this class implements, and this object is passed to Image.setIcon and Image.setFrame.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.BreedingAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreeding;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

import org.json.JSONObject;

public class Breeding extends Base implements IBreeding, IUserAccess, IFrame
{
    /**
     * Protected, unlike the public fields below; other classes reach it through getPublicKey and
     * setPublicKey.
     */
    protected String publicKey;
    protected int profileImage;
    protected ArrayList<ProfileImage> profileImages;
    public int distance;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    public long loginDate;
    /**
     * Filled from the icon_type key, not from a key named after the field.
     */
    public int howlingType;

    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner
            implements IBreeding
    {

    }

    public void display(Context con, final BaseAdapter.BaseViewHolder holder) {
        // The holder must be both a BreedingAdapter.ItemViewHolder and a ProfileIconViewHolder;
        // otherwise one of the two casts throws ClassCastException.
        BreedingAdapter.ItemViewHolder _holder = (BreedingAdapter.ItemViewHolder) holder;
        ImageView imageView = _holder.imageView;
        int profileImage = this.profileImage;
        ArrayList<ProfileImage> profileImages = this.profileImages;
        Picasso.get()
                .load(Image.buildURL("square", profileImage, profileImages))
                .into(imageView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The cell is square and a third of the display width. For example, 1080 / 3 = 360 for
        // both sides. Integer division drops the remainder, so 1081 also gives 360. The params
        // object is changed in place.
        params.width = params.height = Utils.getDisplayWidth(con) / 3;
        ProfileIconViewHolder icon_holder = (ProfileIconViewHolder)holder;
        Image.setIcon(this, icon_holder.breedingIcon, icon_holder.favoriteIcon, icon_holder.loginIcon, icon_holder.howlingIcon);
        Image.setFrame(this, icon_holder.followerFrame);
        // The distance is formatted with the stored unit setting, which reads as 0 when it was
        // never saved.
        _holder.distanceTextView.setText(
                ProfileHelper.getDistanceString(con, distance, User.getInt("unit", 0))
        );
    }

    /**
     * Absent keys give org.json defaults: an empty string for public_key and 0 for the numbers and
     * login_date.
     */
    public void exchange(Context con, JSONObject json) {
        publicKey = json.optString("public_key");
        profileImage = json.optInt("profile_image");
        profileImages = ProfileImage.parse(json.optJSONArray("profile_images"));
        distance = json.optInt("distance");
        // Only an exact 1 counts as true; 0, 2 or a missing key all give false. The same rule
        // holds for the breeding flag below.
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
