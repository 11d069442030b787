/*
 * Builds the locations area: a scrollable tab row over a horizontal pager of five pages (nearby
 * users, howling, popular users, location setting, filter), with an advertisement banner
 * optionally pinned to the bottom. LocationsScreen reads filter and advertisement flags from Hilt
 * view models, builds the tab labels and collects two banner view models' shouldOpen flows. Those
 * flows either open a URL in another app or navigate through the activity's nav controller.
 * LocationsContent owns the pager state, and tab clicks scroll the pager. Each page index is
 * matched against LocationTab ordinals, so the label order must follow that enum's order.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterScreen
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.howling.howling.presentation.HowlingScreen
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingScreen
import jp.co.bravoro.alligatorxx.modules.popular.presentation.LocationsPopularUserScreen
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun LocationsScreen(
    locationsViewModel: LocationsViewModel = hiltViewModel(),
    advertisementBannerViewModel: AdvertisementBannerViewModel = hiltViewModel(),
    locationBannerViewModel: LocationBannerViewModel = hiltViewModel(),
    eventBannerViewModel: EventBannerViewModel = hiltViewModel(),
) {
    // Only the last tab's label depends on this flag, and the label reads as the plain filter text
    // until the flow first emits.
    val filterEnabled by locationsViewModel.filterEnabled.collectAsState(initial = false)
    val advertisementEnabled by advertisementBannerViewModel.isEnabled.collectAsState(false)
    // Index i here must be the page that LocationsContent renders for ordinal i; for example,
    // index 4 is the filter label and LocationTab.FILTER's page.
    val tabs = listOf(
        stringResource(R.string.people_near_me),
        stringResource(R.string.howling),
        stringResource(R.string.popular),
        stringResource(R.string.title_location_setting),
        stringResource(if (filterEnabled) R.string.filter_enable else R.string.filter)
    )
    val context = LocalContext.current
    // Throws if the context does not resolve to an activity, because the event navigation below
    // needs the activity's nav host.
    val activity = context.findActivity() ?: error("activity not found")
    // Keyed on the flow object, so collection restarts only if the view model exposes a different
    // flow instance.
    LaunchedEffect(locationBannerViewModel.shouldOpen) {
        locationBannerViewModel.shouldOpen.collect {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
            // If no installed app can handle the URL, the exception is caught and printed, so the
            // collector keeps running for later emissions.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
    LaunchedEffect(eventBannerViewModel.shouldOpen) {
        eventBannerViewModel.shouldOpen.collect {
            // Entered events go to the event location destination and the others go to the event
            // login destination; both receive the event id under "event_id".
            if (it.isEntered) {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(
                        R.id.action_global_event_location,
                        bundleOf("event_id" to it.eventId)
                    )
            } else {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(
                        R.id.action_global_eventLoginFragment,
                        bundleOf("event_id" to it.eventId)
                    )
            }
        }
    }
    // The Box lets the banner overlay the bottom of the content, and the same flag is passed down
    // so the pages can leave room for it.
    Box {
        LocationsContent(
            tabs = tabs,
            advertisementEnabled = advertisementEnabled
        )
        if (advertisementEnabled) {
            AdvertisementBanner(
                Modifier.align(Alignment.BottomCenter),
                advertisementBannerViewModel
            )
        }
    }
}

@Composable
internal fun LocationsContent(
    tabs: List<String>,
    advertisementEnabled: Boolean
) {
    // The page count lambda reads tabs.size, so the pager has one page per label.
    val pagerState = rememberPagerState { tabs.size }
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            edgePadding = 0.dp,
            divider = {}
        ) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = (pagerState.currentPage == index),
                    onClick = {
                        coroutineScope.launch {
                            // scrollToPage jumps without animation; it suspends, so it runs in the
                            // remembered scope rather than in the click callback itself.
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                )
            }
        }
        HorizontalDivider()
        Box {
            // In preview or inspection mode an empty box stands in for the pager, so no page
            // screens are built.
            if (LocalInspectionMode.current) {
                Box(Modifier.fillMaxSize())
            } else {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    key = { index ->
                        tabs[index]
                    }
                ) { page ->
                    when (page) {
                        // The branches compare against enum ordinals; an index that matches none
                        // of them renders an empty page.
                        LocationTab.NEAR.ordinal -> {
                            LocationScreen(advertisementEnabled = advertisementEnabled)
                        }

                        LocationTab.HOWLING.ordinal -> {
                            HowlingScreen(addBottomSpacer = advertisementEnabled)
                        }

                        LocationTab.POPULAR.ordinal -> {
                            LocationsPopularUserScreen(advertisementEnabled)
                        }

                        LocationTab.LOCATION_SETTING.ordinal -> {
                            LocationSettingScreen()
                        }

                        LocationTab.FILTER.ordinal -> {
                            FilterScreen(advertisementEnabled = advertisementEnabled)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview renders the whole LocationsScreen inside AppTheme; because of the inspection-mode
 * check above, only the tab row and divider appear.
 */
@Preview(
    showBackground = true,
    widthDp = 566,
    heightDp = 1028,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL,
    device = Devices.NEXUS_5
)
@Composable
private fun LocationsContent_Preview() {
    AppTheme {
        LocationsScreen()
    }
}
