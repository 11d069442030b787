/*
 * Holds composable lambdas for a switch-camera button: a white switch-camera icon, a
 * SwitchCameraButton sample with a no-op click, and a Surface around that sample on a black
 * background.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwitchCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object `ComposableSingletons$SwitchCameraButtonKt` {
    /**
     * Unlike the other icon lambdas, this one takes no RowScope receiver, so any composable
     * content slot can invoke it; the icon is 32 dp square.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.SwitchCamera,
            contentDescription = "switch camera",
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        SwitchCameraButton(
            onClick = {}
        )
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.background(Color.Black),
            content = `lambda-2`
        )
    }
}
