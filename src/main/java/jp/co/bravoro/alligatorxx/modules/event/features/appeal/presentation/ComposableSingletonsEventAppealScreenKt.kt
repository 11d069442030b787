package jp.co.bravoro.alligatorxx.modules.event.features.appeal.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation.EventAppealFollowScreen
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation.EventAppealFollowerScreen

/**
 * Each content block is built once and held here, so the same lambda instance is passed on every
 * recomposition.
 */
object `ComposableSingletons$EventAppealScreenKt` {
    internal val `lambda-1` = composableLambdaInstance(
        key = 38205663,
        tracked = false,
        block = @Composable {
            EventAppealContent()
        }
    )

    /**
     * An empty block that renders nothing.
     */
    internal val `lambda-2` = composableLambdaInstance(
        key = -578604840,
        tracked = false,
        block = @Composable {
        }
    )

    internal val `lambda-3` = composableLambdaInstance(
        key = 926590015,
        tracked = false,
        block = @Composable {
            // The tab label stays on one line and is cut with an ellipsis, so a long name cannot
            // make the tab taller.
            Text(
                text = stringResource(EventAppealTab.FOLLOWER.nameId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )

    internal val `lambda-4` = composableLambdaInstance(
        key = -688908490,
        tracked = false,
        block = @Composable {
            Text(
                text = stringResource(EventAppealTab.FOLLOW.nameId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )

    // Pager page content; nothing is shown in inspection (preview) mode.
    internal val `lambda-5` = composableLambdaInstance(
        key = -104616070,
        tracked = false,
        block = @Composable fun PagerScope.(page: Int) {
            if (!LocalInspectionMode.current) {
                // Pages map to tabs by enum ordinal, so the pager's page order must follow the
                // declaration order of EventAppealTab. Any other page index shows nothing.
                if (page == EventAppealTab.FOLLOWER.ordinal) {
                    EventAppealFollowerScreen()
                } else if (page == EventAppealTab.FOLLOW.ordinal) {
                    EventAppealFollowScreen()
                }
            }
        }
    )
}
