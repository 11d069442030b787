/*
 * Builds NewsApiService objects for Dagger: get pulls a NewsApi from the stored provider and
 * passes it to newInstance, which calls the constructor, so the provider is asked again on every
 * get call.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.news.api.NewsApi;

public final class NewsApiService_Factory implements Factory<NewsApiService> {
  private final Provider<NewsApi> apiProvider;

  public NewsApiService_Factory(Provider<NewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsApiService get() {
    return newInstance(apiProvider.get());
  }

  public static NewsApiService_Factory create(Provider<NewsApi> apiProvider) {
    return new NewsApiService_Factory(apiProvider);
  }

  public static NewsApiService newInstance(NewsApi api) {
    return new NewsApiService(api);
  }
}
