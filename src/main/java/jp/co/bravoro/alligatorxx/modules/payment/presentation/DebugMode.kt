/*
 * Shows a checkbox and a fixed label side by side in one row. The checkbox keeps no state of its
 * own, so the caller must pass the new value back in through isChecked.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DebugMode(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    onDebugModeChange: (Boolean) -> Unit,
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each tap hands the negated current value to onDebugModeChange.
        Checkbox(isChecked, onDebugModeChange)
        Text("デバッグモード")
    }
}
