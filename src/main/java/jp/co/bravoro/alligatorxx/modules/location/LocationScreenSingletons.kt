/*
 * Keeps Compose content lambdas as fields of one object, so each is a single shared instance
 * rather than one rebuilt at every call site. The RowScope lambdas fit top-bar and button slots,
 * and the LazyGridItemScope ones fit grid items. lambda12 and lambda16 wrap lambda11 and lambda15
 * in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.flowOf

internal object LocationScreenSingletons {
    val lambda1: @Composable RowScope.() -> Unit = { LocationTopBarNavIcon() }

    val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.yes)) }

    val lambda3: @Composable RowScope.() -> Unit = { LocationTopBarFindButton() }

    val lambda4: @Composable () -> Unit = { AdaptiveFab() }

    /**
     * Renders the same icon as lambda1 but is a distinct instance.
     */
    val lambda5: @Composable RowScope.() -> Unit = { LocationTopBarNavIcon() }

    /**
     * Same content as lambda3, kept as a separate instance.
     */
    val lambda6: @Composable RowScope.() -> Unit = { LocationTopBarFindButton() }

    /**
     * Shows the error scaffold with empty strings and a no-op action, so only its layout appears.
     */
    val lambda7: @Composable () -> Unit = {
        LocationErrorScaffold(title = "", message = "", action = "", onAction = {})
    }

    val lambda8: @Composable LazyGridItemScope.() -> Unit = { LocationEventCardPlaceholder() }

    /**
     * Same placeholder card as lambda8, kept as its own field.
     */
    val lambda9: @Composable LazyGridItemScope.() -> Unit = { LocationEventCardPlaceholder() }

    val lambda10: @Composable LazyGridItemScope.() -> Unit = { LocationEventCard() }

    // Preview content: default states, two sample event banners and an empty paging list.
    val lambda11: @Composable () -> Unit = {
        val pagingData = flowOf(PagingData.from(emptyList<StateEvent>())).collectAsLazyPagingItems()

        LocationContent(
            LocationUiState(),
            LocationSensitiveMaskUiState(false, false),
            {},
            LocationBanner(),
            {},
            {},
            {},
            false,
            {},
            null,
            {},
            {},
            listOf(
                EventBanner(width = 320, height = 60, description = "description"),
                EventBanner(width = 320, height = 60, description = "description"),
            ),
            {},
            true,
            pagingData,
            onNext = {},
            onCancel = {},
            onContactData = {},
        )
    }

    /**
     * lambda11 is read only when this lambda runs, and its paging list and banners are drawn
     * inside a Surface.
     */
    val lambda12: @Composable () -> Unit = {
        Surface(content = lambda11)
    }

    /**
     * The null contentDescription leaves the close icon without a label for accessibility
     * services.
     */
    val lambda13: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    val lambda14: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.agree_and_watch))
    }

    val lambda15: @Composable () -> Unit = {
        SensitiveMask()
    }

    /**
     * Mirrors lambda12: the sensitive mask is drawn inside a Surface.
     */
    val lambda16: @Composable () -> Unit = {
        Surface(content = lambda15)
    }
}
