/*
 * Shows a paged shop directory as a Compose screen hosted inside a fragment. ShopsScreen reads
 * three paged streams (categories, pickup shops, shops) and UI state from two view models, then
 * hands them to ShopsContent, which lays everything out as one lazy list: a note item, pickup
 * shops, category chips, a coupon toggle, shop rows and an empty message. Category and coupon taps
 * go back to the view model as callbacks, while row taps and the add button navigate through the
 * fragment's nav controller. While a warning-mask flag is set, an overlay covers the list until
 * its confirm button calls the mask view model's accept. The previews feed in-memory PagingData
 * into the same content composables.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName
import jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShop
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class ShopsFragment :
    Hilt_ShopsFragment() {
    /**
     * Returns a ComposeView instead of inflating XML, so the whole screen is built by ShopsScreen
     * inside the app theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detach, so the composition is torn down when the fragment's view is destroyed (for
        // example on the back stack) and rebuilt with the next onCreateView.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                ShopsScreen()
            }
        }
    }

    /**
     * Both view models default to viewModel(), so callers normally pass nothing; tests or previews
     * could pass their own instances instead.
     */
    @Composable
    fun ShopsScreen(
        shopsViewModel: ShopsViewModel = viewModel(),
        warningMaskViewModel: ShopWarningMaskViewModel = viewModel()
    ) {
        // Captured once here so the effect collector below can build Toasts and read string
        // resources outside of composition.
        val context =  LocalContext.current

        val screenState: ShopsUiState = shopsViewModel.uiState

        val warningMaskState: ShopWarningMaskUiState = warningMaskViewModel.uiState

        // Each collectAsLazyPagingItems call turns a paging flow into list state that recomposes
        // as pages load; these three objects are passed down unchanged to ShopsContent.
        val categories: LazyPagingItems<ShopCategoryData> =
            shopsViewModel.shopCategories.collectAsLazyPagingItems()

        val pickupShops: LazyPagingItems<PickupShop> =
            shopsViewModel.pickupShops.collectAsLazyPagingItems()

        val shops: LazyPagingItems<ShopData> =
            shopsViewModel.shops.collectAsLazyPagingItems()

        // Runs once when ShopsScreen enters composition and registers a menu provider on the
        // activity's toolbar.
        LaunchedEffect(Unit) {
            // onCreateMenu adds no items and onMenuItemSelected returns false for every item, so
            // this provider never claims a menu click.
            val toolbarMenuProvider = object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            }
            // Requires the activity layout to contain R.id.toolbar; if findViewById returns null
            // the !! throws. Passing viewLifecycleOwner with RESUMED means the provider is added
            // while the view is resumed and removed when it drops below that state.
            requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
                .addMenuProvider(
                    toolbarMenuProvider,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED
                )
        }

        // This handles every effect that arrives while the screen is composed. Any effect other
        // than PostPartnerWarning is ignored.
        LaunchedEffect(Unit) {
            // receiveAsFlow reads the view model's effect channel, so each effect is delivered to
            // only one collector and is consumed once, not replayed to later collectors.
            shopsViewModel.effect.receiveAsFlow().collect { effect ->
                when (effect) {
                    is Effect.PostPartnerWarning -> {
                        // Uses the context captured above; LENGTH_LONG keeps the partner-only
                        // notice on screen longer than the short duration.
                        Toast.makeText(
                            context,
                            context.getString(R.string.post_only_for_partner),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {}
                }
            }
        }

        // ↓ lazy list state 取得
        val lazyListState = shops.rememberLazyListState()

        // The Scaffold supplies innerPadding so the list is not drawn under the floating action
        // button area or system bars it reserves.
        Scaffold(
            floatingActionButton = {
                if (!warningMaskState.showWarningMask) {
                    // The add button is only composed while the warning mask is hidden, so the
                    // create screen cannot be opened behind the overlay.
                    FloatingActionButton(
                        onClick = {
                            findNavController().navigate(
                                R.id.action_shopFragment_to_shopEditFragment,
                                bundleOf("mode" to ModeType.Create)
                            )
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_shop_register),
                            contentDescription = "shop register"
                        )
                    }
                }
            }
        ) { innerPadding ->

            Box(modifier = Modifier.padding(innerPadding)) {
                // ShopsContent is stateless: it only renders what it is given and reports category
                // and coupon clicks back through these lambdas, which update the view model.
                ShopsContent(
                    categories = categories,
                    pickupShops = pickupShops,
                    shops = shops,
                    couponChecked = screenState.hasCoupon,
                    onClickCategory = { shopsViewModel.toggleSelectedCategory(it) },
                    onClickedCoupon = { shopsViewModel.updateHasCoupon(it) },
                    lazyListState = lazyListState
                )

            }

            // The mask is composed after the list inside the same content block, so it draws on
            // top of it; accepting only calls the mask view model and leaves the user on this
            // screen.
            if (warningMaskState.showWarningMask) {
                WarningMask(
                    onConfirm = {
                        warningMaskViewModel.accept()
                    }
                )
            }
            // The caution variant shows the same overlay, but confirming also pops this fragment
            // off the back stack after accept is called.
            if (warningMaskState.visibleCaution) {
                WarningMask(
                    onConfirm = {
                        warningMaskViewModel.accept()
                        findNavController().popBackStack()
                    }
                )
            }

        }
    }

    /**
     * Builds the single scrolling list in a fixed order: note, pickup shops, category chips,
     * coupon toggle, shops, then the empty message. Putting all sections in one LazyColumn lets
     * them scroll together with the state passed in from the caller.
     */
    @Composable
    fun ShopsContent(
        categories: LazyPagingItems<ShopCategoryData>,
        pickupShops: LazyPagingItems<PickupShop>,
        shops: LazyPagingItems<ShopData>,
        couponChecked: Boolean = false,
        onClickCategory: (ShopCategoryData) -> Unit,
        onClickedCoupon: (Boolean) -> Unit,
        lazyListState: LazyListState
    ) {

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            state = lazyListState
        ) {

            // Fixed string keys keep the header items stable across recompositions, so scroll
            // position holds when paged data changes.
            item(key = "note", contentType = "note") {
                ShopsPropagandaItem(this)
            }

            // Pickup items are only emitted when the pickup pager has entries, so no empty section
            // is added when there are none.
            if (pickupShops.itemCount > 0) {
                // Keys are prefixed with pickup_ and shop_ because all items share one LazyColumn
                // and keys must be unique there; a pickup and a shop with the same number, say 3,
                // would collide as plain 3.
                items(
                    count = pickupShops.itemCount,
                    key = pickupShops.itemKey { "pickup_${it.pickupId}" },
                    contentType = pickupShops.itemContentType { "pickup_shop" }
                ) {index ->
                    pickupShops[index]?.let { pickupShop ->
                        PickupShop(pickupShop = pickupShop)
                    }
                }
            }

            // The whole category flow row is a single lazy item, so all its chips are laid out
            // together rather than lazily one by one.
            item(key = "category_list", contentType = "category_list") {
                CategoriesList(
                    categories = categories,
                    onClickCategory = onClickCategory
                )
            }

            item(key = "coupon_filter", contentType = "coupon_filter") {
                CouponFilter(
                    checked = couponChecked,
                    onClicked = onClickedCoupon
                )
            }

            // Reading shops[index] also tells the pager which position is being shown, which is
            // what triggers loading of further pages; a null entry (a placeholder not yet loaded)
            // renders nothing.
            items(
                count = shops.itemCount,
                key = shops.itemKey {
                    "shop_${it.shop.id}"
                 },
                contentType = shops.itemContentType { "shop" }
            ) { index ->
                shops[index]?.let { shopData ->
                    Shop(shopData = shopData)
                }
            }

            // The empty message appears whenever the shop pager holds zero items, regardless of
            // how many pickups or categories are present.
            if (shops.itemCount == 0) {
                item(key = "empty", contentType = "empty") {
                    EmptyContent(modifier = Modifier.fillMaxWidth())
                }
            }

        }

    }

    /**
     * ContextualFlowRow is an experimental layout API, hence the opt-in; it wraps chips onto as
     * many lines as needed.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun CategoriesList(
        modifier: Modifier = Modifier,
        categories: LazyPagingItems<ShopCategoryData>,
        onClickCategory: (ShopCategoryData) -> Unit
    ) {

        // With no categories loaded, nothing is emitted, so the row takes no space in the list.
        if(categories.itemCount > 0) {

            // Visible overflow means no rows are cut off, so every category in the pager is
            // composed and accessed, which also pulls in any further category pages.
            ContextualFlowRow(
                itemCount = categories.itemCount,
                modifier = modifier,
                overflow = ContextualFlowRowOverflow.Visible,
            ) {index ->
                categories[index]?.let { category ->
                    FilterChip(
                        modifier = Modifier.padding(4.dp),
                        selected = category.shopCategory.isSelected,
                        onClick = { onClickCategory(category) },
                        label = {
                            Text(
                                text = category.getShopCategoryName(User.getInt("language")).orEmpty()
                            )
                        }
                    )

                }
            }

        }

    }

    /**
     * Whole-row toggle: the Row is the single click target and reports the inverted value to
     * onClicked, while checked comes from the caller, so the box only changes once the caller's
     * state changes.
     */
    @Composable
    fun CouponFilter(
        modifier: Modifier = Modifier,
        checked: Boolean = false,
        onClicked: (Boolean) -> Unit
    ){
        // toggleable is applied before the caller's modifier, so any padding the caller adds lies
        // inside the tappable area. The Checkbox role lets accessibility services read the row as
        // a checkbox.
        Row(
            modifier = Modifier
                .toggleable(
                    value = checked,
                    role = Role.Checkbox,
                    onValueChange = onClicked
                )
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // onCheckedChange is null so the Checkbox does not handle clicks itself and taps on it
            // fall through to the row's toggleable.
            Checkbox(
                checked = checked,
                onCheckedChange = null
            )

            Text(text = stringResource(id = R.string.shop_coupon_available))

        }
    }

    /**
     * Card for one pickup shop: a 4:3 image with a badge in its top-left corner, then the name and
     * description. Tapping anywhere opens the shop screen with the pickup's shopId.
     */
    @Composable
    fun PickupShop(
        modifier: Modifier = Modifier,
        pickupShop: PickupShop
    ) {
        Column(
            modifier = Modifier
                .clickable {
                    // Passes shopId, not pickupId, so the shop screen receives the same kind of id
                    // that normal shop rows send.
                    findNavController().navigate(
                        R.id.action_shopsFragment_to_shopFragment,
                        bundleOf("shop_id" to pickupShop.shopId)
                    )
                }
                .then(modifier),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                val context = LocalContext.current

                // The image URL is built by appending fileName to a fixed base path; the fixed 4:3
                // box keeps the layout height stable while the image loads, and Fit keeps the
                // whole image visible inside it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("https://cdn.sample-host.example/images/shops/${pickupShop.fileName}")
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f),
                    placeholder = ColorPainter(
                        if (LocalInspectionMode.current) {
                            // In inspection mode (Android Studio previews) a gray placeholder
                            // shows where the image would be, since no network image is loaded
                            // there; at runtime the slot is transparent until the image arrives.
                            Color.Gray
                        } else {
                            Color.Transparent
                        }
                    ),
                    contentScale = ContentScale.Fit,
                )

                // Overlaid on the image because both sit in the same Box; top padding of 8dp and
                // rounding only on the end corners make the badge look attached to the left edge.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                        .background(colorResource(R.color.blue))
                ) {
                    Text(
                        text = stringResource(id = R.string.pickup_shop),
                        modifier = Modifier.padding(4.dp),
                        color = Color.White
                    )
                }

            }


            Text(pickupShop.name)

            Text(pickupShop.description)

        }
    }

    /**
     * Row for one shop: a square thumbnail on the left and a text column on the right. Tapping
     * opens the shop screen with shop.id, the same argument key used for pickup shops.
     */
    @Composable
    fun Shop(
        modifier: Modifier = Modifier,
        shopData: ShopData
    ) {

        Row(
            modifier = Modifier
                .clickable {
                    findNavController().navigate(
                        R.id.action_shopsFragment_to_shopFragment,
                        bundleOf("shop_id" to shopData.shop.id)
                    )
                }
                .then(modifier),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {

            val context =  LocalContext.current

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(shopData.thumbnailImage?.fileName?.let { "https://cdn.sample-host.example/images/shops/$it" })
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.shop_square_size))
                    .aspectRatio(1f),
                placeholder = ColorPainter(
                    if (LocalInspectionMode.current) {
                        Color.Gray
                    } else {
                        Color.Transparent
                    }
                ),
                contentScale = ContentScale.Fit,
            )

            // weight(1f) gives the text column all width left after the fixed thumbnail and the
            // 8dp spacing, so long text wraps or ellipsizes instead of pushing the image.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Name is limited to one line and promotion to two, both ending in an ellipsis;
                // category name and distance have no line limit.
                Text(
                    shopData.shop.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    shopData.shop.promotion,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Text(shopData.shopCategoryName)

                // The distance string is produced by getDistanceText on the shop, not formatted
                // here.
                Text(shopData.shop.getDistanceText())

            }
        }
    }

    /**
     * Shown by ShopsContent when the shop list is empty; the caller's modifier comes first, so the
     * 16dp padding is applied inside any size set by the caller.
     */
    @Composable
    fun EmptyContent(
        modifier: Modifier = Modifier
    ) {
        Text(
            text = stringResource(R.string.empty_text),
            modifier = modifier.padding(16.dp),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Full-screen overlay with a centered card holding the warning text and a confirm button; only
     * the button reacts to taps.
     */
    @Composable
    fun WarningMask(
        onConfirm: () -> Unit
    ) {
        // The clickable with an empty handler and no indication consumes every tap on the overlay
        // without a ripple, so items in the list underneath cannot be clicked while it is shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) { }
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Card (
                modifier = Modifier.align(Alignment.Center)
            ) {

                // maxLines is Int.MAX_VALUE so the warning text is never cut off however long the
                // string resource is.
                Text(
                    modifier = Modifier.padding(
                        top = 24.dp,
                        start = 24.dp,
                        end = 24.dp
                    ),
                    text = stringResource(R.string.shop_warning_mask),
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE
                )

                // align(Alignment.End) puts the button at the right edge of the card's column; the
                // 24dp padding on every side keeps it clear of the text and the card border.
                Button(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(
                            top = 24.dp,
                            bottom = 24.dp,
                            start = 24.dp,
                            end = 24.dp
                        )
                        .wrapContentWidth(),
                    onClick = onConfirm
                ) {
                    Text(stringResource(R.string.confirm), textAlign = TextAlign.Center)
                }

            }
        }
    }

    /**
     * Preview with filled data: 4 categories, 2 pickup shops and 4 shops, each wrapped in
     * PagingData.from and flowOf so ShopsContent receives LazyPagingItems without a view model.
     */
    @Preview(showBackground = true)
    @Composable
    fun ShopsContentsPreview() {

        val categories = mutableListOf<ShopCategoryData>()
        for(i in 0..3) {
            val category = ShopCategory(i, "カテゴリー${i}", i)
            val categoryNames = mutableListOf<ShopCategoryName>()
            categoryNames.add(ShopCategoryName(i, i, i,"カテゴリー${i}"))
            categories.add(ShopCategoryData(category, categoryNames))
        }

        val pickupShops = mutableListOf<PickupShop>()
        for(i in 0..1) {
            pickupShops.add(
                PickupShop(
                    i, i, i,
                    "ピックアップのお店${i}",
                    "",
                    "ピックアップのお店${i}のピックアップ文章です。"
                )
            )
        }

        val shops = mutableListOf<ShopData>()
        for(i in 0..3) {
            // distance is i * 100.0, so the four shops get 0, 100, 200 and 300, giving
            // getDistanceText a range of inputs.
            val shop = Shop(
                id = i,
                name = "お店${i}",
                promotion = "お店のプロモーション用文章です。",
                distance = i * 100.0
            )
            val images = mutableListOf<ShopImage>()
            // Each shop gets four images; only the first (j == 0) is passed true as the third
            // argument.
            for(j in 0..3) {
                images.add(ShopImage(i,j,j == 0, ""))
            }
            val category = ShopCategory(i)
            val categoryNames = mutableListOf(ShopCategoryName(i, i, name = "カテゴリ${i}"))
            val shopCategories = mutableListOf(ShopCategoryData(category, categoryNames))
            shops.add(ShopData(shop, images, shopCategories))
        }

        AppTheme {
            Surface {
                val dummyCategories: LazyPagingItems<ShopCategoryData> =
                    flowOf(PagingData.from(categories)).collectAsLazyPagingItems()

                val dummyPickupShops: LazyPagingItems<PickupShop> =
                    flowOf(PagingData.from(pickupShops)).collectAsLazyPagingItems()

                val dummyShops: LazyPagingItems<ShopData> =
                    flowOf(PagingData.from(shops)).collectAsLazyPagingItems()

                // Callbacks are empty because a preview has no view model; the list state comes
                // from the dummy shop items just as the real screen takes it from its shop items.
                ShopsContent(
                    categories = dummyCategories,
                    pickupShops = dummyPickupShops,
                    shops = dummyShops,
                    onClickCategory = { },
                    onClickedCoupon = { },
                    lazyListState = dummyShops.rememberLazyListState()
                )
            }
        }
    }

    /**
     * Same setup as the filled preview but with one pickup shop and an empty shop list, so the
     * empty message item is shown below the coupon filter.
     */
    @Preview(showBackground = true)
    @Composable
    fun ShopsContentsEmptyPreview() {

        val categories = mutableListOf<ShopCategoryData>()
        for(i in 0..3) {
            val category = ShopCategory(i, "カテゴリー${i}", i)
            val categoryNames = mutableListOf<ShopCategoryName>()
            categoryNames.add(ShopCategoryName(i, i, i,"カテゴリー${i}"))
            categories.add(ShopCategoryData(category, categoryNames))
        }

        val pickupShops = mutableListOf<PickupShop>()
        for(i in 0..0) {
            pickupShops.add(
                PickupShop(
                    i, i, i,
                    "ピックアップのお店${i}",
                    "",
                    "ピックアップのお店${i}のピックアップ文章です。"
                )
            )
        }

        // Left empty on purpose so shops.itemCount is zero and ShopsContent adds the empty item.
        val shops = mutableListOf<ShopData>()

        AppTheme {
            Surface {
                val dummyCategories: LazyPagingItems<ShopCategoryData> =
                    flowOf(PagingData.from(categories)).collectAsLazyPagingItems()

                val dummyPickupShops: LazyPagingItems<PickupShop> =
                    flowOf(PagingData.from(pickupShops)).collectAsLazyPagingItems()

                val dummyShops: LazyPagingItems<ShopData> =
                    flowOf(PagingData.from(shops)).collectAsLazyPagingItems()

                ShopsContent(
                    categories = dummyCategories,
                    pickupShops = dummyPickupShops,
                    shops = dummyShops,
                    onClickCategory = { },
                    onClickedCoupon = { },
                    lazyListState = dummyShops.rememberLazyListState()
                )
            }
        }
    }

    /**
     * Shows the overlay alone with a confirm lambda that does nothing.
     */
    @Preview(showBackground = true)
    @Composable
    fun WarningMaskPreview() {

        AppTheme {
            Surface {
                WarningMask {

                }
            }
        }
    }


}
