/*
 * Creates HowlingSensitiveMaskViewModel objects for Dagger from a HowlingSensitiveRepository taken
 * from the stored provider. get() resolves the repository when it is called and hands it to
 * newInstance, which calls the constructor directly.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository;

public final class HowlingSensitiveMaskViewModel_Factory implements Factory<HowlingSensitiveMaskViewModel> {
  private final Provider<HowlingSensitiveRepository> sensitiveRepositoryProvider;

  public HowlingSensitiveMaskViewModel_Factory(
      Provider<HowlingSensitiveRepository> sensitiveRepositoryProvider) {
    this.sensitiveRepositoryProvider = sensitiveRepositoryProvider;
  }

  @Override
  public HowlingSensitiveMaskViewModel get() {
    return newInstance(sensitiveRepositoryProvider.get());
  }

  public static HowlingSensitiveMaskViewModel_Factory create(
      Provider<HowlingSensitiveRepository> sensitiveRepositoryProvider) {
    return new HowlingSensitiveMaskViewModel_Factory(sensitiveRepositoryProvider);
  }

  /**
   * Being static, this lets a component build the view model from a repository it already holds.
   * If the constructor's parameters change, this signature and the provider field must change with
   * it.
   */
  public static HowlingSensitiveMaskViewModel newInstance(
      HowlingSensitiveRepository sensitiveRepository) {
    return new HowlingSensitiveMaskViewModel(sensitiveRepository);
  }
}
