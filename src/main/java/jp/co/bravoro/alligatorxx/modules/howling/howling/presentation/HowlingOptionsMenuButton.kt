/*
 * Shows an icon button that opens a two-item dropdown for reporting or blocking whatever the given
 * publicKey identifies. HowlingOptionsMenuButton connects the two items to the showConfirm methods
 * of Hilt-provided view models. HowlingOptionsMenuContent owns the open/closed flag.
 * HowlingOptionsMenuDropdown only renders that flag, and it closes the menu after either choice.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Both actions pass the same publicKey to showConfirm. Because publicKey has no default and comes
 * after the defaulted view models, callers that keep those defaults must pass it by name.
 */
@Composable
fun HowlingOptionsMenuButton(
    reportViewModel: HowlingReportViewModel = hiltViewModel(),
    blockViewModel: BlockViewModel = hiltViewModel(),
    publicKey: String
) {
    HowlingOptionsMenuContent(
        onReportClick = { reportViewModel.showConfirm(publicKey) },
        onBlockClick = { blockViewModel.showConfirm(publicKey) }
    )
}

@Composable
fun HowlingOptionsMenuContent(
    onReportClick: () -> Unit,
    onBlockClick: () -> Unit
) {
    // The expanded flag is kept with remember, so it survives recomposition but starts again as
    // false if this composable leaves and re-enters the composition.
    var expanded by remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopStart) {
        // Tapping the icon only opens the menu. It closes only through hideOptionsMenu, which runs
        // on dismissal or after an item is chosen.
        IconButton(onClick = { expanded = true }) {
            Icon(
                imageVector = Icons.Filled.MoreHoriz,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // Placing the dropdown in the same Box as the button anchors the menu to the button, and
        // the zero offset keeps it there.
        HowlingOptionsMenuDropdown(
            expanded = expanded,
            hideOptionsMenu = { expanded = false },
            onReportClick = onReportClick,
            onBlockClick = onBlockClick
        )
    }
}

/**
 * The dropdown holds no state of its own, so it is visible exactly when expanded is true.
 * hideOptionsMenu serves as the outside-tap dismiss handler and also runs after each item.
 */
@Composable
fun HowlingOptionsMenuDropdown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    hideOptionsMenu: () -> Unit,
    onReportClick: () -> Unit,
    onBlockClick: () -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = hideOptionsMenu,
        modifier = modifier,
        offset = DpOffset(0.dp, 0.dp),
    ) {
        // Each item runs its action first and then hides the menu, so one tap triggers one action
        // and closes the list.
        DropdownMenuItem(
            text = {
                Text("通報")
            },
            onClick = {
                onReportClick()
                hideOptionsMenu()
            },
            leadingIcon = {
                Icon(Icons.Rounded.Error, null)
            }
        )
        DropdownMenuItem(
            text = {
                Text("ブロック")
            },
            onClick = {
                onBlockClick()
                hideOptionsMenu()
            },
            leadingIcon = {
                Icon(Icons.Rounded.Block, null)
            }
        )
    }
}

/**
 * The preview fixes expanded to true and passes no-op callbacks, so the items render without the
 * icon button or any view model.
 */
@Preview(showSystemUi = false, device = "spec:width=411dp,height=891dp")
@Composable
private fun HowlingOptionsMenuDropdown_Preview() {
    AppTheme {
        Column(Modifier.fillMaxWidth()) {
            HowlingOptionsMenuDropdown(
                expanded = true,
                hideOptionsMenu = { },
                onReportClick = { },
                onBlockClick = { }
            )
        }
    }
}
