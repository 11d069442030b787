/*
 * Screen for the popular-user ticket. It shows the ticket stock and the entry conditions, and lets
 * the user use a ticket, force the profile public or buy a ticket through in-app billing. Every
 * request goes through ApiLoader with one shared buildRequest. onResponse branches on the class of
 * the response object: ticket info updates the fields and redraws, use and purchase results reload
 * ticket info, and the public-setting result updates checkPublic locally. A purchase runs in
 * steps: the button click stores sku and itemType and loads the billing-log request, and the
 * BreedingSlotRequest branch stores billing_key and calls billing.launchPurchase.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.BreedingSlotRequest;
import jp.co.bravoro.alligatorxx.api.TicketInfoRequest;
import jp.co.bravoro.alligatorxx.api.UseTicketRequest;
import jp.co.bravoro.alligatorxx.api.PopularSettingRequest;
import jp.co.bravoro.alligatorxx.api.PurchaseRequest;
import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.util.BillingHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.ProductQuery;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人気者チケット画面.
 *
 */
public class PopularTicketActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {
	@Override
	public RequestType getRequestType() {
		return RequestType.TICKET_COUNT;
	}

	/** 在庫 */
	private int ticketCount;

	/** 公開回数 */
	private int appearedCount;

	/** プロフィールの公開設定 */
	private boolean checkPublic;

	/** レベルの判定結果 */
	private boolean checkLevel;

	/** 参加期間の判定結果 */
	private boolean checkPeriod;

	/** 印象登録の判定結果 */
	private boolean checkImpression;

	/** 参加可能なレベルに達するまでの残り */
	private int remainingLevel;

	/** 参加可能な参加期間になるまでの残り */
	private int remainingDate;

	/** 開始日時 */
	private long entryDate;
	
	/** 予約日時 */
	private long reservedDate;

	/** 購入規約ボタン */
	private View termsButton;

	/** 有効化ボタン */
	private View useTicketButton;

	/** プロフィールの公開へボタン */
	private Button publicButton;

	/** SKU */
	private String sku = "";

	/** アイテムタイプ */
	private String itemType = "";

	/** 請求キー */
	private String billingKey = "";
	
	/**
	 * Created in initViews, then disposed and nulled in onDestroy.
	 */
	BillingHelper billing;
	View purchaseButton;
	
	BillingListener purchaseListener = new PurchaseResultListener(this);

	/**
	 * 未完了の支払い情報を保存
	 */
	final void saveIncompletePayment(final String token, final String billingKey, final String signature) {
		// The signature string is parsed as JSON and tagged with billing_key. It is then stored as
		// a string under the purchase token inside the incomplete_payment preference object, and a
		// second call with the same token replaces the earlier entry. JSON errors are swallowed.
		JSONObject signatureJson = null;
		try {
			signatureJson = new JSONObject(signature);
			signatureJson.put("billing_key", billingKey);
		} catch (JSONException e) {
		}
		JSONObject incompletePayment = Preferences.getJSONObject("incomplete_payment");
		try {
			incompletePayment.put(token, signatureJson.toString());
		} catch (JSONException e) {
		}
		Preferences.put("incomplete_payment", (Object) incompletePayment);
	}

	void showBillingError(final BillingResult result) {
		// A messageId of 0 means no dialog. The two cancel codes leave it at 0, so a cancelled
		// purchase is silent. Code 4 gets the item-unavailable text and every other code gets the
		// general billing error.
		int messageId = 0;
		switch (result.getResponseCode()) {
			case 4: // BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE
				messageId = R.string.in_app_billing_item_unavailable;
				break;
			case 1: // BILLING_RESPONSE_RESULT_USER_CANCELED
			case -1005: // IABHELPER_USER_CANCELLED
				// ユーザーキャンセルは特にエラーメッセージなし
				break;
			default:
				messageId = R.string.in_app_billing_error;
		}
		if (messageId != 0) {
			new AlertDialog.Builder(this).setTitle(R.string.in_app_billing).setMessage(messageId)
					.setNeutralButton(R.string.close, null).show();
		}
	}

	void setCoverVisible(final boolean visible) {
		View cover = findViewById(R.id.cover);
		// The cover is looked up on each call and skipped when the layout has none.
		if (cover != null) {
			cover.setVisibility(visible? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * ボタンとメッセージの表示更新.
	 */
	private void updateTicketView() {
		LinearLayout messageContainer = (LinearLayout) findViewById(R.id.message_container);
		int count = messageContainer.getChildCount();
		// Every child of message_container is hidden first, so each call redraws from the current
		// fields alone and no earlier message or button stays visible.
		for (int index = 0; index < count; ++index) {
			// ボタンとメッセージのViewをすべて非表示にする
			messageContainer.getChildAt(index).setVisibility(View.GONE);
		}
		// ボタンは設定されていればコンテナごと表示
		// メッセージは行数分表示
		if(reservedDate != 0) {
			// 参加予約済み
			// 参加予約日時の表示
			TextView textView = (TextView) findViewById(R.id.reserve_date);
			// Dates are treated as epoch milliseconds, since SimpleDateFormat.format handles a
			// Number that way. They use the datetime_week_string pattern in the configuration
			// locale.
			textView.setText(String.format(getString(R.string.popular_user_reserve_date),
					new SimpleDateFormat(getString(R.string.datetime_week_string), getResources().getConfiguration().locale).format(reservedDate)));
			((View) textView.getParent()).setVisibility(View.VISIBLE);
		} else if(0<ticketCount && checkPublic && checkLevel && checkPeriod && checkImpression) {
			// チケットを所持していて、人気者参加条件を満たしている場合
			// 有効化日時の表示
			TextView textView = (TextView) findViewById(R.id.entry_date);
			// Reached only with no reservation, at least one ticket and all four checks true. For
			// example, reservedDate 0, ticketCount 2 and every check true shows this date and the
			// button, while ticketCount 0 shows neither.
			textView.setText(String.format(getString(R.string.popular_user_display_date),
					new SimpleDateFormat(getString(R.string.datetime_week_string), getResources().getConfiguration().locale).format(entryDate)));
			// 有効化ボタンの表示
			useTicketButton = (Button) findViewById(R.id.use_ticket_button);
			// useTicketButton is assigned only here, so the onClick branch for it can match only
			// after this block has run; until then the field is null.
			useTicketButton.setOnClickListener(this);
			((View) useTicketButton.getParent()).setVisibility(View.VISIBLE);
		}
		// The impression request takes the place of the no-ticket message. The no-ticket date
		// shows only when impressions are set, there is no reservation and ticketCount is 0.
		if(!checkImpression) {
			// 印象登録されていない
			// 印象登録のお願い
			findViewById(R.id.impression).setVisibility(View.VISIBLE);
		} else if(reservedDate == 0 && ticketCount == 0) {
			// 参加予約をしていなくチケットを所持していない場合
			TextView textView = (TextView) findViewById(R.id.entry_date_no_ticket);
			textView.setText(String.format(getString(R.string.ticket_reason_do_not_have),
					new SimpleDateFormat(getString(R.string.datetime_week_string), getResources().getConfiguration().locale).format(entryDate)));
			((View) textView.getParent()).setVisibility(View.VISIBLE);
		}
		// The level, period and public blocks do not depend on each other or on the blocks above,
		// so several reasons can show at once, such as a low level together with a private
		// profile.
		if(!checkLevel) {
			// 参加可能なレベルに達していない
			// 参加条件を満たすまでの残りレベル数の表示
			TextView textView = (TextView) findViewById(R.id.remaining_level);
			textView.setText(String.format(getString(R.string.ticket_reason_level_message), remainingLevel));
			((View) textView.getParent()).setVisibility(View.VISIBLE);
		}
		if(!checkPeriod) {
			// 参加可能な開始日時以前
			// 参加条件を満たすまでの残り時間の表示
			TextView textView = (TextView) findViewById(R.id.remaining_date);
			textView.setText(String.format(getString(R.string.ticket_reason_period_message), remainingDate));
			((View) textView.getParent()).setVisibility(View.VISIBLE);
		}
		if(!checkPublic) {
			// プロフィール公開設定がされていない
			// プロフィール公開ボタンの表示
			publicButton = (Button) findViewById(R.id.public_button);
			// Like useTicketButton, publicButton is set only here, so its onClick branch works
			// only after a redraw with checkPublic false.
			publicButton.setOnClickListener(this);
			((View) publicButton.getParent()).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initViews() {
		termsButton = (Button) findViewById(R.id.terms_of_purchase_button);
		termsButton.setOnClickListener(this);
		purchaseButton = findViewById(R.id.popular_ticket_button);
		purchaseButton.setOnClickListener(this);

		List<ProductQuery> queries = new ArrayList<>();
		queries.add(new ProductQuery("9monsters_popular_user_commitment_ticket"));
		setCoverVisible(true);
		billing = new BillingHelper(this);
		billing.setProducts(queries);
		billing.setProductLoadListener(new ProductLoadListener(this));
		billing.setSetupListener(new BillingSetupListener(this));

		// チケット数取得
		ApiLoader.load(this, RequestType.TICKET_COUNT);
	}

	@Override
	public void onResponse(final ApiResponse response) {
		JSONObject json = (JSONObject) response.get("response");
		if (response instanceof TicketInfoRequest) {
			// Each field is overwritten only when its key is present. A missing key keeps the
			// value from an earlier response, or 0 or false on the first one. With no data at all,
			// the count and view are still redrawn from the old values.
			if(json.has("data")) {
				JSONObject data = json.optJSONObject("data");
				if(data.has("ticket_count")) {
					// 在庫枠
					ticketCount = data.optInt("ticket_count", 0);
				}
				if(data.has("appeared_count")) {
					// 公開回数
					appearedCount = data.optInt("appeared_count", 0);
				}
				if(data.has("check_public")) {
					// プロフィールの公開設定
					checkPublic = data.optBoolean("check_public");
				}
				if(data.has("check_level")) {
					// レベルの判定結果
					checkLevel = data.optBoolean("check_level");
				}
				if(data.has("check_impression")) {
					// 印象登録の判定結果
					checkImpression = data.optBoolean("check_impression");
				}
				if(data.has("check_period")) {
					// 参加期間の判定結果
					checkPeriod = data.optBoolean("check_period");
				}
				if(data.has("remaining_level")) {
					// 参加可能なレベルに達するまでの残り
					remainingLevel = data.optInt("remaining_level", 0);
				}
				if(data.has("remaining_date")) {
					// 参加可能な参加期間になるまでの残り
					remainingDate = data.optInt("remaining_date", 0);
				}
				if(data.has("entry_date")) {
					// 開始日時
					entryDate = data.optLong("entry_date", 0);
				}
				if(data.has("reserved_date")) {
					// 予約日時
					reservedDate = data.optLong("reserved_date", 0);
				}
			}
			// 在庫枠を表示
			TextView textView = (TextView) findViewById(R.id.ticket_count);
			textView.setText(String.format(getString(R.string.ticket_count_format), ticketCount));
			updateTicketView(); // ボタン表示
		} else if (response instanceof UseTicketRequest) {
			// 実行結果のアラート
			if (json.optInt("result") != 1 && json.optInt("result") != 22) {
				// 処理に失敗した場合
				new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close, null).show();
			} else if(json.optInt("result") == 22) {
				// 処理に失敗した場合
				new AlertDialog.Builder(this).setMessage(R.string.popular_ticket_use_failure_message)
						.setNeutralButton(R.string.close, null).show();
				// 再度リクエストする
				ApiLoader.load(this, RequestType.TICKET_COUNT);
			} else {
				// Results 1 and 22 both reload the ticket info after their dialog. Any other
				// result shows the generic failure and reloads nothing.
				new AlertDialog.Builder(this).setMessage(R.string.popular_ticket_use_success_message)
				.setNeutralButton(R.string.close, null).show();
				// 再度リクエストする
				ApiLoader.load(this, RequestType.TICKET_COUNT);
			}
		} else if (response instanceof PopularSettingRequest) {
			if (json.optInt("result") != 1) {
				// 処理に失敗した場合
				new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close, null).show();
			} else {
				// Success is applied without refetching: checkPublic is set, the popular
				// preference is stored, and the redraw no longer shows the public button.
				checkPublic = true;
				Preferences.putBoolean("popular", true);
				updateTicketView(); // ボタン表示更新
			}
		} else if (response instanceof BreedingSlotRequest) {
			if (json.optInt("result") != 1) {
				// 処理に失敗した場合
				new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close, null).show();
			} else {
				if (json.has("data")) {
					JSONObject data = json.optJSONObject("data");
					if (data.has("billing_key")) {
						billingKey = data.optString("billing_key");
					}
				}
				// launchPurchase uses the sku and itemType stored by onClick. If data or
				// billing_key is missing, billingKey keeps its previous value, which starts empty.
				billing.launchPurchase(sku, itemType, billingKey);
			}
		} else if (response instanceof PurchaseRequest) {
			if (json.optInt("result") != 1) {
				// 処理に失敗した場合
				new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
						.setMessage(R.string.request_failure_message)
						.setNeutralButton(R.string.close, null).show();
			} else {
				// 購入成功
				new AlertDialog.Builder(this).setTitle(R.string.in_app_billing)
						.setMessage(R.string.in_app_billing_purchase_product_success_message)
						.setNeutralButton(R.string.close, null).show();
				// 在庫枠取得
				ApiLoader.load(this, RequestType.TICKET_COUNT);
			}
		}
	}

	@Override
	public RequestParams buildRequest() {
		// One parameter set serves every request type this screen sends. Each request carries
		// entry_date, appeared_count, the setting JSON {"popular":1}, billing_key and product,
		// whatever its type.
		JSONObject newSetting = new JSONObject();
		try {
			newSetting.putOpt("popular", 1);
		} catch (JSONException e) {
		}
		return new RequestParams().put("entry_date", entryDate)
				.put("appeared_count", appearedCount)
				.put("setting", newSetting.toString())
				.put("billing_key", billingKey)
				.put("product", sku);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// billing.handleActivityResult sees each result first, and super.onActivityResult runs
		// only when it returns true.
		if (billing.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(final View view) {
		if (view == useTicketButton) {
			// The confirmation shows entryDate in the same format as the screen.
			// UseTicketConfirmListener receives the activity and the tapped view.
			new AlertDialog.Builder(this).setMessage(String.format(getString(R.string.popular_ticket_use_confirm_message),
					new SimpleDateFormat(getString(R.string.datetime_week_string), getResources().getConfiguration().locale).format(entryDate)))
					.setPositiveButton(R.string.yes,
							new UseTicketConfirmListener(this, view)).setNegativeButton(R.string.no, null)
					.show();
			return;
		} else if (view == publicButton) {
			// プロフィール公開の強制設定
			ApiLoader.load(this, RequestType.PUBLIC_SETTING_FORCE_UPDATE);
			return;
		} else if (view == termsButton) {
			// 購入規約画面起動
			ActivityLauncher.start(this, PopularTicketTermsOfPurchaseActivity.class);
			return;
		} else if (view == purchaseButton) {
			// The purchase button must carry both tags. They are stored for the purchase started
			// later in onResponse.
			sku = (String) view.getTag(R.id.sku); // PlayStoreに支払い登録されている内部情報
			itemType = (String) view.getTag(R.id.item_type); // PlayStoreに支払い登録されている内部情報
			ApiLoader.load(this, RequestType.WRITE_BILLING_LOG); // 購入開始ログ
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// billing is null if initViews never ran. After dispose the field is cleared so the
		// disposed helper is not kept.
		if (billing != null) {
			billing.dispose();
		}
		billing = null;
	}

}
