/*
 * Keeps the composable lambdas used by the follower screen as fixed values, so callers share one
 * instance of each instead of rebuilding them. Two of them run inside a lazy list scope. One
 * centers the empty-state text across the full width with 16 dp padding. The other adds 76 dp of
 * space after the last item. The third renders one follower item from a fixed UI state and sample
 * follower data with an empty list, passing a no-op callback. The fourth wraps that item in a
 * Surface.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollower
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerData
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Each member is a val on an object, so its composable body is built once when the object
 * initializes and reused by every caller.
 */
internal object ComposableSingletons_FootprintFollowerScreenKt {

    // Shown when the follower list is empty
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center
        )
    }

    // Bottom space at the end of the list
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(76.dp))
    }

    // Preview content of a single follower item
    internal val `lambda-3`: @Composable () -> Unit = {
        val uiState = FootprintFollowerUiState(
            unitSystem = UnitSystem.METRIC,
            isUserProtection = false
        )
        val follower = FootprintFollower(
            FootprintFollowerData(
                1,
                "",
                "\u306a\u307e\u3048",
                1,
                2,
                170,
                60,
                25,
                DateObject("2024-07-29 14:01:27.0", "UTC", 3),
                false,
                false,
                1,
                1731933591111L
            ),
            emptyList()
        )
        FootPrintFollowerItem(
            uiState,
            follower,
            {}
        )
    }

    /**
     * Passing lambda-3 as the Surface content works only because lambda-3 is declared above this
     * line, so it is already initialized; reversing the order would hand Surface a null.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Surface(content = `lambda-3`)
    }
}
