/*
 * Hosts ImageSettingScreen inside a Hilt-injected fragment by building a ComposeView as the
 * fragment's view instead of inflating a layout.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageSettingFragment : Hilt_ImageSettingFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it is
            // released with the fragment's view rather than outliving it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ImageSettingScreen() }
        }
}
