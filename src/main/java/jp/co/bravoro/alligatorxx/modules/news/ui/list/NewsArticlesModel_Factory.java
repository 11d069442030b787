/*
 * Builds NewsArticlesModel objects for Dagger from a NewsApiService provider and a NewsRepository
 * provider. Each get() draws one value from each provider and passes them to newInstance(), API
 * service first. create() only stores the providers, so no dependency is resolved until get()
 * runs.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.news.NewsApiService;
import jp.co.bravoro.alligatorxx.modules.news.NewsRepository;

public final class NewsArticlesModel_Factory implements Factory<NewsArticlesModel> {
  private final Provider<NewsApiService> apiServiceProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsArticlesModel_Factory(Provider<NewsApiService> apiServiceProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsArticlesModel get() {
    // Both providers are queried on every call, in the order the constructor expects them.
    return newInstance(apiServiceProvider.get(), newsRepositoryProvider.get());
  }

  public static NewsArticlesModel_Factory create(Provider<NewsApiService> apiServiceProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsArticlesModel_Factory(apiServiceProvider, newsRepositoryProvider);
  }

  /**
   * Gives a direct construction path for callers that already hold both dependencies; the argument
   * order matches the constructor's.
   */
  public static NewsArticlesModel newInstance(NewsApiService apiService,
      NewsRepository newsRepository) {
    return new NewsArticlesModel(apiService, newsRepository);
  }
}
