/*
 * Puts the Compose screen TermsOfPurchaseScreen in a fragment: onCreateView returns a new
 * ComposeView whose content is that screen.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_purchase.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class TermsOfPurchaseFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // The composition is tied to the view-tree lifecycle of the fragment. It is disposed when
        // that lifecycle is destroyed, not when the view merely detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            TermsOfPurchaseScreen()
        }
    }
}
