/*
 * Supplies PaymentFragment with its GooglePlayBilling dependency. A Provider is held from
 * construction, and each injectMembers call takes a value from it and writes that value straight
 * into the fragment's googlePlayBilling field. That field must therefore be accessible from this
 * package.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<GooglePlayBilling> googlePlayBillingProvider;

  public PaymentFragment_MembersInjector(Provider<GooglePlayBilling> googlePlayBillingProvider) {
    this.googlePlayBillingProvider = googlePlayBillingProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<GooglePlayBilling> googlePlayBillingProvider) {
    return new PaymentFragment_MembersInjector(googlePlayBillingProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // get() is called on every injection, so whether fragments share one instance depends on the
    // provider.
    injectGooglePlayBilling(instance, googlePlayBillingProvider.get());
  }

  public static void injectGooglePlayBilling(PaymentFragment instance,
      GooglePlayBilling googlePlayBilling) {
    instance.googlePlayBilling = googlePlayBilling;
  }
}
