package jp.co.bravoro.alligatorxx.modules

import androidx.compose.runtime.MutableState

/**
 * Click of the row at index in DropdownExposedMenuContent: reports values[index] and closes the
 * menu.
 */
internal class DropdownItemClick(
    private val onValueChange: (Int) -> Unit,
    private val values: List<Int>,
    private val index: Int,
    private val expandedDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onValueChange(values[index])
        expandedDelegate.value = false
    }
}
