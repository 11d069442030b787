/*
 * Wraps Play Billing ProductDetails for a one-time product, copying the id, title, description and
 * price fields when constructed. When the product has no one-time offer, the formatted price and
 * currency become empty strings and the micros amount becomes 0. The original details stay
 * available through getProductDetails for building billing params.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import com.android.billingclient.api.ProductDetails;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.payment.IOneTimePurchaseProduct;

public class PopularTicketProduct implements IOneTimePurchaseProduct, Serializable {
    public String productId;
    public String title;
    public String description;
    public String formattedPrice;
    public Long priceAmountMicros;
    public String priceCurrencyCode;
    public ProductDetails productDetails;

    public PopularTicketProduct(ProductDetails productDetails) {
        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchase = productDetails.getOneTimePurchaseOfferDetails();
        this.productId = productDetails.getProductId();
        this.title = productDetails.getTitle();
        this.description = productDetails.getDescription();
        this.formattedPrice = oneTimePurchase == null ? "" : oneTimePurchase.getFormattedPrice();
        this.priceAmountMicros = oneTimePurchase == null ? 0 : oneTimePurchase.getPriceAmountMicros();
        this.priceCurrencyCode = oneTimePurchase == null ? "" : oneTimePurchase.getPriceCurrencyCode();
        this.productDetails = productDetails;
    }

    @Override
    public String getTitle() {
        // Drops a whitespace-plus-parentheses suffix, so "Ticket (X)" becomes "Ticket"; .+ is
        // greedy, so "A (x) B (y)" becomes just "A".
        return title.replaceAll("\\s\\(.+\\)", "");
    }

    public long getPriceValue() {
        // Integer division drops the fraction: 1,500,000 micros gives 1 and 990,000 gives 0, so
        // products within the same whole unit tie when sorted by this value.
        return priceAmountMicros / 1000 / 1000;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getFormattedPrice() {
        return formattedPrice;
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
