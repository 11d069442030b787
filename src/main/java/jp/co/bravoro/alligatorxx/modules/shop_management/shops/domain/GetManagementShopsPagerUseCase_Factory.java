/*
 * Constructs GetManagementShopsPagerUseCase from a Database, a ManagementShopApiService and a
 * ManagementShopRepository. create and the constructor only store the three providers. get
 * resolves them in that order on every call and passes the results to newInstance, which invokes
 * the use case constructor with the same argument order.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.api.ManagementShopApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopRepository;

public final class GetManagementShopsPagerUseCase_Factory implements Factory<GetManagementShopsPagerUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<ManagementShopApiService> managementShopApiServiceProvider;

  private final Provider<ManagementShopRepository> managementShopRepositoryProvider;

  public GetManagementShopsPagerUseCase_Factory(Provider<Database> databaseProvider,
      Provider<ManagementShopApiService> managementShopApiServiceProvider,
      Provider<ManagementShopRepository> managementShopRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.managementShopApiServiceProvider = managementShopApiServiceProvider;
    this.managementShopRepositoryProvider = managementShopRepositoryProvider;
  }

  @Override
  public GetManagementShopsPagerUseCase get() {
    // Provider order here matches newInstance's parameters: database, then API service, then
    // repository. A new dependency must be added to the fields, to both constructors' parameter
    // lists and to this call.
    return newInstance(databaseProvider.get(), managementShopApiServiceProvider.get(), managementShopRepositoryProvider.get());
  }

  public static GetManagementShopsPagerUseCase_Factory create(
      Provider<Database> databaseProvider,
      Provider<ManagementShopApiService> managementShopApiServiceProvider,
      Provider<ManagementShopRepository> managementShopRepositoryProvider) {
    return new GetManagementShopsPagerUseCase_Factory(databaseProvider, managementShopApiServiceProvider, managementShopRepositoryProvider);
  }

  /**
   * This can be used without providers when the three dependencies are already at hand.
   */
  public static GetManagementShopsPagerUseCase newInstance(Database database,
      ManagementShopApiService managementShopApiService,
      ManagementShopRepository managementShopRepository) {
    return new GetManagementShopsPagerUseCase(database, managementShopApiService, managementShopRepository);
  }
}
