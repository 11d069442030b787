/*
 * Builds UserProfileViewModel instances for Dagger from nine dependencies: the saved state handle,
 * the profile API service, and seven repositories for settings, premium, album, howling,
 * favorites, breeding and external links. The constructor stores a provider for each one. get()
 * resolves all nine and forwards them to newInstance, which calls the view model constructor, and
 * create() is the static way to wire the providers in. Adding or removing a view model constructor
 * parameter means changing the fields, the constructor, create(), get() and newInstance together,
 * keeping the same order.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.profile.other.api.UserProfileApiService;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumRepository;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingRepository;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteRepository;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  /**
   * Each field holds a provider, not a value, so resolution is put off until get() and repeated on
   * each call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserProfileApiService> userProfileApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<HowlingRepository> howlingRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<BreedingRepository> breedingRepositoryProvider;

  private final Provider<ExternalLinkRepository> externalLinkRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider shows up only as a
   * NullPointerException once get() runs.
   */
  public UserProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserProfileApiService> userProfileApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<HowlingRepository> howlingRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<BreedingRepository> breedingRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userProfileApiServiceProvider = userProfileApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.howlingRepositoryProvider = howlingRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.breedingRepositoryProvider = breedingRepositoryProvider;
    this.externalLinkRepositoryProvider = externalLinkRepositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in parameter order,
    // savedStateHandleProvider first. If any provider throws, the later ones are not queried and
    // no view model is built. Each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), userProfileApiServiceProvider.get(), settingRepositoryProvider.get(), premiumRepositoryProvider.get(), albumRepositoryProvider.get(), howlingRepositoryProvider.get(), favoriteRepositoryProvider.get(), breedingRepositoryProvider.get(), externalLinkRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static UserProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserProfileApiService> userProfileApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<HowlingRepository> howlingRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<BreedingRepository> breedingRepositoryProvider,
      Provider<ExternalLinkRepository> externalLinkRepositoryProvider) {
    return new UserProfileViewModel_Factory(savedStateHandleProvider, userProfileApiServiceProvider, settingRepositoryProvider, premiumRepositoryProvider, albumRepositoryProvider, howlingRepositoryProvider, favoriteRepositoryProvider, breedingRepositoryProvider, externalLinkRepositoryProvider);
  }

  /**
   * Takes resolved dependencies directly, so a caller can build the view model without providers;
   * the parameters pass straight through in the view model constructor's order.
   */
  public static UserProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      UserProfileApiService userProfileApiService, SettingRepository settingRepository,
      PremiumRepository premiumRepository, AlbumRepository albumRepository,
      HowlingRepository howlingRepository, FavoriteRepository favoriteRepository,
      BreedingRepository breedingRepository, ExternalLinkRepository externalLinkRepository) {
    return new UserProfileViewModel(savedStateHandle, userProfileApiService, settingRepository, premiumRepository, albumRepository, howlingRepository, favoriteRepository, breedingRepository, externalLinkRepository);
  }
}
