/*
 * Holds composable lambdas as shared values, so every caller reuses one instance instead of
 * building a new one on each read. One lambda adds a fixed 76 dp gap to a lazy list. The second
 * renders FavoriteFollowerItem with a default FavoriteFollowerUiState, one fixed follower and a
 * click handler that does nothing. The third shows that same item inside a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Each lambda is created once, when the object is first accessed, and every later read returns
 * that same instance.
 */
object ComposableSingletonsFavoriteFollowerScreenKt {
    // Bottom spacer of the follower list
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(76.dp))
    }

    // Single follower item filled with dummy data
    internal val lambda2: @Composable () -> Unit = {
        FavoriteFollowerItem(
            uiState = FavoriteFollowerUiState(),
            follower = FavoriteFollower(
                FavoriteFollower.Data(
                    hash = "",
                    name = "aaa",
                    country = Country.JAPAN,
                    height = 170,
                    weight = 60,
                    age = 25,
                    status = 1,
                    lastLoginDate = DateObject("2024-12-04 14:01:27.0", "UTC", 3),
                    isFavorite = false,
                    isOnline = true,
                    howlingType = HowlingType.NONE,
                    howlingDate = DateObject(),
                ),
                listOf(FavoriteFollower.ProfileImage("", 1, false, "", DateObject())),
            ),
            onClick = {},
        )
    }

    /**
     * Reads lambda2 only when this lambda runs and passes it as the Surface content, so the item
     * draws on the theme's surface color and content color.
     */
    internal val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
