package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

// A released press on the expiry date field counts as a click.
private suspend fun collectExpiredDatePress(
    interactionSource: MutableInteractionSource,
    onClickedExpiredDate: () -> Unit
) {
    interactionSource.interactions.collect {
        // Press and Cancel events are skipped, so a cancelled press never fires the callback.
        if (it !is PressInteraction.Release) return@collect
        onClickedExpiredDate()
    }
}
