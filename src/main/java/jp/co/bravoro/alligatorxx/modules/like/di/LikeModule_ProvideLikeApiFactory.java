/*
 * Supplies the LikeApi binding. Each get() pulls a Retrofit from its provider and hands it to the
 * LikeModule's provideLikeApi method.
 */
package jp.co.bravoro.alligatorxx.modules.like.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.like.api.LikeApi;

import retrofit2.Retrofit;

public final class LikeModule_ProvideLikeApiFactory implements Factory<LikeApi> {
  private final LikeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LikeModule_ProvideLikeApiFactory(LikeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LikeApi get() {
    return provideLikeApi(module, retrofitProvider.get());
  }

  public static LikeModule_ProvideLikeApiFactory create(LikeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LikeModule_ProvideLikeApiFactory(module, retrofitProvider);
  }

  public static LikeApi provideLikeApi(LikeModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null LikeApi never
    // reaches the objects it is injected into.
    return Preconditions.checkNotNullFromProvides(instance.provideLikeApi(retrofit));
  }
}
