/*
 * Builds NewsArticlesViewModel instances for Dagger from a single NewsArticlesModel provider. Each
 * get() draws a model and hands it to the constructor through newInstance().
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsArticlesViewModel_Factory implements Factory<NewsArticlesViewModel> {
  private final Provider<NewsArticlesModel> modelProvider;

  public NewsArticlesViewModel_Factory(Provider<NewsArticlesModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsArticlesViewModel get() {
    // Whether each call yields a fresh model depends on how NewsArticlesModel is bound, not on
    // this factory.
    return newInstance(modelProvider.get());
  }

  public static NewsArticlesViewModel_Factory create(Provider<NewsArticlesModel> modelProvider) {
    return new NewsArticlesViewModel_Factory(modelProvider);
  }

  public static NewsArticlesViewModel newInstance(NewsArticlesModel model) {
    return new NewsArticlesViewModel(model);
  }
}
