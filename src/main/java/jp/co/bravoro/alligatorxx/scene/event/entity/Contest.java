/*
 * Models contest list entries for ContestAdapter. Contest reads a contestant from JSON in
 * exchange, and display writes the picture, icons, frame, name, entry number, comment and profile
 * line into a ContestViewHolder. Descriptions carries no data and fills its holder from the
 * current Event settings instead. Banner only tags the shared Banner type as IContest. For
 * Contest, exchange must run before display, because display only reads fields that exchange sets.
 */
package jp.co.bravoro.alligatorxx.scene.event.entity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.entity.Base;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.event.adapter.ContestAdapter;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IContest;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess;

import org.json.JSONObject;

public class Contest extends Base implements IContest, IUserAccess, IFrame {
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
     * Read only by entryNumber(); it stays 0 when the key is missing.
     */
    private int entryNumber;
    private String comment;

    /**
     * Missing keys give empty strings or 0 instead of throwing, and the follower flags are true
     * only for the value 1. comment is never null after this, because optString returns a string
     * for an absent key.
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
        entryNumber = data.optInt("entry_number");
        comment = data.optString("comment");
    }

    /**
     * Requires a ContestViewHolder, which ContestAdapter builds for every entry that is not
     * Descriptions; the holder is cast again to ProfileIconViewHolder for the icons and frame.
     */
    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        ContestAdapter.ContestViewHolder contestViewHolder = ((ContestAdapter.ContestViewHolder) holder);
        image(contestViewHolder);
        Image.setIcon(this, ((ProfileIconViewHolder) holder).breedingIcon, ((ProfileIconViewHolder) holder).favoriteIcon, ((ProfileIconViewHolder) holder).loginIcon, ((ProfileIconViewHolder) holder).howlingIcon);
        Image.setFrame(this, ((ProfileIconViewHolder) holder).followerFrame);
        name(context, contestViewHolder);
        entryNumber(context, contestViewHolder);
        comment(context, contestViewHolder);
        profile(context, contestViewHolder);
    }

    private void image(ContestAdapter.ContestViewHolder holder){
        Picasso.get()
                .load(Image.buildURL("square", profileImage, profileImages))
                .into(holder.imageView);
    }

    private void name(Context context, ContestAdapter.ContestViewHolder holder){
        holder.nameTextView.setText(name);
    }

    /**
     * Appends the number directly to the label string. With entryNumber 12, the text is the label
     * followed by "12", with no space unless the label ends in one.
     */
    private void entryNumber(Context context, ContestAdapter.ContestViewHolder holder){
        String entryNumberText = context.getString(R.string.event_vote_entry_number) + entryNumber;
        holder.entryNumberTextView.setText(entryNumberText);
    }

    private void comment(Context context, ContestAdapter.ContestViewHolder holder){
        holder.commentTextView.setText(comment);
    }

    /**
     * Builds one line from age, height and weight plus the integer stored under "unit", with 0
     * passed as its default.
     */
    private void profile(Context context, ContestAdapter.ContestViewHolder holder){
        holder.profileTextView.setText(ProfileHelper.getProfile(context,
                age, height, weight, User.getInt("unit", 0)));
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
    public void setFavoriteFollower(boolean isFavoriteFollower) {
        this.isFavoriteFollower = isFavoriteFollower;
    }

    @Override
    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    @Override
    public void setBreedingFollower(boolean isBreedingFollower) {
        this.isBreedingFollower = isBreedingFollower;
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
     * Typed IContest so that it can join ContestAdapter's list, where findItemViewType gives it
     * the CONTEST row kind.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner implements IContest { }

    public static class Descriptions extends Base implements IContest {
        /**
         * Reads nothing; everything it shows comes from Event.current() at display time.
         */
        @Override
        public void exchange(Context context, JSONObject data) { }

        /**
         * Casts to DescriptionsViewHolder, which matches the DESCRIPTIONS row kind that
         * ContestAdapter assigns to this class.
         */
        @Override
        public void display(Context context, BaseAdapter.BaseViewHolder holder) {
            ContestAdapter.DescriptionsViewHolder descriptionsViewHolder = ((ContestAdapter.DescriptionsViewHolder) holder);
            SimpleDraweeView imageView = descriptionsViewHolder.imageView;
            Event.Setting event = Event.current();
            // The banner address is the resource base URL, then "images/ad/", then the current
            // event's banner file name.
            Uri uri = Uri.parse(Config.RESOURCE_URL + "images/ad/" + event.getBannerFileName());
            // With auto-play on, Fresco starts an animated banner as soon as it loads.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri).setAutoPlayAnimations(true).build();
            // Casting the width to float before dividing avoids integer division. A 720 by 300
            // banner gives 2.4, not 2, so the view keeps the banner's proportions.
            imageView.setAspectRatio((float) event.getBannerWidth() / event.getBannerHeight());
            imageView.setController(controller);
            TextView titleTextView = descriptionsViewHolder.title;
            // Event.current() is called again for the title and the message, so each read uses the
            // event that is current at that moment.
            titleTextView.setTextColor(Color.parseColor("#EB008A"));
            titleTextView.setText(Event.current().getContestTitle());

            TextView descriptionTextView = descriptionsViewHolder.description;
            descriptionTextView.setTextColor(Color.GRAY);
            descriptionTextView.setText(Event.current().getContestMessage());
        }

    }
}
