/*
 * Suspending pass-through that forwards each phrase read, save and delete to the phraseDao of the
 * injected Database, adding no logic.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

class PhraseRepository @Inject constructor(
    private val database: Database
) {
    /**
     * A null or empty result comes back exactly as the DAO gives it.
     */
    suspend fun get(): List<Phrase>? {
        return database.phraseDao.get()
    }

    suspend fun save(phrase: Phrase) {
        database.phraseDao.save(phrase)
    }

    suspend fun save(phrases: List<Phrase>) {
        database.phraseDao.save(phrases)
    }

    suspend fun delete() {
        database.phraseDao.delete()
    }
}
