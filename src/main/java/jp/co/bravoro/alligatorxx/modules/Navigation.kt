package jp.co.bravoro.alligatorxx.modules

import android.app.Activity
import android.content.Intent

/**
 * Keys of the intent extras that carry routes between activities.
 */
object IntentExtraKey {
    // The route the user came from, e.g. the entry flow.
    const val ORIGIN_ROUTE = "origin_route"
    // The screen that MainActivity is asked to show.
    const val MAIN_ROUTE = "main_route"
}

/**
 * Names of the routes passed in those extras.
 */
object Route {
    const val ENTRY = "entry"
    const val ENTRY_PROFILE_IMAGES = "entry_profile_images"
}

/**
 * Moves from one activity to the screen the intent names.
 */
object Navigator {
    fun navigate(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
