/*
 * A do-nothing implementation of IChangeBillingStatusListener: all five callbacks have empty
 * bodies, so a subclass can override any subset.
 */
package jp.co.bravoro.alligatorxx.billing;

public class ChangeBillingStatusSimpleListener implements IChangeBillingStatusListener {
    @Override
    public void onAcknowledge(int resultCode) {

    }

    @Override
    public void onConsume(int resultCode) {

    }

    @Override
    public void onCompletePurchases() {

    }

    @Override
    public void onPurchaseUpdated() {

    }

    @Override
    public void onAbort() {

    }
}
