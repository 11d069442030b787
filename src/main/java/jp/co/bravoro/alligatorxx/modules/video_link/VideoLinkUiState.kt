/*
 * Holds the categories list for the video link screen's UI state.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory

data class VideoLinkUiState(
    var categories: List<VideoLinkCategory> = mutableListOf()
)
