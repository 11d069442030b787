/*
 * Builds the point-purchase terms screen: a Scaffold whose top bar shows a dollar icon as title
 * and a close button, over a single centered text that fills the space inside the safe-drawing
 * insets. TermsOfPurchaseScreen resolves the activity and binds onBack to its NavController.
 * TermsOfPurchaseContent only receives onBack.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_purchase.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun TermsOfPurchaseScreen() {
    val context = LocalContext.current
    // A null result from findActivity ends composition with IllegalStateException, since popping
    // the back stack needs the activity.
    val activity = context.findActivity()
        ?: throw IllegalStateException("activity not found")

    // The NavController is fetched by R.id.nav_host_fragment only when the close button is
    // clicked.
    TermsOfPurchaseContent(
        onBack = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsOfPurchaseContent(
    onBack: () -> Unit
) {
    // enterAlwaysScrollBehavior hides the bar on upward scroll and shows it again on any downward
    // scroll. Its state is remembered across recompositions.
    val topAppBarState = rememberTopAppBarState()
    val topAppBarScrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    // The nested scroll connection feeds scroll deltas from the content to the bar's scroll
    // behavior.
    Scaffold(
        modifier = Modifier
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Icon(
                        painter = painterResource(R.drawable.ic_dollar),
                        contentDescription = null
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // No tint is set, so the icon uses the top bar's default navigation icon
                        // color.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.cd_close)
                        )
                    }
                },
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->

        Text(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            text = "ポイント購入の利用規約",
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Annotating with the marker, rather than opting in, makes this function itself require the
 * experimental Material 3 opt-in.
 */
@ExperimentalMaterial3Api
@Preview
@Composable
private fun TermsOfPurchaseScreen_Preview() {
    // AppTheme supplies the colors and typography the Material 3 components read.
    AppTheme {
        TermsOfPurchaseScreen()
    }
}
