package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared pieces of the shop's image viewer: the indicator shown while an image loads.
 */
internal object Params {
    object Indicator {
        @Composable
        fun ActionIndicator(modifier: Modifier = Modifier) {
            CircularProgressIndicator(modifier = modifier)
        }
    }
}
