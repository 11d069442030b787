/*
 * Runs the premium subscription screen, where each tapped row leads to a server request and then a
 * purchase. initViews builds a BillingHelper for two subscription product ids, registers its
 * success and error listeners and shows a cover view. Tapping a list row stores that row's SKU and
 * item type, then sends a request whose parameters come from buildRequest. When the response is a
 * BreedingSlotRequest, it yields a billing key, and the purchase is launched with that key. When
 * the response is a PurchaseRequest, it either reports failure or hides the list and sets a result
 * that asks the caller to refresh.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.BreedingSlotRequest;
import jp.co.bravoro.alligatorxx.api.PurchaseRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.BillingHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.util.ProductQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumActivity extends jp.co.bravoro.alligatorxx.activity.base.BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, ApiLoader.Client {
    /**
     * Through ApiLoader.Client this reports WRITE_BILLING_LOG, the same type that onItemClick
     * passes to ApiLoader.load explicitly.
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.WRITE_BILLING_LOG;
    }

    private Button purchaseTermsButton;

    private BillingHelper billing;
    /**
     * SKU of the row last tapped, read by buildRequest and by launchPurchase; it stays "" until a
     * row is tapped.
     */
    private String selectedSku = "";
    private String selectedItemType = "";
    /**
     * Starts as "" and is replaced only when a BreedingSlotRequest response carries
     * data.billing_key, so a later request reuses the last key received.
     */
    private String billingKey = "";
    ListView listView;

    /**
     * Parses the purchase JSON in s3, adds s2 under billing_key, and stores the result as a string
     * under key s inside the "incomplete_payment" object in Preferences. A second call with the
     * same s overwrites the earlier entry.
     */
    final void saveIncompletePayment(final String s, final String s2, final String s3) {
        JSONObject json = null;
        try {
            json = new JSONObject(s3);
            json.put("billing_key", s2);
        } catch (JSONException e) {
        }
        JSONObject fixJSONObject = Preferences.getJsonObject("incomplete_payment");
        try {
            fixJSONObject.put(s, json.toString());
        } catch (JSONException e2) {
        }
        // The whole object is written back, so the entries stored under other keys are kept.
        Preferences.set("incomplete_payment", (Object) fixJSONObject);
    }

    /**
     * Maps a billing response code to a message. Codes -1005 and 1 leave stringResId at 0, so no
     * dialog appears. Code 3 gives the subscription-not-supported text, code 4 gives
     * item-unavailable, and every other code gives the generic billing error.
     */
    void showBillingError(final BillingResult billingResult) {
        int stringResId = 0;
        switch (billingResult.getResponseCode()) {
            case -1005:
            case 1:
                break;
            case 3:
                stringResId = R.string.in_app_billing_subscription_not_supported;
                break;
            case 4:
                stringResId = R.string.in_app_billing_item_unavailable;
                break;
            default:
                stringResId = R.string.in_app_billing_error;
                break;
        }
        if (stringResId != 0) {
            new AlertDialog.Builder(this).setTitle(R.string.in_app_billing).setMessage(stringResId).setNeutralButton(R.string.close, null).show();
        }
    }

    /**
     * The null check lets a layout without a cover view use this without failing.
     */
    void setCoverVisible(final boolean b) {
        final View viewById = this.findViewById(R.id.cover);
        if (viewById != null) {
            viewById.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The cover is shown before the BillingHelper exists. Both listeners receive this activity, so
     * they can act on the screen once billing reports back.
     */
    @Override
    public void initViews() {
        this.purchaseTermsButton = (Button) this.findViewById(R.id.premium_terms_of_purchase_button);
        this.purchaseTermsButton.setOnClickListener(this);
        listView = (ListView) this.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        final List<ProductQuery> list = new ArrayList<>();
        list.add(new ProductQuery("jp.co.bravoro.9monsters.full_package_one_month_subscription.v002"));
        list.add(new ProductQuery("jp.co.bravoro.9monsters.full_package_one_year_subscription.v002"));
        setCoverVisible(true);
        (this.billing = new BillingHelper(this)).setProducts(list);
        this.billing.setSuccessListener(new PremiumSuccessListener(this));
        this.billing.setErrorListener(new PremiumErrorListener(this));
    }

    @Override
    public void onResponse(final ApiResponse apiResponse) {
        // The server JSON is read before the type check, and both branches below test its "result"
        // field for 1.
        final JSONObject jsonObject = (JSONObject) apiResponse.get("response");
        if (apiResponse instanceof BreedingSlotRequest) {
            if (jsonObject.optInt("result") != 1) {
                new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
            } else {
                // When data or billing_key is absent, billingKey keeps its earlier value, and the
                // purchase still launches with it.
                if (jsonObject.has("data")) {
                    final JSONObject optJSONObject = jsonObject.optJSONObject("data");
                    if (optJSONObject.has("billing_key")) {
                        this.billingKey = optJSONObject.optString("billing_key");
                    }
                }
                // A false return from launchPurchase is reported as the subscription-not-supported
                // message.
                if (!this.billing.launchPurchase(this.selectedSku, this.selectedItemType, this.billingKey)) {
                    new AlertDialog.Builder(this).setTitle(R.string.in_app_billing).setMessage(R.string.in_app_billing_subscription_not_supported).setNeutralButton(R.string.close, null).show();
                }
            }
        } else if (apiResponse instanceof PurchaseRequest) {
            if (jsonObject.optInt("result") != 1) {
                new AlertDialog.Builder(this).setTitle(R.string.request_failure_title).setMessage(R.string.request_failure_message).setNeutralButton(R.string.close, null).show();
            } else {
                new AlertDialog.Builder(this).setTitle(R.string.in_app_billing).setMessage(R.string.in_app_billing_purchase_product_success_message).setNeutralButton(R.string.close, null).show();
                // After a successful purchase, the list is hidden and android.R.id.empty is shown
                // in its place, so no second product can be picked.
                this.findViewById(android.R.id.empty).setVisibility(View.VISIBLE);
                this.listView.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                // -1 is Activity.RESULT_OK, and the "refresh" extra tells the caller to reload.
                this.setResult(-1, intent);
            }
        }
    }

    @Override
    public RequestParams buildRequest() {
        // Sends the key from the last BreedingSlotRequest response, "" before the first one,
        // together with the SKU chosen in onItemClick.
        return new RequestParams().put("billing_key", this.billingKey).put("product", this.selectedSku);
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        // Billing gets the result first, and super.onActivityResult runs only when
        // handleActivityResult returns true.
        if (this.billing.handleActivityResult(n, n2, intent)) {
            super.onActivityResult(n, n2, intent);
        }
    }

    @Override
    public void onClick(final View view) {
        if (view == this.purchaseTermsButton) {
            ActivityLauncher.start(this, TermsOfPurchaseActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews created the helper. Setting
        // the field to null afterwards means dispose can't run twice.
        if (this.billing != null) {
            this.billing.dispose();
        }
        this.billing = null;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // SKU and item type come from tags on the tapped row view, not from the adapter position;
        // a row without these tags gives null.
        this.selectedSku = (String) view.getTag(R.id.sku);
        this.selectedItemType = (String) view.getTag(R.id.item_type);
        // The SKU chosen here is sent by buildRequest, and the purchase starts only after the
        // server answers in onResponse.
        ApiLoader.load(this, RequestType.WRITE_BILLING_LOG);
    }
}
