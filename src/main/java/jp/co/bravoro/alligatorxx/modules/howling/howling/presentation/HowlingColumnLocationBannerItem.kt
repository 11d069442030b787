/*
 * Wraps one location banner as the content lambda of a lazy list item, drawing the LocationBanner
 * composable and passing it the banner plus its show, click and close callbacks unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.location.LocationBanner

/**
 * Each callback takes the banner as its argument instead of capturing it.
 */
class HowlingColumnLocationBannerItem(
    private val locationBanner: LocationBanner,
    private val locationBannerShow: (LocationBanner) -> Unit,
    private val locationBannerClick: (LocationBanner) -> Unit,
    private val locationBannerCloseClick: (LocationBanner) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        LocationBanner(
            locationBanner,
            locationBannerShow,
            locationBannerClick,
            locationBannerCloseClick
        )
    }
}
