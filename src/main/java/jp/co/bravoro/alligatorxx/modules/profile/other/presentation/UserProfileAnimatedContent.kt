/*
 * Supplies the body of an animated-visibility block for another user's profile. The body is a
 * full-size, vertically scrolling column whose only child is a wallpaper chosen from the profile's
 * attribute, and the wallpaper hosts the profile screen content. Every UI state and click callback
 * is stored at construction and passed unchanged to UserProfileScreenContent, so this class holds
 * no state of its own and makes no decisions. Because it implements a composable function type, an
 * instance can be given wherever a composable AnimatedVisibilityScope lambda is expected, or
 * invoked directly.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageUiState
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper

/**
 * The parameter list matches the arguments handed to UserProfileScreenContent one for one. A new
 * state or callback there must also be added here and in UserProfileBoxContent, which builds this
 * class with the same named arguments.
 */
internal class UserProfileAnimatedContent(
    private val userProfileUiState: UserProfileUiState,
    private val onImageClick: (index: Int) -> Unit,
    private val userProfileHowlingUiState: HowlingUiState,
    private val userProfileAlbumUiState: AlbumUiState,
    private val albumImageClick: () -> Unit,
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
    private val onSocialAccountClick: (account: SocialAccount) -> Unit,
    private val onAppealClick: () -> Unit,
    private val onSensitiveMaskClick: () -> Unit,
    private val onAllowClick: () -> Unit,
    private val onDenyClick: () -> Unit,
    private val openPremium: () -> Unit,
    private val onUserClick: (userId: String) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * The scope argument is never read. It exists to satisfy the function type, so no enter or
     * exit modifiers from the enclosing AnimatedVisibility are applied to the children here.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The column fills its parent while verticalScroll measures the content without a height
        // limit. rememberScrollState keeps the scroll offset across recompositions at this call
        // site.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // wrapContentHeight lets the wallpaper grow as tall as the profile content needs, and
            // the scroll exposes that height. The wallpaper choice is read from
            // userProfile.attribute on each recomposition.
            Wallpaper(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                monster = userProfileUiState.userProfile.attribute
            ) {
                // The trailing () builds a new UserProfileScreenContent and invokes it at once, so
                // it renders in place inside the wallpaper each time this content recomposes.
                UserProfileScreenContent(
                    userProfileUiState = userProfileUiState,
                    onImageClick = onImageClick,
                    userProfileHowlingUiState = userProfileHowlingUiState,
                    userProfileAlbumUiState = userProfileAlbumUiState,
                    albumImageClick = albumImageClick,
                    onPurityClick = onPurityClick,
                    userProfileLikeUiState = userProfileLikeUiState,
                    onLikeClick = onLikeClick,
                    userProfileFavoriteUiState = userProfileFavoriteUiState,
                    onFavoriteClick = onFavoriteClick,
                    userProfileBreedingUiState = userProfileBreedingUiState,
                    onBreedingClick = onBreedingClick,
                    userProfileMessageUiState = userProfileMessageUiState,
                    onMessageClick = onMessageClick,
                    userProfileMatchUiState = userProfileMatchUiState,
                    onMatchClick = onMatchClick,
                    openBreedingList = openBreedingList,
                    onSocialAccountClick = onSocialAccountClick,
                    onAppealClick = onAppealClick,
                    onSensitiveMaskClick = onSensitiveMaskClick,
                    onAllowClick = onAllowClick,
                    onDenyClick = onDenyClick,
                    openPremium = openPremium,
                    onUserClick = onUserClick
                )()
            }
        }
    }
}
