/*
 * Shows the media coverage screen inside a fragment by returning a ComposeView whose content is
 * MediaCoverageScreen.
 */
package jp.co.bravoro.alligatorxx.modules.media.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class MediaCoverageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so each recreated
        // view gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MediaCoverageScreen()
        }
    }
}
