/*
 * Exposes the shared BreedingSlotDescriptionsContent as a ColumnScope extension for the modal
 * sheet, and previews that same content on a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

object BreedingSlotDescriptionsModalComposables {
    // Content of the descriptions ModalBottomSheet
    @Composable
    fun ColumnScope.BreedingSlotDescriptionsModalContent() {
        // The ColumnScope receiver means this can only be called inside a column-like content
        // lambda.
        BreedingSlotDescriptionsContent()
    }

    @Preview
    @Composable
    fun BreedingSlotProductModalScreenPreview() {
        Surface {
            BreedingSlotDescriptionsContent()
        }
    }
}
