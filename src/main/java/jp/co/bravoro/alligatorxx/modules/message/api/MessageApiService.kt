/*
 * Wraps the message endpoints in two styles. The callback methods enqueue calls on IMessageApi and
 * pass each one through answer(), which maps the reply to a MessageStatus, posts it to
 * messageStatus, then calls the caller's success or error method. The suspend methods call
 * MessageApi directly and return the body, or null when no usable reply comes back; they never
 * touch messageStatus. iMessageApi is set only by the secondary constructor, so the callback
 * methods need an instance built that way, or the lateinit read throws.
 */
package jp.co.bravoro.alligatorxx.modules.message.api

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.IOException
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.message.MessageStatus
import jp.co.bravoro.alligatorxx.modules.message.api.response.message.MessageResponse
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse
import jp.co.bravoro.alligatorxx.net.Result
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageApiService @Inject constructor(
    private val api: MessageApi,
) {
    /** IMessageApi, for the older message screen's callback calls below (given by MessageModule). */
    private lateinit var iMessageApi: IMessageApi

    /**
     * Written only with postValue, so it can be set from any thread; posts made close together may
     * merge so that observers see only the last one.
     */
    private val _messageStatus = MutableLiveData<LiveDataEvent<MessageStatus>>()

    /** The status of each callback call: SUCCESS, the MessageStatus of its result, or FAILURE. */
    val messageStatus: LiveData<LiveDataEvent<MessageStatus>> = _messageStatus

    /**
     * The only path that sets iMessageApi; the injected primary constructor leaves it unset.
     */
    constructor(api: MessageApi, iMessageApi: IMessageApi) : this(api) {
        this.iMessageApi = iMessageApi
    }

    /**
     * For each call, these callback classes get exactly one of their two methods, chosen by
     * answer() or by an early failure in sendImage.
     */
    abstract class MessageCallback {
        abstract fun onLoad(data: MessageResponse?)
        abstract fun onError()
    }

    abstract class SendMessageCallback {
        abstract fun onResponse(data: Message?)
        abstract fun onError()
    }

    abstract class SendImageCallback {
        abstract fun onResponse(data: Message?)
        abstract fun onError()
    }

    abstract class SendLocationCallback {
        abstract fun onResponse(data: Message?)
        abstract fun onError()
    }

    abstract class DeleteCallback {
        abstract fun onResponse(data: Message?)
        abstract fun onError()
    }

    abstract class DeleteTalkCallback {
        abstract fun onResponse()
        abstract fun onError()
    }

    /**
     * The two counts come straight from the read response's notificationCount and messageCount
     * fields.
     */
    abstract class ReadCallback {
        abstract fun onResponse(notificationCount: Int, messageCount: Int)
        abstract fun onError()
    }

    /**
     * Unlike the send and delete methods, this one hands over the whole MessageResponse rather
     * than its message field.
     */
    fun loadMessages(publicKey: String, start: Int, limit: Int, callback: MessageCallback) =
        iMessageApi.getMessage(publicKey, start, limit).enqueue(answer({ callback.onLoad(it) }, callback::onError))

    fun sendMessage(publicKey: String, message: String, callback: SendMessageCallback) =
        iMessageApi.sendMessage(publicKey, message).enqueue(answer({ callback.onResponse(it.message) }, callback::onError))

    /** The image at [imageUri] is read whole and sent as a JPEG part "image", beside the part "public_key"; one that can't be read fails. */
    fun sendImage(publicKey: String, imageUri: Uri, callback: SendImageCallback) {
        // Both a thrown IOException, such as a missing file, and a null stream from
        // openInputStream end as null bytes. The whole image is held in memory.
        val bytes = try { App.getInstance().contentResolver.openInputStream(imageUri)?.use { it.readBytes() } } catch (e: IOException) { null }
        // Fails before any request, but still posts FAILURE, so observers of messageStatus see it
        // like any other failed call.
        if (bytes == null) {
            _messageStatus.postValue(LiveDataEvent(MessageStatus.FAILURE))
            callback.onError()
            return
        }
        // The part is always labelled image/jpeg, whatever the content really is; with no last
        // path segment, the file name sent is "image".
        iMessageApi.sendImage(
            MultipartBody.Part.createFormData("public_key", publicKey),
            MultipartBody.Part.createFormData("image", imageUri.lastPathSegment ?: "image", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())),
        ).enqueue(answer({ callback.onResponse(it.message) }, callback::onError))
    }

    fun sendLocation(publicKey: String, latitude: Double, longitude: Double, callback: SendLocationCallback) =
        iMessageApi.sendLocation(publicKey, latitude, longitude).enqueue(answer({ callback.onResponse(it.message) }, callback::onError))

    fun deleteMessage(messageId: Long, callback: DeleteCallback) =
        iMessageApi.deleteMessage(messageId).enqueue(answer({ callback.onResponse(it.message) }, callback::onError))

    fun deleteTalk(publicKey: String, callback: DeleteTalkCallback) =
        iMessageApi.deleteTalk(publicKey).enqueue(answer({ callback.onResponse() }, callback::onError))

    fun markAsRead(publicKey: String, callback: ReadCallback) =
        iMessageApi.readMessage(publicKey).enqueue(answer({ callback.onResponse(it.notificationCount, it.messageCount) }, callback::onError))

    /**
     * Posts each answer's status: no body is FAILURE, the server's success is SUCCESS, another result
     * its MessageStatus (FAILURE when it names none). Only SUCCESS reaches [onSuccess].
     */
    private fun <T : BaseResponse> answer(onSuccess: (T) -> Unit, onError: () -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // Retrofit gives a null body for non-2xx replies, so HTTP errors land in FAILURE. For
            // example, a body whose result matches a value that MessageStatus.get knows yields
            // that status and calls onError. A result it doesn't know yields FAILURE.
            val status = when {
                body == null -> MessageStatus.FAILURE
                body.result == Result.SUCCESS.value -> MessageStatus.SUCCESS
                else -> MessageStatus.get(body.result) ?: MessageStatus.FAILURE
            }
            _messageStatus.postValue(LiveDataEvent(status))
            // The body cannot be null here, because SUCCESS is chosen only for a non-null body.
            if (status == MessageStatus.SUCCESS) onSuccess(body!!) else onError()
        }

        // Reached when no reply was parsed, such as on a network error or a failed conversion.
        override fun onFailure(call: Call<T>, t: Throwable) {
            _messageStatus.postValue(LiveDataEvent(MessageStatus.FAILURE))
            onError()
        }
    }

    /**
     * The parameter order differs from api.get, which takes the public key first. As in every
     * suspend method below, a non-2xx reply gives null and so does an ApiException. Any other
     * exception reaches the caller.
     */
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

    /**
     * Same name as the callback markAsRead, told apart only by its arity and by being a suspend
     * function.
     */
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
        // Here the public key is sent as a separate text/plain body, not as the named form field
        // the callback sendImage builds.
        val toPublicKeyBody = publicKey.toRequestBody("text/plain".toMediaTypeOrNull())
        // The file is streamed from disk rather than read into memory first. Its media type comes
        // from getFileMediaType.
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

    private fun getFileMediaType(file: File): MediaType? {
        // The type is read from the path's extension alone; for example, "photo.png" gives "png"
        // and then "image/png". An extension MimeTypeMap doesn't know leaves the media type null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType?.toMediaTypeOrNull()
    }

    suspend fun sendLocation(
        publicKey: String,
        latLng: LatLng,
    ): MessageLocationSendResponse? = try {
        // LatLng is split into the two numeric arguments the endpoint takes.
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
        // The id is passed through unchanged; a failed delete cannot be told apart from a parse
        // failure, since both return null.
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
