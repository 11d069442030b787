/*
 * Shows the empty state of the match screen. A message from string resources sits above two
 * full-width outlined buttons, one for refresh and one for opening match history, and each button
 * calls the lambda passed in.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MatchEmpty(
    onRefresh: () -> Unit,
    openMatchHistory: () -> Unit,
) {
    // spacedBy with CenterVertically keeps 8 dp gaps and centres the whole group vertically, while
    // the items align to the start edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.match_empty_message))
        // The button labels are fixed strings, unlike the message, which is taken from resources.
        OutlinedButton(
            onClick = onRefresh,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("マッチング > 更新") }
        OutlinedButton(
            onClick = openMatchHistory,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("マッチング > マッチング履歴") }
    }
}

/**
 * Renders the layout inside AppTheme with no-op callbacks.
 */
@Preview
@Composable
private fun MatchEmpty_Preview() = AppTheme {
    MatchEmpty(
        onRefresh = {},
        openMatchHistory = {}
    )
}
