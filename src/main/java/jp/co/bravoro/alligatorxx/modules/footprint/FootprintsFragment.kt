/*
 * Hosts the footprints screen in a fragment by returning a Compose view that shows
 * FootprintsScreen, with Hilt injection enabled through the generated base class.
 */
package jp.co.bravoro.alligatorxx.modules.footprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FootprintsFragment : Hilt_FootprintsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Frees the composition when the view tree's lifecycle is destroyed, so it matches the
        // fragment view's lifetime.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            FootprintsScreen()
        }
    }
}
