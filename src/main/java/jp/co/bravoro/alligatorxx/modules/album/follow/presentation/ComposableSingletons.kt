/*
 * Builds preview content that renders one AlbumFollowItem with metric units and user protection
 * off. It passes fixed sample profile values, an empty second list and a click handler that does
 * nothing. A second lambda places that same content inside a Material3 Surface, so the preview is
 * drawn on a themed background.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

// Preview content: a single follow item with sample data
internal val `lambda-1`: @Composable () -> Unit = {
    AlbumFollowItem(
        AlbumFollowUiState(unitSystem = UnitSystem.METRIC, isUserProtection = false),
        AlbumFollow(
            AlbumFollow.Data(
                1,
                "",
                1,
                DateObject("2024-07-29 14:01:27.0", "UTC", 3),
                false,
                false,
                HowlingType.NONE,
                "なまえ",
                170,
                60,
                25,
                Country.JAPAN,
                AlbumStatus.OK,
                DateObject("2024-07-29 14:01:27.0", "UTC", 3),
                DateObject("2024-07-29 14:01:27.0", "UTC", 3)
            ),
            emptyList()
        ),
        {}
    )
}

/**
 * Surface supplies the theme's surface background and content colour, which the item would lack if
 * it were drawn bare.
 */
internal val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
}
