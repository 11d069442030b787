/*
 * Provides NewsCountViewModel objects to Dagger: get obtains a NewsCountModel from the stored
 * provider and builds the view model with it through newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCountViewModel_Factory implements Factory<NewsCountViewModel> {
  private final Provider<NewsCountModel> newsCountModelProvider;

  public NewsCountViewModel_Factory(Provider<NewsCountModel> newsCountModelProvider) {
    this.newsCountModelProvider = newsCountModelProvider;
  }

  @Override
  public NewsCountViewModel get() {
    // The provider is asked on each call, so whether view models share one model depends on that
    // provider's scoping.
    return newInstance(newsCountModelProvider.get());
  }

  public static NewsCountViewModel_Factory create(Provider<NewsCountModel> newsCountModelProvider) {
    return new NewsCountViewModel_Factory(newsCountModelProvider);
  }

  public static NewsCountViewModel newInstance(NewsCountModel newsCountModel) {
    return new NewsCountViewModel(newsCountModel);
  }
}
