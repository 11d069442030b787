/*
 * Shows the localized label for an album user type as text.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class AlbumUserTypeLabel(private val tab: AlbumUserType) {
    @Composable
    operator fun invoke() {
        // This when has no else branch, so it must cover every enum value. Adding an AlbumUserType
        // value fails compilation until it gets a string here.
        val stringResId = when (tab) {
            AlbumUserType.FOLLOW -> R.string.album_follow_tab
            AlbumUserType.FOLLOWER -> R.string.album_follower_tab
        }
        Text(stringResource(stringResId))
    }
}
