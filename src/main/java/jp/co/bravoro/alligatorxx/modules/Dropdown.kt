/*
 * Builds a Material 3 exposed dropdown around one remembered expanded flag. The box, the field's
 * arrow icon and the menu all read this flag. The box's tap handler and the menu's dismiss write
 * it, and it is handed on to the row content together with the lists and callback. Labels and
 * values are matched by position, so the two lists must line up.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Read-only field showing labels[selectedIndex] under label; a tap opens the list of labels, and
 * picking a row reports the value at the same position in values and closes the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Dropdown(
    modifier: Modifier = Modifier,
    label: String,
    selectedIndex: Int,
    labels: List<String>,
    values: List<Int>,
    onValueChange: (Int) -> Unit,
) {
    // Kept as a MutableState object rather than a by-delegate, so the same instance can be passed
    // to the row content and closed from there; it starts closed.
    val expandedDelegate = remember { mutableStateOf(false) }
    // Passed to the content as a MutableState, so the content can read or change it; it starts at
    // 280.dp and is kept across recompositions.
    val heightDelegate = remember { mutableStateOf(280.dp) }
    // Held at this level rather than inside the menu, so the list's scroll position lives as long
    // as the Dropdown itself.
    val listState = rememberLazyListState()
    // onExpandedChange copies the new value the box asks for straight into the shared flag, so
    // taps on the anchor toggle the menu.
    ExposedDropdownMenuBox(
        expanded = expandedDelegate.value,
        onExpandedChange = { expandedDelegate.value = it },
        modifier = modifier
    ) {
        // getOrNull shows an empty field instead of throwing when selectedIndex is out of range,
        // e.g. -1 or labels.size.
        OutlinedTextField(
            value = labels.getOrNull(selectedIndex) ?: "",
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedDelegate.value) },
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth()
        )
        // A tap outside or a back press closes the menu here without reporting any value.
        ExposedDropdownMenu(
            expanded = expandedDelegate.value,
            onDismissRequest = { expandedDelegate.value = false }
        ) {
            // These arguments are positional, so their order must match the content's parameter
            // list; onValueChange comes before values.
            DropdownExposedMenuContent(
                listState,
                heightDelegate,
                labels,
                selectedIndex,
                onValueChange,
                values,
                expandedDelegate
            )
        }
    }
}
