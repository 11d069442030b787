/*
 * Shows the list of shops the user manages, with a collapsing top bar, info modals,
 * pull-to-refresh and per-shop actions. ManagementShopsScreen gets its view model from Hilt and
 * collects the paged shops and the UI state. It turns navigation and external links into lambdas
 * and passes them all to ManagementShopsContent. That composable lays out the Scaffold, keeps the
 * refresh spinner in step with the paging load states, and overlays the modals named by the UI
 * state flags. ManagementShops builds the lazy list of fixed header items, one row per loaded shop
 * and an empty-state item, and ManagementShop draws a single row.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.util.Date
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Entry composable that connects the view model and the navigation controller to the stateless
 * content below. Every navigation goes through the controller of the nav_host_fragment view found
 * on the hosting activity, so this screen must be shown inside that activity's navigation graph.
 */
@Composable
fun ManagementShopsScreen(
    model: ManagementShopsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Throws if the context chain holds no Activity, because every navigation lambda below needs
    // the activity to look up the controller.
    val activity = context.findActivity() ?: error("activity not found")
    // Each new page or refresh from the view model's paging flow updates these items, and their
    // refresh() is what the pull gesture triggers further down.
    val managementShops = model.managementShops.collectAsLazyPagingItems()
    // Collected as Compose state, so toggling a modal flag in the view model recomposes the
    // content with the modal shown or hidden.
    val uiState by model.uiState.collectAsState()

    // Remembered so that the deletion effect below and the Scaffold's snackbar host share one
    // instance across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, so it starts once when the screen enters composition and watches this
    // screen's own back stack entry for the "is_shop_deleted" flag. If there is no current entry,
    // nothing is collected.
    LaunchedEffect(Unit) {
        activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.let {
            // getStateFlow starts with false when the key is absent, so a first visit emits false
            // and shows nothing.
            it.getStateFlow("is_shop_deleted", false).collect { shopDeleted ->
                if(shopDeleted) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so the
                    // flag is reset only after the message has been shown.
                    snackbarHostState.showSnackbar(context.getString(R.string.shop_deleted))
                    // Resetting the flag stops the StateFlow from replaying true when the screen
                    // is recomposed or revisited, which would show the message again. The false
                    // this write emits is ignored by the check above.
                    it["is_shop_deleted"] = false
                }
            }
        }
    }

    // The create and edit actions go to the same setting destination. Editing passes the shop's id
    // under "shop_id", while creating passes no arguments. Coupons get the same "shop_id" argument
    // on their own destination.
    ManagementShopsContent(
        uiState = uiState,
        managementShops = managementShops,
        snackbarHostState = snackbarHostState,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
        showDisclaimer = model::showDisclaimer,
        hideDisclaimer = model::hideDisclaimer,
        showTermsOfShop = model::showTermsOfShop,
        hideTermsOfShop = model::hideTermsOfShop,
        onPickupShopNoticeClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://shopsample.example/shop-pickup"))) },
        onRefresh = managementShops::refresh,
        onCreateClick = { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_managementShopsFragment_to_managementShopSettingFragment) },
        onManagementShopClick = { shop -> activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_managementShopsFragment_to_managementShopSettingFragment,
            bundleOf("shop_id" to shop.data.id)
        ) },
        renewal = model::renewal,
        onManagementCouponClick = { shop -> activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_managementShopsFragment_to_ManagementShopCouponsFragment,
            bundleOf("shop_id" to shop.data.id)
        ) }
    )
}

/**
 * Stateless layout that takes all state and actions as parameters, so it can be driven without a
 * view model. Only the refresh spinner flag and the scroll behavior are kept here.
 */
@Composable
internal fun ManagementShopsContent(
    uiState: ManagementShopsUiState,
    managementShops: LazyPagingItems<ManagementShop>,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    showDisclaimer: () -> Unit,
    hideDisclaimer: () -> Unit,
    showTermsOfShop: () -> Unit,
    hideTermsOfShop: () -> Unit,
    onPickupShopNoticeClick: () -> Unit,
    onRefresh: () -> Unit,
    onCreateClick: () -> Unit,
    onManagementShopClick: (ManagementShop) -> Unit,
    renewal: (Int) -> Unit,
    onManagementCouponClick: (ManagementShop) -> Unit
) {
    val topAppBarState = rememberTopAppBarState()
    // enterAlwaysScrollBehavior hides the bar as the list scrolls down and brings it back on any
    // upward scroll. It only works because its nestedScrollConnection is attached to the Scaffold,
    // which receives the scroll events from the list inside.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.shop_management_text)) },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        // Color.Unspecified keeps the drawable's own colors instead of tinting it
                        // with the content color.
                        Icon(
                            painter = painterResource(R.drawable.menu_back_alt),
                            contentDescription = "back",
                            tint = Color.Unspecified
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = showDisclaimer
                    ) {
                        // This action and the next one only flip flags in the view model. The
                        // modals themselves are drawn near the end of the content Box.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Help,
                            contentDescription = "disclaimer",
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }

                    IconButton(
                        onClick = showTermsOfShop
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = "disclaimer",
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }

                    IconButton(
                        modifier = Modifier.padding(end = 8.dp),
                        onClick = onPickupShopNoticeClick
                    ) {
                        // Opens an external page through the lambda from ManagementShopsScreen,
                        // which fires an ACTION_VIEW intent.
                        Icon(
                            painter = painterResource(R.drawable.pickup_shop_notice),
                            contentDescription = "disclaimer",
                            tint = Color.Unspecified
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The host Box fills the whole Scaffold so the snackbar can be aligned to the top
                // center instead of appearing at the bottom.
                SnackbarHost(snackbarHostState, modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = TopAppBarDefaults.TopAppBarExpandedHeight) // AppBarの高さ分オフセット
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.TopStart) {
            // Remembered inside the content Box. It is set to true by the pull gesture and set
            // back to false only by the load-state collector below.
            var isRefreshing by remember { mutableStateOf(false) }
            // The pull state is hoisted so the same instance drives both the gesture and the
            // indicator of the PullToRefreshBox.
            val state = rememberPullToRefreshState()

            // リフレッシュ完了時点の同期制御
            LaunchedEffect(Unit) {
                // Pull-to-refresh sets isRefreshing itself, and only this collector clears it.
                // refresh() on the paging items returns before any reload finishes, so the spinner
                // has to follow the paging load states instead. The spinner is cleared only when
                // refresh is NotLoading, the local source's refresh is NotLoading (a pull's first
                // state still shows the last refresh's NotLoading while the source reloads), and
                // prepend has reached the end.
                snapshotFlow { managementShops.loadState }.collect { loadStates ->
                    if(
                        loadStates.refresh is LoadState.NotLoading
                        && loadStates.source.refresh is LoadState.NotLoading
                        && loadStates.prepend.endOfPaginationReached
                    ) {
                        // Because none of the three conditions is reached while a reload is still
                        // in progress, the spinner stays visible until the prepend end is
                        // confirmed as well.
                        isRefreshing = false
                    }
                }
            }

            // onRefresh sets the flag first so the indicator appears at once, then asks the paging
            // items to reload.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    onRefresh()
                },
                state = state,
                contentAlignment = Alignment.TopCenter
            ) {
                // The helper returns a composable lambda, which is invoked here with the
                // PullToRefreshBox's scope as its receiver.
                ManagementShopsPullToRefreshContent(
                    managementShops = managementShops,
                    onCreateClick = onCreateClick,
                    onManagementShopClick = onManagementShopClick,
                    renewal = renewal,
                    onManagementCouponClick = onManagementCouponClick
                ).invoke(this)
            }

            // Both modals are drawn after the pull box inside the same Box, so they sit on top of
            // the list. Each gets its hide callback so it can clear its own flag.
            if(uiState.isDisclaimerVisible) DisclaimerModal(hideDisclaimer)

            if(uiState.isTermsOfShopVisible) TermsOfShopModal(hideTermsOfShop)
        }
    }
}

/**
 * Lazy list body. The caller passes the scroll state, so the scroll position is owned outside this
 * composable.
 */
@Composable
internal fun ManagementShops(
    items: LazyPagingItems<ManagementShop>,
    state: LazyListState,
    onCreateClick: () -> Unit,
    onManagementShopClick: (ManagementShop) -> Unit,
    onRenewalClick: (Int) -> Unit,
    onManagementCouponClick: (ManagementShop) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
        // The fixed items have constant keys so they keep their identity and scroll position when
        // paged shops are inserted or reloaded below them.
        item(key = "create_new_button", contentType = "create_new_button") {
            // ManagementShopCreateButton returns a lambda that is invoked with this item's scope
            // as its receiver.
            ManagementShopCreateButton(onCreateClick).invoke(this)
        }

        item(key = "coupon_notice", contentType = "coupon_notice") {
            // The context is read inside the item, which gives the two link lambdas a context for
            // starting ACTION_VIEW intents to their external pages.
            val context = LocalContext.current
            CouponNotice(
                onAnnouncementClick = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://shopsample.example/new-coupon-notification")
                    )
                    context.startActivity(intent)
                },
                onPoliciesClick = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://shopsample.example/coupon-policy")
                    )
                    context.startActivity(intent)
                })
        }

        item { HorizontalDivider() }

        // Keys are built from the shop id, so shop ids must be unique across all loaded pages,
        // because LazyColumn rejects duplicate keys. itemKey gives a placeholder key when no item
        // is loaded yet at an index.
        items(
            count = items.itemCount,
            key = items.itemKey { "management_shop_${it.data.id}" },
            contentType = { "management_shops" }
        ) { index ->
            items[index]?.let { shop ->
                ManagementShop(
                    shop,
                    onManagementShopClick,
                    onRenewalClick,
                    onManagementCouponClick
                )
            }
        }

        // isIdle is true only when every load state is NotLoading. The empty message therefore
        // stays hidden during the first load, during a refresh and after a failed load, and
        // appears only when loading has settled with zero shops.
        if(items.itemCount == 0 && items.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
                EmptyPaging(
                    message = buildAnnotatedString {
                        append(stringResource(R.string.shop_create))
                        // The link uses a no-op click handler, so here it only adds the underline
                        // and primary color around the inline icon.
                        withLink(
                            LinkAnnotation.Url(
                                "plus",
                                TextLinkStyles(
                                    SpanStyle(
                                        textDecoration = TextDecoration.Underline,
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                )
                            ) { }
                        ) {
                            // The id "plus" must match a key in the inlineContent map of the Text
                            // that finally shows this string. Otherwise no icon is drawn in place
                            // of the placeholder.
                            appendInlineContent("plus", "[plus-icon]")
                        }

                        append(stringResource(R.string.tap_to_start_registration))
                    }
                )
            }
        }
    }
}

/**
 * One shop row. Tapping anywhere in the row opens the shop's settings, while the two buttons at
 * the bottom handle their own clicks.
 */
@Composable
internal fun ManagementShop(shop: ManagementShop, onManagementShopClick: (ManagementShop) -> Unit, onRenewalClick: (Int) -> Unit, onManagementCouponClick: (ManagementShop) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.clickable { onManagementShopClick(shop) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Scaling each color channel by 0.8 darkens the backdrop copy by a fifth and leaves
            // alpha untouched. For example, a red channel of 200 becomes 160.
            val desaturateMatrix = ColorMatrix().apply {
                setToScale(0.8f, 0.8f, 0.8f, 1f) // R, G, B, A
            }

            // Two copies of the same thumbnail are stacked. The first one crops to fill the square
            // and is blurred and darkened as a backdrop, and the second one fits inside it
            // unchanged, so a non-square image is shown whole with blurred fill in the spare
            // space. The rounded clip bounds both copies and also cuts off the blur's spill.
            Box(modifier = Modifier.clip(RoundedCornerShape(16.dp))) {

                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(shop.getThumbnailImage()?.let { "https://cdn.shopsample.example/images/shops/${it.fileName}?${it.updatedAt.timestamp}" })
                        .crossfade(true)
                        .build(),
                    contentDescription = "Shop thumbnail",
                    placeholder = if(LocalInspectionMode.current) {
                        ColorPainter(Color.Gray)
                    } else {
                        ColorPainter(Color.Transparent)
                    },
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.colorMatrix(desaturateMatrix),
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.shop_square_size))
                        .aspectRatio(1f)
                        .blur(32.dp)
                )

                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(shop.getThumbnailImage()?.let { "https://cdn.shopsample.example/images/shops/${it.fileName}?${it.updatedAt.timestamp}" })
                        .crossfade(true)
                        .build(),
                    contentDescription = "Shop thumbnail",
                    placeholder = if(LocalInspectionMode.current) {
                        ColorPainter(Color.Gray)
                    } else {
                        ColorPainter(Color.Transparent)
                    },
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.shop_square_size))
                        .aspectRatio(1f)
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    shop.data.name,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                // Maps the server state key to a label. Any key other than the three listed shows
                // an empty line.
                Text(
                    when (shop.data.state.key) {
                        "examination" -> stringResource(R.string.shop_setting_status_review)
                        "release" -> stringResource(R.string.shop_setting_status_release)
                        "isolation" -> stringResource(R.string.shop_setting_status_non_public)
                        else -> ""
                    }
                )

                // The remaining-days line appears only for shops whose state key is "release". A
                // negative count shows no line at all.
                if(shop.data.state.key == "release") {
                    val remainingDays = shop.data.getRemainingDays()

                    if(remainingDays >= 0) {
                        Text(
                            text = stringResource(R.string.remaining_days, remainingDays),
                            color = when {
                                // Strict comparisons with the constants at the end of the file: 4
                                // or more days uses the normal text color, 2 or 3 days is yellow,
                                // and 0 or 1 day is red.
                                remainingDays > WARNING_THRESHOLD_DAYS -> MaterialTheme.colorScheme.onSurface
                                shop.data.getRemainingDays() > DANGER_THRESHOLD_DAYS -> colorResource(R.color.yellow)
                                else -> colorResource(R.color.red)
                            }
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        ) {
            // Renewal passes only the shop id to the view model, while the coupon button passes
            // the whole shop so the screen can read its id for navigation.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                ),
                onClick = { onRenewalClick(shop.data.id) }
            ) {
                Text(
                    stringResource(R.string.renewal),
                    fontWeight = FontWeight.Bold
                )
            }

            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                ),
                onClick = { onManagementCouponClick(shop) }
            ) {
                Text(
                    stringResource(R.string.profile_item_coupons),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Preview that draws the shop rows directly in a Column, because ManagementShopsContent needs
 * LazyPagingItems. The preview uses four sample shops that all have the "release" state.
 */
@Preview
@Composable
private fun ManagementShopsContent_Preview() {
    val managementShops = mutableListOf<ManagementShop>().apply {
        repeat(4) { index ->
            add(
                ManagementShop(
                data = ManagementShop.Data(
                    id = index,
                    name = "お店$index",
                    description = "お店の詳細情報です。",
                    address = "お店の住所です。",
                    url = "https://shopsample.example",
                    other = "https://twitter.com/ShopSample",
                    promotion = "お店のプロモーション用文章です。",
                    latitude = 35.688608379863815,
                    longitude = 139.7097492734801,
                    state = ManagementShop.Data.State(
                        id = index,
                        name = "公開中",
                        key = "release",
                        0
                    ),
                    isDraft = false,
                    createdAt = DateObject(),
                    updatedAt = DateObject(),
                    deletedAt = null,
                    endedAt = when(index) {
                        // Date().time is in milliseconds, so this end date is about 2.3 days in
                        // the past.
                        0 -> { DateObject.from(Date().time - (200000000)) }
                        // 300000000 ms is about 3.5 days ahead of now.
                        1 -> { DateObject.from(Date().time + (3 * 100000000)) }
                        // 600000000 ms is about 6.9 days ahead of now.
                        2 -> { DateObject.from(Date().time + (6 * 100000000)) }
                        else -> DateObject()
                    },
                ),
                images = mutableListOf<ManagementShop.Image>().apply {
                    // Four images per shop, with only the one at position 0 flagged as the
                    // thumbnail.
                    repeat(4) { position ->
                        add(
                            ManagementShop.Image(
                                shopId = index,
                                imageId = position,
                                isThumbnail = position == 0,
                                fileName = "",
                                updatedAt = DateObject()
                            )
                        )
                    }
                },
                categories = mutableListOf<ManagementShopCategory>().apply {
                    add(
                        ManagementShopCategory(
                            data = ManagementShopCategory.Data(
                                id = index,
                                key = "category$index",
                                priority = index,
                                createdAt = DateObject(),
                                updatedAt = DateObject(),
                                deletedAt = null,
                            ),
                            names = mutableListOf(
                                ManagementShopCategory.Name(
                                    id = 1,
                                    shopCategoryId = 1,
                                    languageId = 1,
                                    name = "カテゴリー",
                                    createdAt = DateObject(),
                                    updatedAt = DateObject(),
                                    deletedAt = null,
                                )
                            )
                        )
                    )
                },
                socialMediaAccounts = listOf(
                    ManagementShopSocialMediaAccount(
                        id = 1,
                        shopId = 1,
                        socialMediaId = 2,
                        accountIdentifier = "ShopSample",
                        createdAt = DateObject(),
                        updatedAt = DateObject(),
                    ),
                    ManagementShopSocialMediaAccount(
                        id = 1,
                        shopId = 1,
                        socialMediaId = 4,
                        accountIdentifier = "sample_account",
                        createdAt = DateObject(),
                        updatedAt = DateObject(),
                    )
                )
            ))
        }
    }

    // AppTheme supplies the color scheme that the rows read through MaterialTheme.
    AppTheme {
        Surface {
            Column {
                managementShops.forEach { shop ->
                    ManagementShop(shop, {}, {}, {})
                }
            }
        }
    }
}

/**
 * A release shop with more days remaining than this shows its count in the normal text color.
 */
private const val WARNING_THRESHOLD_DAYS = 3
/**
 * Counts at or below this value are shown in red, and counts above it up to the warning value are
 * shown in yellow.
 */
private const val DANGER_THRESHOLD_DAYS = 1
