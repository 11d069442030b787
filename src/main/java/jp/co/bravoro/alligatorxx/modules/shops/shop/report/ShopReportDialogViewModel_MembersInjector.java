/*
 * Assigns the ShopReportDialogModel that a ShopReportDialogViewModel depends on. It takes the
 * model from a provider at each injection and writes it straight into the view model's
 * package-visible field.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopReportDialogViewModel_MembersInjector implements MembersInjector<ShopReportDialogViewModel> {
  private final Provider<ShopReportDialogModel> shopReportDialogModelProvider;

  public ShopReportDialogViewModel_MembersInjector(
      Provider<ShopReportDialogModel> shopReportDialogModelProvider) {
    this.shopReportDialogModelProvider = shopReportDialogModelProvider;
  }

  public static MembersInjector<ShopReportDialogViewModel> create(
      Provider<ShopReportDialogModel> shopReportDialogModelProvider) {
    return new ShopReportDialogViewModel_MembersInjector(shopReportDialogModelProvider);
  }

  @Override
  public void injectMembers(ShopReportDialogViewModel instance) {
    // get() is called once per injectMembers call, and what it returns depends on the provider
    // passed to create or the constructor.
    injectShopReportDialogModel(instance, shopReportDialogModelProvider.get());
  }

  public static void injectShopReportDialogModel(ShopReportDialogViewModel instance,
      ShopReportDialogModel shopReportDialogModel) {
    instance.shopReportDialogModel = shopReportDialogModel;
  }
}
