/*
 * Supplies EditManagementShopViewModel instances to Dagger. Each get call takes the model from its
 * provider and hands it to newInstance, which calls the view model's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditManagementShopViewModel_Factory implements Factory<EditManagementShopViewModel> {
  private final Provider<EditManagementShopModel> modelProvider;

  public EditManagementShopViewModel_Factory(Provider<EditManagementShopModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EditManagementShopViewModel get() {
    // Every call builds a new view model; whether the model inside it is shared is left to the
    // provider.
    return newInstance(modelProvider.get());
  }

  public static EditManagementShopViewModel_Factory create(
      Provider<EditManagementShopModel> modelProvider) {
    return new EditManagementShopViewModel_Factory(modelProvider);
  }

  public static EditManagementShopViewModel newInstance(EditManagementShopModel model) {
    return new EditManagementShopViewModel(model);
  }
}
