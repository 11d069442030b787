/*
 * Navigates from the registration screen to the image preview on each emission, whatever its
 * value, passing the current image setting's original and thumbnail as arguments.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.app.Activity
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.safeNavigate
import kotlinx.coroutines.flow.FlowCollector

class RegistrationImageScreenPreviewCollector(
    private val activity: Activity,
    private val uiState: State<RegistrationImageUiState>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // With no current image setting there is nothing to preview, so the emission is ignored.
        val currentImageSetting = uiState.value.currentImageSetting ?: return

        // The preview destination must read the keys original and square; square carries the
        // thumbnail.
        activity.findNavController(R.id.nav_host_fragment)
            .safeNavigate(R.id.action_registrationImageFragment_to_previewImageFragment, bundleOf(
                "original" to currentImageSetting.original,
                "square" to currentImageSetting.thumbnail
            ))
    }
}
