/*
 * Shows the license detail screen inside a fragment by returning a ComposeView whose content is
 * LicenseDetailScreen wrapped in AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

class LicenseDetailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view is destroyed, not the fragment
            // itself. A fragment on the back stack can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LicenseDetailScreen()
                }
            }
        }
    }
}
