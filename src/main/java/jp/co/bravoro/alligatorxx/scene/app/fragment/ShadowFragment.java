/*
 * Shows a list of subscription products for shadows, loaded from the server's shadow/getproducts
 * endpoint using the user's auth_key and matched with billing-store details. When the response
 * arrives, onFinish stores per-number flags in User, then queries subscription details for the
 * listed product ids, and calls the base onFinish only from that query's callback. The query
 * result is kept in products, which exchangeItems and findSkuDetails read. After loading, fixed
 * footer rows are appended. Taps start a purchase, open settings or terms, or restore purchases,
 * and billing results come back through listener.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.billing.ChangeBillingStatusSimpleListener;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Shadow;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.helper.InAppBillingHelper;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.ShadowProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.ShadowProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IShadowProduct;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShadowFragment extends LeafListFragment<IShadowProduct, ShadowProductAdapter> {
    private InAppBillingHelper inAppBillingHelper;
    private ProgressBar progressBar;
    private List<Product> products;
    /**
     * Registered on the shared billing helper. Consume and acknowledge results hide the spinner
     * and reload the list so new ownership flags are shown. A purchase update shows the spinner,
     * and an abort hides it. The progress bar can be null, because onViewCreated may find no view
     * with that id, so every call checks it first.
     */
    private ChangeBillingStatusSimpleListener listener = new ChangeBillingStatusSimpleListener() {
        @Override
        public void onConsume(int billingResponseCode) {
            if (null != progressBar) progressBar.setVisibility(View.GONE);

            refresh();
        }

        @Override
        public void onAcknowledge(int billingResponseCode) {
            if (null != progressBar) progressBar.setVisibility(View.GONE);

            refresh();
        }

        @Override
        public void onPurchaseUpdated() {
            if (null != progressBar) progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAbort() {
            if (null != progressBar) progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inAppBillingHelper = InAppBillingHelper.getInstance();
        inAppBillingHelper.setListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A "fragment" key in the arguments selects the standalone layout; without it, the base
        // class builds the view.
        if (null != args && args.containsKey("fragment")) {
            return inflater.inflate(R.layout.shadow_standalone, container, false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // This may be null if the inflated layout has no progress_bar view, which is why every use
        // checks it.
        progressBar = view.findViewById(R.id.progress_bar);

        Toolbar toolbar = getToolbar();
        if (null != toolbar) {
            toolbar.setSubtitle(R.string.title_shadow);
            toolbar.setNavigationIcon(R.drawable.go_back);
            // The back icon closes the hosting activity, not just this fragment, and does nothing
            // if the fragment is detached.
            toolbar.setNavigationOnClickListener(view2 -> {
                Activity activity = getActivity();
                if (null == activity) return;

                activity.finish();
            });
        }
    }

    @Override
    protected ShadowProductAdapter createAdapter() {
        return new ShadowProductAdapter(getActivity(), getRecyclerView());
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "shadow/getproducts";
    }

    @Override
    protected Parameters params(Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        return parameters;
    }

    @Override
    protected JSONObject useCache(JSONObject cache) {
        return null;
    }

    @Override
    public void refresh(){
        // Sets the refresh flag before load() so the reload is treated as a refresh rather than an
        // extra page.
        setRefresh(true);
        load();
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    @Override
    protected void onFinish(final ResponseData responseData) {
        JSONObject jsonObject = responseData.getData();
        // This block runs before the shadows block so its resets can be overwritten. For example,
        // a data array of 3 sets has_shadow_1..3 to false and is_purchasable_shadow_1..3 to true,
        // and then a shadows entry {number:2,is_enabled:true} sets has_shadow_2 back to true.
        if (jsonObject.has("data")) {
            final List<String> productIds = new ArrayList<>();
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // Returning here also skips the shadows block below.
            if (null == dataArray) return;

            for (int i = 0; i < dataArray.length(); ++i) {
                // Flags are numbered from 1 by array position, while the shadows block uses each
                // entry's own number field.
                User.setBoolean("has_shadow_" + (i + 1), false);
                User.setBoolean("is_purchasable_shadow_" + (i + 1), true);

                JSONObject data = dataArray.optJSONObject(i);
                if (null == data) continue;

                productIds.add(data.optString("product_id"));
            }
            // Keys of the android object are shadow numbers as strings. A key that is not an
            // integer is logged and skipped, and the others are still processed.
            JSONObject androiddata = jsonObject.optJSONObject("android");
            if (null != androiddata) {
                Iterator<String> keys = androiddata.keys();
                while ((keys.hasNext())) {
                    String key = keys.next();
                    try {
                        int skey = Integer.parseInt(key);
                        User.setBoolean("is_purchasable_shadow_" + skey, isPurchasable(androiddata, skey));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The base onFinish is reached only through this callback, so products is always
            // assigned before it runs. If the query fails, the base onFinish is never called for
            // this response.
            querySkuDetails(productIds, new InAppBillingHelper.QueryProductsListener() {
                @Override
                public void onResponse(List<Product> list) {
                    products = list;

                    ShadowFragment.super.onFinish(responseData);
                }

                @Override
                public void onFailure(BillingResult billingResult) {
                    onFailed(billingResult);
                }
            });
        }
        if (jsonObject.has("shadows")) {
            JSONArray dataArray = jsonObject.optJSONArray("shadows");
            if (null == dataArray) return;

            for (int i = 0; i < dataArray.length(); ++i) {
                JSONObject data = dataArray.optJSONObject(i);

                if (null == data) continue;
                // Entries missing either field are skipped, so their has_shadow flag keeps the
                // value set above.
                if (!data.has("number") || !data.has("is_enabled")) continue;

                int number = data.optInt("number");
                boolean isEnabled = data.optBoolean("is_enabled");
                User.setBoolean("has_shadow_" + number, isEnabled);
            }
        }

    }

    // Purchasable unless the subscription for this number is on hold.
    private boolean isPurchasable(JSONObject androidData, int number) {
        // Each missing or non-object level returns true, so only a nested android["2"].type.key
        // equal to SUBSCRIPTION_ON_HOLD makes shadow 2 unpurchasable.
        if (!androidData.has(String.valueOf(number))) return true;

        JSONObject skuDetailsData = androidData.optJSONObject(String.valueOf(number));
        if (null == skuDetailsData) return true;

        if (!skuDetailsData.has("type")) return true;

        JSONObject typeData = skuDetailsData.optJSONObject("type");
        if (null == typeData) return true;

        if (!typeData.has("key")) return true;

        String value = typeData.optString("key");

        return !value.equals("SUBSCRIPTION_ON_HOLD");
    }

    private void querySkuDetails(final List<String> productIds, InAppBillingHelper.QueryProductsListener listener) {
        // Queries subscription details only (SkuType.SUBS), so ids of one-time products would not
        // be matched.
        inAppBillingHelper.queryProducts(BillingClient.SkuType.SUBS, productIds, listener);
    }

    @Override
    protected ArrayList<IShadowProduct> exchangeItems(JSONArray data) {
        ArrayList<IShadowProduct> items = new ArrayList<>();
        // Output keeps the server's order. A server entry with no matching store product is
        // dropped, and each store product whose sku matches adds its own item.
        for (int i = 0; i < data.length(); ++i) {
            for (Product product : products) {
                JSONObject item = data.optJSONObject(i);
                if (!item.optString("product_id").equals(product.sku)) continue;

                items.add(createShadowItem(item, product));
            }
        }
        return items;
    }

    private ShadowProduct.Product createShadowItem(JSONObject json, Product product) {
        Context context = getContext();
        if (null == context) {
            throw new RuntimeException("getContext() is null!");
        }
        ShadowProduct.Product shadowItem = new ShadowProduct.Product();
        // Fields parsed from the JSON are set first. The billing product's type, title,
        // description and price are then written over them, so the displayed values come from the
        // store query.
        shadowItem.exchange(context, json);
        shadowItem.sku = json.optString("product_id");
        shadowItem.type = product.type;
        shadowItem.title = product.title;
        shadowItem.description = product.description;
        shadowItem.price = product.price;

        return shadowItem;
    }

    @Override
    protected IShadowProduct createItem(JSONObject data) {
        // Ignores data and returns an empty item; real product rows are built in exchangeItems.
        return new ShadowProduct.Product();
    }

    @Override
    protected void onLoadEnd(ResponseData responseData) {
        super.onLoadEnd(responseData);

        ShadowProductAdapter adapter = getAdapter();
        if (null == adapter) return;

        // Marks the list as complete, then appends the footer rows in a fixed order after the
        // products: description, settings, terms, restore, and the subscription caution.
        adapter.setEnd(true);
        adapter.add(new ShadowProduct.Description());

        adapter.add(new ShadowProduct.Setting());
        adapter.add(new ShadowProduct.Terms());
        adapter.add(new ShadowProduct.Restore());
        adapter.add(new ShadowProduct.Caution(R.string.terms_of_subscription));
    }

    @Override
    public boolean onItemClick(View view, IShadowProduct item, int position) {
        FragmentActivity activity = getActivity();
        if (null == activity) return super.onItemClick(view, item, position);

        if (item instanceof ShadowProduct.Product) {
            ShadowProduct.Product shadowItem = (ShadowProduct.Product) item;
            int number = shadowItem.number;
            // The checks run in order: an on-hold subscription blocks buying first, then an
            // already-enabled shadow, then a missing store entry. Only when all three pass does a
            // purchase start.
            if (!Shadow.isPurchasable(number)) {
                Toast.makeText(activity, R.string.confirm_payment_info, Toast.LENGTH_SHORT).show();
                return super.onItemClick(view, item, position);
            }
            if (Shadow.isEnabled(number)) {
                Toast.makeText(activity, R.string.in_app_purchase_purchased_message, Toast.LENGTH_SHORT).show();
                return super.onItemClick(view, item, position);
            }

            SkuDetails skuDetails = findSkuDetails(shadowItem);
            if (null == skuDetails) return super.onItemClick(view, item, position);

            // The listener is set again on the shared helper before each purchase, so the results
            // reach this fragment even if another listener was set after onCreate.
            inAppBillingHelper.setListener(listener);
            inAppBillingHelper.purchase(activity, skuDetails);
        } else if (item instanceof ShadowProduct.Setting) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ShadowSettingFragment.class.getName());
            // Only the settings screen is opened with standalone set to true; the terms screen
            // below is not.
            intent.putExtra("standalone", true);
            startActivity(intent);
        } else if (item instanceof ShadowProduct.Terms) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", TermsOfPurchaseFragment.class.getName());
            startActivity(intent);
        } else if (item instanceof ShadowProduct.Restore) {
            // The spinner stays visible until the listener receives a consume, acknowledge or
            // abort callback.
            if (null != progressBar) progressBar.setVisibility(View.VISIBLE);

            inAppBillingHelper.setListener(listener);
            inAppBillingHelper.restore();
        }

        return super.onItemClick(view, item, position);
    }

    private SkuDetails findSkuDetails(ShadowProduct.Product item) {
        String targetSkuId = item.sku;
        // This is a linear search that returns the first store entry whose sku equals the item's
        // sku, or null so the click does nothing.
        for (Product product : products) {
            if (product.skuDetails.getSku().equals(targetSkuId)) {
                return product.skuDetails;
            }
        }
        return null;
    }

    private void onFailed(BillingResult billingResult){
        FragmentActivity activity = getActivity();
        if (null == activity) return;

        // Zero means no dialog. USER_CANCELED leaves it at zero, so a cancelled purchase is
        // silent, while any code not listed shows the generic billing error.
        int messageId = 0;
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                messageId = R.string.in_app_billing_item_already_owned;
                break;

            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                messageId = R.string.in_app_billing_item_unavailable;
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;

            default:
                messageId = R.string.in_app_billing_error;
                break;
        }

        if (0 != messageId) {
            DialogUtils.show(activity, messageId);
        }
    }
}
