package jp.co.bravoro.alligatorxx.billing;

/**
 * Told by util.BillingHelper how a step of the older screens' billing went: the setup, the
 * product load or a purchase.
 */
public interface BillingListener {
    void onResult(BillingResult result);
}
