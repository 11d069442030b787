/*
 * Shows a bottom sheet where the user picks one ListFilter.Sort value from radio rows. The
 * composables hold no selection state of their own: the caller passes the current value in and
 * gets changes through setValue, so a row shows as selected only after the caller feeds back the
 * new value. Picking a row does not close the sheet; only onDismiss does that.
 */
package jp.co.bravoro.alligatorxx.modules.list_filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun FilterSortModal(
    value: ListFilter.Sort,
    setValue: (ListFilter.Sort) -> Unit,
    onDismiss: () -> Unit
) {
    // Both a system dismiss request, such as a swipe down or a tap outside, and the close button
    // below go to the same onDismiss callback.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
    ) {
        FilterSortContent(
            modifier = Modifier.padding(16.dp),
            value = value,
            setValue = setValue,
            onDismiss = onDismiss)
    }
}

@Composable
fun FilterSortContent(
    modifier: Modifier = Modifier,
    value: ListFilter.Sort,
    setValue: (ListFilter.Sort) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One row per enum constant, in declaration order; a row is marked selected when its
        // constant equals value.
        ListFilter.Sort.entries.forEach { sort ->
            val selected = sort == value
            // The selectable modifier makes the whole 56dp row tappable and reports it as a radio
            // button for accessibility. The RadioButton's own onClick also calls setValue, so
            // tapping either one gives the same result.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .selectable(
                        selected = selected,
                        role = Role.RadioButton,
                        onClick = { setValue(sort) },
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selected,
                    onClick = { setValue(sort) }
                )
                Text(
                    text = stringResource(sort.labelId),
                    modifier = Modifier.padding(start = 16.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // This button is the only way inside the sheet's content to close it.
        TextButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = { Text("閉じる") }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FilterSortContent_Preview() {
    AppTheme {
        // The preview passes no-op callbacks, so tapping a row does not change the NEAR selection.
        FilterSortContent(
            value = ListFilter.Sort.NEAR,
            setValue = { },
            onDismiss = { }
        )
    }
}
