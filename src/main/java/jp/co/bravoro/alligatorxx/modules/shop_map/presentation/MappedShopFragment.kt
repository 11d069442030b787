/*
 * Hosts the shop map in a fragment by returning a Compose view that renders MappedShopScreen
 * inside AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class MappedShopFragment : Hilt_MappedShopFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed rather than on
        // window detach, matching the fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { AppTheme { MappedShopScreen() } }
    }
}
