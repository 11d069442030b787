/*
 * Writes each received user-protection flag into the view model's UI state and keeps every other
 * field unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class UserProtectionStateCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._uiState.value =
            viewModel._uiState.value.copy(isUserProtection = value)
    }
}
