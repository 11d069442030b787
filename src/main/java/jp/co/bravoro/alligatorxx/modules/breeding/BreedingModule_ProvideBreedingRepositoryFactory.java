/*
 * Supplies BreedingRepository by calling provideBreedingRepository on a held BreedingModule
 * instance. On every get it passes that method a Database fetched from the provider, and nothing
 * is cached here.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class BreedingModule_ProvideBreedingRepositoryFactory implements Factory<BreedingRepository> {
  /**
   * The same module instance serves every get call.
   */
  private final BreedingModule module;

  private final Provider<Database> databaseProvider;

  public BreedingModule_ProvideBreedingRepositoryFactory(BreedingModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BreedingRepository get() {
    return provideBreedingRepository(module, databaseProvider.get());
  }

  public static BreedingModule_ProvideBreedingRepositoryFactory create(BreedingModule module,
      Provider<Database> databaseProvider) {
    return new BreedingModule_ProvideBreedingRepositoryFactory(module, databaseProvider);
  }

  /**
   * Static entry point that other Dagger code can call directly with a module and a database, with
   * no factory needed.
   */
  public static BreedingRepository provideBreedingRepository(BreedingModule instance,
      Database database) {
    // Throws NullPointerException if the module method returns null, because a Provides binding
    // must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingRepository(database));
  }
}
