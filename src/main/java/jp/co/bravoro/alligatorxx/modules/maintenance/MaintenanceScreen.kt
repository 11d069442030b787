/*
 * Shows a maintenance screen as a stateful wrapper around a stateless layout. MaintenanceScreen
 * finds the host activity, turns back presses into an exit confirmation, and passes two callbacks
 * to MaintenanceContent: one navigates to the bootstrap destination to retry, the other opens a
 * social account. MaintenanceContent only lays out the logo, texts and buttons and calls whichever
 * callback is tapped, so the preview can render it with empty lambdas.
 */
package jp.co.bravoro.alligatorxx.modules.maintenance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.main.presentation.AppFinishConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MaintenanceScreen() {
    val context = LocalContext.current
    // error throws IllegalStateException when the composition is not hosted in an activity; both
    // the exit confirmation and the reload navigation need that activity.
    val activity = context.findActivity() ?: error("activity not found")
    // remember keeps the flag across recompositions only; unlike rememberSaveable it is reset when
    // the activity is recreated.
    var showAppFinishConfirm by remember { mutableStateOf(false) }

    // Back never leaves this screen directly; it only raises the confirmation, so exiting always
    // needs an explicit confirm.
    BackHandler {
        showAppFinishConfirm = true
    }
    // Dismissing the modal clears the flag and hides it again; confirming finishes the whole
    // activity.
    if (showAppFinishConfirm) {
        AppFinishConfirmModal(
            onDismissRequest = { showAppFinishConfirm = false },
            onConfirm = activity::finish,
        )
    }
    // The nav controller is looked up on each tap, and the global action reaches the bootstrap
    // fragment from wherever this screen sits in the graph.
    MaintenanceContent(
        onReload = {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.action_global_bootstrapFragment)
        },
        openX = {
            SocialAccount(SocialAccount.Type.X, "ExampleStudio").open(context)
        }
    )
}

@Composable
fun MaintenanceContent(
    onReload: () -> Unit,
    openX: () -> Unit,
) {
    // safeDrawing makes paddingValues cover system bars and cutouts; the extra 16dp is applied
    // inside that inset area.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(16.dp),
        ) {
            // weight(1f) gives this column all height left after the reload button, so the content
            // is centred in that space and the button stays pinned at the bottom.
            Column(
                modifier =
                    Modifier
                        .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // FillWidth scales the image to the 320dp width, with its height following the
                // aspect ratio; a null description marks it as decorative.
                Image(
                    painter = painterResource(R.drawable.ninemonsters_logo),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .width(320.dp)
                            .wrapContentHeight(),
                    contentScale = androidx.compose.ui.layout.ContentScale.FillWidth,
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.maintenance_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(16.dp))
                // Unlike the title, the message has no textAlign, so it stays start-aligned across
                // the full width.
                Text(
                    text = stringResource(R.string.maintenance_message),
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(16.dp))
                TextButton(
                    onClick = openX,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(R.string.maintenance_open_x),
                    )
                }
            }
            // Placed outside the weighted column, so it always sits below the centred content.
            Button(
                onClick = onReload,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.maintenance_reload))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MaintenanceContent_Preview() {
    // Wraps the content in the app theme so typography and colours match the real screen.
    AppTheme {
        MaintenanceContent(
            onReload = {},
            openX = {},
        )
    }
}
