/*
 * Maps each NavigationEvent to a navigation action and an argument bundle, and looks up the
 * NavController from the activity's nav host on every call, so no controller is held between
 * calls.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R

/**
 * Navigates through the activity's nav_host_fragment; the bundle keys match the arguments the
 * destinations read (see the *NavigationCollector classes of this screen).
 */
object NavigationHelper {
    /**
     * Call it only once the activity's layout holds nav_host_fragment; findNavController throws
     * IllegalStateException if that view or its NavController is missing.
     */
    fun navigate(activity: Activity, event: NavigationEvent) {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // ToUserProfile puts targetPublicKey under "public_key", the same key the other events
        // use. The three message events share one action and differ only by flag, e.g.
        // ToPhraseList("k", "n", 20, 1) gives public_key=k, name=n, open_phrase=true.
        when (event) {
            is NavigationEvent.ToUserProfile -> navController.navigate(
                R.id.action_global_profile,
                bundleOf("public_key" to event.targetPublicKey)
            )
            is NavigationEvent.ToBreedingList -> navController.navigate(
                R.id.action_userProfileFragment_to_breedingFragment,
                bundleOf("public_key" to event.publicKey)
            )
            is NavigationEvent.ToMessage -> navController.navigate(
                R.id.action_global_messageFragment,
                bundleOf("public_key" to event.publicKey, "name" to event.username)
            )
            is NavigationEvent.ToPhotoGallery -> navController.navigate(
                R.id.action_global_messageFragment,
                bundleOf("public_key" to event.publicKey, "name" to event.username, "open_gallery" to true)
            )
            is NavigationEvent.ToPhraseList -> navController.navigate(
                R.id.action_global_messageFragment,
                bundleOf("public_key" to event.publicKey, "name" to event.username, "open_phrase" to true)
            )
        }
    }
}
