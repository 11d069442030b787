/*
 * Builds the shop list screen from three paged lists (pickup shops, categories and shops) and two
 * state holders: the screen state from ShopsViewModel and the warning mask state from
 * ShopsWarningMaskViewModel. ShopsScreen collects the flows and turns each user action into a
 * ViewModel call or a navigation action, then hands everything to ShopsContent. ShopsContent adds
 * pull-to-refresh, the scrolling list built by Shops, and overlays drawn above it in order: the
 * description modal, the warning mask and the advertisement banner. Category and coupon taps only
 * go to the ViewModel, and the new filters come back through uiState and the paged flows.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.compose.runtime.collectAsState
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Distance
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShop
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ShopsScreen(
    model: ShopsViewModel = hiltViewModel(),
    maskModel: ShopsWarningMaskViewModel = hiltViewModel(),
    advertisementModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    // Composition stops with an IllegalStateException carrying "activity not found" when the
    // context has no activity, because every navigation lambda below needs its nav host.
    val activity = checkNotNull(LocalContext.current.findActivity()) { "activity not found" }
    // Each flow is collected once here, so the refresh lambda and the list read the same
    // LazyPagingItems instances.
    val pickupShops: LazyPagingItems<PickupShop> = model.pickupShops.collectAsLazyPagingItems()
    val categories: LazyPagingItems<ShopCategory> = model.shopCategories.collectAsLazyPagingItems()
    val shops: LazyPagingItems<Shop> = model.shops.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val maskUiState by maskModel.uiState.collectAsState()
    // Starts as false until the advertisement flow emits, so no banner space is reserved on the
    // first frame.
    val advertisementEnabled by advertisementModel.isEnabled.collectAsState(false)

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Navigation lambdas resolve the NavController from the activity's nav host at click time.
        // A shop tap passes its id under "shop_id", and a refresh reloads all three paged lists
        // together.
        ShopsContent(
            uiState = uiState,
            pickupShops = pickupShops,
            shopCategories = categories,
            shops = shops,
            onRefresh = {
                shops.refresh()
                pickupShops.refresh()
                categories.refresh()
            },
            onShopDescriptionClick = {
                model.showShopDescription()
            },
            hideShopDescription = {
                model.hideShopDescription()
            },
            onCreateClick = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_shopsFragment_to_managementShopsFragment
                )
            },
            onShopClick = { shopId ->
                val bundle = bundleOf("shop_id" to shopId)
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_shopsFragment_to_shopFragment,
                    bundle
                )
            },
            onCategoryClick  = { category: ShopCategory ->
                model.toggleSelectedCategory(category)
            },
            onCouponFilterClick  = { checked: Boolean ->
                model.toggleHasCoupon(checked)
            },
            onExploreTheMapClick  = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_shopsFragment_to_mappedShopFragment
                )
            },
            advertisementEnabled = advertisementEnabled,
            maskUiState = maskUiState,
            onAgreeClick  = {
                maskModel.accept()
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShopsContent(
    uiState: ShopsUiState,
    pickupShops: LazyPagingItems<PickupShop>,
    shopCategories: LazyPagingItems<ShopCategory>,
    shops: LazyPagingItems<Shop>,
    onRefresh: () -> Unit,
    onShopDescriptionClick: () -> Unit,
    hideShopDescription: () -> Unit,
    onCreateClick: () -> Unit,
    onShopClick: (Int) -> Unit,
    onCategoryClick: (ShopCategory) -> Unit,
    onCouponFilterClick: (Boolean) -> Unit,
    onExploreTheMapClick: () -> Unit,
    advertisementEnabled: Boolean,
    maskUiState: ShopsWarningMaskUiState,
    onAgreeClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Local to this composable: it is set true only by a user pull and cleared by the effect
        // below.
        var isRefreshing by remember { mutableStateOf(false) }
        val pullToRefreshState = rememberPullToRefreshState()

        // Keyed on Unit, so the effect starts once and keeps watching. snapshotFlow re-emits
        // whenever any of the three refresh states changes, and the indicator is cleared only when
        // none of them is Loading. For example, if shops is still Loading after the other two
        // finish, the spinner stays.
        LaunchedEffect(Unit) {
            snapshotFlow { listOf(shopCategories.loadState.refresh, pickupShops.loadState.refresh, shops.loadState.refresh) }.collect { loadStates ->
                // The indicator stays until none of the lists is loading any more
                if (loadStates.none { it is LoadState.Loading }) isRefreshing = false
            }
        }

        // Content is wrapped so a pull sets isRefreshing before onRefresh starts the reloads.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                onRefresh()
            },
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            val lazyListState = shops.rememberLazyListState()
            // The list is blurred by 16 dp while the warning mask shows. On versions where blur
            // has no effect, the mask itself hides the list with a solid background.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .blur(if (maskUiState.isVisible) 16.dp else 0.dp)
            ) {
                Shops(
                    uiState = uiState,
                    shops = shops,
                    pickupShops = pickupShops,
                    shopCategories = shopCategories,
                    lazyListState = lazyListState,
                    onShopDescriptionClick = onShopDescriptionClick,
                    onCreateClick = onCreateClick,
                    onShopClick = onShopClick,
                    onCategoryClick = onCategoryClick,
                    onCouponFilterClick = onCouponFilterClick,
                    onExploreTheMapClick = onExploreTheMapClick,
                    advertisementEnabled = advertisementEnabled,
                )
                // Uses the same bottom offset as the warning mask: 72 dp when the advertisement
                // banner is shown, otherwise 8 dp.
                ScrollToTopButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            bottom =
                                if (advertisementEnabled) 72.dp
                                else 8.dp
                        ),
                    lazyListState,
                )
            }
        }
        // Later children of this Box draw on top of earlier ones. That puts the modal and the mask
        // over the list, and the banner over all of them, including the mask.
        if (uiState.isShopDescriptionVisible) ShopDescriptionsModal(hideShopDescription)
        if (maskUiState.isVisible) WarningMask(modifier = Modifier.padding(bottom = if (advertisementEnabled) 72.dp else 8.dp), onAgreeClick = onAgreeClick)
        if (advertisementEnabled) {
            AdvertisementBanner(
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
private fun Shops(
    uiState: ShopsUiState,
    shops: LazyPagingItems<Shop>,
    pickupShops: LazyPagingItems<PickupShop>,
    shopCategories: LazyPagingItems<ShopCategory>,
    lazyListState: LazyListState,
    onShopDescriptionClick: () -> Unit,
    onCreateClick: () -> Unit,
    onShopClick: (Int) -> Unit,
    onCategoryClick: (ShopCategory) -> Unit,
    onCouponFilterClick: (Boolean) -> Unit,
    onExploreTheMapClick: () -> Unit,
    advertisementEnabled: Boolean,
) {
    // Fixed header items come first, then the optional pickup section, the filters, the paged
    // shops and the trailing items. Items with a key keep their scroll position and state when
    // pages are inserted above them.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
    ) {
        item(key = "create_new_button") {
            ShopsCreateButton(onCreateClick)
        }

        item {
            ShopsDescriptionButton(onShopDescriptionClick)
        }

        // The pickup header and its items are emitted only when at least one pickup shop is
        // present, so the section disappears entirely when the list is empty.
        if (pickupShops.itemCount > 0) {
            item(key = "pickup_shop_header") {
                PickupShopHeader()
            }

            // Keys are prefixed "pickup_" and, for shops below, "shop_". Both paged lists share
            // this LazyColumn, where every key must be unique, so pickup 3 and shop 3 do not
            // collide.
            items(
                count = pickupShops.itemCount,
                key = pickupShops.itemKey { "pickup_${it.pickupId}" },
                contentType = pickupShops.itemContentType { "pickup_shop" },
            ) { index ->
                PickupShopListItem(pickupShops, index, onShopClick)
            }
        }

        item(key = "category_list") {
            CategoriesList(
                language = uiState.language,
                categories = shopCategories,
                onCategoryClick = onCategoryClick,
            )
        }

        item(key = "coupon_filter") {
            CouponFilter(
                checked = uiState.hasCoupon,
                onClick = onCouponFilterClick,
            )
        }

        item(key = "explore_the_map") {
            ShopsExploreButton(onExploreTheMapClick)
        }

        // Reading shops[index] also tells Paging which position is shown, and that drives loading
        // of the next pages as the user scrolls.
        items(
            count = shops.itemCount,
            key = shops.itemKey { "shop_${it.data.id}" },
            contentType = shops.itemContentType { "shop" },
        ) { index ->
            Shop(
                shops[index]!!,
                language = uiState.language,
                unit = uiState.unit,
                onShopClick = onShopClick
            )
        }

        // The empty message needs both a zero count and an idle load state, so it does not flash
        // during a refresh that has not yet delivered items.
        if (shops.itemCount == 0 && shops.loadState.isIdle) {
            item(key = "empty") {
                EmptyShopsMessage()
            }
        }

        // The trailing spacer lets the last shop scroll above the banner that overlays the bottom
        // of the screen.
        if (advertisementEnabled) {
            item(key = "bottom_spacer_for_advertisement") {
                BottomSpacerForAdvertisement()
            }
        }
    }
}

@Composable
private fun PickupShop(
    modifier: Modifier = Modifier,
    pickupShop: PickupShop,
    onShopClick: (Int) -> Unit,
) {
    // The clickable is applied before the caller's modifier, so the padding passed in by
    // PickupShopListItem sits inside the touch area.
    Column(
        modifier = Modifier
            .clickable(
                onClick = remember(onShopClick, pickupShop) {
                    {
                        // The lambda is remembered per callback and shop, so recomposition reuses
                        // the same click handler until either one changes.
                        onShopClick(pickupShop.shopId)
                    }
                })
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The rounded image box and the label box are stacked, so the label draws over the
        // top-left of the image, 16 dp down.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Both image layers load the same request. The bottom one is cropped and blurred to
            // fill the 4:3 frame, and the top one is fitted, so the whole picture shows over a
            // blurred backdrop instead of empty bars. The query part carries the updatedAt
            // timestamp, so a changed image gets a new request. In preview mode the placeholder is
            // gray so the layout is visible without network images.
            Box(
                modifier = Modifier
                    .aspectRatio(4f / 3f)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // Background Layer
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("https://images.app.example/images/shops/${pickupShop.fileName}?${pickupShop.updatedAt.timestamp}")
                        .crossfade(true)
                        .build(),
                    contentDescription = "Pickup Shop Thumbnail (blurred)",
                    modifier = Modifier
                        .matchParentSize()
                        .blur(32.dp),
                    placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                    contentScale = ContentScale.Crop
                )
                // Image
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("https://images.app.example/images/shops/${pickupShop.fileName}?${pickupShop.updatedAt.timestamp}")
                        .crossfade(true)
                        .build(),
                    contentDescription = "Pickup Shop Thumbnail",
                    modifier = Modifier
                        .matchParentSize(),
                    placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                    contentScale = ContentScale.Fit
                )
            }
            // Only the right-hand corners are rounded, so the tag appears attached to the image's
            // left edge.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 16.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .background(colorResource(R.color.blue))
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
                    text = stringResource(R.string.pickup_shop),
                    color = Color.White,
                )
            }
        }
        // Name and description are shown without line limits, so long pickup texts grow the item's
        // height.
        Text(text = pickupShop.name, style = MaterialTheme.typography.titleLarge)
        Text(text = pickupShop.description, style = MaterialTheme.typography.bodyLarge)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CategoriesList(
    modifier: Modifier = Modifier,
    language: Language,
    categories: LazyPagingItems<ShopCategory>,
    onCategoryClick: (ShopCategory) -> Unit,
) {
    // The row is sized from the snapshot of loaded items, and overflow is Visible, so every loaded
    // category chip wraps onto new lines instead of being cut.
    ContextualFlowRow(
        modifier = modifier,
        itemCount = categories.itemSnapshotList.size,
        overflow = ContextualFlowRowOverflow.Visible
    ) { index ->
        val category = categories[index] ?: return@ContextualFlowRow
        // In preview mode the name comes from getName(1) instead of the user's language. A
        // category whose lookup yields null is skipped along with any not-yet-loaded slot.
        val name = if (!LocalInspectionMode.current) category.getName(language.value) else category.getName(1)
        name ?: return@ContextualFlowRow
        // Selection is read from the category data itself, so a chip's highlight changes only when
        // the paged list delivers the toggled category.
        val colors =
            if (category.data.isSelected) ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
            else ButtonDefaults.buttonColors(
                containerColor =  MaterialTheme.colorScheme.surfaceContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        Button(
            onClick = {
                onCategoryClick(category)
            },
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 2.dp),
            colors = colors,
        ) {
            ShopCategoryLabel(name)
        }
    }
}

@Composable
private fun CouponFilter(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onClick: (Boolean) -> Unit,
) {
    // The whole row is the toggle target with checkbox semantics. toggleable passes the negated
    // value, so with checked = false a tap calls onClick(true), which reaches
    // toggleHasCoupon(true).
    Row(
        modifier = Modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onClick,
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Because onCheckedChange is null, the checkbox only shows the state and does not take
        // clicks of its own. That avoids a second toggle on the same tap.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(
            text = stringResource(R.string.shop_coupon_available),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
internal fun Shop(
    shop: Shop,
    language: Language,
    unit: UnitSystem,
    onShopClick: (Int) -> Unit
) {
    // The clickable comes before the padding, so the 16 dp margin around the row is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onShopClick(shop.data.id) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Scales red, green and blue by 0.8 and leaves alpha at 1, darkening the blurred backdrop.
        // For example, a channel value of 200 becomes 160.
        val colorMatrix = ColorMatrix().apply { setToScale(0.8f, 0.8f, 0.8f, 1f) }
        Box(
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        ) {
            // The backdrop layer is cropped, blurred and darkened; the foreground layer below is
            // fitted. When getThumbnailImage() returns null, the request data is null, so only the
            // placeholder is drawn.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(shop.getThumbnailImage()?.let { "https://images.app.example/images/shops/${it.fileName}?${it.updatedAt.timestamp}" })
                    .crossfade(true)
                    .build(),
                contentDescription = "Shop thumbnail",
                modifier = Modifier
                    .width(dimensionResource(R.dimen.shop_square_size))
                    .aspectRatio(1f)
                    .blur(32.dp),
                placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.colorMatrix(colorMatrix),
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(shop.getThumbnailImage()?.let { "https://images.app.example/images/shops/${it.fileName}?${it.updatedAt.timestamp}" })
                    .crossfade(true)
                    .build(),
                contentDescription = "Shop thumbnail",
                modifier = Modifier
                    .width(dimensionResource(R.dimen.shop_square_size))
                    .aspectRatio(1f),
                placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentScale = ContentScale.Fit,
            )
            // The distance is truncated to whole meters before display, so 149.9 becomes 149.
            // White text with a black drop shadow keeps it readable over any image.
            Distance(
                meters = shop.data.distance.toInt(),
                unit = unit,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 4.dp),
                style = TextStyle(
                    color = Color.White,
                    shadow = Shadow(
                        color = Color.Black,
                        offset = Offset(0f, 2f),
                        blurRadius = 2f,
                    )
                ),
            )
        }
        // With weight(1f) the text column takes whatever width is left after the fixed-size
        // thumbnail and the 16 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = shop.data.name, overflow = TextOverflow.Ellipsis, maxLines = 2)
            val promotion = shop.data.promotion
            if (promotion.isNotEmpty()) {
                // The alternation tries "\r\n" before the single characters, so a CRLF pair is
                // removed as one unit. For example, "a\r\nb\rc" becomes "abc", keeping the
                // two-line limit for visible text.
                Text(text = promotion.replace("\\r\\n|\\r|\\n".toRegex(), ""), overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
            }
            // The category line is omitted when getCategoryNames returns an empty string for the
            // current language.
            val categoryNames = shop.getCategoryNames(language.value)
            if (categoryNames.isNotEmpty()) {
                Text(text = categoryNames, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
internal fun WarningMask(modifier: Modifier = Modifier, onAgreeClick: () -> Unit) {
    // The mask fills the screen and has an empty click handler with no indication, so it takes
    // every touch meant for the list underneath. On Android 12 (S) and later it stays transparent
    // over the blurred list. Earlier versions, where Modifier.blur has no effect, get an opaque
    // surface background instead.
    Box(
        modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            modifier.fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                .padding(16.dp)
        } else {
            modifier.fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Card(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The card content scrolls, so a long disclaimer on a short screen still leaves the
            // agree button reachable.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.shop_warning_mask_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
                Text(
                    stringResource(R.string.shop_list_disclaimer_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // Only this button's callback ends the mask: onAgreeClick reaches
                // ShopsWarningMaskViewModel.accept(), and the mask goes away once its state is no
                // longer visible.
                OutlinedButton(
                    onClick = onAgreeClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    AgreeButtonLabel()
                }
            }
        }
    }
}

@Preview
@Composable
private fun ShopsContent_Preview() {
    // These eleven names feed both the preview category chips and each shop's category list below.
    val categoryNames = listOf("ゲイバー", "MIXバー", "その他バー", "飲食店", "美容", "マッサージ", "サークル", "不動産", "LGBTQ団体", "クリニック", "その他")
    val categories = categoryNames.mapIndexed { i, it ->
        ShopCategory(
            ShopCategory.Data(i, "カテゴリー$i", i, DateObject(), DateObject(), null, false),
            listOf(ShopCategory.Name(i, i, 1, it, DateObject(), DateObject(), null)),
        )
    }
    val pickupShops = (0..1).map {
        PickupShop(
            pickupId = it,
            shopId = it,
            name = "ピックアップのお店$it",
            fileName = "",
            description = "ピックアップのお店${it}のピックアップ文章です。",
            createdAt = DateObject(),
            updatedAt = DateObject(),
            deletedAt = null,
            startedAt = DateObject(),
            endedAt = DateObject(),
        )
    }
    // Builds four shops whose distances are 0, 100, 200 and 300 m. Shop i gets four images, with
    // only the first flagged, and i + 1 categories, so the category line grows from shop 0 to shop
    // 3. The promotion text includes both CR and CRLF breaks to exercise the line-break removal.
    val shops = (0..3).map { i ->
        val name = "お店$i"
        val address = "住所$i"
        val state = Shop.Data.State(i, "ステータス$i", "ステータス$i", i)
        Shop(
            Shop.Data(
                i,
                name,
                "",
                address,
                "https://example.com",
                "旧sns欄。https://example.com",
                "お店の\rプロモーション\r\n用文章です。",
                0.0,
                0.0,
                i*100.0,
                state,
                DateObject(date = "2025-07-29 17:02:47.0"),
                DateObject(date = "2025-07-29 17:02:47.0"),
                null,
                DateObject(date = "2025-07-29 17:02:47.0"),
            ),
            (0..3).map {
                Shop.Image(i, it, it == 0, "", DateObject(date = "2024-01-16 07:29:02"))
            },
            (0..i).map {
                ShopCategory(
                    ShopCategory.Data(i, "category$i", i, DateObject(), DateObject(), null, false),
                    listOf(ShopCategory.Name(i, i, 2, categoryNames[it], DateObject(), DateObject(), null)),
                )
            },
            emptyList()
        )
    }
    AppTheme {
        Surface {
            ShopsPreviewContent(categories, pickupShops, shops)
        }
    }
}

@Preview
@Composable
private fun ShopsContentEmpty_Preview() {
    // Four categories and a single pickup shop with an empty shop list, for previewing the state
    // where the empty message appears.
    val categories = (0..3).map { i ->
        ShopCategory(
            ShopCategory.Data(i, "カテゴリー$i", i, DateObject(), DateObject(), null, false),
            listOf(ShopCategory.Name(i, i, i, "カテゴリー$i", DateObject(), DateObject(), null)),
        )
    }
    val pickupShops = (0..0).map {
        PickupShop(
            pickupId = it,
            shopId = it,
            name = "ピックアップのお店$it",
            fileName = "",
            description = "ピックアップのお店${it}のピックアップ文章です。",
            createdAt = DateObject(),
            updatedAt = DateObject(),
            deletedAt = null,
            startedAt = DateObject(),
            endedAt = DateObject(),
        )
    }
    val shops = emptyList<Shop>()
    AppTheme {
        Surface {
            ShopsEmptyPreviewContent(categories, pickupShops, shops)
        }
    }
}

@Preview
@Composable
private fun WarningMask_Preview() {
    AppTheme {
        WarningMaskPreviewContent()
    }
}

@Preview
@Composable
private fun Shop_Preview() {
    AppTheme {
        ShopPreviewContent()
    }
}

/**
 * The button spans the width with 16 dp horizontal and 8 dp vertical padding. Its label content
 * comes from a shared composable lambda.
 */
@Composable
private fun ShopsCreateButton(onCreateClick: () -> Unit) {
    Button(
        onClick = onCreateClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        content = ComposableSingletonsShopsScreen.lambda1
    )
}

@Composable
private fun ShopsDescriptionButton(onShopDescriptionClick: () -> Unit) {
    TextButton(
        onClick = onShopDescriptionClick,
        modifier = Modifier.padding(horizontal = 8.dp),
        content = ComposableSingletonsShopsScreen.lambda2
    )
}

@Composable
private fun LazyItemScope.PickupShopHeader() {
    ComposableSingletonsShopsScreen.lambda3(this)
}

/**
 * The pickup item is laid out with 16 dp horizontal and 8 dp vertical padding, the same spacing as
 * the create button.
 */
@Composable
private fun PickupShopListItem(
    pickupShops: LazyPagingItems<PickupShop>,
    index: Int,
    onShopClick: (Int) -> Unit,
) {
    // A slot not loaded yet shows nothing.
    val pickupShop = pickupShops[index] ?: return
    PickupShop(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        pickupShop = pickupShop,
        onShopClick = onShopClick,
    )
}

/**
 * Delegates to ShopsExploreMapItem, which receives the map navigation callback unchanged.
 */
@Composable
private fun LazyItemScope.ShopsExploreButton(onExploreTheMapClick: () -> Unit) {
    ShopsExploreMapItem(onExploreTheMapClick)
}

@Composable
private fun LazyItemScope.EmptyShopsMessage() {
    ComposableSingletonsShopsScreen.lambda4(this)
}

@Composable
private fun LazyItemScope.BottomSpacerForAdvertisement() {
    ComposableSingletonsShopsScreen.lambda5(this)
}

@Composable
private fun ShopCategoryLabel(name: String) {
    Text(text = name)
}

/**
 * The label runs inside the OutlinedButton's RowScope, which is why this is declared as a RowScope
 * extension.
 */
@Composable
private fun RowScope.AgreeButtonLabel() {
    ComposableSingletonsShopsScreen.lambda6(this)
}

/**
 * Passes the preview lists to ShopsContentPreviewLambda, which renders them as the screen content.
 */
@Composable
private fun ShopsPreviewContent(categories: List<ShopCategory>, pickupShops: List<PickupShop>, shops: List<Shop>) {
    ShopsContentPreviewLambda(categories, pickupShops, shops)
}

/**
 * Same as the preview helper above, but with the empty shop list supplied by
 * ShopsContentEmpty_Preview.
 */
@Composable
private fun ShopsEmptyPreviewContent(categories: List<ShopCategory>, pickupShops: List<PickupShop>, shops: List<Shop>) {
    ShopsContentEmptyPreviewContent(categories, pickupShops, shops)
}

@Composable
private fun WarningMaskPreviewContent() {
    ComposableSingletonsShopsScreen.lambda8()
}

@Composable
private fun ShopPreviewContent() {
    ComposableSingletonsShopsScreen.lambda10()
}
