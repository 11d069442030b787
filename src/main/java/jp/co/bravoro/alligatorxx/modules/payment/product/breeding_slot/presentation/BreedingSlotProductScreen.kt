/*
 * Builds the breeding-slot purchase screen in Compose. BreedingSlotProductScreen gets its view
 * model from Hilt and collects its uiState flow. It passes that state and the view-model method
 * references to BreedingSlotProductContent, which holds no state of its own and can therefore be
 * previewed with fixed data. Content stacks a scrollable pull-to-refresh column of service
 * warnings, the slot count, the product list and the payment actions, and pins a purchase button
 * over the bottom. A tapped product goes to the view model as a ConsumptionProduct, and the row
 * whose index equals uiState.selected is drawn as selected.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController

import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentActions
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceDisconnected
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceUnavailable
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotProduct as BreedingSlotProductItem
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/** 繁殖スロット購入画面です。 */
@Composable
fun BreedingSlotProductScreen(model: BreedingSlotProductViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Purchase is launched with the Activity, and navigation uses its NavController. If the
    // context does not resolve to an Activity, checkNotNull throws IllegalStateException with
    // "activity not found" and composition fails.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // collectAsState recomposes the screen on every new state the view model emits, and the
    // by-delegate always reads the latest value.
    val uiState by model.uiState.collectAsState()
    // The purchase lambda captures the activity resolved above. Terms of purchase goes through the
    // global action on the nav_host_fragment controller rather than through the view model.
    BreedingSlotProductContent(
        uiState = uiState,
        onRefresh = model::refresh,
        onWhatsBreedingSlotClick = model::showDescriptions,
        hideDescriptions = model::hideDescriptions,
        onProductClick = model::select,
        onPurchaseClick = { model.purchase(activity) },
        onTermsOfPurchaseClick = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_termsOfPurchaseFragment)
        },
        onRestoreClick = model::restore,
        onDebugModeChange = model::setDebugMode,
    )
}

/** 繁殖スロット購入画面へ状態とユーザー操作を渡します。 */
@Composable
internal fun BreedingSlotProductContent(
    uiState: BreedingSlotUiState,
    onRefresh: () -> Unit,
    onWhatsBreedingSlotClick: () -> Unit,
    hideDescriptions: () -> Unit,
    onProductClick: (ConsumptionProduct) -> Unit,
    onPurchaseClick: () -> Unit,
    onTermsOfPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onDebugModeChange: (Boolean) -> Unit,
) {
    Surface {
        // The pull state is remembered across recompositions. Whether the indicator shows comes
        // from uiState.isRefreshing, so the view model must clear that flag when its refresh
        // finishes.
        val pullToRefreshState = rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = onRefresh,
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The Box fills the height so that the purchase column below can align to BottomCenter
            // and float above the scrolling column.
            Box(
                modifier = Modifier.fillMaxHeight()
            ) {
                // verticalScroll is applied before padding, so the 16dp padding scrolls along with
                // the content instead of staying fixed.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The two checks are independent, so both warnings can appear together.
                    if (uiState.isServiceUnavailable) {
                        ServiceUnavailable()
                    }
                    if (uiState.isServiceDisconnected) {
                        ServiceDisconnected()
                    }

                    BreedingSlotStatus(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        state = uiState,
                    )
                    // This only asks the view model to show the descriptions; the modal itself
                    // appears at the end of this function once uiState.showDescriptions becomes
                    // true.
                    TextButton(
                        onClick = onWhatsBreedingSlotClick,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.whats_breeding_slot))
                    }
                    BreedingSlotProducts(
                        state = uiState,
                        onProductClick = onProductClick,
                    )
                    PaymentActions(
                        isLoading = uiState.isLoading,
                        onTermsOfPurchaseClick = onTermsOfPurchaseClick,
                        onRestoreClick = onRestoreClick,
                    )
                    // Reserves room for the pinned button: its minimum height plus the 16dp
                    // padding above and below it. With Material3's 40dp minimum that is 40 + 32 =
                    // 72dp, which keeps the last scrolled item from being hidden behind the
                    // button.
                    Spacer(Modifier.height(ButtonDefaults.MinHeight + 16.dp * 2))
                }
                Column(
                    modifier = Modifier.padding(16.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Disabled while uiState.isLoading is true, so a purchase cannot start before
                    // loading finishes.
                    Button(
                        onClick = onPurchaseClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !uiState.isLoading,
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 4.dp,
                        ),
                    ) {
                        Text(stringResource(R.string.purchase))
                    }
                }
            }
        }
    }
    // Drawn outside the Surface after the main content, and dismissed only through
    // hideDescriptions, which must reset showDescriptions in the state.
    if (uiState.showDescriptions) {
        BreedingSlotDescriptionsModal(hideDescriptions)
    }
}

/** 保有スロット数を表示します。 */
@Composable
private fun BreedingSlotStatus(modifier: Modifier, state: BreedingSlotUiState) {
    // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape. Clip comes before
    // background so the fill is rounded, and padding comes last so it sits inside the pill.
    Row(
        modifier = modifier.clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the spinner replaces both the label and the count, so an outdated slot
        // count is never shown.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 1.dp,
            )
        } else {
            Text(stringResource(R.string.title_breeding_slot))
            Text(state.maxBreedingSlot.toString())
        }
    }
}

/** 購入商品一覧を表示します。 */
@Composable
private fun BreedingSlotProducts(
    modifier: Modifier = Modifier,
    state: BreedingSlotUiState,
    onProductClick: (ConsumptionProduct) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(R.string.product_list))
        // Each row receives the whole state, and it is selected only when its index equals
        // state.selected. A selected value matching no index highlights no row, and an empty
        // product list leaves only the heading.
        state.products.forEachIndexed { index, product ->
            BreedingSlotProduct(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                product = product,
                selected = state.selected == index,
                onProductClick = onProductClick,
            )
        }
    }
}

/**
 * The preview shows three products with selected = 1, so the second item ("3つ") is highlighted.
 * Prices follow the micros convention: ¥1,200 is 1,200 × 1,000,000 = 1,200,000,000. The
 * 3,200,000,000 and 8,200,000,000 literals exceed Int range, so priceAmountMicros must accept Long
 * values.
 */
@Preview
@Composable
private fun BreedingSlotProductContent_Preview() {
    AppTheme {
        BreedingSlotProductContent(
            uiState = BreedingSlotUiState(
                maxBreedingSlot = 3,
                products = listOf(
                    BreedingSlotProductItem(
                        formattedPrice = "¥ 1,200",
                        title = "1つ",
                        productId = "breeding_slot_1",
                        priceAmountMicros = 1200000000,
                        description = "追加の繁殖スロットを1つ解放できます。",
                        priceCurrencyCode = "JPY",
                    ),
                    BreedingSlotProductItem(
                        formattedPrice = "¥3,200",
                        title = "3つ",
                        productId = "breeding_slot_3",
                        priceAmountMicros = 3200000000,
                        description = "追加の繁殖スロットを3つ解放できます。",
                        priceCurrencyCode = "JPY",
                    ),
                    BreedingSlotProductItem(
                        formattedPrice = "¥8,200",
                        title = "5つ",
                        productId = "breeding_slot_5",
                        priceAmountMicros = 8200000000,
                        description = "追加の繁殖スロットを5つ解放できます。",
                        priceCurrencyCode = "JPY",
                    ),
                ),
                selected = 1,
            ),
            onRefresh = {},
            onWhatsBreedingSlotClick = {},
            onProductClick = {},
            onPurchaseClick = {},
            onRestoreClick = {},
            onDebugModeChange = {},
            hideDescriptions = {},
            onTermsOfPurchaseClick = {},
        )
    }
}
