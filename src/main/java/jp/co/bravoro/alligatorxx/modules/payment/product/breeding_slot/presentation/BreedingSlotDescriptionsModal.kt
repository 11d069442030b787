/*
 * Shows an explanation of breeding slots in a Material 3 modal bottom sheet.
 * BreedingSlotDescriptionsModal owns the sheet and its state and passes dismissal to its caller.
 * BreedingSlotDescriptionsContent lays out a title and a body, both taken from string resources.
 * The caller shows the sheet by composing the modal and hides it by no longer composing it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/** Bottom sheet explaining breeding slots; dismissing it calls [dismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BreedingSlotDescriptionsModal(
    dismiss: () -> Unit
) {
    // A swipe down or a tap outside the sheet calls dismiss; whether the modal leaves the screen
    // is up to the caller that composes it.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = rememberModalBottomSheetState()
    ) {
        // The content holds no state, so the sheet passes nothing in.
        BreedingSlotDescriptionsContent()
    }
}

/** The sheet's text, apart from the sheet so previews can show it alone. */
@Composable
internal fun BreedingSlotDescriptionsContent() {
    // verticalScroll comes before padding, so the padding scrolls with the text and a long
    // description can still be read to its end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses titleLarge, and the 16 dp spacing separates it from the body.
        Text(
            text = stringResource(R.string.what_is_breeding_slot),
            style = MaterialTheme.typography.titleLarge
        )
        Text(text = stringResource(R.string.breeding_slot_description))
    }
}
