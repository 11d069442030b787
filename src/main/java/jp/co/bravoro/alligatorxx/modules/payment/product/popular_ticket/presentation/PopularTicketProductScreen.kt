/*
 * Builds the popular-ticket purchase screen: the outer composable gets its view model from Hilt,
 * observes uiState as Compose state, and maps each user action to one view model call. Two effects
 * collect the view model's success and error flows into collectors that share one snackbar host,
 * so both kinds of result appear in the same place. PopularTicketProductContent only reads the
 * passed state and calls lambdas, stacking a pull-to-refresh scrolling column, a purchase button
 * pinned at the bottom, and two modals opened by state flags. The private helpers draw the ticket
 * status pills and the product list from the same state.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.BuildConfig
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.payment.data.ConsumptionProduct
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentActions
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceDisconnected
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceUnavailable
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PopularTicketProductScreen(popularTicketProductViewModel: PopularTicketProductViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // findActivity can return null; the screen fails fast here because both purchase and the terms
    // navigation need the activity.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val state by popularTicketProductViewModel.uiState.collectAsState()
    // remember keeps one host across recompositions, so the two collectors and the SnackbarHost
    // below all work on the same instance.
    val snackBarHostState = remember { SnackbarHostState() }

    // LaunchedEffect(Unit) starts once when the screen enters composition and is cancelled when it
    // leaves. collect suspends while the flow runs, so each flow gets its own effect; in a single
    // effect the error flow would only be collected after the success flow completed.
    LaunchedEffect(Unit) {
        popularTicketProductViewModel.success.collect(SuccessCollector(snackBarHostState, context))
    }

    LaunchedEffect(Unit) {
        popularTicketProductViewModel.error.collect(FailureCollector(snackBarHostState, context))
    }

    Box {
        // onUseConfirmClick closes the confirmation before starting use, so the modal is gone
        // while the use runs. Terms of purchase are opened through the activity's navigation
        // controller for nav_host_fragment, not through Compose navigation.
        PopularTicketProductContent(
            uiState = state,
            onRefresh = { popularTicketProductViewModel.refresh() },
            onWhatsPopularTicketClick = { popularTicketProductViewModel.showDescriptions() },
            onDismissDescription = { popularTicketProductViewModel.hideDescriptions() },
            onProductClick = { popularTicketProductViewModel.select(it) },
            onPurchaseClick = { popularTicketProductViewModel.purchase(activity) },
            onTermsOfPurchaseClick = {
                activity
                    .findNavController(R.id.nav_host_fragment)
                    .navigate(
                        R.id.action_global_termsOfPurchaseFragment
                    )
            },
            onSettingEnabledClick = { popularTicketProductViewModel.enableSetting() },
            onUseClick = { popularTicketProductViewModel.showUseTicketConfirm() },
            onUseConfirmClick = {
                popularTicketProductViewModel.hideUseTicketConfirm()
                popularTicketProductViewModel.use()
            },
            onDismissUseTicketConfirm = { popularTicketProductViewModel.hideUseTicketConfirm() },
            onRestoreClick = { popularTicketProductViewModel.restore() },
            onDebugModeChange = { popularTicketProductViewModel.setDebugMode(it) }
        )
        // Declared after the content inside the Box, so it draws above it, 16dp in from the bottom
        // edge.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Holds no state of its own: everything shown comes from uiState and every action leaves through a
 * lambda, so the caller decides what each tap does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PopularTicketProductContent(
    uiState: PopularTicketUiState,
    onRefresh: () -> Unit,
    onWhatsPopularTicketClick: () -> Unit,
    onDismissDescription: () -> Unit,
    onProductClick: (ConsumptionProduct) -> Unit,
    onPurchaseClick: () -> Unit,
    onTermsOfPurchaseClick: () -> Unit,
    onSettingEnabledClick: () -> Unit,
    onUseClick: () -> Unit,
    onUseConfirmClick: () -> Unit,
    onDismissUseTicketConfirm: () -> Unit,
    onRestoreClick: () -> Unit,
    onDebugModeChange: (Boolean) -> Unit
) {
    // Once released, the refresh spinner shows for as long as uiState.isRefreshing is true;
    // onRefresh only triggers the caller's refresh.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onRefresh,
        state = rememberPullToRefreshState(),
        contentAlignment = Alignment.TopCenter
    ) {
        // fillMaxHeight gives the Box the full height, so the bottom-aligned purchase column sits
        // at the bottom even when the list is short.
        Box(modifier = Modifier.fillMaxHeight()) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each service banner shows only while its flag is set; both can appear together.
                if (uiState.isServiceUnavailable) ServiceUnavailable()
                if (uiState.isServiceDisconnected) ServiceDisconnected()
                PopularTicketStatus(modifier = Modifier.align(Alignment.CenterHorizontally), uiState = uiState)
                TextButton(onWhatsPopularTicketClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.whats_popular_user_ticket))
                }
                PopularTicketProducts(uiState = uiState, onProductClick = onProductClick)
                PopularTicketUsageConditions(
                    uiState,
                    onUseClick = onUseClick,
                    onSettingEnabledClick = onSettingEnabledClick
                )
                PaymentActions(
                    isLoading = uiState.isLoading,
                    onTermsOfPurchaseClick = onTermsOfPurchaseClick,
                    onRestoreClick = onRestoreClick,
                )
                // The debug switch exists only in debug builds; release builds never show it.
                if (BuildConfig.DEBUG) {
                    Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                        Text("Debug Mode: ")
                        Switch(
                            checked = uiState.debugMode,
                            onCheckedChange = onDebugModeChange,
                        )
                    }
                }
                // Reserves room equal to the pinned button plus its 16dp top and bottom padding,
                // so the last item can scroll clear of the button; with a 40dp minimum height this
                // is 40 + 32 = 72dp.
                Spacer(Modifier.height(ButtonDefaults.MinHeight + 16.dp * 2))
            }
            // Sits on top of the scrolling column inside the same Box, so the purchase button
            // stays fixed while the content scrolls beneath it.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Disabled whenever uiState.isLoading is true, matching the spinners in the status
                // pills.
                Button(
                    onClick = onPurchaseClick,
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 4.dp
                    ),
                    enabled = !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("1ヶ月分セットを購入する")
                }
            }
        }
    }

    // DESCRIPTION
    if (uiState.showDescriptions) {
        // Drawn after the PullToRefreshBox so it is not part of the scrolled content; it receives
        // only the attribute-level threshold and the dismiss callback.
        PopularTicketDescriptionsModal(
            uiState.requiredAttributeLevelThreshold,
            onDismissDescription
        )
    }

    // USE_CONFIRM
    val expectedAt = uiState.expectedAt
    // expectedAt is first read into a local val so the null check smart-casts it; if
    // showUseTicketConfirm is true while expectedAt is null, no dialog appears.
    if (uiState.showUseTicketConfirm && expectedAt != null) {
        PopularTicketUsageConfirmModal(
            expectedAt = expectedAt,
            onConfirm = onUseConfirmClick,
            onDismiss = onDismissUseTicketConfirm
        )
    }
}

/**
 * Emits up to two rounded pills into the caller's Column, both using the passed modifier and so
 * both centered: one with the ticket count and one with the reservation date.
 */
@Composable
private fun PopularTicketStatus(
    modifier: Modifier,
    uiState: PopularTicketUiState,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading, a small spinner replaces the label and count, keeping the pill in place.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 1.dp)
        } else {
            Text(stringResource(R.string.possession_ticket_count))
            Text(
                stringResource(
                    R.string.ticket_count_format,
                    uiState.popularTicketCount
                )
            )
        }
    }

    // Read once into a local so the null check below smart-casts it.
    val reservedAt = uiState.reservedAt
    // The date pill appears only when a reservation exists and isFuture returns true; a past or
    // missing reservation hides it entirely.
    if (null != reservedAt && reservedAt.isFuture()) {
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 1.dp)
            } else {
                // The date is formatted with the pattern stored in R.string.datetime_week_string,
                // then placed in the popular_user_reserve_date template.
                Text(
                    stringResource(
                        R.string.popular_user_reserve_date,
                        reservedAt.format(stringResource(R.string.datetime_week_string))
                    )
                )
            }
        }
    }
}

/**
 * Lists every product in order, marking the one whose index equals uiState.selected; for example
 * selected = 1 highlights the second product. The whole uiState is passed as selectable to each
 * row.
 */
@Composable
private fun PopularTicketProducts(
    modifier: Modifier = Modifier,
    uiState: PopularTicketUiState, onProductClick: (ConsumptionProduct) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.product_list))
        uiState.products.forEachIndexed { i, product ->
            PopularTicketProduct(
                modifier = Modifier.fillMaxWidth(),
                selectable = uiState,
                product = product as ConsumptionProduct,
                isSelected = uiState.selected == i,
                onProductClick = onProductClick
            )
        }
    }
}

@Preview
@Composable
private fun PopularTicketProductContent_Preview() {
    AppTheme {
    }
}
