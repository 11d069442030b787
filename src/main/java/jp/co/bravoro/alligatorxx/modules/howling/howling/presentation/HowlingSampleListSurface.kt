package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/* The sample HowlingContent placed inside a Surface. */
internal object HowlingSampleListSurface {
    /**
     * Shows the lambda_16 sample list on a Surface background.
     */
    @Composable
    fun invoke() {
        Surface(content = { HowlingSampleListContent.invoke() })
    }
}
