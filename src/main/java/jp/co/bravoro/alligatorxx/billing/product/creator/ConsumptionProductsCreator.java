/*
 * Builds Products for the requested SKU ids by matching each id against the rows built from
 * SkuDetails, then copying type, title, description, price and the SkuDetails onto each match.
 */
package jp.co.bravoro.alligatorxx.billing.product.creator;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.billing.skulist.row.SkuRowData;

public class ConsumptionProductsCreator extends BillingProductCreator {
    @Override
    public List<Product> createProducts(List<String> skuList, List<SkuDetails> skuDetailsList) {
        List<Product> products = new ArrayList<>();
        //SkuDetailsからSkuRowDataを生成
        List<SkuRowData> skuRowDataList = createSkuRowDataList(skuDetailsList);

        //Productインスタンスの生成
        for (String sku : skuList) {
            // Every matching row yields a Product, so the output follows skuList order. Ids with
            // no details are skipped, and an id repeated in skuList or in the details yields one
            // Product per pair.
            for (SkuRowData skuRowData: skuRowDataList) {
                if(sku.equals(skuRowData.getSku())){
                    Product product = new Product(sku);

                    product.type = skuRowData.getBillingType();
                    product.title = skuRowData.getTitle();
                    product.description = skuRowData.getDescription();
                    product.price = skuRowData.getPrice();
                    product.skuDetails = skuRowData.getSkuDetails();
                    products.add(product);
                }
            }
        }

        return products;
    }
}
