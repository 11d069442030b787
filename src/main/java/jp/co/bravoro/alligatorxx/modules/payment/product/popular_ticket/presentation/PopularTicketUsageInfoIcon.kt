/*
 * Draws an info icon that opens a tooltip when tapped. The caller owns both the TooltipState and
 * the CoroutineScope, so the same state must also drive the tooltip that shows the text.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 情報ボタンのUI
 */
@Composable
public fun PopularTicketUsageInfoIcon(scope: CoroutineScope, tooltipState: TooltipState) {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // With indication set to null, a tap shows no ripple.
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = "Info",
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            // show() suspends, so it runs in the caller's scope rather than in the click callback.
            scope.launch {
                tooltipState.show()
            }
        },
    )
}
