/*
 * Builds a FavoriteRepository for Dagger from a Database provider. get() asks the provider for a
 * Database on each call and builds a new repository, while newInstance lets callers that already
 * hold a Database skip the provider.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
    private final Provider<Database> databaseProvider;

    public FavoriteRepository_Factory(Provider<Database> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FavoriteRepository get() {
        return newInstance(databaseProvider.get());
    }

    public static FavoriteRepository_Factory create(Provider<Database> databaseProvider) {
        return new FavoriteRepository_Factory(databaseProvider);
    }

    public static FavoriteRepository newInstance(Database database) {
        return new FavoriteRepository(database);
    }
}
