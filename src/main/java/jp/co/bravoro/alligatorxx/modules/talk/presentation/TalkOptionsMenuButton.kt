/*
 * Shows a talk's options button that opens a dropdown offering either pin or unpin, depending on
 * whether the talk has a pinnedAt value. TalkOptionsMenuButton connects the menu to TalkViewModel,
 * passing the talk's public key to the matching confirm method. TalkOptionsMenuContent owns the
 * open/closed state. TalkOptionsMenuDropdown renders the one relevant item, calls its callback and
 * then closes the menu.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Entry point that gets the view model from Hilt by default, so callers only need to supply the
 * talk.
 */
@Composable
fun TalkOptionsMenuButton(
    modifier: Modifier = Modifier,
    model: TalkViewModel = hiltViewModel(),
    talk: Talk,
) {

    // The unpin lambda asserts pinnedAt is non-null; this holds because the dropdown offers unpin
    // only when pinnedAt is set.
    TalkOptionsMenuContent(
        modifier = modifier,
        talk = talk,
        onPinClick = { model.showPinConfirm(talk.data.publicKey) },
        onUnpinClick = { model.showUnpinConfirm(talk.data.publicKey, talk.data.pinnedAt!!.timestamp) },
    )

}

@Composable
fun TalkOptionsMenuContent(
    modifier: Modifier = Modifier,
    talk: Talk,
    onPinClick: () -> Unit,
    onUnpinClick: () -> Unit,
) {

    // Held with remember, so the menu stays open across recompositions but starts closed whenever
    // this composable re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    
    Box(
        modifier = modifier,
    ) {

        IconButton(
            onClick = { expanded = true }
        ) {

            TalkOptionsMenuIcon()

        }

        // Placed inside the same Box as the IconButton so the menu is anchored to the button.
        TalkOptionsMenuDropdown(
            talk = talk,
            expanded = expanded,
            hideOptionsMenu = { expanded = false },
            onPinClick = { onPinClick() },
            onUnpinClick = { onUnpinClick() },
        )

    }

}

@Composable
fun TalkOptionsMenuDropdown(
    talk: Talk,
    expanded: Boolean,
    hideOptionsMenu: () -> Unit,
    onPinClick: () -> Unit,
    onUnpinClick: () -> Unit,
) {

    // Dismissing by tapping outside or pressing back only closes the menu and fires no pin or
    // unpin action.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { hideOptionsMenu() },
        offset = DpOffset(0.dp, 0.dp)
    ) {

        if (talk.data.pinnedAt != null) {

            // Runs the unpin callback first, then closes the menu.
            DropdownMenuItem(
                text = {

                    AppText(
                        text = stringResource(R.string.talk_options_menu_unpin),
                    )

                },
                onClick = {
                    onUnpinClick()
                    hideOptionsMenu()
                },
                leadingIcon = {

                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )

                }
            )

        } else {

            // Runs the pin callback first, then closes the menu.
            DropdownMenuItem(
                text = {

                    AppText(
                        text = stringResource(R.string.talk_options_menu_pin),
                    )

                },
                onClick = {
                    onPinClick()
                    hideOptionsMenu()
                },
                leadingIcon = {

                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = null,
                    )

                }
            )

        }

    }

}

/**
 * Previews the menu with the first mock talk and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun TalkOptionsMenuContentPreview() {

    AppTheme {

        // remember keeps the same mock talk across preview recompositions.
        val talk = remember { MockTalkRepository.getNewTalks().first() }

        TalkOptionsMenuContent(
            talk = talk,
            onPinClick = {},
            onUnpinClick = {}
        )

    }

}
