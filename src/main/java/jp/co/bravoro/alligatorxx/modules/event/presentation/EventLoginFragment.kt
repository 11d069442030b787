/*
 * Shows the event passcode login form and acts on what the view model reports. EventLoginScreen
 * collects three streams from it: a missing passcode or a failed login shows a snackbar, and an
 * entered event id triggers navigation. Typing goes through setPasscode, and the button calls
 * login.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Passcode login of an event; the event id comes in the arguments as "event_id". A successful
 * login opens the event location screen.
 */
@AndroidEntryPoint
class EventLoginFragment : Hilt_EventLoginFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so one instance outlives configuration
     * changes and recompositions.
     */
    private val model: EventLoginViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // onEnter is called from the collector of model.enter, once for each emitted
                    // event id.
                    EventLoginScreen(model) { eventId ->
                        findNavController().navigate(R.id.action_global_event_location, bundleOf("event_id" to eventId))
                    }
                }
            }
        }
}

@Composable
private fun EventLoginScreen(model: EventLoginViewModel, onEnter: (Int) -> Unit) {
    // Calling collectAsState without an initial value requires a StateFlow, and each new state
    // recomposes the title, message and passcode.
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on Unit, each collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        model.missingValue.collect {
            // The context is captured from LocalContext because stringResource cannot be called
            // inside a coroutine. showSnackbar suspends until dismissal, so the next emission is
            // handled only after that.
            snackbarHostState.showSnackbar(context.getString(R.string.event_login_missing_passcord_message))
        }
    }
    LaunchedEffect(Unit) {
        model.loginFailure.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.event_login_failure_message))
        }
    }
    LaunchedEffect(Unit) {
        model.enter.collect { onEnter(it) }
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(uiState.title, style = MaterialTheme.typography.titleLarge)
            Text(uiState.message, style = MaterialTheme.typography.bodyMedium)
            // The field only shows uiState.passcode, so typed text appears once setPasscode
            // updates the state.
            OutlinedTextField(
                value = uiState.passcode,
                onValueChange = { model.setPasscode(it) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            // The result of login() isn't read here. Feedback reaches the screen only through the
            // streams collected above.
            Button(onClick = { model.login() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login))
            }
        }
    }
}
