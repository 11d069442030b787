/*
 * Arrows are added in code next to the localized no and yes labels. The composable keeps no state
 * of its own, so its caller decides whether it stays shown.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * Overlay over the card stack that explains the swipe directions; a tap anywhere hides it.
 */
@Composable
fun MatchTutorial(
    onHideMatchTutorial: () -> Unit
) {
    // Modifier order matters here: background and clickable come before padding, so the tint and
    // the tap area cover the full size including the padding, and only the content is inset by
    // 16dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = .6f))
            .clickable { onHideMatchTutorial() }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The arrow goes before the no label and after the yes label, which puts each arrow on the
        // side of its swipe.
        Text(
            text = "← " + stringResource(R.string.match_overlay_no),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        // With 16dp between them, the two labels stay centred vertically as one group.
        Text(
            text = stringResource(R.string.match_overlay_yes) + " →",
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
    }
}
