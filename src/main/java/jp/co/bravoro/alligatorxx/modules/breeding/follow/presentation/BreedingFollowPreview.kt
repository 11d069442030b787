package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Shows one BreedingFollowItem with the default UI state and a no-op click handler.
 */
@Composable
internal fun BreedingFollowPreview() {
    val state = BreedingFollowUiState()
    val data =
        BreedingFollow.Data(
            0,
            "",
            1,
            DateObject("2024-12-04 14:01:27.0", "UTC", 3),
            false,
            true,
            HowlingType.NONE,
            0,
        )
    // The image list always holds exactly one entry, built with a default DateObject.
    val images = listOf(BreedingFollow.ProfileImage("", 1, false, "", DateObject()))
    val follow = BreedingFollow(data, images)
    BreedingFollowItem(
        state = state,
        item = follow,
        onClickItem = {},
    )
}
