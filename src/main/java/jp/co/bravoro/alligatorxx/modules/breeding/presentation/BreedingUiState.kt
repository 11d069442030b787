/*
 * Holds breeding screen state whose counts and slot limit default to zero, with pages defaulting
 * to follow, follower, filter order.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation

data class BreedingUiState(
    val followCount: Int = 0,
    val followerCount: Int = 0,
    val maxBreedingSlot: Int = 0,
    val isFilterEnabled: Boolean = false,
    val pages: List<BreedingList> = listOf(
        BreedingList.FOLLOW,
        BreedingList.FOLLOWER,
        BreedingList.FILTER,
    ),
)
