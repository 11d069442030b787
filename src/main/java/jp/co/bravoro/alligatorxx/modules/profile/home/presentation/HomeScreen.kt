/*
 * Renders a profile home screen from the state of a Hilt-provided HomeViewModel. HomeScreen
 * collects the model's uiState and turns several one-shot event streams into navigation calls on
 * the activity's NavController. Boolean flags in the state decide which modals show, and the image
 * viewer is drawn as an overlay. HomeContent holds no profile data of its own: it lays out
 * whatever HomeUiState it receives and reports every user action through the callbacks HomeScreen
 * passes in. The only state it keeps itself is the pull-to-refresh flag and the scroll state.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.profile_image.ProfileImages
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.profile_image.ProfileImagesViewer
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper
import jp.co.bravoro.alligatorxx.modules.profile.presentation.premium.PremiumInductionModal
import jp.co.bravoro.alligatorxx.modules.profile.presentation.purity.PurityDescriptionModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel<HomeViewModel>()
) {
    // Each new value emitted by uiState recomposes the screen, so every flag and profile field
    // read below reflects the latest state.
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    // The composable must be hosted inside an activity, or composition throws here. All navigation
    // goes through this activity's NavController, which is looked up by the nav_host_fragment id
    // each time an event fires rather than cached.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // A LaunchedEffect keyed on Unit starts once when the screen enters composition and keeps
    // collecting until it leaves. Each user string emitted by visit is passed to the profile
    // destination under the "public_key" argument.
    LaunchedEffect(Unit){
        model.visit.collect { user ->
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.action_global_profile, bundleOf("public_key" to user))
        }
    }

    // This collector handles every openPremium emission, whether it was triggered from the detail
    // section or from the premium modal's confirm button.
    LaunchedEffect(Unit){
        model.openPremium.collect {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.action_global_paymentFragment)
        }
    }

    // The modal stays visible while the flag is true, and dismissing it clears the flag through
    // the model.
    if (uiState.showPurityDescription) {
        PurityDescriptionModal (
            onDismiss = { model.hidePurityDescription() },
        )
    }

    LaunchedEffect(Unit){
        // The composable's own context is handed to the account so that it can open the link.
        model.openSocialLink.collect { account -> account.open(context) }
    }

    // On confirm the modal is hidden first, then model.openPremium is called. Whatever the model
    // emits on openPremium is handled by the collector above.
    if (uiState.showInductionPremium) {
        PremiumInductionModal(
            onConfirm = {
                model.hidePremiumInduction()
                model.openPremium()
            },
            onDismiss = {
                model.hidePremiumInduction()
            },
            )
    }

    // The level-up modal shows the profile's current attribute and attributeLevel.
    if (uiState.showLevelUp) {
        LevelUpModal(
            uiState.userProfile.attribute,
            uiState.userProfile.attributeLevel,
            onDismiss = { model.hideLevelUp() }
        )
    }

    // Emissions from openAlbumSetting navigate to the album screen.
    LaunchedEffect(Unit){
        model.openAlbumSetting.collect {
            val navController = activity.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.action_global_albumFragment)
        }
    }

    // The arguments are positional, and many of them share the type () -> Unit, so changing the
    // order here or in HomeContent's parameter list would silently wire actions to the wrong
    // buttons. Both onProfileClick and onEditClick navigate to the same profile setting action.
    HomeContent(
        uiState,
        snackbarHostState,
        { model.fetch() },
        { user -> model.visit(user) },
        { model.openPremium() },
        { imageNumber -> model.showImageViewer(imageNumber) },
        { model.openAlbumSetting() },
        { model.showPurityDescription() },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_footprintsFragment) },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_breedingFragment) },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_favoriteFragment) },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_likeFragment) },
        { account -> model.openSocialAccount(account) },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_profileSettingFragment) },
        { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_profileSettingFragment) },
        { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
    )

    // showImageViewer holds an image number, and 0 means the viewer is hidden. zIndex(1f) draws
    // the viewer above HomeContent, its sibling in the same parent.
    AnimatedVisibility(
        visible = uiState.showImageViewer != 0,
        modifier = Modifier.zIndex(1f),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val profileImages = uiState.userProfile.profileImages
        // The image number is converted to a list position. For example, with images numbered 1
        // and 3 and showImageViewer set to 3, index is 1. If no image has that number,
        // indexOfFirst yields -1 and that value is passed on as is.
        val index = profileImages.indexOfFirst { it.imageNumber == uiState.showImageViewer }
        // The first callback navigates to the image setting screen, and the second closes the
        // viewer through the model.
        ProfileImagesViewer(profileImages, index,
            { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_imageSettingFragment) },
            { model.hideImageViewer() }
        )
    }

}

/**
 * Lays out the top bar, the pull-to-refresh area and the profile sections. Every user action is
 * forwarded through the callback parameters, in the positional order HomeScreen uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HomeContent(
    homeUiState: HomeUiState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onUserClick: (String) -> Unit,
    openPremium: () -> Unit,
    onImageClick: (Int) -> Unit,
    albumImageClick: () -> Unit,
    onPurityClick: () -> Unit,
    openFootprintList: () -> Unit,
    openBreedingList: () -> Unit,
    openFavoriteList: () -> Unit,
    openLikeList: () -> Unit,
    onSocialAccountClick: (SocialAccount) -> Unit,
    onProfileClick: () -> Unit,
    onEditClick: () -> Unit,
    back: () -> Unit,
) {
    // Local flag driving the refresh indicator: a pull sets it to true, and the effect below
    // resets it.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // The effect runs on first composition and again whenever isLoading changes. For example, a
    // pull sets isRefreshing to true; if fetch then moves isLoading to true and back to false, the
    // false value clears the indicator.
    LaunchedEffect(homeUiState.isLoading) {
        if (!homeUiState.isLoading) {
            isRefreshing = false
        }
    }
    // With enterAlways, the bar collapses as content scrolls up and reappears on any downward
    // scroll. canScroll returns false while the image viewer is open, so gestures over the overlay
    // do not move the bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        rememberTopAppBarState(),
        canScroll = { homeUiState.showImageViewer == 0 }
    )
    // The nestedScroll modifier feeds the content's scroll deltas to the top bar behavior. Without
    // it the bar would never collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.nav_home))
                },
                navigationIcon = {
                    IconButton(onClick = back) {
                        // The navigation icon calls back, which HomeScreen maps to popping the
                        // back stack.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back))
                    }
                },
                actions = {
                    IconButton(
                        onClick = onEditClick,
                    ){
                        // The settings action calls onEditClick, which opens the profile setting
                        // screen.
                        Icon(
                            painter = painterResource(R.drawable.ic_settings),
                            contentDescription = stringResource(R.string.description_profile_setting)
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                onRefresh()
            },
            modifier = Modifier.padding(innerPadding),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The profile content is hidden until the initial load finishes. In the meantime the
            // spinner further down fills the same PullToRefreshBox.
            AnimatedVisibility(
                visible = !homeUiState.isInitialLoading,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ){
                // The column must scroll vertically so that its nested scroll events reach both
                // the pull-to-refresh box and the top bar behavior.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The wallpaper's look is chosen from the profile's attribute, and every
                    // section in the trailing lambda is drawn on top of it.
                    Wallpaper(modifier = Modifier.fillMaxWidth().wrapContentHeight(), monster = homeUiState.userProfile.attribute) {
                        // Each profile image is rebuilt as a ProfileImage by copying its number,
                        // mask flag, file name and update time.
                        val profileImages = homeUiState.userProfile.profileImages.map { image ->
                            ProfileImage(
                                imageNumber = image.imageNumber,
                                isMask = image.isMask,
                                fileName = image.fileName,
                                updatedAt = image.updatedAt,
                            )
                        }
                        // The arguments are positional, including the two false flags, so their
                        // order must match ProfileImages' parameter list.
                        ProfileImages(
                            homeUiState,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(16.dp),
                            profileImages,
                            homeUiState.userProfile.thumbnail,
                            onImageClick,
                            false,
                            false,
                            homeUiState.userProfile.loginAt,
                            homeUiState.userProfile.howlingType,
                            homeUiState.userProfile.album.fileName,
                            homeUiState.userProfile.album.maskFileName,
                            homeUiState.userProfile.album.count,
                            albumImageClick,
                        )
                        // The semitransparent background lets the wallpaper show through behind
                        // the main profile details.
                        MainProfiles(
                            modifier = Modifier.background(colorResource(R.color.semitransparent)).fillMaxWidth().wrapContentHeight(),
                            homeUiState.userProfile.username,
                            homeUiState.userProfile.height,
                            homeUiState.userProfile.weight,
                            homeUiState.userProfile.age,
                            homeUiState.userProfile.country,
                            homeUiState.userProfile.attributeLevel,
                            homeUiState.userProfile.attribute,
                            homeUiState.userProfile.purity,
                            homeUiState.userProfile.loginAt,
                            homeUiState.isShowPurity,
                            onPurityClick,
                            unit = homeUiState.unit,
                        )
                        // The four callbacks are passed in this order: footprints, breeding,
                        // favorites, likes.
                        ListButtons(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight().background(MaterialTheme.colorScheme.background).padding(16.dp),
                            openFootprintList,
                            openBreedingList,
                            openFavoriteList,
                            openLikeList
                        )
                        // clickable comes before padding in the modifier chain, so taps anywhere
                        // in the padded block call onProfileClick.
                        DetailProfiles(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(MaterialTheme.colorScheme.background)
                                .clickable(onClick = { onProfileClick() })
                                .padding(16.dp),
                            homeUiState.userProfile.relationships,
                            homeUiState.userProfile.position,
                            homeUiState.userProfile.territory,
                            homeUiState.userProfile.personal,
                            homeUiState.userProfile.hobbies,
                            homeUiState.userProfile.race,
                            homeUiState.userProfile.socialAccounts,
                            onSocialAccountClick,
                            homeUiState.userProfile.attribute,
                            homeUiState.userProfile.attributeLevel,
                            homeUiState.userProfile.breeder,
                            homeUiState.userProfile.breederLevel,
                            homeUiState.userProfile.howlingType,
                            homeUiState.userProfile.howlingMessage,
                            homeUiState.userProfile.howlingEndTime,
                            homeUiState.isPremium,
                            openPremium,
                            homeUiState.userProfile.recommendUsers,
                            homeUiState.unit,
                            onUserClick,
                            homeUiState.externalLinks,
                        )
                    }
                }
            }
            // The spinner is drawn only during the initial load, which is exactly when the content
            // above is hidden.
            if (homeUiState.isInitialLoading) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps an empty body in AppTheme, so it renders no HomeContent.
 */
@Preview
@Composable
private fun HomeContent_Preview() {
    AppTheme {
    }
}
