/*
 * Wraps the ProfileImageApi calls in suspend functions that build each request body. Each function
 * returns the parsed body on a 2xx status, and null on any other status or an ApiException; other
 * exceptions propagate to the caller. upload turns two files into multipart parts typed by
 * extension. changeThumbnail serializes a ChangeThumbnail to JSON for the setting field, and
 * delete passes the number straight through.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

import android.webkit.MimeTypeMap

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile_image.data.ChangeThumbnail

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileImageApiService @Inject constructor(private val profileImageApi: ProfileImageApi) {

    /**
     * The part names original and square are fixed by this code; the File names only set each
     * part's filename.
     */
    suspend fun upload(original: File, thumbnail: File, publicKey: String, imageNumber: Int): ImageUploadResponse? {
        try {
            val originalBody = MultipartBody.Part.createFormData(
                "original", original.name, original.asRequestBody(original.getFileMediaType()))
            val squareBody = MultipartBody.Part.createFormData(
                "square", thumbnail.name, thumbnail.asRequestBody(thumbnail.getFileMediaType()))
            val publicKeyBody = publicKey.toRequestBody("text/plain".toMediaTypeOrNull())
            // The number is sent as its decimal text, so imageNumber 3 becomes the plain-text body
            // "3".
            val imageNumberBody = imageNumber.toString().toRequestBody("text/plain".toMediaTypeOrNull())

            val response = profileImageApi.upload(originalBody, squareBody, publicKeyBody, imageNumberBody)

            return if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException) {
            return null
        }
    }

    /**
     * Finds the MIME type from the path's extension, so photo.jpg gives image/jpeg. An unknown or
     * missing extension yields null, and the part is then sent without a content type.
     */
    private fun File.getFileMediaType(): MediaType? {
        val imageExtension = MimeTypeMap.getFileExtensionFromUrl(path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageExtension)
        return mimeType?.toMediaTypeOrNull()
    }


    suspend fun changeThumbnail(thumbnail:Int): ChangeThumbnailResponse? {
        return try {
            // A new Moshi instance with the Kotlin reflection adapter is built on every call to
            // turn the object into the form field string.
            val settingBody = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build().adapter(ChangeThumbnail::class.java).toJson(ChangeThumbnail(thumbnail))

            val response = profileImageApi.changeThumbnail(settingBody)
            if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun delete(imageNumber: Int):DeleteImageResponse? {
        try {
            val response = profileImageApi.delete(imageNumber = imageNumber)
            return if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException) {
            return null
        }
    }
}
