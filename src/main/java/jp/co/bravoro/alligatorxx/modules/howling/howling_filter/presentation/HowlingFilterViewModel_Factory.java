/*
 * Builds HowlingFilterViewModel objects from a Provider of HowlingFilterRepository, resolving the
 * repository only when get runs; create wraps a provider in a factory, and newInstance calls the
 * constructor with an already-resolved repository.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.data.HowlingFilterRepository;

public final class HowlingFilterViewModel_Factory implements Factory<HowlingFilterViewModel> {
  private final Provider<HowlingFilterRepository> howlingFilterRepositoryProvider;

  public HowlingFilterViewModel_Factory(
      Provider<HowlingFilterRepository> howlingFilterRepositoryProvider) {
    this.howlingFilterRepositoryProvider = howlingFilterRepositoryProvider;
  }

  @Override
  public HowlingFilterViewModel get() {
    // Each call asks the provider for a repository and constructs a new view model, so view models
    // are never reused here.
    return newInstance(howlingFilterRepositoryProvider.get());
  }

  public static HowlingFilterViewModel_Factory create(
      Provider<HowlingFilterRepository> howlingFilterRepositoryProvider) {
    return new HowlingFilterViewModel_Factory(howlingFilterRepositoryProvider);
  }

  public static HowlingFilterViewModel newInstance(
      HowlingFilterRepository howlingFilterRepository) {
    return new HowlingFilterViewModel(howlingFilterRepository);
  }
}
