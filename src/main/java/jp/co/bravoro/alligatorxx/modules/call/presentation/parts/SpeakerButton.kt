/*
 * Draws a round speaker toggle for the call screen: a 64 dp gray circular button with a styled
 * text line stacked 8 dp beneath it. It keeps no state of its own, so tapping only calls
 * toggleSpeaker. The caller must flip isSpeakerEnabled and recompose for the icon to change.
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun SpeakerButton(isSpeakerEnabled: Boolean, toggleSpeaker: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Content padding is zeroed because the Material default of 24 dp on each side would leave
        // only 16 dp of width inside the 64 dp circle, too narrow for the 32 dp icon.
        Button(
            onClick = { toggleSpeaker() },
            modifier = Modifier
                .size(64.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.gray),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp) // ここでパディングが無いように
        ) {
            // The painter is chosen again on each recomposition from the flag alone, so the icon
            // always matches whatever state the caller passes in.
            val iconResId: Painter = if (isSpeakerEnabled) {
                painterResource(id = R.drawable.volume) // スピーカーON時アイコン
            } else {
                painterResource(id = R.drawable.volume_off) // スピーカーOFF時アイコン
            }
            Icon(
                painter = iconResId,
                contentDescription = "toggle audio",
                modifier = Modifier.size(32.dp)
            )
        }
        // The style draws white text with a black shadow offset 2 px downward and blurred over 4
        // px.
        Text(
            text = "",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0f, 2f),
                    blurRadius = 4f
                )
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SpeakerButton_Preview() {
    AppTheme {
        // Previews the enabled state with a no-op callback, so tapping it in the preview changes
        // nothing.
        SpeakerButton(isSpeakerEnabled = true, toggleSpeaker = {  })
    }
}
