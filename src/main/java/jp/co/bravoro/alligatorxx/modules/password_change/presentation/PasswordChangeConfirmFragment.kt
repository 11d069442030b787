/*
 * Hosts the password change confirmation screen in a fragment by returning a Compose view as the
 * fragment's whole view hierarchy.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordChangeConfirmFragment : Hilt_PasswordChangeConfirmFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Releases the composition when the view tree's lifecycle is destroyed, not merely when
        // the view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PasswordChangeConfirmScreen()
        }
    }
}
