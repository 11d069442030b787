/*
 * Lets the user edit a list-filter keyword in a modal bottom sheet. FilterKeywordModal only
 * supplies the sheet and padding, and FilterKeywordContent draws the text field and button. The
 * keyword itself is owned by the caller: every edit or clear goes out through setValue, and the
 * new value must come back in as value. Both closing the sheet and pressing the button call
 * onDismiss, so the caller decides what to do with the keyword then.
 */
package jp.co.bravoro.alligatorxx.modules.list_filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterKeywordModal(
    value: String,
    setValue: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so the sheet's expansion state survives recomposition.
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        FilterKeywordContent(
            modifier = Modifier.padding(16.dp),
            value = value,
            setValue = setValue,
            onDismiss = onDismiss,
        )
    }
}
@Composable
fun FilterKeywordContent(
    modifier: Modifier = Modifier,
    value: String,
    setValue: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each keystroke is passed straight to setValue, so the text only changes if the caller
        // feeds the new value back in.
        OutlinedTextField(
            value = value,
            onValueChange = setValue,
            modifier = Modifier
                .fillMaxWidth(),
            singleLine = true,
            trailingIcon = {
                // Clears the keyword
                IconButton(
                    onClick = { setValue("") },
                ) {
                    Icon(Icons.Default.Clear, contentDescription = "")
                }
            }
        )

        Spacer(Modifier.height(16.dp))
        // There is no separate apply step: by now the keyword has already gone out through
        // setValue, so this does the same as dismissing the sheet.
        TextButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("適用")
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FilterKeywordContent_Preview() {
    AppTheme {
        // Rendered without the sheet and with no-op callbacks, so typing in the preview does not
        // change the text.
        FilterKeywordContent(
            value = "恋愛",
            setValue = {},
            onDismiss = {}
        )
    }
}
