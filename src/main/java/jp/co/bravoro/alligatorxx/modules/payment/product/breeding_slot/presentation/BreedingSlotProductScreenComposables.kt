/*
 * Supplies the text labels for the breeding slot screen's two buttons and a preview that feeds
 * fixed sample data into BreedingSlotProductContent. The labels are RowScope extensions, so they
 * belong inside a button's row content, and both take their text from string resources.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import java.util.Currency
import java.util.Locale

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotProduct

object BreedingSlotProductScreenComposables {
    // Label of the TextButton that opens the breeding slot description
    @Composable
    fun RowScope.BreedingSlotDescriptionButtonLabel() {
        // stringResource resolves the text for the device's current locale.
        Text(text = stringResource(R.string.what_is_breeding_slot))
    }

    // Label of the purchase Button
    @Composable
    fun RowScope.PurchaseButtonLabel() {
        Text(text = stringResource(R.string.purchase))
    }

    @Preview
    @Composable
    fun BreedingSlotProductModalScreenPreview() {
        Surface {
            // Two identical products are listed so the preview shows how more than one entry lays
            // out; Currency.getInstance(Locale.JAPAN) supplies the JPY currency code.
            val uiState = BreedingSlotUiState(
                false,
                products = listOf(
                    BreedingSlotProduct(
                        "\uffe5360",
                        "分身",
                        "test",
                        360000,
                        "購入すると分身をご利用になれます。",
                        Currency.getInstance(Locale.JAPAN).currencyCode,
                    ),
                    BreedingSlotProduct(
                        "\uffe5360",
                        "分身",
                        "test",
                        360000,
                        "購入すると分身をご利用になれます。",
                        Currency.getInstance(Locale.JAPAN).currencyCode,
                    )
                )
            )

            // Each callback parameter gets an empty lambda, passed by position, so nothing in the
            // preview can start a purchase or navigate.
            BreedingSlotProductContent(
                uiState,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    }

}
