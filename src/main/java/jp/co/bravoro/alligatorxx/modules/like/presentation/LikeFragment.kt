/*
 * Shows the like screen's Compose UI inside a Hilt-injected fragment by returning a ComposeView as
 * the fragment's view.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LikeFragment : Hilt_LikeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Frees the composition when the fragment's view lifecycle is destroyed, not just when the
        // view is detached from its window.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            LikeScreen()
        }
    }
}
