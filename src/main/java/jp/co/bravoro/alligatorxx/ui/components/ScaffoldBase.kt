package jp.co.bravoro.alligatorxx.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/** Font size of a list row's main text. */
val PrimaryFontSize = 15.sp

/**
 * Screen frame of the older Compose screens: a top bar with [title] and a back arrow that pops
 * [backButton]'s back stack, and [content] given the inner padding and the scaffold state.
 */
@Composable
fun ScaffoldBase(
    title: String,
    backButton: NavController,
    content: @Composable (PaddingValues, ScaffoldState) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = AppTheme.backgroundColor,
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = { backButton.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        content(paddingValues, scaffoldState)
    }
}

/**
 * Pull-to-refresh around [content]: pulling calls [onRefresh]; the indicator shows only while
 * pulling, since the caller shows its own spinner while the refresh loads.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshIndicator(
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    val state = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    Box(Modifier.fillMaxSize().pullRefresh(state)) {
        content()
        PullRefreshIndicator(false, state, Modifier.align(Alignment.TopCenter))
    }
}

/** Confirmation dialog with [text], a cancel button ([onDismissRequest]) and an OK button ([onClick]). */
@Composable
fun ChallengeConfirmDialog(
    text: String,
    onDismissRequest: () -> Unit,
    onClick: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { Text(text = text) },
        confirmButton = {
            TextButton(onClick = onClick) { Text(text = "OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(text = "キャンセル") }
        }
    )
}

/** Vertical gap of [height]. */
@Composable
fun HeightSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** A full-width clickable row of a settings-like list. */
@Composable
fun ListRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/** The text column at the end of a [ListRow], taking the rest of the row's width. */
@Composable
fun RowScope.ListRowEnd(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        content = content
    )
}

/** Applies the box style [modifier] and places the element's content at [alignment] inside it. */
fun Modifier.styleToModify(modifier: Modifier, alignment: Alignment.Vertical): Modifier =
    this.then(modifier).wrapContentHeight(alignment)

/** The app's filled button with [text]; disabled while [enable] is false. */
@Composable
fun Button(
    text: String,
    enable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    androidx.compose.material.Button(
        onClick = onClick,
        enabled = enable,
        modifier = modifier.height(48.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.accentColor)
    ) {
        Text(text = text, color = AppTheme.white)
    }
}
