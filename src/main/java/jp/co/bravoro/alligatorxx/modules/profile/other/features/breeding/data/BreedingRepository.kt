/*
 * Forwards to the breeding DAO held by the database, so callers pass plain values, while find
 * returns the DAO's Flow unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding

import kotlinx.coroutines.flow.Flow

/**
 * リポジトリ
 */
class BreedingRepository @Inject constructor(
    private val database: Database,
) {

    fun find(publicKey: String): Flow<Breeding?> =
            database.userProfileBreedingDao.find(publicKey)

    suspend fun save(publicKey: String, completed: Boolean, privacyMode: PublicBreeding) {
        // id is left at 0 so Room assigns a new one, and REPLACE on the unique public_key deletes
        // any old row for that key first, so the latest save wins.
        val entity = Breeding(publicKey = publicKey, completed = completed, privacyMode = privacyMode)
        database.userProfileBreedingDao.save(entity)
    }

    suspend fun completed(publicKey: String) {
        database.userProfileBreedingDao.completed(publicKey)
    }

}
