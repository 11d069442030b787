/*
 * Reads and writes the howling for a public key through the database's howling DAO. Before saving,
 * it reads the latest stored row so that a sensitivity flag already stored for the same end time
 * survives the write.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

class HowlingRepository @Inject constructor(
    private val database: Database,
) {
    fun find(publicKey: String) =
        database.userProfileHowlingDao.find(publicKey)

    suspend fun save(
        publicKey: String, howlingType: HowlingType, howlingMessage: String,
        howlingEndTime: DateObject, howlingSensitivity: Boolean
    ) {
        // This is null when no row exists yet, and then the incoming flag is used. For example,
        // with equal end times, an old flag of false and an incoming flag of true, false is
        // stored.
        val old = database.userProfileHowlingDao.findSync(publicKey)?.data
        // The stored sensitivity is kept while the howling end time is unchanged.
        database.userProfileHowlingDao.save(
            Howling.Data(
                publicKey = publicKey, howlingType = howlingType,
                howlingMessage = howlingMessage, howlingEndTime = howlingEndTime,
                howlingSensitivity = if(old?.howlingEndTime?.timestamp == howlingEndTime.timestamp)
                    old.howlingSensitivity else howlingSensitivity,
            )
        )
    }
}
