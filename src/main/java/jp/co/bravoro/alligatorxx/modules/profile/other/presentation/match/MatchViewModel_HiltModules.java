/*
 * Registers MatchViewModel in Hilt's view-model maps under a lazily resolved class key. KeyModule
 * adds that key to the set of known Hilt view models, and BindsModule maps the same key to the
 * MatchViewModel binding, exposed as a ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MatchViewModel_HiltModules {
  private MatchViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MatchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MatchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MatchViewModel vm);
  }
}
