/*
 * Registers the coupon-create view model with Hilt's view model maps in two halves. BindsModule
 * puts the view model into the ViewModel map under its class key. KeyModule adds the same class
 * key to the key set with the value true. Every constructor is private, so these types are only
 * read for their annotations and static methods.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind {@link
 * jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create.ManagementShopCouponCreateViewModel}.
 *
 * <p>Do not instantiate, extend, or reuse this class.
 */
public final class ManagementShopCouponCreateViewModel_HiltModules {
  private ManagementShopCouponCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManagementShopCouponCreateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagementShopCouponCreateViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true and carries no information. What matters is that the class
     * key appears in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ManagementShopCouponCreateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
