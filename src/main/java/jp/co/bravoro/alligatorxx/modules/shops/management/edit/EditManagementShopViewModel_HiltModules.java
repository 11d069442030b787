/*
 * Registers EditManagementShopViewModel with Hilt's view model support through two Dagger modules
 * keyed by the view model's class. KeyModule adds an entry to the key set Hilt consults for which
 * view models it may create. BindsModule puts the concrete view model into the ViewModel map under
 * that same key.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditManagementShopViewModel_HiltModules {
  private EditManagementShopViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditManagementShopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is a fixed true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditManagementShopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditManagementShopViewModel vm);
  }
}
