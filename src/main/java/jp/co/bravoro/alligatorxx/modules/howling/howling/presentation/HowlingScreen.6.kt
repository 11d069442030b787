package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Overlay that blocks taps to whatever it covers and offers one button that calls showConfirm.
 */
@Composable
private fun SensitiveMask(
    modifier: Modifier = Modifier,
    showConfirm: () -> Unit = {},
) {
    // Swallows taps so the content underneath the mask cannot be reached
    val baseModifier =
        modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
    // On S and later the mask draws no background, so the content beneath stays visible through
    // it. Below S the theme's surface colour is painted over that content instead.
    val maskModifier =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both branches use the same 16.dp padding, so the card sits in the same place on
            // every API level.
            baseModifier.padding(16.dp)
        } else {
            baseModifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                ).padding(16.dp)
        }
    // TopStart applies only to children without their own alignment. The card overrides it with
    // Center.
    Box(
        modifier = maskModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Card(
            modifier = Modifier.align(Alignment.Center),
        ) {
            // Scrolling keeps the title, message and button reachable when the mask is given less
            // height than the card needs.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.howling_list_sensitive_mask_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.howling_list_sensitive_mask_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The mask never reveals anything itself. It only forwards the tap to showConfirm,
                // and the default is a no-op.
                OutlinedButton(
                    onClick = showConfirm,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.howling_list_sensitive_mask_show))
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SensitiveMask_Preview() {
    AppTheme {
        // A fixed height gives the Box room, so the card's centring is visible in the preview.
        SensitiveMask(
            modifier = Modifier.height(520.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HowlingContent_Preview() {
    AppTheme {
        // This preview has two districts and a single item with host set to null.
        HowlingContent(
            uiState =
                HowlingUiState(
                    districts = listOf(
                        District(1, "渋谷区", 35.6580339, 139.7016358),
                        District(2, "新宿区", 35.6904624, 139.7036874),
                    ),
                    items =
                        listOf(
                            HowlingListItemUiModel(
                                howling =
                                    Howling(
                                        id = 1,
                                        title = "渋谷スクランブル",
                                        imageUrl = "",
                                        scheduledAt = 1_765_000_000L,
                                        body = "",
                                        eventId = 0L,
                                    ),
                                host = null,
                                imageUrl = "",
                                eventTitle = "",
                                location = "",
                                timeText = "12/06 20:00",
                            ),
                        ),
                ),
            onHostClick = {},
            onEventClick = {},
            onSettingOpen = {},
            onDistrictSelected = {},
            onFilterApply = {},
            onSensitiveReveal = {},
            onReportOpen = {},
            onBlockClick = {},
            onHowlingClick = {},
            onFlairClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HowlingItem_Preview() {
    AppTheme {
        // This data flags the item as sensitive and gives it a non-zero eventId and an event
        // title, unlike the HowlingContent preview.
        HowlingItem(
            model =
                HowlingListItemUiModel(
                    howling =
                        Howling(
                            id = 1,
                            title = "主催イベント",
                            imageUrl = "",
                            scheduledAt = 1_765_000_000L,
                            body = "",
                            eventId = 77L,
                            isSensitive = true,
                        ),
                    host = null,
                    imageUrl = "",
                    eventTitle = "マッチングパーティー",
                    location = "渋谷",
                    timeText = "12/06 20:00",
                ),
            onHostClick = {},
            onEventClick = {_, -> },
            onDetailClick = {},
            onReportClick = { _, -> },
            onBlockClick = {},
            onFlairClick = {_, -> },
        )
    }
}
