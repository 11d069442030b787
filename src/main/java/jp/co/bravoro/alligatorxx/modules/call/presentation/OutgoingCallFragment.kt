/*
 * Hosts Compose UI in a Hilt-injected fragment by returning a ComposeView. The view always shows
 * one fixed composable and ignores any saved state.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutgoingCallFragment : Hilt_OutgoingCallFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not on
            // detach, so it survives the view being detached and reattached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposableSingletonsOutgoingCallFragmentKt.lambda2()
            }
        }
    }
}
