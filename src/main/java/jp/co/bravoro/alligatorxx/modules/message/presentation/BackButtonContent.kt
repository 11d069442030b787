package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val back: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Tapping only calls back, so any navigation happens inside that callback.
        IconButton(
            onClick = {
                back()
            },
            content = `ComposableSingletons$MessageScreenKt`.lambda_1
        )
    }
}
