/*
 * Builds HowlingViewModel instances for Dagger. The constructor stores four providers. get() pulls
 * one value from each provider and passes them to newInstance, which calls the view model
 * constructor. create() is the static way to wire providers in, while newInstance lets a caller
 * supply ready dependencies without any providers.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApiService;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingRepository;

public final class HowlingViewModel_Factory implements Factory<HowlingViewModel> {
  /**
   * Providers are held rather than resolved values, so no dependency is obtained until get() runs,
   * and each get() call asks every provider again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HowlingApiService> howlingApiServiceProvider;

  private final Provider<HowlingRepository> howlingRepositoryProvider;

  private final Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider;

  /**
   * Stores the providers without null checks, so a null provider fails only later, with a
   * NullPointerException when get() calls it.
   */
  public HowlingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HowlingApiService> howlingApiServiceProvider,
      Provider<HowlingRepository> howlingRepositoryProvider,
      Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.howlingApiServiceProvider = howlingApiServiceProvider;
    this.howlingRepositoryProvider = howlingRepositoryProvider;
    this.howlingSensitiveRepositoryProvider = howlingSensitiveRepositoryProvider;
  }

  @Override
  public HowlingViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // and a new view model is built on every call.
    return newInstance(savedStateHandleProvider.get(), howlingApiServiceProvider.get(), howlingRepositoryProvider.get(), howlingSensitiveRepositoryProvider.get());
  }

  public static HowlingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HowlingApiService> howlingApiServiceProvider,
      Provider<HowlingRepository> howlingRepositoryProvider,
      Provider<HowlingSensitiveRepository> howlingSensitiveRepositoryProvider) {
    return new HowlingViewModel_Factory(savedStateHandleProvider, howlingApiServiceProvider, howlingRepositoryProvider, howlingSensitiveRepositoryProvider);
  }

  public static HowlingViewModel newInstance(SavedStateHandle savedStateHandle,
      HowlingApiService howlingApiService, HowlingRepository howlingRepository,
      HowlingSensitiveRepository howlingSensitiveRepository) {
    return new HowlingViewModel(savedStateHandle, howlingApiService, howlingRepository, howlingSensitiveRepository);
  }
}
