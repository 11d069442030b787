/*
 * Draws the red end-call button with a localized caption under it, plus a preview. The layout
 * matches the microphone control: a 64dp circle, a 32dp icon, zero content padding, and a shadowed
 * white caption in a centered column with 8dp spacing. A tap only calls reject, so what ending the
 * call does is left to the caller.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * This composable is stateless. Each tap invokes reject once.
 */
@Composable
fun RejectButton(reject: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Zero content padding keeps the 32dp icon from being squeezed by Button's default
        // horizontal padding inside the fixed 64dp circle.
        Button(
            onClick = { reject() },
            modifier = Modifier.size(64.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.red),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.call_end),
                contentDescription = "end call",
                modifier = Modifier.size(32.dp)
            )
        }

        // The caption text comes from the call_rejection string resource. Its black shadow sits 2
        // pixels below the text with a blur radius of 4, which keeps the white text visible on
        // light backgrounds.
        Text(
            text = stringResource(R.string.call_rejection),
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
 * The preview uses the same opaque background as the microphone preview, so the two buttons can be
 * compared.
 */
@Preview(
    name = "RejectButton",
    showBackground = true,
    backgroundColor = 0xFF5E503F
)
@Composable
fun RejectButton_Preview() {
    AppTheme {
        // The empty lambda means taps do nothing in the preview.
        RejectButton {

        }
    }
}
