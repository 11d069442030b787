/*
 * On a true login signal, tags analytics and Crashlytics with the stored public key, starts the
 * MQTT view model and opens the screen for the activity's current intent. A false value is
 * ignored.
 */
package jp.co.bravoro.alligatorxx.modules.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.flow.FlowCollector

class IsLoginCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        val uid = User.getString("public_key")
        if (uid.isNotEmpty()) {
            activity.analytics.setUserId(uid)
        }
        FirebaseCrashlytics.getInstance().setUserId(uid)
        activity.mqttViewModel.init()
        activity.launchScreen(activity.intent)
    }
}
