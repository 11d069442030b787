/*
 * Shows a blue caution card with white text and a close button in its lower right. The card does
 * not hide itself; tapping close only calls onDoNotShowAgain, so the caller must stop composing
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MessageCaution(
    onDoNotShowAgain: () -> Unit
) {
    // The Card content is a column, so the caution text and the button stack vertically.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.blue),
            contentColor = Color.White,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp,
        ),
    ) {

        // The padding adds 16dp around the caution text inside the card.
        Text(
            text = stringResource(id = R.string.message_caution),
            modifier = Modifier.padding(16.dp)
        )

        // Passing the callback straight through means every tap calls it, with no guard against
        // repeat taps.
        TextButton(
            onClick = onDoNotShowAgain,
            modifier = Modifier
                .align(Alignment.End)
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
        ) {
            Text(
                text = stringResource(id = R.string.close),
                textAlign = TextAlign.End
            )
        }
    }
}

@Preview
@Composable
private fun MessageCaution_Preview() {
    AppTheme {
        // The trailing lambda is empty, so tapping close in the preview does nothing.
        MessageCaution() {

        }
    }
}
