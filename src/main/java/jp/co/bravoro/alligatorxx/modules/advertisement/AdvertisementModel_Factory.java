/*
 * Builds AdvertisementModel objects from an advertisements repository and two use cases, one for
 * impressions and one for clicks. The factory holds a provider for each. get() resolves all three
 * and forwards them to newInstance, which calls the constructor with them in the same order.
 * create() is the static entry point and only captures the providers.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.domain.ClickAdvertisementUseCase;
import jp.co.bravoro.alligatorxx.modules.advertisement.domain.ImpressionAdvertisementUseCase;
import jp.co.bravoro.alligatorxx.modules.advertisements.AdvertisementsRepository;

public final class AdvertisementModel_Factory implements Factory<AdvertisementModel> {
  private final Provider<AdvertisementsRepository> advertisementsRepositoryProvider;

  private final Provider<ImpressionAdvertisementUseCase> impressionAdvertisementUseCaseProvider;

  private final Provider<ClickAdvertisementUseCase> clickAdvertisementUseCaseProvider;

  public AdvertisementModel_Factory(
      Provider<AdvertisementsRepository> advertisementsRepositoryProvider,
      Provider<ImpressionAdvertisementUseCase> impressionAdvertisementUseCaseProvider,
      Provider<ClickAdvertisementUseCase> clickAdvertisementUseCaseProvider) {
    this.advertisementsRepositoryProvider = advertisementsRepositoryProvider;
    this.impressionAdvertisementUseCaseProvider = impressionAdvertisementUseCaseProvider;
    this.clickAdvertisementUseCaseProvider = clickAdvertisementUseCaseProvider;
  }

  @Override
  public AdvertisementModel get() {
    // Providers are resolved in constructor-argument order, and every call builds a new
    // AdvertisementModel. Whether the repository and use cases are shared between models depends
    // on each provider's scope.
    return newInstance(advertisementsRepositoryProvider.get(), impressionAdvertisementUseCaseProvider.get(), clickAdvertisementUseCaseProvider.get());
  }

  public static AdvertisementModel_Factory create(
      Provider<AdvertisementsRepository> advertisementsRepositoryProvider,
      Provider<ImpressionAdvertisementUseCase> impressionAdvertisementUseCaseProvider,
      Provider<ClickAdvertisementUseCase> clickAdvertisementUseCaseProvider) {
    return new AdvertisementModel_Factory(advertisementsRepositoryProvider, impressionAdvertisementUseCaseProvider, clickAdvertisementUseCaseProvider);
  }

  /**
   * Lets code that already holds the three dependencies construct the model directly, without
   * going through providers.
   */
  public static AdvertisementModel newInstance(
      AdvertisementsRepository advertisementsRepository,
      ImpressionAdvertisementUseCase impressionAdvertisementUseCase,
      ClickAdvertisementUseCase clickAdvertisementUseCase) {
    return new AdvertisementModel(advertisementsRepository, impressionAdvertisementUseCase, clickAdvertisementUseCase);
  }
}
