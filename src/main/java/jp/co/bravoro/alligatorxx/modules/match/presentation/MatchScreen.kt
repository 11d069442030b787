/*
 * Shows the match screen. MatchScreen collects the view model's UI state and paged match users. It
 * also listens to the view model's one-shot navigation flows and turns each UI action into either
 * a view-model call or a navigation through the activity's nav host. MatchContent draws what it is
 * given: a top bar, a card stack with controls once pages hold items, and loading, empty or limit
 * panels as the state dictates. It draws the matching and user-profile modals on top. Card swipes
 * come back up as onSwipe with a direction, which MatchScreen turns into nope or like on the view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.BuildConfig
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun MatchScreen(
    model: MatchViewModel = hiltViewModel()
) {
    // Delegated state, so every new uiState emission recomposes this function and MatchContent
    // with the fresh value.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    // Composition throws if the context does not lead to an activity, because all navigation below
    // calls findNavController on that activity with the nav_host_fragment id.
    val activity = context.findActivity() ?: error("activity not found")
    val matchUsers: LazyPagingItems<MatchUser> = model.matchUsers.collectAsLazyPagingItems()
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves; each emission opens the match history destination.
    LaunchedEffect(Unit) {
        model.openMatchHistory.collect {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_match_history)
        }
    }
    // Same lifetime as the collector above; each back emission pops the fragment back stack.
    LaunchedEffect(Unit) {
        model.back.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
    // System back goes through model.back(), the same call the toolbar arrow makes, instead of
    // popping the stack here.
    BackHandler { model.back() }
    // Visit, send message and premium navigate straight from here with "public_key" (and "name"
    // for messages) bundle arguments; all other actions delegate to the view model.
    MatchContent(
        uiState = state,
        matchUsers = matchUsers,
        onRefresh = { model.refresh() },
        onSwipe = { matchUser, direction ->
            when (direction) {
                // A left swipe is nope and a right swipe is like; the control buttons reach this
                // same mapping through the card stack state.
                SwipeDirection.LEFT -> model.nope(matchUser)
                SwipeDirection.RIGHT -> model.like(matchUser)
            }
        },
        onUserProfileClick = { matchUser -> model.showUserProfile(matchUser) },
        onVisitClick = { matchUser ->
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_profile,
                bundleOf("public_key" to matchUser.data.publicKey)
            )
        },
        onHideSensitiveMaskClick = { model.hideSensitiveMask(it) },
        onSendMessageClick = { matchUser ->
            model.hideMatching()
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_messageFragment,
                bundleOf(
                    "public_key" to matchUser.data.publicKey,
                    "name" to matchUser.data.name
                )
            )
        },
        onDismissMatching = { model.hideMatching() },
        onDismissUserProfile = { model.hideUserProfile() },
        onSocialAccountClick = { it.open(context) },
        onHideMatchTutorial = { model.hideMatchingTutorial() },
        onHideMatchHistoryTutorial = { model.hideMatchHistoryTutorial() },
        openMatchHistory = { model.openMatchHistory() },
        openPremium = { 
          activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_paymentFragment)
        },
        back = { model.back() },
        onMatchingDebug = {model.showMatchingDebug(it)}
    )
}

/**
 * Keeps no screen state of its own beyond the menu-open flag and the loading flag, so previews or
 * tests can drive it with any MatchUiState and paging items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchContent(
    modifier: Modifier = Modifier,
    uiState: MatchUiState,
    matchUsers: LazyPagingItems<MatchUser>,
    onRefresh: () -> Unit,
    onSwipe: (MatchUser, SwipeDirection) -> Unit,
    onUserProfileClick: (MatchUser) -> Unit,
    onVisitClick: (MatchUser) -> Unit,
    onHideSensitiveMaskClick: (MatchUser.ProfileImage) -> Unit,
    onSendMessageClick: (MatchUser) -> Unit,
    onDismissMatching: () -> Unit,
    onDismissUserProfile: () -> Unit,
    onSocialAccountClick: (SocialAccount) -> Unit,
    onHideMatchTutorial: () -> Unit,
    onHideMatchHistoryTutorial: () -> Unit,
    openMatchHistory: () -> Unit,
    openPremium: () -> Unit,
    back: () -> Unit,
    onMatchingDebug: (MatchUser) -> Unit
) {
    // While isMatching is true the whole scaffold is blurred by 16dp behind the matching modal.
    // The modifier parameter is used only in the top bar's shadow chain, not on the Scaffold.
    Scaffold(
        modifier = Modifier.then(
            if (uiState.isMatching) Modifier.blur(16.dp) else Modifier
        ),
        topBar = {
            TopAppBar(
                title = { },
                modifier = modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = { back() }) {
                        // The arrow calls back(), which in MatchScreen goes to model.back() like
                        // the system back press.
                        Icon(
                            painter = painterResource(R.drawable.arrow_back_24px),
                            contentDescription = stringResource(R.string.close),
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                },
                actions = {
                    var expanded by remember { mutableStateOf(false) }
                    IconButton(onClick = { expanded = true }) {
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = "More",
                            tint = MaterialTheme.colorScheme.onBackground
                        )
                    }
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                    ) {
                        // Visit acts on the first loaded item, index 0, only when itemCount is
                        // above zero; the menu closes whether or not anything was visited.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.profile_visit)) },
                            onClick = {
                                if (matchUsers.itemCount > 0) {
                                    onVisitClick(matchUsers[0]!!)
                                }
                                expanded = false
                            },
                            leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) }
                        )
                        // Debug-only entry; removed from release builds
                        if (BuildConfig.DEBUG) {
                            // Uses the same first-item rule as Visit and passes that user to the
                            // debug callback.
                            DropdownMenuItem(
                                text = { Text(text = "Debug") },
                                onClick = {
                                    if (matchUsers.itemCount > 0) {
                                        onMatchingDebug(matchUsers[0]!!)
                                    }
                                    expanded = false
                                },
                                leadingIcon = { Icon(Icons.Default.BugReport, contentDescription = null) }
                            )
                        }
                    }
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        content = { contentPadding ->
            if (matchUsers.itemCount > 0) {
                // Composed only while the paging list holds at least one item; the card stack
                // takes all height left by the controls through weight(1f).
                Column(
                    modifier = Modifier
                        .padding(contentPadding)
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Remembered inside the Column, so a fresh stack state is created whenever the
                    // item count drops to zero and the Column leaves composition.
                    val cardStackState = rememberMatchCardStackState()
                    MatchCardStack(
                        modifier = Modifier.weight(1f),
                        matchCardStackState = cardStackState,
                        uiState = uiState,
                        matchUsers = matchUsers,
                        onSwipe = onSwipe,
                        onUserProfileClick = onUserProfileClick,
                        onHideSensitiveMaskClick = onHideSensitiveMaskClick,
                        onHideMatchTutorial = onHideMatchTutorial
                    )
                    // Nope and like buttons do not call the view model; they ask the shared card
                    // stack state to swipe, so both buttons and gestures go through the card
                    // stack.
                    MatchControl(
                        uiState = uiState,
                        onRefresh = onRefresh,
                        onNopeClick = { cardStackState.swipe(SwipeDirection.LEFT) },
                        onLikeClick = { cardStackState.swipe(SwipeDirection.RIGHT) },
                        openMatchHistory = openMatchHistory,
                        onHideMatchHistoryTutorial = onHideMatchHistoryTutorial
                    )
                }
            }
            val showLoading = remember { mutableStateOf(false) }
            LaunchedEffect(uiState.isLoading) {
                // Copies isLoading after composition, so showLoading trails the state by one frame
                // and fades the loader out only after loading ends.
                showLoading.value = uiState.isLoading
            }
            AnimatedVisibility(
                visible = showLoading.value || matchUsers.itemCount == 0 && uiState.isLoading,
                modifier = Modifier.padding(contentPadding),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Since && binds tighter than ||, the loader shows when showLoading is true or (no
                // items and loading). With 3 cards and isLoading true it overlays them once the
                // effect has run; with 0 items and isLoading false it stays hidden.
                MatchLoading()
            }
            AnimatedVisibility(
                visible = uiState.isEmpty && matchUsers.itemCount == 0,
                modifier = Modifier.padding(contentPadding),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Shown only when the state reports empty and no page items exist, offering
                // refresh and match history.
                MatchEmpty(onRefresh, openMatchHistory)
            }
            AnimatedVisibility(
                visible = uiState.isLimit && matchUsers.itemCount == 0,
                modifier = Modifier.padding(contentPadding),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Shown only when the state reports the limit and no page items exist; besides
                // refresh and history it offers the premium screen.
                MatchLimit(openPremium, onRefresh, openMatchHistory)
            }
        }
    )

    // Drawn outside the Scaffold so it sits over the blurred content rather than inside it.
    AnimatedVisibility(uiState.isMatching, enter = fadeIn(), exit = fadeOut()) {
        // matchingUser must be non-null whenever this is composed. That includes the fade-out,
        // because AnimatedVisibility keeps its content composed until the exit animation ends.
        MatchingModal(uiState, uiState.matchingUser!!, onSendMessageClick, onDismissMatching)
    }

    // Shown without animation whenever a profile is set. It comes after the matching modal, so it
    // draws above it if both are present.
    if (uiState.showUserProfile != null) {
        MatchUserProfileModal(
            uiState.showUserProfile,
            uiState,
            onSocialAccountClick,
            onHideSensitiveMaskClick,
            onDismissUserProfile
        )
    }
}

@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun MatchContent_Preview() {
    // The preview wraps nothing in the theme, so it renders an empty themed surface.
    AppTheme {
    }
}
