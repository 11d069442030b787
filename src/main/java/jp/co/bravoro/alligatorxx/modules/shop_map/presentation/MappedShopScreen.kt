/*
 * Shows shops on a map together with a swipeable carousel of shop cards, a category filter row, a
 * coupon filter and a refresh button, and passes user actions to MappedShopViewModel.
 * MappedShopScreen collects the view model's state and paged categories, handles navigation and
 * shows the not-found snackbar. MappedShopContent adds the app bar around ShopMap. ShopMap keeps
 * the camera and the pager in step. Swiping to a card focuses that shop and pans the camera to it,
 * tapping a marker scrolls the pager to that shop's card, and a new shop list scrolls the pager to
 * the focused shop. When the camera stops, the visible bounds are reported back, and the shared
 * movedManually flag decides the jump argument of that report.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Distance
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Entry composable: collects view-model state and paged categories, and turns content callbacks
 * into navigation or view-model calls. It fails fast with IllegalStateException when the context
 * has no activity, because both back and shop navigation need the activity's nav controller.
 */
@Composable
fun MappedShopScreen(model : MappedShopViewModel = viewModel()) {
    val context = LocalContext.current
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Paged categories are collected here and passed down. CategoryFilters reads them, and ShopMap
    // shows that row only once at least one item is loaded.
    val shopCategories = model.shopCategories.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so it collects shopNotFound for as long as the screen stays composed.
    // showSnackbar suspends until the snackbar is dismissed or times out, so later events wait
    // their turn instead of replacing the visible message.
    LaunchedEffect(Unit) {
        model.shopNotFound.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.shop_not_found))
        }
    }

    // back pops the nav host. A card click navigates to the shop screen and passes the tapped id
    // under the "shop_id" argument key. Every other callback goes straight to a view-model method.
    MappedShopContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        shopCategories = shopCategories,
        setFocusedShopId = model::setFocusedShopId,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
        onMapLoaded = model::onMapLoaded,
        onShopClick = { shopId ->
            val args = bundleOf(
                "shop_id" to shopId,
            )
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_mappedShopFragment_to_shopFragment, args)
        },
        onCouponFilterClick = model::toggleHasCoupon,
        onCategoryClick = model::toggleSelectedCategory,
        onCameraIdle = model::onCameraIdle,
        onRefreshClick = model::refresh
    )
}

/**
 * Stateless layout: all data arrives in uiState and paging items, and all actions leave through
 * the callbacks, so the preview can drive it with static data and no-op lambdas. onMapLoaded and
 * onRefreshClick receive, in order, north-east lat and lng, south-west lat and lng, then centre
 * lat and lng.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MappedShopContent(
    uiState : MappedShopUiState,
    snackbarHostState : SnackbarHostState,
    shopCategories : LazyPagingItems<MappedShopCategory>,
    setFocusedShopId : (Int) -> Unit,
    back : () -> Unit,
    onMapLoaded: (Double, Double, Double, Double, Double, Double) -> Unit,
    onShopClick : (Int) -> Unit,
    onCouponFilterClick : () -> Unit,
    onCategoryClick : (MappedShopCategory) -> Unit,
    onCameraIdle : (jump : Boolean, viewNorthEastLat : Double, viewNorthEastLng : Double, viewSouthWestLat : Double, viewSouthWestLng : Double, centerLat : Double, centerLng : Double, zoom : Float) -> Unit,
    onRefreshClick: (Double, Double, Double, Double, Double, Double) -> Unit,
) {
    // The map fills the scaffold body, and innerPadding keeps it below the top app bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.title_mapped_shop_list),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface,
                        clip = false,
                    ),
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.nav_chevron_left),
                        contentDescription = "Back",
                        modifier = Modifier
                            .padding(8.dp)
                            .size(16.dp)
                            .clickable(onClick = back),
                    )
                },
            )
        },
        snackbarHost = {
            Box(modifier = Modifier.fillMaxSize().padding(top = TopAppBarDefaults.TopAppBarExpandedHeight + 90.dp)) {
                // The surrounding box pushes the snackbar down by the app bar height plus 90dp.
                // That 90dp matches the map's top content padding, so the message appears below
                // the filter overlays instead of covering them.
                SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.TopCenter))
            }
        }
    ) { innerPadding ->
        ShopMap(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            items = shopCategories,
            setFocusedShopId = setFocusedShopId,
            onMapLoaded = onMapLoaded,
            onShopClick = onShopClick,
            onCouponFilterClick = onCouponFilterClick,
            onCategoryClick = onCategoryClick,
            onCameraIdle = onCameraIdle,
            onRefreshClick = onRefreshClick
        )
    }
}

/**
 * Holds the camera, pager and movedManually state and wires three effects together. The
 * camera-idle effect reports bounds, the page effect focuses a shop and pans to it, and the shops
 * effect scrolls to the focused shop. Markers and cards feed back into the pager, which drives the
 * rest.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun ShopMap(
    modifier: Modifier = Modifier,
    uiState : MappedShopUiState,
    items : LazyPagingItems<MappedShopCategory>,
    setFocusedShopId : (Int) -> Unit,
    onMapLoaded : (Double, Double, Double, Double, Double, Double) -> Unit,
    onShopClick : (Int) -> Unit,
    onCouponFilterClick : () -> Unit,
    onCategoryClick : (MappedShopCategory) -> Unit,
    onCameraIdle : (jump : Boolean, viewNorthEastLat : Double, viewNorthEastLng : Double, viewSouthWestLat : Double, viewSouthWestLng : Double, centerLat : Double, centerLng : Double, zoom : Float) -> Unit,
    onRefreshClick: (Double, Double, Double, Double, Double, Double) -> Unit,
) {
    // Both helpers remember their result, so the same settings and properties objects are returned
    // on every recomposition.
    val uiSettings = getUiSettings()
    val properties = getMapProperties()
    // The saver keeps the camera position across configuration changes. uiState's centre and zoom
    // are used only when no saved state exists, so later changes to them do not move the camera
    // through this path.
    val cameraPositionState = rememberSaveable(
        saver = CameraPositionState.Saver
    ) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(
                LatLng(uiState.centerLat, uiState.centerLng),
                uiState.zoom
            )
        }
    }
    // Scope tied to this composable. Animations launched here outlive a restart of the effect that
    // started them, but are cancelled when ShopMap leaves composition.
    val scope = rememberCoroutineScope()
    // Infinite carousel: the page count is Int.MAX_VALUE and the start page is its middle, so the
    // user can swipe either way, and page % shops.size picks the shop. Example: the start page is
    // 1073741823, and with 4 shops 1073741823 % 4 = 3, so the first card shown is the shop at
    // index 3.
    val pagerState = rememberPagerState(Int.MAX_VALUE / 2, 0f, pageCount = { Integer.MAX_VALUE })
    // Passed to onCameraIdle as jump. It becomes false when the camera starts moving and after the
    // focused-shop scroll, and true on each page change. So the reported value is true only when a
    // page change was recorded after the latest move began. It is not saved and starts as true.
    val movedManually = remember { mutableStateOf(true) }

    // distinctUntilChanged emits once per change of isMoving, plus the current value at start. If
    // the camera is idle when this starts, onCameraIdle fires once right away with the initial
    // movedManually of true.
    LaunchedEffect(Unit) {
        snapshotFlow { cameraPositionState.isMoving }
            .distinctUntilChanged()
            .collectLatest {
                // Idle: report the visible bounds, centre and zoom. Each bound falls back to 0.0
                // while the projection is null, for example before the map has been laid out.
                if (it == false) {
                    onCameraIdle(
                        movedManually.value,
                        cameraPositionState.projection?.visibleRegion?.latLngBounds?.northeast?.latitude ?: 0.0,
                        cameraPositionState.projection?.visibleRegion?.latLngBounds?.northeast?.longitude ?: 0.0,
                        cameraPositionState.projection?.visibleRegion?.latLngBounds?.southwest?.latitude ?: 0.0,
                        cameraPositionState.projection?.visibleRegion?.latLngBounds?.southwest?.longitude ?: 0.0,
                        cameraPositionState.position.target.latitude,
                        cameraPositionState.position.target.longitude,
                        cameraPositionState.position.zoom
                    )
                }
                else {
                    // Motion has just started, so clear the flag. Only a page change arriving
                    // before the next idle sets it back to true.
                    movedManually.value = false
                }
            }
    }
    // Keyed on currentPage, so the effect restarts on each page change and its snapshotFlow emits
    // the new page first. The block keeps the uiState from the composition that launched it, so a
    // new shop list alone does not re-run it; the shops effect below covers that case.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collectLatest { page ->
                movedManually.value = true
                // Every page change focuses the shop on the new card and recenters the camera on
                // it.
                if (!uiState.shops.isNullOrEmpty()) {
                    // page is never negative and the list is non-empty, so the modulo is always a
                    // valid index. Example: page 1073741825 with 4 shops gives index 1. getOrNull
                    // adds one more bound check.
                    val shop = uiState.shops.getOrNull(page % uiState.shops.size)
                    if (shop != null) {
                        setFocusedShopId(shop.data.id)
                        // Launched in the outer scope so the camera pan keeps going even when the
                        // next page change cancels this effect. The pan moves only the target and
                        // keeps the current zoom.
                        scope.launch {
                            cameraPositionState.animate(
                                update = CameraUpdateFactory.newCameraPosition(
                                    CameraPosition.fromLatLngZoom(
                                        LatLng(shop.data.latitude, shop.data.longitude),
                                        cameraPositionState.position.zoom
                                    )
                                ),
                                durationMs = 300
                            )
                        }
                    }
                }
            }
    }
    // Re-runs whenever the shop list changes by equality. focusedShopId is read once at that
    // moment, so a change of focus alone does not scroll the pager.
    LaunchedEffect(uiState.shops) {
        val tempShops = uiState.shops
        val tempFocusedShopId = uiState.focusedShopId
        if (!tempShops.isNullOrEmpty() && tempFocusedShopId != null) {
            // Stays in the current block of shops.size pages and moves to the focused shop's index
            // within it. Example: current page 1073741823, 4 shops and the focused shop at index 1
            // give 1073741823 / 4 * 4 + 1 = 1073741821.
            val currentInfinitePage = pagerState.currentPage / tempShops.size * tempShops.size + tempShops.indexOfFirst { it.data.id == tempFocusedShopId }
            scope.launch {
                // Scrolling changes currentPage, which also triggers the page effect above, so
                // that effect sets movedManually to true, focuses the shop and pans too.
                pagerState.animateScrollToPage(
                    page = currentInfinitePage
                )

                // Runs only after the scroll animation ends. It resets the flag the page effect
                // set during the scroll, so the pan that follows does not count as a page-driven
                // move.
                movedManually.value = false
                // The index comes from the page the pager actually settled on, not from the
                // focused id, so the camera centres on the card that is really visible.
                val index = pagerState.currentPage % tempShops.size
                val currentZoom = cameraPositionState.position.zoom
                cameraPositionState.animate(
                    update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            LatLng(tempShops[index].data.latitude, tempShops[index].data.longitude),
                            currentZoom
                        )
                    ),
                    durationMs = 300
                )
            }
        }
    }
    // The map fills the box, and filter controls at the top and the pager at the bottom are drawn
    // over it.
    Box(modifier = modifier) {
        // The options factory sets the same initial camera as the remembered state. The 90dp top
        // content padding shifts the map's centre and controls below the filter overlays.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            googleMapOptionsFactory = {
                GoogleMapOptions()
                    .camera(CameraPosition.fromLatLngZoom(
                        LatLng(uiState.centerLat, uiState.centerLng),
                        uiState.zoom
                    ))
            },
            properties = properties,
            uiSettings = uiSettings,
            onMapLoaded = {
                cameraPositionState.projection?.visibleRegion?.latLngBounds?.let {
                    // Reports the first visible bounds and centre once the map finishes loading.
                    // If no bounds are available yet, nothing is reported.
                    onMapLoaded(
                        it.northeast.latitude,
                        it.northeast.longitude,
                        it.southwest.latitude,
                        it.southwest.longitude,
                        cameraPositionState.position.target.latitude,
                        cameraPositionState.position.target.longitude
                    )
                }
            },
            contentPadding = PaddingValues(top = 90.dp)
        ) {
            // key(shop.data.id) ties each marker's remembered state to its shop, not to its list
            // position, so markers follow their shops when the list is reordered or filtered.
            uiState.shops?.forEachIndexed { index, shop ->
                key(shop.data.id) {
                    // Updates the marker position on recomposition if the shop's coordinates
                    // change.
                    val shopMarkerState = rememberUpdatedMarkerState(
                        position = LatLng(shop.data.latitude, shop.data.longitude)
                    )
                    val isFocused = shop.data.id == uiState.focusedShopId
                    // フォーカス中のマーカーは青で最前面に表示
                    val icon = BitmapDescriptorFactory.defaultMarker(if (isFocused) BitmapDescriptorFactory.HUE_BLUE else BitmapDescriptorFactory.HUE_RED)
                    val zIndex = if (isFocused) 1f else 0f

                    // The click handler scrolls the pager to this shop's card within the current
                    // block, using the same arithmetic as the shops effect. The page effect then
                    // focuses the shop and pans to it. Returning true consumes the click, so the
                    // map's default marker handling does not run.
                    Marker(
                        state = shopMarkerState,
                        icon = icon,
                        zIndex = zIndex,
                        onClick = {
                            val currentInfinitePage = pagerState.currentPage / uiState.shops.size * uiState.shops.size + index
                            scope.launch {
                                pagerState.animateScrollToPage(
                                    page = currentInfinitePage
                                )
                            }
                            true
                        }
                    )
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The category row is omitted until paging has at least one item, so an empty or
            // still-loading first page shows no row.
            if (items.itemCount > 0) {
                CategoryFilters(
                    modifier = Modifier.padding(top = 4.dp),
                    language = uiState.language,
                    categories = items,
                    onCategoryClick = onCategoryClick
                )
            }
            // Right-aligned under the category row with 8dp side gutters. Its colours show the
            // current coupon filter state.
            CouponFilter(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp, vertical = 0.dp), // 右端、上下0、左右ガター8
                hasCoupon = uiState.hasCoupon,
                onCouponFilterClick = onCouponFilterClick
            )
        }
        // Bottom overlay: the refresh button sits above the card carousel.
        Column(modifier = Modifier.align(Alignment.BottomCenter), horizontalAlignment = Alignment.Start) {
            // Fades the refresh button in and out as uiState.refreshable changes.
            AnimatedVisibility(
                visible = uiState.refreshable,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                RefreshButton(
                    cameraPositionState = cameraPositionState,
                    refresh = onRefreshClick
                )
            }
            // The guard also keeps page % uiState.shops.size in the key and content lambdas from
            // dividing by zero.
            if (!uiState.shops.isNullOrEmpty()) {
                // The key combines the page number with the shop id. The same shop repeats in
                // every block of pages, so the id alone would not be unique. Side padding of 32dp
                // lets the neighbouring cards show at the edges.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.height(180.dp),
                    contentPadding = PaddingValues(horizontal = 32.dp),
                    pageSpacing = 16.dp,
                    key = { page ->
                        val index = page % uiState.shops.size
                        val shop = uiState.shops.getOrNull(index)
                        "page_${page}_shop_${shop?.data?.id ?: "unknown"}"
                    }
                ) { page ->
                    val index = page % uiState.shops.size
                    // Each page renders the shop at page % size, so swiping past the last shop
                    // wraps to the first.
                    Shop(
                        shop = uiState.shops[index],
                        language = uiState.language,
                        unit = uiState.unit,
                        onShopClick = onShopClick,
                    )
                }
            }
        }
    }
}

/**
 * One carousel card. The thumbnail is drawn twice: once cropped, blurred and darkened as a
 * backdrop, and once fitted on top. A distance label sits over the image, and the name, promotion
 * and category names appear beside it. Clicking anywhere in the row sends the shop id to
 * onShopClick.
 */
@Composable
private fun Shop(
    shop : MappedShop,
    language : Language,
    unit: UnitSystem,
    onShopClick : (Int) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 32.dp),
        colors = CardDefaults.elevatedCardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // Sends only the id; the caller builds the navigation arguments from it.
                    onShopClick(shop.data.id)
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Scales red, green and blue by 0.8 and leaves alpha unchanged, so the blurred
            // backdrop comes out 20% darker and the fitted image and label stand out against it.
            val grayscaleMatrix = ColorMatrix().apply { setToScale(0.8f, 0.8f, 0.8f, 1f) }
            Box(modifier = Modifier.clip(RoundedCornerShape(16.dp))) {
                // The backdrop layer: Crop fills the square, and the 32dp blur plus the colour
                // matrix turn it into soft fill behind the fitted copy. The placeholder is grey
                // only in preview or inspection mode and transparent at runtime.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(shop.getThumbnailImage()?.let { "https://cdn.example/images/shops/${it.fileName}?${it.updatedAt.timestamp}" })
                        .crossfade(true)
                        .build(),
                    contentDescription = "MappedShop thumbnail",
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.shop_square_size))
                        .aspectRatio(1f)
                        .blur(radius = 32.dp),
                    placeholder = ColorPainter(
                        color = if (LocalInspectionMode.current) Color.Gray else Color.Transparent
                    ),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.colorMatrix(grayscaleMatrix)
                )
                // The updatedAt timestamp in the query string changes the URL when the thumbnail
                // changes, so a cached copy is not reused. A shop with no thumbnail requests nothing.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(shop.getThumbnailImage()?.let { "https://cdn.example/images/shops/${it.fileName}?${it.updatedAt.timestamp}" })
                        .crossfade(true)
                        .build(),
                    contentDescription = "MappedShop thumbnail",
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.shop_square_size))
                        .aspectRatio(1f),
                    placeholder = ColorPainter(
                        color = if (LocalInspectionMode.current) Color.Gray else Color.Transparent
                    ),
                    contentScale = ContentScale.Fit
                )
                // White text with a black drop shadow stays readable over any image. The distance
                // is truncated to whole metres, so 149.9 becomes 149. unit picks how the value is
                // presented.
                Distance(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 4.dp),
                    meters = shop.data.distance.toInt(),
                    unit = unit,
                    style = TextStyle(
                        color = Color.White,
                        shadow = Shadow(
                            color = Color.Black,
                            offset = Offset(0f, 2f),
                            blurRadius = 2f
                        )
                    )
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = shop.data.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Empty promotions render nothing, so the text column closes up.
                if (shop.data.promotion.isNotEmpty()) {
                    // The regex tries \r\n first, then a lone \r or \n, and removes them all. A
                    // promotion written on several lines therefore flows into the two allowed
                    // lines instead of breaking early.
                    Text(
                        text = shop.data.promotion.replace("\\r\\n|\\r|\\n".toRegex(), ""),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Category names are looked up by language.value. The line is skipped when the
                // result is empty.
                val text = shop.getCategoryNames(language.value)
                if (text.isNotEmpty()) {
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Horizontal row of category chips backed by paging items. Clicking a loaded chip passes the whole
 * category object to onCategoryClick. Each chip's selected flag comes from that item's data, not
 * from local state.
 */
@Composable
private fun CategoryFilters(
    modifier : Modifier = Modifier,
    language: Language,
    categories : LazyPagingItems<MappedShopCategory>,
    onCategoryClick: (MappedShopCategory) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 8.dp),
    ) {
        // Items are keyed by category id, so chips keep their identity when a reload changes their
        // order. All items share one content type.
        items(
            count = categories.itemCount,
            key = categories.itemKey { it.data.id },
            contentType = categories.itemContentType { "category" }
        ) {
            // Reading by index lets Paging know which position is being shown, which can start
            // loading the next page. The result is null for positions not loaded yet.
            val item = categories[it]
            if (item != null) {
                Filter(
                    text = item.getName(language.value),
                    selected = item.data.isSelected,
                    onClick = { onCategoryClick(item) } // ← item をそのまま渡す
                )
            } else {
                // 読み込み中はプレースホルダーを表示（item が null のとき）
                Filter(
                    text = stringResource(R.string.loading),
                    selected = false,
                    onClick = {}
                )
            }
        }
    }
}

/**
 * Button whose colours show the coupon filter: primary colours while hasCoupon is true, surface
 * colours otherwise. Each click only calls onCouponFilterClick, and the new look follows once the
 * caller passes a new hasCoupon.
 */
@Composable
private fun CouponFilter(
    modifier : Modifier = Modifier,
    hasCoupon: Boolean,
    onCouponFilterClick: () -> Unit,
) {
    val buttonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 4.dp,
    )

    val colors = if (hasCoupon) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface
        )
    }

    Button(
        onClick = onCouponFilterClick,
        modifier = modifier,
        colors = colors,
        elevation = buttonElevation
    ) {
        // The tint is set to the same on-colour the button uses for its content, so the icon
        // matches the label in both states.
        Icon(
            painter = painterResource(R.drawable.coupon),
            contentDescription = "Coupon available",
            modifier = Modifier.size(24.dp),
            tint = if (hasCoupon) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.shop_coupon_available))
    }
}

/**
 * Reads the camera's visible bounds and centre at the moment of the click and passes them to
 * refresh. If the projection is null, the click does nothing.
 */
@Composable
private fun RefreshButton(
    modifier : Modifier = Modifier,
    cameraPositionState : CameraPositionState,
    refresh : (Double, Double, Double, Double, Double, Double) -> Unit,
) {
    val buttonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 4.dp,
    )

    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    )

    Button(
        onClick = {
            cameraPositionState.projection?.visibleRegion?.latLngBounds?.let {
                refresh(
                    it.northeast.latitude,
                    it.northeast.longitude,
                    it.southwest.latitude,
                    it.southwest.longitude,
                    cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude
                )
            }
        },
        modifier = modifier,
        colors = colors,
        elevation = buttonElevation
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.generic_refresh),
                contentDescription = "Refresh search area",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(R.string.refresh_map))
        }
    }
}

/**
 * Creates the map UI settings once per composition and keeps them. With rotation and tilt gestures
 * off, the map stays north-up and flat, and compass, zoom buttons, toolbar and indoor picker are
 * hidden.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val uiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                rotationGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
            )
        )
    }
    return uiSettings
}

/**
 * Picks the map properties: buildings on, the night style in dark theme, and the my-location layer
 * only when fine or coarse location permission is granted.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isDarkTheme = isSystemInDarkTheme()
    // Loaded on every recomposition, even though remember below keeps only the value from the
    // first one.
    val nightStyle = MapStyleOptions.loadRawResourceStyle(LocalContext.current, R.raw.googlemap_style_night)
    val hasFineLocation = ContextCompat.checkSelfPermission(
        LocalContext.current,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocation = ContextCompat.checkSelfPermission(
        LocalContext.current,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // remember has no keys, so the theme and permission results from the first composition are the
    // ones kept. Later changes to either during this composition do not reach the returned
    // properties.
    val properties by remember {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = true,
                // 位置情報の権限がある場合のみ現在地を表示
                isMyLocationEnabled = hasFineLocation || hasCoarseLocation,
                mapStyleOptions = if (isDarkTheme) nightStyle else null,
            )
        )
    }
    return properties
}


/**
 * Preview of MappedShopContent fed with static sample data and no-op callbacks, in a Japanese
 * locale.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, locale = "jp")
@Composable
private fun MappedShopContent_Preview() {
    val categories = mutableListOf<MappedShopCategory>()
    val categoryNames = mutableListOf("ゲイバー", "MIXバー", "その他バー", "飲食店", "美容",
        "マッサージ", "サークル", "不動産", "LGBTQ団体", "クリニック", "その他")
    // The range 0..10 is inclusive, giving 11 categories, one for each entry in categoryNames.
    // Only category 0 starts selected.
    for (i in 0..10) {
        categories.add(MappedShopCategory(
            data = MappedShopCategory.Data(
                id = i,
                key = "カテゴリー$i",
                priority = i,
                createdAt = DateObject(),
                updatedAt = DateObject(),
                deletedAt = null,
                isSelected = i == 0
            ),
            names = mutableListOf(
                MappedShopCategory.Name(
                    id = i,
                    shopCategoryId = i,
                    languageId = 1,
                    name = categoryNames[i],
                    createdAt = DateObject(),
                    updatedAt = DateObject(),
                    deletedAt = null
                )
            )
        ))
    }
    val shops = mutableListOf<MappedShop>()
    for (i in 0..3) {
        shops.add(MappedShop(
            data = MappedShop.Data(
                id = i,
                name = "お店$i",
                description = "",
                address = "住所$i",
                url = "https://example.com",
                sns = "",
                promotion = "お店の\rプロモーション\r\n用文章です。",
                latitude = 0.0,
                longitude = 0.0,
                distance = i * 100.0,
                state = MappedShop.Data.State(i, "ステータス$i", "ステータス$i", i),
                createdAt = DateObject("2025-07-29 17:02:47.0"),
                updatedAt = DateObject("2025-07-29 17:02:47.0"),
                deletedAt = null,
                endedAt = DateObject("2025-07-29 17:02:47.0")
            ),
            images = mutableListOf<MappedShop.ShopImage>().apply {
                for (j in 0..3) {
                    add(MappedShop.ShopImage(
                        shopId = i,
                        imageId = j,
                        isThumbnail = j == 0,
                        fileName = "",
                        updatedAt = DateObject()
                    ))
                }
            },
            categories = mutableListOf<MappedShopCategory>().apply {
                for (j in 0..i) {
                    add(MappedShopCategory(
                        data = MappedShopCategory.Data(
                            id = i,
                            key = "category$i",
                            priority = i,
                            createdAt = DateObject(),
                            updatedAt = DateObject(),
                            deletedAt = null,
                            isSelected = false
                        ),
                        names = mutableListOf(
                            MappedShopCategory.Name(
                                id = i,
                                shopCategoryId = i,
                                languageId = 1,
                                name = categoryNames[j],
                                createdAt = DateObject(),
                                updatedAt = DateObject(),
                                deletedAt = null
                            )
                        )
                    ))
                }
            }
        ))
    }

    AppTheme {
        Surface {
            // Wraps the sample list in a one-shot PagingData flow, so LazyPagingItems works in the
            // preview without a view model or paging source.
            val flowData = flowOf(PagingData.from(categories))
            // Builds uiState from language and unit only; every other field keeps its default.
            MappedShopContent(
                uiState = MappedShopUiState(
                    language = Language.JAPANESE,
                    unit = UnitSystem.METRIC
                ),
                snackbarHostState = SnackbarHostState(),
                shopCategories = flowData.collectAsLazyPagingItems(),
                setFocusedShopId = { },
                back = { },
                onMapLoaded = { _, _, _, _, _, _ -> },
                onShopClick = { },
                onCouponFilterClick = { },
                onCategoryClick = { },
                onCameraIdle = { _, _, _, _, _, _, _, _ -> },
                onRefreshClick = { _, _, _, _, _, _ -> }
            )
        }
    }
}
