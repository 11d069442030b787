/*
 * Draws a single-row input bar with a text field, a clear icon inside that field, and a send
 * button beside it. The bar keeps no text of its own: the caller passes the current text in as
 * value and must feed each edit from onChange back into it. Clearing and sending only call back
 * out, so emptying the text after a send or a clear is left to the caller. Pressing send first
 * takes focus off the field and only then calls onSend.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Because modifier comes first and has a default, a caller has to pass the other parameters by
 * name, or pass a Modifier as the first positional argument.
 */
@Composable
fun TweetBar(
    modifier: Modifier = Modifier,
    value: String,
    onChange: (String)->Unit,
    onClear: ()->Unit,
    onSend: ()->Unit
) {

    // The row fills the width and centres its children vertically, so the taller text field and
    // the icon button stay level.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val focusManager = LocalFocusManager.current
        // remember keeps one FocusRequester across recompositions, so the requester linked to the
        // field stays the same instance between frames.
        val focusRequester = remember {
            FocusRequester()
        }
        // The field shows only the value it is given, so if the caller's onChange does not update
        // that value, typed characters do not appear.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.weight(1f).focusRequester(focusRequester),
            placeholder = { Text("つぶやく") },
            trailingIcon = {
                IconButton(onClick = onClear) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Focus is cleared before onSend runs, so the field is no longer focused when the caller
        // handles the send; the text is passed along even when it is empty.
        IconButton(
            onClick = {
                focusManager.clearFocus()
                onSend()
            }
        ) {
            Icon(Icons.Default.Send, contentDescription = null)
        }
    }
}

@Preview
@Composable
private fun TweetBar_Preview() {
    AppTheme {
    }
}
