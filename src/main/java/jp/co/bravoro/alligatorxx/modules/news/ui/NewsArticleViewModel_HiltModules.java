/*
 * Registers NewsArticleViewModel with Hilt's view-model support through two Dagger modules.
 * KeyModule adds the class to the key set. BindsModule maps the same class key to the view model,
 * typed as ViewModel, so both entries share one key.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsArticleViewModel_HiltModules {
  private NewsArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsArticleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks membership in the key set; the map key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsArticleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsArticleViewModel vm);
  }
}
