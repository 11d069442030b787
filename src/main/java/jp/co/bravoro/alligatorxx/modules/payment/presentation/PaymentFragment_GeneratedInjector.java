/*
 * Declares the one method a component implements to inject a PaymentFragment.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
