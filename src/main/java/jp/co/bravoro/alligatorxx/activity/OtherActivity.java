/*
 * Shows another user's profile, chosen by the "public_key" intent extra, and lets the viewer act
 * on that user. initViews rejects an empty key or the viewer's own key; otherwise it starts a
 * VISIT load through ApiLoader, which builds its parameters from buildRequest. A ProfileRequest
 * reply with result 1 creates the shared profile, and bindProfile fills every view from it. Action
 * buttons and the options menu open confirm dialogs whose yes-buttons use separate Other*Listener
 * classes. Each later reply handled in onResponse sets a completion flag in profile and redraws
 * the buttons; onPrepareOptionsMenu reads the same flags to enable, disable or retitle menu items.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.AuditionRequest;
import jp.co.bravoro.alligatorxx.api.BlockRequest;
import jp.co.bravoro.alligatorxx.api.BreedingRequest;
import jp.co.bravoro.alligatorxx.api.FavoriteRemoveRequest;
import jp.co.bravoro.alligatorxx.api.FavoriteRequest;
import jp.co.bravoro.alligatorxx.api.HowlingRequest;
import jp.co.bravoro.alligatorxx.api.LikeRequest;
import jp.co.bravoro.alligatorxx.api.PresentTicketRequest;
import jp.co.bravoro.alligatorxx.api.ProfileRequest;
import jp.co.bravoro.alligatorxx.api.PublicImageRemoveRequest;
import jp.co.bravoro.alligatorxx.api.PublicImageRequest;
import jp.co.bravoro.alligatorxx.api.ReportImageRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.MessageDialog;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.Profile;
import jp.co.bravoro.alligatorxx.util.ProfileViewBinder;

import org.json.JSONObject;

/**
 * Acts as the click listener for the action buttons, since updateCompletionState passes this to
 * bindActionButtons.
 */
public class OtherActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

	/**
	 * Matches the VISIT load started in initViews.
	 */
	@Override
	public RequestType getRequestType() {
		return RequestType.VISIT;
	}

	/**
	 * Null until a ProfileRequest reply with result 1. Paths outside the options menu that read
	 * profile assume it has been set.
	 */
	Profile profile;

	/** 相手の公開鍵 */
	String publicKey;

	/**
	 * Makes onPrepareOptionsMenu skip its first call, before any profile can be shown; it is
	 * cleared there.
	 */
	private boolean firstMenuPrepare = true;
	/**
	 * Lets onKeyDown invalidate the options menu only on the first MENU key press; it is set false
	 * after that.
	 */
	private boolean menuShown = true;

	/**
	 * Makes the first profile image square at the thumbnail size by changing its existing
	 * LayoutParams; nothing happens if the layout has no such view.
	 */
	private void setProfileImageSize() {
		ImageView profileImageView1 = (ImageView) findViewById(R.id.profile_image_1);
		if (profileImageView1 != null) {
			ViewGroup.LayoutParams params = profileImageView1.getLayoutParams();
			params.height = params.width = Utils.getThumbnailSize(this);			
		}
	}
	
	/* (非 Javadoc)
	 * @see jp.co.bravoro.alligatorxx.activity.base.BaseActivity#initialize()
	 */
	@Override
	public void initViews(){
		// 相手の公開鍵を取得
		publicKey = getIntent().getStringExtra("public_key");

		// 公開鍵が空か自分ならアクティビティを終了
		if (publicKey.equals("")) {
			finish();
		} else if (publicKey.equals(Preferences.getString("public_key"))) {
			finish();
		} else {
			// The image size is set before the load starts, so it is already in place when
			// bindProfile fills the images.
			setProfileImageSize();
			// プロフィールを表示
			ApiLoader.load(this, RequestType.VISIT);
		}
	}

	/**
	 * Must run only after profile is set; onResponse calls it once the ProfileRequest reply has
	 * result 1.
	 */
	private void bindProfile() {
		View view = getWindow().getDecorView();

		// メニューボタン
		if (!ViewConfiguration.get(this).hasPermanentMenuKey()) {
			Button menuButton = (Button) view.findViewById(R.id.menu_button);
			menuButton.setVisibility(View.VISIBLE);
			menuButton.setOnClickListener(new OtherMenuButtonListener(this));
		}

		// 詳細
		ProfileViewBinder.bindHeaderImage(this, view, profile.getString("public_key"), profile.getLong("image_updated_date", 0L), profile.getInt("attribute", 0));
		ProfileViewBinder.bindProfileImages(this, view, profile.getInt("profile_image"), profile.getString("public_key"), profile.getDate("image_updated_date"), profile.getBoolean("target_lock"), new OtherProfileImageListener(this));
		ProfileViewBinder.bindStatusIcons(this, view, profile.getDate("login_date"), profile.getInt("icon_type", 0), (profile.getInt("is_breeding_follower")!=0), (profile.getInt("is_favorite_follower")!=0), (profile.getInt("spot_jump")!=0));
		ProfileViewBinder.bindName(view, profile.getString("name"));
		ProfileViewBinder.bindCountry(this, view, profile.getInt("country", 22));
		// Distance and body info both use the viewer's own "unit" preference, which defaults to 0,
		// and not a field of the other user.
		ProfileViewBinder.bindDistance(this, view, profile.getInt("distance"), Preferences.getInt("unit", 0));
		ProfileViewBinder.bindBodyInfo(this, view, profile.getInt("age"), profile.getInt("height"), profile.getInt("weight"), Preferences.getInt("unit", 0));
		ProfileViewBinder.bindLoginDate(this, view, profile.getDate("login_date"));
		ProfileViewBinder.bindAttribute(this, view, profile.getInt("attribute"), profile.getInt("attribute_level"), profile.getString("purity"));
		ProfileViewBinder.bindAttributeLevel(this, view, profile.getInt("attribute_level"));
		
		// Binds the action buttons from the current completion flags. Later replies reuse the same
		// call to refresh only the buttons.
		updateCompletionState();
		
		// The icon message is shown only when icon_type is nonzero: icon_type 0 gives false, and
		// any other value gives true and is passed on as well.
		ProfileViewBinder.bindIconMessage(this, view, profile.getInt("icon_type", 0)!=0, profile.getInt("icon_type", 0), profile.getString("icon_message", ""), new OtherIconMessageListener(this));
		ProfileViewBinder.bindAttributeDetail(this, view, profile.getInt("attribute"), profile.getInt("attribute_level"));
		ProfileViewBinder.bindBreeder(this, view, profile.getInt("breeder"), profile.getInt("breeder_level"));
		ProfileViewBinder.bindActionListener(view, new OtherActionListener(this));
		ProfileViewBinder.bindPersonal(view, profile.getString("personal"));
		ProfileViewBinder.bindRace(this, view, profile.getInt("race"));
		ProfileViewBinder.bindTerritory(view, profile.getString("territory"));
		ProfileViewBinder.bindPosition(this, view, profile.getInt("position"));
		ProfileViewBinder.bindWanted(this, view, profile.getArray("wanted"));
		ProfileViewBinder.bindTwitter(this, view, profile.getString("twitter"));
		ProfileViewBinder.bindFacebook(this, view, profile.getString("facebook"));
		ProfileViewBinder.bindHobby(this, view, profile.getArray("hobby"));
		
		// The recommend list gets its own listener class, separate from the action and image
		// listeners above.
		ProfileViewBinder.bindRecommend(this, view, profile.getArray("recommend"), new OtherRecommendListener(this));
	}
	
	/**
	 * Passes five flags to bindActionButtons, each read with a false default so that a missing key
	 * shows the action as not done. It is called again after each flag change so the buttons match
	 * profile.
	 */
	private void updateCompletionState(){
		ProfileViewBinder.bindActionButtons(this, getWindow().getDecorView(), profile.getBoolean("like_completed", false), profile.getBoolean("favorite_completed", false), profile.getBoolean("breeding_completed", false), profile.getBoolean("message_completed", false), profile.getBoolean("audition_completed", false), this);
	}
	

	/**
	 * 通知：いいねの確認ダイアログを表示する
	 */
	private void showLikeConfirm() {
		// Only the yes button carries a listener; a null listener on the no button just closes the
		// dialog. The other show*Confirm methods follow the same pattern.
		new AlertDialog.Builder(this).setMessage(R.string.action_like_message).setPositiveButton(R.string.yes, new OtherLikeConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 通知：お気に入りの確認ダイアログを表示する
	 */
	private void showFavoriteConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_favorite_message).setPositiveButton(R.string.yes, new OtherFavoriteConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 通知：お気に入り解除の確認ダイアログを表示する
	 */
	private void showFavoriteRemoveConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_favorite_remove_message).setPositiveButton(R.string.yes, new OtherFavoriteRemoveConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 通知：種付けの確認ダイアログを表示する
	 */
	private void showBreedingConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_breeding_message).setPositiveButton(R.string.yes, new OtherBreedingConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * メッセージ送信画面に遷移する
	 */
	private void sendMessage() {
		// Marks the message as done before MessageActivity is launched, so the button already
		// shows it as completed when the user returns. The flag lives only in the local profile.
		profile.putBoolean("message_completed", true);
		updateCompletionState();
		// 送信ユーザの情報を渡す
		ActivityLauncher.start(this, MessageActivity.class, profile.getString("public_key"));
	}

	/**
	 * 通知：オーディションの確認ダイアログを表示する
	 */
	private void showAuditionConfirm() {
		// 運営の場合
		if (profile.getInt("admin") == 1 || profile.getInt("admin") == 3) {
			// Users whose "admin" value is 1 or 3 get only a close dialog, and no audition request
			// can start from here.
			new AlertDialog.Builder(this).setMessage(R.string.dont_target_audition).setNeutralButton(R.string.close, null).show();
		} else {
			// Without the "payment" preference, the viewer sees a payment prompt with its own
			// confirm listener instead of the audition confirm.
			if(Preferences.getBoolean("payment")==false){
				new AlertDialog.Builder(this).setMessage(R.string.induction_payment_message).setNeutralButton(R.string.close, null)
				.setPositiveButton(R.string.confirming, new OtherPaymentConfirmListener(this)).show();
			} else {
				new AlertDialog.Builder(this)
						.setMessage(R.string.action_target_audition_message).setPositiveButton(R.string.yes, new OtherAuditionConfirmListener(this)).setNegativeButton(R.string.no, null).show();
			}
		}
	}
	

	/**
	 * 通知：公開画像設定の確認ダイアログを表示する
	 */
	private void showPublicImageConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_public_image_message).setPositiveButton(R.string.yes, new OtherPublicImageConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 通知：公開画像解除確認ダイアログを表示する
	 */
	private void showPublicImageRemoveConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_public_image_remove_message).setPositiveButton(R.string.yes, new OtherPublicImageRemoveConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 人気チケットのプレゼントの確認ダイアログを表示する
	 */
	private void showPresentTicketConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_present_ticket_message).setPositiveButton(R.string.yes, new OtherPresentTicketConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 通知：ブロックの確認ダイアログを表示する
	 */
	private void showBlockConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_block_message).setPositiveButton(R.string.yes, new OtherBlockConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	/**
	 * 通報の確認ダイアログを表示する
	 */
	private void showReportConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.action_report_message).setPositiveButton(R.string.yes, new OtherReportConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}

	@Override
	public void onResponse(ApiResponse response) {
		// r.optInt gives 0 when "result" is absent. For ProfileRequest that falls to the failure
		// dialog because 0 != 1; for the other request types it reaches their success branch.
		JSONObject r = (JSONObject) response.get("response");

		// Result 2 is checked first and shows the generic failure dialog for every request type,
		// before any type-specific handling.
		if (r.optInt("result") == 2) {
			new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null)
					.show();
		} else
			// プロフィール画面表示
			if (response instanceof ProfileRequest) {
				// These three ProfileRequest error branches use close listeners, unlike the plain
				// close buttons elsewhere, so closing the dialog can run further code.
				if (r.optInt("result") == 4) {
					// ブロック
					new AlertDialog.Builder(this).setMessage(R.string.blocked_message).setNeutralButton(R.string.close, new OtherBlockedCloseListener(this)).show();
				} else if (r.optInt("result") == 13) {
					// ユーザが見つからない
					new AlertDialog.Builder(this).setMessage(R.string.user_not_found_message).setNeutralButton(R.string.close, new OtherUserNotFoundCloseListener(this)).show();
				} else if (r.optInt("result") != 1) {
					new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, new OtherRequestFailureCloseListener(this)).show();
				} else {
					// Only a result of 1 replaces profile and binds the screen; every other
					// ProfileRequest result leaves profile as it was.
					JSONObject data = r.optJSONObject("data");
					profile = new Profile(this, data);
					bindProfile();	
				}
			} else
				// ハウリング
				if (response instanceof HowlingRequest) {
					MessageDialog dialog = new MessageDialog(this);
					dialog.setMessage(R.string.howling_interest_message).show();
					// いいね完了
				} else if (response instanceof LikeRequest) {
					// Replies for like, favorite, favorite removal, breeding and audition set
					// their flag and then call updateCompletionState so the matching button
					// changes at once.
					MessageDialog dialog = new MessageDialog(this);
					dialog.setMessage(R.string.action_like_complete_message).show();
					// いいねを完了にセット
					profile.putBoolean("like_completed", true);
					updateCompletionState();
				} else
					// お気に入り完了
					if (response instanceof FavoriteRequest) {
						MessageDialog dialog = new MessageDialog(this);
						dialog.setMessage(R.string.action_favorite_complete_message).show();
						// お気に入りを完了にセット
						profile.putBoolean("favorite_completed", true);
						updateCompletionState();
						// お気に入り解除完了
					} else if (response instanceof FavoriteRemoveRequest) {
						MessageDialog dialog = new MessageDialog(this);
						dialog.setMessage(R.string.action_favorite_remove_complete_message).show();
						// お気に入りを解除
						profile.putBoolean("favorite_completed", false);
						updateCompletionState();
						// 種付け完了
					} else if (response instanceof BreedingRequest) {
						// Result 5 shows the limit dialog and leaves breeding_completed unchanged.
						// Any other result, 25 included, marks breeding as done; 25 only changes
						// the message.
						if (r.optInt("result") == 5) {
							new AlertDialog.Builder(this).setMessage(R.string.breeding_limit_message).setNeutralButton(R.string.close, null).show();
						} else {
							int messageID = R.string.action_breeding_complete_message;
							if (r.optInt("result") == 25) {
								messageID = R.string.breeding_finish_message;
							}
							MessageDialog dialog = new MessageDialog(this);
							dialog.setMessage(messageID).show();
							// 種付けを完了にセット
							profile.putBoolean("breeding_completed", true);
							updateCompletionState();
						}
						// オーディション完了
					} else if (response instanceof AuditionRequest) {
						// Result 6 leaves audition_completed unchanged. Result 15 only swaps the
						// message, and result 10 adds a second dialog on top of the normal
						// completion message.
						if (r.optInt("result") == 6) {
							new AlertDialog.Builder(this).setMessage(R.string.audition_limit_message).setNeutralButton(R.string.close, null).show();
						} else {
							int messageID = R.string.action_target_audition_complete_message;
							if (r.optInt("result") == 15) {
								messageID = R.string.audition_finish_message;
							}
							if (r.optInt("result") == 10) {
								// 通知とメッセージ数をセット
								if (Integer.valueOf(r.optInt("notification_count", 0)) > 0) {
									Preferences.putInt("notification_count", Integer.valueOf(r.optInt("notification_count", 0)));
								}
								if (Integer.valueOf(r.optInt("message_count", 0)) > 0) {
									Preferences.putInt("message_count", Integer.valueOf(r.optInt("message_count", 0)));
								}

								new AlertDialog.Builder(this).setMessage(R.string.audition_congratulations_message).setNeutralButton(R.string.close, null).show();
							}

							MessageDialog dialog = new MessageDialog(this);
							dialog.setMessage(messageID).show();
							// オーディションを完了にセット
							profile.putBoolean("audition_completed", true);
							updateCompletionState();
						}
						// 公開画像設定完了
					} else if (response instanceof PublicImageRequest) {
						MessageDialog dialog = new MessageDialog(this);
						// The public image flag has no button, so no updateCompletionState call
						// follows; only onPrepareOptionsMenu and onOptionsItemSelected read it.
						dialog.setMessage(R.string.action_public_image_complete_message).show();
						// 公開画像設定を完了にセット
						profile.putBoolean("public_image_completed", true);

						// 公開画像解除完了
					} else if (response instanceof PublicImageRemoveRequest) {
						MessageDialog dialog = new MessageDialog(this);
						dialog.setMessage(R.string.action_public_image_remove_complete_message).show();
						// 公開画像設定を解除
						profile.putBoolean("public_image_completed", false);

						// プレゼント完了
					} else if (response instanceof PresentTicketRequest) {
						// Result 23 shows the empty-ticket dialog; no completion flag exists for
						// presents, so the action can be repeated.
						if (r.optInt("result") == 23) {
							new AlertDialog.Builder(this).setMessage(R.string.popular_ticket_empty_message).setNeutralButton(R.string.close, null).show();
						} else {
							MessageDialog dialog = new MessageDialog(this);
							dialog.setMessage(R.string.action_present_ticket_complete_message).show();
						}
						// ブロック完了
					} else if (response instanceof BlockRequest) {
						MessageDialog dialog = new MessageDialog(this);
						dialog.setMessage(R.string.action_block_complete_message).show();
						// The flag is set, but finish() runs right after showing the dialog, so
						// the screen closes once a block reply arrives.
						profile.putBoolean("block_completed", true);
						finish();

						// 通報完了
					} else if (response instanceof ReportImageRequest) {
						MessageDialog dialog = new MessageDialog(this);
						dialog.setMessage(R.string.action_report_complete_message).show();
						// This flag disables the report menu item on the next menu preparation.
						profile.putBoolean("report_completed", true);
					}
	}

	@Override
	public RequestParams buildRequest() {
		// Returns the same three parameters whatever the request type: the target's public_key,
		// finish_check true and type 0.
		return new RequestParams().put("public_key", publicKey).put("finish_check", true).put("type", 0);
	}

	@Override
	public void onClick(View v) {
		// Buttons are bound only through updateCompletionState, which already uses profile, so
		// these branches can read it.
		if (v.getId() == R.id.action_like_button) {
			showLikeConfirm();
		} else if (v.getId() == R.id.action_favorite_button) {
			if (profile.getBoolean("favorite_completed")) {
				showFavoriteRemoveConfirm();
			} else {
				showFavoriteConfirm();
			}
		} else if (v.getId() == R.id.action_breeding_button) {
			showBreedingConfirm();
		} else if (v.getId() == R.id.action_message_button) {
			sendMessage();
		} else if (v.getId() == R.id.action_audition_button) {
			showAuditionConfirm();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each item's id is its title's string resource id. That lets onOptionsItemSelected switch
		// on R.string values and onPrepareOptionsMenu find items with the same ids; every item
		// stays in the overflow menu.
		menu.add(0, R.string.action_send_message, 0, R.string.action_send_message).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_send_phrase, 0, R.string.action_send_phrase).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_like, 0, R.string.action_like).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_favorite, 0, R.string.action_favorite).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_breeding, 0, R.string.action_breeding).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_target_audition, 0, R.string.action_target_audition).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_public_image, 0, R.string.action_public_image).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_present_ticket, 0, R.string.action_present_ticket).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_block, 0, R.string.action_block).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.add(0, R.string.action_report, 0, R.string.action_report).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		return true;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the first MENU key press on API 11 and above, the menu is invalidated so
		// onPrepareOptionsMenu runs again and can apply the completion flags. Later presses go
		// straight to super.
		if (menuShown && keyCode == KeyEvent.KEYCODE_MENU) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				invalidateOptionsMenu();
			}
			menuShown = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Before the profile has loaded, no item does anything beyond the default handling.
		if (profile == null) {
			return super.onOptionsItemSelected(item);
		}
		switch (item.getItemId()) {
			case R.string.action_send_message:
				// メッセージ送信画面へ遷移
				sendMessage();
				break;

			case R.string.action_send_phrase:
				// 送信ユーザの情報を渡す
				ActivityLauncher.start(this, PhraseActivity.class, profile.getString("public_key"));
				break;

			case R.string.action_like:
				// いいね
				showLikeConfirm();
				break;

			case R.string.action_favorite:
				// お気に入り
				if (profile.getBoolean("favorite_completed")) {
					showFavoriteRemoveConfirm();
				} else {
					showFavoriteConfirm();
				}
				break;

			case R.string.action_breeding:
				// 種付け
				showBreedingConfirm();
				break;

			case R.string.action_target_audition:
				// オーディションターゲット
				showAuditionConfirm();
				break;

			case R.string.action_public_image:
				// 公開画像設定
				if (profile.getBoolean("public_image_completed")) {
					// 公開画像解除
					showPublicImageRemoveConfirm();
				} else {
					showPublicImageConfirm();
				}
				break;

			case R.string.action_block:
				// ブロック
				showBlockConfirm();
				break;

			case R.string.action_report:
				// 通報
				showReportConfirm();
				break;

			case R.string.action_present_ticket:
				// 人気チケットをプレゼント
				showPresentTicketConfirm();
				break;
		}
		// Each handled item still returns the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Skipped on the first preparation and whenever profile is still null.
		if (firstMenuPrepare || profile == null) {
			// Example: the first call only clears the flag. A later call while profile is still
			// null also lands here, but the flag is already false, so the menu stays as created
			// until the profile exists.
			firstMenuPrepare = false;
		} else {

			// Like, breeding and audition are disabled once done. Favorite and public image keep
			// working but change their titles to the remove wording, and block and report only
			// switch their enabled state.
			if (profile.getBoolean("like_completed")) {
				menu.findItem(R.string.action_like).setEnabled(false).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			} else {
				menu.findItem(R.string.action_like).setEnabled(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}

			if (profile.getBoolean("favorite_completed")) {
				menu.findItem(R.string.action_favorite).setTitle(R.string.action_favorite_remove).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			} else {
				menu.findItem(R.string.action_favorite).setTitle(R.string.action_favorite).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}

			if (profile.getBoolean("breeding_completed")) {
				menu.findItem(R.string.action_breeding).setEnabled(false).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			} else {
				menu.findItem(R.string.action_breeding).setEnabled(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}

			if (profile.getBoolean("audition_completed")) {
				menu.findItem(R.string.action_target_audition).setEnabled(false).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			} else {
				menu.findItem(R.string.action_target_audition).setEnabled(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}

			if (profile.getBoolean("public_image_completed")) {
				menu.findItem(R.string.action_public_image).setTitle(R.string.action_public_image_remove).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			} else {
				menu.findItem(R.string.action_public_image).setTitle(R.string.action_public_image).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}

			if (profile.getBoolean("block_completed")) {
				menu.findItem(R.string.action_block).setEnabled(false);
			} else {
				menu.findItem(R.string.action_block).setEnabled(true);
			}

			if (profile.getBoolean("report_completed")) {
				menu.findItem(R.string.action_report).setEnabled(false);
			} else {
				menu.findItem(R.string.action_report).setEnabled(true);
			}
		}
		// Returning true keeps the menu displayable even when the flags were not applied.
		return true;
	}
}
