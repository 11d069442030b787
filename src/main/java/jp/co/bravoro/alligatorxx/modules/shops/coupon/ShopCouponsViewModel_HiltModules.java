/*
 * Registers ShopCouponsViewModel with Hilt's view model map. BindsModule maps the class key to the
 * injected view model, and KeyModule adds the same class key to the key set.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShopCouponsViewModel_HiltModules {
  private ShopCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the one used in KeyModule below: this entry supplies the instance, and
     * that one records the key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShopCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShopCouponsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShopCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key entry matters, so the value is always true.
      return true;
    }
  }
}
