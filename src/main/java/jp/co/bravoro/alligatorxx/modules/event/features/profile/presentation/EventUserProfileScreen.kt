/*
 * Renders the screen for another user's event profile. The top-level composable collects state
 * from a profile view model and an image-report view model. It shows each modal when its flag in
 * that state is set, and passes user actions as callbacks to a stateless content composable. Two
 * event flows, report completion and social-link opening, are collected in effects keyed on Unit,
 * so each collector starts once while the screen stays composed. An image viewer fades in above
 * the content whenever uiState.showImageViewer is nonzero.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image.ProfileImagesViewer
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.presentation.purity.PurityDescriptionModal
import jp.co.bravoro.alligatorxx.modules.profile_image_report.ProfileImageReportViewModel
import jp.co.bravoro.alligatorxx.modules.profile_image_report.presentation.ProfileImageReportModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun EventUserProfileScreen(
    viewModel: EventUserProfileViewModel = hiltViewModel(),
    reportViewModel: ProfileImageReportViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val reportUiState by reportViewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // An exception is thrown here unless the context resolves to an activity, because the back
    // action needs that activity to find the navigation controller for R.id.nav_host_fragment.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Dialogs
    if (uiState.showAppealConfirm) {
        // Confirming calls appeal() and then hides the dialog in the same handler, so the dialog
        // closes whatever appeal() does.
        EventAppealConfirmModal(
            onConfirm = {
                viewModel.appeal()
                viewModel.hideAppealConfirm()
            },
            onDismiss = viewModel::hideAppealConfirm,
        )
    }
    if (uiState.showAppealCompleted) {
        EventAppealCompletedModal(
            onDismiss = viewModel::hideAppealCompleted,
        )
    }
    if (uiState.showAppealMatched) {
        EventMatchModal(
            onDismiss = viewModel::hideAppealMatched,
        )
    }
    if (uiState.showPurityDescription) {
        PurityDescriptionModal(
            onDismiss = viewModel::hidePurityDescription,
        )
    }

    // Report completed
    LaunchedEffect(Unit) {
        // Because the key is Unit, the collector and the snackbarHostState and context it captures
        // are created once and are not rebuilt on recomposition.
        reportViewModel.reportCompleted.collect(ReportCompleteSnackbarCollector(snackbarHostState, context))
    }
    // The report lambda reads reportUiState.imageNumber from the state captured at the latest
    // recomposition, so it reports the image the modal was last drawn for.
    if (reportUiState.show) {
        ProfileImageReportModal(
            uiState = reportUiState,
            onCommentChange = reportViewModel::setComment,
            onTypeChange = reportViewModel::setType,
            onReportClick = { reportViewModel.report(reportUiState.imageNumber) },
            onDismiss = reportViewModel::hide,
        )
    }

    // Open social link
    LaunchedEffect(Unit) {
        // This collects for as long as the screen stays composed and hands each emitted account to
        // a SocialAccountOpener built with the current context.
        viewModel.openSocialLink.collect(SocialAccountOpener(context))
    }

    EventUserProfileContent(
        eventUserProfileUiState = uiState,
        snackbarHostState = snackbarHostState,
        onRefresh = viewModel::fetch,
        onImageClick = viewModel::showImageViewer,
        onPurityClick = viewModel::showPurityDescription,
        onSocialAccountClick = viewModel::openSocialAccount,
        onAppealClick = viewModel::showAppealConfirm,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
    )

    // showImageViewer holds the image number to display, and 0 means closed. The zIndex of 1f
    // draws the viewer above the Scaffold.
    AnimatedVisibility(
        visible = uiState.showImageViewer != 0,
        modifier = Modifier.zIndex(1f),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        val profileImages = uiState.userProfile.profileImages
        // If no image has that number, indexOfFirst returns -1, and that value goes straight to
        // initialPage.
        val index = profileImages.indexOfFirst { it.imageNumber == uiState.showImageViewer }
        ProfileImagesViewer(
            profileImages = profileImages,
            initialPage = index,
            onDismiss = viewModel::hideImageViewer,
            onReportButtonClick = reportViewModel::show,
            isUserProtection = uiState.isUserProtection,
            snackBarHostState = snackbarHostState,
        )
    }

}

@Composable
fun EventUserProfileContent(
    eventUserProfileUiState: EventUserProfileUiState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onImageClick: (Int) -> Unit,
    onPurityClick: () -> Unit,
    onSocialAccountClick: (SocialAccount) -> Unit,
    onAppealClick: () -> Unit,
    back: () -> Unit,
) {
    // The refresh indicator is kept locally rather than in the view model. A pull sets it true,
    // and the effect below clears it once isLoading becomes false. For example, pull sets it true,
    // fetch sets isLoading true, and when isLoading turns false the effect sets it false.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // This effect restarts on every change of isLoading, and only the change to false affects the
    // indicator.
    LaunchedEffect(eventUserProfileUiState.isLoading) {
        if (!eventUserProfileUiState.isLoading) {
            isRefreshing = false
        }
    }
    // Scrolling drives the collapsing top bar only while the image viewer is closed, so gestures
    // made while the viewer is shown leave the bar alone.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        state = rememberTopAppBarState(),
        canScroll = { eventUserProfileUiState.showImageViewer == 0 }
    )
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    EventUserProfileNameText(eventUserProfileUiState)()
                },
                navigationIcon = {
                    EventUserProfileBackButton(back)()
                },
                scrollBehavior = scrollBehavior,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = remember(onRefresh) {
                {
                    // The indicator is set before onRefresh runs, so it shows at once. Keying
                    // remember on onRefresh keeps the lambda stable until the callback changes.
                    isRefreshing = true
                    onRefresh()
                }
            },
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
            modifier = Modifier.padding(innerPadding),
        ) {
            // Content() is called with the EventUserProfileBoxContent instance as its receiver,
            // and that instance is rebuilt with the current state on each recomposition.
            with(EventUserProfileBoxContent(
                eventUserProfileUiState = eventUserProfileUiState,
                onImageClick = onImageClick,
                onPurityClick = onPurityClick,
                onSocialAccountClick = onSocialAccountClick,
                onAppealClick = onAppealClick,
            )) { Content() }
        }
    }
}

/**
 * The preview renders the content with a default UserProfile and callbacks that do nothing, so it
 * needs no view models.
 */
@Preview(showSystemUi = true)
@Composable
private fun EventUserProfileContent_Preview() {
    AppTheme {
        EventUserProfileContent(
            eventUserProfileUiState = EventUserProfileUiState(
                userProfile = UserProfile(),
            ),
            snackbarHostState = remember { SnackbarHostState() },
            back = {},
            onRefresh = {},
            onAppealClick = {},
            onImageClick = {},
            onPurityClick = {},
            onSocialAccountClick = {},
        )
    }
}
