package jp.co.bravoro.alligatorxx.modules.message.presentation

internal class ScrollTopUpdate(
    private val viewModel: MessageViewModel,
    private val scrollPositionTop: Boolean,
) {
    fun update() {
        // Reaching the top also hides the new-message indicator.
        viewModel._uiState.value = if (scrollPositionTop) {
            viewModel._uiState.value.copy(isScrollTop = true, scrollPositionTop = true, isNewMessageArrived = false)
        } else {
            // Leaving the top keeps isNewMessageArrived unchanged, so an indicator already
            // shown stays visible.
            viewModel._uiState.value.copy(isScrollTop = false, scrollPositionTop = false)
        }
    }
}
