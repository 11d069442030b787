/*
 * Emits a blank gap of a fixed 60 dp height as an item inside a lazy list, reserving vertical
 * space without drawing anything.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HowlingSpotAdvertisementSpacer {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Only the height is set, so the width follows the parent.
        Spacer(
            modifier = Modifier
                .height(60.dp),
        )
    }
}
