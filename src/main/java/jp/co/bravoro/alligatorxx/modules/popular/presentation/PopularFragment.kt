/*
 * Hosts the Compose popular screen in a Fragment by returning a ComposeView from onCreateView,
 * with injection done through the Hilt-generated base class.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopularFragment : Hilt_PopularFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed rather than
        // on detach, so it is released with the view and not kept alive.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            PopularScreen()
        }
    }
}
