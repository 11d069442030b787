/*
 * Handles the preview outcome: true uploads the image, while false clears the shared original URI
 * and resets the view model. In both cases the preview flag is cleared afterwards.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class RegistrationImageScreenResultCollector(
    private val viewModel: RegistrationImageViewModel,
    private val activity: Activity,
    private val original: MutableState<Uri>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.upload()
        } else {
            // Clearing to Uri.EMPTY drops the discarded photo's location so it is not reused.
            original.value = Uri.EMPTY
            viewModel.reset()
        }

        // preview_image フラグを false に戻す
        activity.findNavController(R.id.nav_host_fragment)
            .currentBackStackEntry?.savedStateHandle?.set(
                "preview_image", false
            )
    }
}
