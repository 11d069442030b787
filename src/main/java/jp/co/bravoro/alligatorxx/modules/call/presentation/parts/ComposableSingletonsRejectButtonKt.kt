/*
 * Holds composable lambdas for a reject-call button: close-icon content, a RejectButton sample
 * with a no-op click, and a Surface around that sample.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$RejectButtonKt` {
    /**
     * Needs a RowScope receiver; at 48 dp this icon is larger than the 40 dp call icons, and its
     * null contentDescription leaves it unlabeled for accessibility services.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        RejectButton(
            onClick = {}
        )
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        Surface(content = `lambda-2`)
    }
}
