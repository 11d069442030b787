/*
 * Suspending bulk insert and delete-all for Live records, with no single-item delete.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

interface LiveDao {
    suspend fun insert(lives: List<Live>)

    suspend fun deleteAll()
}
