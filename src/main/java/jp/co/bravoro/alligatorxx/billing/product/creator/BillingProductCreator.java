/*
 * Base for creators that turn SKU ids plus store SkuDetails into Product objects; subclasses share
 * the helper that wraps each SkuDetails in a SkuRowData with its billing type.
 */
package jp.co.bravoro.alligatorxx.billing.product.creator;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.billing.skulist.row.SkuRowData;

public abstract class BillingProductCreator {
    protected static List<SkuRowData> createSkuRowDataList(List<SkuDetails> skuDetailsList){
        List<SkuRowData> skuRows = new ArrayList<>();
        for (SkuDetails skuDetails : skuDetailsList) {
            // Any type other than exactly "inapp" is labelled "subs".
            String billingType = skuDetails.getType().equals("inapp") ? "inapp" : "subs";
            skuRows.add(new SkuRowData(skuDetails, billingType));
        }
        return skuRows;
    }

    public abstract List<Product> createProducts(List<String> skuList, List<SkuDetails> skuDetailsList);
}
