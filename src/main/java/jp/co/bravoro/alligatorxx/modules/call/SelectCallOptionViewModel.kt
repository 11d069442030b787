/*
 * Relays one-shot choices from a call options screen: each choice, plus dismissal, has a
 * MutableLiveData that a trigger method fills with LiveDataEvent(true), and a getter exposes it as
 * read-only LiveData for observers.
 */
package jp.co.bravoro.alligatorxx.modules.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent

class SelectCallOptionViewModel: ViewModel() {
    // The mutable holders get their own JVM getter names so they don't clash with the read-only accessors below
    @get:JvmName("getSelectedVoiceCallMutable")
    var selectedVoiceCall = MutableLiveData<LiveDataEvent<Boolean>>()
    @get:JvmName("getSelectedVideoCallMutable")
    var selectedVideoCall = MutableLiveData<LiveDataEvent<Boolean>>()
    @get:JvmName("getSelectedRejectIncomingMutable")
    var selectedRejectIncoming = MutableLiveData<LiveDataEvent<Boolean>>()
    @get:JvmName("getSelectedCancelRejectIncomingMutable")
    var selectedCancelRejectIncoming = MutableLiveData<LiveDataEvent<Boolean>>()

    /**
     * Kotlin names the JVM getter of an is-prefixed property isDismiss(), so getIsDismiss() below
     * needs no JvmName to avoid a clash.
     */
    var isDismiss = MutableLiveData<LiveDataEvent<Boolean>>()
    fun dismiss() {
        isDismiss.value = LiveDataEvent(true)
    }

    fun getIsDismiss(): LiveData<LiveDataEvent<Boolean>> = isDismiss

    /**
     * setValue must run on the main thread and notifies active observers immediately.
     */
    fun selectVoiceCall() {
        selectedVoiceCall.value = LiveDataEvent(true)
    }

    fun selectedVideoCall() {
        selectedVideoCall.value = LiveDataEvent(true)
    }

    /**
     * postValue may be called from any thread; delivery happens later on the main thread, and
     * several posts before then keep only the latest.
     */
    fun selectedRejectIncoming() {
        selectedRejectIncoming.postValue(LiveDataEvent(true))
    }

    fun selectedCancelRejectIncoming() {
        selectedCancelRejectIncoming.postValue(LiveDataEvent(true))
    }

    fun getSelectedVoiceCall() : LiveData<LiveDataEvent<Boolean>> = selectedVoiceCall

    fun getSelectedVideoCall() : LiveData<LiveDataEvent<Boolean>> = selectedVideoCall

    fun getSelectedRejectIncoming() : LiveData<LiveDataEvent<Boolean>> = selectedRejectIncoming

    fun getSelectedCancelRejectIncoming() : LiveData<LiveDataEvent<Boolean>> = selectedCancelRejectIncoming
}
