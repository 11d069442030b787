/*
 * Draws the event screen: a scaffold whose top bar title follows the selected tab and whose bottom
 * bar lists only the tabs the state allows, with the body switching to the matching sub-screen.
 * EventScreen collects the view model's state and hands it, together with callbacks, to the
 * stateless EventContent. Tab taps go back to the view model through moveTab, and the new state
 * then flows down again and recomposes the bars and body. Help and back skip the view model and
 * act on the activity's navigation controller.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.event.data.Event
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.presentation.EventAppealScreen
import jp.co.bravoro.alligatorxx.modules.event.features.location.presentation.EventLocationScreen
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation.EventTweetScreen
import jp.co.bravoro.alligatorxx.modules.findActivity

/**
 * Entry composable: it gets the view model from Hilt by default, so callers can pass their own
 * instance in place of the injected one.
 */
@Composable
fun EventScreen(
    model: EventViewModel = hiltViewModel()
) {
    // Help and back both need the hosting activity's NavController, so composing this outside an
    // activity fails at once instead of at the first tap.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException("activity not found")

    // Reading .value below subscribes this composable, so every state emission recomposes
    // EventContent with the new tab and tab list.
    val uiState = model.uiState.collectAsState()

    // Example: if the state holds tabs [LOCATION, TWEET] and tab LOCATION, tapping Tweet calls
    // moveTab(TWEET); the next state turns the title to event_tweet and swaps the body to
    // EventTweetScreen.
    EventContent(
        uiState = uiState.value,
        onLocationClick = {
            model.moveTab(Event.Tab.LOCATION)
        },
        onTweetClick = {
            model.moveTab(Event.Tab.TWEET)
        },
        onAppealClick = {
            model.moveTab(Event.Tab.APPEAL)
        },
        onHelpClick = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_eventFragment_to_eventHelpFragment)
        },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

/**
 * Keeps no state except the top bar's scroll state and renders only from uiState, so every change
 * must arrive as a new state from the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventContent(
    uiState: EventUiState,
    onLocationClick: () -> Unit,
    onTweetClick: () -> Unit,
    onAppealClick: () -> Unit,
    onHelpClick: () -> Unit,
    back: () -> Unit,
) {
    val topBarState = rememberTopAppBarState()
    // With enterAlways, the top bar slides away as the content scrolls down and returns on any
    // upward scroll; its offset is kept in topBarState.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topBarState)

    // The nestedScroll connection is what passes the sub-screens' scrolling to the bar; without it
    // the bar never collapses. The top bar drops its shadow only on the APPEAL tab.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .then(if (uiState.tab != Event.Tab.APPEAL) Modifier.shadow(elevation = 4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface) else Modifier),
                title = { Text(when(uiState.tab) {
                    // The when covers every tab, CONTEST included, so the title always has a
                    // string even for a tab the bottom bar never offers.
                    Event.Tab.LOCATION -> stringResource(R.string.event_location)
                    Event.Tab.TWEET -> stringResource(R.string.event_tweet)
                    Event.Tab.CONTEST -> stringResource(R.string.event_contest)
                    Event.Tab.APPEAL -> stringResource(R.string.event_appeal_list)
                })},
                navigationIcon = {
                    IconButton(onClick = back) {
                        // Icons here and below pass a null contentDescription, so screen readers
                        // get no label for these buttons.
                        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onHelpClick) {
                        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_help), contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            BottomAppBar(
                modifier = Modifier.shadow(elevation = 4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface),
            ) {
                // Each item is added only if its tab is in uiState.tabs, so the bar can hold zero
                // to three items; CONTEST never gets an item.
                NavigationBar {
                    if (uiState.tabs.contains(Event.Tab.LOCATION))
                        NavigationBarItem(
                            selected = uiState.tab == Event.Tab.LOCATION,
                            onClick = onLocationClick,
                            icon = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_event_location),
                                    contentDescription = null
                                )
                            },
                            label = {
                                Text(stringResource(R.string.event_location))
                            }
                        )

                    // Same rule as LOCATION: present only when listed, selected only when it is
                    // the current tab.
                    if (uiState.tabs.contains(Event.Tab.TWEET))
                        NavigationBarItem(
                            selected = uiState.tab == Event.Tab.TWEET,
                            onClick = onTweetClick,
                            icon = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_event_tweet),
                                    contentDescription = null
                                )
                            },
                            label = {
                                Text(stringResource(R.string.event_tweet))
                            }
                        )

                    // The label reuses the event_appeal_list string that the top bar shows for
                    // this tab.
                    if (uiState.tabs.contains(Event.Tab.APPEAL))
                        NavigationBarItem(
                            selected = uiState.tab == Event.Tab.APPEAL,
                            onClick = onAppealClick,
                            icon = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_event_appeal),
                                    contentDescription = null
                                )
                            },
                            label = {
                                Text(stringResource(R.string.event_appeal_list))
                            }
                        )
                }
            }
        }
    ) {
        // The scaffold's inner padding keeps the body clear of both bars and the safe-drawing
        // insets.
        Box(modifier = Modifier.padding(it)) {
            // CONTEST falls to the else branch, so for that tab only the bars are drawn and the
            // body stays empty.
            when (uiState.tab) {
                Event.Tab.LOCATION -> EventLocationScreen()
                Event.Tab.TWEET -> EventTweetScreen()
                Event.Tab.APPEAL -> EventAppealScreen()
                else -> {}
            }
        }
    }
}
