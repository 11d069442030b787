/*
 * Adapts ApplicationModule.provideDatabase to a Factory. Each get() calls the module, which builds
 * a new Room database object, so reuse of a single instance relies on the component caching this
 * factory's result.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ApplicationModule_ProvideDatabaseFactory implements Factory<Database> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Database get() {
    return provideDatabase(module);
  }

  public static ApplicationModule_ProvideDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseFactory(module);
  }

  public static Database provideDatabase(ApplicationModule instance) {
    // Rejects a null database with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
