/*
 * Registers ManagementShopsViewModel with Hilt's view model support using two Dagger modules keyed
 * by its class. KeyModule contributes an entry to the key set Hilt checks for creatable view
 * models. BindsModule maps the same key to the concrete view model in the ViewModel map.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopsViewModel_HiltModules {
  private ManagementShopsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set counts, so the value is a fixed true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopsViewModel vm);
  }
}
