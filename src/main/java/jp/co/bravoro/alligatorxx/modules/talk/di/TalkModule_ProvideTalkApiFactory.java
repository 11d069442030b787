/*
 * Supplies the TalkApi binding by handing a Retrofit to TalkModule.provideTalkApi. get fetches the
 * Retrofit from its provider and calls the module again on every call, so nothing is cached here.
 * create stores the module and provider in a factory, while the static provideTalkApi can be
 * called directly without one.
 */
package jp.co.bravoro.alligatorxx.modules.talk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.talk.api.TalkApi;

import retrofit2.Retrofit;

public final class TalkModule_ProvideTalkApiFactory implements Factory<TalkApi> {
  private final TalkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TalkModule_ProvideTalkApiFactory(TalkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TalkApi get() {
    return provideTalkApi(module, retrofitProvider.get());
  }

  public static TalkModule_ProvideTalkApiFactory create(TalkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TalkModule_ProvideTalkApiFactory(module, retrofitProvider);
  }

  public static TalkApi provideTalkApi(TalkModule instance, Retrofit retrofit) {
    // A null result from the module method is rejected here with an exception instead of being
    // passed on to the code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideTalkApi(retrofit));
  }
}
