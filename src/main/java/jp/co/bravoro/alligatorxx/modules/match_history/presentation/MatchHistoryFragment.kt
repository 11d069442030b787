/*
 * Hosts the match history screen in a Hilt-injected fragment by returning a Compose view instead
 * of an inflated layout.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatchHistoryFragment : Hilt_MatchHistoryFragment() {
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
            return ComposeView(requireContext()).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, which ties
                // it to the fragment's view lifecycle.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // Scaffold's content padding is ignored here, which is why the lint warning is
                    // suppressed.
                    Scaffold {
                        MatchHistoryScreen()
                    }
                }
        }
    }
}
