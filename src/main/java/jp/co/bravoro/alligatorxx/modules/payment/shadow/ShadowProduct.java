/*
 * Combines Play Billing product details, one pricing phase and one offer into a view of a
 * subscription product. It then matches the server's shadow data by product id to pick up the
 * product's number and limit date. Only those two fields can differ from what the constructor
 * reads from Play Billing.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import com.android.billingclient.api.ProductDetails;

import java.io.Serializable;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.payment.ISubscriptionProduct;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowData;

public class ShadowProduct implements ISubscriptionProduct, Serializable {
    private final String productId;
    private final String title;
    private final String description;
    private final Long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String formattedPrice;
    private final String offerToken;
    private final String billingPeriod;
    private long limitDate;
    private int number;
    private final ProductDetails productDetails;

    /**
     * Takes the first ShadowData whose product id matches; with no match, limitDate and number
     * stay 0.
     */
    public ShadowProduct(
            ProductDetails productDetails,
            ProductDetails.PricingPhase pricingPhase,
            ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails,
            List<ShadowData> shadowDataArrayList
    ) {
        productId = productDetails.getProductId();
        title = productDetails.getTitle();
        description = productDetails.getDescription();
        priceAmountMicros = pricingPhase.getPriceAmountMicros();
        priceCurrencyCode = pricingPhase.getPriceCurrencyCode();
        formattedPrice = pricingPhase.getFormattedPrice();
        // The adapter's diff also uses this offer token as the identity that matches items.
        offerToken = subscriptionOfferDetails.getOfferToken();
        billingPeriod = pricingPhase.getBillingPeriod();
        this.productDetails = productDetails;
        for (ShadowData shadowData : shadowDataArrayList) {
            if (productId.equals(shadowData.getProductId())) {
                limitDate = shadowData.getLimitDate();
                number = shadowData.getNumber();
                break;
            }
        }
    }

    public String getTitle() {
        // Removes whitespace followed by parenthesised text; because the pattern is greedy, "Plan
        // A (Extra) (B)" becomes "Plan A".
        return title.replaceAll("\\s\\(.+\\)", "");
    }

    public long     getPrice() {
        // Integer division truncates micros to whole currency units: 980000000 gives 980, and
        // 1500000 gives 1.
        return priceAmountMicros / 1000 / 1000;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public String getDescription() {
        return description;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public long getLimitDate() {
        return limitDate;
    }

    public int getNumber() {
        return number;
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
