/*
 * Product that also exposes subscription pricing in micros with its currency, an offer token and a
 * billing period.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

public interface ISubscriptionProduct extends IProduct {
    String getPriceCurrencyCode();
    Long getPriceAmountMicros();
    String getOfferToken();
    String getBillingPeriod();
}
