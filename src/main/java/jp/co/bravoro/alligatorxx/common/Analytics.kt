/*
 * Wraps Amazon Pinpoint analytics in one lazily created instance, built from the App's application
 * context. Construction installs a default IdentityManager if none exists, then builds the
 * PinpointManager and starts a session. If that setup throws AmazonClientException, the manager
 * stays unset, and every later method logs and then returns early. Once bound to a Lifecycle, the
 * observer resumes the session on resume, and on pause it pauses the session and submits recorded
 * events. setUserId attaches a user id to the current endpoint profile, while event and trackEvent
 * record named events with string attributes.
 */
package jp.co.bravoro.alligatorxx.common

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.amazonaws.AmazonClientException
import com.amazonaws.mobile.auth.core.IdentityManager
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R

class Analytics(context: Context) {
  val observer: DefaultLifecycleObserver

  companion object {
    private const val TAG = "9monsters.Analytics"
    private var instance: Analytics? = null
    @JvmStatic
    fun getInstance(): Analytics {
      // The instance is created on the first call, and each later call returns that same object.
      if (instance === null) {
        instance = Analytics(App.getInstance().applicationContext)
      }
      return instance!!
    }

    /**
     * Records an event named after its category, with the action and label as attributes
     * ("initial_ad", "tap", the ad's url).
     */
    @JvmStatic
    fun trackEvent(category: String, action: String, label: String) {
      getInstance().event(category, hashMapOf("action" to action, "label" to label))
    }
  }

  /**
   * Stays unset if Pinpoint setup below throws; every later use of it checks isReady() first.
   */
  private lateinit var pinpointManager: PinpointManager

  private fun isReady(): Boolean = ::pinpointManager.isInitialized

  init {
    val awsConfig = AWSConfiguration(context, R.raw.awsconfiguration_release)

    //  Enable the default identity manager
    if (IdentityManager.getDefaultIdentityManager() == null) {
      // An identity manager that is already set is kept, and its credentials provider is what
      // Pinpoint uses below.
      IdentityManager.setDefaultIdentityManager(IdentityManager(context, awsConfig));
    }

    // Initializes the Pinpoint Manager
    try {
      val pinpointConfig = PinpointConfiguration(context,
          IdentityManager.getDefaultIdentityManager().getCredentialsProvider(),
          awsConfig);

      pinpointManager = PinpointManager(
          pinpointConfig
      )
      // Start a session with Pinpoint
      pinpointManager.sessionClient.startSession()
      Log.d(TAG, "init")
    } catch (exception: AmazonClientException) {
      Log.e(TAG, "Failed to initialize Amazon Pinpoint. " + exception.message)
    }

    this.observer = object: DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.d(TAG, "onResume")
        if (!isReady()) return
        pinpointManager.sessionClient.resumeSession()
      }

      override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.d(TAG, "onPause")
        if (!isReady()) return
        pinpointManager.sessionClient.pauseSession()
        // Events recorded while the app was in the foreground are handed off for submission as
        // soon as it pauses.
        pinpointManager.analyticsClient.submitEvents()
      }
    }
  }

  fun bindLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(observer)
  }

  fun unbindLifecycle(lifecycle: Lifecycle) {
    lifecycle.removeObserver(observer)
  }

  fun setUserId(publicKey: String) {
    Log.d(TAG, "setUserId: $publicKey")
    if (!isReady()) return
    val user = EndpointProfileUser()
    user.setUserId(publicKey);

    // The endpoint is fetched, given the user, then written back; the id is logged even when
    // Pinpoint is not ready.
    val profile = pinpointManager.targetingClient.currentEndpoint()
    profile.setUser(user)

    pinpointManager.targetingClient.updateEndpointProfile(profile)
  }

  fun event(eventName: String?, attributes: HashMap<String, String>?) {
    // eventName!! runs before the readiness check, so a null name throws even without Pinpoint.
    Log.d(TAG, eventName!!)
    if (!isReady()) return
    val event = pinpointManager.analyticsClient.createEvent(eventName)
    // A null map records the event with no attributes; otherwise each entry becomes a string
    // attribute.
    if (attributes !== null) {
      Log.d(TAG, attributes.toString())
      for ((key, value) in attributes) {
        event.addAttribute(key, value)
      }
    }

    pinpointManager.analyticsClient.recordEvent(event)
  }
}
