/*
 * Hosts the album screen in a Hilt-enabled fragment by returning a ComposeView that renders
 * AlbumScreen.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumFragment : Hilt_AlbumFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree lifecycle ends, which ties it to the
        // fragment's view rather than to the fragment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AlbumScreen()
        }
    }
}
