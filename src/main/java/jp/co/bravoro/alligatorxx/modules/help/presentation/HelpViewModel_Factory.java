/*
 * Builds HelpViewModel instances for Dagger, each from a HelpRepository fetched when get is
 * called. The static create and newInstance methods let a caller build the factory or the view
 * model directly.
 */
package jp.co.bravoro.alligatorxx.modules.help.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.help.data.HelpRepository;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<HelpRepository> helpRepositoryProvider;

  public HelpViewModel_Factory(Provider<HelpRepository> helpRepositoryProvider) {
    this.helpRepositoryProvider = helpRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    // The repository is resolved on every call, so its scope, not this factory, decides whether
    // view models share one repository.
    return newInstance(helpRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<HelpRepository> helpRepositoryProvider) {
    return new HelpViewModel_Factory(helpRepositoryProvider);
  }

  public static HelpViewModel newInstance(HelpRepository helpRepository) {
    return new HelpViewModel(helpRepository);
  }
}
