/*
 * Hosts the Compose shop-management screen in a Hilt-enabled Fragment by returning a ComposeView
 * from onCreateView.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManagementShopsFragment : Hilt_ManagementShopsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is released when the view
        // is destroyed, not only when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ManagementShopsScreen() }
    }

}
