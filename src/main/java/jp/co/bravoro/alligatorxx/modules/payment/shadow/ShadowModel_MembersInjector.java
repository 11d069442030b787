/*
 * Assigns a ShadowModel's ShadowBilling field from a Provider; the ShadowModel constructor relies
 * on this field being set before it registers its billing listeners.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadowModel_MembersInjector implements MembersInjector<ShadowModel> {
  private final Provider<ShadowBilling> shadowBillingProvider;

  public ShadowModel_MembersInjector(Provider<ShadowBilling> shadowBillingProvider) {
    this.shadowBillingProvider = shadowBillingProvider;
  }

  public static MembersInjector<ShadowModel> create(
      Provider<ShadowBilling> shadowBillingProvider) {
    return new ShadowModel_MembersInjector(shadowBillingProvider);
  }

  @Override
  public void injectMembers(ShadowModel instance) {
    injectShadowBilling(instance, shadowBillingProvider.get());
  }

  public static void injectShadowBilling(ShadowModel instance, ShadowBilling shadowBilling) {
    instance.shadowBilling = shadowBilling;
  }
}
