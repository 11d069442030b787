/*
 * Builds Products for the requested SKU ids the same way as the consumption creator, but also
 * copies the price in micros and the currency code from each matched row.
 */
package jp.co.bravoro.alligatorxx.billing.product.creator;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.billing.skulist.row.SkuRowData;

public class SubscriptionProductsCreator extends BillingProductCreator {
    @Override
    public List<Product> createProducts(List<String> skuList, List<SkuDetails> skuDetailsList) {
        List<Product> products = new ArrayList<>();
        //SkuDetailsからSkuRowDataを生成
        List<SkuRowData> skuRowDataList = createSkuRowDataList(skuDetailsList);

        //Productインスタンスの生成
        for (String sku : skuList) {
            // Each pair of sku and row with equal ids gives one Product. For example, skuList [a,
            // b] with details only for b returns one Product, for b.
            for (SkuRowData skuRowData: skuRowDataList) {
                if(sku.equals(skuRowData.getSku())){
                    Product product = new Product(sku);

                    product.type = skuRowData.getBillingType();
                    product.title = skuRowData.getTitle();
                    product.description = skuRowData.getDescription();
                    product.price = skuRowData.getPrice();
                    // Micros and currency code are set only in this creator, not in the
                    // consumption one.
                    product.priceAmountMicros = skuRowData.getmPriceAmountMicros();
                    product.priceCurrencyCode = skuRowData.getmPriceCurrencyCode();
                    product.skuDetails = skuRowData.getSkuDetails();
                    products.add(product);
                }
            }
        }

        return products;
    }
}
