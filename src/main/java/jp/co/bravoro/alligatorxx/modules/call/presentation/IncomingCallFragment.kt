/*
 * Hosts the incoming call UI in a fragment. onCreateView returns a ComposeView that renders
 * IncomingCallScreen inside AppTheme. @AndroidEntryPoint with the Hilt_ base class lets Hilt
 * inject into this fragment.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class IncomingCallFragment: Hilt_IncomingCallFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // requireContext throws if the fragment is detached; it is attached while onCreateView
        // runs.
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, so a window
            // detach alone does not dispose it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Nothing is passed in, so the screen runs on its default arguments.
                    IncomingCallScreen()
                }
            }
        }
    }
}
