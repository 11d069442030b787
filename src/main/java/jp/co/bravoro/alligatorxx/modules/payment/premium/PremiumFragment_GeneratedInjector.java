/*
 * Declares the method a Dagger component implements to fill a PremiumFragment's injected fields.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
