/*
 * Registers ManagementShopEditViewModel in Hilt's view model map through two Dagger modules that
 * share the same lazy class key. KeyModule adds the class to the key set by contributing true.
 * BindsModule maps that key to the view model, bound as a ViewModel. The private constructors keep
 * these holder classes from being instantiated.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagementShopEditViewModel_HiltModules {
  private ManagementShopEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopEditViewModel vm);
  }
}
