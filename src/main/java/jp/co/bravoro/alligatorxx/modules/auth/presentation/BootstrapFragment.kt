/*
 * Hosts the bootstrap Compose screen in a Hilt-injected fragment by returning a ComposeView as the
 * fragment's view.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BootstrapFragment: Hilt_BootstrapFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposing on the view tree's lifecycle ties the composition to the fragment's view, so
        // it is rebuilt with each new view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { BootstrapScreen() }
    }
}
