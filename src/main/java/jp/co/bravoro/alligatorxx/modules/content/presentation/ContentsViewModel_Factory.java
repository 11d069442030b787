package jp.co.bravoro.alligatorxx.modules.content.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentsViewModel_Factory implements Factory<ContentsViewModel> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ContentsViewModel_Factory(Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ContentsViewModel get() {
    return newInstance(premiumRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ContentsViewModel_Factory create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ContentsViewModel_Factory(premiumRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static ContentsViewModel newInstance(PremiumRepository premiumRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ContentsViewModel(premiumRepository, userPreferencesRepository);
  }
}
