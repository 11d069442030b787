/*
 * Keeps one chat thread's messages in a local message store and fills that store from the server,
 * from push notifications and from MQTT, so the UI can read everything through a paged LiveData
 * built over the store. init must run first: it builds that paged list, whose boundary callback
 * drives reload and loadMore, and through them the server page requests. Every server call shares
 * the page counter and one loading flag, so a call made while another is in flight is dropped
 * rather than queued. Server responses, pushes and MQTT messages are all mapped to Message rows
 * and inserted. Screen actions such as visiting a user, unsending or showing call options are only
 * posted as one-shot LiveDataEvent values for observers.
 */
package jp.co.bravoro.alligatorxx.modules.message

import android.net.Uri
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.android.gms.common.util.CollectionUtils
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.database.message.Message
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService
import jp.co.bravoro.alligatorxx.modules.message.api.response.message.Data
import jp.co.bravoro.alligatorxx.modules.message.api.response.message.MessageResponse
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistory
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MqttContent
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationRepository
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationResult
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotification
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotificationContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Every method marked MainThread sets the loading flag with setValue, so it must be called on the
 * main thread; the receive methods instead work on Dispatchers.IO and only post values.
 */
class MessageModel @Inject constructor(private val messageApiService: MessageApiService,
                                       internal val messageRepository: MessageRepository,
                                       private val sendImageHistoryRepository: SendImageHistoryRepository,
                                       private val messageCountModel: MessageCountModel,
                                       private val notificationCountRepository: NotificationCountRepository
) {
    companion object {
        /**
         * Used both as the PagedList page size and as the server limit, so server page n starts at
         * offset (n - 1) * 20; for example, page 3 asks for items 40 to 59.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Assigned only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var messages: LiveData<PagedList<Message>>
    /**
     * Count of server pages requested for the current thread. init and reload reset it to 0, each
     * request raises it before the call, and onError lowers it again.
     */
    var page = 0
    private val messageStatus: LiveData<LiveDataEvent<MessageStatus>> = messageApiService.messageStatus
    /**
     * Shared guard for all server calls. It is set to true synchronously so that a second call in
     * the same frame sees it. The callbacks clear it with postValue, so it stays true until the
     * main thread handles that post.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    private val isLoading = _isLoading as LiveData<Boolean>
    /**
     * Set to true only when a reload's first page comes back empty; every insert path posts false.
     */
    internal val _isEmpty = MutableLiveData<Boolean>()
    private val isEmpty = _isEmpty as LiveData<Boolean>
    private val _visitUserPublicKey = MutableLiveData<LiveDataEvent<String>>()
    val visitUserPublicKey = _visitUserPublicKey as LiveData<LiveDataEvent<String>>
    private val _showCallOption = MutableLiveData<LiveDataEvent<Boolean>>()
    val showCallOption = _showCallOption as LiveData<LiveDataEvent<Boolean>>
    private val _unsendMessage = MutableLiveData<LiveDataEvent<Message>>()
    val unsendMessage = _unsendMessage as LiveData<LiveDataEvent<Message>>
    private val _newArrivedMessage = MutableLiveData<LiveDataEvent<Message?>>()
    val newArrivedMessage = _newArrivedMessage as LiveData<LiveDataEvent<Message?>>
    private val _phoneNumberVerificationResult = MutableLiveData<LiveDataEvent<PhoneNumberVerificationResult>>()
    val phoneNumberVerificationResult = _phoneNumberVerificationResult as LiveData<LiveDataEvent<PhoneNumberVerificationResult>>
    /**
     * Reads the stored user flag on each access, so it reflects the latest
     * savePhoneNumberAuthenticated call.
     */
    val phoneNumberAuthenticated: Boolean
        get() = User.getBoolean("is_phone_number_authenticated")

    /**
     * Given by MessageModule, which provides this model to OtherViewModel (the constructor's
     * arguments stay those of the generated MessageModel_Factory).
     */
    lateinit var phoneNumberVerificationApiService: PhoneNumberVerificationApiService

    /**
     * Asks the server whether the user still has to verify a phone number; the check's result
     * (OtherFragment shows the connection failure dialog for anything but SUCCESS) is posted.
     */
    suspend fun confirmPhoneNumberAuthenticated(): Boolean {
        // Any exception from the request is turned into a null body, so a network failure and an
        // empty response are handled the same way.
        val body = try {
            phoneNumberVerificationApiService.confirmPhoneNumberAuthenticated().body()
        } catch (e: Exception) {
            null
        }
        _phoneNumberVerificationResult.postValue(LiveDataEvent(
            if (body == null) PhoneNumberVerificationResult.FAILURE else PhoneNumberVerificationResult.get(body.result)))
        // When the body is null, false is returned, so the caller is told no verification is
        // required, while FAILURE has already been posted.
        return body?.required ?: false
    }

    /**
     * Creates a new PhoneNumberVerificationRepository on each call; the model holds no instance of
     * it.
     */
    fun savePhoneNumberAuthenticated(isAuthenticated: Boolean) =
        PhoneNumberVerificationRepository().savePhoneNumberAuthenticated(isAuthenticated)

    /**
     * Only posts the event for an observer; no server call or store change happens here.
     */
    fun unsend(message: Message) {
        _unsendMessage.postValue(LiveDataEvent(message))
    }

    /**
     * Resets paging state and rebuilds the paged list over the store's rows for publicKey. With a
     * prefetch distance of 10, the end-of-list callback fires once the reader comes within 10
     * items of the last loaded row. An empty store triggers a full reload from the server, and
     * reaching the end triggers the next server page.
     */
    fun init(publicKey: String) {
        _isLoading.postValue(false)

        page = 0
        val messages = messageRepository.getMessages(publicKey)
        val pagedListConfig = PagedList.Config.Builder().setPageSize(PAGE_SIZE).setPrefetchDistance(10).build()
        this.messages = LivePagedListBuilder(messages, pagedListConfig).setBoundaryCallback(object: PagedList.BoundaryCallback<Message>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                reload(publicKey)
            }
            override fun onItemAtEndLoaded(itemAtEnd: Message) {
                super.onItemAtEndLoaded(itemAtEnd)
                loadMore(publicKey)
            }
        }).build()
    }

    /**
     * Sets page to 0 so that loadMessages requests page 1 at offset 0; the response then replaces
     * every stored row of this thread.
     */
    @MainThread
    fun reload(publicKey: String) {
        page = 0
        _isEmpty.postValue(false)
        loadMessages(publicKey, true)
    }

    @MainThread
    fun loadMore(publicKey: String) {
        loadMessages(publicKey, false)
    }

    /**
     * Drops the request if any call is in flight. Otherwise it advances page first and computes
     * the offset from it; for example, page 1 to 2 requests offset 20 with limit 20. The callback
     * compares page to 1, which holds the value this request set because no other load can start
     * while the flag is true.
     */
    @MainThread
    private fun loadMessages(publicKey: String, isReload: Boolean) {
        if(isLoading.value == true) {
            return
        }

        ++page
        _isLoading.value = true
        messageApiService.loadMessages(publicKey, (page - 1) * PAGE_SIZE, PAGE_SIZE, object : MessageApiService.MessageCallback() {
            override fun onLoad(data: MessageResponse?) {
                _isLoading.postValue(false)
                // A null response clears the flag and stores nothing.
                if(data == null) return

                val apiData = data.data
                val messages = convertApiResponseToMessageRoomModel(publicKey, apiData)

                if(isReload) {
                    // Emptiness is measured before the caution row is added, so a thread holding
                    // only the caution row still counts as empty.
                    _isEmpty.postValue(messages.isEmpty())
                }

                // The caution row is added only to the first page, and only when the server's
                // caution flag is 1; it goes at the end of that page's list.
                if(page == 1 && data.caution == 1) {
                    messages.add(createCaution(publicKey))
                }

                if(isReload) {
                    // The thread's old rows are deleted and the new page is inserted in one
                    // transaction, so a reload fully replaces the thread in a single step.
                    messageRepository.runInTransaction {
                        messageRepository.deleteMessage(publicKey)
                        messageRepository.insertMessage(messages)
                    }
                } else {
                    messageRepository.runInTransaction {
                        messageRepository.insertMessage(messages)
                    }
                }

                if(page == 1) {
                    // The message count is taken only from the first page's response.
                    messageCountModel.setCountAsync(data.messageCount)
                }
            }

            override fun onError() {
                // Undoes the increment, so the next loadMore asks for the same offset again.
                --page
                _isLoading.postValue(false)
            }
        })
    }

    /**
     * Returns an empty list for a null or empty response. Otherwise it builds one Message per
     * item, with threadKey set to the thread's publicKey.
     */
    private fun convertApiResponseToMessageRoomModel(publicKey: String, apiData: ArrayList<Data>?): ArrayList<Message> {
        val messages = ArrayList<Message>()
        if(CollectionUtils.isEmpty(apiData)) return messages

        apiData?.forEach {
            messages.add(Message().apply {
                id = it.id
                threadKey = publicKey
                targetPublicKey = it.publicKey
                // The profile picture is the entry whose imageNumber equals thumbnail. If several
                // match, the last one wins; if none match, fileName and mask keep the defaults of
                // ProfileImage. profileImages must not be null, because of the !!.
                profileImage =
                    Message.ProfileImage().apply {
                        for(profileImage in it.profileImages!!) {
                            if (profileImage.imageNumber == it.thumbnail) {
                                fileName = profileImage.fileName
                                thumbnailMask = profileImage.mask == 1
                            }
                        }
                    }
                // The server's integer flags become booleans: align 0 means isSend is true, and
                // deletable, isDelete and mask are true only when they equal 1.
                isSend = it.align == 0
                deletable = it.deletable == 1
                isDelete = it.isDelete == 1
                message = it.message
                translateMessage = it.translateMessage
                date = it.date
                image = it.image
                imageMask = it.mask == 1
                width = it.width
                height = it.height
                latitude = it.latitude
                longitude = it.longitude
                callTime = it.callTime
                callHistoryType = it.callHistoryType
                isCaution = false
            })
        }

        return messages
    }

    /**
     * Builds the caution row for a thread. It has a fixed id of -1, a date of -1 and empty text,
     * and is marked with isCaution so that it is not treated as a normal message.
     */
    private fun createCaution(publicKey: String): Message {
        return Message().apply{
            id = -1L
            threadKey = publicKey
            date = -1L
            message = ""
            deletable = false
            isCaution = true
        }
    }

    /**
     * Ignored while another call is loading. On a response, the returned message is stored and the
     * thread is marked non-empty. onSend is called even when the response is null, but never on
     * error.
     */
    @MainThread
    fun sendMessage(publicKey: String, message: String, callback: SendMessageCallback) {
        if(isLoading.value == true) return

        _isLoading.value = true
        messageApiService.sendMessage(publicKey, message, object : MessageApiService.SendMessageCallback() {
            override fun onResponse(data: jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message?) {
                _isLoading.postValue(false)

                val messageModel = convertApiResponseToMessageRoomModel(publicKey, data)
                if(messageModel != null) {
                    messageRepository.runInTransaction {
                        messageRepository.insertMessage(messageModel)
                    }
                    // This uses setValue rather than postValue, so it assumes the API callback is
                    // delivered on the main thread.
                    _isEmpty.value = false
                }

                callback.onSend()
            }

            override fun onError() {
                _isLoading.postValue(false)
            }
        })
    }

    /**
     * Maps a single send, delete or location response, using the same field rules as the list
     * conversion; a null response gives null.
     */
    private fun convertApiResponseToMessageRoomModel(publicKey: String, data: jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message?): Message? {
        return if(data == null) null else Message().apply {
            id = data.id
            threadKey = publicKey
            targetPublicKey = data.publicKey
            profileImage = Message.ProfileImage().apply {
                for(profileImage in data.profileImages!!) {
                    if(profileImage.imageNumber == data.thumbnail) {
                        fileName = profileImage.fileName
                        thumbnailMask = profileImage.mask == 1
                    }
                }
            }
            isSend = data.align == 0
            deletable = data.deletable == 1
            isDelete = data.isDelete == 1
            message = data.message
            translateMessage = data.translateMessage
            date = data.date
            image = data.image
            imageMask = data.mask == 1
            width = data.width
            height = data.height
            latitude = data.latitude
            longitude = data.longitude
            callTime = data.callTime
            callHistoryType = data.callHistoryType
            isCaution = false
        }
    }

    /**
     * Works like sendMessage, but after a response it also records imageUri in the send history,
     * whether or not the response was null.
     */
    @MainThread
    fun sendImage(publicKey: String, imageUri: Uri, callback: SendMessageCallback) {
        if(isLoading.value == true) return

        _isLoading.value = true
        messageApiService.sendImage(publicKey, imageUri, object : MessageApiService.SendImageCallback() {
            override fun onResponse(data: jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message?) {
                _isLoading.postValue(false)

                val messageModel = convertApiResponseToMessageRoomModel(publicKey, data)
                if(messageModel != null) {
                    messageRepository.runInTransaction {
                        messageRepository.insertMessage(messageModel)
                    }
                    _isEmpty.value = false
                }
                saveImageHistory(imageUri)

                callback.onSend()
            }

            override fun onError() {
                _isLoading.postValue(false)
            }
        })
    }

    /**
     * Wraps the uri in a SendImageHistory and saves it with the application context, so no
     * Activity is held by the save.
     */
    fun saveImageHistory(uri: Uri) {
        val sendImageHistory = SendImageHistory()
        sendImageHistory.uri = uri
        sendImageHistoryRepository.save(App.getInstance().applicationContext, sendImageHistory)
    }

    /**
     * Works like sendMessage, but sends a latitude and longitude pair instead of text.
     */
    @MainThread
    fun sendLocation(publicKey: String, latitude: Double, longitude: Double, callback: SendMessageCallback) {
        if(isLoading.value == true) return

        _isLoading.value = true
        messageApiService.sendLocation(publicKey, latitude, longitude, object : MessageApiService.SendLocationCallback() {
            override fun onResponse(data: jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message?) {
                _isLoading.postValue(false)

                val messageModel = convertApiResponseToMessageRoomModel(publicKey, data)
                if(messageModel != null) {
                    messageRepository.runInTransaction {
                        messageRepository.insertMessage(messageModel)
                    }
                    _isEmpty.value = false
                }

                callback.onSend()
            }

            override fun onError() {
                _isLoading.postValue(false)
            }
        })
    }

    /**
     * The server returns the message in its deleted state, and that row overwrites the stored one
     * by id. isEmpty is not changed, because the row stays in the thread.
     */
    @MainThread
    fun deleteMessage(publicKey: String, messageId: Long, callback: DeleteMessageCallback) {
        if(isLoading.value == true) return

        _isLoading.value = true
        messageApiService.deleteMessage(messageId, object : MessageApiService.DeleteCallback() {
            override fun onResponse(data: jp.co.bravoro.alligatorxx.modules.message.api.response.send.Message?) {
                _isLoading.postValue(false)

                val messageModel = convertApiResponseToMessageRoomModel(publicKey, data)
                if(messageModel != null) {
                    messageRepository.runInTransaction {
                        messageRepository.insertMessage(messageModel)
                    }
                }

                callback.onDelete()
            }

            override fun onError() {
                _isLoading.postValue(false)
            }
        })
    }

    /**
     * These callbacks are invoked only on a server response; on an error the caller is not
     * notified.
     */
    abstract class SendMessageCallback {
        abstract fun onSend()
    }

    abstract class DeleteMessageCallback {
        abstract fun onDelete()
    }

    /**
     * Deletes the thread on the server only; no local rows are touched here, and the callback runs
     * only on success.
     */
    @MainThread
    fun deleteTalk(publicKey: String, callback: DeleteTalkCallback) {
        if(isLoading.value == true) return

        _isLoading.value = true
        messageApiService.deleteTalk(publicKey, object : MessageApiService.DeleteTalkCallback() {
            override fun onResponse() {
                _isLoading.postValue(false)
                callback.onDelete()
            }

            override fun onError() {
                _isLoading.postValue(false)
            }
        })
    }

    abstract class DeleteTalkCallback {
        abstract fun onDelete()
    }

    fun visitUser(publicKey: String) {
        _visitUserPublicKey.postValue(LiveDataEvent(publicKey))
    }

    fun showCallOption() {
        _showCallOption.postValue(LiveDataEvent(true))
    }

    /**
     * Ignored while another call is loading. On success, both counts are written to the User store
     * and saved, then pushed to the notification and message count holders.
     */
    @MainThread
    fun markAsRead(publicKey: String) {
        if(isLoading.value == true) return

        _isLoading.value = true
        messageApiService.markAsRead(publicKey, object : MessageApiService.ReadCallback() {
            override fun onResponse(notificationCount: Int, messageCount: Int) {
                _isLoading.postValue(false)
                User.setInt("notification_count", notificationCount)
                User.setInt("message_count", messageCount)
                User.save()
                notificationCountRepository.setCountAsync(notificationCount)
                messageCountModel.setCountAsync(messageCount)
            }

            override fun onError() {
                _isLoading.postValue(false)
            }
        })
    }

    /**
     * Uses postValue, so the receive methods can call it from the IO dispatcher.
     */
    fun setNewArrivedMessage(message: Message?) {
        _newArrivedMessage.postValue(LiveDataEvent(message))
    }

    /**
     * Runs on the IO dispatcher. The push content must be a PushNotificationContent.Message, or
     * the cast throws. An existing row with the same id is reused, so fields this push does not
     * set keep their stored values. The profile image is replaced only when an entry matches the
     * thumbnail. Only the fields of the content's own kind are written.
     */
    suspend fun receivePushNotification(pushNotification: PushNotification) {
        withContext(Dispatchers.IO) {
            val content = pushNotification.content as PushNotificationContent.Message

            val message = messageRepository.getMessage(content.messageId) ?: Message()
            message.id = content.messageId
            message.threadKey = pushNotification.publicKey
            // Incoming messages get the user's own public key as target, and the sender's key as
            // threadKey.
            message.targetPublicKey = User.getString("public_key")
            message.isCaution = false
            message.isSend = false
            message.deletable = false
            message.isDelete = false
            message.date = content.messageDate
            val myProfileImage =
                content.profileImages.find { it.imageNumber == content.thumbnail }
            myProfileImage?.let {
                message.profileImage = Message.ProfileImage(
                    it.fileName,
                    it.isMask
                )
            }
            when(content) {
                is PushNotificationContent.Message.Message -> {
                    message.message = content.message
                    message.translateMessage = content.messageTranslated
                }
                is PushNotificationContent.Message.Location -> {
                    message.latitude = content.latitude
                    message.longitude = content.longitude
                }
                is PushNotificationContent.Message.Image -> {
                    message.image = content.fileName
                }
                is PushNotificationContent.Message.Call -> {
                    message.callHistoryType = content.callHistoryType.text
                    message.callTime = content.callTime
                }
            }

            messageRepository.insertMessage(message)
            _isEmpty.postValue(false)

            setNewArrivedMessage(message)
        }
    }

    /**
     * Same flow as receivePushNotification, but built from the MQTT payload. Here the profile
     * image is always overwritten and becomes null when no entry matches the thumbnail, and images
     * also carry their width and height.
     */
    suspend fun receiveMqtt(mqttMessage: Mqtt.Message) {
        withContext(Dispatchers.IO) {
            val messageId = mqttMessage.data.id
            val sender = mqttMessage.data.sender
            val message = messageRepository.getMessage(messageId) ?: Message()

            val myProfileImage = sender.profileImages.find { it.imageNumber == sender.thumbnail }
            val profileImage = myProfileImage?.let {
                Message.ProfileImage().apply {
                    fileName = it.fileName
                    thumbnailMask = it.isMask
                }
            }
            message.id = messageId
            message.threadKey = sender.publicKey
            message.targetPublicKey = User.getString("public_key")
            message.isCaution = false
            message.profileImage = profileImage
            message.isSend = false
            message.deletable = false
            message.isDelete = false
            message.date = mqttMessage.data.sentAt.timestamp
            when(val content = mqttMessage.data.content) {
                is MqttContent.Message -> {
                    message.message = content.body
                    message.translateMessage = content.translatedBody
                }
                is MqttContent.Image -> {
                    message.image = content.file
                    message.width = content.width
                    message.height = content.height
                }
                is MqttContent.Location -> {
                    message.latitude = content.latitude
                    message.longitude = content.longitude
                }
                is MqttContent.CallHistory -> {
                    message.callHistoryType = content.callHistoryType
                    message.callTime = content.callTime
                }
            }

            messageRepository.insertMessage(message)
            _isEmpty.postValue(false)

            setNewArrivedMessage(message)
        }
    }
    /**
     * Sets the message count synchronously on the IO dispatcher, then turns the stored row, or a
     * new one, into a deleted message. The text comes from the notification, and image, location
     * and call time are cleared. The content must be a DeleteMessage, or the cast throws.
     */
    suspend fun receiveDeleteMessageByPushNotification(pushNotification: PushNotification) {
        withContext(Dispatchers.IO) {
            messageCountModel.setCount(pushNotification.messageCount)

            val content = pushNotification.content as PushNotificationContent.DeleteMessage

            val message = messageRepository.getMessage(content.messageId) ?: Message()
            messageRepository.insertMessage(message.apply {
                id = content.messageId
                this.message = pushNotification.message
                this.translateMessage = ""
                this.image = null
                this.latitude = null
                this.longitude = null
                callTime = null
                this.deletable = false
                this.isDelete = true
                this.date = content.messageDate
                this.threadKey = pushNotification.publicKey
            })
            _isEmpty.postValue(false)
        }
    }
    /**
     * Same as receiveDeleteMessageByPushNotification, but the count comes from the MQTT badge and
     * the replacement text, date and thread come from the MQTT payload.
     */
    suspend fun receiveDeleteMessageByMqtt(deleteMessage: Mqtt.DeleteMessage) {
        withContext(Dispatchers.IO) {
            messageCountModel.setCount(deleteMessage.badge.message)

            val message = messageRepository.getMessage(deleteMessage.data.id) ?: Message()
            messageRepository.insertMessage(message.apply {
                id = deleteMessage.data.id
                this.message = deleteMessage.data.content.body
                this.translateMessage = ""
                this.image = null
                this.latitude = null
                this.longitude = null
                callTime = null
                this.deletable = false
                this.isDelete = true
                this.date = deleteMessage.data.date
                this.threadKey = deleteMessage.data.sender.publicKey
            })
            _isEmpty.postValue(false)
        }
    }

    /**
     * Returns the status LiveData taken from messageApiService when the model was built, so every
     * caller observes that same instance.
     */
    fun getMessageStatus() : LiveData<LiveDataEvent<MessageStatus>> {
        return messageStatus
    }

    fun isEmpty(): LiveData<Boolean> {
        return isEmpty
    }

    fun isLoading(): LiveData<Boolean> {
        return isLoading
    }
}
