/*
 * Shows the subscription products offered by the server, matched with store details from the
 * billing helper, and lets the user select one, buy it, restore purchases or open the purchase
 * terms. load() posts the auth_key to the premium product URL. onFinish saves the premium flags
 * and collects the product ids. It then queries subscription details asynchronously and hands the
 * response to the superclass only when they arrive. exchangeItems and onLoadEnd then turn the
 * matched products into adapter rows. A billing listener shared with the helper toggles the
 * progress bar and reloads the list once a purchase has been consumed or acknowledged.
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
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.billing.ChangeBillingStatusSimpleListener;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.helper.InAppBillingHelper;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.PremiumProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.PremiumProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IPremiumProduct;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each row is an IPremiumProduct: products, purchase buttons, messages, feature descriptions,
 * terms, restore and caution rows.
 */
public class PremiumFragment extends LeafListFragment<IPremiumProduct, PremiumProductAdapter> {
    /**
     * Store details from the latest subscription query; null until the first query succeeds, yet
     * both exchangeItems and findSkuDetails iterate it.
     */
    private List<Product> products;
    private InAppBillingHelper inAppBillingHelper;
    private ProgressBar progressBar;
    /**
     * Product rows built by exchangeItems; onLoadEnd dereferences this list, so exchangeItems must
     * have run for the same response first.
     */
    private ArrayList<IPremiumProduct> items;

    /**
     * Consume and acknowledge mean a purchase has been finished, so the list is reloaded to pick
     * up the new premium state. onPurchaseUpdated only shows the spinner while that is pending.
     */
    private final ChangeBillingStatusSimpleListener listener = new ChangeBillingStatusSimpleListener() {
        @Override
        public void onConsume(int responseCode) {
            // progressBar stays null until onViewCreated, and a layout without R.id.progress_bar
            // leaves it null, hence each check.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            refresh();
        }

        @Override
        public void onAcknowledge(int responseCode) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            refresh();
        }

        @Override
        public void onPurchaseUpdated() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAbort() {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inAppBillingHelper = InAppBillingHelper.getInstance();
        // The same listener is set again before every purchase and restore, so callbacks from the
        // helper obtained through getInstance keep reaching this fragment.
        inAppBillingHelper.setListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A "fragment" argument selects the standalone layout; otherwise the superclass supplies
        // the list view.
        if (args != null && args.containsKey("fragment")) {
            return inflater.inflate(R.layout.premium_standalone, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_bar);
        Toolbar toolbar = getToolbar();
        // Without a toolbar the subtitle and the back button that finishes the activity are
        // skipped.
        if (toolbar == null) return;
        toolbar.setSubtitle(R.string.premium_membership);
        toolbar.setNavigationIcon(R.drawable.go_back);
        toolbar.setNavigationOnClickListener(view1 -> {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.finish();
        });
    }

    @Override
    protected PremiumProductAdapter createAdapter() {
        return new PremiumProductAdapter(getActivity(), getRecyclerView());
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "premium/getproducts";
    }

    @Override
    protected Parameters params(Parameters parameters) {
        parameters.add("auth_key", User.getString("auth_key"));
        return parameters;
    }

    @Override
    public void refresh() {
        // The listener calls this after a consume or acknowledge to reload the whole product list
        // from the server.
        setRefresh(true);
        load();
    }

    @Override
    protected void onFinish(ResponseData responseData) {
        JSONObject jsonObject = responseData.getData();
        // premium defaults to 0 when the response lacks it; is_purchasable is computed from the
        // same response.
        User.setLong("premium", jsonObject.optLong("premium", 0));
        User.setBoolean("is_purchasable", isPurchasable(jsonObject));
        // Returning here skips super.onFinish, so a response without a data array adds no rows.
        if (!jsonObject.has("data")) return;
        List<String> skuList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) return;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonItem = jsonArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped; every other entry contributes its
            // product_id to the store query.
            if (jsonItem == null) continue;
            skuList.add(jsonItem.optString("product_id"));
        }
        // The superclass only sees the response after the store answers. On failure it never does,
        // and onFailed may show a dialog instead.
        querySkuDetails(skuList, new InAppBillingHelper.QueryProductsListener() {
            @Override
            public void onResponse(List<Product> products) {
                PremiumFragment.this.products = products;
                PremiumFragment.super.onFinish(responseData);
            }

            @Override
            public void onFailure(BillingResult billingResult) {
                onFailed(billingResult);
            }
        });
    }

    /**
     * false while premium is already enabled; otherwise true unless android.type.key equals
     * SUBSCRIPTION_ON_HOLD. Any missing level counts as purchasable. For example,
     * {"android":{"type":{"key":"SUBSCRIPTION_ON_HOLD"}}} gives false, and {"android":{}} gives
     * true.
     */
    private boolean isPurchasable(final JSONObject jsonObject) {
        if (Premium.isEnabled()) {
            return false;
        }
        if (!jsonObject.has("android")) return true;
        JSONObject jsonAndroid = jsonObject.optJSONObject("android");
        if (jsonAndroid == null || !jsonAndroid.has("type")) return true;
        JSONObject jsonType = jsonAndroid.optJSONObject("type");
        if (jsonType == null || !jsonType.has("key")) return true;
        return !jsonType.optString("key").equals("SUBSCRIPTION_ON_HOLD");
    }

    private void querySkuDetails(List<String> list, InAppBillingHelper.QueryProductsListener listener) {
        // Ids are always queried as subscription SKUs, never as one-time products.
        inAppBillingHelper.queryProducts(BillingClient.SkuType.SUBS, list, listener);
    }

    @Override
    protected ArrayList<IPremiumProduct> exchangeItems(JSONArray jsonArray) {
        // Each JSON entry is compared with every store product by SKU. Entries with no store match
        // are dropped, and the cheapest matched price is tracked along the way.
        items = new ArrayList<>();
        long minPriceAmountMicros = Long.MAX_VALUE;
        for (int i = 0; i < jsonArray.length(); i++) {
            for (Product productDetails : products) {
                JSONObject jsonItem = jsonArray.optJSONObject(i);
                if (!jsonItem.optString("product_id").equals(productDetails.sku)) continue;
                PremiumProduct.Product item = createPremiumItem(jsonItem, productDetails);
                items.add(item);
                minPriceAmountMicros = Math.min(minPriceAmountMicros, item.priceAmountMicros);
            }
        }
        // Every row learns the lowest price. For example, rows of 500000 and 5000000 micros both
        // get minPrice 500000.
        for (int i = 0; i < items.size(); i++) {
            ((PremiumProduct.Product) items.get(i)).minPrice = minPriceAmountMicros;
        }
        // Orders rows by descending priceAmountMicros, so the 5000000 row comes before the 500000
        // row.
        Collections.sort(items, (o1, o2) -> ((PremiumProduct.Product) o1).priceAmountMicros > ((PremiumProduct.Product) o2).priceAmountMicros ? -1 : 1);
        return items;
    }

    /**
     * Merges one server entry with its store details: exchange reads the JSON first, then the
     * assignments below take SKU, title, description and price from the store. interval comes from
     * the server entry.
     */
    private PremiumProduct.Product createPremiumItem(JSONObject jsonItem, Product product) {
        Context context = getContext();
        if (context == null) {
            // Fails hard when the fragment is detached, because exchange needs a Context.
            throw new RuntimeException("getContext() is null!");
        }
        PremiumProduct.Product item = new PremiumProduct.Product();
        item.exchange(context, jsonItem);
        item.sku = jsonItem.optString("product_id");
        item.type = product.type;
        item.title = product.title;
        item.description = product.description;
        item.price = product.price;
        item.priceAmountMicros = product.priceAmountMicros;
        item.priceCurrencyCode = product.priceCurrencyCode;
        item.interval = jsonItem.optInt("interval");
        return item;
    }

    @Override
    protected JSONObject useCache(JSONObject cache) {
        return null;
    }

    @Override
    protected IPremiumProduct createItem(JSONObject jsonItem) {
        // Returns an empty product for any JSON; the populated rows come from exchangeItems
        // instead.
        return new PremiumProduct.Product();
    }

    @Override
    protected void onLoadEnd(ResponseData responseData) {
        super.onLoadEnd(responseData);
        // optLong yields 0 when premium_limit_at is absent.
        Premium.setLimit(responseData.getData().optLong("premium_limit_at"));
        PremiumProductAdapter adapter = getAdapter();
        // Without an adapter no rows are appended.
        if (adapter == null) return;
        adapter.setEnd(true);
        // Final order: purchase button, price-change caution, donation message, feature
        // descriptions, products, a second purchase button, another donation message, terms,
        // restore and subscription caution. Both purchase buttons appear only when a product
        // matched.
        if (!items.isEmpty()) {
            adapter.add(new PremiumProduct.Purchase());
        }
        adapter.add(new PremiumProduct.SubscriptionCautionMessage(R.string.notes_on_price_change));
        adapter.add(new PremiumProduct.DonationMessage(R.string.donation_message_by_premium));
        Activity activity = getActivity();
        if (activity == null) throw new RuntimeException("null returned from getActivity()");
        // Add a description row for each premium_function_N resource until none is found
        for (int i = 0; getResources().getIdentifier(String.format(Locale.getDefault(), "premium_function_%d_description", i), "string", activity.getPackageName()) != 0; i++) {
            // Indices start at 0 and stop at the first missing description. For example,
            // descriptions 0 and 1 existing without 2 add exactly two Description rows. A missing
            // title resolves to id 0.
            String titleName = String.format(Locale.getDefault(), "premium_function_%d_title", i);
            String descriptionName = String.format(Locale.getDefault(), "premium_function_%d_description", i);
            int titleResourceId = getResources().getIdentifier(titleName, "string", activity.getPackageName());
            int descriptionResourceId = getResources().getIdentifier(descriptionName, "string", activity.getPackageName());
            adapter.add(new PremiumProduct.Description(titleResourceId, descriptionResourceId));
        }
        for (IPremiumProduct item : items) {
            adapter.add(item);
        }
        if (!items.isEmpty()) {
            adapter.add(new PremiumProduct.Purchase());
        }
        adapter.add(new PremiumProduct.DonationMessage(R.string.donation_message_by_premium));
        adapter.add(new PremiumProduct.Terms());
        adapter.add(new PremiumProduct.Restore());
        adapter.add(new PremiumProduct.Caution(R.string.terms_of_subscription));
    }

    @Override
    public boolean onItemClick(View rootView, IPremiumProduct item, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) return super.onItemClick(rootView, item, position);
        // A product row is only selected, by checking its radio button; buying happens through the
        // Purchase row. The checks refuse selection while premium is active for a product not
        // marked purchased, or while purchasing is not allowed.
        if (item instanceof PremiumProduct.Product) {
            if (Premium.isEnabled() && !((PremiumProduct.Product) item).isPurchased) {
                Toast.makeText(activity, R.string.in_app_purchase_purchased_message, Toast.LENGTH_SHORT).show();
                return super.onItemClick(rootView, item, position);
            }
            if (!Premium.isPurchasable()) {
                Toast.makeText(activity, R.string.confirm_payment_info, Toast.LENGTH_SHORT).show();
                return super.onItemClick(rootView, item, position);
            }
            RadioButton radioButton = rootView.findViewById(R.id.radio_button);
            radioButton.setChecked(true);
        } else if (item instanceof PremiumProduct.Purchase) {
            PremiumProductAdapter adapter = getAdapter();
            PremiumProduct.Product product = adapter.getCheckedProduct();
            if (product == null) return super.onItemClick(rootView, item, position);
            if (Premium.isEnabled() && !product.isPurchased) {
                Toast.makeText(activity, R.string.in_app_purchase_purchased_message, Toast.LENGTH_SHORT).show();
                return super.onItemClick(rootView, item, position);
            }
            if (!Premium.isPurchasable()) {
                Toast.makeText(activity, R.string.confirm_payment_info, Toast.LENGTH_SHORT).show();
                return super.onItemClick(rootView, item, position);
            }
            SkuDetails skuDetails = findSkuDetails(product);
            if (skuDetails == null) return super.onItemClick(rootView, item, position);
            inAppBillingHelper.setListener(listener);
            inAppBillingHelper.purchase(activity, skuDetails);
        } else if (item instanceof PremiumProduct.Terms) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", TermsOfPurchaseFragment.class.getName());
            startActivity(intent);
        } else if (item instanceof PremiumProduct.Restore) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            inAppBillingHelper.setListener(listener);
            inAppBillingHelper.restore();
        }
        return super.onItemClick(rootView, item, position);
    }

    /**
     * Linear search by SKU over the last query result; null when the SKU is absent.
     */
    private SkuDetails findSkuDetails(PremiumProduct.Product item) {
        String sku = item.sku;
        for (Product product : products) {
            if (product.skuDetails.getSku().equals(sku)) {
                return product.skuDetails;
            }
        }
        return null;
    }

    private void onFailed(BillingResult billingResult) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // A message of 0 means no dialog, so a user cancel ends silently; unlisted response codes
        // show the generic billing error.
        int message = 0;
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                message = R.string.in_app_billing_item_unavailable;
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                message = R.string.in_app_billing_item_already_owned;
                break;
            default:
                message = R.string.in_app_billing_error;
                break;
        }
        if (message != 0) {
            DialogUtils.show(activity, message);
        }
    }
}
