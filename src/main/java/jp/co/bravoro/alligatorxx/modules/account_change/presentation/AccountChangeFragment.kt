/*
 * Shows the account-change Compose screen inside a fragment whose view is a ComposeView, with Hilt
 * injection enabled through @AndroidEntryPoint.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountChangeFragment : Hilt_AccountChangeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        val context = requireContext()
        return ComposeView(context).apply {
            // Keeps the composition alive across view detach and reattach, and disposes it only
            // when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { AccountChangeScreen() }
        }
    }
}
