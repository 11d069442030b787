/*
 * Builds HowlingSpotViewModel instances for Dagger from six providers: a SavedStateHandle, the
 * setting, howling spot, howling filter and howling sensitive repositories, and the user
 * preferences repository. The constructor only stores the providers. get pulls one value from each
 * provider and hands them to newInstance, which calls the view model constructor with them in that
 * same order. create is a static way to wrap the providers without resolving any of them.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpotRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class HowlingSpotViewModel_Factory implements Factory<HowlingSpotViewModel> {
  /**
   * Each provider is held unresolved, so a dependency is looked up only when get runs, once for
   * each view model built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<HowlingSpotRepository> howlingSpotRepositoryProvider;

  private final Provider<HowlingFilterRepository> howlingFilterRepositoryProvider;

  private final Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public HowlingSpotViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<HowlingSpotRepository> howlingSpotRepositoryProvider,
      Provider<HowlingFilterRepository> howlingFilterRepositoryProvider,
      Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.howlingSpotRepositoryProvider = howlingSpotRepositoryProvider;
    this.howlingFilterRepositoryProvider = howlingFilterRepositoryProvider;
    this.howlingSensitiveRepositoryProvider = howlingSensitiveRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public HowlingSpotViewModel get() {
    // Every call resolves all six providers again. Whether two view models share a repository
    // therefore depends on the scope of those providers, not on this class.
    return newInstance(savedStateHandleProvider.get(), settingRepositoryProvider.get(), howlingSpotRepositoryProvider.get(), howlingFilterRepositoryProvider.get(), howlingSensitiveRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static HowlingSpotViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<HowlingSpotRepository> howlingSpotRepositoryProvider,
      Provider<HowlingFilterRepository> howlingFilterRepositoryProvider,
      Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    // Nothing is resolved here; the providers are first used when get is called.
    return new HowlingSpotViewModel_Factory(savedStateHandleProvider, settingRepositoryProvider, howlingSpotRepositoryProvider, howlingFilterRepositoryProvider, howlingSensitiveRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static HowlingSpotViewModel newInstance(SavedStateHandle savedStateHandle,
      SettingRepository settingRepository, HowlingSpotRepository howlingSpotRepository,
      HowlingFilterRepository howlingFilterRepository,
      HowlingSensitiveRepository howlingSensitiveRepository,
      UserPreferencesRepository userPreferencesRepository) {
    // The argument order must match the HowlingSpotViewModel constructor. A new constructor
    // parameter needs a matching provider field, constructor argument and newInstance argument
    // here.
    return new HowlingSpotViewModel(savedStateHandle, settingRepository, howlingSpotRepository, howlingFilterRepository, howlingSensitiveRepository, userPreferencesRepository);
  }
}
