/*
 * Dagger factory that builds a ShopViewModel from a ShopModel taken through its Provider. get
 * resolves the provider and hands the result to newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<ShopModel> modelProvider;

  public ShopViewModel_Factory(Provider<ShopModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopViewModel get() {
    // A new ShopViewModel is built on every call, and the provider decides whether the ShopModel
    // is shared.
    return newInstance(modelProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<ShopModel> modelProvider) {
    return new ShopViewModel_Factory(modelProvider);
  }

  public static ShopViewModel newInstance(ShopModel model) {
    return new ShopViewModel(model);
  }
}
