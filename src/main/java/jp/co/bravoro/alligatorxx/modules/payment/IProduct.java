/*
 * Common view of a billing product: its id, display texts, formatted price and the ProductDetails
 * they come from.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

import com.android.billingclient.api.ProductDetails;

public interface IProduct {
    String getProductId();
    String getTitle();
    String getDescription();
    String getFormattedPrice();
    ProductDetails getProductDetails();
}
