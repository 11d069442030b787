/*
 * Wraps AlbumImageApi calls so callers get a parsed response body or null instead of an HTTP
 * Response. Each method returns the body only when the status is 2xx, and a non-2xx status or a
 * caught exception gives null, so callers can't tell the kinds of failure apart.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.api

import android.content.Context
import android.net.Uri

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class AlbumImageApiService @Inject constructor(
    private val albumImageApi: AlbumImageApi,
    @ApplicationContext private val context: Context
) {

    suspend fun get() : AlbumImageGetResponse? {
        try {
            albumImageApi.get().let {
                return if (it.isSuccessful) it.body() else null
            }
        }
        catch (ex: ApiException) {
            return null
        }
    }

    suspend fun upload(imageNumber: Int, image: Uri):AlbumImageUploadResponse? {
        // A null stream, or an image that can't be opened, makes upload return null before any
        // request is sent.
        val imageStream: InputStream? = try { context.contentResolver.openInputStream(image) } catch (ex: IOException) { null }
        val imageNumberPart: MultipartBody.Part = MultipartBody.Part.createFormData("image_number", imageNumber.toString())
        try {
            // use closes the stream after reading, and the whole image is held in memory as one
            // byte array.
            val imageBytes: ByteArray = imageStream?.use { it.readBytes() } ?: return null
            // The part is always labelled image/jpeg with the file name image, whatever the Uri's
            // real type.
            val imagePart: MultipartBody.Part = MultipartBody.Part.createFormData("image", "image", imageBytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))

            albumImageApi.upload(imageNumberPart, imagePart).let {
                return if (it.isSuccessful) it.body() else null
            }

        }
        catch (ex: IOException) {
            ex.printStackTrace()
        }

        return null
    }

    suspend fun delete(imageNumber: Int): AlbumImageDeleteResponse? {
        try {
            albumImageApi.delete(imageNumber).let {
                return if (it.isSuccessful) it.body() else null
            }
        }
        catch (ex: ApiException) {
            return null
        }
    }
}
