/*
 * Adapts SearchModule.provideISearchApi to a Factory by pairing the module with a Retrofit
 * provider. get fetches Retrofit from that provider on each call, so whether Retrofit is shared
 * depends on the provider given to create. The static provideISearchApi takes Retrofit directly
 * and is what the component uses; checkNotNullFromProvides rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.search.api.ISearchApi;

import retrofit2.Retrofit;

public final class SearchModule_ProvideISearchApiFactory implements Factory<ISearchApi> {
  private final SearchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_ProvideISearchApiFactory(SearchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISearchApi get() {
    return provideISearchApi(module, retrofitProvider.get());
  }

  public static SearchModule_ProvideISearchApiFactory create(SearchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchModule_ProvideISearchApiFactory(module, retrofitProvider);
  }

  public static ISearchApi provideISearchApi(SearchModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideISearchApi(retrofit));
  }
}
