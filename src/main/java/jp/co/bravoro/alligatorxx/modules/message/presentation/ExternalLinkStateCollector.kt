/*
 * Collects each emitted list of external links and writes it into the view model's UI state as
 * externalLinkList, replacing the previous list.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink

import kotlinx.coroutines.flow.FlowCollector

internal class ExternalLinkStateCollector(
    private val viewModel: MessageViewModel,
) : FlowCollector<List<ExternalLink>> {
    override suspend fun emit(value: List<ExternalLink>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(externalLinkList = value)
    }
}
