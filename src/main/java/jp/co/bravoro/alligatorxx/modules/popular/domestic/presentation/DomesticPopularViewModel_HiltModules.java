/*
 * Registers DomesticPopularViewModel with Hilt's view-model lookup through two modules that use
 * the same class key. KeyModule adds the key to Hilt's key set, and BindsModule binds the view
 * model into the ViewModel map under that key.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DomesticPopularViewModel_HiltModules {
  private DomesticPopularViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        DomesticPopularViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value carries no data; only the presence of an entry under this class key
      // matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        DomesticPopularViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(DomesticPopularViewModel vm);
  }
}
