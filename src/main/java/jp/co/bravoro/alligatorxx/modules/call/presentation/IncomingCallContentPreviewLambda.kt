/*
 * Preview helper that renders IncomingCallContent with the supplied state, passing null for two
 * arguments and an empty lambda for each of the nine callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.runtime.Composable

/**
 * 着信画面のプレビュー内容。各イベントは何もしない。
 */
class IncomingCallContentPreviewLambda(
    private val uiState: IncomingCallUiState,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must follow the parameter list of
        // IncomingCallContent.
        IncomingCallContent(
            uiState,
            null,
            null,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
