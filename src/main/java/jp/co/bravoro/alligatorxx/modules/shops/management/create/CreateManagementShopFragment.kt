/*
 * Builds the screen for editing a managed shop: an image pager, length-limited text fields,
 * category selection and a map of the shop's location. The fragment hosts a ComposeView whose
 * screen composable connects to CreateManagementShopViewModel. It reads uiState, registers camera,
 * permission and gallery launchers, starts one coroutine per view model event stream and listens
 * for a location result from another fragment. It then passes draftShopData and the view model's
 * setters to a stateless content composable, which shows the values and reports edits through
 * callbacks. The pager's page count comes from uiState.shopData, while the fields show
 * uiState.draftShopData.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName
import jp.co.bravoro.alligatorxx.modules.shops.management.CategorySelectBox
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest

/**
 * Lets Hilt inject into this fragment, which the view model created through viewModel() below may
 * depend on.
 */
@AndroidEntryPoint
class CreateManagementShopFragment : Fragment() {
    /**
     * Returns a ComposeView in place of an inflated layout. The composition is disposed with the
     * fragment's view lifecycle, not the fragment's own, so it is rebuilt whenever the view is
     * recreated, for example when returning from the back stack.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                CreateManagementShopScreen()
            }
        }
    }

    /**
     * Connects the view model to the UI. It registers the launchers first so the collectors
     * started below can use them, hooks up the toolbar menu, toolbar visibility and back handling,
     * then lays out the Scaffold around the content composable.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    internal fun CreateManagementShopScreen(
        viewModel: CreateManagementShopViewModel = viewModel(),
    ) {
        // This context is captured by the camera callbacks and passed to several collectors and to
        // correctingImage.
        val context = LocalContext.current

        // Remembered so the same host lives across recompositions; the Scaffold shows its messages
        // and the collectors post to it.
        val snackbarHostState = remember { SnackbarHostState() }
        val uiState = viewModel.uiState

        // Can be null when no keyboard controller is available, hence the safe call when an image
        // is tapped.
        val keyboardController = LocalSoftwareKeyboardController.current

        // TakePicture writes into the Uri given at launch and reports only a success flag. The
        // upload therefore reads uiState.imageUri, which must still hold the Uri the camera was
        // launched with.
        val cameraLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture(),
            onResult = { success ->
                if (success) {
                    // Uploads only when a shop exists. The Uri is reset to Uri.EMPTY afterwards,
                    // whether the capture succeeded or was cancelled, so a later result cannot
                    // reuse an old file.
                    uiState.shopData?.shop?.let { shop ->
                        viewModel.uploadShopImage(
                            shop.id,
                            viewModel.correctingImage(context, uiState.imageUri)
                        )
                    }
                }
                viewModel.setImageUri(Uri.EMPTY)
            }
        )

        // The permission request itself is started by collectShouldCameraPermissionCheck below,
        // which receives this state.
        val cameraPermissionState = rememberPermissionState(
            Manifest.permission.CAMERA
        ) { granted ->
            // Runs once the permission request returns. When granted, it creates a new image file,
            // which the view model turns into a camera launch request.
            if (granted) {
                viewModel.openCamera(viewModel.createImageFile(context))
            }
        }

        // PickVisualMedia returns null when the user closes the picker without choosing, so the
        // upload needs both a shop id and a Uri.
        val pickMediaLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            val shopId = uiState.shopData?.shop?.id
            if (shopId != null && uri != null) viewModel.uploadShopImage(shopId, uri)
            // Reset on every result, including a cancelled pick.
            viewModel.setImageMenuIndex(null)
        }

        // Keyed on Unit, so this runs once per entry into composition. The provider is tied to
        // viewLifecycleOwner at RESUMED, so the item is shown only while the view is resumed and
        // is removed with the view.
        LaunchedEffect(Unit) {
            val menuProvider = object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clears the menu before adding the single item (group 1, id 1, order 0), so
                    // anything already in it is dropped.
                    menu.clear()
                    menu.add(1, 1, 0, R.string.cancel_publication).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                }
                // Returns false, so a tap on the item is not consumed here and is left to other
                // menu handlers.
                override fun onMenuItemSelected(item: MenuItem) = false
            }
            (requireActivity().findViewById<Toolbar>(R.id.toolbar))!!.addMenuProvider(
                menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }

        // The toolbar is hidden while an image preview is shown
        LaunchedEffect(uiState.previewImage) {
            // Re-runs whenever previewImage changes. The non-null assertion throws if the activity
            // has no view with this id.
            requireActivity().findViewById<View>(R.id.toolbar)!!.visibility =
                if (uiState.previewImage == null) View.VISIBLE else View.GONE
        }

        // Back closes an open preview first; only when no preview is shown does it leave the
        // screen.
        BackHandler {
            if (uiState.previewImage != null) {
                viewModel.hidePreview()
            } else {
                findNavController().popBackStack()
            }
        }

        // Each view model stream gets its own LaunchedEffect. If one collector suspends until
        // cancelled, sharing a coroutine would keep the next one from starting. All of them are
        // cancelled when this composable leaves composition.
        LaunchedEffect(Unit) {
            collectShouldCameraPermissionCheck(viewModel, cameraPermissionState)
        }
        LaunchedEffect(Unit) {
            collectOpenCamera(viewModel, cameraLauncher)
        }
        LaunchedEffect(Unit) {
            collectOpenGallery(viewModel, pickMediaLauncher)
        }
        LaunchedEffect(Unit) {
            collectSuccessfulSavedShop(viewModel, snackbarHostState, context)
        }
        LaunchedEffect(Unit) {
            // Receives the fragment itself rather than a nav controller.
            collectSuccessfulDeleteShop(viewModel, this@CreateManagementShopFragment)
        }
        LaunchedEffect(Unit) {
            viewModel.collectUploadShopImageResult(snackbarHostState, context)
        }
        LaunchedEffect(Unit) {
            viewModel.collectDeleteShopImageResult(snackbarHostState, context)
        }
        LaunchedEffect(Unit) {
            collectSuccessfulThumbnail(viewModel, snackbarHostState, context)
        }

        // 位置選択完了
        LaunchedEffect(Unit) {
            // Registered on the parent fragment manager under "selected_location" and bound to the
            // view lifecycle. Missing keys default to -1.0, and the location is set only when
            // neither coordinate equals -1.0, so a real value of exactly -1.0 is skipped as well.
            parentFragmentManager.setFragmentResultListener(
                "selected_location",
                viewLifecycleOwner
            ) { _, bundle ->
                val lat = bundle.getDouble("latitude", -1.0)
                val lng = bundle.getDouble("longitude", -1.0)
                if (lat != -1.0 && lng != -1.0) {
                    viewModel.setLocation(lat, lng)
                }
            }
        }

        // Created here rather than inside the content so the FAB can read isScrollInProgress and
        // hide while the form scrolls.
        val scrollState = rememberScrollState()

        // With zero contentWindowInsets, the Scaffold adds no system-bar insets to paddingValues.
        Scaffold(
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            floatingActionButton = {
                if (uiState.previewImage == null && !scrollState.isScrollInProgress) {
                    // Shown only when no preview is open and no scroll is in progress. A tap only
                    // pops the back stack; no save call is made here.
                    FloatingActionButton(onClick = { findNavController().popBackStack() }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            },
            contentWindowInsets = WindowInsets(0.dp),

            ) { paddingValues ->
            CreateManagementShopContent(
                Modifier.padding(paddingValues), scrollState,
                uiState.shopData?.shopImages?.size ?: 0,
                uiState.draftShopData,
                uiState.categories,
                { index ->
                    keyboardController?.hide()
                    // The keyboard is hidden before the index is set, so it does not stay over
                    // whatever the index change shows.
                    viewModel.setImageMenuIndex(index)
                },
                viewModel::setName,
                viewModel::setCategories,
                viewModel::setDescription,
                viewModel::setAddress,
                viewModel::setUrl,
                viewModel::setSns,
                viewModel::setPromotion,
                { findNavController().navigate(R.id.action_createManagementShopFragment_to_locationSelectorFragment) },
            )
        }
    }

    /**
     * Holds no state of its own apart from the pager and map camera. Each text field receives its
     * value from shopData and passes edits on only when they are within the limit; otherwise the
     * callback is skipped and the field keeps the previous value. For example, a 100-character
     * name receiving a 101st character does not call onNameChange. The name field is marked as an
     * error only when the name is an empty string; a null name shows no error.
     */
    @Composable
    private fun CreateManagementShopContent(
        modifier: Modifier = Modifier, scrollState: ScrollState = rememberScrollState(),
        pageCount: Int,
        shopData: ShopData?,
        categories: List<ShopCategoryData>,
        onClickImage: (Int) -> Unit,
        onNameChange: (String) -> Unit,
        onCategoryChange: (List<ShopCategoryData>) -> Unit,
        onDescriptionChange: (String) -> Unit,
        onAddressChange: (String) -> Unit,
        onUrlChange: (String) -> Unit,
        onSnsChange: (String) -> Unit,
        onPromotionChange: (String) -> Unit,
        openLocationSelector: () -> Unit,
    ) {
        // Used by the image pages and to load the night map style.
        val context = LocalContext.current

        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            // A fixed red notice shown above the form.
            Text(
                text = stringResource(R.string.notice_of_publication_cancellation),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Red
            )

            // The lambda reads pageCount, so a change in the image count after upload or delete
            // reaches the pager. With zero images the pager shows no pages.
            val pagerState =
                rememberPagerState(pageCount = { pageCount })
            // Square pages with 32dp side padding let neighbouring pages show at the edges. One
            // page beyond each side of the viewport stays composed. Each page builds a
            // CreateManagementShopContentImage from shopData, context and onClickImage and invokes
            // it with the page index.
            HorizontalPager(
                pagerState,
                Modifier
                    .aspectRatio(1f)
                    .padding(vertical = 16.dp),
                contentPadding = PaddingValues(horizontal = 32.dp),
                beyondViewportPageCount = 1,
                pageSpacing = 16.dp,
                pageContent = { page ->
                    with(CreateManagementShopContentImage(shopData, context, onClickImage)) { invoke(page) }
                }
            )

            //ショップ名
            OutlinedTextField(
                shopData?.shop?.name ?: "",
                { if (it.length <= 100) onNameChange(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                maxLines = 1,
                isError = shopData?.shop?.name?.isEmpty() ?: false,
                label = {
                    Text(stringResource(R.string.shop_name))
                },
                supportingText = {
                    Text(
                        (shopData?.shop?.name?.length ?: 0).toString() + "/" + 100,
                    )
                }
            )

            // categories is the full list of choices; the selection is the ids of shopData's
            // categories, or an empty list when there are none.
            CategorySelectBox(
                categories,
                onCategoryChange,
                Modifier.fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
                selectedIds = shopData?.shopCategories?.map { it.shopCategory.id } ?: listOf()
            )

            // Description is limited to 10000 characters. Its supporting text fills the
            // remaining_length resource with the current length and that limit.
            OutlinedTextField(
                shopData?.shop?.description ?: "",
                { if (it.length <= 10000) onDescriptionChange(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = {
                    Text(stringResource(R.string.shop_description))
                },
                supportingText = {
                    Text(
                        stringResource(
                            R.string.remaining_length,
                            shopData?.shop?.description?.length ?: 0,
                            10000
                        )
                    )
                }
            )

            // Address is limited to 100 characters, shown as length/100.
            OutlinedTextField(
                shopData?.shop?.address ?: "",
                { if (it.length <= 100) onAddressChange(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = {
                    Text(
                        stringResource(R.string.address_entry_notification)
                    )
                },
                supportingText = {
                    Text(
                        (shopData?.shop?.address?.length ?: 0).toString() + "/" + 100
                    )
                }
            )

            // URL is limited to 255 characters.
            OutlinedTextField(
                shopData?.shop?.url ?: "",
                { if (it.length <= 255) onUrlChange(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = {
                    Text(stringResource(R.string.shop_url))
                },
                supportingText =
                    {
                        Text(
                            (shopData?.shop?.url?.length ?: 0).toString() + "/" + 255
                        )
                    }
            )

            // SNS is limited to 255 characters.
            OutlinedTextField(
                shopData?.shop?.sns ?: "",
                { if (it.length <= 255) onSnsChange(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = {
                    Text(stringResource(R.string.shop_sns))
                },
                supportingText =
                    {
                        Text(
                            (shopData?.shop?.sns?.length ?: 0).toString() + "/" + 255,
                        )
                    }
            )

            // Promotion is limited to 30 characters.
            OutlinedTextField(
                shopData?.shop?.promotion ?: "",
                { if (it.length <= 30) onPromotionChange(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = {
                    Text(stringResource(R.string.shop_promotion))
                },
                supportingText =
                    {
                        Text(
                            (shopData?.shop?.promotion?.length ?: 0).toString() + "/" + 30,
                        )
                    }
            )

            Spacer(modifier = Modifier.height(8.dp))
            // This label is always shown, even when there is no shop and therefore no map below.
            Text(
                stringResource(R.string.shop_location),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )

            // The map and the button for correcting the location appear only once the shop is
            // loaded.
            shopData?.shop?.let { shop ->
                val defaultLocation = LatLng(
                    shop.latitude, shop.longitude
                )
                // The initializer runs only once, so a later change in coordinates does not move
                // the camera by itself.
                val cameraPositionState = rememberCameraPositionState {
                    position = CameraPosition.fromLatLngZoom(
                        defaultLocation,
                        15f
                    )
                }
                // Keyed on the LatLng value, so new coordinates, for example after setLocation
                // from the location result, restart the effect and animate the camera to them at
                // zoom 15.
                LaunchedEffect(defaultLocation) {
                    cameraPositionState.animate(
                        update = CameraUpdateFactory.newLatLngZoom(defaultLocation, 15f),
                    )
                }
                // The night style is loaded on every composition but applied only in dark theme;
                // in light theme the map gets no style options.
                val systemIsInDarkTheme = isSystemInDarkTheme()
                val nightMapStyle = MapStyleOptions.loadRawResourceStyle(
                    context, R.raw.googlemap_style_night
                )
                // Scroll gestures are disabled, so the map cannot be panned by dragging. Its
                // centre moves only through the animate effect above.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    cameraPositionState = cameraPositionState,
                    uiSettings = MapUiSettings(
                        scrollGesturesEnabled = false,
                    ),
                    properties = MapProperties(
                        isBuildingEnabled = false,
                        mapStyleOptions = if (systemIsInDarkTheme) nightMapStyle else null,
                    ),
                ) {
                    // Marks the same coordinates the camera centres on, titled with the shop name.
                    Marker(
                        MarkerState(position = defaultLocation),
                        title = shopData?.shop?.name,
                        icon = BitmapDescriptorFactory.defaultMarker()
                    )
                }

                // In the screen this callback navigates to the location selector, whose choice
                // comes back through the "selected_location" result listener.
                OutlinedButton(
                    openLocationSelector,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    content = { Text(stringResource(R.string.correct_location)) },
                )
            }
        }
    }

    /**
     * Renders the content with fixed sample data and no-op callbacks, using the default modifier
     * and scroll state.
     */
    @Preview
    @Composable
    fun ContentPreview() {
        val shopData: ShopData = ShopData()
        val shop = Shop()
        shop.id = 1
        shop.name = "お店の名前"
        shop.description = "お店の詳細情報です。"
        shop.address = "お店の住所です。"
        shop.url = "https://shop.example"
        shop.sns = "https://twitter.com/ExampleShop"
        shop.promotion = "お店のPR文章です。"
        shop.latitude = 35.688608379863815
        shop.longitude = 139.7097492734801
        shopData.shop = shop
        val shopImages = mutableListOf<ShopImage>()
        for (i in 0..2) {
            // Adds three images with indexes 0 to 2; the boolean argument is true only for index
            // 0. This gives the pager three pages.
            shopImages.add(ShopImage(1, i, i == 0, ""))
        }
        shopData.shopImages = shopImages
        val category = ShopCategory(1)
        shopData.shopCategories = mutableListOf(
            ShopCategoryData(
                category, mutableListOf(ShopCategoryName(1, 1, 0, "カテゴリ1"))
            )
        ) //カテゴリ1
        AppTheme {
            Surface {
                // pageCount is taken from the sample image list, so it is 3 here.
                CreateManagementShopContent(
                    pageCount = shopData.shopImages?.size ?: 0,
                    shopData = shopData,
                    categories = mutableListOf(),
                    onNameChange = {},
                    onCategoryChange = {},
                    onDescriptionChange = {},
                    onAddressChange = {},
                    onUrlChange = {},
                    onSnsChange = {},
                    onPromotionChange = {},
                    onClickImage = {},
                    openLocationSelector = {},
                )
            }
        }
    }
}
