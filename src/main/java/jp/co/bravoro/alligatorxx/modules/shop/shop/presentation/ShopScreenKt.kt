/*
 * Renders the detail page for one shop with Jetpack Compose. ShopScreen collects state from the
 * shop and report view models, turns user actions into navigation, intents, clipboard copies and
 * view-model calls, and passes them as callbacks to the stateless ShopContent. ShopContent builds
 * a scaffold whose body appears only once a shop is loaded. Shop stacks the image pager, the
 * profile fields, the social accounts and a static map. The pager and the full-screen viewer both
 * put the thumbnail first, so a tapped page index can go straight to the viewer, and copy and
 * report snackbars share one host state.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.android.gms.maps.GoogleMapOptions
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
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop.report.presentation.ShopReportModal
import jp.co.bravoro.alligatorxx.modules.shop.report.presentation.ShopReportViewModel
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts.ClickableLinkText
import jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts.ShopImagesViewer
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Entry composable whose view models come from Hilt by default. It must run inside an Activity
 * that has a navigation host, because the back and coupon actions look up the nav controller by
 * the nav_host_fragment id on that Activity.
 */
@Composable
fun ShopScreen(
    viewModel: ShopViewModel = hiltViewModel(),
    shopReportViewModel: ShopReportViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Throws IllegalStateException if the context chain holds no Activity, since the navigation
    // callbacks below depend on one.
    val activity: Activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // collectAsState recomposes on every new state. uiState drives the content and the image
    // viewer, while reportUiState only controls the report modal.
    val uiState by viewModel.uiState.collectAsState()
    val reportUiState by shopReportViewModel.uiState.collectAsState()
    // Remembered across recompositions and shared by both collectors below and the Scaffold, so
    // copy and report messages appear in the same place.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val clipboardManager = LocalClipboardManager.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. showSnackbar suspends until the snackbar is gone, so this
    // collector handles one report event at a time.
    LaunchedEffect(Unit) {
        shopReportViewModel.reported.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.shop_reported))
        }
    }
    // Same pattern for copy events, which are tied to the clipboard branch of the social account
    // handler below.
    LaunchedEffect(Unit) {
        viewModel.copied.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.copied))
        }
    }
    // The modal is drawn over the content while the report state says it is visible; the report
    // icon calls show() to open it.
    if (reportUiState.isVisible) {
        ShopReportModal()
    }

    // Wires each UI event to a side effect. Back pops the back stack. The map action opens a
    // Google Maps search built from the two coordinates. The coupon button navigates with the
    // shopId of the latest composed state under the key shop_id. Image taps go to
    // showImagesViewer.
    ShopContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
        onReportClick = { shopReportViewModel.show() },
        onImageClick = viewModel::showImagesViewer,
        onViewOnMapAppClick = { latitude, longitude ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=${latitude},${longitude}")))
        },
        onCouponFabClick = {
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_shopFragment_to_shopCouponsFragment,
                bundleOf("shop_id" to uiState.shopId)
            )
        },
        onSocialMediaAccountClick = { socialMedia, shopSocialMediaAccount ->
            // Without a profile URL the account identifier is copied instead of opened
            if (socialMedia.url.isEmpty()) {
                // Only the identifier is copied, as plain text, and notifyCopied is called on the
                // view model afterwards.
                clipboardManager.setText(AnnotatedString(shopSocialMediaAccount.accountIdentifier))
                viewModel.notifyCopied()
            } else {
                // The platform URL is a prefix and the identifier is appended with no separator.
                // For a prefix P and the identifier SampleShop, the opened URI is PSampleShop, so
                // any slash has to be part of the stored URL.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(socialMedia.url + shopSocialMediaAccount.accountIdentifier)))
            }
        }
    )
    // A previewImageIndex of -1 means the viewer is closed. Any other value fades in the
    // full-screen viewer, opened at that page.
    AnimatedVisibility(
        visible = uiState.previewImageIndex != -1,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // If no shop is loaded, the overlay renders nothing even when an index is set.
        val shop = uiState.shop ?: return@AnimatedVisibility
        // Uses the same sort as the pager in Shop, so the index tapped there points at the same
        // image here. sortedByDescending is stable, so non-thumbnails keep their relative order.
        // For images A, B (thumbnail) and C, both lists become B, A, C.
        val images = shop.images.sortedByDescending { it.isThumbnail }.map {
            Uri.parse("https://cdn.shop-app.example/images/shops/${it.fileName}")
        }
        ShopImagesViewer(
            imageUris = images,
            initialPage = uiState.previewImageIndex,
            onDismiss = viewModel::hideImagesViewer
        )
    }
}

/**
 * Reads only uiState and reports every action through callbacks. Because of this, the preview at
 * the end can render it without any view models.
 */
@Composable
private fun ShopContent(
    uiState: ShopUiState,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    onReportClick: () -> Unit,
    onImageClick: (Int) -> Unit,
    onViewOnMapAppClick: (latitude: Double, longitude: Double) -> Unit,
    onCouponFabClick: () -> Unit,
    onSocialMediaAccountClick: (SocialMedia, ShopSocialMediaAccount) -> Unit,
) {
    // Kept here so the floating button can compare the scroll position with the end of the range.
    // The Shop column applies it and does the actual scrolling.
    val scrollState = rememberScrollState()
    // enterAlways hides the top bar when scrolling down and brings it back on any upward scroll.
    // The nestedScroll modifier on the Scaffold feeds it the column's scroll events.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(uiState.shop?.data?.name ?: "") },
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (uiState.shop != null) {
                        // Reporting is offered only after the shop has loaded.
                        IconButton(onClick = onReportClick) {
                            Icon(Icons.Default.Warning, contentDescription = "Report")
                        }
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        floatingActionButton = {
            // Hidden once the content is scrolled to the bottom
            AnimatedVisibility(
                visible = uiState.shop != null && scrollState.value != scrollState.maxValue,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The button is also hidden while no shop is loaded. If the content fits on
                // screen, value and maxValue are both 0, so it does not show at all.
                FloatingActionButton(onClick = onCouponFabClick) {
                    Icon(Icons.Default.ShoppingCart, contentDescription = "Coupons")
                }
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        val shop = uiState.shop ?: return@Scaffold
        // Until a shop exists the body returns early, leaving only the top bar with an empty
        // title. Padding is applied before verticalScroll, so the bars and insets stay outside the
        // scrolled area.
        Shop(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            shop = shop,
            socialMediaList = uiState.socialMedia,
            language = uiState.language,
            onImageClick = onImageClick,
            onLocationClick = { onViewOnMapAppClick(shop.data.latitude, shop.data.longitude) },
            onSocialMediaAccountClick = onSocialMediaAccountClick
        )
    }
}

/**
 * Lays out a loaded shop as one long column: the image pager on top, then labelled fields spaced
 * 16dp apart, ending with the map. It holds no state and leaves scrolling to the modifier passed
 * in.
 */
@Composable
private fun Shop(
    modifier: Modifier = Modifier,
    shop: Shop,
    socialMediaList: List<SocialMedia>,
    language: Language,
    onImageClick: (Int) -> Unit,
    onLocationClick: () -> Unit,
    onSocialMediaAccountClick: (SocialMedia, ShopSocialMediaAccount) -> Unit,
) {
    Column(modifier) {
        // Thumbnail first
        Images(shop.images.sortedByDescending { it.isThumbnail }, onImageClick)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column {
                ShopProfileLabel(stringResource(R.string.shop_name))
                Spacer(modifier = Modifier.height(4.dp))
                Text(shop.data.name)
            }
            Column {
                ShopProfileLabel(stringResource(R.string.shop_category))
                Spacer(modifier = Modifier.height(4.dp))
                // The category text depends on the language value taken from uiState, so it is
                // rebuilt whenever that language changes.
                Text(shop.getCategoryNames(language.value))
            }

            Column {
                ShopProfileLabel(stringResource(R.string.shop_introduction))
                Spacer(modifier = Modifier.height(4.dp))
                // Description, website and other go through ClickableLinkText, while name, address
                // and promotion are plain Text.
                ClickableLinkText(shop.data.description)
            }
            Column {
                ShopProfileLabel(stringResource(R.string.shop_address))
                Spacer(modifier = Modifier.height(4.dp))
                Text(shop.data.address)
            }
            Column {
                ShopProfileLabel(stringResource(R.string.shop_website))
                Spacer(modifier = Modifier.height(4.dp))
                ClickableLinkText(shop.data.url)
            }
            // Has no label of its own; each matching platform adds a separately labelled block to
            // this spaced column.
            SocialMediaAccounts(
                socialMediaList = socialMediaList,
                shopSocialMediaAccounts = shop.socialMediaAccounts,
                onSocialMediaAccountClick = onSocialMediaAccountClick
            )
            Column {
                ShopProfileLabel(stringResource(R.string.shop_other))
                Spacer(modifier = Modifier.height(4.dp))
                ClickableLinkText(shop.data.other)
            }
            Column {
                ShopProfileLabel(stringResource(R.string.shop_promotion))
                Spacer(modifier = Modifier.height(4.dp))
                Text(shop.data.promotion)
            }
            Column {
                ShopProfileLabel(stringResource(R.string.shop_location))
                Spacer(modifier = Modifier.height(8.dp))
                // The map receives the coordinates as a LatLng, and onLocationClick already
                // carries the same coordinates for the external map app.
                LocationMap(
                    name = shop.data.name,
                    latLng = LatLng(shop.data.latitude, shop.data.longitude),
                    onViewOnMapAppClick = onLocationClick
                )
            }
        }
    }
}

/**
 * Shared caption style for every field: labelSmall with the onSurface color at half opacity.
 */
@Composable
private fun ShopProfileLabel(label: String) {
    Text(
        text = label,
        modifier = Modifier,
        style = MaterialTheme.typography.labelSmall.copy(
            color = MaterialTheme.colorScheme.onSurface.copy(
                alpha = 0.5f
            )
        )
    )
}

/**
 * Square horizontal pager over the already sorted images. The page index passed to onImageClick is
 * the position in this list, and ShopScreen relies on it matching the viewer's order.
 */
@Composable
private fun Images(images: List<Shop.Image>, onImageClick: (Int) -> Unit) {
    // The lambda reads images.size each time, so the page count follows the list. An empty list
    // gives zero pages and draws nothing.
    val pagerState = rememberPagerState(pageCount = { images.size })
    // 32dp side padding lets neighbouring pages show at the edges, and beyondViewportPageCount 1
    // composes one extra page on each side. Pages are keyed by imageId, so a page keeps its state
    // when the list is reordered; lazy layouts do not accept duplicate keys.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.aspectRatio(1f),
        contentPadding = PaddingValues(horizontal = 32.dp),
        beyondViewportPageCount = 1,
        pageSpacing = 16.dp,
        key = { images[it].imageId }
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.LightGray.copy(alpha = 0.32f))
                .clickable { onImageClick(page) }
        ) {
            // getOrNull guards the lookup. If the page falls outside the list, image is null and
            // no thumbnail mark is drawn.
            val image = images.getOrNull(page)
            // Scales red, green and blue by 0.8 and leaves alpha at 1, which darkens the
            // background copy: a channel at 200 becomes 160.
            val saturationMatrix = ColorMatrix().apply {
                setToScale(0.8f, 0.8f, 0.8f, 1f)
            }
            val context = LocalContext.current
            // One request is built per page and shared by both images below, so they load the same
            // file.
            val imageRequest = ImageRequest.Builder(context)
                .data("https://cdn.shop-app.example/images/shops/${image?.fileName}")
                .crossfade(true)
                .build()
            // Blurred, darkened copy fills the square behind the fitted image
            AsyncImage(
                model = imageRequest,
                contentDescription = "Shop Photo",
                modifier = Modifier
                    .fillMaxSize()
                    .blur(32.dp),
                placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(saturationMatrix)
            )
            // Drawn on top with Fit, so the whole photo stays visible while the blurred crop fills
            // the space around it. The gray placeholder is used only in inspection mode, such as
            // previews; at runtime the box's light gray background shows until the image appears.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Shop Photo",
                modifier = Modifier
                    .fillMaxSize(),
                placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentScale = ContentScale.Fit
            )
            // Marks the thumbnail, which the sort puts on the first page. A null image counts as
            // not a thumbnail.
            if (image?.isThumbnail ?: false) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = "Thumbnail Icon",
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.BottomEnd),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }

}

/**
 * Walks the platform list rather than the shop's accounts. Platforms therefore appear in the
 * platform list's order, and accounts whose platform id is missing from that list are never shown.
 */
@Composable
private fun SocialMediaAccounts(
    socialMediaList: List<SocialMedia>,
    shopSocialMediaAccounts: List<ShopSocialMediaAccount>,
    onSocialMediaAccountClick: (SocialMedia, ShopSocialMediaAccount) -> Unit,
) {
    // For each platform, only the first account with a matching socialMediaId is used. Platforms
    // without one are skipped by returning from that forEach iteration.
    socialMediaList.forEach { socialMedia ->
        val shopSocialMediaAccount = shopSocialMediaAccounts.firstOrNull { it.socialMediaId == socialMedia.id } ?: return@forEach
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShopProfileLabel(socialMedia.name)
            Spacer(modifier = Modifier.height(4.dp))
            // Only the identifier text is clickable. The click passes both objects so ShopScreen
            // can choose between opening a URI and copying, based on the platform's URL.
            Text(
                text = shopSocialMediaAccount.accountIdentifier,
                modifier = Modifier.clickable { onSocialMediaAccountClick(socialMedia, shopSocialMediaAccount) }
            )
        }
    }
}

/**
 * Non-interactive map plus a button. getUiSettings turns every gesture off, so the button is the
 * way to open a full map app.
 */
@Composable
private fun LocationMap(name: String, latLng: LatLng, onViewOnMapAppClick: () -> Unit) {
    val uiSettings = getUiSettings()
    val mapProperties = getMapProperties()
    // rememberUpdatedMarkerState moves the marker when latLng changes, unlike the camera below.
    val markerState = rememberUpdatedMarkerState(latLng)
    // rememberSaveable with the library Saver keeps the camera across configuration changes. The
    // initializer runs only on first creation, so a later latLng does not recenter the camera.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(latLng, ZOOM)
        }
    }
    // googleMapOptionsFactory gives the underlying map the same starting camera at ZOOM, so it
    // opens centered on the shop. The light gray background sits behind the square map area.
    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(Color.LightGray.copy(alpha = 0.32f)),
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = {
            GoogleMapOptions().camera(
                CameraPosition.fromLatLngZoom(
                    LatLng(
                        latLng.latitude,
                        latLng.longitude
                    ), ZOOM
                )
            )
        },
        properties = mapProperties,
        uiSettings = uiSettings
    ) {
        Marker(
            state = markerState,
            title = name
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Button(
        onClick = onViewOnMapAppClick,
        modifier = Modifier
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        )
    ) {
        Text("地図で見る")
    }
}

/**
 * Zoom level used for both starting-camera settings in LocationMap.
 */
private const val ZOOM = 16.0f

/**
 * The night style is loaded from a raw resource on every call but applied only in dark theme. The
 * my-location layer is enabled only when fine or coarse location permission is granted.
 */
@Composable
private fun getMapProperties(): MapProperties {
    val isDarkTheme = isSystemInDarkTheme()

    val context = LocalContext.current
    val nightStyle = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)
    val isLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // remember has no keys, so the properties built during the first composition are returned for
    // as long as this call stays in composition, even if the theme or permission values computed
    // above change.
    return remember {
        mutableStateOf(
            MapProperties(
                isBuildingEnabled = true,
                isIndoorEnabled = false,
                isMyLocationEnabled = isLocationPermissionGranted,
                isTrafficEnabled = false,
                mapStyleOptions = if (isDarkTheme) nightStyle else null
            )
        )
    }.value
}

/**
 * Uses the same permission check as getMapProperties: the my-location button shows only with fine
 * or coarse permission. Rotate, scroll, tilt and zoom gestures are all off, so dragging over the
 * map does not pan it.
 */
@Composable
private fun getUiSettings(): MapUiSettings {
    val context = LocalContext.current
    val isLocationPermissionGranted = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Also remembered without keys, so the permission result from the first composition is kept.
    return remember {
        mutableStateOf(
            MapUiSettings(
                myLocationButtonEnabled = isLocationPermissionGranted,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }.value
}

/**
 * Renders ShopContent directly with hand-built data, so it needs no view models, Activity or
 * navigation. Every callback is a no-op.
 */
@Preview
@Composable
private fun ShopContent_Preview() {
    val images = mutableListOf<Shop.Image>()
    // Three images whose third constructor argument is true only for index 0 and whose fourth is
    // the index as text.
    repeat(3) {
        images.add(
            Shop.Image(
                1,
                it,
                it == 0,
                it.toString(),
                DateObject()
            )
        )
    }
    val shopCategoryList = mutableListOf(
        ShopCategory(
            ShopCategory.Data(1, "category", 1, DateObject(), DateObject(), null, false),
            mutableListOf(
                ShopCategory.Name(
                    1,
                    1,
                    1,
                    "カテゴリ1",
                    DateObject(),
                    DateObject(),
                    null
                )
            )
        )
    )
    // Sample shop with fixed coordinates, a state object and two social accounts.
    val shopData = Shop(
        Shop.Data(
            1,
            "お店の名前",
            "お店の詳細情報です。",
            "お店の住所です。",
            "https://shop-app.example",
            "旧sns枠。https://twitter.com/SampleShop",
            "お店のPR文章です。",
            35.688608379863815,
            139.7097492734801,
            4461.0,
            Shop.Data.State(2, "公開", "release", 1),
            DateObject(),
            DateObject(),
            null,
            DateObject(),
        ),
        images,
        shopCategoryList,
        listOf(
            ShopSocialMediaAccount(1, 1, 2, "SampleShop", DateObject(), DateObject()),
            ShopSocialMediaAccount(1, 1, 4, "sampleStudio", DateObject(), DateObject())
        )
    )

    // SocialMediaAccounts iterates this list, so it decides which of the sample accounts can
    // appear and in what order.
    val socialMediaList = listOf(
        SocialMedia(1, "Facebook", "Facebook", DateObject(), DateObject(), null),
        SocialMedia(2, "X", "X", DateObject(), DateObject(), null),
        SocialMedia(3, "LINE", "LINE", DateObject(), DateObject(), null),
        SocialMedia(4, "instagram", "instagram", DateObject(), DateObject(), null),
    )
    AppTheme {
        // previewImageIndex -1 matches the closed-viewer state. The viewer itself lives in
        // ShopScreen, so it never appears in this preview.
        ShopContent(
            uiState = ShopUiState(
                shopId = 1,
                shop = shopData,
                language = Language.JAPANESE,
                previewImageIndex = -1,
                socialMedia = socialMediaList
            ),
            snackbarHostState = SnackbarHostState(),
            back = {},
            onReportClick = {},
            onImageClick = {},
            onViewOnMapAppClick = { _, _ -> },
            onCouponFabClick = {},
            onSocialMediaAccountClick = { _, _ -> }
        )
    }
}
