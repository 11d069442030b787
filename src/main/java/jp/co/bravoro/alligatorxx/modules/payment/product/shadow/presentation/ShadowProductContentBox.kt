/*
 * Builds the body of the shadow product screen: a scrollable column holding service banners, the
 * status, an explanation link, the product list, restore and terms actions, a price notice and the
 * subscription description, with a purchase button pinned to the bottom. All data is read from
 * ShadowUiState, and each user action is passed to a lambda from the caller. The only state kept
 * here is the scroll position. Both columns sit in one full-height Box, and the button column is
 * declared second, so it is drawn over the scrolling content.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentActions
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceDisconnected
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceUnavailable
import jp.co.bravoro.alligatorxx.modules.payment.presentation.SubscriptionDescription
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.R

/**
 * Content of the pull-to-refresh box on the shadow product screen.
 */
@Composable
internal fun BoxScope.ShadowProductContentPanel(
    uiState: ShadowUiState,
    onWhatsShadowClick: () -> Unit,
    onProductClick: (ShadowProduct) -> Unit,
    onTermsOfPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onDebugModeChange: (Boolean) -> Unit,
    onPurchaseClick: () -> Unit,
) =
        Box(modifier = Modifier.fillMaxHeight()) {
            // The scroll modifier comes before the padding, so the 16dp padding is part of the
            // scrolled content and moves with it. rememberScrollState keeps the scroll offset
            // across recompositions.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The two banner checks are independent, so both banners can show at the same
                // time, or neither can.
                if (uiState.isServiceUnavailable) ServiceUnavailable()
                if (uiState.isServiceDisconnected) ServiceDisconnected()

                // Inside this Column, align means horizontal alignment within the column, so the
                // status is centred even though the other children span the full width.
                ShadowStatus(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    uiState = uiState,
                )

                TextButton(
                    onClick = onWhatsShadowClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(R.string.whats_shadow),
                    )
                }

                // A tap on a product sends the tapped ShadowProduct to onProductClick.
                ShadowProducts(
                    modifier = Modifier,
                    state = uiState,
                    onProductClick = onProductClick,
                )

                // isLoading is passed here, and the same flag also disables the purchase button
                // below.
                PaymentActions(
                    modifier = Modifier,
                    isLoading = uiState.isLoading,
                    onRestoreClick = onRestoreClick,
                    onTermsOfPurchaseClick = onTermsOfPurchaseClick,
                )

                Text(
                    text = stringResource(R.string.subscription_price_change_notice),
                    style = MaterialTheme.typography.bodySmall,
                )

                SubscriptionDescription()

                // Leaves room so the bottom purchase button does not cover the scrolled content
                Spacer(Modifier.height(height = ButtonDefaults.MinHeight + 16.dp * 2))
            }
            // The BottomCenter alignment comes from the outer Box, so this button stays at the
            // bottom edge whatever the scroll offset is. Its 16dp padding on each side is the 2 ×
            // 16dp added to the button height in the spacer above.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
            ) {
                // The button is disabled while uiState.isLoading is true, so a purchase cannot
                // start during loading. The 4dp elevation lifts it visually above the content that
                // scrolls beneath it.
                Button(
                    onClick = onPurchaseClick,
                    enabled = !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                ) { Text(text = stringResource(R.string.proceed_to_subscribe)) }
            }
        }
