/*
 * Holds composable lambdas for ending a call: a rotated phone icon, an EndButton sample with a
 * no-op click, and a Surface around that sample.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

object `ComposableSingletons$EndButtonKt` {
    /**
     * Rotates the 40 dp icon by 135 degrees clockwise; the rotation changes only the drawing, so
     * the laid-out size stays 40 by 40 dp.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Call,
            contentDescription = "end call",
            modifier = Modifier.size(40.dp).rotate(135.0f)
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        EndButton(
            onClick = {}
        )
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        Surface(content = `lambda-2`)
    }
}
