/*
 * Draws one breeding slot consumption product as a selectable ProductItem card that shows the
 * product's Play title, description and formatted price.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ProductItem

/** One breeding slot pack of the product list, with its description and price; tapping selects it. */
@Composable
fun BreedingSlotProduct(
    modifier: Modifier,
    state: BreedingSlotUiState,
    product: ConsumptionProduct,
    selected: Boolean,
    onProductClick: (ConsumptionProduct) -> Unit,
) {
    // The card itself stays enabled, but clicks are dropped while state.isLoading is true, so the
    // selection cannot change during loading.
    ProductItem(
        modifier = modifier,
        title = product.title,
        selected = selected,
        onClick = { if (!state.isLoading) onProductClick(product) },
    ) {
        Text(product.description)
        // This is Play's ready-made price string, shown as it is.
        Text(product.formattedPrice)
    }
}
