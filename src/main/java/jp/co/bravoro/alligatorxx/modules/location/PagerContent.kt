/*
 * Chooses which screen fills a pager page by matching the page index against LocationTab ordinals,
 * and forwards the advertisement flag to the screens that take one.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterScreen
import jp.co.bravoro.alligatorxx.modules.howling.howling.presentation.HowlingScreen
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingScreen
import jp.co.bravoro.alligatorxx.modules.popular.presentation.LocationsPopularUserScreen

@Composable
fun PagerScope.PagerContent(page: Int, advertisementEnabled: Boolean) {
    // An index that matches no tab ordinal renders nothing, since this when has no else branch.
    when (page) {
        LocationTab.NEAR.ordinal -> LocationScreen(advertisementEnabled = advertisementEnabled)
        // HowlingScreen receives the advertisement flag as its bottom-spacer switch.
        LocationTab.HOWLING.ordinal -> HowlingScreen(addBottomSpacer = advertisementEnabled)
        LocationTab.POPULAR.ordinal -> LocationsPopularUserScreen(advertisementEnabled = advertisementEnabled)
        LocationTab.LOCATION_SETTING.ordinal -> LocationSettingScreen()
        LocationTab.FILTER.ordinal -> FilterScreen(advertisementEnabled = advertisementEnabled)
    }
}
