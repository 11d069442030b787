/*
 * Maps a CallStatus value to a localized label and draws it as white text with a black drop
 * shadow. Only the text changes with the status; the style is fixed.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallStatus

/**
 * Shows the current call status as a label; Neutral and End show nothing.
 */
@Composable
fun CallStatus(callStatus: CallStatus) {
    // Four statuses get text. Every other listed value, including the uppercase ones, maps to an
    // empty string, so the Text is still composed but draws nothing.
    val text = when (callStatus) {
        CallStatus.Outgoing -> stringResource(R.string.call_status_outgoing)
        CallStatus.Incoming -> stringResource(R.string.call_status_incoming)
        CallStatus.Negotiating -> stringResource(R.string.call_status_negotiating)
        CallStatus.Talking -> stringResource(R.string.call_status_talking)
        CallStatus.Neutral, CallStatus.End,
        CallStatus.NEUTRAL, CallStatus.CALLING, CallStatus.TALKING, CallStatus.CALL_END -> ""
    }
    // The shadow is offset 2 px down with a 4 px blur; Shadow takes both in pixels, not dp, so its
    // look varies with screen density.
    Text(
        text = text,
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
