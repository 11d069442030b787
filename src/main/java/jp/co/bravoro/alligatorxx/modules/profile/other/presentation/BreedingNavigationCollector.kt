/*
 * Navigates from the user profile to the breeding screen each time a String key is emitted. It
 * passes the key as public_key and the breeding UI state's current privacy mode as
 * public_breeding.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingUiState
import kotlinx.coroutines.flow.FlowCollector

class BreedingNavigationCollector(
    private val activity: Activity,
    private val breedingUiState: State<BreedingUiState>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Throws if the activity has no navigation host with that id.
        val navController = activity.findNavController(R.id.nav_host_fragment)

        navController.navigate(
            R.id.action_userProfileFragment_to_breedingFragment,
            bundleOf(
                "public_key" to value,
                "public_breeding" to breedingUiState.value.privacyMode.value,
            )
        )
    }
}
