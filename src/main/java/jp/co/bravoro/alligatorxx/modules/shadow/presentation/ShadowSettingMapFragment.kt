/*
 * A Hilt entry-point fragment that shows ShadowSettingMapScreen inside AppTheme in a ComposeView.
 * The composition is tied to the fragment's view lifecycle.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class ShadowSettingMapFragment : Hilt_ShadowSettingMapFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree lifecycle ends, so screen state is
            // dropped together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Wrapping the screen in AppTheme gives it the app's theme values.
                AppTheme {
                    ShadowSettingMapScreen()
                }
            }
        }
    }
}
