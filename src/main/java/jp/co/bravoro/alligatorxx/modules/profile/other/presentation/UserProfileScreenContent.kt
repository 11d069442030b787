/*
 * Lays out the body of another user's profile. UserProfileScreenContent holds snapshot UI states
 * for the profile and for each feature (howling, album, like, favorite, breeding, message, match),
 * together with the tap callbacks. Its invoke reads fields from those states and hands them to
 * five section composables in a fixed order: profile images, main profile, user actions, list
 * buttons and detail profiles. It emits them as siblings with no container of its own, so their
 * arrangement comes from the layout that calls it. The preview value instead drives
 * UserProfileContent with default states and empty callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image.ProfileImages

// Preview content: placeholder states with no-op callbacks
internal val UserProfileScreenContentPreview: @Composable () -> Unit = @Composable {
    // This fills the screen with fixed data: isLoading is false, the profile has only the username
    // "preview", and every feature state keeps its default constructor values. Every callback is
    // an empty lambda, so taps in this content do nothing. If UserProfileContent gains a required
    // parameter, it must be supplied here as well.
    UserProfileContent(
        userProfileUiState = UserProfileUiState(
            isLoading = false,
            userProfile = UserProfile(
                username = "preview",
            ),
        ),
        userProfileAlbumUiState = AlbumUiState(),
        userProfileHowlingUiState = HowlingUiState(),
        userProfileLikeUiState = LikeUiState(),
        userProfileFavoriteUiState = FavoriteUiState(),
        userProfileBreedingUiState = BreedingUiState(),
        userProfileMessageUiState = MessageUiState(),
        userProfileMatchUiState = MatchUiState(),
        userProfileBlockUiState = BlockUiState(),
        snackbarHostState = SnackbarHostState(),
        onRefresh = {},
        onUserClick = {},
        openPremium = {},
        onImageClick = {},
        albumImageClick = {},
        onAllowClick = {},
        onDenyClick = {},
        onPurityClick = {},
        onLikeClick = {},
        onFavoriteClick = {},
        onBreedingClick = {},
        onMessageClick = {},
        onMatchClick = {},
        openBreedingList = {},
        onAppealClick = {},
        onSensitiveMaskClick = {},
        onSocialAccountClick = {},
        showCallOptions = {},
        openPhotoGallery = {},
        openPhrase = {},
        showRemoveConfirm = {},
        showBlockConfirm = {},
        showUserReportConfirm = {},
        allow = {},
        deny = {},
        back = {},
    )
}

class UserProfileScreenContent(
    //ユーザープロフィール情報
    private val userProfileUiState: UserProfileUiState,
    private val onImageClick: (Int) -> Unit,
    //吠える情報
    private val userProfileHowlingUiState: HowlingUiState,
    //アルバム情報
    private val userProfileAlbumUiState: AlbumUiState,
    private val albumImageClick: () -> Unit,
    //プロフィール情報
    private val onPurityClick: () -> Unit,
    private val userProfileLikeUiState: LikeUiState,
    private val onLikeClick: () -> Unit,
    private val userProfileFavoriteUiState: FavoriteUiState,
    private val onFavoriteClick: () -> Unit,
    private val userProfileBreedingUiState: BreedingUiState,
    private val onBreedingClick: () -> Unit,
    private val userProfileMessageUiState: MessageUiState,
    private val onMessageClick: () -> Unit,
    private val userProfileMatchUiState: MatchUiState,
    private val onMatchClick: () -> Unit,
    private val openBreedingList: () -> Unit,
    //プロフィール情報
    private val onSocialAccountClick: (SocialAccount) -> Unit,
    private val onAppealClick: () -> Unit,
    private val onSensitiveMaskClick: () -> Unit,
    private val onAllowClick: () -> Unit,
    private val onDenyClick: () -> Unit,
    private val openPremium: () -> Unit,
    private val onUserClick: (String) -> Unit,
) : @Composable () -> Unit {
    /**
     * Several values reach more than one section: loginAt goes to ProfileImages and MainProfiles,
     * howlingType to ProfileImages and DetailProfiles, and unit to MainProfiles and
     * DetailProfiles. isUserProtection goes to ProfileImages as isUserProtection and to
     * DetailProfiles as isFlagged. The album state gives targetState to ProfileImages but
     * userState to DetailProfiles. DetailProfiles gets isSensitive as the negation of
     * isDisplayable, so a howling with isDisplayable false is passed as sensitive.
     */
    @Composable
    override fun invoke() {
        // Only ProfileImages uses this modifier, adding 16 dp padding on top of it; every later
        // section builds its own modifier that fills the width and wraps its height instead.
        val commonModifier = Modifier.wrapContentSize()

        // The image strip combines the profile images and thumbnail number from the user profile
        // with the howling type and the album's file name, mask file name, count and target state,
        // so a change in any of these three states alters its input.
        ProfileImages(
            modifier = commonModifier.padding(16.dp),
            profileImages = userProfileUiState.userProfile.profileImages.map {
                // Builds one ProfileImage per entry, copying fileName, updatedAt, imageNumber and
                // isMask and nothing else; an empty profileImages list yields an empty list, and
                // three entries yield three in the same order.
                profileImage ->
                ProfileImage(
                    fileName = profileImage.fileName,
                    updatedAt = profileImage.updatedAt,
                    imageNumber = profileImage.imageNumber,
                    isMask = profileImage.isMask,
                )
            },
            imageNumber = userProfileUiState.userProfile.thumbnail,
            onImageClick = onImageClick,
            isBreedingFollower = userProfileUiState.userProfile.isBreedingFollower,
            isFavoriteFollower = userProfileUiState.userProfile.isFavoriteFollower,
            loginAt = userProfileUiState.userProfile.loginAt,
            howlingType = userProfileHowlingUiState.howlingType,
            thumbnailName = userProfileAlbumUiState.fileName,
            maskName = userProfileAlbumUiState.maskFileName,
            albumCount = userProfileAlbumUiState.count,
            status = userProfileAlbumUiState.targetState,
            albumImageClick = albumImageClick,
            isUserProtection = userProfileUiState.isUserProtection
        )

        // Several arguments are passed under other names: the attribute level goes in as number,
        // purity as percent, and isShowPurity as isOwn alongside onPurityClick. This row sits on
        // the semitransparent color resource, while the list and detail sections below use the
        // theme background.
        MainProfiles(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .background(colorResource(R.color.semitransparent)),
            username = userProfileUiState.userProfile.username,
            height = userProfileUiState.userProfile.height,
            weight = userProfileUiState.userProfile.weight,
            age = userProfileUiState.userProfile.age,
            country = userProfileUiState.userProfile.country,
            number = userProfileUiState.userProfile.attributeLevel,
            attribute = userProfileUiState.userProfile.attribute,
            percent = userProfileUiState.userProfile.purity,
            distance = userProfileUiState.userProfile.distance,
            loginAt = userProfileUiState.userProfile.loginAt,
            isOwn = userProfileUiState.isShowPurity,
            onClick = onPurityClick,
            unit = userProfileUiState.unit,
        )

        // Each of the five actions pairs a completed flag from its own feature state with its
        // click callback. Because each flag lives in a separate state object held by value, a
        // completed like or match only shows once this content is rebuilt with the newer state.
        UserActions(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            likeCompleted = userProfileLikeUiState.likeCompleted,
            onLikeClick = onLikeClick,
            favoriteCompleted = userProfileFavoriteUiState.favoriteCompleted,
            onFavoriteClick = onFavoriteClick,
            breedingCompleted = userProfileBreedingUiState.breedingCompleted,
            onBreedingClick = onBreedingClick,
            messageCompleted = userProfileMessageUiState.messageCompleted,
            onMessageClick = onMessageClick,
            matchCompleted = userProfileMatchUiState.matchCompleted,
            onMatchClick = onMatchClick,
        )

        //リスト（繁殖関係）のボタンを配置
        ListButtons(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            openBreedingList,
        )

        //属性・ジャンル情報は含む
        DetailProfiles(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            publicKey = userProfileUiState.publicKey,
            username = userProfileUiState.userProfile.username,
            relationships = userProfileUiState.userProfile.relationships,
            position = userProfileUiState.userProfile.position,
            territory = userProfileUiState.userProfile.territory,
            personal = userProfileUiState.userProfile.personal,
            hobbies = userProfileUiState.userProfile.hobbies,
            race = userProfileUiState.userProfile.race,
            socialAccounts = userProfileUiState.userProfile.socialAccounts,
            onSocialAccountClick = onSocialAccountClick,
            attribute = userProfileUiState.userProfile.attribute,
            attributeValue = userProfileUiState.userProfile.attributeLevel,
            breeder = userProfileUiState.userProfile.breeder,
            breederValue = userProfileUiState.userProfile.breederLevel,
            howlingType = userProfileHowlingUiState.howlingType,
            howlingMessage = userProfileHowlingUiState.howlingMessage,
            isSensitive = !userProfileHowlingUiState.isDisplayable,
            onAppealClick = onAppealClick,
            onSensitiveMaskClick = onSensitiveMaskClick,
            howlingEndTime = userProfileHowlingUiState.howlingEndTime,
            status = userProfileAlbumUiState.userState,
            onAllowClick = onAllowClick,
            onDenyClick = onDenyClick,
            isPremium = userProfileUiState.isPremium,
            openPremium = openPremium,
            breederPoint = userProfileUiState.userProfile.breederPoint,
            recommendUsers = userProfileUiState.userProfile.recommendUsers,
            unit = userProfileUiState.unit,
            isFlagged = userProfileUiState.isUserProtection,
            onUserClick = onUserClick,
            externalLinks = userProfileUiState.externalLinks
        )
    }
}
