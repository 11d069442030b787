/*
 * ViewModel for one conversation screen, keyed by a public key. It passes the message list,
 * loading, empty and status LiveData through from MessageModel. It turns UI actions into one-shot
 * LiveDataEvent signals such as finish, scroll to top, camera, image history, keyboard hide and
 * previews. Sends, deletes, reloads, call-permission requests and MQTT handling go through the
 * injected models, with coroutines started in viewModelScope. init must run before anything that
 * reads publicKey. The unsent draft is stored through EditingMessageModel and deleted after a text
 * send succeeds or the talk is deleted.
 */
package jp.co.bravoro.alligatorxx.modules.message

import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.call_user_permission.CallUserPermissionModel
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.database.message.Message
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import jp.co.bravoro.alligatorxx.modules.talk.EditingMessage
import jp.co.bravoro.alligatorxx.modules.talk.EditingMessageModel
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessageViewModel @Inject constructor(
        private val messageModel: MessageModel,
        private val callUserPermissionModel: CallUserPermissionModel,
        private val editingMessageModel: EditingMessageModel,
        private val pushNotificationModel: PushNotificationModel,
        private val talkRepository: TalkRepository
) : ViewModel() {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, and the
     * isBlank check in markAsRead does not prevent that.
     */
    lateinit var publicKey: String
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    /**
     * Public and mutable so the input field can write into it; onClickSendMessageButton clears it
     * once a send succeeds.
     */
    val editText = MutableLiveData<String>()
    /**
     * Each post wraps the value in a new LiveDataEvent, so posting the same Boolean twice still
     * produces two distinct values.
     */
    private val _showTopButton = MutableLiveData<LiveDataEvent<Boolean>>()
    val showTopButton: LiveData<LiveDataEvent<Boolean>> = _showTopButton
    private val _finish = MutableLiveData<LiveDataEvent<Boolean>>()
    val finish: LiveData<LiveDataEvent<Boolean>> = _finish
    private val _scrollTop = MutableLiveData<LiveDataEvent<Boolean>>()
    val scrollTop: LiveData<LiveDataEvent<Boolean>> = _scrollTop
    var imageUri: Uri? = null
    private val _postFromCamera = MutableLiveData<LiveDataEvent<Boolean>>()
    val postFromCamera: LiveData<LiveDataEvent<Boolean>> = _postFromCamera
    private val _showSendImageHistory = MutableLiveData<LiveDataEvent<Boolean>>()
    val showSendImageHistory: LiveData<LiveDataEvent<Boolean>> = _showSendImageHistory
    var isShowSoftInput = false
    private val _checkNewMessage = MutableLiveData<LiveDataEvent<Boolean>>()
    val checkNewMessage: LiveData<LiveDataEvent<Boolean>> = _checkNewMessage
    private val _hideKeyboard = MutableLiveData<LiveDataEvent<Boolean>>()
    val hideKeyboard: LiveData<LiveDataEvent<Boolean>> = _hideKeyboard

    /**
     * The field is assigned before messageModel.init so that later calls on this ViewModel see the
     * same key the model was set up with.
     */
    fun init(publicKey: String) {
        this.publicKey = publicKey
        this.messageModel.init(this.publicKey)
    }

    fun setTitle(title: String) {
        // postValue lets this run off the main thread, but LiveData delivers only the last of
        // several quick posts.
        this._title.postValue(title)
    }

    fun getMessages(): LiveData<PagedList<Message>> {
        return this.messageModel.messages
    }

    fun getMessageStatus(): LiveData<LiveDataEvent<MessageStatus>> {
        return this.messageModel.getMessageStatus()
    }

    fun isLoading(): LiveData<Boolean> {
        return this.messageModel.isLoading()
    }

    fun isEmpty(): LiveData<Boolean> {
        return this.messageModel.isEmpty()
    }

    fun getVisitUserPublicKey(): LiveData<LiveDataEvent<String>> {
        return this.messageModel.visitUserPublicKey
    }

    fun getNewArrivedMessage(): LiveData<LiveDataEvent<Message?>> {
        return this.messageModel.newArrivedMessage
    }

    fun getUnsendMessage(): LiveData<LiveDataEvent<Message>> {
        return this.messageModel.unsendMessage
    }

    /**
     * The lookup uses the key held at call time, so calling it before init fails.
     */
    fun getEditingMessage(): LiveData<EditingMessage> {
        return this.editingMessageModel.findByPublicKey(this.publicKey)
    }

    /**
     * The draft is saved on the IO dispatcher; the returned Job lets the caller wait for or cancel
     * the save.
     */
    fun saveEditingMessage(editingMessage: EditingMessage): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            this@MessageViewModel.editingMessageModel.save(editingMessage)
        }
    }

    fun finish() {
        this._finish.postValue(LiveDataEvent(true))
    }

    fun scrollTop() {
        this._scrollTop.postValue(LiveDataEvent(true))
    }

    /**
     * Both calls run in order inside one coroutine, and the talk is marked read using the same key
     * after the model reload.
     */
    fun reload(): Job {
        return viewModelScope.launch {
            this@MessageViewModel.messageModel.reload(this@MessageViewModel.publicKey)
            talkRepository.read(this@MessageViewModel.publicKey)
        }
    }

    /**
     * Keyboard hide is posted before the blank check, so the keyboard closes even when nothing is
     * sent.
     */
    fun onClickSendMessageButton(message: String?) {
        this._hideKeyboard.postValue(LiveDataEvent(true))
        // Null, empty and whitespace-only input all return here without calling the model.
        if (message == null || message.isBlank()) {
            return
        }

        // On success the list scrolls to the top, the field is cleared and the stored draft is
        // deleted on IO, so the sent text is not restored as a draft later.
        this.messageModel.sendMessage(this.publicKey, message, object : MessageModel.SendMessageCallback() {
            override fun onSend() {
                this@MessageViewModel.scrollTop()
                this@MessageViewModel.editText.postValue("")
                viewModelScope.launch(Dispatchers.IO) {
                    this@MessageViewModel.editingMessageModel.delete(this@MessageViewModel.publicKey)
                }
            }
        })
    }

    /**
     * Image and location sends only scroll on success; the input field and draft are left as they
     * are.
     */
    fun sendImage(imageUri: Uri) {
        this.messageModel.sendImage(this.publicKey, imageUri, object : MessageModel.SendMessageCallback() {
            override fun onSend() {
                this@MessageViewModel.scrollTop()
            }
        })
    }

    fun sendLocation(latLng: LatLng) {
        this.messageModel.sendLocation(this.publicKey, latLng.latitude, latLng.longitude, object : MessageModel.SendMessageCallback() {
            override fun onSend() {
                this@MessageViewModel.scrollTop()
            }
        })
    }

    fun deleteMessage(messageId: Long) {
        this.messageModel.deleteMessage(this.publicKey, messageId, object : MessageModel.DeleteMessageCallback() {
            override fun onDelete() {

            }
        })
    }

    /**
     * Uses the given key, not this.publicKey, for both the model call and the draft deletion; the
     * screen is asked to finish before the draft removal starts.
     */
    fun deleteTalk(targetPublicKey: String) {
        this.messageModel.deleteTalk(targetPublicKey, object : MessageModel.DeleteTalkCallback() {
            override fun onDelete() {
                this@MessageViewModel._finish.postValue(LiveDataEvent(true))
                viewModelScope.launch(Dispatchers.IO) {
                    this@MessageViewModel.editingMessageModel.delete(targetPublicKey)
                }
            }
        })
    }

    /**
     * Skips the model when the key is empty or only whitespace.
     */
    fun markAsRead() {
        if (this.publicKey.isBlank())
            return
        this.messageModel.markAsRead(this.publicKey)
    }

    fun onClickPostFromCamera() {
        this._postFromCamera.postValue(LiveDataEvent(true))
    }

    fun onClickSendImageHistoryButton() {
        this._showSendImageHistory.postValue(LiveDataEvent(true))
    }

    /**
     * canScrollVertically(1) is false when the list cannot move further down. At that bottom edge
     * the top button is hidden, the new-arrival message is cleared and a new-message check is
     * requested; anywhere else the top button is shown. This runs on every scroll callback, so the
     * events repeat while the list is scrolling.
     */
    val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) {
                this@MessageViewModel._showTopButton.postValue(LiveDataEvent(false))
                this@MessageViewModel.messageModel.setNewArrivedMessage(null)
                this@MessageViewModel._checkNewMessage.postValue(LiveDataEvent(true))
            } else {
                this@MessageViewModel._showTopButton.postValue(LiveDataEvent(true))
            }
        }
    }

    /**
     * If the response or any field along the chain is null, the coroutine returns without posting,
     * and incomingPermission keeps its previous value.
     */
    fun loadCallUserPermission(): Job {
        return viewModelScope.launch {
            val response = this@MessageViewModel.callUserPermissionModel.get(this@MessageViewModel.publicKey)
            val incomingPermission: IncomingPermission = response?.data?.callUserPermission?.incomingPermission
                    ?: return@launch
            _incomingPermission.postValue(incomingPermission)
        }
    }

    /**
     * These initializers run during construction, before any coroutine that posts to them can
     * start.
     */
    private val _incomingPermission = MutableLiveData<IncomingPermission>()
    val incomingPermission: LiveData<IncomingPermission> = _incomingPermission
    private val _showUpdatePermission = MutableLiveData<LiveDataEvent<IncomingPermission>>()
    val showUpdatePermission: LiveData<LiveDataEvent<IncomingPermission>> = _showUpdatePermission

    fun getCallStatus(): LiveData<CallApiResult> {
        return this@MessageViewModel.callUserPermissionModel.callResultLiveData
    }

    /**
     * A non-null result updates the lasting permission state and also posts a one-shot event; a
     * null result changes neither.
     */
    fun updateIncomingUserPermission(incomingPermission: IncomingPermission): Job {
        return viewModelScope.launch {
            val response = this@MessageViewModel.callUserPermissionModel.update(this@MessageViewModel.publicKey, incomingPermission)
            val updatedPermission = response?.data?.callUserPermission?.incomingPermission
            if (updatedPermission != null) {
                this@MessageViewModel._incomingPermission.postValue(updatedPermission)
                this@MessageViewModel._showUpdatePermission.postValue(LiveDataEvent(updatedPermission))
            }
        }
    }

    /**
     * Later checks overwrite earlier ones, so the precedence is image, then location, then call
     * history, then plain text. For example, a message with text and both coordinates set returns
     * the location string.
     */
    fun createNewArrivedMessageText(newArrivedMessage: Message): String {
        var message = newArrivedMessage.message
        // Null or empty text becomes "" so a String is always returned.
        if (message.isNullOrEmpty()) {
            message = ""
        }

        when (CallHistoryType.get(newArrivedMessage.callHistoryType)) {
            // callTime is appended unformatted after the label and a colon.
            CallHistoryType.TALK_END -> message = "${App.getInstance().getString(R.string.call_history_duration_of_call)}:${newArrivedMessage.callTime}"
            CallHistoryType.EXPIRED -> message = App.getInstance().getString(R.string.call_history_no_response)
            CallHistoryType.CANCEL,
            CallHistoryType.BUSY,
            CallHistoryType.REJECT,
            CallHistoryType.UNDELIVERABLE -> message = App.getInstance().getString(R.string.call_history_missed_call)
            else -> {
            }
        }

        if (newArrivedMessage.latitude != null && newArrivedMessage.longitude != null) {
            message = App.getInstance().getString(R.string.receive_new_message_location)
        }

        // An empty image value does not count as an image.
        if (newArrivedMessage.image != null && newArrivedMessage.image!!.isNotEmpty()) {
            message = App.getInstance().getString(R.string.receive_new_message_image)
        }

        return message
    }

    fun unsend(message: Message) {
        this.messageModel.unsend(message)
    }

    fun visitUser() {
        this.messageModel.visitUser(this.publicKey)
    }

    /**
     * Acts only when the field has focus. It stops the parent from taking the touch so the text
     * field can scroll its own content.
     */
    val editTextOnTouchListener: View.OnTouchListener = View.OnTouchListener(function = fun(view: View, event: MotionEvent): Boolean {
        if (!view.hasFocus())
            return false

        val v = view.parent
        v.requestDisallowInterceptTouchEvent(true)

        // ACTION_MASK removes the pointer-index bits so the action can be compared with the plain
        // constants.
        val action = event.action and MotionEvent.ACTION_MASK
        when (action) {
            // For ACTION_SCROLL the parent may intercept again, and the event is consumed.
            MotionEvent.ACTION_SCROLL -> {
                v.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return false
    })

    private val _previewImage = MutableLiveData<LiveDataEvent<Message>>()
    @JvmField
    val previewImage: LiveData<LiveDataEvent<Message>> = _previewImage

    fun openImage(message: Message) {
        this._previewImage.postValue(LiveDataEvent(message))
    }

    private val _previewMap = MutableLiveData<LiveDataEvent<Message>>()
    @JvmField
    val previewMap: LiveData<LiveDataEvent<Message>> = _previewMap

    fun openMap(message: Message) {
        this._previewMap.postValue(LiveDataEvent(message))
    }

    /**
     * Taken from messageModel at construction time, so the screen observes the model's own
     * LiveData directly.
     */
    @JvmField
    val showCallOption: LiveData<LiveDataEvent<Boolean>> = messageModel.showCallOption

    fun openCall() {
        this@MessageViewModel.messageModel.showCallOption()
    }

    /**
     * Uses the key passed in rather than this.publicKey.
     */
    fun hideNotification(context: Context, notificationType: NotificationType, publicKey: String): Job {
        return viewModelScope.launch {
            this@MessageViewModel.pushNotificationModel.hide(context, notificationType, publicKey)
        }
    }

    /**
     * Incoming MQTT messages are handed to the model inside viewModelScope, so the work is
     * cancelled when the ViewModel is cleared.
     */
    fun receiveMqtt(mqttMessage: Mqtt.Message): Job {
        return viewModelScope.launch {
            this@MessageViewModel.messageModel.receiveMqtt(mqttMessage)
        }
    }

    fun receiveDeleteMessageByMqtt(mqttMessage: Mqtt.DeleteMessage): Job {
        return viewModelScope.launch {
            this@MessageViewModel.messageModel.receiveDeleteMessageByMqtt(mqttMessage)
        }
    }
}
