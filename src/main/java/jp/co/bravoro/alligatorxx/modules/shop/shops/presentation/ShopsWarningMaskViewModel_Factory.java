/*
 * Builds ShopsWarningMaskViewModel instances from a single ShopsWarningMaskRepository provider,
 * which the constructor stores as given. get resolves that provider again on every call and hands
 * the result to newInstance, which only invokes the view model constructor. Whether the repository
 * is shared therefore depends entirely on the provider.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop.shops.data.ShopsWarningMaskRepository;

public final class ShopsWarningMaskViewModel_Factory implements Factory<ShopsWarningMaskViewModel> {
  private final Provider<ShopsWarningMaskRepository> shopsWarningMaskRepositoryProvider;

  public ShopsWarningMaskViewModel_Factory(
      Provider<ShopsWarningMaskRepository> shopsWarningMaskRepositoryProvider) {
    this.shopsWarningMaskRepositoryProvider = shopsWarningMaskRepositoryProvider;
  }

  @Override
  public ShopsWarningMaskViewModel get() {
    return newInstance(shopsWarningMaskRepositoryProvider.get());
  }

  public static ShopsWarningMaskViewModel_Factory create(
      Provider<ShopsWarningMaskRepository> shopsWarningMaskRepositoryProvider) {
    return new ShopsWarningMaskViewModel_Factory(shopsWarningMaskRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static ShopsWarningMaskViewModel newInstance(
      ShopsWarningMaskRepository shopsWarningMaskRepository) {
    return new ShopsWarningMaskViewModel(shopsWarningMaskRepository);
  }
}
