/*
 * Shows a raised card that warns the user about an inappropriate profile image. The card holds a
 * title with an inline info icon, a description, and a full-width button. Tapping the icon opens a
 * tooltip through a remembered tooltip state and coroutine scope. Tapping the button only forwards
 * to the caller's onClick.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * The caller owns what happens on the button tap; the component keeps no state beyond the tooltip.
 */
@Composable
fun InappropriateMessageContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The modifier passed by the caller goes on the outer Card, so its width and placement decide
    // how the whole card is laid out.
    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Children are centred horizontally and kept 16dp apart, so the title, description and
            // button stack evenly inside the 16dp padding.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The tooltip position provider, tooltip state and scope are remembered here, so
                // they survive recomposition and are shared with the icon lambda below.
                val tooltipPositionProvider = TooltipDefaults.rememberRichTooltipPositionProvider()
                val tooltipState = remember { TooltipState() }
                // The scope is tied to this composition, so a tooltip show still running is
                // cancelled when the card leaves the screen.
                val scope = rememberCoroutineScope()
                // 不適切画像の修正を促すダイアログのタイトル
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.inappropriate_image_warning_dialog_title))
                        // This id must match the "information" key in the inlineContent map;
                        // otherwise the icon is not drawn and only the alternate text stays.
                        appendInlineContent(id = "information", alternateText = "\ufe0f")
                    },
                    style = MaterialTheme.typography.titleLarge,
                    inlineContent = mapOf(
                        "information" to InlineTextContent(
                            placeholder = Placeholder(
                                width = MaterialTheme.typography.bodyMedium.fontSize,
                                height = MaterialTheme.typography.bodyMedium.fontSize,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            // The placeholder keeps a bodyMedium-sized square in the titleLarge
                            // line, so the icon stays smaller than the title text and is centred
                            // vertically on it.
                            TooltipBox(
                                positionProvider = tooltipPositionProvider,
                                tooltip = {
                                    PlainTooltip {
                                        Text(text = stringResource(R.string.information_tooltip_inappropriate_image_can_not_upload_to_store))
                                    }
                                },
                                state = tooltipState,
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.Info,
                                    contentDescription = "Info",
                                    // タップでツールチップを表示する
                                    modifier = Modifier.clickable {
                                        // TooltipState.show() is a suspend function, so it cannot
                                        // run directly in the click callback and is launched in
                                        // the remembered scope.
                                        scope.launch {
                                            tooltipState.show()
                                        }
                                    }
                                )
                            }
                        }
                    )
                )
                // 不適切画像の修正を促すダイアログの説明
                Text(
                    text = stringResource(R.string.inappropriate_image_warning_dialog_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // 不適切画像の修正をするボタン
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Click to fix picture")
                }
            }
        }
    }
}

/**
 * The preview wraps the card in AppTheme, so MaterialTheme typography and colours resolve as they
 * do in the app; the empty onClick makes the button do nothing.
 */
@Preview
@Composable
private fun InappropriateMessageContainer_Preview() {
    AppTheme {
        // fillMaxWidth shows how the full-width description and button stretch when the caller
        // gives the card the whole width.
        InappropriateMessageContainer(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {},
        )
    }
}
