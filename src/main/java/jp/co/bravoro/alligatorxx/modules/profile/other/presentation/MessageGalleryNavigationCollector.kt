/*
 * Opens the message screen for each emitted public key, passing the key, the profile username and
 * an open_gallery flag set to true.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class MessageGalleryNavigationCollector(
    private val activity: Activity,
    private val userProfileUiState: State<UserProfileUiState>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Only that flag separates this from the plain message and phrase navigations.
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_global_messageFragment,
            bundleOf(
                "public_key" to value,
                "name" to userProfileUiState.value.userProfile.username,
                "open_gallery" to true,
            )
        )
    }
}
