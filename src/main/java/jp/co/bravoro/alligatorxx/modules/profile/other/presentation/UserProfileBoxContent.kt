/*
 * Chooses what a Box shows for another user's profile from two flags on UserProfileUiState. When
 * the user is blocked, only a padded not-found message appears. Otherwise the profile content
 * fades in once initial loading ends, and a centered progress spinner is drawn while loading is
 * still under way. The profile content is UserProfileAnimatedContent, built with every state and
 * callback this class received and invoked with the AnimatedVisibility scope. This class therefore
 * only routes data and adds the blocked and loading branches.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageUiState

/**
 * The constructor mirrors UserProfileAnimatedContent's parameters exactly. Each value is held only
 * to be forwarded, so a change to the profile screen's inputs must be made in all three classes.
 */
internal class UserProfileBoxContent(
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
) : @Composable (BoxScope) -> Unit {

    /**
     * The BoxScope argument is never read. The loading branch creates its own Box and uses that
     * Box's scope to center the spinner.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        // isBlocked is tested before anything else, so a blocked profile never shows the spinner
        // or the profile content, even while initial loading is still true.
        if (userProfileUiState.isBlocked) {
            // The message carries no fill or alignment of its own. It sits wherever the parent
            // places unaligned children, inset by 16dp on every side.
            Text(
                text = stringResource(R.string.user_not_found_message),
                modifier = Modifier.padding(16.dp)
            )
        } else {
            // Visibility is the inverse of isInitialLoading. While it is true the content stays
            // hidden. When it becomes false the content fades in, and if it turns true again the
            // content fades out. The content lambda passes its AnimatedVisibilityScope straight
            // into the built instance.
            AnimatedVisibility(
                visible = !userProfileUiState.isInitialLoading,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut(),
                content = { UserProfileAnimatedContent(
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
                )(this) }
            )

            // The spinner is emitted after the AnimatedVisibility, so in a Box parent it draws
            // above that block. During loading the profile content is hidden, so the spinner
            // appears over empty space.
            if (userProfileUiState.isInitialLoading) {
                // The inner Box fills the whole area so that align(Center) centers the spinner in
                // it. TopStart would only affect children without their own alignment.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Without a progress value, the material3 indicator spins indefinitely. It
                    // stays until isInitialLoading becomes false and this branch is no longer
                    // composed.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}
