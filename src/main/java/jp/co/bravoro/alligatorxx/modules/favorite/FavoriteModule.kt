/*
 * Dagger module that provides one FavoriteRepository built on the injected Database, and one
 * FavoriteModel that wraps that repository, both scoped as singletons.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.co.bravoro.alligatorxx.modules.database.Database

@Module
class FavoriteModule {

    @Provides
    @Singleton
    fun provideFavoriteModel(
        favoriteRepository: FavoriteRepository
    ): FavoriteModel = FavoriteModel(favoriteRepository)

    @Provides
    @Singleton
    fun provideFavoriteRepository(database: Database): FavoriteRepository = FavoriteRepository(database)
}
