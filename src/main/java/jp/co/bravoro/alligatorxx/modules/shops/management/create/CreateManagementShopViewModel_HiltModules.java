/*
 * Makes CreateManagementShopViewModel available through Hilt's ViewModel maps. BindsModule binds
 * the view model into the map keyed by its class, and KeyModule contributes that class to the key
 * set that lists which view models exist.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateManagementShopViewModel_HiltModules {
  private CreateManagementShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateManagementShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateManagementShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateManagementShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key as present, so it is always true.
      return true;
    }
  }
}
