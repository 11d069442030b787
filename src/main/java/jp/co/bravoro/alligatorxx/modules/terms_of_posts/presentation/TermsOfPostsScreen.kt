/*
 * Builds the posting-terms screen: a full-size Scaffold with a top bar that hides on scroll and
 * holds only a close button, above a padded, centered, vertically scrolling column.
 * TermsOfPostsScreen finds the hosting activity and turns it into a back action.
 * TermsOfPostsContent only receives that action, so it can be composed without an activity.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_posts.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity

@Composable
fun TermsOfPostsScreen() {
    val context = LocalContext.current
    // findActivity returns a nullable value. On null, the screen fails at once with
    // IllegalStateException, because the back action needs the activity's NavController.
    val activity = context.findActivity()
        ?: throw IllegalStateException("activity not found")

    // The NavController is looked up by R.id.nav_host_fragment each time the lambda runs, on
    // click, and not during composition. popBackStack removes the top destination.
    TermsOfPostsContent(
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsOfPostsContent(
    back: () -> Unit
) {
    // The state is remembered, so the bar's offset survives recomposition.
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar slides away as content scrolls up and returns on any downward
    // scroll, even far from the top.
    val topAppBarScrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    // nestedScroll passes scroll deltas from the scrolling column below to the bar's scroll
    // behavior. Without it, the bar would never move.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    ),
                title = {

                },
                navigationIcon = {
                    IconButton(onClick = back) {
                        // The explicit onBackground tint replaces the top bar's default icon
                        // color.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.cd_close),
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                },
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }

    }
}
