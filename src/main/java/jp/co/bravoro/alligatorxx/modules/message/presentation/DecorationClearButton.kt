/*
 * Draws a 32dp close-icon button that calls onMessageClear when tapped.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * This extends AnimatedVisibilityScope, so it can only be called from inside an AnimatedVisibility
 * content block.
 */
@Composable
private fun AnimatedVisibilityScope.DecorationClearButton(onMessageClear: () -> Unit) {
    IconButton(
        onClick = { onMessageClear() },
        modifier = Modifier.size(32.dp),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
            )
        }
    )
}
