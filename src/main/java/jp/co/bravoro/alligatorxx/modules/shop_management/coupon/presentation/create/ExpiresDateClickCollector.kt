/*
 * Turns Compose interaction events from a field's interaction source into expiry-date click
 * callbacks. It calls onExpiresDateClick only when a press is released and ignores every other
 * interaction.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class ExpiresDateClickCollector(private val onExpiresDateClick: () -> Unit) : FlowCollector<Interaction> {

    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is PressInteraction.Release -> {
                onExpiresDateClick()
            }
        }
    }
}
