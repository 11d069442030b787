package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.modules.common.HowlingType;

import org.json.JSONArray;

/**
 * Fills the views of a profile screen (OtherActivity, EventOtherActivity) from the profile's
 * values, one part a call. The parts the newer profile screens share are bound by
 * helper.LayoutHelper on the same view ids.
 */
public final class ProfileViewBinder {

    private ProfileViewBinder() {
    }

    /** The header behind the profile: the wallpaper of the user's attribute. */
    public static void bindHeaderImage(Activity activity, View view, String publicKey, long imageUpdatedDate, int attribute) {
        LayoutHelper.wallpaper(activity, view, attribute);
        view.findViewById(R.id.wall_paper).setTag(R.id.public_key, publicKey);
    }

    public static void bindThumbnail(Activity activity, View view, String publicKey, long imageUpdatedDate, int attribute) {
        bindHeaderImage(activity, view, publicKey, imageUpdatedDate, attribute);
    }

    /**
     * The three profile image slots, each showing the owner's image of its number (the thumbnail
     * first, then the others in order), tagged with the key and number and tapped through the
     * listener (which opens the viewer, where a lock keeps the last images hidden).
     */
    public static void bindProfileImages(Activity activity, View view, int profileImage, String publicKey, long imageUpdatedDate, boolean targetLock, View.OnClickListener listener) {
        TypedArray ids = activity.getResources().obtainTypedArray(R.array.profile_images);
        for (int i = 0; i < ids.length(); i++) {
            ImageView imageView = (ImageView) view.findViewById(ids.getResourceId(i, R.id.profile_image_1));
            if (imageView == null) {
                continue;
            }
            int imageNumber = i == 0 ? Math.max(profileImage, 1) : (i < profileImage ? i : i + 1);
            imageView.setTag(R.id.public_key, publicKey);
            imageView.setTag(R.id.image_number, imageNumber);
            imageView.setOnClickListener(listener);
            Picasso.get().load(Image.buildURL("profile", publicKey + "_" + imageNumber + ".jpg") + "?" + imageUpdatedDate).into(imageView);
        }
        ids.recycle();
    }

    public static void bindProfileImage(Activity activity, View view, int profileImage, String publicKey, long imageUpdatedDate, boolean targetLock, View.OnClickListener listener) {
        bindProfileImages(activity, view, profileImage, publicKey, imageUpdatedDate, targetLock, listener);
    }

    /** The login, howling and follower icons, and the spot jump mark. */
    public static void bindStatusIcons(Activity activity, View view, long loginDate, int iconType, boolean isBreedingFollower, boolean isFavoriteFollower, boolean spotJump) {
        LayoutHelper.frame(view, loginDate, iconType, isBreedingFollower, isFavoriteFollower);
        View spotJumpIcon = view.findViewById(R.id.spot_jump_icon);
        if (spotJumpIcon != null) {
            spotJumpIcon.setVisibility(spotJump ? View.VISIBLE : View.GONE);
        }
    }

    public static void bindName(View view, String name) {
        LayoutHelper.name(view, name);
    }

    public static void bindCountry(Activity activity, View view, int country) {
        LayoutHelper.country(activity, view, country);
    }

    public static void bindDistance(Activity activity, View view, int distance, int unit) {
        LayoutHelper.distance(activity, view, distance, unit);
    }

    public static void bindBodyInfo(Activity activity, View view, int age, int height, int weight, int unit) {
        LayoutHelper.profile(activity, view, age, height, weight, unit);
    }

    public static void bindBodySize(Activity activity, View view, int age, int height, int weight, int unit) {
        bindBodyInfo(activity, view, age, height, weight, unit);
    }

    public static void bindLoginDate(Activity activity, View view, long loginDate) {
        LayoutHelper.lastAccess(activity, view, loginDate);
    }

    public static void bindAttribute(FragmentActivity activity, View view, int attribute, int level, String purity) {
        LayoutHelper.emblem(activity, view, attribute, level, purity);
    }

    public static void bindAttributeLevel(Activity activity, View view, int level) {
        LayoutHelper.attributeLevel(activity, view, level);
    }

    public static void bindAttributeDetail(Activity activity, View view, int attribute, int level) {
        LayoutHelper.attribute(activity, view, attribute, level);
    }

    public static void bindBreeder(Activity activity, View view, int breeder, int level) {
        LayoutHelper.breeder(activity, view, breeder, level);
    }

    /**
     * The like, favorite, breeding, message and audition buttons: a one-way action is disabled once
     * done, favorite and message show as selected.
     */
    public static void bindActionButtons(Activity activity, View view, boolean isLikeCompleted, boolean isFavoriteCompleted, boolean isBreedingCompleted, boolean isMessageCompleted, boolean isAuditionCompleted, View.OnClickListener listener) {
        bindActionButton(view, R.id.action_like_button, !isLikeCompleted, false, listener);
        bindActionButton(view, R.id.action_favorite_button, true, isFavoriteCompleted, listener);
        bindActionButton(view, R.id.action_breeding_button, !isBreedingCompleted, false, listener);
        bindActionButton(view, R.id.action_message_button, true, isMessageCompleted, listener);
        bindActionButton(view, R.id.action_audition_button, !isAuditionCompleted, false, listener);
    }

    private static void bindActionButton(View view, int id, boolean enabled, boolean selected, View.OnClickListener listener) {
        View button = view.findViewById(id);
        button.setEnabled(enabled);
        button.setSelected(selected);
        button.setOnClickListener(listener);
    }

    /** The howling icon and message, shown while the user howls (icon type not 0). */
    public static void bindIconMessage(Activity activity, View view, boolean show, int iconType, String message, View.OnClickListener listener) {
        View container = view.findViewById(R.id.howling_icon_and_message);
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        int icon = Image.getHowlingIconResourceId(HowlingType.get(iconType));
        if (icon != 0) {
            ((ImageView) view.findViewById(R.id.howling_type)).setImageResource(icon);
        }
        TextView messageView = (TextView) view.findViewById(R.id.howling_message);
        messageView.setText(message);
        messageView.setOnClickListener(listener);
    }

    /** The button under the howling message. */
    public static void bindActionListener(View view, View.OnClickListener listener) {
        view.findViewById(R.id.howling_button).setOnClickListener(listener);
    }

    public static void bindPersonal(View view, String personal) {
        LayoutHelper.personal(view, personal);
    }

    public static void bindRace(Activity activity, View view, int race) {
        LayoutHelper.race(activity, view, race);
    }

    public static void bindTerritory(View view, String territory) {
        LayoutHelper.territory(view, territory);
    }

    public static void bindPosition(Activity activity, View view, int position) {
        LayoutHelper.position(activity, view, position);
    }

    public static void bindWanted(Activity activity, View view, JSONArray wanted) {
        LayoutHelper.wanted(activity, view, wanted);
    }

    public static void bindTwitter(Activity activity, View view, String twitter) {
        LayoutHelper.twitter(activity, view, twitter);
    }

    public static void bindFacebook(Activity activity, View view, String facebook) {
        LayoutHelper.facebook(activity, view, facebook);
    }

    public static void bindHobby(Activity activity, View view, JSONArray hobby) {
        LayoutHelper.hobby(activity, view, hobby);
    }

    public static void bindRecommend(FragmentActivity activity, View view, JSONArray recommend, LayoutHelper.OnRecommendClickListener listener) {
        LayoutHelper.recommend(activity, view, recommend, listener);
    }

    /** The vote button of the event, shown in the vote tab; a done vote takes no taps. */
    public static void bindVoteButton(Activity activity, View view, boolean isVoteTerm, boolean voted, View.OnClickListener listener) {
        LayoutHelper.eventVoteButton(activity, view, isVoteTerm, voted, listener);
    }

    /** The appeal button of the event with the user's appeal status (0 none, 1 wait, 2 matching, 3 elected). */
    public static void bindEventAppeal(View view, int appealStatus, View.OnClickListener listener) {
        LayoutHelper.eventAppealButton(view.getContext(), view, true, appealStatus, listener);
    }

    /**
     * Shows the appeal button at the stage a vote reached (1 sent, 2 matching, 3 elected), faded in;
     * the listener hears when the fade ends.
     */
    public static void bindEventAppeal(View view, int stage, Animation.AnimationListener listener) {
        LayoutHelper.eventAppealButton(view.getContext(), view, true, stage, null);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        animation.setAnimationListener(listener);
        view.findViewById(R.id.event_appeal_button).startAnimation(animation);
    }

    /** The user's event message, shown while the event session is active. */
    public static void bindEventMessage(Activity activity, View view, Boolean active, String message) {
        LayoutHelper.eventTweet(view, active ? message : null);
    }
}
