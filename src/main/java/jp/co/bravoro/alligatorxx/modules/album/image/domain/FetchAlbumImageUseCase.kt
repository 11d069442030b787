/*
 * Refreshes the local album images from the server by fetching the list, converting it to entities
 * and replacing the table contents.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.album.image.api.AlbumImageApiService
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageRepository
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction

class FetchAlbumImageUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: AlbumImageRepository,
    private val apiService: AlbumImageApiService
) {
    suspend operator fun invoke() {
        val response = apiService.get()
        // A null response or a null toEntity result returns early and keeps the existing rows.
        val list = response?.toEntity() ?: return
        // Clearing and refilling run in one withTransaction block, so the delete and the insert
        // are grouped together.
        withTransaction {
            repository.delete()
            repository.insert(list)
        }
    }
}
