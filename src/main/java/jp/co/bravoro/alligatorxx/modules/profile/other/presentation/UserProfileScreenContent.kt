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

// Preview content: placeholder states with no-op callbacks
internal val UserProfileScreenContent: @Composable () -> Unit = @Composable {
    // This fills the screen with fixed data: isLoading is false, the profile has only the userId
    // "preview", and every feature state keeps its default constructor values. Every callback is
    // an empty lambda, so taps in this content do nothing. If UserProfileContent gains a required
    // parameter, it must be supplied here as well.
    UserProfileContent(
        uiState = UserProfileUiState(
            isLoading = false,
            profile = UserProfile(
                userId = "preview",
            ),
        ),
        albumState = AlbumUiState(),
        howlingState = HowlingUiState(),
        likeState = LikeUiState(),
        favoriteState = FavoriteUiState(),
        breedingState = BreedingUiState(),
        messageState = MessageUiState(),
        matchState = MatchUiState(),
        blockState = BlockUiState(),
        snackbarHostState = SnackbarHostState(),
        onNavigateBack = {},
        onOpenLink = {},
        onCreateMatch = {},
        onAlbumImageClick = {},
        onOpenChat = {},
        onTogglePlayback = {},
        onToggleBookmark = {},
        onToggleLike = {},
        onToggleFavorite = {},
        onOpenAlbum = {},
        onRetry = {},
        onLoadMoreAlbumEntries = {},
        onLoadMoreHowlingEntries = {},
        onLoadMoreLikedEntries = {},
        onLoadMoreFavoritedEntries = {},
        onReport = {},
        onSocialAccountClick = {},
        onToggleBreeding = {},
        onOpenBreedingList = {},
        onBlock = {},
        onUnblock = {},
        onShowMenu = {},
        onDismissMenu = {},
        onShare = {},
        onSendMessage = {},
        onDismissError = {},
    )
}
