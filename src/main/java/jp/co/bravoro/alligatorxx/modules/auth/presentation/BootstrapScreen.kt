/*
 * Runs the startup login step and turns its outcome into navigation while showing only an empty
 * full-screen surface. BootstrapScreen collects navigation events from the view model in one
 * effect and starts the login attempt in another. Both effects are keyed on Unit, so each runs
 * once while the screen stays composed.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun BootstrapScreen(
    model: BootstrapViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Navigation goes through the activity's nav host, so the screen fails at once if the context
    // does not lead to an activity.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    LaunchedEffect(Unit) {
        model.navigation.collect { navigation ->
            when (navigation) {
                LoginNavigation.PROFILE_IMAGE -> {
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_registrationProfileFragment)
                }
                LoginNavigation.PROFILE -> {
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_registrationImageFragment)
                }
                LoginNavigation.CONTENT -> {
                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_contents)
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        model.attemptLogin()
    }
    BootstrapContent()
}

@Composable
fun BootstrapContent() {
    // The surface has no children and only fills the screen with its colour.
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {

    }
}

@Preview
@Composable
private fun BootstrapContent_Preview() {
    AppTheme {
        BootstrapContent()
    }
}
