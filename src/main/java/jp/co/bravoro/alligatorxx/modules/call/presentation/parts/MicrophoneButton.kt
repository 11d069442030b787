/*
 * Draws a round gray button that shows the microphone state, with a caption slot beneath it, and a
 * preview of that button. The caller owns the state. The button only reports taps through
 * toggleMicrophone and picks the mic or mic_off icon from isMicrophoneEnabled. The icon therefore
 * changes only after the caller flips the flag and the button recomposes. The preview renders the
 * enabled state inside AppTheme.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * This composable is stateless. Each tap calls toggleMicrophone once, and the icon follows
 * whatever flag the caller passes back on the next recomposition.
 */
@Composable
fun MicrophoneButton(
    isMicrophoneEnabled: Boolean,
    toggleMicrophone: () -> Unit
) {
    // The column centers the button and its caption horizontally and keeps an 8dp gap between
    // them.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The content padding is set to zero because Button's default 24dp horizontal padding
        // would leave only 16dp of the 64dp width, which is less than the 32dp icon needs.
        Button(
            onClick = { toggleMicrophone() },
            modifier = Modifier.size(64.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.gray),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The icon shows the current state rather than the action. True shows mic and false
            // shows mic_off.
            val icon =
                if (isMicrophoneEnabled) painterResource(R.drawable.mic) else painterResource(R.drawable.mic_off)
            Icon(
                painter = icon,
                contentDescription = "toggle microphone mute",
                modifier = Modifier.size(32.dp)
            )
        }

        Text(
            text = "",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0f, 2f),
                    blurRadius = 4f
                )
            )
        )
    }
}

/**
 * The 0xFF alpha byte makes the preview background opaque behind the white caption.
 */
@Preview(
    name = "MicrophoneButton",
    showBackground = true,
    backgroundColor = 0xFF5E503F
)
@Composable
fun MicrophoneButton_Preview() {
    // AppTheme supplies the MaterialTheme typography that the caption style copies.
    AppTheme {
        MicrophoneButton(
            isMicrophoneEnabled = true,
            toggleMicrophone = {}
        )
    }

}
