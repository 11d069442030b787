/*
 * Shows the locations screen as a Compose tree inside a fragment: a five-tab row kept in step with
 * a horizontal pager, plus an ad banner overlaid at the bottom. onCreateView builds the
 * ComposeView and passes the activity-scoped ad banner view model to LocationsScreen.
 * LocationsScreen collects view model state to build the tab labels, then hands them to
 * LocationsContent. It also runs the startup permission requests, opens the banner targets, asks
 * for confirmation before back closes the app, and adds the toolbar menu. Each permission result
 * calls startupViewModel.next() to move the startup flow on.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.main.presentation.AppFinishConfirmModal
import jp.co.bravoro.alligatorxx.modules.push_notification.presentation.PushNotificationViewModel
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocationsFragment: Hilt_LocationsFragment() {
    /**
     * Compose 화면을 ComposeView로 감싸 Fragment에 제공
     * ViewLifecycleOwner에 맞춘 Compose 수명주기 관리
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // ComposeView의 수명을 Fragment 수명과 동일하게 함
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // activityViewModels scopes this view model to the host activity, so other screens of
            // the same activity share it. The other view models come from viewModel() defaults,
            // which resolve against the nearest owner in the view tree.
            val advertisementBannerViewModel: AdvertisementBannerViewModel by activityViewModels()
            setContent {
                AppTheme {
                    LocationsScreen(advertisementBannerViewModel = advertisementBannerViewModel)
                }
            }
        }
    }

    @Composable
    fun LocationsScreen(
        locationsViewModel: LocationsViewModel = viewModel(),
        startupViewModel: StartupFlowViewModel = viewModel(),
        pushNotificationViewModel: PushNotificationViewModel = viewModel(),
        advertisementBannerViewModel: AdvertisementBannerViewModel = viewModel(),
        locationBannerViewModel: LocationBannerViewModel = viewModel(),
        eventBannerViewModel: EventBannerViewModel = viewModel()
    ) {
        // The label starts as the plain filter string until the flow emits its first value,
        // because the initial value is false.
        val filterEnabled by locationsViewModel.filterEnabled.collectAsState(false)
        val advertisementEnabled by advertisementBannerViewModel.isEnabled.collectAsState(initial = false)
        // A label's position is its page index for PagerContent, so changing the order changes
        // which page each tab shows. The labels are also the pager keys, so they must stay
        // distinct. Toggling the filter renames the last tab, which changes that page's key.
        val tabs = listOf(
            stringResource(R.string.people_near_me),
            stringResource(R.string.howling),
            stringResource(R.string.popular),
            stringResource(R.string.title_location_setting),
            stringResource(
                if (filterEnabled) R.string.filter_enable else R.string.filter
            )
        )
        val context = LocalContext.current
        // If the context has no activity, composition fails here instead of continuing with a null
        // activity.
        val activity = context.findActivity()
            ?: throw IllegalStateException("activity not found")
        // The permission result is ignored. The startup flow moves on whether the user grants or
        // denies.
        val locationLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { startupViewModel.next() }
        val notificationLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                // The push notification state is refreshed from the new permission result before
                // the startup flow continues.
                pushNotificationViewModel.update()
                startupViewModel.next()
            }
        var showAppFinishConfirm by remember { mutableStateOf(false) }
        // This handler is enabled whenever the screen is composed, so every back press opens the
        // confirm modal instead of leaving the screen.
        BackHandler { showAppFinishConfirm = true }
        if (showAppFinishConfirm) {
            // Confirming closes the whole activity, not just this fragment. Dismissing only hides
            // the modal.
            AppFinishConfirmModal(
                onDismissRequest = { showAppFinishConfirm = false },
                onConfirm = { activity.finish() }
            )
        }

        // Each banner tap is one emission of `shouldOpen`, so re-entering composition does not open
        // the screen a second time.
        LaunchedEffect(locationBannerViewModel.shouldOpen) {
            locationBannerViewModel.shouldOpen.collect {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                } catch (_: ActivityNotFoundException) {
                }
            }
        }
        // The isEntered flag picks the destination. For example, true goes to the event location
        // screen and false goes to the event login screen. Both receive the event id under the
        // "event_id" key.
        LaunchedEffect(eventBannerViewModel.shouldOpen) {
            eventBannerViewModel.shouldOpen.collect {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    if (it.isEntered) R.id.action_global_event_location else R.id.action_global_eventLoginFragment,
                    bundleOf("event_id" to it.eventId)
                )
            }
        }
        LaunchedEffect(Unit) {
            // collect suspends for as long as its flow is active. Running the location flow in a
            // child coroutine lets the notification flow be collected at the same time. Without
            // it, the second collect would not start until the first flow completed.
            launch {
                startupViewModel.showLocationPermissionRequest.collect {
                    locationLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                }
            }
            startupViewModel.showPushNotificationPermissionRequest.collect {
                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        LaunchedEffect(Unit) {
            // With the RESUMED state, the menu is shown only while the view lifecycle is resumed.
            // It is removed when the view lifecycle is destroyed.
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
            toolbar.addMenuProvider(
                LocationsMenuProvider(activity, locationsViewModel, context),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }

        // The Scaffold has no bars, so innerPadding contains only the system insets it applies.
        Scaffold { innerPadding ->
            Box(Modifier.padding(innerPadding), Alignment.TopStart) {
                LocationsContent(
                    tabs,
                    advertisementEnabled
                )
                // The banner is drawn inside the same Box, aligned to the bottom, so it overlays
                // the pager rather than taking its own space.
                if (advertisementEnabled) AdvertisementBanner(
                    Modifier
                        .align(Alignment.BottomCenter),
                    advertisementBannerViewModel
                )
            }
        }
    }

    @Composable
    fun LocationsContent(
        tabs: List<String>,
        isEnabled: Boolean
    ) {
        // The page count is read from the tab list, so the pager always has one page per label,
        // which is five here.
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        val coroutineScope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize()) {
            // The selected tab follows pagerState.currentPage, so swiping the pager also moves the
            // highlight. The empty divider replaces the default one with the HorizontalDivider
            // below.
            ScrollableTabRow(
                pagerState.currentPage,
                edgePadding = 0.dp,
                divider = {}
            ) {
                tabs.forEachIndexed { idx, label ->
                    Tab(
                        selected = pagerState.currentPage == idx,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in a scope that is
                                // cancelled when this composable leaves the composition.
                                pagerState.animateScrollToPage(idx)
                            }
                        },
                        text = { Text(text = label) }
                    )
                }
            }
            HorizontalDivider()
            Box {
                // Inspection mode is true only in layout preview tools. There the pager and its
                // page content are not created.
                if (LocalInspectionMode.current)
                    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                        // Preview mode: Don't create HorizontalPager
                        // Just show empty screen or skip creation
                    }
                else
                    HorizontalPager(
                        pagerState,
                        Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        key = { page -> tabs[page] }
                    ) { page ->
                        PagerContent(page, isEnabled)
                    }
            }
        }
    }

    @Preview
    @Composable
    private fun LocationsContent_Preview() {
        // The preview renders a placeholder text instead of LocationsContent.
        AppTheme {
            Surface {
                Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                    Text("Locations Preview")
                }
            }
        }
    }
}
