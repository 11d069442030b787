package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.billing.Purchase;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * The premium screen's billing went well: loaded subscriptions fill the list (each row tagged with
 * its sku and item type, showing its title and price) and the cover goes; a bought subscription is
 * kept as an incomplete payment (by its purchase token, with the billing key) and reported to the
 * server.
 */
final class PremiumSuccessListener implements BillingListener {
    private final PremiumActivity activity;

    PremiumSuccessListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.getProducts() != null) {
            activity.listView.setAdapter(new ArrayAdapter<Product>(activity, android.R.layout.simple_list_item_2,
                    android.R.id.text1, result.getProducts()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    Product product = getItem(position);
                    ((TextView) view.findViewById(android.R.id.text1)).setText(product.title);
                    ((TextView) view.findViewById(android.R.id.text2)).setText(product.price);
                    view.setTag(R.id.sku, product.sku);
                    view.setTag(R.id.item_type, product.type);
                    return view;
                }
            });
            activity.setCoverVisible(false);
        } else if (result.getPurchase() != null) {
            Purchase purchase = result.getPurchase();
            activity.saveIncompletePayment(purchase.getToken(), result.getBillingKey(), purchase.getOriginalJson());
            ApiLoader.load(activity, RequestType.PURCHASE);
        }
    }
}
