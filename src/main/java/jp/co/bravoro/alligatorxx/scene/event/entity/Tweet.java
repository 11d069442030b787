/*
 * Holds one posting in an event's message list and shows it in a row. exchange copies the poster's
 * key, distance, age, height, weight, pictures, follower flags, login time, icon type and message
 * out of a server JSON object. display splits the binding into small private helpers, each filling
 * one view of the TweetAdapter.TweetViewHolder. The getters and setters expose the flags, key,
 * icon type and login time through ITweet, IUserAccess and IFrame. display also hands the object
 * itself to Image.setIcon and Image.setFrame. exchange must run first, or display shows Java
 * defaults.
 */
package jp.co.bravoro.alligatorxx.scene.event.entity;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.entity.Base;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.event.adapter.TweetAdapter;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ITweet;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess;

import org.json.JSONObject;

public class Tweet extends Base implements ITweet, IUserAccess, IFrame {
    /**
     * Empty subclass that lets an app-level banner be typed as ITweet, so it can sit wherever
     * ITweet items are held.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements ITweet {

    }

    protected boolean isFavoriteFollower;
    protected boolean isBreedingFollower;
    protected int howlingType;
    protected String publicKey;
    protected String tweet;
    /**
     * Kept as a double, unlike the whole-number distance in Location, and passed unchanged to the
     * distance formatter.
     */
    protected double distance;
    protected long loginDate;
    protected int age;
    protected int height;
    protected int weight;
    protected int profileImage;
    protected ArrayList<ProfileImage> profileImages;

    public Tweet() {
        super();
    }

    @Override
    public void exchange(Context context, JSONObject jsonObject) {
        this.publicKey = jsonObject.optString("public_key");
        // optDouble gives NaN, not 0, when distance is absent, and that NaN is what the distance
        // formatter later receives.
        this.distance = jsonObject.optDouble("distance");
        this.age = jsonObject.optInt("age");
        this.height = jsonObject.optInt("height");
        this.weight = jsonObject.optInt("weight");
        this.profileImage = jsonObject.optInt("profile_image");
        this.profileImages = ProfileImage.parse(jsonObject.optJSONArray("profile_images"));
        // Only the exact value 1 counts as true; 0, 2 or a missing key all give false.
        this.isFavoriteFollower = 1 == jsonObject.optInt("is_favorite_follower");
        this.isBreedingFollower = 1 == jsonObject.optInt("is_breeding_follower");
        this.loginDate = jsonObject.optLong("login_date");
        // The howling type comes from the icon_type key, not a key of its own name.
        this.howlingType = jsonObject.optInt("icon_type");
        // The message key defaults to an empty string, so a missing message leaves the text view
        // blank.
        this.tweet = jsonObject.optString("message");
    }


    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        // A holder of any other type throws ClassCastException here, before any view is touched.
        TweetAdapter.TweetViewHolder h = (TweetAdapter.TweetViewHolder) holder;

        image(h);
        // Icons and frame depend on the follower flags and icon type that exchange stored.
        Image.setIcon(this, h.breedingIcon, h.favoriteIcon, h.loginIcon, h.howlingIcon);
        Image.setFrame(this, h.followerFrame);

        tweet(context, h);
        distance(context, h);
        profile(context, h);
        date(context, h);
    }

    private void image(TweetAdapter.TweetViewHolder h){
        ImageView imageView = h.imageView;
        Picasso.get().load(Image.buildURL("square", profileImage, profileImages)).into(imageView);
    }

    private void tweet(Context context, TweetAdapter.TweetViewHolder h){
        h.tweetTextView.setText(tweet);
    }

    private void distance(Context context, TweetAdapter.TweetViewHolder h){
        h.distanceTextView.setText(ProfileHelper.getDistanceString(context, distance, User.getInt("unit", 0)));
    }

    private void profile(Context context, TweetAdapter.TweetViewHolder h){
        // Age, height and weight are formatted together using the stored unit setting, with 0
        // passed as the default.
        h.profileTextView.setText(ProfileHelper.getProfile(context, age, height, weight, User.getInt("unit", 0)));
    }

    private void date(Context context, TweetAdapter.TweetViewHolder h){
        // The raw login_date value is handed to the formatter without conversion.
        h.dateTextView.setText(ProfileHelper.getRemainingDateString(context, loginDate));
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
