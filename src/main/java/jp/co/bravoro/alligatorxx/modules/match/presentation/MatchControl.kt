/*
 * Draws the match screen's action bar: a small refresh button at the bottom left, large nope and
 * like buttons centred, and a small match-history button at the bottom right. Each button only
 * forwards its click to the lambda it was given, so all state changes happen in the caller. From
 * the supplied MatchUiState the bar reads two values. isLoading disables refresh, nope and like,
 * and showMatchHistoryTutorial decides whether a tooltip is open over the history button on first
 * composition. When that tooltip is closed, onHideMatchHistoryTutorial is called.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The opt-in is needed because TooltipBox, rememberTooltipState and the rich tooltip position
 * provider are experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchControl(
    uiState: MatchUiState,
    onRefresh: () -> Unit,
    onNopeClick: () -> Unit,
    onLikeClick: () -> Unit,
    openMatchHistory: () -> Unit,
    onHideMatchHistoryTutorial: () -> Unit
) {
    // The outer Box is as tall as its tallest child, the 64dp row. The 48dp side buttons are
    // aligned to its bottom, so their tops sit 16dp (64 − 48) below the tops of the centre
    // buttons.
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.align(Alignment.BottomStart)) {
            // Modifier order matters here. The shadow comes before clip so it is drawn outside the
            // circle. Clip comes before background and clickable, so both the fill and the ripple
            // stay inside the circle rather than a square.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .shadow(4.dp, CircleShape)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = !uiState.isLoading,
                        onClick = onRefresh
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = "Refresh",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        // Two 64dp buttons with a 64dp gap take 192dp, which is centred across the full width. On
        // a narrow screen that centred group can overlap the corner buttons, because they share
        // the same Box.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(64.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Each clickable gets its own remembered MutableInteractionSource, so a press on one
            // button does not show a ripple on another. Passing enabled = !isLoading stops repeat
            // nope or like clicks while a request is in flight.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .shadow(4.dp, CircleShape)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.red))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = !uiState.isLoading,
                        onClick = onNopeClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Nope",
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .shadow(4.dp, CircleShape)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.green))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = !uiState.isLoading,
                        onClick = onLikeClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Like",
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }
        }
        val tooltipPositionProvider = TooltipDefaults.rememberRichTooltipPositionProvider()
        // initialIsVisible is read only when the state is first remembered. If
        // showMatchHistoryTutorial changes later, this tooltip is not reopened or closed.
        val tutorialTooltipState = rememberTooltipState(initialIsVisible = uiState.showMatchHistoryTutorial)
        // Once the tutorial tooltip is dismissed, report it so it is not shown again
        LaunchedEffect(tutorialTooltipState) {
            // snapshotFlow emits the current value as soon as collection starts. So if the tooltip
            // starts hidden, onHideMatchHistoryTutorial is called straight away on first
            // composition, as well as after every later dismissal.
            snapshotFlow { tutorialTooltipState.isVisible }.collect { isVisible ->
                if (!isVisible) {
                    onHideMatchHistoryTutorial()
                }
            }
        }
        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
            TooltipBox(
                positionProvider = tooltipPositionProvider,
                tooltip = {
                    PlainTooltip {
                        // The fixed 220dp width makes longer tutorial text wrap into centred lines
                        // instead of stretching the tooltip across the screen.
                        Text(
                            text = "過去にいいねを付けたプロフィールの一覧が表示されます。",
                            style = MaterialTheme.typography.bodySmall,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.width(220.dp).padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }
                },
                state = tutorialTooltipState
            ) {
                // Unlike the other three buttons, history has no enabled flag, so it stays
                // clickable while isLoading is true.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .shadow(4.dp, CircleShape)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = openMatchHistory
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.History,
                        contentDescription = "Match history",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

@ScreenPreviews
@Composable
private fun MatchControl_Preview() {
    AppTheme {
    }
}
