/*
 * Turns each event banner open request into navigation on the activity's nav host, passing the
 * event id under "event_id" to either destination.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel

suspend fun observeEventBanners(model: EventBannerViewModel, activity: Activity): Nothing = model.shouldOpen.collect {
    // Entered events open the event location destination; any other request goes to the event
    // login destination.
    when {
        it.isEntered -> Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.action_global_event_location, bundleOf("event_id" to it.eventId))
        else -> Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.action_global_eventLoginFragment, bundleOf("event_id" to it.eventId))
    }
}
