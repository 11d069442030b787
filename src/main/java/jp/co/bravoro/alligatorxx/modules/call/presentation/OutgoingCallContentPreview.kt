/*
 * Renders the outgoing call screen as an API 33 preview, passing the given state, two nulls and
 * seven empty lambdas.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview(apiLevel = 33)
@Composable
fun OutgoingCallContent_Preview(
    uiState: OutgoingCallUiState
) {
    // Each lambda is wrapped in remember so that the same instance is kept across recompositions.
    OutgoingCallContent(
        uiState,
        null,
        null,
        remember { {} },
        remember { {} },
        remember { {} },
        remember { {} },
        remember { {} },
        remember { {} },
        remember { {} }
    )
}
