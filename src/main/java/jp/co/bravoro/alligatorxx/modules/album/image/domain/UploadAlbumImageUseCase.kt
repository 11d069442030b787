/*
 * Uploads an image for a numbered slot, then replaces the locally stored record for that number
 * with the one the server returns.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.domain

import android.net.Uri
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.album.image.api.AlbumImageApiService
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageRepository
import jp.co.bravoro.alligatorxx.modules.database.WithTransaction

class UploadAlbumImageUseCase @Inject constructor(
    private val withTransaction: WithTransaction,
    private val repository: AlbumImageRepository,
    private val apiService: AlbumImageApiService,
) {
    suspend operator fun invoke(imageNumber: Int, image: Uri): Boolean {
        // A null response or null data ends early with false, leaving local storage untouched.
        val uploadedImage = apiService.upload(imageNumber, image)?.data?.toEntity() ?: return false

        // Deleting first inside one transaction block clears any existing record for this number
        // before the uploaded one is inserted.
        withTransaction {
            repository.delete(imageNumber)
            repository.insert(uploadedImage)
        }

        return true
    }
}
