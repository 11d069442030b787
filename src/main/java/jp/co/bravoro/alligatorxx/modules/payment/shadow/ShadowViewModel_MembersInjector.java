/*
 * Sets ShadowViewModel's package-visible shadowModel field. injectMembers asks the provider for a
 * ShadowModel on each call and passes it to the static injectShadowModel, which also works
 * directly on an instance that already exists.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadowViewModel_MembersInjector implements MembersInjector<ShadowViewModel> {
  private final Provider<ShadowModel> shadowModelProvider;

  public ShadowViewModel_MembersInjector(Provider<ShadowModel> shadowModelProvider) {
    this.shadowModelProvider = shadowModelProvider;
  }

  public static MembersInjector<ShadowViewModel> create(
      Provider<ShadowModel> shadowModelProvider) {
    return new ShadowViewModel_MembersInjector(shadowModelProvider);
  }

  @Override
  public void injectMembers(ShadowViewModel instance) {
    injectShadowModel(instance, shadowModelProvider.get());
  }

  public static void injectShadowModel(ShadowViewModel instance, ShadowModel shadowModel) {
    // A plain field write, which needs the field to stay non-private and in this package.
    instance.shadowModel = shadowModel;
  }
}
