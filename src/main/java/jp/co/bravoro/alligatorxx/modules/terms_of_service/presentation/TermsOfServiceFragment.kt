/*
 * Hosts the terms-of-service Compose screen in a fragment: onCreateView returns a ComposeView
 * whose only content is TermsOfServiceScreen. Hilt injection comes through the generated base
 * class.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

/**
 * Needed for Hilt to generate the Hilt_TermsOfServiceFragment base class that this fragment
 * extends.
 */
@AndroidEntryPoint
class TermsOfServiceFragment: Hilt_TermsOfServiceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The ComposeView is built in code rather than inflated, so the inflater and container are
        // not used.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                TermsOfServiceScreen()
            }
        }
    }
}
