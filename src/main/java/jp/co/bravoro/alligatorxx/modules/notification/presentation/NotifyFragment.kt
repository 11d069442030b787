/*
 * Hosts the notification area as a Compose screen inside a fragment: a tab row and a swipeable
 * pager with notification, talk and footprint pages, count badges on the first two tabs, an
 * optional ad banner, and two toolbar menu actions. onCreateView builds the ComposeView and hands
 * it the activity-scoped banner view model. NotifyScreen collects the badge counts and the ad flag
 * and takes over the back button. NotifyContent draws the tabs and pages and passes the ad flag on
 * to each page. onViewCreated attaches the toolbar menu for as long as the fragment's view is
 * resumed.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.footprint.FootprintScreen
import jp.co.bravoro.alligatorxx.modules.main.presentation.AppFinishConfirmModal
import jp.co.bravoro.alligatorxx.modules.message.MessageCountViewModel
import jp.co.bravoro.alligatorxx.modules.talk.presentation.TalkScreen
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotifyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so the
        // Compose state lives no longer than this fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Scoped to the activity, so this banner view model is shared with other fragments of the
        // same activity, while the count view models in NotifyScreen fall back to viewModel() and
        // the nearest store owner.
        val advertisementBannerViewModel: AdvertisementBannerViewModel by activityViewModels()
        setContent {
            AppTheme {
                NotifyScreen(advertisementBannerViewModel = advertisementBannerViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the activity layout has no toolbar. Passing viewLifecycleOwner with
        // RESUMED adds the menu only while the view is resumed and removes it below that state, so
        // items do not pile up when the view is recreated.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)!!.addMenuProvider(object :
            MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.contents, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_premium_membership) {
                    // Navigation goes through the activity's nav host, using the action defined
                    // from this fragment to the payment screen.
                    requireActivity().findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.action_notifyFragment_to_paymentFragment)
                    return true
                }
                if (menuItem.itemId == R.id.menu_twitter) {
                    // Passes the fragment's context, which may be null if it is detached, with a
                    // fixed account name.
                    Utils.openTwitter(this@NotifyFragment.context, "ExampleAccount")
                    return true
                }
                // Returning false leaves other menu items to other providers or the activity.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @Composable
    fun NotifyScreen(
        notificationCountViewModel: NotificationCountViewModel = viewModel(),
        messageCountViewModel: MessageCountViewModel = viewModel(),
        advertisementBannerViewModel: AdvertisementBannerViewModel = viewModel(),
    ) {
        // error() throws IllegalStateException when no activity can be found from the
        // composition's context, since the finish confirmation needs one.
        val activity = LocalContext.current.findActivity() ?: error("activity not found")
        // The initial value false keeps the banner hidden until the flag's first value arrives.
        val advertisementEnabled by advertisementBannerViewModel.isEnabled.collectAsState(false)

        val notificationBadgeCount by notificationCountViewModel.count.collectAsState()
        val messageBadgeCount by messageCountViewModel.count.collectAsState()

        var showAppFinishConfirm by remember { mutableStateOf(false) }
        // The handler is always enabled, so back never pops this screen. It only raises the
        // confirmation modal, which resets the flag on dismiss or finishes the whole activity on
        // confirm.
        BackHandler(enabled = true) { showAppFinishConfirm = true }
        if (showAppFinishConfirm) {
            AppFinishConfirmModal(onDismissRequest = { showAppFinishConfirm = false }, onConfirm = {
                activity.finish()
            })
        }

        // The Scaffold's content padding is applied to the Box so the content stays clear of the
        // insets Scaffold reports.
        Scaffold {
            Box(Modifier.padding(it)) {
                NotifyContent(notificationBadgeCount, messageBadgeCount, advertisementEnabled)

                // The banner is drawn last in the Box, so it overlays the bottom of the pager
                // rather than shrinking it. The pages also receive the flag, presumably to leave
                // room for it.
                if (advertisementEnabled) {
                    AdvertisementBanner(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        model = advertisementBannerViewModel
                    )
                }
            }
        }
    }

    @Composable
    fun NotifyContent(
        notificationBadgeCount: Int,
        messageBadgeCount: Int,
        advertisementEnabled: Boolean
    ) {
        // The page count is the number of NotifyTab entries, and tabs and pages are matched by
        // each entry's ordinal, so the enum order decides which tab opens which page.
        val pagerState = rememberPagerState(pageCount = { NotifyTab.entries.size })
        val scope = rememberCoroutineScope()

        Column(modifier = Modifier.fillMaxSize()) {
            // Binding selectedTabIndex to currentPage keeps the indicator in step with swipes. The
            // built-in divider is dropped and a HorizontalDivider is drawn below instead.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                edgePadding = 0.dp,
                divider = {}
            ) {
                // scrollToPage suspends, so it is launched in the remembered scope. It jumps to
                // the page without animation.
                Tab(selected = pagerState.currentPage == NotifyTab.NOTIFICATION.ordinal,
                    onClick = { scope.launch { pagerState.scrollToPage(NotifyTab.NOTIFICATION.ordinal) } },
                    text = {
                        BadgedBox(badge = {
                            if (notificationBadgeCount > 0) {
                                // The badge shows only for counts above zero and prints the number
                                // as given, for example "999" in the preview, with no cap.
                                Badge { Text(notificationBadgeCount.toString()) }
                            }
                        }) {
                            Text(stringResource(R.string.notification))
                        }
                    })
                Tab(selected = pagerState.currentPage == NotifyTab.TALK.ordinal,
                    onClick = { scope.launch { pagerState.scrollToPage(NotifyTab.TALK.ordinal) } },
                    text = {
                        BadgedBox(badge = {
                            if (messageBadgeCount > 0) {
                                Badge { Text(messageBadgeCount.toString()) }
                            }
                        }) {
                            Text(stringResource(R.string.talk))
                        }
                    })
                // The footprint tab has no badge.
                Tab(selected = pagerState.currentPage == NotifyTab.FOOTPRINT.ordinal,
                    onClick = { scope.launch { pagerState.scrollToPage(NotifyTab.FOOTPRINT.ordinal) } },
                    text = {
                        Text(stringResource(R.string.footprint))
                    })
            }

            HorizontalDivider()

            Box {
                HorizontalPager(
                    pagerState,
                    Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    key = { NotifyTab.entries[it] }
                ) {
                    // In preview and inspection mode each page returns empty, so previews render
                    // only the tab row and divider, not the screens that rely on view models.
                    if (LocalInspectionMode.current) return@HorizontalPager
                    when (it) {
                        NotifyTab.NOTIFICATION.ordinal -> NotificationScreen(advertisementEnabled = advertisementEnabled)
                        NotifyTab.TALK.ordinal -> TalkScreen(advertisementEnabled = advertisementEnabled)
                        NotifyTab.FOOTPRINT.ordinal -> FootprintScreen(advertisementEnabled)
                    }
                }
            }
        }
    }

    @Composable
    @Preview(showBackground = true, device = Devices.PIXEL_C)
    private fun NotifyContent_Preview() {
        AppTheme {
            Surface {
                // Preview values: 1 shows a one-digit badge, 999 shows a wide one, and false turns
                // off ads in the pages.
                NotifyContent(1, 999, false)
            }
        }
    }
}
