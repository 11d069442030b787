/*
 * Hosts the registration image screen: onCreateView returns a ComposeView that renders
 * RegistrationImageScreen, and Hilt injection comes from the generated base class in this package.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationImageFragment : Hilt_RegistrationImageFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // The composition ends with the fragment's view lifecycle, so a view recreated later
        // starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { RegistrationImageScreen() }
    }
}
