/*
 * On each emission, registers a handler for the preview screen's Boolean "result" answer (upload
 * on true, reset otherwise), then navigates there with the current image's original and thumbnail.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class OpenPreviewCollector(
    private val fragment: RegistrationImageFragment,
    private val viewModel: Lazy<RegistrationImageViewModel>,
    private val uiState: State<RegistrationImageUiState>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Registered before navigating; registering the same key again replaces the earlier
        // listener.
        fragment.setFragmentResultListener("preview_image") { _, bundle ->
            val result = bundle.getBoolean("result", false)
            if (result) {
                viewModel.value.upload()
            } else {
                viewModel.value.reset()
            }
        }

        // With no image setting, navigation is skipped but the listener stays registered.
        val currentImageSetting = uiState.value.currentImageSetting ?: return
        Navigation.findNavController(
            fragment.requireActivity(),
            R.id.nav_host_fragment,
        ).navigate(
            R.id.action_registrationImageFragment_to_previewImageFragment,
            bundleOf(
                "original" to currentImageSetting.original,
                "square" to currentImageSetting.thumbnail,
            )
        )
    }
}
