/*
 * Checks two DAOs against a fresh in-memory Database for each test. The location search history
 * keeps one row per keyword, newest first, and can be trimmed. Remote keys keep one row per label,
 * and a later insert replaces it.
 */
package jp.co.bravoro.alligatorxx.modules.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import jp.co.bravoro.alligatorxx.modules.RemoteKey
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), Database::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = database.close()

    @Test
    fun searchHistoryKeepsTheNewestKeywords() = runBlocking {
        val dao = database.locationSearchHistoryDao
        // tokyo is saved twice, on the 2nd and again on the 4th. The later save must make it the
        // newest.
        listOf("tokyo" to "2024-01-02", "osaka" to "2024-01-03", "kyoto" to "2024-01-01", "tokyo" to "2024-01-04").forEach {
            dao.save(LocationSearchHistory(keyword = it.first, date = DateObject("${it.second} 10:00:00.0")))
        }
        // keyword is unique (MIGRATION_45_46), so searching tokyo again moves it to the top
        assertEquals(listOf("tokyo", "osaka", "kyoto"), dao.get(10).first().map { it.keyword })
        // Afterwards the two newest keywords remain, so kyoto, dated the 1st, is removed.
        dao.deleteOldest(2)
        assertEquals(listOf("tokyo", "osaka"), dao.get(10).first().map { it.keyword })
        // get's argument caps the count, so get(1) returns only the newest keyword.
        assertEquals(listOf("tokyo"), dao.get(1).first().map { it.keyword })
    }

    @Test
    fun remoteKeysHaveOneRowPerLabel() = runBlocking {
        val dao = database.remoteKeyDao
        dao.insertOrReplace(RemoteKey("popular", 1))
        // Inserting the label popular again replaces its row, so its page reads 2, not 1.
        dao.insertOrReplace(RemoteKey("popular", 2))
        // A null page must be stored, and it reads back as part of a key equal to the one
        // inserted.
        dao.insertOrReplace(RemoteKey("search", null))
        assertEquals(2, dao.remoteKeyByQuery("popular")?.page)
        dao.deleteByQuery("popular")
        // After deleteByQuery, popular reads as null while search is untouched.
        assertNull(dao.remoteKeyByQuery("popular"))
        assertEquals(RemoteKey("search", null), dao.remoteKeyByQuery("search"))
    }
}
