/*
 * Renders the premium product screen inside a full-height box: a scrollable column of status,
 * products, descriptions, payment actions and notices, with a purchase button pinned over its
 * bottom. Everything shown is read from the single PremiumUiState, and every user action is passed
 * straight to the caller's callbacks, so this composable holds no state of its own besides the
 * scroll position. The scrolling column reserves space at its end so its last content can scroll
 * clear of the overlaid button.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentActions
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceDisconnected
import jp.co.bravoro.alligatorxx.modules.payment.presentation.ServiceUnavailable
import jp.co.bravoro.alligatorxx.modules.payment.presentation.SubscriptionDescription
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumProduct

// Content of the pull-to-refresh box on the premium product screen.
@Composable
internal fun BoxScope.PremiumProductBoxContent(
    uiState: PremiumUiState,
    onWhatsPremiumClick: () -> Unit,
    onProductClick: (PremiumProduct) -> Unit,
    onTermsOfPurchaseClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onDebugModeChange: (Boolean) -> Unit,
    onPurchaseClick: () -> Unit,
) {
    // Filling the height lets the second column's BottomCenter alignment reach the screen bottom;
    // because that column is declared later, it draws on top of the scrolling content.
    Box(
        modifier = Modifier
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Scroll is applied before padding, so the 16dp padding scrolls with the content instead
        // of framing the viewport; spacedBy puts 16dp between every child.
        Column(
            modifier = Modifier
                .then(Modifier.verticalScroll(rememberScrollState()))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The two banner flags are checked independently, so both banners appear, unavailable
            // first, when both are true.
            if (uiState.isServiceUnavailable) {
                ServiceUnavailable()
            }
            if (uiState.isServiceDisconnected) {
                ServiceDisconnected()
            }
            // This alignment overrides the column's Start alignment for this child only.
            PremiumStatus(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                uiState = uiState
            )
            // This button and the descriptions below both call the same onWhatsPremiumClick.
            TextButton(
                modifier = Modifier.Companion.fillMaxWidth(),
                onClick = onWhatsPremiumClick,
                content = { Text(text = stringResource(R.string.whats_premium)) }
            )
            PremiumProducts(
                modifier = Modifier,
                uiState = uiState,
                onProductClick = onProductClick
            )
            PremiumProductDescriptions(
                modifier = Modifier.Companion.fillMaxWidth(),
                onWhatsPremiumClick = onWhatsPremiumClick
            )
            // Gets the same isLoading flag that disables the purchase button.
            PaymentActions(
                modifier = Modifier,
                isLoading = uiState.isLoading,
                onTermsOfPurchaseClick = onTermsOfPurchaseClick,
                onRestoreClick = onRestoreClick
            )

            Text(
                text = stringResource(R.string.premium_purchase_contribution),
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = stringResource(R.string.subscription_price_change_notice),
                style = MaterialTheme.typography.bodySmall,
            )

            // The spacer after this is MinHeight plus 32dp, matching the button and its 16dp
            // padding above and below, so this text can scroll fully above the overlaid button.
            SubscriptionDescription()

            //Add space for the Button
            Spacer(
                modifier = Modifier
                    .height(ButtonDefaults.MinHeight + 16.dp * 2)
            )
        }

        //サブスク更新ボタンを配置
        Column(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Disabled while isLoading is true, so taps during loading never reach
            // onPurchaseClick.
            Button(
                modifier = Modifier.Companion
                    .fillMaxWidth(),
                onClick = onPurchaseClick,
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 4.dp
                ),
                content = { Text(text = stringResource(R.string.subscription_verb_update)) },
                enabled = uiState.isLoading.not()
            )
        }
    }
}
