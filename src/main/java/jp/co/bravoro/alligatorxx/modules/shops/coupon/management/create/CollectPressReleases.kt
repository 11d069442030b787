/*
 * Calls the expiry-date callback on each press release from this interaction source; plain presses
 * and cancelled presses never trigger it.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

private suspend fun MutableInteractionSource.CollectPressReleases(
    onClickedExpiredDate: () -> Unit
) = interactions.collect { if (it is PressInteraction.Release) onClickedExpiredDate() }
