/*
 * Follow and follower counts for the like screen, plus a filter flag.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation

data class LikeUiState(
    val followCount: Int = 0,
    val followerCount: Int = 0,
    val isFilterEnabled: Boolean = false,
)
