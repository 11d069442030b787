/*
 * Wraps one event banner as the content lambda of a lazy list item, drawing the EventBanner
 * composable with the stored banner and its click callback.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.location.EventBanner

class HowlingColumnEventBannerItem(
    private val eventBanner: EventBanner,
    private val eventBannerClick: (EventBanner) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        EventBanner(
            eventBanner,
            eventBannerClick,
        )
    }
}
