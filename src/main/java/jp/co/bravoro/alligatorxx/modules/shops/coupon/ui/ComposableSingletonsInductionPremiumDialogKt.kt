/*
 * Supplies one shared RowScope composable for button content: the localized premium-join label,
 * stretched to full row width and centered so it sits mid-button. As an object val, it is built
 * once and reused.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.R

object `ComposableSingletons$InductionPremiumDialogKt` {

    // Content of the "join premium" outlined button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.match_history_join_premium_button_text), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    }
}
