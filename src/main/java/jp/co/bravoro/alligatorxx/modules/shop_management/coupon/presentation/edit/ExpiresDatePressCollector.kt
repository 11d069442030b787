/*
 * Calls the supplied callback whenever a collected interaction is a press release, so a read-only
 * field can act as a tap target.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class ExpiresDatePressCollector<T>(
    private val onExpiresDateClick: () -> Unit
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Only releases count, so cancelled presses never trigger the callback.
        if (value is PressInteraction.Release) {
            onExpiresDateClick()
        }
    }
}
