/*
 * Supplies InformationViewModel instances: each get call asks the stored provider for an
 * InformationRepository and passes it to newInstance, which calls the constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.information.data.InformationRepository;

public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  public InformationViewModel_Factory(
      Provider<InformationRepository> informationRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public InformationViewModel get() {
    // Nothing is cached here, so every call yields a new view model; whether the repository is
    // shared depends on how its provider is scoped.
    return newInstance(informationRepositoryProvider.get());
  }

  public static InformationViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider) {
    return new InformationViewModel_Factory(informationRepositoryProvider);
  }

  public static InformationViewModel newInstance(InformationRepository informationRepository) {
    return new InformationViewModel(informationRepository);
  }
}
