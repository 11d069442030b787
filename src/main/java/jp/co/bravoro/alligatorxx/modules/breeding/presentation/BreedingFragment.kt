/*
 * Hosts the Compose breeding screen inside a fragment, with Hilt injection enabled through the
 * annotated base class.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BreedingFragment : Hilt_BreedingFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Ties composition disposal to the fragment view's lifecycle, so each recreated view gets
        // a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { BreedingScreen() }
    }
}
