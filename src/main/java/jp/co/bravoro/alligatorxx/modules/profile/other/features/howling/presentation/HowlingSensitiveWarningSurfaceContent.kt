/*
 * Wraps the sensitive warning mask content in a Material 3 Surface with default arguments.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

val HowlingSensitiveWarningSurfaceContent: @Composable () -> Unit = {
    Surface(
        content = HowlingSensitiveWarningMaskContent,
    )
}
