/*
 * Draws a scrollable card body with a centred title, a message and a full-width button that calls
 * the injected showAccept callback. Content is an extension on ColumnScope, so it can only be
 * called inside a Column's content lambda.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

class SensitiveMaskCardContent(
    private val showAccept: () -> Unit
) {
    @Composable fun ColumnScope.Content() {
        // verticalScroll comes before padding, so the padding sits inside the scrolled area and
        // scrolls with the text.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // fillMaxWidth stretches the Text, so TextAlign.Center is what centres wrapped title
            // lines; horizontalAlignment alone would not.
            Text(stringResource(R.string.location_sensitive_mask_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // Unlike the title, the message keeps start alignment across the full width.
            Text(stringResource(R.string.location_sensitive_mask_message),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium
            )
            // Each click calls showAccept once; the card itself keeps no state.
            OutlinedButton(
                onClick = { showAccept() },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.location_modify_button)) }
        }
    }
}
