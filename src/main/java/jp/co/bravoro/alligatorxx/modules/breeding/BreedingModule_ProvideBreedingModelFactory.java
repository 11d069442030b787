/*
 * Supplies BreedingModel by calling provideBreedingModel on a held BreedingModule instance. On
 * every get it passes that method a repository fetched from the provider, and nothing is cached
 * here.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BreedingModule_ProvideBreedingModelFactory implements Factory<BreedingModel> {
  /**
   * The same module instance serves every get call.
   */
  private final BreedingModule module;

  private final Provider<BreedingRepository> breedingRepositoryProvider;

  public BreedingModule_ProvideBreedingModelFactory(BreedingModule module,
      Provider<BreedingRepository> breedingRepositoryProvider) {
    this.module = module;
    this.breedingRepositoryProvider = breedingRepositoryProvider;
  }

  @Override
  public BreedingModel get() {
    return provideBreedingModel(module, breedingRepositoryProvider.get());
  }

  public static BreedingModule_ProvideBreedingModelFactory create(BreedingModule module,
      Provider<BreedingRepository> breedingRepositoryProvider) {
    return new BreedingModule_ProvideBreedingModelFactory(module, breedingRepositoryProvider);
  }

  /**
   * Static entry point that other Dagger code can call directly with a module and a repository,
   * with no factory needed.
   */
  public static BreedingModel provideBreedingModel(BreedingModule instance,
      BreedingRepository breedingRepository) {
    // Throws NullPointerException if the module method returns null, because a Provides binding
    // must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingModel(breedingRepository));
  }
}
