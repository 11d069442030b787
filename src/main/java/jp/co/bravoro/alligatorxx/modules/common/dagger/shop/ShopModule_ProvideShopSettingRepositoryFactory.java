/*
 * Binds ShopRepository to the value of ShopModule.provideShopSettingRepository, so any request for
 * ShopRepository is answered through that module method. Nothing is cached: each get() calls the
 * module again.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopModule_ProvideShopSettingRepositoryFactory implements Factory<ShopRepository> {
  private final ShopModule module;

  public ShopModule_ProvideShopSettingRepositoryFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopRepository get() {
    return provideShopSettingRepository(module);
  }

  public static ShopModule_ProvideShopSettingRepositoryFactory create(ShopModule module) {
    return new ShopModule_ProvideShopSettingRepositoryFactory(module);
  }

  public static ShopRepository provideShopSettingRepository(ShopModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopSettingRepository());
  }
}
