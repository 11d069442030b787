/*
 * Suspending insert and removal of Author records, called from coroutines.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

interface AuthorDao {
    suspend fun insert(authors: List<Author>)

    suspend fun delete(categoryId: Int)

    suspend fun deleteAll()
}
