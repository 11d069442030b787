/*
 * Renders a video on/off control: a round 64dp gray button holding a camera icon chosen by
 * isVideoEnabled, stacked above a shadowed text label. Tapping only calls toggleVideo. The caller
 * owns the video state and must recompose with the new value before the icon switches.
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

@Composable
fun VideoButton(isVideoEnabled: Boolean, toggleVideo: () -> Unit) {
    // Stacks the button and the label, centered horizontally and 8dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With zero content padding, the 32dp icon sits centered in the 64dp circle and default
        // button padding does not squeeze it.
        Button(
            onClick = { toggleVideo() },
            modifier = Modifier.size(64.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.gray),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The icon follows the passed flag: true shows videocam and false shows videocam_off.
            val iconRes = if (isVideoEnabled) R.drawable.videocam else R.drawable.videocam_off
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "answer call",
                modifier = Modifier.size(32.dp)
            )
        }

        // The label uses the same white-with-black-shadow style as TalkingTime.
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

@Preview
@Composable
fun VideoButton_Preview() {
    AppTheme {
    }
}
