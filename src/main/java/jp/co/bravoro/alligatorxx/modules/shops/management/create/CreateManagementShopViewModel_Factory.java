/*
 * Dagger factory that builds a CreateManagementShopViewModel from a CreateManagementShopModel
 * supplied by a Provider. create stores the provider, get resolves it, and newInstance runs the
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateManagementShopViewModel_Factory implements Factory<CreateManagementShopViewModel> {
  private final Provider<CreateManagementShopModel> modelProvider;

  public CreateManagementShopViewModel_Factory(Provider<CreateManagementShopModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CreateManagementShopViewModel get() {
    // Each call builds a new view model. The provider's scope decides whether the model inside is
    // shared between them.
    return newInstance(modelProvider.get());
  }

  public static CreateManagementShopViewModel_Factory create(
      Provider<CreateManagementShopModel> modelProvider) {
    return new CreateManagementShopViewModel_Factory(modelProvider);
  }

  public static CreateManagementShopViewModel newInstance(CreateManagementShopModel model) {
    return new CreateManagementShopViewModel(model);
  }
}
