/*
 * Registers InternationalPopularViewModel with Hilt's view model map. BindsModule exposes the
 * concrete class as a ViewModel under its class key. KeyModule adds that same key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InternationalPopularViewModel_HiltModules {
  private InternationalPopularViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InternationalPopularViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InternationalPopularViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InternationalPopularViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks presence; the class key is what the key set records.
      return true;
    }
  }
}
