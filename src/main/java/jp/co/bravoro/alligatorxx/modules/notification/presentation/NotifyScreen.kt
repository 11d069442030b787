/*
 * Builds a three-tab notification screen whose tabs and swipeable pages stay in step. NotifyScreen
 * reads the ad-enabled flag and two badge counts from Hilt view models as Compose state and passes
 * them to NotifyContent. It then lays an ad banner over the bottom when ads are enabled.
 * NotifyContent keeps one pager state that both the tab row and the pager use, so tapping a tab
 * moves the pager and swiping the pager changes the selected tab. Each page's screen is also given
 * the ad flag.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.footprint.FootprintScreen
import jp.co.bravoro.alligatorxx.modules.message.MessageCountViewModel
import jp.co.bravoro.alligatorxx.modules.talk.presentation.TalkScreen
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Notification screen with tabs for Notifications, Talks, and Footprints
 */
@Composable
fun NotifyScreen(
    viewModel: NotificationCountViewModel = hiltViewModel(),
    messageCountViewModel: MessageCountViewModel = hiltViewModel(),
    advertisementBannerViewModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    // With initial = false, the banner stays hidden and every page is told there is no ad until
    // the flow emits.
    val isEnabled by advertisementBannerViewModel.isEnabled.collectAsState(initial = false)
    // collectAsState without an initial value is the StateFlow overload, so the current count is
    // shown straight away.
    val badgeCount by viewModel.count.collectAsState()
    val messageBadgeCount by messageCountViewModel.count.collectAsState()

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The content is drawn before the banner in the same Box, so the banner, aligned to the
        // bottom, is drawn on top of the pager's lower edge.
        NotifyContent(badgeCount, messageBadgeCount, isEnabled)
        // Advertisement banner at the bottom
        if (isEnabled) {
            AdvertisementBanner(
                modifier = Modifier.align(Alignment.BottomCenter),
                model = advertisementBannerViewModel
            )
        }
    }
}

@Composable
internal fun NotifyContent(
    notificationBadgeCount: Int,
    messageBadgeCount: Int,
    advertisementEnabled: Boolean
) {
    // The page count comes from the enum, giving 3 pages. An entry added to NotifyTab would add a
    // page, but it would show nothing unless a matching Tab and when branch are also added.
    val pagerState = rememberPagerState { NotifyTab.entries.size }
    // scrollToPage is a suspend call, so tab clicks launch it in this scope, which is tied to the
    // composition. The pager jumps to the page without animation.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tab row
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            edgePadding = 0.dp,
            divider = {}
        ) {
            // A tab is selected when the pager's current page equals its ordinal. For example,
            // swiping to page 1 highlights the Talk tab.
            Tab(
                selected = pagerState.currentPage == NotifyTab.NOTIFICATION.ordinal,
                onClick = {
                    coroutineScope.launch { pagerState.scrollToPage(NotifyTab.NOTIFICATION.ordinal) }
                },
                text = {
                    BadgedBox(
                        badge = {
                            if (notificationBadgeCount > 0) {
                                // The badge appears only for counts above zero. A count of 3 shows
                                // "3", and a count of 0 or less shows no badge at all.
                                Badge {
                                    Text(notificationBadgeCount.toString())
                                }
                            }
                        },
                    ) {
                        Text(text = stringResource(R.string.notification))
                    }
                },
            )

            Tab(
                selected = pagerState.currentPage == NotifyTab.TALK.ordinal,
                onClick = {
                    coroutineScope.launch { pagerState.scrollToPage(NotifyTab.TALK.ordinal) }
                },
                text = {
                    BadgedBox(
                        badge = {
                            if (messageBadgeCount > 0) {
                                Badge {
                                    Text(messageBadgeCount.toString())
                                }
                            }
                        },
                    ) {
                        Text(text = stringResource(R.string.talk))
                    }
                },
            )

            // The Footprint tab has no count passed in, so it has no badge.
            Tab(
                selected = pagerState.currentPage == NotifyTab.FOOTPRINT.ordinal,
                onClick = {
                    coroutineScope.launch { pagerState.scrollToPage(NotifyTab.FOOTPRINT.ordinal) }
                },
                text = {
                    Text(text = stringResource(R.string.footprint))
                },
            )
        }

        // The tab row's own divider is set to empty, so this one line is the only separator under
        // the tabs.
        HorizontalDivider()

        // Content pager with full screen height
        Box {
            // Each page is keyed by its enum entry, so a page's saved state follows its tab, not
            // just its index.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxSize(),
                key = { NotifyTab.entries[it] },
                state = pagerState,
                verticalAlignment = Alignment.CenterVertically
            ) { pageIndex ->
                if (LocalInspectionMode.current) return@HorizontalPager
                // In inspection mode, such as previews, the lambda returns before this point, so
                // pages stay blank. Otherwise the page index is matched to a screen by ordinal.
                when (pageIndex) {
                    NotifyTab.NOTIFICATION.ordinal -> NotificationScreen(advertisementEnabled = advertisementEnabled)
                    NotifyTab.TALK.ordinal -> TalkScreen(advertisementEnabled = advertisementEnabled)
                    NotifyTab.FOOTPRINT.ordinal -> FootprintScreen(advertisementEnabled = advertisementEnabled)
                    else -> {}
                }
            }
        }
    }
}

/**
 * The fixed counts 3 and 5 make both badges visible in the preview.
 */
@Preview
@Composable
private fun NotifyContent_Preview() {
    AppTheme {
        NotifyContent(
            notificationBadgeCount = 3,
            messageBadgeCount = 5,
            advertisementEnabled = true
        )
    }
}
