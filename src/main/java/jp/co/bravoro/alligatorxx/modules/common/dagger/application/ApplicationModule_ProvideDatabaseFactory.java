/*
 * Supplies Database objects to Dagger by delegating to ApplicationModule.provideDatabase through
 * the static provideDatabase. Callers may use an instance built by create or call the static
 * method directly with a module.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.application;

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
        // A null from the module fails here with NullPointerException rather than later where the
        // database is used.
        return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
    }
}
