/*
 * Supplies GetManagementShopCouponPagerUseCase objects built from a Database, a coupon repository
 * and a coupon API service. create() and the constructor only store the three providers. Each
 * get() resolves all three and forwards them to newInstance, which calls the use case constructor
 * with the arguments in that same order. Because nothing is cached, every get() yields a separate
 * use case over whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository;

public final class GetManagementShopCouponPagerUseCase_Factory implements Factory<GetManagementShopCouponPagerUseCase> {
  /**
   * Held as a provider so the Database is only obtained when get() runs, not when this factory is
   * built.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<ManagementShopCouponRepository> managementShopCouponRepositoryProvider;

  private final Provider<ManagementShopCouponApiService> managementShopCouponApiServiceProvider;

  public GetManagementShopCouponPagerUseCase_Factory(Provider<Database> databaseProvider,
      Provider<ManagementShopCouponRepository> managementShopCouponRepositoryProvider,
      Provider<ManagementShopCouponApiService> managementShopCouponApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.managementShopCouponRepositoryProvider = managementShopCouponRepositoryProvider;
    this.managementShopCouponApiServiceProvider = managementShopCouponApiServiceProvider;
  }

  @Override
  public GetManagementShopCouponPagerUseCase get() {
    // Arguments are evaluated left to right: database, then repository, then API service. A
    // provider that throws stops construction before any later provider is asked.
    return newInstance(databaseProvider.get(), managementShopCouponRepositoryProvider.get(), managementShopCouponApiServiceProvider.get());
  }

  public static GetManagementShopCouponPagerUseCase_Factory create(
      Provider<Database> databaseProvider,
      Provider<ManagementShopCouponRepository> managementShopCouponRepositoryProvider,
      Provider<ManagementShopCouponApiService> managementShopCouponApiServiceProvider) {
    return new GetManagementShopCouponPagerUseCase_Factory(databaseProvider, managementShopCouponRepositoryProvider, managementShopCouponApiServiceProvider);
  }

  /**
   * Parameter order matches the use case constructor. If that constructor changes, this method,
   * get() and create() must change with it.
   */
  public static GetManagementShopCouponPagerUseCase newInstance(Database database,
      ManagementShopCouponRepository managementShopCouponRepository,
      ManagementShopCouponApiService managementShopCouponApiService) {
    return new GetManagementShopCouponPagerUseCase(database, managementShopCouponRepository, managementShopCouponApiService);
  }
}
