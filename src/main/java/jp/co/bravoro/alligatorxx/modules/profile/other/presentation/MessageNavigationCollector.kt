/*
 * For each emitted public key, navigates to the message screen through a global action. It passes
 * the key as public_key and the current profile username as name.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class MessageNavigationCollector(
    private val activity: Activity,
    private val userProfileUiState: State<UserProfileUiState>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // findNavController throws if the activity holds no navigation host under that id.
        val navController = activity.findNavController(R.id.nav_host_fragment)

        navController.navigate(
            R.id.action_global_messageFragment,
            bundleOf(
                "public_key" to value,
                "name" to userProfileUiState.value.userProfile.username,
            )
        )
    }
}
