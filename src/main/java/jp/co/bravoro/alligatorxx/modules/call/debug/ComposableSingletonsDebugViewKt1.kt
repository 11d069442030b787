package jp.co.bravoro.alligatorxx.modules.call.debug

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Keeps the icon lambda as one shared instance that every use reuses instead of building a new
 * one.
 */
object `ComposableSingletons$DebugViewKt` {
    // White bug report icon used by the debug view
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.BugReport,
            contentDescription = null,
            tint = Color.White
        )
    }
}
