/*
 * Holds composable lambdas for an answer-call button: phone-icon content, an AnswerButton sample
 * with a no-op click, and a Surface around that sample.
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
import androidx.compose.ui.unit.dp

object `ComposableSingletons$AnswerButtonKt` {
    /**
     * Its RowScope receiver limits it to row-style content slots; the icon is 40 dp square.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Call,
            contentDescription = "answer call",
            modifier = Modifier.size(40.dp)
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        AnswerButton(
            onClick = {}
        )
    }

    /**
     * Reads `lambda-2` each time it runs, so reassigning that var changes what appears here.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        Surface(content = `lambda-2`)
    }
}
