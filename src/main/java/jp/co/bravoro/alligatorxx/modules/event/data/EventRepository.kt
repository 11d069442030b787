/*
 * Wraps the database's event DAO in suspend calls and a Flow. `sync` reconciles stored events with
 * a fresh list: it reads the stored rows once, then deletes, inserts and overwrites against that
 * one snapshot.
 */
package jp.co.bravoro.alligatorxx.modules.event.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import kotlinx.coroutines.flow.Flow

class EventRepository @Inject constructor(private val database: Database) {

    suspend fun save(event: Event) {
        database.eventDao.save(event)
    }

    suspend fun find(id: Int) = database.eventDao.find(id)

    fun getFlow(): Flow<List<Event>> = database.eventDao.getFlow()

    suspend fun get() = database.eventDao.get()

    suspend fun login(eventId: Int) {
        database.eventDao.login(eventId)
    }

    suspend fun delete(id: Int) {
        database.eventDao.delete(id)
    }

    /**
     * Example: stored ids 1 and 2 with incoming ids 2 and 3 deletes 1, saves 3, and saves 2 again.
     */
    suspend fun sync(events: List<Event>) {
        // 消すやつを消す
        val list = get()

        list.filter { db -> events.none { it.id == db.id } }.forEach {
            delete(it.id)
        }

        // 追加するやつを追加する
        events.filter { list.none { e -> e.id == it.id } }.forEach {
            save(it)
        }

        // すでにある場合
        events.filter { list.any { e -> e.id == it.id } }.forEach { event ->
            val l = list.first { it.id == event.id }

            // The incoming row replaces the stored one but keeps the local isEntered flag.
            save(event.copy(isEntered = l.isEntered))
        }
    }
}
