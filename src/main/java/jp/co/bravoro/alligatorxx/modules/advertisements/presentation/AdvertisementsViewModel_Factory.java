/*
 * Builds AdvertisementsViewModel instances from a repository and an AdvertisementModel, pulling
 * both from providers on each get call. newInstance does the construction, so callers already
 * holding both dependencies can skip the providers.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.advertisements.AdvertisementsRepository;

public final class AdvertisementsViewModel_Factory implements Factory<AdvertisementsViewModel> {
  private final Provider<AdvertisementsRepository> repositoryProvider;

  private final Provider<AdvertisementModel> advertisementModelProvider;

  public AdvertisementsViewModel_Factory(Provider<AdvertisementsRepository> repositoryProvider,
      Provider<AdvertisementModel> advertisementModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.advertisementModelProvider = advertisementModelProvider;
  }

  @Override
  public AdvertisementsViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model; whether the
    // repository and model are shared depends on their providers.
    return newInstance(repositoryProvider.get(), advertisementModelProvider.get());
  }

  public static AdvertisementsViewModel_Factory create(
      Provider<AdvertisementsRepository> repositoryProvider,
      Provider<AdvertisementModel> advertisementModelProvider) {
    return new AdvertisementsViewModel_Factory(repositoryProvider, advertisementModelProvider);
  }

  /**
   * Argument order follows the AdvertisementsViewModel constructor: repository first, then the
   * model.
   */
  public static AdvertisementsViewModel newInstance(AdvertisementsRepository repository,
      AdvertisementModel advertisementModel) {
    return new AdvertisementsViewModel(repository, advertisementModel);
  }
}
