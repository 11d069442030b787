/*
 * Writes and clears the location search cache by splitting each LocationSearchUser back into its
 * two tables.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

class LocationSearchUserRepository @Inject constructor(private val database: Database) {
    /**
     * For example, two users with three images each give two rows to save and six flattened rows
     * to saveProfileImages.
     */
    suspend fun insert(locationSearchUsers: List<LocationSearchUser>) {
        database.locationSearchUserDao.save(locationSearchUsers.map { it.data })
        database.locationSearchUserDao.saveProfileImages(locationSearchUsers.flatMap { it.profileImages })
    }

    /**
     * deleteAll only touches the users table, so the image table needs its own clear.
     */
    suspend fun delete() {
        database.locationSearchUserDao.deleteAll()
        database.locationSearchUserDao.deleteProfileImages()
    }
}
