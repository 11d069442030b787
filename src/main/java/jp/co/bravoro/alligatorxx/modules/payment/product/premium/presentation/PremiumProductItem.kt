/*
 * Maps a premium product onto the shared ProductItem row: the product title becomes the row title,
 * and the shared SubscriptionPriceAndPeriod composable fills the row body.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ProductItem
import jp.co.bravoro.alligatorxx.modules.payment.presentation.SubscriptionPriceAndPeriod
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumProduct

/** One premium plan of the product list, with its price and period; tapping selects it. */
@Composable
fun PremiumProduct(
    modifier: Modifier,
    uiState: PremiumUiState,
    product: PremiumProduct,
    selected: Boolean,
    onProductClick: (PremiumProduct) -> Unit,
) {
    // While uiState.isLoading is true the tap is dropped; otherwise the same PremiumProduct
    // instance goes back through onProductClick.
    ProductItem(
        modifier = modifier,
        title = product.title,
        selected = selected,
        onClick = { if (!uiState.isLoading) onProductClick(product) },
    ) {
        SubscriptionPriceAndPeriod(product)
    }
}
