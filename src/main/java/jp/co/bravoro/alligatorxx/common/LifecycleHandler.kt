package jp.co.bravoro.alligatorxx.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's started activities, so the app is in the foreground while at least one of them
 * is started (visible).
 */
class LifecycleHandler : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    fun isForeground(): Boolean = startedActivities > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
