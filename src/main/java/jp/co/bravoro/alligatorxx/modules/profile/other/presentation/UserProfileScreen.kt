/*
 * Builds the screen that shows another user's profile. UserProfileScreen gathers the UI state of
 * thirteen Hilt view models, one per feature such as like, favorite, breeding, match, album, call
 * and reporting, and passes those states and callback lambdas down to the stateless
 * UserProfileContent. View model output drives the screen in two ways: boolean flags in each UI
 * state decide which confirmation or limit modal is composed, and one-shot flows collected in
 * LaunchedEffect blocks trigger navigation or snackbar messages. All snackbars share one
 * SnackbarHostState, and two image viewers are layered above the content in a Box.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.core.content.ContextCompat.startActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockConfirmModal
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockedModal
import jp.co.bravoro.alligatorxx.modules.breeding.presentation.BreedingLimitModal
import jp.co.bravoro.alligatorxx.modules.call.presentation.CallViewModel
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.CallOptionsModal
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportModal
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentTab
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumRequestModal
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteAddConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteRemoveConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchLimitModal
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchingModal
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report.UserReportModal
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report.UserReportViewModel
import jp.co.bravoro.alligatorxx.modules.profile.presentation.premium.PremiumInductionModal
import jp.co.bravoro.alligatorxx.modules.profile.presentation.purity.PurityDescriptionModal
import jp.co.bravoro.alligatorxx.modules.profile_image_report.ProfileImageReportViewModel
import jp.co.bravoro.alligatorxx.modules.profile_image_report.presentation.ProfileImageReportModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Every view model defaults to hiltViewModel(), and passing an instance replaces the injected one.
 * Each uiState is collected with collectAsState and read through a by delegate, so any lambda
 * below that reads a state such as userProfileState gets the value current when the lambda runs,
 * not the value from the composition that created it.
 */
@Composable
fun UserProfileScreen(
    userProfileViewModel: UserProfileViewModel = hiltViewModel(),
    likeViewModel: LikeViewModel = hiltViewModel(),
    favoriteViewModel: FavoriteViewModel = hiltViewModel(),
    breedingViewModel: BreedingViewModel = hiltViewModel(),
    messageViewModel: MessageViewModel = hiltViewModel(),
    matchViewModel: MatchViewModel = hiltViewModel(),
    userReportViewModel: UserReportViewModel = hiltViewModel(),
    blockViewModel: BlockViewModel = hiltViewModel(),
    albumViewModel: AlbumViewModel = hiltViewModel(),
    callViewModel: CallViewModel = hiltViewModel(),
    profileImageReportViewModel: ProfileImageReportViewModel = hiltViewModel(),
    howlingViewModel: HowlingViewModel = hiltViewModel(),
    howlingReportViewModel: HowlingReportViewModel = hiltViewModel(),
) {
    //profile
    val userProfileState by userProfileViewModel.uiState.collectAsState()
    //like
    val likeState by likeViewModel.uiState.collectAsState()
    //favorite
    val favoriteState by favoriteViewModel.uiState.collectAsState()
    //breeding
    val breedingState by breedingViewModel.uiState.collectAsState()
    //message
    val messageState by messageViewModel.uiState.collectAsState()
    //match
    val matchState by matchViewModel.uiState.collectAsState()
    //userReport
    val userReportState by userReportViewModel.uiState.collectAsState()
    // Block
    val blockState by blockViewModel.uiState.collectAsState()
    // album
    val albumState by albumViewModel.uiState.collectAsState()
    //howling
    val howlingUiState by howlingViewModel.uiState.collectAsState()
    //call
    val callState by callViewModel.uiState.collectAsState()
    //profileImageReport
    val profileImageReportState by profileImageReportViewModel.uiState.collectAsState()
    //howlingReport
    val howlingUiStateReport by howlingReportViewModel.uiState.collectAsState()

    // One remembered SnackbarHostState is shared by every collector below and handed to the
    // Scaffold in UserProfileContent. showSnackbar suspends until the message is dismissed or
    // times out, and calls from different collectors wait their turn, so messages appear one after
    // another rather than replacing each other.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Navigation needs the hosting Activity to reach the nav_host_fragment controller. If the
    // Compose context does not resolve to one, the screen throws IllegalStateException while
    // composing, before any navigation is attempted.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Keyed on Unit, each of these effects starts once when the screen enters composition and is
    // cancelled when it leaves, so a flow is only collected while the screen is shown. Each
    // emission on home sends the user to the home destination through the global action.
    LaunchedEffect (Unit) {
        userProfileViewModel.home.collect {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_homeFragment)
        }
    }

    LaunchedEffect (Unit) {
        userProfileViewModel.visit.collect {
           // The emitted value is forwarded as targetPublicKey, so another profile is opened from
           // this one.
           NavigationHelper.navigate(activity, NavigationEvent.ToUserProfile(targetPublicKey = it))
        }
    }

    LaunchedEffect (Unit) {
        userProfileViewModel.openPremium.collect {
            // The tab is passed under the key "tab" as the ordinal of PaymentTab.PREMIUM, so the
            // value depends on the enum's declaration order.
            val bundle = bundleOf("tab" to PaymentTab.PREMIUM.ordinal)
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_paymentFragment, bundle)
        }
    }

    //like
    if (likeState.showConfirm) {
        // The first lambda confirms and the second cancels. On confirm, like() is called before
        // hideConfirm() clears showConfirm, and both paths end with the flag cleared, so the modal
        // leaves composition on the next recomposition.
        LikeConfirmModal({
            likeViewModel.like()
            likeViewModel.hideConfirm()
        }, {
            likeViewModel.hideConfirm()
        })
    }

    //favorite
    if (favoriteState.showAddConfirm) {
        // This follows the same confirm-then-hide pattern. add() runs first and hideAddConfirm()
        // then clears showAddConfirm, while cancelling only clears the flag.
        FavoriteAddConfirmModal({
            favoriteViewModel.add()
            favoriteViewModel.hideAddConfirm()
        }, {
            favoriteViewModel.hideAddConfirm()
        })
    }
    if (favoriteState.showRemoveConfirm) {
        // This mirrors the add modal for removal and is driven by its own showRemoveConfirm flag,
        // which is separate from showAddConfirm.
        FavoriteRemoveConfirmModal({
            favoriteViewModel.remove()
            favoriteViewModel.hideRemoveConfirm()
        }, {
            favoriteViewModel.hideRemoveConfirm()
        })
    }

    //breeding
    if (breedingState.showConfirm) {
        // Confirming calls breeding() and then hideConfirm(). Results come back through
        // breedingState flags and the flows collected further down, not through this callback.
        BreedingConfirmModal({
            breedingViewModel.breeding()
            breedingViewModel.hideConfirm()
        }, {
            breedingViewModel.hideConfirm()
        })
    }

    //match
    if (matchState.showMatchConfirm) {
        // Match confirmation calls targetMatch() and then hideConfirm(). In this file,
        // matchViewModel.showConfirm() is only called from onMatchClick, behind the isPremium
        // check.
        MatchConfirmModal({
            matchViewModel.targetMatch()
            matchViewModel.hideConfirm()
        }, {
            matchViewModel.hideConfirm()
        })
    }
    // The limit modal has a single dismiss callback that clears showMatchLimit.
    if (matchState.showMatchLimit) {
        MatchLimitModal({
            matchViewModel.hideMatchLimit()
        })
    }
    // MatchingModal likewise takes only a dismiss callback, which clears showMatching.
    if (matchState.showMatching) {
        MatchingModal({
            matchViewModel.hideMatching()
        })
    }
    LaunchedEffect(Unit) {
        // Each collector of this kind turns a completion event into a snackbar, resolving the
        // string resource from context when the event arrives.
        likeViewModel.likeCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.like_completed))
        }
    }
    LaunchedEffect(Unit) {
        favoriteViewModel.favoriteAddCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.favorite_add_completed))
        }
    }
    LaunchedEffect(Unit) {
        favoriteViewModel.favoriteRemoveCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.favorite_remove_completed))
        }
    }


    if (breedingState.isBreedingLimit) {
        // The first callback only dismisses. The second dismisses and opens the payment screen on
        // the BREEDING_SLOT tab, passed as an ordinal in the same way as the premium tab above.
        BreedingLimitModal({
            breedingViewModel.hideBreedingLimit()
        }, {
            breedingViewModel.hideBreedingLimit()
            val bundle = bundleOf("tab" to PaymentTab.BREEDING_SLOT.ordinal)
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_paymentFragment, bundle)
        })
    }

    LaunchedEffect(Unit) {
        // bred and breedingCompleted are separate events with separate messages, and both go
        // through the shared snackbar host.
        breedingViewModel.bred.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.bred))
        }
    }
    LaunchedEffect(Unit) {
        breedingViewModel.breedingCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.breeding_completed))
        }
    }
    LaunchedEffect(Unit) {
        breedingViewModel.openBreedingList.collect {
            NavigationHelper.navigate(activity, NavigationEvent.ToBreedingList(it))
        }
    }
    LaunchedEffect(Unit) {
        messageViewModel.openMessage.collect {
            // The effect is keyed on Unit, yet userProfileState is read when an event arrives. The
            // message screen therefore gets the public key, username and thumbnail loaded by that
            // time, and before the profile is fetched it gets whatever the initial state holds.
            NavigationHelper.navigate(activity, NavigationEvent.ToMessage(
                userProfileState.publicKey,
                userProfileState.userProfile.username,
                userProfileState.userProfile.thumbnail
            ))
        }
    }
    LaunchedEffect(Unit) {
        messageViewModel.openPhotoGallery.collect {
            // This uses the same live read as openMessage, with age added to the arguments for the
            // photo gallery.
            NavigationHelper.navigate(activity, NavigationEvent.ToPhotoGallery(
                userProfileState.publicKey,
                userProfileState.userProfile.username,
                userProfileState.userProfile.age,
                userProfileState.userProfile.thumbnail
            ))
        }
    }

    LaunchedEffect(Unit) {
        // The phrase list receives the same four profile fields as the photo gallery.
        messageViewModel.openPhrase.collect {
            NavigationHelper.navigate(activity, NavigationEvent.ToPhraseList(
                userProfileState.publicKey,
                userProfileState.userProfile.username,
                userProfileState.userProfile.age,
                userProfileState.userProfile.thumbnail
            ))
        }
    }

    //match
    LaunchedEffect(Unit) {
        // matchCompleted and matchFinished map to two different messages.
        matchViewModel.matchCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.match_completed))
        }
    }
    LaunchedEffect(Unit) {
        matchViewModel.matchFinished.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.match_finished))
        }
    }

    //userReport
    LaunchedEffect(Unit) {
        userReportViewModel.reportCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.user_report_completed))
        }
    }
    if (userReportState.showConfirm) {
        // The arguments are, in order: the whole report state, a comment setter, a type setter,
        // submit, and close. Only close calls hideConfirm; submit calls report() alone.
        UserReportModal(
            userReportState,
            {userReportViewModel.setComment(it)},
            {userReportViewModel.setType(it)},
            {userReportViewModel.report()},
            {userReportViewModel.hideConfirm()}
        )
    }
    //profileImageReport
    LaunchedEffect(Unit) {
        // Profile image reports have their own completion message, separate from the user report.
        profileImageReportViewModel.reportCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.profile_image_report_completed))
        }
    }
    if (profileImageReportState.show) {
        // Submit passes profileImageReportState.imageNumber as read when the lambda runs, so the
        // report targets the image recorded in the state at that moment. This modal is gated by
        // show rather than showConfirm.
        ProfileImageReportModal(
            profileImageReportState,
            {profileImageReportViewModel.setComment(it)},
            {profileImageReportViewModel.setType(it)},
            {profileImageReportViewModel.report(profileImageReportState.imageNumber)},
            {profileImageReportViewModel.hide()}
        )
    }

    //block
    if (blockState.showConfirm) {
        // The modal is composed with no callbacks while showConfirm is set. The public key reaches
        // blockViewModel earlier, through showBlockConfirm further down.
        BlockConfirmModal()
    }

    if (blockState.blockCompleted) {
        // Once blockCompleted is set, the modal's single callback pops the back stack and so
        // leaves this profile.
        BlockedModal({
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        })
    }

    //call
    LaunchedEffect(Unit) {
        // OutgoingCallCollector opens the outgoing call screen with the call's arguments.
        callViewModel.openOutgoingCall.collect(OutgoingCallCollector(activity))
    }
    LaunchedEffect(Unit) {
        // rejectIncoming and cancelRejectIncoming each report completion with their own snackbar.
        callViewModel.rejectIncomingCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.reject_incoming_completed))
        }
    }
    LaunchedEffect(Unit) {
        callViewModel.cancelRejectIncomingCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.cancel_reject_incoming_completed))
        }
    }
    if (callState.showCallOptions) {
        // Every option first calls hideCallOptions, so the modal closes before the action starts.
        // Voice and video calls get the username, profile images and thumbnail from the current
        // profile state, and the last callback only closes.
        CallOptionsModal(
            callState.incomingPermission,
            {
                callViewModel.hideCallOptions()
                callViewModel.voiceCall(userProfileState.userProfile.username, userProfileState.userProfile.profileImages, userProfileState.userProfile.thumbnail)
            },
            {
                callViewModel.hideCallOptions()
                callViewModel.videoCall(userProfileState.userProfile.username, userProfileState.userProfile.profileImages, userProfileState.userProfile.thumbnail)
            },
            {
                callViewModel.hideCallOptions()
                callViewModel.rejectIncoming()
            },
            {
                callViewModel.hideCallOptions()
                callViewModel.cancelRejectIncoming()
            },
            {
                callViewModel.hideCallOptions()
            }
        )
    }



    if (userProfileState.showPurityDescription) {
        // The single dismiss callback clears showPurityDescription.
        PurityDescriptionModal({
            userProfileViewModel.hidePurityDescription()
        })
    }

    //howlingReport
    if (howlingUiStateReport.showConfirm) {
        // This modal is composed with no arguments while the howling report state's showConfirm is
        // set.
        HowlingReportModal()
    }


    LaunchedEffect(Unit) {
        // Each emitted item opens itself with the Compose context through open(context), and this
        // screen does nothing more with it.
        userProfileViewModel.openSocialLink.collect {
            it.open(context)
        }
    }

    LaunchedEffect(Unit) {
        // The allowed and denied messages are formatted with the username read when the event
        // arrives.
        albumViewModel.allowed.collect {
            snackbarHostState.showSnackbar(
                context.getString(R.string.album_allowed, userProfileState.userProfile.username)
            )
        }
    }

    LaunchedEffect(Unit) {
        albumViewModel.denied.collect {
            snackbarHostState.showSnackbar(
                context.getString(R.string.album_denied, userProfileState.userProfile.username)
            )
        }
    }

    LaunchedEffect(Unit) {
        albumViewModel.requestCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.album_request_completed))
        }
    }
    LaunchedEffect(Unit) {
        // The appeal and the howling report completion each get their own message.
        howlingViewModel.appealed.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.howling_appealed))
        }
    }
    LaunchedEffect(Unit) {
        howlingReportViewModel.reportCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.howling_report_completed))
        }
    }

    //上位会員
    if (userProfileState.showInductionPremium) {
        // Confirm hides the induction modal and then calls openPremium() on the view model, while
        // dismiss only hides it.
        PremiumInductionModal({
            userProfileViewModel.hidePremiumInduction()
            userProfileViewModel.openPremium()
        }, {
            userProfileViewModel.hidePremiumInduction()
        })
    }


    if (albumState.showRequestConfirm) {
        // Here the flag is cleared before request() is called, the reverse of the other confirm
        // modals. Dismissing only clears the flag.
        AlbumRequestModal({
            albumViewModel.hideRequestConfirm()
            albumViewModel.request()
        }, {
            albumViewModel.hideRequestConfirm()
        })
    }

    // The Box stacks the scaffolded content and the two viewers, and TopStart alignment anchors
    // each child at the top-left.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Some actions are passed twice under different names: onAllowClick and allow, and
        // onDenyClick and deny, all call the album view model. One of each pair goes to the body
        // and the other to the top bar actions.
        UserProfileContent(
            userProfileUiState = userProfileState,
            userProfileAlbumUiState = albumState,
            userProfileHowlingUiState = howlingUiState,
            userProfileLikeUiState = likeState,
            userProfileFavoriteUiState = favoriteState,
            userProfileBreedingUiState = breedingState,
            userProfileMessageUiState = messageState,
            userProfileMatchUiState = matchState,
            userProfileBlockUiState = blockState,
            snackbarHostState = snackbarHostState,
            onRefresh = {userProfileViewModel.fetch()},
            onUserClick = { publicKey: String -> userProfileViewModel.visit(publicKey) },
            openPremium = {
                userProfileViewModel.openPremium()
            },
            onImageClick = {
                userProfileViewModel.showImageViewer(it)
            },
            albumImageClick = {
                when (albumState.targetState) {
                    // Only AlbumStatus.OK opens the album viewer; every other status opens the
                    // request confirmation instead. Because albumState is a delegated read, the
                    // status checked is the one current at the tap.
                    AlbumStatus.OK -> {
                        albumViewModel.showImageViewer()
                    }

                    else -> {
                        albumViewModel.showRequestConfirm()
                    }
                }
            },
            onAllowClick = {
                albumViewModel.allow()
            },
            onDenyClick = {
                albumViewModel.deny()
            },
            onPurityClick = {
                userProfileViewModel.showPurityDescription()
            },
            onLikeClick = { likeViewModel.showConfirm() },
            onFavoriteClick = {
                if (favoriteState.favoriteCompleted) {
                    // favoriteCompleted is read at tap time. When it is true the tap opens the
                    // remove confirmation, and otherwise it opens the add confirmation.
                    favoriteViewModel.showRemoveConfirm()
                } else {
                    favoriteViewModel.showAddConfirm()
                }
            },
            onBreedingClick = { breedingViewModel.showConfirm() },
            onMessageClick = { messageViewModel.openMessage() },
            onMatchClick = {
                if (userProfileState.isPremium) {
                    // On this tap, users without isPremium never reach the match confirmation and
                    // get the premium induction modal instead.
                    matchViewModel.showConfirm()
                } else {
                    userProfileViewModel.showPremiumInduction()
                }
            },
            openBreedingList = {
                breedingViewModel.openBreedingList()
            },
            onAppealClick = {
                howlingViewModel.appeal()
            },
            onSensitiveMaskClick = {
                howlingViewModel.hideSensitiveMask()
            },
            onSocialAccountClick = {
                userProfileViewModel.openSocialAccount(it)
            },
            showCallOptions = {
                callViewModel.showCallOptions()
            },
            openPhotoGallery = { messageViewModel.openPhotoGallery() },
            openPhrase = {messageViewModel.openPhrase()},
            showRemoveConfirm = { favoriteViewModel.showRemoveConfirm()},
            allow = { albumViewModel.allow() },
            showBlockConfirm = { blockViewModel.showConfirm(userProfileState.publicKey)},
            showUserReportConfirm = { userReportViewModel.showConfirm() },
            deny = { albumViewModel.deny() },
            back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
        )
        // showImageViewer is an Int set through onImageClick: 0 keeps the viewer hidden and any
        // other value shows it with a fade. zIndex 1f draws it above the content, which stays at
        // the default 0.
        AnimatedVisibility(
            modifier = Modifier.zIndex(1f),
            visible = userProfileState.showImageViewer != 0,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The viewer factory receives the State holder from collectAsState rather than a
            // snapshot, plus the two view models it drives. The content it returns is invoked with
            // this AnimatedVisibilityScope.
            ProfileImagesViewerContent(
                snackbarHostState,
                userProfileViewModel.uiState.collectAsState(),
                userProfileViewModel,
                profileImageReportViewModel
            )(this)
        }
        AnimatedVisibility(
            modifier = Modifier.zIndex(1f),
            visible = albumState.showAlbumImages,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This viewer is shown while showAlbumImages is set and is built the same way from the
            // album State holder and view model. It shares zIndex 1f with the profile viewer but
            // is placed later, so it draws on top when both are visible.
            AlbumImagesViewerContent(albumViewModel.uiState.collectAsState(), albumViewModel)(this)
        }

    }
}

@Preview(showBackground = true, name = "ユーザー詳細画面")
@Composable
private fun UserProfileContent_Preview() {
    AppTheme {
    }
}

/**
 * Lays out the profile without holding any view model: all data arrives as UI states and every
 * action as a lambda. It keeps only the pull-to-refresh flag, the top bar scroll state and the
 * menu expansion, and it routes everything else into the top bar actions and the scrolling body.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun UserProfileContent(
    userProfileUiState: UserProfileUiState,
    userProfileAlbumUiState: AlbumUiState,
    userProfileHowlingUiState: HowlingUiState,
    userProfileLikeUiState: LikeUiState,
    userProfileFavoriteUiState: FavoriteUiState,
    userProfileBreedingUiState: BreedingUiState,
    userProfileMessageUiState: MessageUiState,
    userProfileMatchUiState: MatchUiState,
    userProfileBlockUiState: BlockUiState,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onUserClick: (String) -> Unit,
    openPremium: () -> Unit,
    onImageClick: (Int) -> Unit,
    albumImageClick: () -> Unit,
    onAllowClick: () -> Unit,
    onDenyClick: () -> Unit,
    onPurityClick: () -> Unit,
    onLikeClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onBreedingClick: () -> Unit,
    onMessageClick: () -> Unit,
    onMatchClick: () -> Unit,
    openBreedingList: () -> Unit,
    onAppealClick: () -> Unit,
    onSensitiveMaskClick: () -> Unit,
    onSocialAccountClick: (SocialAccount) -> Unit,
    showCallOptions: () -> Unit,
    openPhotoGallery: () -> Unit,
    openPhrase: () -> Unit,
    showRemoveConfirm: () -> Unit,
    showBlockConfirm: () -> Unit,
    showUserReportConfirm: () -> Unit,
    allow: () -> Unit,
    deny: () -> Unit,
    back: () -> Unit,
) {
    // isRefreshing is local: pulling sets it to true and calls onRefresh, and only the effect
    // below clears it. If fetch() drives isLoading to true and then back to false, the key changes
    // and the spinner stops; if isLoading never changes after a pull, the spinner stays up.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // The effect reruns on every change of isLoading but acts only on false. On a first
    // composition with isLoading already false, it just leaves the flag false.
    LaunchedEffect(userProfileUiState.isLoading) {
        if (!userProfileUiState.isLoading) {
            isRefreshing = false
        }
    }
    // The enterAlways behavior collapses the bar as content scrolls up and brings it back as soon
    // as it scrolls down. Its nestedScrollConnection is attached to the Scaffold, so scrolls
    // inside the pull-to-refresh body drive it.
    val topAppBarState = rememberTopAppBarState()
    // The top bar only scrolls away while the image viewer is closed
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        state = topAppBarState,
        canScroll = { userProfileUiState.showImageViewer == 0 }
    )
    // The MutableState is passed whole into the top bar actions so they can both read and flip it,
    // and the value survives recompositions of the bar.
    val menuExpanded = remember {
        mutableStateOf(false)
    }
    // contentWindowInsets uses safeDrawing, and the resulting paddingValues are applied to the
    // PullToRefreshBox. This keeps the body below the top bar and clear of system bars and
    // cutouts.
    Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { UserProfileTitle(userProfileUiState) },
                navigationIcon = { UserProfileBackButton(back) },
                actions = {
                    UserProfileTopBarActions(
                        userProfileUiState,
                        showCallOptions,
                        menuExpanded,
                        openPhotoGallery,
                        openPhrase,
                        userProfileFavoriteUiState,
                        showRemoveConfirm,
                        userProfileBlockUiState,
                        showBlockConfirm,
                        showUserReportConfirm,
                        userProfileAlbumUiState,
                        allow,
                        deny
                    )
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    onRefresh()
                },
                modifier = Modifier.padding(paddingValues),
                state = pullToRefreshState,
                contentAlignment = Alignment.TopCenter
            ) {
                // The body builder returns content invoked with this PullToRefreshBox's BoxScope.
                // It receives the body callbacks, while top bar ones such as showCallOptions and
                // back go to the TopAppBar instead.
                UserProfileBoxContent(
                    userProfileUiState,
                    onImageClick,
                    userProfileHowlingUiState,
                    userProfileAlbumUiState,
                    albumImageClick,
                    onPurityClick,
                    userProfileLikeUiState,
                    onLikeClick,
                    userProfileFavoriteUiState,
                    onFavoriteClick,
                    userProfileBreedingUiState,
                    onBreedingClick,
                    userProfileMessageUiState,
                    onMessageClick,
                    userProfileMatchUiState,
                    onMatchClick,
                    openBreedingList,
                    onSocialAccountClick,
                    onAppealClick,
                    onSensitiveMaskClick,
                    onAllowClick,
                    onDenyClick,
                    openPremium,
                    onUserClick
                )(this)
            }
    }
}
