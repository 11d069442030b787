/*
 * Buys a breeding slot through in-app billing, with a server request before the store purchase.
 * initViews shows the stored slot count, raises the cover and builds a BillingHelper for a single
 * product query. A click on the slot button reads sku and item type from the button's tags and
 * sends a billing-log request. When that request answers with result 1, its billing_key is kept
 * and the purchase is launched with it. Store results reach the helper through onActivityResult,
 * and a ProductPurchaseRequest response ends the flow with a success or failure dialog. sku,
 * itemType and billingKey are state shared by the click, buildRequest and the responses.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.BreedingSlotRequest;
import jp.co.bravoro.alligatorxx.api.ProductPurchaseRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.BillingHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.ProductQuery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 ブリーディングスロット購入
 */
public class PurchaseBreedingSlotActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    /**
     * Request type ApiLoader uses for this client; onClick also passes WRITE_BILLING_LOG
     * explicitly.
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.WRITE_BILLING_LOG;
    }


    private View termsButton;
    View breedingSlotButton;
    BillingHelper billingHelper;
    /**
     * The adapter is created with this activity when the object is constructed, before any view
     * exists.
     */
    BillingListener billingListener = new BillingListenerAdapter(this);

    /**
     * These start empty. onClick fills sku and itemType, and the billing-log response fills
     * billingKey; buildRequest sends whatever values they hold when it is called.
     */
    private String sku = "";
    private String itemType = "";
    private String billingKey = "";

    /*
    * 完了していない購入情報を billing_key 付きで保存する
    * */
    final void saveIncompletePayment(String productId, String billingKey, String data) {
        // Stays null if data is not valid JSON; otherwise the purchase JSON gains a billing_key
        // entry, so the key is stored with it.
        JSONObject purchase = null;
        try {
            purchase = new JSONObject(data);
            purchase.put("billing_key", billingKey);
        } catch (JSONException e) {

        }
        // Pending purchases are kept as one JSON object in Preferences, keyed by product id.
        // Putting the same product id again replaces its earlier entry, so only the latest
        // incomplete purchase per product is kept.
        JSONObject pendingPayments = Preferences.getJSONObject("incomplete_payment");
        try {
            pendingPayments.put(productId, purchase.toString());
        } catch (JSONException e) {

        }

        // Writing the object back under the same key is what persists the added entry.
        Preferences.put("incomplete_payment", (Object) pendingPayments);
    }

    /*
    * billingエラーメッセージ
    * */
    void showBillingError(BillingResult result) {
        // 0 means no dialog; it stays 0 only for the response codes -1005 and 1.
        int messageId = 0;
        switch (result.getResponseCode()) {
            // メッセージを表示しない
            case -1005:
            case 1:
                break;

            case 4:
                messageId = R.string.in_app_billing_item_unavailable;
                break;

            default:
                messageId = R.string.in_app_billing_error;
                break;
        }

        // Example: code 4 gives the item-unavailable text, code 1 shows nothing, and any other
        // code, such as 2, gives the generic billing error.
        if (messageId != 0) {
            new AlertDialog.Builder(this).setTitle(R.string.in_app_billing)
                    .setMessage(messageId).setNeutralButton(R.string.close, null).show();
        }
    }

    /*
    *　カバー
    * */
    void setCoverVisible(boolean flag) {
        // The cover view is optional in the layout; without it the call does nothing.
        View coverView = findViewById(R.id.cover);

        if (coverView != null) {
            coverView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /*
    *　layout初期化
    * */
    @Override
    public void initViews() {
        termsButton = ((Button) findViewById(R.id.terms_of_purchase_button));
        termsButton.setOnClickListener(this);

        breedingSlotButton = findViewById(R.id.breeding_slot_button);
        breedingSlotButton.setOnClickListener(this);

        ((TextView) findViewById(R.id.slot_count)).setText(String.valueOf(Preferences.getInt("max_breeding_slot", 0)));

        // Only one product is queried, the breeding slot product id.
        List<ProductQuery> productQueries = new ArrayList<ProductQuery>();
        productQueries.add(new ProductQuery("9monsters_purchase_breeding_slot"));

        // The cover is raised before the BillingHelper is built and given its connected and error
        // listeners.
        setCoverVisible(true);
        billingHelper = new BillingHelper(this);
        billingHelper.setProducts(productQueries);
        billingHelper.setSuccessListener(new BillingConnectedListener(this));
        billingHelper.setErrorListener(new BillingErrorListener(this));
    }

    /*
    *　接続リクエスト
    * */
    @Override
    public void onResponse(ApiResponse response) {
        // Both request kinds answer with a JSON object under response; result 1 means success.
        JSONObject responseData = (JSONObject) response.get("response");

        // 課金ログ
        if (response instanceof BreedingSlotRequest) {
            if (responseData.optInt("result") != 1) {
                new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();

            } else {
                // billingKey is replaced only when data carries billing_key. Otherwise the earlier
                // value, empty at first, is passed to the purchase.
                if(responseData.has("data")) {
                    JSONObject data = responseData.optJSONObject("data");
                    if(data.has("billing_key")) {
                        billingKey = data.optString("billing_key");
                    }
                }
                // Uses the sku and itemType set by the click that started this request.
                billingHelper.launchPurchase(sku, itemType, billingKey);
            }
        }
        // パーチェス
        else if (response instanceof ProductPurchaseRequest) {
            // A failed purchase report shows the generic request failure dialog; a successful one
            // shows the billing success message.
            if (responseData.optInt("result") != 1) {
                new AlertDialog.Builder(this).setTitle(R.string.request_failure_title)
                        .setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();

            } else {
                new AlertDialog.Builder(this).setTitle(R.string.in_app_billing)
                        .setMessage(R.string.in_app_billing_purchase_product_success_message)
                        .setNeutralButton(R.string.close, null).show();
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // Sends the current billingKey and sku. For the first log request billingKey is still
        // empty; for later ones it is the key from the previous log response.
        return new RequestParams().put("billing_key", billingKey).put("product", sku);
    }

    /*
    *　RequestCodeでcheck
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result only when the helper returns true for it.
        if (billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
    *　アクティビティクリック
    * */
    @Override
    public void onClick(View view) {
        // Buttons are matched by identity against the views stored in initViews.
        if (view == termsButton) {
            ActivityLauncher.start(this, TermsOfPurchaseActivity.class);

        } else if (view == breedingSlotButton) {
            // sku and itemType come from the button's tags. They must be set before ApiLoader.load,
            // because buildRequest reads sku and the log response passes it to the billing
            // helper.
            sku = (String) view.getTag(R.id.sku);
            itemType = (String) view.getTag(R.id.item_type);

            // The log request is sent first; the store purchase starts only from its successful
            // response.
            ApiLoader.load(this, RequestType.WRITE_BILLING_LOG);
        }
    }

    @Override
    public void onDestroy() {
        // super runs first, then the helper is disposed and dropped; the null check covers a
        // helper that was never created.
        super.onDestroy();

        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }

}
