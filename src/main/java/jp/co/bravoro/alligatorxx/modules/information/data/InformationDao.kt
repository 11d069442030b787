/*
 * Storage contract for saving batches, paging stored items by an Int key, and deleting them.
 */
package jp.co.bravoro.alligatorxx.modules.information.data

import androidx.paging.PagingSource

interface InformationDao {

    suspend fun save(informations: List<Information>)

    fun get(): PagingSource<Int, Information>

    suspend fun delete()
}
