package jp.co.bravoro.alligatorxx.billing;

import java.util.List;

/**
 * The outcome of a step of util.BillingHelper: Google Play's response code (0 is OK, 1 the user's
 * cancel, 3 billing or subscriptions unavailable, 4 an item not for sale), with the products a
 * product load found or the purchase a purchase made, and the billing key the purchase was started
 * with.
 */
public class BillingResult {
    public static final int OK = 0;

    private final int responseCode;
    private final List<Product> products;
    private final Purchase purchase;
    private final String billingKey;

    public BillingResult(int responseCode, List<Product> products, Purchase purchase, String billingKey) {
        this.responseCode = responseCode;
        this.products = products;
        this.purchase = purchase;
        this.billingKey = billingKey;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == OK;
    }

    /** The products found, or null when this is no product load. */
    public List<Product> getProducts() {
        return products;
    }

    /** The purchase made, or null when this is no purchase. */
    public Purchase getPurchase() {
        return purchase;
    }

    public String getBillingKey() {
        return billingKey;
    }
}
