/*
 * Wraps talkDao so that each talk is saved and deleted together with its profile images, and
 * forwards read, pin and unpin calls by publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.talk.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class TalkRepository @Inject constructor(
    private val database: Database
) {
    /**
     * The two inserts are not wrapped in a transaction here; TalkRemoteMediator calls this inside
     * one.
     */
    suspend fun save(talks: List<Talk>) {
        database.talkDao.saveTalks(talks.map { it.data })
        database.talkDao.saveTalkProfileImages(talks.flatMap { it.profileImages })
    }

    suspend fun delete() {
        database.talkDao.delete()
        database.talkDao.deleteTalkProfileImages()
    }

    suspend fun read(publicKey: String) {
        database.talkDao.read(publicKey)
    }

    suspend fun pin(publicKey: String, pinnedAt: Long) {
        database.talkDao.pin(publicKey, pinnedAt)
    }

    suspend fun unpin(publicKey: String) {
        database.talkDao.unpin(publicKey)
    }
}
