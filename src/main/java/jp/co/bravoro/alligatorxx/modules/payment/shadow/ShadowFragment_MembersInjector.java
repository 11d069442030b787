/*
 * Sets a ShadowFragment's adapter field to whatever the supplied Provider returns at the moment
 * injectMembers runs.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadowFragment_MembersInjector implements MembersInjector<ShadowFragment> {
  private final Provider<ShadowProductAdapter> shadowProductAdapterProvider;

  public ShadowFragment_MembersInjector(Provider<ShadowProductAdapter> shadowProductAdapterProvider) {
    this.shadowProductAdapterProvider = shadowProductAdapterProvider;
  }

  public static MembersInjector<ShadowFragment> create(
      Provider<ShadowProductAdapter> shadowProductAdapterProvider) {
    return new ShadowFragment_MembersInjector(shadowProductAdapterProvider);
  }

  @Override
  public void injectMembers(ShadowFragment instance) {
    injectShadowProductAdapter(instance, shadowProductAdapterProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field must not become private.
   */
  public static void injectShadowProductAdapter(ShadowFragment instance,
      ShadowProductAdapter shadowProductAdapter) {
    instance.shadowProductAdapter = shadowProductAdapter;
  }
}
