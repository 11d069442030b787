/*
 * Shows a screen with a top app bar titled from the view model's location, two tabs that switch a
 * horizontal pager, and an optional advertisement banner. LocationSpotSetScreen finds the
 * activity, collects the view model's uiState and the banner flag as Compose state, and passes
 * them with a back action to LocationSpotSetContent. LocationSpotSetContent holds no view model
 * and only draws what it is given. The tab row and the pager share one pager state, so tapping a
 * tab scrolls the pager and swiping the pager moves the tab highlight.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity

import kotlinx.coroutines.launch

@Composable
fun LocationSpotSetScreen(
    model: LocationSpotSetViewModel = hiltViewModel(),
    advertisementModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Throws if the composition is not hosted in an activity, because the back action needs the
    // activity to reach the nav controller.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    val uiState by model.uiState.collectAsState()
    // The initial value is false, so the banner stays hidden until the flow emits its first value.
    val advertisementEnabled by advertisementModel.isEnabled.collectAsState(false)

    LocationSpotSetContent(
        uiState,
        advertisementEnabled
    ) {
        // Runs only when the back button is pressed, and pops one entry from the controller of the
        // nav_host_fragment view.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}

/**
 * Takes plain values and a callback instead of view models, so it can be called with fixed values.
 */
@Composable
fun LocationSpotSetContent(
    uiState: LocationSpotSetUiState,
    advertisementEnabled: Boolean,
    back: () -> Unit
) {
    val topAppBarState = rememberTopAppBarState()
    // enterAlways hides the bar as the content scrolls up and shows it again on any downward
    // scroll. It only reacts because the Scaffold below passes this behavior's nested scroll
    // connection.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                title = {
                    if (uiState.location != null && uiState.location.text.isNotEmpty()){
                        val context = LocalContext.current
                        // The location text is the name of a string resource
                        val resourceId = remember(uiState.location.text) {
                            // getIdentifier returns 0 when no string resource has that name.
                            // Keying remember on the text means the lookup runs again only when
                            // the text changes.
                            context.resources.getIdentifier(uiState.location.text, "string", context.packageName)
                        }
                        // If the text matches a string resource name, the title shows that
                        // resource's localised string. If no resource matches, the raw text is
                        // shown as it is.
                        Text(if (resourceId != 0) stringResource(resourceId) else uiState.location.text)
                    }
                },
                scrollBehavior = topAppBarScrollBehavior,
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        Column (
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The page count of 2 must match the two tabs below, and both must change together.
            val pagerState = rememberPagerState(pageCount = { 2 })
            val coroutineScope = rememberCoroutineScope()
            // The selected tab follows currentPage, so swiping the pager moves the highlight
            // without any tab click.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                edgePadding = 0.dp, // タブの始まりと終わりの両方に0.dpのパディングを追加
                divider = {},
                tabs = {
                    Tab(
                        selected = pagerState.currentPage == 0,
                        onClick = {
                            coroutineScope.launch {
                                // scrollToPage is a suspend call, so it runs in the remembered
                                // coroutine scope. It jumps straight to the page without
                                // animation.
                                pagerState.scrollToPage(0)
                            }
                        },
                        text = { Text(text = "Location") }
                    )
                    Tab(
                        selected = pagerState.currentPage == 1,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.scrollToPage(1)
                            }
                        },
                        text = { Text(text = "Spot") }
                    )
                }
            )
            // Draws the line under the tabs, because the tab row's own divider is set to draw
            // nothing.
            HorizontalDivider()

            Box(contentAlignment = Alignment.TopStart) {
                // In inspection mode, such as an IDE preview, an empty box takes the place of the
                // pager.
                if (LocalInspectionMode.current) {
                    Box(modifier = Modifier.fillMaxSize())
                } else {
                    // Pages are keyed by index: 0 shows the location spots, 1 the howling spots.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        key = { page -> page },
                    ) {
                        // Every page is drawn by this shared lambda, which receives the pager
                        // scope and the page index.
                        ComposableSingletonsLocationSpotSetScreenKt.lambda_5(this, it)
                    }
                }
                // The banner is drawn after the pager inside the same Box. It therefore lies over
                // the bottom of the pages instead of shrinking them.
                if (advertisementEnabled){
                    AdvertisementBanner(
                        modifier = Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
}
