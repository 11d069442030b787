/*
 * Hosts the event participant profile in a Hilt-injected fragment, and draws
 * EventUserProfileScreen inside AppTheme on a ComposeView built in onCreateView.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Hosts an event participant's profile; the view model reads "event_id" and "public_key" from the
 * fragment's arguments.
 */
@AndroidEntryPoint
class EventUserProfileFragment : Hilt_EventUserProfileFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not on
            // every window detach, so it ends with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme { EventUserProfileScreen() } }
        }
}
