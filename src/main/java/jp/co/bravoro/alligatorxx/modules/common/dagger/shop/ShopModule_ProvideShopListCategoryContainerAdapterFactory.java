/*
 * Supplies ShopListCategoryContainerAdapter by passing a ShopListModel into
 * ShopModule.provideShopListCategoryContainerAdapter. The model comes from an injected Provider,
 * so that provider's scoping decides whether separate adapters share one model or each get their
 * own.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListCategoryContainerAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListModel;

public final class ShopModule_ProvideShopListCategoryContainerAdapterFactory implements Factory<ShopListCategoryContainerAdapter> {
  private final ShopModule module;

  /**
   * Read on every get() rather than at construction, so a model is fetched only when an adapter is
   * actually requested.
   */
  private final Provider<ShopListModel> shopListModelProvider;

  public ShopModule_ProvideShopListCategoryContainerAdapterFactory(ShopModule module,
      Provider<ShopListModel> shopListModelProvider) {
    this.module = module;
    this.shopListModelProvider = shopListModelProvider;
  }

  @Override
  public ShopListCategoryContainerAdapter get() {
    return provideShopListCategoryContainerAdapter(module, shopListModelProvider.get());
  }

  public static ShopModule_ProvideShopListCategoryContainerAdapterFactory create(ShopModule module,
      Provider<ShopListModel> shopListModelProvider) {
    return new ShopModule_ProvideShopListCategoryContainerAdapterFactory(module, shopListModelProvider);
  }

  public static ShopListCategoryContainerAdapter provideShopListCategoryContainerAdapter(
      ShopModule instance, ShopListModel shopListModel) {
    // A null result from the module method raises NullPointerException here instead of reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideShopListCategoryContainerAdapter(shopListModel));
  }
}
