/*
 * Shows who asked for the album above a row of two buttons. The filled allow button and the
 * outlined deny button only pass taps on to the caller's callbacks, so any request state stays
 * with the caller.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * Answers an album request from username: allow opens the album to them, deny refuses it.
 */
@Composable
fun AlbumActions(
    modifier: Modifier = Modifier,
    username: String,
    onAllowClick: () -> Unit,
    onDenyClick: () -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The label and username are joined in code with " : ", so the separator is the same in
        // every language, e.g. the localized label followed by " : user01".
        Text(stringResource(R.string.album_requested) + " : " + username)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onAllowClick) { Text(stringResource(R.string.allow_album)) }
            OutlinedButton(onClick = onDenyClick) { Text(stringResource(R.string.deny_album)) }
        }
    }
}
