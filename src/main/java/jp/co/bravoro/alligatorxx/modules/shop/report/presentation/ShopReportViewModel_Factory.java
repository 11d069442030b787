/*
 * Builds ShopReportViewModel instances for dependency injection. The factory holds four providers.
 * Each get() call asks every provider for a value and passes the four values, in constructor
 * order, to newInstance, which calls the view model's constructor. create is a static way to build
 * the factory from the same providers. newInstance lets code that already has the four
 * dependencies build a view model without providers.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportRepository;
import jp.co.bravoro.alligatorxx.modules.shop.report.domain.FetchShopReportTypesUseCase;
import jp.co.bravoro.alligatorxx.modules.shop.report.domain.SendShopReportUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopReportViewModel_Factory implements Factory<ShopReportViewModel> {
  // Source of the saved-state handle passed as the constructor's first argument; the other three
  // providers fill the remaining arguments in declaration order.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ShopReportRepository> shopReportRepositoryProvider;

  private final Provider<SendShopReportUseCase> sendProvider;

  private final Provider<FetchShopReportTypesUseCase> fetchShopReportTypesProvider;

  public ShopReportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopReportRepository> shopReportRepositoryProvider,
      Provider<SendShopReportUseCase> sendProvider,
      Provider<FetchShopReportTypesUseCase> fetchShopReportTypesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.shopReportRepositoryProvider = shopReportRepositoryProvider;
    this.sendProvider = sendProvider;
    this.fetchShopReportTypesProvider = fetchShopReportTypesProvider;
  }

  @Override
  public ShopReportViewModel get() {
    // Every call queries all four providers again and calls the constructor, so each get() returns
    // a new view model; whether the dependencies inside it are shared depends on how each provider
    // was bound.
    return newInstance(savedStateHandleProvider.get(), shopReportRepositoryProvider.get(), sendProvider.get(), fetchShopReportTypesProvider.get());
  }

  public static ShopReportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopReportRepository> shopReportRepositoryProvider,
      Provider<SendShopReportUseCase> sendProvider,
      Provider<FetchShopReportTypesUseCase> fetchShopReportTypesProvider) {
    return new ShopReportViewModel_Factory(savedStateHandleProvider, shopReportRepositoryProvider, sendProvider, fetchShopReportTypesProvider);
  }

  public static ShopReportViewModel newInstance(SavedStateHandle savedStateHandle,
      ShopReportRepository shopReportRepository, SendShopReportUseCase send,
      FetchShopReportTypesUseCase fetchShopReportTypes) {
    return new ShopReportViewModel(savedStateHandle, shopReportRepository, send, fetchShopReportTypes);
  }
}
