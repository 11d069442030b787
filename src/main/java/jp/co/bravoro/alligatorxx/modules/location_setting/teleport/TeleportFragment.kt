/*
 * Hosts the teleport Compose screen in a `Fragment`, whose view is a `ComposeView` that gets a
 * Hilt-provided `TeleportViewModel` and hands it to `TeleportScreen`.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting.teleport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeleportFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view lifecycle rather than the fragment's, so the
        // composition is rebuilt with each new view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val viewModel = hiltViewModel<TeleportViewModel>()
            TeleportScreen(teleportViewModel = viewModel)
        }
    }
}
