/*
 * Hosts EventScreen as Compose content in a Hilt-injected fragment, themed by AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Hosts the event screen; EventViewModel reads the event id from the fragment's arguments.
 */
@AndroidEntryPoint
class EventFragment : Hilt_EventFragment() {
    /**
     * The inflater and container go unused; requireContext() throws if the fragment isn't
     * attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // The composition ends when the fragment's view is destroyed, even while the fragment
            // stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme { EventScreen() } }
        }
}
