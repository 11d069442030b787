/*
 * Renders the premium-subscription screen in Compose, with one-way data flow. PremiumProductScreen
 * gets the view model from Hilt, resolves the hosting activity and collects uiState. It then
 * passes that state and a lambda per user action into the stateless PremiumProductContent. That
 * content draws a pull-to-refresh body and two optional modals, each driven by a flag in the
 * state. PremiumStatus, PremiumProducts and PremiumProductDescriptions are pieces that read the
 * same PremiumUiState or forward clicks back up to the view-model calls.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumProduct
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PremiumProductScreen(model: PremiumProductViewModel = hiltViewModel<PremiumProductViewModel>()) {
    val context = LocalContext.current
    // An activity is required because purchase is given it and terms navigation looks up its nav
    // controller; if the context does not resolve to one, composition fails immediately with
    // IllegalStateException.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Each new emission of uiState triggers recomposition of everything below with the fresh
    // snapshot.
    val uiState by model.uiState.collectAsState()
    // The terms action navigates through the activity's fragment nav host rather than a Compose
    // NavController, so this screen only works inside an activity whose layout holds
    // R.id.nav_host_fragment.
    PremiumProductContent(
        uiState = uiState,
        onRefresh = { model.refresh() },
        onWhatsPremiumClick = { model.showDescriptions() },
        hideDescriptions = { model.hideDescriptions() },
        onProductClick = { product -> model.select(product) },
        onPurchaseClick = { model.purchase(activity) },
        onTermsOfPurchaseClick = {
            activity
                .findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_termsOfPurchaseFragment)
        },
        onRestoreClick = { model.restore() },
        hidePurchaseWarning = { model.hidePurchaseWarning() },
        onDebugModeChange = { flag -> model.setDebugMode(flag) }
    )
}
/**
 * Holds no state of its own and takes every event as a lambda, so it can be driven by any
 * PremiumUiState without a view model.
 */
@Composable
fun PremiumProductContent(
    uiState: PremiumUiState,
    onRefresh: () -> Unit,
    onWhatsPremiumClick: () -> Unit,
    hideDescriptions: () -> Unit,
    onProductClick: (PremiumProduct) -> Unit,
    onPurchaseClick: () -> Unit,
    onTermsOfPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    hidePurchaseWarning: () -> Unit,
    onDebugModeChange: (Boolean) -> Unit
) {
    Surface {
        // The refresh spinner stays visible until the view model sets isRefreshing back to false;
        // pulling only calls onRefresh.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = onRefresh,
            state = rememberPullToRefreshState(),
            contentAlignment = Alignment.TopCenter
        ) {
            PremiumProductBoxContent(uiState, onWhatsPremiumClick, onProductClick, onTermsOfPurchaseClick, onRestoreClick, onDebugModeChange, onPurchaseClick)
        }
    }
    // The modals are composed after the Surface so they overlay it. Each dismiss lambda asks the
    // view model to clear its flag. If both flags are true, both modals are shown at once.
    if (uiState.showDescriptions) {
        PremiumDescriptionsModal({hideDescriptions()})
    }
    if (uiState.showPurchaseWarning) {
        PremiumPurchaseWarningModal({hidePurchaseWarning()})
    }
}

@Composable
fun PremiumStatus(modifier: Modifier, uiState: PremiumUiState) {
    Row(
        modifier
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading is checked first, so a stale isPremium value is never shown while a status
        // request is in flight.
        if (uiState.isLoading) {
            CircularProgressIndicator(
                Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 1.dp
            )
        } else if (uiState.isPremium) {
            Text(stringResource(R.string.enable_limit))
            // The date is formatted with a pattern taken from string resources. If premium is true
            // but limitDate is null, an empty string is shown beside the label.
            Text(
                uiState.limitDate?.format(stringResource(R.string.datetime_native_string)) ?: ""
            )
        } else {
            Text(stringResource(R.string.title_premium))
            Text(stringResource(R.string.disabled))
        }
    }
}

@Composable
fun PremiumProducts(modifier: Modifier = Modifier, uiState: PremiumUiState, onProductClick: (PremiumProduct) -> Unit) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.product_list))
        // Selection is by position: with selected = 1, only the second product is highlighted. Any
        // value outside 0 until products.size highlights none. Reordering the list moves the
        // highlight unless selected is updated too.
        uiState.products.forEachIndexed { index, product ->
            PremiumProduct(
                Modifier.fillMaxWidth(),
                uiState,
                product,
                uiState.selected == index,
                onProductClick,
            )
        }
    }
}

@Composable
fun PremiumProductDescriptions(modifier: Modifier = Modifier, onWhatsPremiumClick: () -> Unit) {
    // clickable is applied before padding, so the padded area is also part of the tap target that
    // opens the descriptions.
    Column(
        modifier
            .clickable { onWhatsPremiumClick() }
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val bodyMedium = MaterialTheme.typography.bodyMedium
        Text(
            stringResource(R.string.subscription_all_features_unlocked),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(8.dp))
        // Exactly eighteen feature titles, numbered 0 through 17, are listed. Adding a feature
        // needs both a new string resource and a new line here.
        Text(stringResource(R.string.premium_function_0_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_1_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_2_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_3_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_4_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_5_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_6_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_7_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_8_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_9_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_10_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_11_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_12_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_13_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_14_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_15_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_16_title), style = bodyMedium)
        Text(stringResource(R.string.premium_function_17_title), style = bodyMedium)
    }
}

@Composable
@Preview
private fun PremiumProductContent_Preview() {
    // The preview wraps nothing in the theme, so it renders an empty frame.
    AppTheme {
    }
}
