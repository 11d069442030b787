/*
 * Renders the body of an event user's profile inside a Box, choosing among three states from
 * EventUserProfileUiState: a not-found message when the user is blocked, a centered spinner during
 * the first load, and otherwise a scrollable column holding the wallpaper and profile details. The
 * four click callbacks are never called here; they are only handed on to EventUserProfileDetails.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper

/**
 * Content takes a BoxScope receiver so it can only be called inside a Box, but its body never uses
 * that receiver, hence the suppressed inspection.
 */
@Suppress("UnusedReceiverParameter")
internal class EventUserProfileBoxContent(
    private val eventUserProfileUiState: EventUserProfileUiState,
    private val onImageClick: (Int) -> Unit,
    private val onPurityClick: () -> Unit,
    private val onSocialAccountClick: (SocialAccount) -> Unit,
    private val onAppealClick: () -> Unit,
) {
    @Composable
    fun BoxScope.Content() {
        // Blocked wins over every other state: the early return skips both the profile and the
        // spinner, even while loading.
        if (eventUserProfileUiState.isBlocked) {
            Text(
                text = stringResource(R.string.user_not_found_message),
                modifier = Modifier.padding(16.dp),
            )
            return
        }
        // The profile stays hidden during the initial load and fades in once it ends; the spinner
        // below reads the same flag, so the two swap places.
        AnimatedVisibility(
            modifier = Modifier.fillMaxSize(),
            visible = !eventUserProfileUiState.isInitialLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Wallpaper(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    monster = eventUserProfileUiState.userProfile.attribute,
                ) {
                    // The details object is built from the same state and callbacks and invoked at
                    // once, so it renders within the lambda passed to Wallpaper.
                    EventUserProfileDetails(
                        eventUserProfileUiState,
                        onImageClick,
                        onPurityClick,
                        onSocialAccountClick,
                        onAppealClick,
                    )()
                }
            }
        }

        // Emitted after AnimatedVisibility so it layers above it in the parent Box.
        if (eventUserProfileUiState.isInitialLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}
