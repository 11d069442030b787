/*
 * Registers NewsArticlesViewModel with Hilt's view-model support through two Dagger modules.
 * KeyModule adds the class to the key set. BindsModule maps the same class key to the view model,
 * typed as ViewModel, so both entries share one key.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsArticlesViewModel_HiltModules {
  private NewsArticlesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsArticlesViewModel.class)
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
    @LazyClassKey(NewsArticlesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsArticlesViewModel vm);
  }
}
