/*
 * Supplies a HowlingSensitiveRepository to Dagger by having HowlingSensitiveModule build it from a
 * Database. get() fetches the Database from its provider and passes it, along with the module, to
 * the static provideHowlingSensitiveRepository, which throws if the module returns null.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository;

public final class HowlingSensitiveModule_ProvideHowlingSensitiveRepositoryFactory implements Factory<HowlingSensitiveRepository> {
  private final HowlingSensitiveModule module;

  private final Provider<Database> databaseProvider;

  public HowlingSensitiveModule_ProvideHowlingSensitiveRepositoryFactory(
      HowlingSensitiveModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HowlingSensitiveRepository get() {
    // The Database is resolved anew on each call, so any sharing of it depends on how that
    // provider is scoped.
    return provideHowlingSensitiveRepository(module, databaseProvider.get());
  }

  public static HowlingSensitiveModule_ProvideHowlingSensitiveRepositoryFactory create(
      HowlingSensitiveModule module, Provider<Database> databaseProvider) {
    return new HowlingSensitiveModule_ProvideHowlingSensitiveRepositoryFactory(module, databaseProvider);
  }

  public static HowlingSensitiveRepository provideHowlingSensitiveRepository(
      HowlingSensitiveModule instance, Database database) {
    // A null from the module fails here with a NullPointerException, not later where the
    // repository is used.
    return Preconditions.checkNotNullFromProvides(instance.provideHowlingSensitiveRepository(database));
  }
}
