/*
 * Provides the image preview fragment, whose view is a ComposeView rendering PreviewImageScreen;
 * @AndroidEntryPoint lets Hilt inject dependencies into it.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewImageFragment : Hilt_PreviewImageFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it is torn down with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PreviewImageScreen()
            }
        }
    }
}
