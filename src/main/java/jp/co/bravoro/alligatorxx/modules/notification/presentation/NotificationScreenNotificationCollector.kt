/*
 * Opens the album screen for an emitted notification, passing its public key, name, thumbnail and
 * profile images as navigation arguments.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationScreenNotificationCollector(
    private val activity: Activity
) : FlowCollector<Notification> {
    override suspend fun emit(it: Notification) {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // Each image becomes a ProfileImage that keeps its number, file name and update time, with
        // the third argument always false.
        val profileImages =
            it.profileImages.map { ProfileImage(it.imageNumber, it.fileName, false, it.updatedAt) }
        navController.navigate(
            R.id.action_notifyFragment_to_albumFragment, bundleOf(
                "public_key" to it.notification.publicKey, "name" to it.notification.name,
                "thumbnail" to it.notification.thumbnail, "profile_images" to profileImages
            )
        )
    }
}
