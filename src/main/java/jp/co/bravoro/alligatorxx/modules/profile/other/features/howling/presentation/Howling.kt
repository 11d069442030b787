/*
 * Shows a profile's howling section in Compose. Howling draws nothing unless the type reports
 * isHowling. Otherwise it shows either a sensitive-content mask or, once the caller passes
 * isRevealed, a row with the icon, the message and the options menu, plus an optional appeal
 * button. The caller owns the reveal state: the mask only calls onSensitiveMaskClick, and the
 * content appears only after the caller sets isRevealed to true. The previews render the mask by
 * itself and Howling for each type from HowlingTypeProvider.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.howling.howling.presentation.HowlingOptionsMenuButton
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Howling(
    publicKey: String,
    howlingType: HowlingType,
    howlingMessage: String,
    onAppealClick: () -> Unit,
    isRevealed: Boolean,
    onSensitiveMaskClick: () -> Unit
) {
    // Returning early emits no composable at all, so a non-howling type takes up no space rather
    // than leaving an empty column.
    if (!howlingType.isHowling) return

    // While this is false only the mask is shown, so neither the options menu nor the appeal
    // button can be reached.
    if (isRevealed) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HowlingIcon(
                    modifier = Modifier.size(48.dp),
                    howlingType = howlingType
                )

                Spacer(modifier = Modifier.width(8.dp))
                // An empty or whitespace-only message, such as "  ", falls back to the type's
                // label string resource.
                val message =
                    if (howlingMessage.isBlank()) stringResource(howlingType.label) else howlingMessage
                HowlingMessage(
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = if (howlingMessage.isNotBlank()) MaterialTheme.colorScheme.onSurface else Color.Gray
                    ),
                    howlingType = howlingType,
                    howlingMessage = message
                )

                // The menu button is the only place publicKey is used.
                HowlingOptionsMenuButton(publicKey = publicKey)
            }

            // The appeal button appears only for appeal types, and its click is handed to the
            // caller through onAppealClick.
            if (howlingType.isAppeal) {
                Button(
                    onClick = onAppealClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                ) {
                    Text(stringResource(R.string.howling_appeal_button))
                }
            }
        }
    } else {
        HowlingSensitiveWarningMask(onClick = onSensitiveMaskClick)
    }
}

@Composable
fun HowlingSensitiveWarningMask(
    onClick: () -> Unit
) {
    Card {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            Text(stringResource(R.string.howling_sensitive_mask_message))
            Spacer(modifier = Modifier.height(4.dp))
            // Inside the Column, align End pushes the wrap-width button to the right edge of the
            // card.
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.End)
            ) {
                Text(
                    stringResource(R.string.howling_sensitive_mask_show)
                )
            }
        }
    }
}

@PreviewLightDark()
@Composable
private fun HowlingSensitiveWarningMask_Preview() {
    AppTheme {
        HowlingSensitiveWarningMask(
            onClick = {}
        )
    }
}

@PreviewLightDark()
@Composable
private fun Howling_Preview(
    @PreviewParameter(HowlingTypeProvider::class) howlingType: HowlingType,
) {
    val publicKey = ""
    val howlingMessage = "テストメッセージ"
    // Because this is false, every type with isHowling previews as the mask, so the message row is
    // never previewed here.
    val isRevealed = false
    AppTheme {
        Surface {
            // This check repeats Howling's own early return, so non-howling types render an empty
            // Surface.
            if (howlingType.isHowling) {
                Column {
                    Howling(
                        publicKey = publicKey,
                        howlingType = howlingType,
                        howlingMessage = howlingMessage,
                        onAppealClick = {},
                        isRevealed = isRevealed,
                        onSensitiveMaskClick = {}
                    )
                }
            }
        }
    }
}

@PreviewLightDark()
@Composable
private fun TextBeautify() {
    // The fixed 110dp width forces the long string to wrap, which lets the line breaks be checked.
    Text("あなたに寄り添う究極のイノベーション", modifier = Modifier.width(110.dp))
}
