/*
 * Callback signalling that purchases have been completed; having a single method, it can be passed
 * as a lambda.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

@FunctionalInterface
public interface CompletePurchasesListener {
    void onCompletePurchases();
}
