package jp.co.bravoro.alligatorxx.modules.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel

/**
 * The banner at the top of an article. The Mobile Ads SDK is not among the app's libraries, so
 * the app's own advertisement banner fills this slot, shown on the same terms as on the news
 * screen: only when advertisements are enabled for the user, and never in previews.
 */
@Composable
fun AppBarAdMobBanner(
    modifier: Modifier = Modifier,
    model: AdvertisementBannerViewModel = hiltViewModel()
) {
    val enabled by model.isEnabled.collectAsState(initial = false)
    if (enabled && !LocalInspectionMode.current) {
        AdvertisementBanner(modifier = modifier)
    }
}
