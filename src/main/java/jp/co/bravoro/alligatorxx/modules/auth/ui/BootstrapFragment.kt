/*
 * Shows a full-screen loading spinner while a view model attempts login, then navigates once login
 * reports success. The fragment hosts Compose content, and BootstrapScreen starts two effects: one
 * collects the model's login results, the other calls attemptLogin. On a true result, the stored
 * "regist_step" value picks the destination. A step of 0 leads to profile registration, 1 to image
 * registration, and any other value to the main content.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class BootstrapFragment : Fragment() {
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the composition is
        // released when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                BootstrapScreen()
            }
        }
    }
    
    @Composable
    fun BootstrapScreen(
        model: BootstrapViewModel = viewModel()
    ) {
        // The Unit key starts collection once when the screen enters composition; recomposition
        // does not restart it.
        LaunchedEffect(Unit) {
            model.login.collect { res ->
                if (!res) {
                    // A false result is ignored, so the spinner stays on screen and later results
                    // are still collected.
                    return@collect
                }

                if (User.getInt("regist_step") == 0) {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_global_registrationProfileFragment)
                } else if (User.getInt("regist_step") == 1) {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_global_registrationImageFragment)
                } else {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_global_content_location)
                }
            }
        }
        
        // Runs the login attempt once per entry into composition.
        LaunchedEffect(Unit) {
            model.attemptLogin()
        }
        
        Surface(modifier = Modifier.fillMaxSize()) {
            BootstrapContent()
        }
    }
    
    @Composable
    fun BootstrapContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading indicator
            CircularProgressIndicator(
                Modifier
                    .size(64.dp)
                    .align(Alignment.Center)
            )
        }
    }
    
    /**
     * Previews only the spinner, so no view model is needed.
     */
    @Preview
    @Composable
    fun BootstrapContent_Preview() {
        AppTheme {
            Surface {
                BootstrapContent()
            }
        }
    }
}
