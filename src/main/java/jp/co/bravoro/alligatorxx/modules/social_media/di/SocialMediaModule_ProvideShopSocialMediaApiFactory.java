/*
 * Supplies a SocialMediaApi to the Dagger graph: get pulls a Retrofit from its provider and hands
 * it, with the stored module instance, to the static provideShopSocialMediaApi, which delegates to
 * the module's method of the same name.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.social_media.api.SocialMediaApi;

import retrofit2.Retrofit;

public final class SocialMediaModule_ProvideShopSocialMediaApiFactory implements Factory<SocialMediaApi> {
  private final SocialMediaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SocialMediaModule_ProvideShopSocialMediaApiFactory(SocialMediaModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SocialMediaApi get() {
    return provideShopSocialMediaApi(module, retrofitProvider.get());
  }

  public static SocialMediaModule_ProvideShopSocialMediaApiFactory create(SocialMediaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SocialMediaModule_ProvideShopSocialMediaApiFactory(module, retrofitProvider);
  }

  public static SocialMediaApi provideShopSocialMediaApi(SocialMediaModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopSocialMediaApi(retrofit));
  }
}
