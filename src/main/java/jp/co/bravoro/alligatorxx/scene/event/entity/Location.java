/*
 * Holds one user entry in an event's location grid and binds it to a cell. exchange copies the
 * fields out of a server JSON object. display then reads those fields to load a square profile
 * picture, size the cell, set the follower icons and frame, and write the distance text. The
 * getters and setters expose the same fields through the ILocation, IUserAccess and IFrame
 * interfaces. display also passes the object itself to Image.setIcon and Image.setFrame. exchange
 * must run before display, or every field still holds its Java default.
 */
package jp.co.bravoro.alligatorxx.scene.event.entity;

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
import jp.co.bravoro.alligatorxx.scene.app.entity.Base;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.event.adapter.LocationAdapter;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ILocation;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess;

import org.json.JSONObject;

public class Location extends Base implements ILocation, IUserAccess, IFrame {
    /**
     * Empty subclass that lets an app-level banner be typed as ILocation, so it can sit wherever
     * ILocation items are held.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements ILocation {

    }
    public long loginDate;
    protected String publicKey;
    public boolean isFavoriteFollower;
    public boolean isBreedingFollower;
    public int distance;
    public int howlingType;
    protected int profileImage;
    public ArrayList<ProfileImage> profileImages;

    public Location() {
        super();
    }

    @Override
    public void exchange(Context context, JSONObject jsonObject) {
        // Missing keys fall back to the org.json defaults: an empty string for public_key and 0
        // for the numeric keys, so an absent distance reads as 0.
        this.publicKey = jsonObject.optString("public_key");
        this.profileImage = jsonObject.optInt("profile_image");
        this.profileImages = ProfileImage.parse(jsonObject.optJSONArray("profile_images"));
        this.distance = jsonObject.optInt("distance");
        // Only the exact value 1 counts as true; 0, 2 or a missing key all give false.
        this.isFavoriteFollower = 1 == jsonObject.optInt("is_favorite_follower");
        this.isBreedingFollower = 1 == jsonObject.optInt("is_breeding_follower");
        this.loginDate = jsonObject.optLong("login_date");
        // The howling type is read from the icon_type key.
        this.howlingType = jsonObject.optInt("icon_type");
    }


    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        // The holder must be a LocationAdapter.ItemViewHolder, and for the icon and frame calls
        // below also a ProfileIconViewHolder, or the casts throw ClassCastException.
        LocationAdapter.ItemViewHolder h = (LocationAdapter.ItemViewHolder) holder;
        ImageView imageView = h.imageView;
        Picasso.get().load(Image.buildURL("square", profileImage, profileImages)).into(imageView);

        // Square tiles, three per row
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Integer division, so a 1080-pixel-wide display gives 360-pixel cells and any remainder
        // pixels are dropped.
        params.height = params.width = Utils.getDisplayWidth(context) / 3;

        // The flags and icon type that exchange filled in are read back through this object by the
        // icon and frame helpers.
        Image.setIcon(this, ((ProfileIconViewHolder) holder).breedingIcon, ((ProfileIconViewHolder) holder).favoriteIcon, ((ProfileIconViewHolder) holder).loginIcon, ((ProfileIconViewHolder) holder).howlingIcon);
        Image.setFrame(this, ((ProfileIconViewHolder) holder).followerFrame);
        // The whole-number distance is formatted with the stored unit setting, with 0 passed as
        // the default.
        h.distanceTextView.setText(ProfileHelper.getDistanceString(context, distance, User.getInt("unit", 0)));
    }


    @Override
    public int getHowlingType() {
        return howlingType;
    }

    @Override
    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    @Override
    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    @Override
    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public long getLoginDate() {
        return loginDate;
    }

    @Override
    public void setBreedingFollower(boolean breedingFollower) {
        isBreedingFollower = breedingFollower;
    }

    @Override
    public void setFavoriteFollower(boolean favoriteFollower) {
        isFavoriteFollower = favoriteFollower;
    }


    @Override
    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    @Override
    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
