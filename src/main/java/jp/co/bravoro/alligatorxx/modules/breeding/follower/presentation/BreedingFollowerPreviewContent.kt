package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

object BreedingFollowerPreviewContent {
    @Composable
    operator fun invoke() {
        val uiState = BreedingFollowerUiState()

        // A fixed sample date keeps the preview output the same on every render.
        val dateObject = DateObject(
            "2024-12-04 14:01:27.0",
            "UTC",
            3
        )
        // Empty ids, createdAt 0 and isFollowing true are enough to render one fixed state.
        val data = BreedingFollower.Data(
            breedingId = "",
            imageCount = 1,
            date = dateObject,
            isBookmarked = false,
            isFollowing = true,
            howlingState = HowlingType.NONE,
            createdAt = 0L
        )
        val list = listOf(
            BreedingFollower.ProfileImage(
                userId = "",
                position = 1,
                nsfw = false,
                url = "",
                date = DateObject()
            )
        )
        val breedingFollower = BreedingFollower(
            data = data,
            profileImage = list
        )
        BreedingFollowerItem(
            breedingFollower = breedingFollower,
            uiState = uiState,
            goToBreeding = {}
        )
    }
}
