/*
 * Supplies NewsApi for Dagger by combining the held NewsModule with a Retrofit obtained from
 * retrofitProvider at each get(). The static provideINewsApi does the work and turns a null module
 * result into a NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.news.api.NewsApi;

import retrofit2.Retrofit;

public final class NewsModule_ProvideINewsApiFactory implements Factory<NewsApi> {
  private final NewsModule module;

  /**
   * Held as a Provider so the Retrofit is resolved only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsModule_ProvideINewsApiFactory(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApi get() {
    return provideINewsApi(module, retrofitProvider.get());
  }

  public static NewsModule_ProvideINewsApiFactory create(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsModule_ProvideINewsApiFactory(module, retrofitProvider);
  }

  public static NewsApi provideINewsApi(NewsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideINewsApi(retrofit));
  }
}
