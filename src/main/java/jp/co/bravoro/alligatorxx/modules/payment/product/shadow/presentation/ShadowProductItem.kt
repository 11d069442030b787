/*
 * Renders a shadow product through the shared ProductItem row, with the product title as its
 * heading and SubscriptionPriceAndPeriod as its body, built the same way as the premium row.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ProductItem
import jp.co.bravoro.alligatorxx.modules.payment.presentation.SubscriptionPriceAndPeriod
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct

/** One shadow plan of the product list, with its price and period; tapping selects it. */
@Composable
fun ShadowProduct(
    modifier: Modifier,
    uiState: ShadowUiState,
    product: ShadowProduct,
    selected: Boolean,
    onProductClick: (ShadowProduct) -> Unit,
) {
    // Taps do nothing while uiState.isLoading is true; at any other time the tapped ShadowProduct
    // is passed to onProductClick.
    ProductItem(
        modifier = modifier,
        title = product.title,
        selected = selected,
        onClick = { if (!uiState.isLoading) onProductClick(product) },
    ) {
        SubscriptionPriceAndPeriod(product)
    }
}
