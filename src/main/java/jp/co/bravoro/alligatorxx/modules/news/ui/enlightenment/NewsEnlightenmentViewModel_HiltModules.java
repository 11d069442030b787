/*
 * Registers NewsEnlightenmentViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the view model class. BindsModule puts the instance binding into the @HiltViewModelMap
 * map, while KeyModule adds a true entry to the key set, which marks the class as one Hilt may
 * create.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsEnlightenmentViewModel_HiltModules {
  private NewsEnlightenmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsEnlightenmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsEnlightenmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsEnlightenmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
