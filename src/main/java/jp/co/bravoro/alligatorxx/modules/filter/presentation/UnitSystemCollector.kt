package jp.co.bravoro.alligatorxx.modules.filter.presentation

import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import kotlinx.coroutines.flow.FlowCollector

// Copies each emitted unit system into the filter UI state.
internal class UnitSystemCollector(
    private val viewModel: FilterViewModel
) : FlowCollector<UnitSystem> {
    override suspend fun emit(value: UnitSystem) {
        // copy keeps every other field of the current state; only unitSystem is replaced.
        viewModel._uiState.value = viewModel._uiState.value.copy(unitSystem = value)
    }
}
