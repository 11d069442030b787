/*
 * Produces ShopsViewModel for Dagger from a ShopsModel and a SocialLink, each read from its
 * provider at the time get is called.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.social.SocialLink;

public final class ShopsViewModel_Factory implements Factory<ShopsViewModel> {
  private final Provider<ShopsModel> modelProvider;

  private final Provider<SocialLink> socialLinkProvider;

  public ShopsViewModel_Factory(Provider<ShopsModel> modelProvider,
      Provider<SocialLink> socialLinkProvider) {
    this.modelProvider = modelProvider;
    this.socialLinkProvider = socialLinkProvider;
  }

  @Override
  public ShopsViewModel get() {
    // Each call asks both providers again and builds a new ShopsViewModel. Any reuse of the model
    // or the link comes only from how those providers are scoped.
    return newInstance(modelProvider.get(), socialLinkProvider.get());
  }

  public static ShopsViewModel_Factory create(Provider<ShopsModel> modelProvider,
      Provider<SocialLink> socialLinkProvider) {
    return new ShopsViewModel_Factory(modelProvider, socialLinkProvider);
  }

  public static ShopsViewModel newInstance(ShopsModel model, SocialLink socialLink) {
    return new ShopsViewModel(model, socialLink);
  }
}
