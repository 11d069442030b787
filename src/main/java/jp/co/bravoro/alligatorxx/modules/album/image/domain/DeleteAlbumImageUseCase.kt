/*
 * Deletes an album image on the server first, then removes the matching local rows inside a
 * transaction, and reports success as a Boolean.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.album.image.api.AlbumImageApiService
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageRepository
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction

class DeleteAlbumImageUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: AlbumImageRepository,
    private val apiService: AlbumImageApiService
){
    suspend operator fun invoke(imageNumber: Int): Boolean {
        // A null server result returns false at once, leaving the local rows untouched.
        apiService.delete(imageNumber) ?: return false
        withTransaction {
            repository.delete(imageNumber)
        }
        return true
    }
}
