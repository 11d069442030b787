package jp.co.bravoro.alligatorxx.modules.media

/**
 * Holds the video link and news counts, both zero until set.
 */
data class MediaUiState(
  var videoLinkCount: Int = 0,
  var newsCount: Int = 0,
)
