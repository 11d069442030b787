/*
 * Hosts the shadow settings screen in a fragment. It returns a Compose view rather than inflating
 * an XML layout, and the class extends the Hilt-generated base directly.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.modules.shadow.presentation.ShadowSettingScreen
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class ShadowSettingFragment : Hilt_ShadowSettingFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built from the fragment's context, so this must only run while the fragment
        // is attached. The inflater and container are not used.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ShadowSettingScreen()
                }
            }
        }
    }
}
