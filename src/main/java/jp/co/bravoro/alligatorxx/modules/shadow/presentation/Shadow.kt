/*
 * Renders one shadow as a clickable card showing its number, its limit date and whether that date
 * has passed, plus a change button and, only once the date has passed, a paid-change button. The
 * card is outlined when the UI state's selected value equals this shadow. Every callback receives
 * the same shadow instance, leaving the caller to act on it; the composable keeps no state of its
 * own.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Shadow(
    modifier: Modifier = Modifier,
    uiState: ShadowSettingUiState,
    shadow: Shadow,
    onClick: (Shadow) -> Unit,
    onShadowChangeClick: (Shadow) -> Unit,
    onShadowPurchaseClick: (Shadow) -> Unit
) {
    val elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    // Dark theme uses the scheme's surfaceBright, while light theme uses fixed white rather than a
    // theme color.
    val colors = CardDefaults.cardColors(
        containerColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surfaceBright else Color.White
    )
    // Selection is tested with ==, so Shadow's own equality decides the highlight; a null border
    // draws no outline.
    val border: BorderStroke? = if (uiState.selected == shadow) {
        BorderStroke(4.dp, MaterialTheme.colorScheme.primary)
    } else null
    Card(onClick = { onClick(shadow) }, modifier = modifier, colors = colors, elevation = elevation, border = border) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.LocationOn, null)
                // The number is appended straight after the label text with no separator added
                // here.
                Text(stringResource(R.string.shadow) + shadow.number, style = MaterialTheme.typography.titleLarge)
            }
            Column {
                Text(
                    stringResource(R.string.enable_limit), style = MaterialTheme.typography.labelSmall.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    )
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // A shadow with no limit date shows an empty row under the limit label.
                    if (shadow.limitDate != null) {
                        Text(
                            shadow.limitDate.format(
                                stringResource(R.string.datetime_native_string)
                            )
                        )
                    }
                    // The safe call makes a null limitDate count as not past, so an unlimited
                    // shadow is never labelled disabled.
                    if (shadow.limitDate?.isPast() == true) {
                        Text(stringResource(R.string.disabled))
                    }
                }
            }
            Button(
                onClick = {onShadowChangeClick(shadow)},
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainer,
                    contentColor = MaterialTheme.colorScheme.onSurface
                )
            ) {
                Text(stringResource(R.string.change))
            }
            // Uses the same test as the disabled label, so the paid-change button appears exactly
            // when that label does.
            if (shadow.limitDate?.isPast() == true) {
                Button(onClick = {onShadowPurchaseClick(shadow)}) {
                    Text(stringResource(R.string.paid_change))
                }
            }
        }
    }
}

/**
 * Previews the whole settings screen built with its defaults inside AppTheme, not this card on its
 * own.
 */
@Preview
@Composable
private fun Shadow_Preview() {
    AppTheme {
        Row {
            ShadowSettingScreen()
        }
    }
}
