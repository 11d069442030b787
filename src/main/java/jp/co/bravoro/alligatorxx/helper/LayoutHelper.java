/*
 * Fills views of already-inflated screens with server-provided profile, album, recommendation,
 * howling and event values. Most public static methods take a root View, find its children by
 * fixed ids, and set text, visibility, Picasso-loaded images and click listeners; callers choose
 * which methods to run and pass listener interfaces to receive taps. Stored preferences are read
 * through User and the premium flag through Premium, and two methods write preferences back when
 * the user acts. The only static state is the location section at the end: start, stop, update and
 * release drive LocationService through one application context, while one-shot broadcast
 * receivers wait for its next fix until they fire or release drops them.
 */
package jp.co.bravoro.alligatorxx.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.dialog.ReportHowlingDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.HowlingType;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImageFrame;
import jp.co.bravoro.alligatorxx.scene.app.entity.Recommend;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.service.LocationService;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance state; the two static fields near the end belong only to the location methods.
 */
public class LayoutHelper {

	/**
	 * Called by an older screen once its layout is set (EventActivity.initViews): the screen's own
	 * layout holds all it shows, and its tab bar is set up by the screen itself, so nothing more is
	 * set here.
	 */
	public static void setupLayout(Activity activity) {
	}

	/**
	 * The view must hold a TextView with id name, or the cast and setText fail.
	 */
	public static void name(View view, String name) {
		((TextView) view.findViewById(R.id.name)).setText(name);
	}

	/**
	 * Sets the text from ProfileHelper.getCountryEN, then passes the same text view and country
	 * code to ProfileHelper.setCountryFrag.
	 */
	public static void country(Context context, View view, int country) {
		TextView tv = view.findViewById(R.id.country);
		tv.setText(ProfileHelper.getCountryEN(context, country));
		ProfileHelper.setCountryFrag(context, tv, country);
	}

	public static void profile(Context context, View view, int age, int height, int weight, int unit) {
		TextView tv = view.findViewById(R.id.profile);
		// The format receives height, weight and age in that order; unit is passed to both
		// ProfileHelper calls, so one value picks the units for both.
		tv.setText(String.format(context.getResources().getString(R.string.profile_native_text),
				ProfileHelper.getHeightString(context, height, unit),
				ProfileHelper.getWeightString(context, weight, unit),
				age));
	}

	public static void distance(Context context, View view, long distance, int unit) {
		TextView tv = view.findViewById(R.id.distance);
		tv.setText(ProfileHelper.getDistanceString(context, distance, unit));
	}

	public static void lastAccess(Context context, View view, long lastAccessDate) {
		TextView tv = view.findViewById(R.id.last_access);
		// The bounds 300 and 604800 go straight to ProfileHelper.getRemainingDateString, and its
		// result fills the last_access_text format.
		tv.setText(context.getResources().getString(R.string.last_access_text, ProfileHelper.getRemainingDateString(context, lastAccessDate, 300, 604800)));
	}

	public static void emblem(FragmentActivity fragmentActivity, View view, int monster, int level, String purity) {
		ImageView imageView = view.findViewById(R.id.emblem);
		// The emblem drawable is chosen by ProfileHelper from the monster and level pair.
		imageView.setImageResource(ProfileHelper.getEmblemId(fragmentActivity, monster, level));

		TextView tv = view.findViewById(R.id.purity);
		int attributeLevel = User.getInt("attribute_level", 0);
		// Purity shows only when the stored attribute_level is 3 or more. For example, purity
		// "45.5" reads "45.5%", because %% prints a literal percent sign.
		if (attributeLevel >= 3) {
			tv.setText(String.format("%s%%", purity));
			tv.setVisibility(View.VISIBLE);
			tv.setOnClickListener(v -> {
				DialogUtils.show(fragmentActivity, R.string.purity, R.string.purity_description);
			});
		} else {
			// INVISIBLE rather than GONE, so the hidden purity still takes its space and the row
			// layout does not shift.
			tv.setVisibility(View.INVISIBLE);
		}
	}

	public static void attributeLevel(Context context, View view, int level) {
		TextView tv = view.findViewById(R.id.attribute_level);
		tv.setText(String.format(context.getResources().getString(R.string.level_text), level));
	}

	/**
	 * Sets five action groups from one listener, which therefore gets every group's clicks and has
	 * to tell them apart by the clicked view. Like, breeding and match groups are disabled once
	 * done, and a disabled view does not deliver clicks. Favorite and message groups only switch
	 * to the selected state and stay clickable.
	 */
	public static void actionButton(View view, boolean isLikeCompleted, boolean isFavoriteCompleted, boolean isBreedingCompleted, boolean isMessageCompleted, boolean isAuditionCompleted, View.OnClickListener onClickListener) {
		ViewGroup viewGroup = view.findViewById(R.id.action_like_button);
		viewGroup.setOnClickListener(onClickListener);
		// Children get the same state as the group so that their state-driven drawables and colors
		// follow it.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			viewGroup.getChildAt(i).setEnabled(!isLikeCompleted);
		}
		viewGroup.setEnabled(!isLikeCompleted);

		viewGroup = view.findViewById(R.id.action_favorite_button);
		viewGroup.setOnClickListener(onClickListener);
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			viewGroup.getChildAt(i).setSelected(isFavoriteCompleted);
		}
		viewGroup.setSelected(isFavoriteCompleted);

		viewGroup = view.findViewById(R.id.action_breeding_button);
		viewGroup.setOnClickListener(onClickListener);
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			viewGroup.getChildAt(i).setEnabled(!isBreedingCompleted);
		}
		viewGroup.setEnabled(!isBreedingCompleted);

        viewGroup = view.findViewById(R.id.action_message_button);
        viewGroup.setOnClickListener(onClickListener);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(isMessageCompleted);
        }
        viewGroup.setSelected(isMessageCompleted);

		// The match group is driven by isAuditionCompleted.
		viewGroup = view.findViewById(R.id.action_match_button);
		viewGroup.setOnClickListener(onClickListener);
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			viewGroup.getChildAt(i).setEnabled(!isAuditionCompleted);
		}
		viewGroup.setEnabled(!isAuditionCompleted);
	}

	public static void wallpaper(Context context, View view, int wallpaperNumber) {
		View wallpaper = view.findViewById(R.id.wall_paper);
		// wallpaperNumber indexes the wallpapers array; the default drawable is used when that
		// entry holds no resource, and any exception is logged while the background keeps its old
		// value.
		try (TypedArray typedArray = context.getResources().obtainTypedArray(R.array.wallpapers)) {
			wallpaper.setBackgroundResource(typedArray.getResourceId(wallpaperNumber, R.drawable.wallpaper_repeat_0));
		} catch (Exception e) {
			Log.e("9monsters", Objects.requireNonNull(e.getMessage()));
		}
	}

	/**
	 * Shows up to three profile images. The first view is full thumbnail size and the rest are
	 * half size, with the thumbnail image first. Each view carries the public key and the full
	 * image list as tags for the click listener.
	 */
	public static void profileImage(Context context, View view, int thumbnail, String publicKey, ArrayList<ProfileImage> profileImages, View.OnClickListener onClickListener) {
		// slot by image number, then move the thumbnail image to the front
		ArrayList<ProfileImage> images = new ArrayList<>();
		// Three empty placeholders stand in for unset slots; their empty file name later clears
		// that view to transparent.
		for (int i = 0; i < 3; i++) images.add(new ProfileImage());
		ProfileImage thumbnailImage = null;
		for (int i = 0; i < profileImages.size(); i++) {
			ProfileImage use = profileImages.get(i);
			int index = use.getImageNumber();
			// The thumbnail is matched before the decrement, against the 1-based image number.
			if (index == thumbnail)
				thumbnailImage = use;
			// Image numbers start at 1; a number outside 1–3 does not fill a slot, but it can
			// still be moved to the front as the thumbnail. Example: thumbnail 2 with images
			// numbered 1, 2 and 3 gives slots [1, 2, 3], which then become [2, 1, 3].
			index--;
			if (index >= 0 && index < images.size()) images.set(index, use);
		}
		if (thumbnailImage != null) {
			images.remove(thumbnailImage);
			images.add(0, thumbnailImage);
		}

		ImageView imageView;
		List<ImageView> imageViews = new ArrayList<>();
		try (TypedArray typedArray = context.getResources().obtainTypedArray(R.array.profile_images)) {
			for (int i = 0; i < 3; i++) {
				imageView = view.findViewById(typedArray.getResourceId(i, R.id.profile_image_1));
				if (imageView != null) {
					ViewGroup.LayoutParams params = imageView.getLayoutParams();
					// The first view gets the full thumbnail size and the others half of it. For
					// example, a size of 300 gives 300, 150 and 150.
					params.height = params.width = Utils.getThumbnailSize(context) / (i == 0 ? 1 : 2);
					imageView.setTag(R.id.public_key, publicKey);
					// The tag holds the list as passed in, not the reordered one.
					imageView.setTag(R.id.profile_images, profileImages);
					imageView.setOnClickListener(onClickListener);
					imageViews.add(imageView);
				}
			}
		} catch (Exception e) {
			Log.e("9monsters", Objects.requireNonNull(e.getMessage()));
		}

		// Views that were found pair with the reordered images by position in the found list.
		for (int i = 0; i < imageViews.size(); i++) {
			imageView = imageViews.get(i);
			String fileName = images.get(i).getFileName();
			if (StringUtils.isEmpty(fileName)) {
				imageView.setImageResource(android.R.color.transparent);
			} else {
				int imageNumber = images.get(i).getImageNumber();
				// These tags are set only on views that get an image, so an empty slot keeps
				// whatever image tags it had before.
				imageView.setTag(R.id.pickup_thumbnail, false);
				imageView.setTag(R.id.image_number, imageNumber);
				// Image.buildURL gets the reordered list along with this slot's image number.
				Picasso.get().load(Image.buildURL("square", imageNumber, images)).into(imageView);
			}
		}
	}

	/**
	 * Shows the user's own album tile with the thumbnail of the lowest-numbered image and the
	 * image count. A layout that lacks any of the three album views is left untouched.
	 */
	public static void myAlbum(Context context, View view, JSONObject my, MyAlbumListener myAlbumListener) {
		ViewGroup viewGroup = view.findViewById(R.id.album_container);
		ImageView imageView = view.findViewById(R.id.album_image);
		TextView tv = view.findViewById(R.id.album_image_count);

		if (viewGroup == null || imageView == null || tv == null) return;

		// Defaults are set before the data checks: a visible tile, a count of 0 and a cleared
		// image. A null object, a missing images key or an empty list therefore still shows an
		// empty album.
		viewGroup.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(v -> myAlbumListener.showAlbum());
		tv.setText(String.valueOf(0));
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.height = params.width = Utils.getThumbnailSize(context) / 2;
		imageView.setImageResource(android.R.color.transparent);
		if (my == null) return;

		List<AlbumImage> images = new ArrayList<>();
		if(!my.has("images")) return;
		JSONArray array = my.optJSONArray("images");
		if (array == null) return;

		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObject = array.optJSONObject(i);
			if(jsonObject == null) continue;

			AlbumImage albumImage = new AlbumImage();
			albumImage.setImageNumber(jsonObject.optInt("image_number"));
			albumImage.setFileName(jsonObject.optString("file_name"));
			albumImage.setMaskFileName(jsonObject.optString("mask_file_name"));

			//updatedAt
			JSONObject updatedAtObject = jsonObject.optJSONObject("updated_at");
			// An entry without an updated_at object is skipped completely, so it counts neither as
			// an image nor in the total. For example, three entries with one lacking updated_at
			// show a count of 2.
			if(updatedAtObject == null) continue;
			AlbumImage.UpdatedAt updatedAt = new AlbumImage.UpdatedAt();
			updatedAt.setDate(updatedAtObject.optString("date"));
			updatedAt.setTimezoneType(updatedAtObject.optInt("timezone_type"));
			updatedAt.setTimezone(updatedAtObject.optString("timezone"));
			albumImage.setUpdatedAt(updatedAt);

			images.add(albumImage);
		}

		if (images.isEmpty()) return;
		// Sorts ascending by image_number, so index 0 is the lowest number, and that entry's
		// file_name becomes the thumbnail.
		Collections.sort(images, (albumImage, t1) -> {
			if (albumImage.getImageNumber() == t1.getImageNumber()) return 0;
			return albumImage.getImageNumber() < t1.getImageNumber() ? -1 : 1;
		});
		Picasso.get().load(Image.buildURL("album/thumbnail", images.get(0).getFileName())).into(imageView);
		tv.setText(String.valueOf(images.size()));
	}

	/**
	 * Shows another user's album tile. It starts locked so that a tap asks for access, then shows
	 * the image count and a thumbnail or mask, and unlocks only when target_state.state is "ok".
	 */
	public static void otherUsersAlbum(Context context, View view, JSONObject otherUsers, OtherUsersAlbumListener otherUsersAlbumListener) {
		ImageView imageView = view.findViewById(R.id.album_image);
		ViewGroup viewGroup = view.findViewById(R.id.album_lock);
		ImageView lockView = view.findViewById(R.id.lock_icon);
		TextView tv = view.findViewById(R.id.album_image_count);

		if (imageView == null || viewGroup == null || lockView == null || tv == null) return;

		viewGroup.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);

		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.height = params.width = Utils.getThumbnailSize(context) / 2;
		imageView.setImageResource(android.R.color.transparent);

		// Locked is the default: without a target_state the icon stays locked and taps keep
		// calling request.
		int lockResourceId = R.drawable.lock;
		lockView.setImageResource(lockResourceId);

		viewGroup.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(v -> otherUsersAlbumListener.request());
		imageView.setVisibility(View.VISIBLE);

		// With null data the count text is not touched, so it keeps its previous value.
		if (otherUsers == null) return;
		int count = otherUsers.optInt("count");
		if (count == 0) {
			tv.setText(String.valueOf(0));
			return;
		}

		// file_name takes priority over mask_file_name. If file_name is present but empty, no
		// image loads, and the mask is not tried.
		if (otherUsers.has("file_name")) {
			String fileName = otherUsers.optString("file_name");
			if (!StringUtils.isEmpty(fileName)) Picasso.get().load(Image.buildURL("album/thumbnail", fileName)).into(imageView);
		} else if (otherUsers.has("mask_file_name")) {
			String maskName = otherUsers.optString("mask_file_name");
			if (!StringUtils.isEmpty(maskName)) Picasso.get().load(Image.buildURL("album/mask", maskName)).into(imageView);
		}

		tv.setText(String.valueOf(count));

		JSONObject targetState = otherUsers.optJSONObject("target_state");
		if (targetState == null) return;

		// optString gives an empty string when state is absent, which counts as not "ok". The
		// captured state decides, at tap time, between request and showAlbum.
		String state = targetState.optString("state");
		lockView.setImageResource(state.equals("ok") ? R.drawable.unlock : lockResourceId);
		imageView.setOnClickListener(v -> {
			if (!state.equals("ok")) otherUsersAlbumListener.request();
			else otherUsersAlbumListener.showAlbum();
		});
		imageView.setVisibility(View.VISIBLE);
	}

	/**
	 * Packs the four flags into a ProfileImageFrame. Image.setIcon turns them into the four icons,
	 * and Image.setFrame draws the follower frame only when the layout has one.
	 */
	public static void frame(View view, long loginDate, int howlingType, boolean isBreedingFollower, boolean isFavoriteFollower) {
		IFrame profileImageFrame = new ProfileImageFrame();
		profileImageFrame.setLoginDate(loginDate);
		profileImageFrame.setHowlingType(howlingType);
		profileImageFrame.setBreedingFollower(isBreedingFollower);
		profileImageFrame.setFavoriteFollower(isFavoriteFollower);
		Image.setIcon(
				profileImageFrame,
				view.findViewById(R.id.breeding_icon),
				view.findViewById(R.id.favorite_icon),
				view.findViewById(R.id.login_icon),
				view.findViewById(R.id.howling_icon)
		);

		ImageView imageView = view.findViewById(R.id.follower_frame);
		if (imageView == null) return;

		Image.setFrame(profileImageFrame, imageView);
	}

	public static void profileEdit(View view, View.OnClickListener onClickListener) {
		view.findViewById(R.id.profile_container).setOnClickListener(onClickListener);
	}

	public static void personal(View view, String personal) {
		TextView tv = view.findViewById(R.id.personal);
		// The literal text "null" is treated like an empty string, which is how a JSON null reads
		// once fetched as text. personal must not be Java null.
		if (personal.equals("null") || personal.isEmpty()) tv.setVisibility(View.GONE);
		else {
			tv.setText(personal);
			tv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Code 0 means unset. The whole parent row is hidden, so the label disappears along with the
	 * value.
	 */
	public static void race(Context context, View view, int race) {
		TextView tv = view.findViewById(R.id.race);
		if (race != 0) {
			tv.setText(ProfileHelper.getRace(context, race));
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
		else ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
	}

	public static void territory(View view, String territory) {
		TextView tv = view.findViewById(R.id.territory);
		// Follows the same "null"-or-empty rule as personal, but hides the parent row instead of
		// the text view.
		if (territory.equals("null") || territory.isEmpty()) ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
		else {
			tv.setText(territory);
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
	}

	public static void position(Context context, View view, int position) {
		TextView tv = view.findViewById(R.id.position);
		if (position != 0) {
			tv.setText(ProfileHelper.getPosition(context, position));
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
		else ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
	}

	/**
	 * An empty array hides the row; otherwise ProfileHelper.getWantedString turns the array into
	 * one text.
	 */
	public static void wanted(Context context, View view, JSONArray wanted) {
		TextView tv = view.findViewById(R.id.wanted);
		if (wanted.length() > 0) {
			tv.setText(ProfileHelper.getWantedString(context, wanted));
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
		else ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
	}

	/**
	 * This method and the next three share one pattern: "null" or empty hides the row, otherwise
	 * the id is shown and a tap opens it through the matching Utils method.
	 */
	public static void twitter(Context context, View view, String twitterId) {
		TextView tv = view.findViewById(R.id.twitter_link);
		if (twitterId.equals("null") || twitterId.isEmpty()) ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
		else {
			tv.setText(twitterId);
			tv.setOnClickListener(v -> Utils.openTwitter(context, twitterId));
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
	}

	public static void facebook(Context context, View view, String facebookId) {
		TextView tv = view.findViewById(R.id.facebook_link);
		if (facebookId.equals("null") || facebookId.isEmpty()) ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
		else {
			tv.setText(facebookId);
			tv.setOnClickListener(v -> Utils.openFacebook(context, facebookId));
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
	}

	public static void instagram(Context context, View view, String instagramId) {
		TextView tv = view.findViewById(R.id.instagram_link);
		if (instagramId.equals("null") || instagramId.isEmpty()) ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
		else {
			tv.setText(instagramId);
			tv.setOnClickListener(v -> Utils.openInstagram(context, instagramId));
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
	}

	public static void line(Context context, View view, String lineId) {
		TextView tv = view.findViewById(R.id.line_link);
		if (lineId.equals("null") || lineId.isEmpty()) ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
		else {
			tv.setText(lineId);
			// Shows the copy_complete toast after Utils.openLINE on every tap.
			tv.setOnClickListener(v -> {
				Utils.openLINE(context, lineId);
				Toast.makeText(context, R.string.copy_complete, Toast.LENGTH_SHORT).show();
			});
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills the i-th hobby title and value views, taken from the hobby_title and hobby_value id
	 * arrays, with the i-th JSON entry. Each entry must be an object. Rows past the array's length
	 * keep their previous state.
	 */
	public static void hobby(Context context, View view, JSONArray hobbyArray) {
		try (TypedArray typedArrayTitle = context.getResources().obtainTypedArray(R.array.hobby_title)) {
			try (TypedArray typedArrayValue = context.getResources().obtainTypedArray(R.array.hobby_value)) {
				for (int i = 0, ii = hobbyArray.length(); i < ii; i++) {
					JSONObject hobbyObject = hobbyArray.optJSONObject(i);
					int type = hobbyObject.optInt("type");
					String value = hobbyObject.optString("value");
					TextView titleView = view.findViewById(typedArrayTitle.getResourceId(i, R.id.hobby_title_1));
					TextView valueView = view.findViewById(typedArrayValue.getResourceId(i, R.id.hobby_value_1));
					ViewGroup viewGroup = (ViewGroup) titleView.getParent();
					// Type 0 or an empty value hides the row that holds both views.
					if (type == 0 || value.isEmpty()) {
						viewGroup.setVisibility(View.GONE);
					} else {
						titleView.setText(ProfileHelper.getHobbyTitle(context, type));
						valueView.setText(value);
						viewGroup.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * Shows up to one emblem per slot of percentage_emblem_container, for the attributes with the
	 * highest non-zero percentages. Slot rank picks gold, silver or bronze, and the attribute
	 * picks the emblem within that set.
	 */
	public static void percentage(FragmentActivity fragmentActivity, View view, JSONObject percentage) {
		View percentageView = view.findViewById(R.id.percentage_container);
		View emblemView = percentageView.findViewById(R.id.emblem_container);
		TextView emptyMessageView = percentageView.findViewById(R.id.empty);
		// length() counts keys, so an object with no keys hides the block just as null does.
		if (percentage == null || percentage.length() == 0) {
			percentageView.setVisibility(View.GONE);
			return;
		}

		percentageView.setVisibility(View.VISIBLE);
		// Without premium the emblems are replaced by a message that opens the premium induction
		// dialog; no percentage values are read.
		if (Premium.isDisabled()) {
			emblemView.setVisibility(View.GONE);
			emptyMessageView.setVisibility(View.VISIBLE);
			emptyMessageView.setOnClickListener(v -> Dialogs.showInductionPremiumDialog(fragmentActivity.getSupportFragmentManager()));
			return;
		}

		emblemView.setVisibility(View.VISIBLE);
		emptyMessageView.setVisibility(View.GONE);

		List<Pair<String, Integer>> percentages = new ArrayList<>();
		Iterator<String> keys = percentage.keys();
		while (keys.hasNext()) {
			String monster = keys.next();
			int value = percentage.optInt(monster);
			// Zero percentages are dropped so they take no emblem slot. For example, {a:50, b:0,
			// c:30} gives [(a,50), (c,30)].
			if (value == 0) continue;
			percentages.add(new Pair<>(monster, value));
		}
		// highest percentage first
		percentages.sort((pair, t1) -> {
			if (pair.second.equals(t1.second)) return 0;
			return pair.second < t1.second ? 1 : -1;
		});

		int level;
		Resources resources = fragmentActivity.getResources();
		try (TypedArray monsterKey = resources.obtainTypedArray(R.array.monster_key)) {
			try (TypedArray monsterValues = resources.obtainTypedArray(R.array.monster_values)) {
				try (TypedArray gold = resources.obtainTypedArray(R.array.gold_emblems)) {
					try (TypedArray silver = resources.obtainTypedArray(R.array.silver_emblems)) {
						try (TypedArray bronze = resources.obtainTypedArray(R.array.bronze_emblems)) {
							try (TypedArray percentageContainer = resources.obtainTypedArray(R.array.percentage_emblem_container)) {
								List<TypedArray> level_emblems = Arrays.asList(gold, silver, bronze);
								// Stops at whichever is shorter, the slots or the non-zero
								// percentages; rank i also indexes level_emblems (gold, silver,
								// bronze).
								for (int i = 0; i < percentageContainer.length() && i < percentages.size(); i++) {
									String attribute = percentages.get(i).first;
									level = 0;
									// Finds the attribute's index in monster_key and reads the
									// value at that index in monster_values. An unknown attribute
									// keeps level 0, and when several keys match, the last one
									// wins.
									for (int j = 0; j < monsterKey.length(); j++) {
										if (attribute.equals(monsterKey.getString(j))) {
											level = monsterValues.getInt(j, 0);
										}
									}
									ImageView emblemImageView = view.findViewById(percentageContainer.getResourceId(i, R.id.percentage_emblem_container_1));
									// level indexes the chosen emblem set. In the earlier example,
									// a gets a gold emblem and c a silver one.
									emblemImageView.setImageResource(level_emblems.get(i).getResourceId(level, R.drawable.gold_0));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * With data and premium, fills a grid of four rows with 12 cells, one per recommended user in
	 * array order. Otherwise it shows the empty row, whose message and premium button depend on
	 * the premium flag.
	 */
	public static void recommend(FragmentActivity fragmentActivity, View view, JSONArray recommend, OnRecommendClickListener onRecommendClickListener) {
		View recommendView = view.findViewById(R.id.recommend);
		LinearLayout emptyLayout = view.findViewById(R.id.recommend_empty_row);
		TextView emptyMessageView = view.findViewById(R.id.recommend_empty_message);
		Button premiumButton = view.findViewById(R.id.premium_button);
		if (recommend.length() > 0 && Premium.isEnabled()) {
			recommendView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);

			List<LinearLayout> layouts = new ArrayList<>();
			try (TypedArray arrays = fragmentActivity.getResources().obtainTypedArray(R.array.recommend)) {
				for (int i = 0; i < 4; i++) {
					LinearLayout linearLayout = recommendView.findViewById(arrays.getResourceId(i, R.id.recommend_row_1));
					layouts.add(linearLayout);
				}
			} catch (Exception e) {
				Log.e("9monsters", Objects.requireNonNull(e.getMessage()));
			}

			// 12 cells, three per row
			for (int i = 0; i < 12; i++) {
				// Cells are appended to the rows and nothing is removed first, so each call adds
				// 12 more cells.
				View convertView = View.inflate(fragmentActivity, R.layout.recommend_item, null);
				convertView.setTag(R.id.grid_view_index, i);
				// Three cells per row: for example, i = 7 gives floor(7/3) = 2, the third row.
				LinearLayout parent = layouts.get((int) Math.floor((float) i / 3));
				parent.addView(convertView);
				ViewGroup.LayoutParams params = convertView.getLayoutParams();
				float scale = fragmentActivity.getResources().getDisplayMetrics().density;
				// Converts 16dp to pixels, rounded. Example: density 3 gives 48, so on a
				// 1080-pixel-wide display each cell is (1080 − 48) / 3 = 344 pixels square.
				int padding = (int) (16 * scale + 0.5f);
				params.width = params.height = (Utils.getDisplayWidth(fragmentActivity) - padding) / 3;
				// A fresh holder per cell starts with an empty url, so createCell never takes its
				// early return on this path.
				ItemHolder holder = new ItemHolder();
				holder.imageView = convertView.findViewById(R.id.image_view);
				holder.breedingIcon = convertView.findViewById(R.id.breeding_icon);
				holder.favoriteIcon = convertView.findViewById(R.id.favorite_icon);
				holder.loginIcon = convertView.findViewById(R.id.login_icon);
				holder.howlingIcon = convertView.findViewById(R.id.howling_icon);
				holder.distance = convertView.findViewById(R.id.distance);
				holder.followerFrame = convertView.findViewById(R.id.follower_frame);
				// Cells beyond the data stay inflated but empty, which keeps the grid at a fixed
				// 12 squares.
				if (recommend.length() <= i) continue;

				JSONObject item = recommend.optJSONObject(i);
				Recommend profile = new Recommend();
				profile.setPublicKey(item.optString("public_key"));
				profile.setHowlingType(item.optInt("icon_type"));
				profile.setProfileImages(ProfileImage.parse(item.optJSONArray("profile_images")));
				// Follower flags arrive as numbers; any non-zero value means true.
				profile.setBreedingFollower(item.optInt("is_breeding_follower") != 0);
				profile.setFavoriteFollower(item.optInt("is_favorite_follower") != 0);
				profile.setLoginDate(item.optLong("login_date"));
				profile.setProfileImage(item.optInt("profile_image"));
				profile.setDistance(item.optDouble("distance"));

				// Each tap listener captures its own profile, so a tap reports that user's public
				// key.
				createCell(fragmentActivity, profile, holder, v -> onRecommendClickListener.onUserTap(profile.getPublicKey()));
			}
		} else {
			recommendView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyMessageView.setText(Premium.isEnabled() ? R.string.home_recommend_empty_message : R.string.home_recommend_premium_message);
			premiumButton.setOnClickListener(v -> onRecommendClickListener.onPaymentButtonTap());
			premiumButton.setVisibility(Premium.isEnabled() ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Binds one recommendation into a cell. If the square image URL equals the one already bound
	 * to this holder, it does nothing. Otherwise it sets icons, frame and distance, then shows a
	 * placeholder before Picasso loads the image.
	 */
	private static void createCell(FragmentActivity fragmentActivity, Recommend profile, ItemHolder holder, View.OnClickListener onClickListener) {
		String url = Image.buildURL("square", profile.getProfileImage(), profile.getProfileImages());
		if (holder.url.equals(url)) return;

		Image.setIcon(
				profile,
				holder.breedingIcon,
				holder.favoriteIcon,
				holder.loginIcon,
				holder.howlingIcon
		);

		Image.setFrame(profile, holder.followerFrame);
		// Distance uses the stored unit preference, which defaults to 0.
		holder.distance.setText(ProfileHelper.getDistanceString(fragmentActivity, profile.getDistance(), User.getInt("unit", 0)));
		holder.url = url;
		holder.imageView.setImageResource(R.drawable.default_square_white);
		holder.imageView.setTag(R.id.public_key, profile.getPublicKey());
		holder.imageView.setOnClickListener(onClickListener);
		Picasso.get().load(url).into(holder.imageView);
	}

	public static void hint(Context context, View view) {
		TextView tv = view.findViewById(R.id.hint_message);
		tv.setText(ProfileHelper.getHint(context));
	}

	public static void inductionPayment(Context context, View view, View.OnClickListener inductionOnClickLister) {
		TextView tv = view.findViewById(R.id.induction_charging_message);
		// The parent row is hidden for premium users and shown with the induction message and tap
		// listener otherwise.
		ViewGroup parent = (ViewGroup) tv.getParent();
		boolean isPremium = Premium.isEnabled();
		if(isPremium) {
			parent.setVisibility(View.GONE);
		} else {
			tv.setText(ProfileHelper.getInductionPaymentMessage(context));
			tv.setOnClickListener(inductionOnClickLister);
			parent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the campaign message as HTML in a WebView. An empty object, a missing message or an
	 * empty message hides it. campaign must not be null.
	 */
	public static void campaign(View view, JSONObject campaign) {
		WebView webView = view.findViewById(R.id.campaign);

		if (campaign.length() == 0) {
			webView.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.VISIBLE);

			String message;
			try {
				// getString throws when the key is missing, and the catch turns that into a hidden
				// view.
				message = campaign.getString("message");
			} catch (Exception e) {
				webView.setVisibility(View.GONE);
				return;
			}

			if (message.isEmpty()) {
				webView.setVisibility(View.GONE);
				return;
			}

			// A null base URL and null history URL; the message is taken as UTF-8 HTML.
			webView.loadDataWithBaseURL(null, message, "text/html; charset=UTF-8", "UTF-8", null);
		}
	}

	public static void ownHowling(Fragment fragment, View view, boolean howlingMode, int howlingType, String howlingMessage) {
		FragmentActivity fragmentActivity = fragment.getActivity();
		// Returns early when the fragment is not attached to an activity.
		if (fragmentActivity == null) return;

		ImageView iconView = view.findViewById(R.id.howling_type);
		TextView messageView = view.findViewById(R.id.howling_message);
		// Shows nothing unless howling mode is on and the type is not 0, 5 or 6; the same rule is
		// used in otherHowling.
		boolean show = howlingMode && howlingType != 0 && howlingType != 5 && howlingType != 6;
		((View) view.findViewById(R.id.howling_icon_and_message).getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
		if (!show) return;

		iconView.setImageResource(Image.getHowlingIconResourceId(HowlingType.get(howlingType)));
		// An empty message is replaced by a per-type default from ProfileHelper.
		messageView.setText(howlingMessage.isEmpty() ? ProfileHelper.getHowlingMessageIfEmpty(fragmentActivity, howlingType) : howlingMessage);
	}

	/**
	 * Shows another user's howling, a message button, a sensitive-content gate and a menu for
	 * reporting. The report result comes back through onReportHowlingListener.
	 */
	public static void otherHowling(Fragment fragment, View view, String publicKey, boolean howlingMode, int howlingType, long howlingEndedAt, String howlingMessage, boolean sensitive, View.OnClickListener buttonMessageOnClickListener, OnReportHowlingListener onReportHowlingListener) {
		FragmentActivity fragmentActivity = fragment.getActivity();
		if (fragmentActivity == null) return;

		ImageView iconView = view.findViewById(R.id.howling_type);
		TextView messageView = view.findViewById(R.id.howling_message);
		boolean show = howlingMode && howlingType != 0 && howlingType != 5 && howlingType != 6;
		((ViewGroup) messageView.getParent().getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
		if (!show) return;

		iconView.setImageResource(Image.getHowlingIconResourceId(HowlingType.get(howlingType)));
		messageView.setText(howlingMessage.isEmpty() ? ProfileHelper.getHowlingMessageIfEmpty(fragmentActivity, howlingType) : howlingMessage);
		Button buttonMessage = view.findViewById(R.id.howling_button);
		// Types 1, 4, 8 and 9 hide the button. For other types the button keeps its current
		// visibility, and the listener is set either way.
		if (howlingType == 1 || howlingType == 4 || howlingType == 8 || howlingType == 9) {
			buttonMessage.setVisibility(View.GONE);
		}
		buttonMessage.setOnClickListener(buttonMessageOnClickListener);

		// a sensitive message stays hidden until the user has opened this howling once
		boolean notAllowed = howlingEndedAt != User.getLong("allowed_sensitive_howling_ended_at_" + publicKey);
		// The gate applies only when all three hold: a non-empty message, the sensitive flag and
		// no matching stored end time.
		if (!TextUtils.isEmpty(howlingMessage) && sensitive && notAllowed) {
			ViewGroup sensitiveCautionContainer = view.findViewById(R.id.sensitive_caution_container);
			messageView.setVisibility(View.GONE);
			sensitiveCautionContainer.setVisibility(View.VISIBLE);
			view.findViewById(R.id.view_button).setOnClickListener(v -> {
				messageView.setVisibility(View.VISIBLE);
				sensitiveCautionContainer.setVisibility(View.GONE);
				// Saving this end time keeps this howling open on later visits until a howling
				// with a new end time arrives.
				User.setLong("allowed_sensitive_howling_ended_at_" + publicKey, howlingEndedAt);
				User.save();
			});
		}

		view.findViewById(R.id.menu_button).setOnClickListener(v -> {
			PopupMenu popup = new PopupMenu(fragment.requireContext(), v);
			popup.getMenuInflater()
					.inflate(R.menu.howling, popup.getMenu());
			popup.setOnMenuItemClickListener(item -> {
				if (item.getItemId() == R.id.action_report) {
					Bundle args = new Bundle();
					args.putString("public_key", publicKey);
					String fragmentName = ReportHowlingDialogFragment.class.getName();
					FragmentManager fragmentManager = fragment.getChildFragmentManager();
					// Returns without opening when a report dialog with this tag already exists in
					// the child fragment manager, so double taps don't stack dialogs.
					Fragment prev = fragmentManager.findFragmentByTag(fragmentName);
					if (prev != null) {
						return false;
					}
					// The result listener is registered before the dialog is shown and tied to the
					// fragment's view lifecycle, so it stops when that view is destroyed. It
					// forwards report_type and comment.
					fragmentManager.setFragmentResultListener(
							"report_howling",
							fragment.getViewLifecycleOwner(),
							(key, fragmentResultBundle) -> {
								onReportHowlingListener.onReportHowling(
										fragmentResultBundle.getInt("report_type"),
										fragmentResultBundle.getString("comment")
								);
							}
					);
					ReportHowlingDialogFragment dialog = new ReportHowlingDialogFragment();
					dialog.show(fragmentManager, fragmentName);
					return true;
				}
				return false;
			});
			popup.show();
		});
	}

	public static void inductionMessage(View view, int language) {
		// Visible only when the given language differs from the stored language preference.
		int visibility = language != User.getInt("language") ? View.VISIBLE : View.GONE;
		((TextView) view.findViewById(R.id.induction_message)).setVisibility(visibility);
	}

	public static void attribute(Context context, View view, int attribute, int level) {
		// attribute indexes the monster string array directly and must be within its range; the
		// level text is the level label followed by the formatted level.
		String[] attributes = context.getResources().getStringArray(R.array.monster);
		((TextView) view.findViewById(R.id.attribute_name)).setText(attributes[attribute].toUpperCase());
		((TextView) view.findViewById(R.id.attribute_level_text)).setText(String.format("%s%s", context.getString(R.string.level_label), context.getString(R.string.level_text, level)));
	}

	public static void breeder(Context context, View view, int breeder, int level) {
		// Same as attribute, but for the breeder views; breeder must also be a valid index into
		// the monster array.
		String[] attributes = context.getResources().getStringArray(R.array.monster);
		((TextView) view.findViewById(R.id.breeder_name)).setText(attributes[breeder].toUpperCase());
		((TextView) view.findViewById(R.id.breeder_level_text)).setText(String.format("%s%s", context.getString(R.string.level_label), context.getString(R.string.level_text, level)));
	}

	/**
	 * This method and the next three differ only in button id and tint color: each sets the
	 * listener and tints the background through ViewCompat.
	 */
	public static void footprintButton(Context context, View view, View.OnClickListener onClickListener) {
		AppCompatButton footprintButton = view.findViewById(R.id.footprint_button);
		footprintButton.setOnClickListener(onClickListener);
		androidx.core.view.ViewCompat.setBackgroundTintList(footprintButton, ContextCompat.getColorStateList(context, R.color.orange));
	}

	public static void breedingListButton(Context context, View view, View.OnClickListener onClickListener) {
		AppCompatButton breedingListButton = view.findViewById(R.id.breeding_list_button);
		breedingListButton.setOnClickListener(onClickListener);
		androidx.core.view.ViewCompat.setBackgroundTintList(breedingListButton, ContextCompat.getColorStateList(context, R.color.red));
	}

	public static void likeListButton(Context context, View view, View.OnClickListener onClickListener) {
		AppCompatButton likeListButton = view.findViewById(R.id.like_list_button);
		likeListButton.setOnClickListener(onClickListener);
		androidx.core.view.ViewCompat.setBackgroundTintList(likeListButton, ContextCompat.getColorStateList(context, R.color.blue));
	}

	public static void favoriteListButton(Context context, View view, View.OnClickListener onClickListener) {
		AppCompatButton favoriteListButton = view.findViewById(R.id.favorite_list_button);
		favoriteListButton.setOnClickListener(onClickListener);
		androidx.core.view.ViewCompat.setBackgroundTintList(favoriteListButton, ContextCompat.getColorStateList(context, R.color.yellow));
	}

	/**
	 * Shows a level-up popup over the current screen. The level picks the emblem set and
	 * background, and attribute picks the emblem within it. context must be an Activity, because
	 * the popup anchors to its content view.
	 */
	public static void levelUpCheck(Context context, int attribute, int level) {
		PopupWindow popupWindow = new PopupWindow(context);
		View view = View.inflate(context, R.layout.level_up, null);

		int emblem;
		int dialogBackground;
		// Level 10 or below uses bronze, 11–20 silver, and above 20 gold. Example: level 15 gives
		// the silver emblems and silver background.
		if (level <= 10) {
			emblem = R.array.bronze_emblems;
			dialogBackground = R.drawable.level_up_dialog_bronze;
		} else if (level <= 20) {
			emblem = R.array.silver_emblems;
			dialogBackground = R.drawable.level_up_dialog_silver;
		} else {
			emblem = R.array.gold_emblems;
			dialogBackground = R.drawable.level_up_dialog_gold;
		}

		try (TypedArray typedArray = context.getResources().obtainTypedArray(emblem)) {
			ImageView emblemView = view.findViewById(R.id.emblem);
			int resourceId = typedArray.getResourceId(attribute, R.drawable.bronze_0);
			emblemView.setImageResource(resourceId);
		} catch (Exception e) {
			Log.e("9monsters", Objects.requireNonNull(e.getMessage()));
		}
		view.setBackgroundResource(dialogBackground);

		popupWindow.setContentView(view);
		// The popup anchors to the first child of the activity's content frame.
		View contentView = ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0);
		popupWindow.setAnimationStyle(R.style.dialog_animation);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A tap resets the stored attribute_level_change to 0 and saves it before closing.
		view.setOnClickListener(v -> {
			User.setInt("attribute_level_change", 0);
			User.save();
			popupWindow.dismiss();
		});
		// Showing is posted to the content view's message queue rather than done at once, so it
		// runs after the current pass on the main thread.
		contentView.post(() -> popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0));
	}

	/**
	 * After voting, the button shows the already-voted label in green and has no listener; outside
	 * the event term it is hidden.
	 */
	public static void eventVoteButton(Context context, View view, boolean isEventTerm, boolean event_voted, View.OnClickListener onClickListener) {
		AppCompatButton eventVoteButton = view.findViewById(R.id.event_vote_button);
		eventVoteButton.setText(context.getString(event_voted ? R.string.event_already_vote_label : R.string.event_vote_label));
		androidx.core.view.ViewCompat.setBackgroundTintList(eventVoteButton, ContextCompat.getColorStateList(context, event_voted ? R.color.green : R.color.theme_red));
		eventVoteButton.setVisibility(isEventTerm ? View.VISIBLE : View.GONE);
		eventVoteButton.setOnClickListener(event_voted ? null : onClickListener);
	}

	public static void eventAppealButton(Context context, View view, boolean isAppealTerm, int appealStatus, View.OnClickListener onClickListener) {
		AppCompatButton eventAppealButton = view.findViewById(R.id.event_appeal_button);
		eventAppealButton.setVisibility(isAppealTerm ? View.VISIBLE : View.GONE);
		// Status 1, 2 or 3 sets a label and tint and removes the listener. Any other status keeps
		// the current text and tint and makes the button clickable.
		if (appealStatus == 1) {
			eventAppealButton.setText(R.string.event_appeal_wait_label);
			androidx.core.view.ViewCompat.setBackgroundTintList(eventAppealButton, ContextCompat.getColorStateList(context, R.color.theme_red));
			eventAppealButton.setOnClickListener(null);
		} else if (appealStatus == 2) {
			eventAppealButton.setText(R.string.event_appeal_matching_label);
			androidx.core.view.ViewCompat.setBackgroundTintList(eventAppealButton, ContextCompat.getColorStateList(context, R.color.yellow));
			eventAppealButton.setOnClickListener(null);
		} else if (appealStatus == 3) {
			eventAppealButton.setText(R.string.event_appeal_elected_label);
			androidx.core.view.ViewCompat.setBackgroundTintList(eventAppealButton, ContextCompat.getColorStateList(context, R.color.green));
			eventAppealButton.setOnClickListener(null);
		} else {
			eventAppealButton.setOnClickListener(onClickListener);
		}
	}

	public static void eventTweet(View view, String tweet) {
		TextView tv = view.findViewById(R.id.event_tweet);
		// Unlike the social links, null is accepted here and only a real null or empty string
		// hides the row; the text "null" would be shown.
		if (tweet == null || tweet.isEmpty()) ((ViewGroup) tv.getParent()).setVisibility(View.GONE);
		else {
			tv.setText(tweet);
			((ViewGroup) tv.getParent()).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows publish and deny buttons when the album's user_state.state is "request"; any other
	 * state hides them.
	 */
	public static void requestAlbum(View view, JSONObject album, RequestAlbumListener requestAlbumListener) {
		ViewGroup viewRequestContainer = view.findViewById(R.id.album_request_container);

		// A null album leaves the container as it was; it is not hidden.
		if (album == null) return;
		JSONObject userState = album.optJSONObject("user_state");
		if (userState == null) {
			viewRequestContainer.setVisibility(View.GONE);
			return;
		}
		if (!userState.optString("state", "").equals("request")) {
			viewRequestContainer.setVisibility(View.GONE);
			return;
		}

		((AppCompatButton) view.findViewById(R.id.publish_album)).setOnClickListener(v -> requestAlbumListener.onPublish());
		((AppCompatButton) view.findViewById(R.id.reject_publish_album)).setOnClickListener(v -> requestAlbumListener.onDeny());
		viewRequestContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Holds one recommendation cell's child views and the URL last bound to it.
	 */
	private static class ItemHolder {
		ImageView imageView;
		ImageView breedingIcon;
		ImageView favoriteIcon;
		ImageView loginIcon;
		ImageView howlingIcon;
		TextView distance;
		ImageView followerFrame;
		/**
		 * Starts empty so the first createCell for a holder always binds.
		 */
		String url = "";
	}

	/**
	 * Gets the premium button tap from the empty recommendation row, or a user's public key from a
	 * grid cell.
	 */
	public interface OnRecommendClickListener {
		void onPaymentButtonTap();
		void onUserTap(String publicKey);
	}

	public interface MyAlbumListener {
		void showAlbum();
	}

	/**
	 * request is called while the album is locked; showAlbum is called once the target state is
	 * "ok".
	 */
	public interface OtherUsersAlbumListener {
		void request();
		void showAlbum();
	}

	/**
	 * Gets the publish and reject taps from the album request row.
	 */
	public interface RequestAlbumListener {
		void onPublish();
		void onDeny();
	}

	/** Told the position of the next location fix, once it arrives. */
	public interface LocationUpdateListener {
		void onLocationUpdate(double latitude, double longitude);
	}

	/**
	 * Stores the application context, so this static field keeps no screen alive. It is null
	 * before start and after release, and update uses it to tell whether a service was started.
	 */
	private static Context locationContext;

	/**
	 * Receivers still waiting for a fix. Each removes itself when it fires, and release
	 * unregisters whatever remains.
	 */
	private static final List<BroadcastReceiver> locationReceivers = new ArrayList<>();

	/**
	 * Starts the location service (service.LocationService), which broadcasts each fix as
	 * LocationService.ACTION.
	 */
	public static void start(Context context) {
		// The context is stored before starting, so stop and update can reach the service
		// afterwards.
		locationContext = context.getApplicationContext();
		locationContext.startService(new Intent(locationContext, LocationService.class));
	}

	/** Stops the location service; start runs it again. */
	public static void stop() {
		// locationContext is kept, so update can start the service again.
		if (locationContext != null) {
			locationContext.stopService(new Intent(locationContext, LocationService.class));
		}
	}

	/** Stops the location service and forgets the context it ran in, as its screen closes. */
	public static void release() {
		stop();
		if (locationContext != null) {
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(locationContext);
			// Pending receivers are unregistered before the list and context are cleared, so their
			// listeners are never called afterwards.
			for (BroadcastReceiver receiver : locationReceivers) broadcastManager.unregisterReceiver(receiver);
		}
		locationReceivers.clear();
		locationContext = null;
	}

	/**
	 * Asks the running location service for a fresh fix: it starts over, and its first request is
	 * the accurate one. Nothing happens while no service runs.
	 */
	public static void update() {
		if (locationContext != null) {
			Context context = locationContext;
			// Restarts the service with a stop followed by a start in the same context.
			stop();
			start(context);
		}
	}

	/** The same as update: the location updates start over from a fresh fix. */
	public static void reset() {
		update();
	}

	/** Asks for a fresh fix (starting the service when none runs) and tells listener the next one. */
	public static void update(Context context, final LocationUpdateListener listener) {
		// Registers a one-shot receiver for the service's broadcast, then starts or restarts the
		// service so that a new fix follows.
		final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The receiver unregisters itself and leaves the list before calling the listener,
				// so each call reports exactly one fix.
				broadcastManager.unregisterReceiver(this);
				locationReceivers.remove(this);
				// A broadcast without coordinates reports 0 for the missing value.
				listener.onLocationUpdate(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
			}
		};
		// Registration comes before the start or restart, so the first fix cannot arrive before
		// anyone listens for it.
		locationReceivers.add(receiver);
		broadcastManager.registerReceiver(receiver, new IntentFilter(LocationService.ACTION));
		if (locationContext == null) {
			start(context);
		} else {
			update();
		}
	}

	public interface OnReportHowlingListener {
		/**
		 * type and reason carry the dialog result's report_type and comment values.
		 */
		void onReportHowling(int type, String reason);
	}
}
