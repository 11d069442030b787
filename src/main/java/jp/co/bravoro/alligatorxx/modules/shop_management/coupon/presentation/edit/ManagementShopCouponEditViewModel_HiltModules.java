/*
 * Registers the coupon-edit view model with Hilt's view model maps in two halves. BindsModule maps
 * the class key to the view model instance in the ViewModel map. KeyModule records the same class
 * key in the key set. The private constructors keep every type here from being instantiated, so
 * only their annotations and static methods are used.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind {@link
 * jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit.ManagementShopCouponEditViewModel}.
 *
 * <p>Do not instantiate, extend, or reuse this class.
 */
public final class ManagementShopCouponEditViewModel_HiltModules {
  private ManagementShopCouponEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopCouponEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopCouponEditViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is never read for its value. Only the presence of the edit view model's
     * key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopCouponEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
