/*
 * Copies each field of a SkuDetails into a final field when the row is built, so every getter
 * returns those copied values rather than reading the details again. The SkuDetails object itself
 * is kept as well and handed back by getSkuDetails; the billing type is passed in by the caller.
 */
package jp.co.bravoro.alligatorxx.billing.skulist.row;

import com.android.billingclient.api.SkuDetails;

/**
 * One row of store product details: the SkuDetails as the store returned them and the billing type
 * ("inapp" or "subs") the creators file them under.
 */
public class SkuRowData {
    private final String sku;
    private final String title;
    private final String price;
    /**
     * Price in micro-units as SkuDetails reports it, one million per currency unit, so a price of
     * 1.99 is stored as 1990000.
     */
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;
    private final String description;
    private final String billingType;
    private final SkuDetails skuDetails;

    public SkuRowData(SkuDetails details, String billingType) {
        this.sku = details.getSku();
        this.title = details.getTitle();
        this.price = details.getPrice();
        this.mPriceAmountMicros = details.getPriceAmountMicros();
        this.mPriceCurrencyCode = details.getPriceCurrencyCode();
        this.description = details.getDescription();
        this.billingType = billingType;
        this.skuDetails = details;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Boxes the primitive field into a Long on each call.
     */
    public Long getmPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getmPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getDescription() {
        return description;
    }

    public String getBillingType() {
        return billingType;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }
}
