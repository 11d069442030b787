/*
 * Supplies ManagementShopsViewModel instances to Dagger. Each get call takes the model from its
 * provider and passes it to newInstance, which calls the view model's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagementShopsViewModel_Factory implements Factory<ManagementShopsViewModel> {
  private final Provider<ManagementShopsModel> modelProvider;

  public ManagementShopsViewModel_Factory(Provider<ManagementShopsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ManagementShopsViewModel get() {
    // A new view model is built on every call; the provider alone decides whether the model is
    // shared.
    return newInstance(modelProvider.get());
  }

  public static ManagementShopsViewModel_Factory create(
      Provider<ManagementShopsModel> modelProvider) {
    return new ManagementShopsViewModel_Factory(modelProvider);
  }

  public static ManagementShopsViewModel newInstance(ManagementShopsModel model) {
    return new ManagementShopsViewModel(model);
  }
}
