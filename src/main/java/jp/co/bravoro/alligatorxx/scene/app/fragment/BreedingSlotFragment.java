/*
 * Lists breeding-slot products that can be bought and runs in-app purchases for them. The base
 * list fragment fetches breeding/getproducts with the user's auth_key. onFinish collects the
 * product_id values, asks InAppBillingHelper for INAPP details, stores them in products, and only
 * then hands the response to the base class. exchangeItems keeps server entries that have a
 * matching billing product and merges the two into rows, and onLoadEnd appends description rows
 * and a Terms row. Tapping a product buys it through the helper, whose listener shows the progress
 * bar while the purchase is processed and reloads the list after consumption.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.billing.ChangeBillingStatusSimpleListener;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.helper.InAppBillingHelper;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.BreedingSlotProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.BreedingSlotProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreedingSlotProduct;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * BreedingSlotFragment
 */
public class BreedingSlotFragment extends LeafListFragment<IBreedingSlotProduct, BreedingSlotProductAdapter> {
    /**
     * Obtained in onCreate and given this fragment's listener there, and again before each
     * purchase.
     */
    private InAppBillingHelper inAppBillingHelper;
    /**
     * Billing products from the last successful query. It is null until the first callback and is
     * read by exchangeItems and findSkuDetails.
     */
    private List<Product> products;
    private ProgressBar progressBar;

    /**
     * The null checks on progressBar cover callbacks that arrive before onViewCreated has found
     * the bar.
     */
    private ChangeBillingStatusSimpleListener listener = new ChangeBillingStatusSimpleListener() {
        @Override
        public void onConsume(int resultCode) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // After consumption the list is reloaded from the server, which runs the whole fetch
            // and billing query again.
            BreedingSlotFragment.this.refresh();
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

    /**
     * @param savedInstanceState 保存されたインスタンス状態
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // InAppBillingHelper構築
        inAppBillingHelper = InAppBillingHelper.getInstance();
        inAppBillingHelper.setListener(listener);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);
    }

    /**
     * @return BreedingSlotProductAdapter
     */
    @Override
    protected BreedingSlotProductAdapter createAdapter() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            // Building the adapter while detached crashes here instead of returning null.
            throw new RuntimeException("getActivity() is null!");
        }

        return new BreedingSlotProductAdapter(activity, getRecyclerView());
    }

    /**
     * @return LayoutManager
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new RuntimeException("getActivity() is null!");
        }

        return new LinearLayoutManager(activity);
    }

    /**
     * @return 取得先URL
     */
    @Override
    protected String getUrl() {
        return Config.APPLICATION_URL + "breeding/getproducts";
    }

    /**
     * @param params URLパラメータ
     * @return URLパラメータ
     */
    @Override
    protected Parameters params(final Parameters params) {
        params.add("auth_key", User.getString("auth_key"));

        return params;
    }

    @Override
    public void refresh() {
        // The refresh flag is set before load so that this load sees it.
        setRefresh(true);
        load();
    }

    /**
     * @param result レスポンス
     */
    @Override
    protected void onFinish(final ResponseData result) {
        JSONObject resultJson = result.getData();

        // Without a data key nothing reaches super.onFinish, so this response builds no rows.
        if(resultJson.has("data")) {
            List<String> productIds = new ArrayList<>();
            JSONArray jsonArray = resultJson.optJSONArray("data");

            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);

                if (object != null) {
                    // optString returns an empty string for a missing key, so an entry without
                    // product_id adds "" to the query list.
                    String productId = object.optString("product_id");

                    if (productId != null) {
                        productIds.add(productId);
                    }
                }
            }

            // The query is asynchronous. super.onFinish runs inside the callback, after products
            // is set, because exchangeItems depends on products. On failure the base class never
            // receives the response, and onFailed may show a dialog instead.
            querySkuDetails(productIds, new InAppBillingHelper.QueryProductsListener() {
                @Override
                public void onResponse(@NonNull List<Product> products) {
                    BreedingSlotFragment.this.products = products;

                    BreedingSlotFragment.super.onFinish(result);
                }

                @Override
                public void onFailure(@NonNull BillingResult error) {
                    BreedingSlotFragment.this.onFailed(error);
                }
            });
        }
    }

    private void querySkuDetails(final List<String> productIds, InAppBillingHelper.QueryProductsListener listener) {
        // All ids are queried as one-time INAPP products, not as subscriptions.
        inAppBillingHelper.queryProducts(BillingClient.SkuType.INAPP, productIds, listener);
    }

    /**
     * @param array JSONArray
     * @return ArrayList<IBreedingSlotProduct>
     */
    @Override
    protected ArrayList<IBreedingSlotProduct> exchangeItems(JSONArray array) {
        ArrayList<IBreedingSlotProduct> items = new ArrayList<>();

        // Rows follow the order of the server array, and for each entry every billing product with
        // the same sku adds a row. For example, entries [a, b, c] with billing products for a and
        // c give rows a and c, and b is dropped.
        for (int i = 0; i < array.length(); ++i) {
            for(Product product : products) {
                JSONObject object = array.optJSONObject(i);

                if(object.optString("product_id").equals(product.sku)) {
                    items.add(createBreedingItem(object, product));
                }
            }
        }

        return items;
    }

    /**
     * @param object JSONObject
     * @param product Product
     * @return BreedingSlotProduct.Product
     */
    private BreedingSlotProduct.Product createBreedingItem(JSONObject object, Product product) {
        Context context = getContext();

        if(context == null) {
            throw new RuntimeException("getContext() is null!");
        }

        BreedingSlotProduct.Product item = new BreedingSlotProduct.Product();
        // exchange runs first, so the five fields assigned after it hold the server product_id and
        // the billing product's type, title, description and price, whatever exchange set.
        item.exchange(context, object);
        item.sku = object.optString("product_id");
        item.type = product.type;
        item.title = product.title;
        item.description = product.description;
        item.price = product.price;

        return item;
    }

    /**
     * @param object レスポンス
     * @return ダミーのIBreedingSlotProduct
     */
    @Override
    protected IBreedingSlotProduct createItem(JSONObject object) {
        // Returns an empty Product for any object; rows with billing data are built in
        // exchangeItems instead.
        return new BreedingSlotProduct.Product();
    }

    /**
     * @param view View
     * @param item IBreedingSlotProduct
     * @param position クリックしたビューの位置
     */
    @Override
    public boolean onItemClick(View view, IBreedingSlotProduct item, int position) {
        FragmentActivity activity = getActivity();

        if(activity == null) {
            // 親クラスの処理を実行
            return super.onItemClick(view, item, position);
        }

        if (item instanceof BreedingSlotProduct.Product) {
            BreedingSlotProduct.Product breedingSlotProduct = (BreedingSlotProduct.Product)item;
            // This is null when products has no entry with this sku, and then nothing is bought.
            SkuDetails skuDetails = findSkuDetails(breedingSlotProduct);

            if(skuDetails == null) {
                // 親クラスの処理を実行
                return super.onItemClick(view, item, position);
            }

            // Registering again just before buying makes this listener the helper's current one
            // when purchase runs.
            inAppBillingHelper.setListener(listener);

            inAppBillingHelper.purchase(activity, skuDetails);
        } else if (item instanceof BreedingSlotProduct.Terms) {
            Intent intent = new Intent(activity, VariableActivity.class);
            // VariableActivity receives the fragment class name in the 'fragment' extra.
            intent.putExtra("fragment", TermsOfPurchaseFragment.class.getName());
            startActivity(intent);
        }

        // 親クラスの処理を実行
        return super.onItemClick(view, item, position);
    }

    /**
     *  SkuDetailsを取得
     *
     * @param breedingSlotProduct BreedingSlotProduct.Product
     * @return SkuDetails
     */
    private SkuDetails findSkuDetails(BreedingSlotProduct.Product breedingSlotProduct) {
        SkuDetails skuDetails = null;
        String sku = breedingSlotProduct.sku;

        // Linear search by sku, where the first match wins.
        for(Product product : products) {
            if(product.skuDetails.getSku().equals(sku)) {
                skuDetails = product.skuDetails;
                break;
            }
        }

        return skuDetails;
    }

    /**
     * onFailed
     */
    private void onFailed(BillingResult error) {
        FragmentActivity activity = getActivity();

        if(activity == null) {
            return;
        }

        // 0 means no dialog. Only code 1 leaves it at 0, so a cancelled flow is silent. Codes 4
        // and 7 get their own messages, and every other code, including any not listed, shows the
        // generic error.
        int message = 0;

        switch (error.getResponseCode()) {
            case 1:
                // USER_CANCELED
                break;
            case 2:
                // SERVICE_UNAVAILABLE
                message = R.string.in_app_billing_error;
                break;
            case 3:
                // BILLING_UNAVAILABLE
                message = R.string.in_app_billing_error;
                break;
            case 4:
                // ITEM_UNAVAILABLE
                message = R.string.in_app_billing_item_unavailable;
                break;
            case 5:
                // DEVELOPER_ERROR
                message = R.string.in_app_billing_error;
                break;
            case 6:
                // ERROR
                message = R.string.in_app_billing_error;
                break;
            case 7:
                // ITEM_ALREADY_OWNED
                message = R.string.in_app_billing_item_already_owned;
                break;
            case 8:
                // ITEM_NOT_OWNED
                message = R.string.in_app_billing_error;
                break;
            default:
                message = R.string.in_app_billing_error;
        }

        if (message != 0) {
            DialogUtils.show(activity, message);
        }
    }

    /**
     * onLoadEnd
     */
    @Override
    protected void onLoadEnd(ResponseData data) {
        super.onLoadEnd(data);
        getAdapter().setEnd(true);

        JSONObject object = data.getData();

        if (object.has("max_breeding_slot")) {
            // The slot limit is stored in User only when the key is present; otherwise the saved
            // value stays.
            User.setInt("max_breeding_slot", object.optInt("max_breeding_slot"));
        }

        // Each paragraph separated by a blank line becomes one Description row: 'A\n\nB' gives two
        // rows, and text without a blank line gives one.
        String [] descriptions = getString(R.string.breeding_slot_description).split("\n\n");

        for(String description : descriptions) {
            getAdapter().add(new BreedingSlotProduct.Description(description));
        }

        // Terms is always appended last, after the descriptions.
        getAdapter().add(new BreedingSlotProduct.Terms());
    }

    @Override
    protected JSONObject useCache(JSONObject object) {
        return null;
    }
}
