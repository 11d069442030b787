/*
 * Groups two Dagger modules that register EntryViewModel with Hilt's view-model map. BindsModule
 * maps the EntryViewModel class key to the bound instance, and KeyModule adds the same class key
 * to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EntryViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated; it only serves as a
   * namespace for the nested modules.
   */
  private EntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
