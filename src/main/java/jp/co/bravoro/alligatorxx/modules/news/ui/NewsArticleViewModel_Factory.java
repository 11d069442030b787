/*
 * Builds NewsArticleViewModel instances for Dagger. The factory holds a SavedStateHandle provider,
 * and each get() draws a handle from it and passes the handle to the constructor through
 * newInstance(). create() only wraps the provider, and newInstance() builds straight from a ready
 * handle.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsArticleViewModel_Factory implements Factory<NewsArticleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NewsArticleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NewsArticleViewModel get() {
    // The provider is asked again on each call, so every view model receives whatever handle the
    // provider yields at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static NewsArticleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NewsArticleViewModel_Factory(savedStateHandleProvider);
  }

  public static NewsArticleViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new NewsArticleViewModel(savedStateHandle);
  }
}
