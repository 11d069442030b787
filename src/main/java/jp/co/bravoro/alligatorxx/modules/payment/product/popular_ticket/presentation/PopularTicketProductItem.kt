/*
 * Wraps the shared ProductItem row around a consumption product, passing through the caller's
 * modifier and selection flag and filling the row body with two lines of text.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ProductItem

/** One ticket pack of the product list, with its description and price; tapping selects it. */
@Composable
fun PopularTicketProduct(
    modifier: Modifier,
    selectable: PopularTicketUiState,
    product: ConsumptionProduct,
    isSelected: Boolean,
    onProductClick: (ConsumptionProduct) -> Unit,
) {
    // Taps are ignored while selectable.isLoading is true; otherwise the same product instance is
    // handed back through onProductClick.
    ProductItem(
        modifier = modifier,
        title = product.title,
        selected = isSelected,
        onClick = { if (!selectable.isLoading) onProductClick(product) },
    ) {
        Text(product.description)
        Text(product.formattedPrice)
    }
}
