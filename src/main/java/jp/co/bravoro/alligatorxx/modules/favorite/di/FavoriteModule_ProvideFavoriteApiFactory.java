/*
 * Supplies FavoriteApi to the injection graph by calling FavoriteModule.provideFavoriteApi with a
 * Retrofit taken from the held provider. get and the static provideFavoriteApi follow one path, so
 * both apply the same null check.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApi;

import retrofit2.Retrofit;

public final class FavoriteModule_ProvideFavoriteApiFactory implements Factory<FavoriteApi> {
  private final FavoriteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FavoriteModule_ProvideFavoriteApiFactory(FavoriteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteApi get() {
    return provideFavoriteApi(module, retrofitProvider.get());
  }

  public static FavoriteModule_ProvideFavoriteApiFactory create(FavoriteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FavoriteModule_ProvideFavoriteApiFactory(module, retrofitProvider);
  }

  public static FavoriteApi provideFavoriteApi(FavoriteModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null FavoriteApi
    // never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteApi(retrofit));
  }
}
