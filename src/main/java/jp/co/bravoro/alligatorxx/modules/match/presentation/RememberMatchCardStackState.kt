/*
 * Remembers one MatchCardStackState across recomposition and saved-state restore.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberMatchCardStackState(
    visibleCardCount: Int = 5,
): MatchCardStackState {
    return rememberSaveable(
        // 構成変更後も状態を復元できるよう Saver を指定する。
        saver = MatchCardStackState.Saver
    ) {
        // Used only on first creation; later argument changes leave a kept or restored state
        // unchanged.
        MatchCardStackState(
            visibleCardCount = visibleCardCount,
        )
    }
}
