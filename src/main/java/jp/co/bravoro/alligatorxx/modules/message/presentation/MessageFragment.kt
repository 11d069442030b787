/*
 * Hosts MessageScreen inside AppTheme as this fragment's whole view, while the Hilt base class
 * performs injection during attach.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties release of the composition to the fragment's view lifecycle, so each new view the
        // fragment creates gets its own composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                MessageScreen()
            }
        }
    }
}
