package jp.co.bravoro.alligatorxx.modules.message.api

import android.webkit.MimeTypeMap
import java.io.File
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps MessageApi so each call returns its parsed body or null. Null covers a non-2xx response, a
 * successful response with no body, and an ApiException. Any other exception still reaches the
 * caller.
 */
class MessageApiService @Inject constructor(
    private val api: MessageApi,
) {
    suspend fun get(
        offset: Int,
        limit: Int,
        publicKey: String,
    ): MessageGetResponse? = try {
        val response = api.get(
            publicKey,
            offset,
            limit,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }

    suspend fun markAsRead(publicKey: String): MessageReadResponse? = try {
        val response = api.markAsRead(
            publicKey,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }

    suspend fun sendMessage(
        publicKey: String,
        message: String,
    ): MessageSendResponse? = try {
        val response = api.sendMessage(
            publicKey,
            message,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }

    suspend fun sendImage(
        publicKey: String,
        image: File,
    ): MessageImageSendResponse? = try {
        // The key goes as a plain-text form part because this upload is multipart, unlike the
        // other calls.
        val toPublicKeyBody = publicKey.toRequestBody("text/plain".toMediaTypeOrNull())
        // The file is sent under the "image" field with its local file name.
        val body = MultipartBody.Part.createFormData(
            "image",
            image.name,
            image.asRequestBody(getFileMediaType(image)),
        )
        val response = api.sendImage(
            toPublicKeyBody,
            body,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }

    /**
     * Looks up the MIME type from the extension in the file's path. When no type is known this
     * returns null, and the image part is then sent without a content type.
     */
    private fun getFileMediaType(file: File): MediaType? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType?.toMediaTypeOrNull()
    }

    suspend fun sendLocation(
        publicKey: String,
        latLng: LatLng,
    ): MessageLocationSendResponse? = try {
        val response = api.sendLocation(
            publicKey,
            latLng.latitude,
            latLng.longitude,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }

    suspend fun deleteMessage(
        messageId: Long,
    ): DeleteMessageResponse? = try {
        val response = api.deleteMessage(
            messageId,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }

    suspend fun deleteTalk(
        publicKey: String,
    ): DeleteTalkResponse? = try {
        val response = api.deleteTalk(
            publicKey,
        )
        if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    } catch (e: ApiException) {
        null
    }
}
