/*
 * Fills the two injected fields of ShopSettingModel from providers. The constructor, or create,
 * keeps the providers, and injectMembers asks each provider for a value at the moment of
 * injection. As a result, each injected model gets whatever its provider returns at that time. The
 * static inject methods write one field each and can also be called on their own.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopSettingModel_MembersInjector implements MembersInjector<ShopSettingModel> {
  // Read only in injectMembers, once for each instance injected.
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopSettingModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopSettingModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopSettingModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopSettingModel instance) {
    // The API service is set before the repository, and each value is taken from its provider at
    // this point.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  // Writes the package-private field directly, which is possible because this class is in the same
  // package as the model.
  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel.shopApiService")
  public static void injectShopApiService(ShopSettingModel instance, ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  @InjectedFieldSignature("jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel.shopRepository")
  public static void injectShopRepository(ShopSettingModel instance, ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
