/*
 * Composable wrapper that opens the profile image viewer on a chosen image. It takes the user's
 * images, the protection flag and the selected image number from the profile UI state. Dismiss
 * goes to the profile view model, and report requests go to the image report view model.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image.ProfileImagesViewer
import jp.co.bravoro.alligatorxx.modules.profile_image_report.ProfileImageReportViewModel

class ProfileImagesViewerContent(
    private val snackbarHostState: SnackbarHostState,
    private val userProfileUiState: State<UserProfileUiState>,
    private val userProfileViewModel: UserProfileViewModel,
    private val profileImageReportViewModel: ProfileImageReportViewModel
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val profileImages = userProfileUiState.value.userProfile.profileImages
        val showImageViewer = userProfileUiState.value.showImageViewer
        // Turns the stored image number into a page position. For example, if the images are
        // numbered 1, 3 and 5 and showImageViewer is 3, the result is 1. If no image matches, the
        // result is -1.
        val imageIndex = profileImages.indexOfFirst { it.imageNumber == showImageViewer }
        val userProtection = userProfileUiState.value.isUserProtection

        ProfileImagesViewer(
            profileImages = profileImages,
            initialPage = imageIndex,
            onDismiss = { userProfileViewModel.hideImageViewer() },
            onReportButtonClick = { profileImageReportViewModel.show(it) },
            isUserProtection = userProtection,
            snackBarHostState = snackbarHostState
        )
    }
}
