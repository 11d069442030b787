/*
 * Dagger module that builds the like chain from the database: the DAO comes from Database.likeDao,
 * the repository wraps the DAO and the model wraps the repository.
 */
package jp.co.bravoro.alligatorxx.modules.like

import dagger.Module
import dagger.Provides

import jp.co.bravoro.alligatorxx.modules.database.Database

@Module
class LikeModule {
    @Provides
    fun provideLikeModel(likeRepository: LikeRepository) = LikeModel(likeRepository)

    @Provides
    fun provideLikeRepository(likeDao: LikeDao) = LikeRepository(likeDao)

    @Provides
    fun provideLikeDao(database: Database): LikeDao = database.likeDao
}
