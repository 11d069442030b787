/*
 * Builds one hard-coded BreedingFollower from sample data, a login date and one profile image. It
 * then renders it through BreedingFollowerItem with a default UiState and an empty click handler.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

object BreedingFollowerPreviewContent {
    @Composable
    operator fun invoke() {
        // All defaults apply, so the sample is not loading and uses metric units.
        val uiState = BreedingFollowerUiState()

        // These positional arguments are passed through unchanged; the same instance becomes the
        // sample's loginAt.
        val dateObject = DateObject(
            "2024-12-04 14:01:27.0",
            "UTC",
            3
        )
        // Empty ids, distance 0 and isBreedingFollower true are enough to render one fixed state.
        val data = BreedingFollower.Data(
            publicKey = "",
            thumbnail = 1,
            loginAt = dateObject,
            isFavoriteFollower = false,
            isBreedingFollower = true,
            howlingType = HowlingType.NONE,
            distance = 0L
        )
        // A single-entry image list with a blank key and file name; updatedAt relies on
        // DateObject's no-argument defaults.
        val list = listOf(
            BreedingFollower.ProfileImage(
                publicKey = "",
                imageNumber = 1,
                isMask = false,
                fileName = "",
                updatedAt = DateObject()
            )
        )
        val breedingFollower = BreedingFollower(
            data = data,
            profileImages = list
        )
        // The onClick lambda does nothing, so tapping the sample has no effect.
        BreedingFollowerItem(
            uiState = uiState,
            follower = breedingFollower,
            onClick = {}
        )
    }
}
