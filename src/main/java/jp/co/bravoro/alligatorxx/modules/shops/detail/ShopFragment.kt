/*
 * Shows one shop's details as a Compose screen hosted inside a fragment, with the shop id taken
 * from the fragment arguments. `onCreateView` checks that id and hands it to `ShopDetailScreen`,
 * which wires `ShopViewModel` to the activity toolbar, back handling, the menu, the snackbar and
 * report navigation. The loaded `ShopData` then flows into `ShopDetailContent`, which renders an
 * image pager, text fields, link text, a map and a button that opens an external map. The
 * `isShowPreview` flag ties several parts together: tapping an image sets it, and the toolbar
 * visibility, the back handler and the floating button all read it.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults.outlinedButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.getNavigateResultState
import jp.co.bravoro.alligatorxx.extensions.linkify
import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * Initial camera zoom given to `CameraPosition.fromLatLngZoom` for the shop map; larger values
 * zoom in closer to the shop's coordinates.
 */
private const val MAP_DEFAULT_ZOOM_LEVEL = 18f

/**
 * Hilt annotation that lets this fragment take part in Hilt injection, which `viewModel()` in
 * `ShopDetailScreen` relies on to build `ShopViewModel`.
 */
@AndroidEntryPoint
class ShopFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than to the fragment
            // itself, because a fragment on the back stack can lose its view and later rebuild it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // A null arguments bundle throws at once. A bundle without "shop_id" yields the
            // default -1, so the check below also rejects a missing id, e.g. an empty bundle gives
            // -1 and throws.
            val shopId: Int = arguments?.getInt("shop_id", -1) ?: throw RuntimeException("arguments is null")
            if (shopId == -1) {
                throw RuntimeException("shop_id is -1.")
            }

            setContent {
                AppTheme {
                    ShopDetailScreen(
                        shopId = shopId
                    )
                }
            }
        }
    }

    /**
     * Root screen composable; every effect keyed on `Unit` runs once when this composable enters
     * composition and is cancelled when it leaves.
     */
    @Composable
    fun ShopDetailScreen(
        model: ShopViewModel = viewModel(),
        shopId: Int
    ) {
        val context: Context = LocalContext.current
        val uiState: ShopDetailUiState = model.uiState
        val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
        // `true` while an image preview is open. The image click sets it, and the back handler
        // clears it before any navigation happens.
        val isShowPreview: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Re-runs on every change of the preview flag and hides the activity toolbar while a
        // preview is shown; the activity must contain `R.id.toolbar` or the `!!` throws.
        LaunchedEffect(isShowPreview.value) {
            val toolbar: View = requireActivity().findViewById(R.id.toolbar)!!
            toolbar.isVisible = !isShowPreview.value
        }

        // Back is handled in two stages: with a preview open, the first press only closes it, and
        // only a press with no preview pops this destination.
        BackHandler {
            if (isShowPreview.value) {
                isShowPreview.value = false
            } else {
                findNavController().popBackStack()
            }
        }

        LaunchedEffect(Unit) {
            setShopId(model, shopId)
        }

        LaunchedEffect(Unit) {
            val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar)!!
            // Registering against `viewLifecycleOwner` with `RESUMED` shows the menu only while
            // the view is resumed and removes the provider when the view is destroyed, so a
            // rebuilt view does not add a second provider.
            toolbar.addMenuProvider(ShopDetailScreenMenuProvider(model), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        // Keyed on `shopData`, so the title is set again once the view model delivers data and
        // whenever that data object changes.
        LaunchedEffect(uiState.shopData) {
            setToolbarTitle(
                uiState = uiState,
                fragment = this@ShopFragment
            )
        }

        LaunchedEffect(Unit) {
            // Reads the result posted under "successful_shop_report". When no result state exists
            // the effect ends without collecting; otherwise `collect` suspends here for as long as
            // the composition lives.
            val navigateResultState: StateFlow<Boolean> = getNavigateResultState("successful_shop_report", false)
                ?: return@LaunchedEffect
            navigateResultState.collect(
                ShopDetailScreenSnackbarCollector(
                    snackbarHostState = snackbarHostState,
                    context = context,
                    fragment = this@ShopFragment
                )
            )
        }

        LaunchedEffect(Unit) {

            // Runs for the whole composition and reacts to the view model's report requests for
            // this `shopId`.
            collectOpenReport(
                viewModel = model,
                shopId = shopId,
                fragment = this@ShopFragment
            )
        }

        // Hoisted so the content column and the floating button share the same scroll position.
        val scrollState: ScrollState = rememberScrollState()

        // Zero content insets stop the `Scaffold` from adding system-bar padding, and the padding
        // values it passes in are not applied. The body stays empty until `uiState.shopData` is
        // non-null.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                ShopDetailScreenSnackbarHost(snackbarHostState = snackbarHostState)()
            },
            floatingActionButton = {
                ShopDetailScreenCouponListFab(
                    uiState = uiState,
                    scrollState = scrollState,
                    isShowPreview = isShowPreview,
                    shopId = shopId,
                    fragment = this@ShopFragment,
                )()
            },
            contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
        ) { paddingValues: PaddingValues ->
            ShopDetailContent(
                scrollState = scrollState,
                data = uiState.shopData ?: return@Scaffold,
                onClickImage = {
                    isShowPreview.value = true
                }
            )
        }

    }

    /**
     * Lays out one shop top to bottom in a vertically scrolling column. The `Int` passed to
     * `onClickImage` is the tapped page index, but `ShopDetailScreen` ignores it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ShopDetailContent(
        scrollState: ScrollState = rememberScrollState(),
        data: ShopData,
        onClickImage: (Int) -> Unit
    ) {
        val context: Context = LocalContext.current
        val uriHandler: UriHandler = LocalUriHandler.current
        Column(
            modifier = Modifier.verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Newest image first: ids 0, 1, 2 become pages showing ids 2, 1, 0. The sort runs
            // again on every recomposition of this column.
            val imageList: List<ShopImage> = data.shopImages.sortedByDescending { it.imageId }
            // The pager reads the page count from this lambda, so the count follows the size of
            // the sorted list.
            val pagerState: PagerState = rememberPagerState {
                imageList.size
            }

            // Square pager. The 32dp side padding leaves the neighbouring pages partly visible,
            // and one extra page on each side is composed ahead. Each page is keyed by its
            // `ShopImage`, so keys must differ; two entries equal to each other would break that
            // rule.
            HorizontalPager(
                modifier = Modifier
                    .aspectRatio(1f)
                    .padding(vertical = 16.dp),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 32.dp),
                beyondViewportPageCount = 1,
                pageSpacing = 16.dp,
                key = { imageList[it] }
            ) { page: Int ->
                ShopImagePage(
                    page = page,
                    shopImages = imageList,
                    context = context,
                    onClickImage = onClickImage
                )
            }

            LabeledText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_name),
                text = data.shop.name
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_category),
                text = data.shopCategoryName
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Description, website and SNS go through the link variant, so annotated URLs in them
            // open through the platform `UriHandler`.
            ClickableLinkText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_introduction),
                text = data.shop.description,
                onLinkClick = { uriHandler.openUri(it) }
            )

            Spacer(modifier = Modifier.height(16.dp))
            LabeledText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_address),
                text = data.shop.address,
            )

            Spacer(modifier = Modifier.height(16.dp))
            ClickableLinkText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_website),
                text = data.shop.url,
                onLinkClick = { uriHandler.openUri(it) }
            )

            Spacer(modifier = Modifier.height(16.dp))
            ClickableLinkText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_sns),
                text = data.shop.sns,
                onLinkClick = { uriHandler.openUri(it) }
            )

            Spacer(modifier = Modifier.height(16.dp))
            LabeledText(
                modifier = Modifier.padding(horizontal = 8.dp),
                label = stringResource(R.string.shop_promotion),
                text = data.shop.promotion
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = stringResource(R.string.shop_location)
            )
            Spacer(modifier = Modifier.height(4.dp))

            val latLng: LatLng = LatLng(data.shop.latitude, data.shop.longitude)
            // The initializer runs only when the state is first created, so later coordinate
            // changes for the same composition do not move the camera.
            val cameraPositionState: CameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(latLng, MAP_DEFAULT_ZOOM_LEVEL)
            }
            val isDarkTheme: Boolean = isSystemInDarkTheme()
            // The night style is loaded from raw resources on each recomposition, even when the
            // light theme is active and the style goes unused.
            val nightMapStyle: MapStyleOptions =
                MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)
            // Scroll gestures are off, so dragging cannot pan the map away from the shop; the map
            // swaps to the night style only under the system dark theme.
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(8.dp),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(
                    mapStyleOptions = if (isDarkTheme) {
                        nightMapStyle
                    } else {
                        null
                    }

                ),
                uiSettings = MapUiSettings(scrollGesturesEnabled = false),


                ) {
                ShopDetailMarker(
                    latLang = latLng,
                    shopData = data
                )
            }

            // Builds a maps search URL from the coordinates, e.g. 35.6886 and 139.7097 give
            // query=35.6886,139.7097. `ACTION_VIEW` lets the system choose a maps app or browser,
            // and `startActivity` throws `ActivityNotFoundException` if nothing can handle it.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                onClick = {
                    val gmmIntentUri: Uri =
                        Uri.parse("https://www.google.com/maps/search/?api=1&query=${data.shop.latitude},${data.shop.longitude}")
                    val mapIntent: Intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    context.startActivity(mapIntent)
                },
                colors = outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                )
            ) {
                Text(stringResource(R.string.shop_show_map_app))
            }
        }
    }

    /**
     * A label and its value stacked in a full-width column with a 4dp gap, used for plain non-link
     * fields.
     */
    @Composable
    fun LabeledText(
        modifier: Modifier = Modifier,
        label: String,
        text: String
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = label
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = text
            )
        }
    }

    /**
     * Like `LabeledText`, but the value is turned into an `AnnotatedString` whose taps are
     * resolved to annotations by hand, because a plain `Text` does not act on annotations.
     */
    @Composable
    fun ClickableLinkText(
        modifier: Modifier = Modifier,
        label: String,
        text: String,
        onLinkClick: (String) -> Unit,
    ) {
        val linkStyle: SpanStyle = SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = label
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The tap handler below only acts on string annotations tagged "URL", so only the
            // parts of `linkify`'s output carrying that tag can be opened.
            val annotatedString: AnnotatedString = text.linkify(linkStyle)
            // Holds the latest text layout from `onTextLayout`; before the first layout it is null
            // and taps are ignored.
            val layoutState: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
            Text(
                // Opens the link annotated at the tapped character
                modifier = Modifier.pointerInput(annotatedString) {
                    // Keying `pointerInput` on the annotated string restarts gesture detection
                    // when the text changes, so taps are never matched against an outdated string.
                    detectTapGestures { pos ->
                        layoutState.value?.let {
                            // Maps the tap position to the nearest character offset, so a tap past
                            // the end of a line resolves to a character near that line end.
                            val offset = it.getOffsetForPosition(pos)
                            // A zero-width range at the offset returns the annotations covering
                            // that character. Only the first one is used, and a non-"URL" first
                            // annotation ends the tap with no action.
                            annotatedString.getStringAnnotations(offset, offset).let { listResults ->
                                if (listResults.isEmpty()) return@detectTapGestures
                                val item = listResults[0]
                                if (item.tag == "URL") {
                                    onLinkClick(item.item)
                                }
                            }
                        }
                    }
                },
                text = annotatedString,
                onTextLayout = { layoutState.value = it },
            )
        }
    }

    /**
     * Preview with a fixed shop, three images and one category, so the content can be rendered
     * without the view model or a database.
     */
    @Preview(showBackground = true)
    @Composable
    fun ShopDetailContentsPreview() {
        val shopData: ShopData = ShopData().apply {
            shop = Shop().apply {
                id = 1
                name = "お店の名前"
                description = "お店の詳細情報です。"
                address = "お店の住所です。"
                url = "https://shop.example"
                sns = "https://twitter.com/example_shop"
                promotion = "お店のPR文章です。"
                latitude = 35.688608379863815
                longitude = 139.7097492734801
            }

            val shopImages: MutableList<ShopImage> = mutableListOf()
            // Creates image ids 0, 1 and 2, with only id 0 marked as thumbnail and all file names
            // empty.
            repeat(3) { index ->
                shopImages.add(
                    ShopImage(
                        shopId = 1,
                        imageId = index,
                        isThumbnail = (index == 0),
                        fileName = ""
                    )
                )
            }
            this.shopImages = shopImages

            val shopCategory: ShopCategory = ShopCategory(
                id = 1
            )
            val shopCategoryNames: MutableList<ShopCategoryName> = mutableListOf(
                ShopCategoryName(
                    shopCategoryId = 1,
                    languageId = 1,
                    name = "カテゴリ1"
                )
            )
            // One category carrying a single name entry with `languageId` 1, which the screen
            // shows through `data.shopCategoryName`.
            shopCategories = mutableListOf(
                ShopCategoryData(
                    shopCategory = shopCategory,
                    shopCategoryNames = shopCategoryNames
                )
            )
        }
        AppTheme {
            Surface {
                // Calls the content directly with its default scroll state and a no-op image
                // click, skipping the `Scaffold` and effects of `ShopDetailScreen`.
                ShopDetailContent(
                    data = shopData,
                    onClickImage = {}
                )
            }
        }
    }
}
