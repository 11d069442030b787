/*
 * Ties a Pinpoint analytics session to the lifecycle of whatever owner this observer is added to,
 * and records custom events and the user's identity. Create starts the session, resume and pause
 * toggle it, and destroy stops it. Pause also flushes recorded events, so events logged through
 * event() are sent at the next pause. setUserId updates the endpoint profile that later events are
 * attributed to.
 */
package jp.co.bravoro.alligatorxx.analytics

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import java.util.HashMap
import javax.inject.Inject

class Analytics @Inject constructor(
    private val pinpointManager: PinpointManager,
) : DefaultLifecycleObserver{
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        pinpointManager.sessionClient.startSession()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        pinpointManager.sessionClient.resumeSession()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pinpointManager.sessionClient.pauseSession()
        // recordEvent only stores events locally; this sends the stored batch each time the owner
        // pauses.
        pinpointManager.analyticsClient.submitEvents()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        pinpointManager.sessionClient.stopSession()
    }

    fun setUserId(publicKey: String) {
        Log.d(Analytics::class.java.simpleName, "setUserId: $publicKey")
        val user = EndpointProfileUser()
        user.setUserId(publicKey)
        // Reads the current endpoint, swaps in a user carrying the new id, and writes the whole
        // profile back.
        val profile = pinpointManager.targetingClient.currentEndpoint()
        profile.user = user
        pinpointManager.targetingClient.updateEndpointProfile(profile)
    }

    fun event(eventName: String, attributes: HashMap<String, String>?) {
        Log.d(Analytics::class.java.simpleName, eventName)
        val event = pinpointManager.analyticsClient.createEvent(eventName)
        // With null attributes the event is still recorded, just with no attributes.
        if(attributes != null) {
            Log.d(Analytics::class.java.simpleName, attributes.toString())
            for ((key, value) in attributes) {
                event.addAttribute(key, value)
            }
        }
        pinpointManager.analyticsClient.recordEvent(event)
    }
}
