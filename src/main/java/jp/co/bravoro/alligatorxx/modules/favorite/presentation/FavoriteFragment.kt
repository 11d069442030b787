/*
 * Shows the favorite screen by returning a ComposeView that renders FavoriteScreen inside
 * AppTheme, with Hilt injecting the fragment on attach.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
        // when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                FavoriteScreen()
            }
        }
    }

}
