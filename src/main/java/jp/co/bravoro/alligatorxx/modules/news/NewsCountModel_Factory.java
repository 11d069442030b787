/*
 * Supplies NewsCountModel objects to Dagger by drawing a NewsCountRepository from the held
 * provider on every get call and handing it to the constructor through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCountModel_Factory implements Factory<NewsCountModel> {
  private final Provider<NewsCountRepository> newsCountRepositoryProvider;

  public NewsCountModel_Factory(Provider<NewsCountRepository> newsCountRepositoryProvider) {
    this.newsCountRepositoryProvider = newsCountRepositoryProvider;
  }

  @Override
  public NewsCountModel get() {
    return newInstance(newsCountRepositoryProvider.get());
  }

  public static NewsCountModel_Factory create(
      Provider<NewsCountRepository> newsCountRepositoryProvider) {
    return new NewsCountModel_Factory(newsCountRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the model without any provider.
   */
  public static NewsCountModel newInstance(NewsCountRepository newsCountRepository) {
    return new NewsCountModel(newsCountRepository);
  }
}
