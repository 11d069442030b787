/*
 * Shows a paged list of shops for management inside a fragment whose whole UI is Compose. The
 * screen collects the view model's paged shop flow into LazyPagingItems and places them in a
 * Scaffold together with a snackbar host and a floating button. The same items then go to the
 * body, which turns them into one row per shop, or into an empty-list item when there are none.
 * Each row forwards taps on the row and on its button to callbacks, so the screen and body decide
 * what opening or renewing a shop means. A single LazyListState is created in the screen and
 * shared by the floating button content and the list.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.getNavigateResultState
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class ManagementShopsFragment: Hilt_ManagementShopsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not when the
        // view is detached from its window, so the list survives temporary detaches within the
        // fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                ManagementShopsScreen()
            }
        }
    }

    @Composable
    internal fun ManagementShopsScreen(
        viewModel: ManagementShopsViewModel = viewModel()
    ) {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // uiState is read here and only passed on to the body, so what it holds is decided by the
        // view model and the body.
        val uiState = viewModel.getUiState()
        val lazyPagingItems = viewModel.managementShops.collectAsLazyPagingItems()
        // Written only by the refresh-effect callback below and read by the body to decide whether
        // to show the no-contents message; remember keeps it across recompositions but not across
        // a new composition.
        var isNoContentsMessageDisplayed by remember { mutableStateOf(false) }
        val refreshState = rememberPullToRefreshState()

        // LaunchedEffect(Unit) starts once when the screen enters composition and is cancelled
        // when it leaves, so the paging observer runs for the screen's whole lifetime.
        LaunchedEffect(Unit) {
            pagingRefreshEffect(lazyPagingItems) {
                isNoContentsMessageDisplayed = it
            }
        }

        LaunchedEffect(Unit) {
            // The hosting activity must contain a Toolbar with this id, otherwise !! throws a
            // NullPointerException as soon as the screen is composed.
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)!!
            // Tied to viewLifecycleOwner at RESUMED: the provider's menu is added while the
            // fragment view is resumed, taken away when it drops below that state, and the
            // provider is removed when the view lifecycle is destroyed.
            toolbar.addMenuProvider(
                ManagementShopsMenuProvider(viewModel),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }

        // Shows a message when the shop detail screen reports a successful deletion
        LaunchedEffect(Unit) {
            // A null result from the lookup skips collection entirely through ?.; otherwise each
            // emitted value is checked against true so that false or null shows nothing.
            // showSnackbar suspends until the snackbar is dismissed, so later emissions wait their
            // turn.
            getNavigateResultState(
                "successful_delete_shop",
                false
            )?.collect { isSuccessful ->
                if (isSuccessful == true) {
                    snackbarHostState.showSnackbar(context.getString(R.string.successful_delete_shop))
                }
            }
        }

        // Hoisted above the Scaffold so the floating button content and the list observe the same
        // scroll position.
        val lazyListState = rememberLazyListState()

        // contentWindowInsets of zero means innerPadding carries no system-bar insets, only the
        // space the Scaffold reserves for its own slots.
        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState
                )
            },
            floatingActionButton = {
                ManagementShopsAnimatedContent(
                    lazyListState = lazyListState,
                    fragment = this@ManagementShopsFragment
                )()
            },
            contentWindowInsets = WindowInsets(0.dp)
        ) { innerPadding ->
            ManagementShopsScreenBody(
                innerPadding = innerPadding,
                refreshState = refreshState,
                isNoContentsMessageDisplayed = isNoContentsMessageDisplayed,
                viewModel = viewModel,
                fragment = this@ManagementShopsFragment,
                lazyPagingItems = lazyPagingItems,
                lazyListState = lazyListState,
                uiState = uiState
            )
        }
    }

    @Composable
    internal fun ManagementShopsContent(
        lazyPagingItems: LazyPagingItems<ShopData>,
        onClickManagementShop: (ShopData) -> Unit,
        onClickRenewal: (ShopData) -> Unit,
        lazyListState: LazyListState
    ) {
        LazyColumn(
            state = lazyListState,
        ) {
            // itemCount is 0 before the first page arrives as well as when there are no shops, so
            // the empty item is also shown during the initial load.
            if (lazyPagingItems.itemCount > 0) {
                // Keys must be unique within the list: two shops with the same id would produce
                // the same key, which LazyColumn rejects. A null entry at an index, such as a
                // paging placeholder, renders nothing for that position.
                items(
                    count = lazyPagingItems.itemCount,
                    key = lazyPagingItems.itemKey { "management_shop_${it.shop.id}" },
                    contentType = { "management_shops" }, { index ->
                        lazyPagingItems[index]?.let {
                            ManagementShop(
                                it,
                                onClickManagementShop,
                                onClickRenewal
                            )
                        }
                    })
            }else {
                // A fixed key and content type keep the empty item distinct from shop rows when
                // the list switches between the two states.
                item(key = "empty", contentType = "empty") {
                    EmptyList()
                }
            }
        }

    }

    /**
     * One shop row: a square thumbnail on the left, with the name, status, release countdown and
     * renewal button on the right.
     */
    @Composable
    fun ManagementShop(
        shopData: ShopData,
        onClickManagementShop: (ShopData) -> Unit,
        onClickRenewal: (ShopData) -> Unit
    ) {
        val context = LocalContext.current
        // clickable is applied before padding, so the tappable area includes the 16dp and 8dp
        // padding around the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onClickManagementShop(shopData)
                    }
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder is gray only in the preview tool so the square stays visible
                // there, and transparent at runtime. Width comes from a dimension resource, and
                // aspectRatio(1f) makes the height equal to it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(
                            "https://cdn.example/images/shops/" +
                                    "${shopData.thumbnailImage?.fileName}"
                        )
                        .crossfade(true)
                        .build(),
                    placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.shop_square_size))
                        .aspectRatio(1f)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = shopData.shop.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Text(
                            text = shopData.shop.statusString()
                        )
                        // The countdown appears only for shops whose state key is "release"; other
                        // states show only the status text.
                        if (shopData.shop.state.key == "release") {
                            val text = shopData.shop.remainingDaysText()
                            // Colour thresholds: above 3 days uses the normal text colour, above 1
                            // day turns yellow, and anything else turns red. For example, 4 gives
                            // the normal colour, 3 gives yellow, and 1, 0 or a negative value
                            // gives red.
                            val color = if (shopData.shop.getRemainingDays() > 3) {
                                MaterialTheme.colorScheme.onSurface
                            } else if (shopData.shop.getRemainingDays() > 1) {
                                Color.Yellow
                            }else{
                                Color.Red
                            }
                            Text(
                                text = text,
                                color = color
                            )
                        }
                    }
                    // Takes all remaining width in the row, pushing the renewal button to the far
                    // end whatever the length of the status text.
                    Spacer(modifier = Modifier.weight(1f))
                    // Passes the whole ShopData to the renewal callback rather than only its id.
                    OutlinedButton(
                        onClick = {
                            onClickRenewal(shopData)
                        }) {
                        Text("期限延長")
                    }
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun ContentsPreview() {
        // Builds four sample shops with ids 0 to 3, all in the release state, so every preview row
        // shows the countdown and its colour.
        val shopList = mutableListOf<ShopData>().apply {
            for (i in 0..3) {
                val shop = Shop(
                    id = i,
                    name = "お店$i",
                    promotion = "お店のプロモーション用文章です。",
                    state = Shop.State(
                        id = 0,
                        name = "公開中",
                        key = "release",
                        value = 0
                    )
                )
                // Four images per shop, with only the first (j == 0) flagged as the thumbnail.
                val imageList = mutableListOf<ShopImage>().apply {
                    for (j in 0..3) {
                        add(
                            ShopImage(
                                shopId = i,
                                imageId = j,
                                isThumbnail = (j == 0),
                                fileName = ""
                            )
                        )
                    }
                }
                val category = ShopCategory(
                    id = i
                )
                val categoryNameList = mutableListOf<ShopCategoryName>().apply {
                    add(
                        ShopCategoryName(
                            id = i,
                            shopCategoryId = i,
                            name = "カテゴリ$i"
                        )
                    )
                }
                add(
                    ShopData(
                        shop = shop,
                        shopImages = imageList,
                        shopCategories = mutableListOf(
                            ShopCategoryData(
                                shopCategory = category,
                                shopCategoryNames = categoryNameList
                            )
                        )
                    )
                )
            }
        }
        // Wrapped in AppTheme and a Surface so the preview uses the same colour scheme and
        // background as the running screen.
        AppTheme {
            Surface(
                content = {
                    ContentsPreviewContent(
                        fragment = this@ManagementShopsFragment,
                        shops = shopList
                    )()
                }
            )
        }
    }

}
