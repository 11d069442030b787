/*
 * Copies the name, description and one-time offer price of a Play Billing ProductDetails into a
 * Serializable product, keeping the original details object for launching a purchase.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import com.android.billingclient.api.ProductDetails;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.payment.IOneTimePurchaseProduct;

public class BreedingSlotProduct implements IOneTimePurchaseProduct, Serializable {
    public String productId;
    public String title;
    public String description;
    public String formattedPrice;
    public String offerToken;
    public Long priceAmountMicros;
    public String priceCurrencyCode;
    public ProductDetails productDetails;

    public BreedingSlotProduct(ProductDetails productDetails) {
        ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
        productId = productDetails.getProductId();
        title = productDetails.getTitle();
        description = productDetails.getDescription();
        // A product without one-time offer details gets an empty formatted price and currency and
        // 0 micros, which getPrice turns into 0.
        formattedPrice = offerDetails != null ? offerDetails.getFormattedPrice() : "";
        priceAmountMicros = offerDetails != null ? offerDetails.getPriceAmountMicros() : 0L;
        priceCurrencyCode = offerDetails != null ? offerDetails.getPriceCurrencyCode() : "";

        this.productDetails = productDetails;
    }

    @Override
    public String getTitle() {
        // Removes the first whitespace plus parenthesised text through the last closing
        // parenthesis; for example "Slot x5 (Store Name)" becomes "Slot x5".
        return title.replaceAll("\\s\\(.+\\)", "");
    }

    public long getPrice() {
        // Integer division from micros to whole currency units: 1,500,000,000 becomes 1500, and
        // 990,000 becomes 0.
        return priceAmountMicros / 1000L / 1000L;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    @Override
    public ProductDetails getProductDetails() {
        return productDetails;
    }

    @Override
    public String getProductId() {
        return productId;
    }
}
