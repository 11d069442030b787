/*
 * Renders a text button that, when tapped, clears the matching state through the view model and
 * then navigates to the message screen, passing the matched record's public key and name as
 * arguments.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import android.app.Activity
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R

@Composable
fun MatchingButton(
    model: MatchHistoryViewModel,
    activity: Activity,
    uiState: State<MatchHistoryUiState>
) {
    TextButton(onClick = { onClickMatching(model, activity, uiState) }) {
        Text(text = stringResource(R.string.match_modal_want_to_chat))
    }
}

private fun onClickMatching(
    model: MatchHistoryViewModel,
    activity: Activity,
    uiState: State<MatchHistoryUiState>
) {
    model.hideMatching()
    // showMatching is read after hideMatching() has run, so it must still be non-null in this
    // State snapshot; otherwise the !! below throws a NullPointerException.
    activity.findNavController(R.id.nav_host_fragment).navigate(
        R.id.action_global_messageFragment,
        bundleOf(
            "public_key" to uiState.value.showMatching!!.data.publicKey,
            "name" to uiState.value.showMatching!!.data.name
        )
    )
}
