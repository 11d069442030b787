/*
 * Shows another user's event profile and lets the viewer vote. initViews reads the target's
 * "public_key" and the "tab" extra from the intent. It closes the screen when the key is empty or
 * is the viewer's own stored key; otherwise it sizes the profile image and starts the VISIT
 * request, whose only parameter buildRequest supplies. onResponse branches on the reply class: a
 * ProfileRequest success builds a Profile and binds every view, and a VoteRequest reply shows one
 * of three dialogs and replays the appeal animation. The vote dialogs are opened through the
 * listener classes, which receive this activity.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.ProfileRequest;
import jp.co.bravoro.alligatorxx.api.VoteRequest;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.Profile;
import jp.co.bravoro.alligatorxx.util.ProfileViewBinder;
import jp.co.bravoro.alligatorxx.util.Session;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONObject;

/**
 * プロフィール表示画面
 *
 */

public class EventOtherActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	@Override
	public RequestType getRequestType() {
		// Default request type; initViews also passes VISIT explicitly when it loads.
		return RequestType.VISIT;
	}

	/**
	 * Stays null until a successful profile reply; bindProfileFields reads it throughout, so it
	 * must only run after that reply.
	 */
	Profile profile;
	private String publicKey;
	/**
	 * The "tab" extra, -1 when absent; only the value 3 is tested, in the vote button binding.
	 */
	private int tabIndex;

	private void runAppearAnimation(int targetIndex) {
		// The vote outcome index (1, 2 or 3) goes to bindEventAppeal in place of the profile's
		// "event_appeal" value, with an end listener instead of a click listener.
		ProfileViewBinder.bindEventAppeal(getWindow().getDecorView(), targetIndex, new AnimationEndListener(this));
	}

    private void resizeProfileImage() {
        ImageView profileImage = (ImageView) findViewById(R.id.profile_image_1);
        if (profileImage != null) {
            ViewGroup.LayoutParams layoutParams = profileImage.getLayoutParams();
            // Width and height get the same thumbnail size, so the image is square; a layout
            // without this view skips the resize.
            layoutParams.height = layoutParams.width = Utils.getThumbnailSize(this);
        }
    }

	private void bindProfileFields() {
		View rootView = getWindow().getDecorView();
        // The thumbnail call uses defaults of 0 for a missing date and attribute, while the later
        // calls use the get* readers for the same fields.
        ProfileViewBinder.bindThumbnail(this, rootView, profile.getString("public_key"), profile.optLong("image_updated_date", 0L), profile.optInt("attribute", 0));
		ProfileViewBinder.bindProfileImage(this, rootView, profile.getInt("profile_image"),
                profile.getString("public_key"), profile.getDate("image_updated_date"), profile.getBoolean("target_lock"),
				new ProfileImageListener(this));

		// The integer flags become booleans, with any non-zero value meaning true.
		ProfileViewBinder.bindStatusIcons(this, rootView, profile.getDate("login_date"),
				profile.optInt("icon_type", 0),
                profile.getInt("is_breeding_follower") != 0,
                profile.getInt("is_favorite_follower") != 0,
				profile.getInt("spot_jump") != 0);

		ProfileViewBinder.bindName(rootView, profile.getString("name"));
		// A missing country falls back to 22.
		ProfileViewBinder.bindCountry(this, rootView, profile.optInt("country", 22));
		// Distance and body size both use the stored "unit" preference, with 0 when unset.
		ProfileViewBinder.bindDistance(this, rootView, profile.getInt("distance"),
				Preferences.optInt("unit", 0));
		ProfileViewBinder.bindBodySize(this, rootView, profile.getInt("age"),
				profile.getInt("height"), profile.getInt("weight"),
				Preferences.optInt("unit", 0));
		ProfileViewBinder.bindLoginDate(this, rootView, profile
				.getDate("login_date"));
		ProfileViewBinder.bindAttribute(this, rootView, profile.getInt("attribute"),
                profile.getInt("attribute_level"), profile.getString("purity"));
		ProfileViewBinder.bindAttributeLevel(this, rootView, profile.getInt("attribute_level"));
		// The binder gets whether the screen was opened with tab 3 and the vote flag stored under
		// the "event_login" value with "_vote" appended.
		ProfileViewBinder
				.bindVoteButton(this,
						rootView,
						this.tabIndex == 3,
						Preferences.getBoolean(Preferences.getString("event_login") + "_vote"),
						new VoteClickListener(this));
		ProfileViewBinder.bindEventAppeal(rootView,
                profile.getInt("event_appeal"), new AppealClickListener(this));
		ProfileViewBinder.bindEventMessage(this, rootView,
		        Boolean.valueOf(Session.isActive()), profile.getString("event_message"));
		// The icon message is flagged as shown whenever "icon_type" is non-zero; a missing type
		// reads as 0, so the message is off.
		ProfileViewBinder.bindIconMessage(this,
				rootView, profile.optInt("icon_type", 0) != 0,
				profile.optInt("icon_type", 0),
                profile.optString("icon_message", ""),
				new IconTypeListener(this));
        ProfileViewBinder.bindAttributeDetail(this, rootView, profile.getInt("attribute"), profile.getInt("attribute_level"));
        ProfileViewBinder.bindBreeder(this, rootView, profile.getInt("breeder"), profile.getInt("breeder_level"));
		ProfileViewBinder
				.bindPersonal(rootView, profile.getString("personal"));
		ProfileViewBinder.bindRace(this, rootView, profile.getInt("race"));
		ProfileViewBinder.bindTerritory(rootView, profile.getString("territory"));
		ProfileViewBinder.bindPosition(this, rootView, profile.getInt("position"));
		ProfileViewBinder.bindWanted(this, rootView, profile.getList("wanted"));
		ProfileViewBinder.bindTwitter(this, rootView, profile.getString("twitter"));
		ProfileViewBinder.bindFacebook(this, rootView, profile.getString("facebook"));
		ProfileViewBinder.bindHobby(this, rootView, profile.getList("hobby"));
	}

	/** 投票確認 */
	final void showVoteDialog() {
		// Only Yes continues, through VoteConfirmListener; No just closes the dialog.
		new AlertDialog.Builder(this).setMessage(R.string.event_vote_message)
				.setPositiveButton(R.string.yes, new VoteConfirmListener(this))
				.setNegativeButton(R.string.no, null).show();
	}

	/** タイプ確認 */
	final void showTypeConfirmDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.event_type_confirm_message)
				.setPositiveButton(R.string.yes, new TypeConfirmListener(this))
				.setNegativeButton(R.string.no, null).show();
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		this.publicKey = intent.getStringExtra("public_key");
		this.tabIndex = intent.getIntExtra("tab", -1);
		// An empty key, or the viewer's own key, closes the screen without any request, so no one
		// visits their own profile here.
		if (this.publicKey.equals("")) {
			finish();
		} else if (this.publicKey.equals(Preferences.getString("public_key"))) {
			finish();
		} else {
			resizeProfileImage();
			ApiLoader.load(this, RequestType.VISIT);
		}
	}

	@Override
	public RequestParams buildRequest() {
		// The target's public key is the only parameter.
		return new RequestParams().put("public_key", this.publicKey);
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onResponse(ApiResponse response) {
		JSONObject jsonObject = (JSONObject) response
				.get("response");
		// Result 2 is checked before the class branch, so it ends both profile and vote replies
		// with a plain failure dialog.
		if (jsonObject.optInt("result") == 2) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.request_failure_title)
					.setMessage(R.string.request_failure_message)
					.setNeutralButton(R.string.close, null).show();
			return;
		}
		if ((response instanceof ProfileRequest)) {
			// For profile replies, 4 (blocked) and 13 (user not found) each show their own dialog
			// whose close listener receives this activity.
			if (jsonObject.optInt("result") == 4) {
				new AlertDialog.Builder(this)
						.setMessage(R.string.blocked_message)
						.setNeutralButton(R.string.close,
								new BlockedDismissListener(this)).show();
				return;
			}
            if (jsonObject.optInt("result") == 13) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.user_not_found_message)
                        .setNeutralButton(R.string.close,
                                new UserNotFoundListener(this)).show();
                return;
            }
			// Any other result that is not 1 shows the generic failure dialog with
			// RequestFailedListener on close.
			if (jsonObject.optInt("result") != 1) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close,
								new RequestFailedListener(this)).show();
				return;
			} else {
				// optJSONObject returns null when "data" is missing or is not an object, and that
				// value is passed to Profile as is.
				JSONObject profileData = jsonObject.optJSONObject("data");
				this.profile = new Profile(this, profileData);
				bindProfileFields();
			}
		} else if ((response instanceof VoteRequest)) {
			JSONObject data = jsonObject.optJSONObject("data");
            int targetIndex = 0;
			// Matching and elected gives index 3, matching only gives 2, and no match gives 1; for
			// example a reply with matching true and elected false shows the congratulations
			// message and animates index 2.
			if (data.optBoolean("matching")) {
				if (data.optBoolean("elected")) {
					new AlertDialog.Builder(this)
							.setMessage(
									R.string.event_type_elected_present_message)
							.setNeutralButton(R.string.close, null).show();
					targetIndex = 3;
				} else {
					new AlertDialog.Builder(this)
							.setMessage(
									R.string.event_type_congratulations_message)
							.setNeutralButton(R.string.close, null).show();
					targetIndex = 2;
				}
			} else {
				new AlertDialog.Builder(this)
						.setMessage(
								R.string.event_type_complete_notification_message)
						.setNeutralButton(R.string.close, null).show();
				targetIndex = 1;
			}
			runAppearAnimation(targetIndex);
		}
	}

}
