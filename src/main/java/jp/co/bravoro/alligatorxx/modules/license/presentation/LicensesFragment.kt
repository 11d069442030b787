/*
 * Shows the license list screen inside a fragment by returning a ComposeView that renders
 * LicensesScreen within AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.license.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

class LicensesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment view's lifecycle rather than the fragment's
            // own. It is released when the view is destroyed, even while the fragment stays on the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LicensesScreen()
                }
            }
        }
    }
}
