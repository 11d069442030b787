/*
 * Renders the purchase screen for shadow products, driven by a view model's UI state.
 * ShadowProductScreen resolves the hosting activity, collects the state and turns each user action
 * into one view model call. ShadowProductContent is stateless: it receives that state and the
 * callbacks, draws the panel inside a pull-to-refresh box, and adds a descriptions modal while the
 * state asks for it. ShadowStatus and ShadowProducts each draw one part of the same state: a
 * spinner or one row per shadow entry, and the product list with its current selection.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ShadowProductScreen(
    model: ShadowProductViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The activity is resolved once per composition because purchasing needs it and the terms link
    // navigates through its nav host; composing outside an activity throws here rather than
    // failing later on a click.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Each new state emitted by the view model triggers a recomposition with the latest value.
    val state by model.uiState.collectAsState()

    // Every lambda forwards to a single view model method or navigation action; onPurchaseClick
    // captures the activity found above.
    ShadowProductContent(
        uiState = state,
        onRefresh = { model.refresh() },
        onWhatsShadowClick = { model.showDescriptions() },
        hideDescriptions = { model.hideDescriptions() },
        onProductClick = { model.select(it) },
        onPurchaseClick = { model.purchase(activity) },
        onTermsOfPurchaseClick = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_termsOfPurchaseFragment)
        },
        onRestoreClick = { model.restore() },
        onDebugModeChange = { model.setDebugMode(it) },
    )
}

@Composable
internal fun ShadowProductContent(
    uiState: ShadowUiState,
    onRefresh: () -> Unit,
    onWhatsShadowClick: () -> Unit,
    hideDescriptions: () -> Unit,
    onProductClick: (ShadowProduct) -> Unit,
    onPurchaseClick: () -> Unit,
    onTermsOfPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onDebugModeChange: (Boolean) -> Unit,
) {
    Surface {
        // The refresh indicator follows uiState.isRefreshing, not this remembered state, so it
        // stays visible until the view model clears that flag.
        val state = rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = onRefresh,
            state = state,
            contentAlignment = Alignment.TopCenter
        ) {
            ShadowProductContentPanel(
                uiState,
                onWhatsShadowClick,
                onProductClick,
                onTermsOfPurchaseClick,
                onRestoreClick,
                onDebugModeChange,
                onPurchaseClick
            )
        }
    }
    // The modal's only callback is hideDescriptions, so it stays shown until the view model clears
    // showDescriptions.
    if (uiState.showDescriptions) {
        ShadowDescriptionsModal(hideDescriptions)
    }
}

@Composable
fun ShadowStatus(modifier: Modifier, uiState: ShadowUiState) {
    // While loading, a single pill holding a spinner replaces every shadow row, and the shadows
    // list is not read.
    if (uiState.isLoading) {
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .padding(vertical = 4.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 1.dp
            )
        }
    } else {
        // One pill row per shadow entry, each reusing the caller's modifier; an empty list draws
        // nothing.
        for (i in uiState.shadows.indices) {
            Row(
                modifier = modifier
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .padding(vertical = 4.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.shadow) + uiState.shadows[i].number
                )
                // A missing limit date shows only the disabled label. Otherwise the date is
                // formatted with the localized pattern, and a date already past also gets the
                // disabled label. For example, entry number 2 with a past date shows the shadow
                // label plus 2, the date, then the disabled label.
                if (uiState.shadows[i].limitDate == null) {
                    Text(text = stringResource(R.string.disabled))
                } else {
                    Text(
                        text = uiState.shadows[i].limitDate!!.format(stringResource(R.string.datetime_native_string))
                    )
                    if (uiState.shadows[i].limitDate!!.isPast()) {
                        Text(text = stringResource(R.string.disabled))
                    }
                }
            }
        }
    }
}

@Composable
internal fun ShadowProducts(
    modifier: Modifier = Modifier,
    state: ShadowUiState,
    onProductClick: (ShadowProduct) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Products
        Text(text = stringResource(R.string.product_list))
        // The selected field holds an index into products, and a product is highlighted when its
        // position equals it. For example, selected = 1 marks the second product, and a value
        // outside the indices marks none.
        state.products
            .forEachIndexed { index, product ->
                ShadowProduct(
                    Modifier.fillMaxWidth(),
                    state,
                    product,
                    state.selected == index,
                    onProductClick
                )
            }
    }
}

@Preview(showBackground = true)
@Composable
private fun ShadowProductContent_Preview() {
    AppTheme {
    }
}
