/*
 * The two values that AlbumUiState.selectedTab switches between; FOLLOW is its default.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

enum class AlbumUserType {
    FOLLOW,
    FOLLOWER
}
