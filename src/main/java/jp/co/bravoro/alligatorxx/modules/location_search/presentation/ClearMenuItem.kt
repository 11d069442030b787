/*
 * Renders a Clear dropdown entry that runs the caller's clear action, then closes the menu by
 * writing false into the shared expanded state.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.ClearMenuItem(
    onClearClick: () -> Unit,
    moreMenuExpanded: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text("Clear") },
        onClick = {
            onClearClick()
            moreMenuExpanded.value = false
        },
        leadingIcon = { Icon(Icons.Default.Clear, contentDescription = "Clear") }
    )
}
