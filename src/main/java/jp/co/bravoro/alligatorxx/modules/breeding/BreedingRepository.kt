/*
 * Bridges follow and follower counts to the database's breeding DAO: reads return its Flow for a
 * public key unchanged, and writes wrap key and count in a new entity for save.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class BreedingRepository @Inject constructor(private val database: Database) {
    fun getFollowCount(publicKey: String): Flow<BreedingFollowCount?> = database.breedingDao.getBreedingFollowCount(publicKey)

    fun getFollowerCount(publicKey: String): Flow<BreedingFollowerCount?> = database.breedingDao.getBreedingFollowerCount(publicKey)

    /**
     * The key may be null here, though both getters require a non-null key.
     */
    suspend fun setFollowCount(publicKey: String?, count: Int) {
        database.breedingDao.save(BreedingFollowCount(publicKey, count))
    }

    suspend fun setFollowerCount(publicKey: String?, count: Int) {
        database.breedingDao.save(BreedingFollowerCount(publicKey, count))
    }
}
