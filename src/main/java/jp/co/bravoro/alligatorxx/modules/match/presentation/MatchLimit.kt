/*
 * Shows a full-screen notice with a message and three full-width buttons, each of which only
 * forwards its click to one of the caller's callbacks, so it holds no state of its own.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
fun MatchLimit(
    openPremium: () -> Unit,
    onRefresh: () -> Unit,
    openMatchHistory: () -> Unit,
){
    // spacedBy with CenterVertically puts 8dp between the children and centers the whole group
    // vertically, while the children stay start-aligned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.match_limit_message))
        // The filled button is the primary action; all three buttons fill the width, so they line
        // up whatever their label length.
        Button(
            onClick = { openPremium() },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.premium))
        }
        // Outlined buttons set the two secondary actions apart from the premium one.
        OutlinedButton(
            onClick = { onRefresh() }, modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.re_search))
        }
        OutlinedButton(
            onClick = {
                openMatchHistory()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.match_history))
        }
    }
}

@Preview
@Composable
private fun MatchLimit_Preview() {
    // All three callbacks are no-op lambdas, so taps in the preview do nothing.
    AppTheme { MatchLimit({},{},{}) }
}
