/*
 * Registers MatchHistoryViewModel for Hilt's view-model lookup in two parts. BindsModule adds the
 * instance binding to the map under the class key, and KeyModule adds a true entry to the key set
 * that marks the class.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MatchHistoryViewModel_HiltModules {
  /**
   * Private constructors keep the holder and its modules from being instantiated.
   */
  private MatchHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MatchHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MatchHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MatchHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
