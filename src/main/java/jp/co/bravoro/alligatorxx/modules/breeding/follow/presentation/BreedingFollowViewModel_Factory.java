/*
 * Creates BreedingFollowViewModel objects on request from Dagger. It keeps one Provider for each
 * of the five constructor dependencies and resolves them only when get runs. create builds a
 * factory from providers without touching their values. newInstance is the plain constructor call
 * that get delegates to, so both routes pass arguments in one fixed order.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowViewModel_Factory implements Factory<BreedingFollowViewModel> {
  // Each field holds a provider, not a value; what get receives from it depends on that provider's
  // own scoping, so view models built by one factory may or may not share a dependency.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BreedingFollowRepository> breedingFollowRepositoryProvider;

  private final Provider<BreedingFilterRepository> breedingFilterRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public BreedingFollowViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BreedingFollowRepository> breedingFollowRepositoryProvider,
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.breedingFollowRepositoryProvider = breedingFollowRepositoryProvider;
    this.breedingFilterRepositoryProvider = breedingFilterRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public BreedingFollowViewModel get() {
    // Resolves all five providers at call time in the order saved state, follow repository, filter
    // repository, settings, user preferences, which must match newInstance and the view model
    // constructor.
    return newInstance(savedStateHandleProvider.get(), breedingFollowRepositoryProvider.get(), breedingFilterRepositoryProvider.get(), settingRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  // Only stores the given providers; nothing is resolved until get is called.
  public static BreedingFollowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BreedingFollowRepository> breedingFollowRepositoryProvider,
      Provider<BreedingFilterRepository> breedingFilterRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new BreedingFollowViewModel_Factory(savedStateHandleProvider, breedingFollowRepositoryProvider, breedingFilterRepositoryProvider, settingRepositoryProvider, userPreferencesRepositoryProvider);
  }

  // Builds the view model from values already in hand, with no provider lookup, for callers that
  // resolve the dependencies themselves.
  public static BreedingFollowViewModel newInstance(SavedStateHandle savedStateHandle,
      BreedingFollowRepository breedingFollowRepository,
      BreedingFilterRepository breedingFilterRepository, SettingRepository settingRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new BreedingFollowViewModel(savedStateHandle, breedingFollowRepository, breedingFilterRepository, settingRepository, userPreferencesRepository);
  }
}
