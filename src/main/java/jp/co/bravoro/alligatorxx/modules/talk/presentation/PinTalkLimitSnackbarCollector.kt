/*
 * Turns each emitted Int into a short snackbar, replacing any snackbar on the shared host and
 * suspending collection until it closes.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

internal class PinTalkLimitSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.pin_talk_limit, value),
            duration = SnackbarDuration.Short
        )
    }
}
