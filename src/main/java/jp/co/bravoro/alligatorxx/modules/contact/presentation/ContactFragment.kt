/*
 * Hosts the contact screen as Compose inside a Hilt fragment, getting ContactViewModel from Hilt
 * and passing it to ContactScreen.
 */
package jp.co.bravoro.alligatorxx.modules.contact.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, not the fragment itself,
        // matching view recreation.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Scoped to this fragment, so it survives view recreation; @AndroidEntryPoint is
            // required for this lookup.
            val viewModel: ContactViewModel = hiltViewModel()
            val state by viewModel.uiState.collectAsState()
            ContactScreen(viewModel)
        }
    }
}
