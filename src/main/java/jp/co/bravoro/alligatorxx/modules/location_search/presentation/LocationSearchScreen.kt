/*
 * Shows a screen with a three-column, paged grid of users from a location search, a search bar
 * laid over the top of the grid and an optional advertisement banner at the bottom.
 * LocationSearchScreen reads state from three Hilt view models, collects navigation events, and
 * passes plain values and callbacks to LocationSearchContent, which holds only local UI state. The
 * search bar reports its height through a callback, and LocationSearchItems turns that height into
 * a full-width top spacer so the first row starts below the bar. Pull-to-refresh sets a local flag
 * and refreshes the paging items, and a load-state watcher clears the flag again.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import android.os.Bundle
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail

/**
 * Number of grid columns, also used as the span of the spacer and empty items so each of them
 * fills one whole row.
 */
const val GRID_COUNT = 3

/**
 * Entry point that connects the view models to the stateless content below, so
 * LocationSearchContent can be composed without any view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationSearchScreen(
    locationSearchViewModel: LocationSearchViewModel = hiltViewModel(),
    maskViewModel: LocationSensitiveMaskViewModel = hiltViewModel(),
    viewModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    val uiState by locationSearchViewModel.uiState.collectAsState()
    val maskUiState by maskViewModel.uiState.collectAsState()
    // Starts as false until the flow emits, so the banner and its bottom spacer stay hidden until
    // the flag arrives.
    val advertisementEnabled by viewModel.isEnabled.collectAsState(false)
    val context = LocalContext.current
    // The activity is required for the navigation collectors and the back action, so a context
    // with no activity fails here at once instead of failing later on navigation.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Paging data collected here is shared by the grid and by the refresh callback, so a
    // pull-to-refresh reloads the same instance the grid is showing.
    val items: LazyPagingItems<LocationSearchUser> =
        locationSearchViewModel.locationSearchUsers.collectAsLazyPagingItems()

    // Hoisted here and passed down, so the box and its custom indicator read one shared state.
    val state = rememberPullToRefreshState()

    // ユーザーページを表示
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts once and keeps collecting until the screen leaves
        // composition, so each visit event emitted by the view model is handled by the profile
        // collector.
        locationSearchViewModel.visit.collect(ProfileNavigationCollector(activity))
    }

    // Separate effect because collect suspends for as long as the flow lives, so a second collect
    // in the first effect would never be reached.
    LaunchedEffect(Unit) {
        locationSearchViewModel.home.collect(HomeNavigationCollector(activity))
    }

    // Most callbacks forward to the view model, but onRefresh calls the paging items directly and
    // back pops the nav_host_fragment back stack.
    LocationSearchContent(
        uiState = uiState,
        maskUiState = maskUiState,
        advertisementEnabled = advertisementEnabled,
        items = items,
        setEditText = { editText ->
            locationSearchViewModel.setEditText(editText)
        },
        clearEditText = {
            locationSearchViewModel.clearEditText()
        },
        onDeleteClick = { searchHistory ->
            locationSearchViewModel.deleteSearchHistory(searchHistory)
        },
        onExpand = {
            locationSearchViewModel.expandSearchBar()
        },
        onCollapse = {
            locationSearchViewModel.collapseSearchBar()
        },
        search = { word ->
            locationSearchViewModel.locationSearch(word)
        },
        pullToRefreshState = state,
        enableExpand = {
            locationSearchViewModel.setFirstVisit()
        },
        onRefresh = { items.refresh() },
        onUserClick = { publicKey ->
            locationSearchViewModel.visit(publicKey)
        },
        onClearClick = {
            locationSearchViewModel.clearSearchHistory()
        },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
    )
}

/**
 * Owns the refresh flag, the measured search bar height and the menu state, and places the grid,
 * banner and search bar inside one Box so the bar and banner draw over the grid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LocationSearchContent(
    uiState: LocationSearchUiState,
    maskUiState: LocationSensitiveMaskUiState,
    advertisementEnabled: Boolean,
    items: LazyPagingItems<LocationSearchUser>,
    setEditText: (String) -> Unit,
    clearEditText: () -> Unit,
    onDeleteClick: (LocationSearchHistory) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    search: (String) -> Unit,
    pullToRefreshState: PullToRefreshState,
    enableExpand: () -> Unit,
    onRefresh: () -> Unit,
    onUserClick: (String) -> Unit,
    onClearClick: () -> Unit,
    back: () -> Unit,
) {
    // Drives the pull-to-refresh indicator; it is set true in onRefresh and set false by the
    // effect below.
    var refreshing by remember { mutableStateOf(false) }
    // Height reported by the search bar, used as a dp value by the grid's top spacer; it is 0
    // until the bar first reports, so the first row can briefly sit under the bar.
    var searchBarHeight by remember { mutableIntStateOf(0) }

    // 再読み込みが終わったらインジケーターを消す
    LaunchedEffect(Unit) {
        // snapshotFlow emits each time the refresh load state changes; NotLoading and Error both
        // clear the flag, so a failed refresh does not leave the spinner running. Example: Loading
        // followed by NotLoading sets refreshing to false.
        snapshotFlow { items.loadState.refresh }.collect { refreshLoadState ->
            if (refreshLoadState !is LoadState.Loading) {
                refreshing = false
            }
        }
    }

    // Open state of the dropdown menu for deleting search history.
    var expanded by remember { mutableStateOf(false) }

    // enterAlways hides the app bar when the grid scrolls down and shows it again on any upward
    // scroll; the grid feeds it through its nestedScroll connection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { expanded = true }) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = "Delete Search History",
                            modifier = Modifier.padding(2.dp)
                        )
                    }
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                    ) {
                        // Closes the menu before calling onClearClick, so the menu is dismissed
                        // even while the clear runs.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    "すべて削除",
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            },
                            onClick = {
                                expanded = false
                                onClearClick()
                            }
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        Box(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .semantics { isTraversalGroup = true }
        ) {
            // Setting refreshing before onRefresh shows the indicator at once; the custom
            // indicator is placed 16dp down from the top center.
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = {
                    refreshing = true
                    onRefresh()
                },
                state = pullToRefreshState,
                contentAlignment = Alignment.TopCenter,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.TopCenter),
                        state = pullToRefreshState,
                        isRefreshing = refreshing,
                    )
                }
            ) {
                // The grid state is remembered inside the refresh box content and passed to the
                // grid.
                val lazyGridState = rememberLazyGridState()
                LocationSearchItems(
                    searchBarHeight,
                    uiState,
                    lazyGridState,
                    items,
                    onUserClick,
                    advertisementEnabled,
                    scrollBehavior
                )
            }

            // The banner is skipped in inspection mode, so previews render without it, and it is
            // aligned to the bottom over the grid.
            if (advertisementEnabled) {
                if (!LocalInspectionMode.current) {
                    AdvertisementBanner(
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                }
            }

            // API level P and above uses LocationSearchBar, older levels use
            // LegacyLocationSearchBar. Both are passed positionally in different orders and only
            // the first gets enableExpand, so keep each call in line with its own signature.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationSearchBar(
                    modifier = Modifier.align(Alignment.TopCenter),
                    uiState,
                    setEditText,
                    clearEditText,
                    onDeleteClick,
                    onExpand,
                    onCollapse,
                    search,
                    enableExpand,
                    { height: Int -> searchBarHeight = height }
                )
            } else {
                LegacyLocationSearchBar(
                    modifier = Modifier.align(Alignment.TopCenter),
                    uiState,
                    onExpand,
                    onCollapse,
                    setEditText,
                    onDeleteClick,
                    search,
                    clearEditText,
                    { height: Int -> searchBarHeight = height }
                )
            }
        }
    }
}

/**
 * Builds the grid: one full-width top spacer, one cell per paged user, a full-width empty item
 * when nothing is loaded, and a bottom spacer when ads are on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationSearchItems(
    searchBarHeight: Int,
    locationSearchUiState: LocationSearchUiState,
    lazyGridState: LazyGridState,
    locationSearchUsers: LazyPagingItems<LocationSearchUser>,
    onUserClick: (String) -> Unit,
    advertisementEnabled: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // Fixed columns with 1dp gaps; the nestedScroll connection lets scrolling the grid collapse
    // and restore the top app bar.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COUNT),
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Full-width spacer as tall as the search bar, with a fixed key so it stays first while
        // paging items change.
        item(
            key = "top_spacer",
            span = { GridItemSpan(GRID_COUNT) },
            contentType = "top_spacer"
        ) {
            Spacer(modifier = Modifier.height(searchBarHeight.dp))
        }

        // Keys come from data.id, so ids must be unique among loaded users, because the lazy grid
        // rejects duplicate keys; every user cell shares one content type for reuse.
        items(
            count = locationSearchUsers.itemCount,
            key = locationSearchUsers.itemKey { it.data.id },
            contentType = locationSearchUsers.itemContentType { "user" }
        ) {
            // Indexing the paging items is what triggers loading of nearby pages; a null result is
            // a slot whose item is not loaded yet.
            val locationSearch = locationSearchUsers[it]
            if (locationSearch != null) {
                LocationSearchItem(locationSearchUiState, locationSearch, onUserClick)
            } else {
                LocationPlaceholderItem()
            }
        }

        // Added only when the list is empty and no load is running, so it does not appear during
        // the first load or a refresh.
        if (locationSearchUsers.itemCount == 0 && locationSearchUsers.loadState.isIdle) {
            item(
                key = "empty",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "empty"
            ) {
            }
        }

        // Adds a 70dp full-width spacer under the same flag that shows the banner.
        if (advertisementEnabled) {
            item(
                key = "bottom_spacer",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "bottom_spacer"
            ) {
                Spacer(modifier = Modifier.height(70.dp))
            }
        }
    }
}

/**
 * One user cell: it copies each profile image into a ProfileImage, taking updatedAt as its
 * timestamp, and passes them with the user's data and the unit and protection settings to
 * Thumbnail. A tap sends the user's publicKey to onUserClick.
 */
@Composable
fun LocationSearchItem(
    locationSearchUiState: LocationSearchUiState,
    locationSearch: LocationSearchUser,
    onUserClick: (String) -> Unit
) {
    Thumbnail(
        modifier =  Modifier.clickable(
            onClick = { onUserClick(locationSearch.data.publicKey) }),
        locationSearch.data.thumbnail,
        locationSearch.profileImages.map { image ->
            ProfileImage().apply {
                publicKey = image.publicKey
                imageNumber = image.imageNumber
                isMask = image.isMask
                fileName = image.fileName
                updatedAt = image.updatedAt.timestamp
            }
        },
        locationSearch.data.isBreedingFollower,
        locationSearch.data.isFavoriteFollower,
        locationSearch.data.loginDate.timestamp,
        locationSearch.data.distance.toLong(),
        locationSearch.data.howlingType,
        locationSearchUiState.unitSystem.value,
        locationSearchUiState.isUserProtection
    )
}

/**
 * Square empty cell, as wide as its column, shown where the paged user is still null.
 */
@Composable
fun LocationPlaceholderItem() {
    Spacer(modifier = Modifier
        .aspectRatio(1f)
        .fillMaxSize())
}
