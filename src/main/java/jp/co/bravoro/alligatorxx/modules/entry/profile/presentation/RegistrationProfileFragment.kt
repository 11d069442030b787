/*
 * Hilt-injected fragment whose whole view is a Compose host built in code rather than inflated
 * from a layout.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationProfileFragment : Hilt_RegistrationProfileFragment() {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends rather than when
            // the view detaches, so it survives brief detaches but not view destruction.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
            }
        }
    }
}
