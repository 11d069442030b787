/*
 * Defines composable lambdas stored as top-level values: two row-scoped labels that read the show
 * and hide string resources, and a preview item built from fixed sample follower data. lambda4
 * wraps lambda3 in a Surface, so the sample item draws on a Material surface with its colours.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * The RowScope receiver lets this fill row-shaped content slots, and the label comes from the
 * album_show string resource, so it follows the device locale.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.album_show))
}

/**
 * Same shape as lambda1, but with the album_hide label.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.album_hide))
}

// Sample follower item used for the preview
internal val lambda3: @Composable () -> Unit = {
    AlbumFollowerItem(
        Modifier,
        AlbumFollowerUiState(false, UnitSystem.METRIC, false),
        AlbumFollower(
            AlbumFollower.Data(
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
                DateObject("2024-07-29 14:01:27.0", "UTC", 3),
            ),
            listOf(),
        ),
        { _: AlbumFollower -> },
        { _: AlbumFollower -> },
        { _: AlbumFollower -> },
    )
}

/**
 * Surface supplies the background and content colour that the sample item inherits.
 */
internal val lambda4: @Composable () -> Unit = {
    Surface(content = lambda3)
}
