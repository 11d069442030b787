/*
 * Hosts a Compose screen for editing an existing shop, identified by the integer "shop_id"
 * fragment argument. onCreateView checks that argument and composes EditManagementShopScreen. That
 * screen keeps all state in EditManagementShopViewModel: it reads uiState, passes setters down as
 * callbacks, and starts one coroutine per view model flow, which drive the camera, gallery,
 * permission, snackbar and navigation side effects. EditManagementShopContent is stateless and
 * draws the draft ShopData it receives. The location selector sends its result back through the
 * "selected_location" fragment result, which ends up in setLocation.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.BackHandler
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.Shop
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategory
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryName
import jp.co.bravoro.alligatorxx.modules.shops.management.CategorySelectBox
import jp.co.bravoro.alligatorxx.modules.shops.management.create.CreateManagementShopContentImage
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Shop management page fragment
 */
@AndroidEntryPoint
class EditManagementShopFragment : Hilt_EditManagementShopFragment() {

    /**
     * Builds the fragment's view as a ComposeView instead of inflating a layout. It fails fast
     * with a RuntimeException when the shop id argument is missing, so the screen never composes
     * without a shop to edit.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = ComposeView(requireContext())
        // With this strategy the composition is disposed when the fragment's view lifecycle is
        // destroyed, not when the fragment itself is. A fragment kept on the back stack therefore
        // drops its composition together with its view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        val args = arguments ?: throw RuntimeException("arguments is null")
        // -1 is the default for a missing key, so an absent "shop_id" and an explicit -1 are both
        // rejected by the check below.
        val shopId = args.getInt("shop_id", -1)
        if (shopId == -1) {
            throw RuntimeException("shop_id is -1.")
        }

        view.setContent {
            AppTheme {
                EditManagementShopScreen(shopId = shopId)
            }
        }
        return view
    }

    /**
     * Connects the view model to activity result launchers, toolbar visibility, back handling and
     * navigation, then lays out the Scaffold. model defaults to the instance returned by
     * viewModel(), which this screen shares with its effects and callbacks.
     */
    @Composable
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
    internal fun EditManagementShopScreen(
        model: EditManagementShopViewModel = viewModel(),
        shopId: Int
    ) {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // uiState is read again on each recomposition, so the effects keyed on its fields and the
        // content below follow the view model's latest values.
        val uiState = model.uiState
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        // TakePicture only reports whether a photo was saved to the URI it was launched with. On
        // success the image at uiState.imageUri is passed through correctingImage before it is
        // uploaded. On failure nothing is uploaded and the image menu index is left unchanged.
        val takePhotoLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
                if (isSaved) {
                    model.uploadShopImage(
                        shopId,
                        model.correctingImage(context, uiState.imageUri),
                    )
                }
            }

        // The grant callback creates the image file and hands it to openCamera. A denial does
        // nothing here.
        val cameraPermissionState =
            rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
                if (isGranted) {
                    model.openCamera(model.createImageFile(context))
                }
            }

        // A null URI means the picker closed without a selection. In either case the image menu
        // index is cleared afterwards, so a cancelled pick also closes the selection.
        val pickImageLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            if (uri != null) {
                model.uploadShopImage(shopId, uri)
            }

            model.setImageMenuIndex(null)
        }

        // Keyed on Unit, so the effect runs once per composition and not on recomposition. A
        // recreated view calls setShopId again.
        LaunchedEffect(Unit) {
            model.setShopId(shopId)
        }

        LaunchedEffect(Unit) {
            // The !! makes this throw if the host activity has no view with R.id.toolbar.
            // Registering with viewLifecycleOwner and RESUMED adds the provider only while the
            // view is resumed and removes it when the view is destroyed. The provider itself adds
            // no items and handles no selections.
            val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar)!!
            toolbar.addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        return false
                    }
                },
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }

        // Hide the toolbar while an image preview is shown
        LaunchedEffect(uiState.previewImage) {
            // Keyed on previewImage, so the effect reruns on every change and the toolbar comes
            // back as soon as the preview is cleared.
            val toolbar: View = requireActivity().findViewById(R.id.toolbar)!!

            if (uiState.previewImage == null) {
                toolbar.visibility = View.VISIBLE
            } else {
                toolbar.visibility = View.GONE
            }
        }

        // Always enabled, so it replaces the default back behaviour on this screen. The first back
        // press closes an open image preview, and only a press with no preview open pops the
        // navigation stack.
        BackHandler {
            if (uiState.previewImage != null) {
                model.hidePreview()
            } else {
                findNavController().popBackStack()
            }
        }

        LaunchedEffect(Unit) {
            // Snackbar messages for thumbnail changes are produced by the collector object, which
            // receives the host state and context it needs.
            model.successfulSelectedThumbnail.collect(EditManagementShopSelectedThumbnailCollector(snackbarHostState, context))
        }

        LaunchedEffect(Unit) {
            // Each collection below runs in its own LaunchedEffect because a collect call suspends
            // until its flow completes. Sharing one coroutine would block every flow after the
            // first.
            collectShouldCameraPermissionCheck(model, cameraPermissionState)
        }

        LaunchedEffect(Unit) {
            collectOpenCamera(model, takePhotoLauncher)
        }

        LaunchedEffect(Unit) {
            collectOpenGallery(model, pickImageLauncher)
        }

        LaunchedEffect(Unit) {
            collectSuccessfulDeleteShop(model, this@EditManagementShopFragment)
        }

        LaunchedEffect(Unit) {
            collectSavedShop(model, snackbarHostState, context)
        }

        // These are composable calls, not coroutines, so they take part in this composition and
        // share the same snackbar host.
        UploadShopImageEffect(model, snackbarHostState)

        DeleteShopImageEffect(model, snackbarHostState)

        LaunchedEffect(Unit) {
            parentFragmentManager.setFragmentResultListener(
                "selected_location",
                viewLifecycleOwner
            ) { _, bundle ->
                val latitude = bundle.getDouble("latitude", -1.0)
                val longitude = bundle.getDouble("longitude", -1.0)

                // -1.0 is the default for a missing value, so a result where either coordinate
                // equals -1.0 is dropped. For example, a bundle holding only latitude 35.0 reads
                // longitude as -1.0, and setLocation is not called.
                if (latitude != -1.0 && longitude != -1.0)
                    model.setLocation(latitude, longitude)
            }
        }

        // Hoisted so the floating button and the content column share one scroll position. The
        // button stays expanded only while value is 0, so scrolling down by a single pixel
        // collapses it to its icon.
        val scrollState = rememberScrollState()

        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = {
                if (uiState.previewImage == null) {
                    // Shown only while no image preview is open. Preview navigation passes the
                    // same shop_id under the same key this fragment reads.
                    ExtendedFloatingActionButton(
                        onClick = {
                            findNavController().navigate(
                                R.id.action_edit_management_shop_fragment_to_management_shop_preview_fragment,
                                bundleOf("shop_id" to shopId)
                            )
                        },
                        expanded = scrollState.value == 0,
                        icon = { Icon(Icons.Filled.Visibility, contentDescription = null) },
                        text = { Text(stringResource(R.string.preview)) },
                    )
                }
            },
            content = { paddingValues ->
                EditManagementShopContent(
                    Modifier.padding(paddingValues),
                    scrollState,
                    uiState.maxImageCount,
                    uiState.draftShopData,
                    uiState.categories,
                    { index ->
                        softwareKeyboardController?.hide()
                        // Any open soft keyboard is hidden before the image menu index is set.
                        model.setImageMenuIndex(index)
                    },
                    model::setName,
                    model::setCategories,
                    model::setDescription,
                    model::setAddress,
                    model::setUrl,
                    model::setSns,
                    model::setPromotion,
                    { findNavController().navigate(R.id.action_edit_management_shop_fragment_to_select_location_fragment) },
                )
            }
        )
    }

    /**
     * Draws the edit form from its parameters only. It holds no state of its own apart from the
     * pager, and every edit is reported through a callback. With null data every field is empty
     * and the map section is skipped.
     */
    @Composable
    private fun EditManagementShopContent(
        modifier: Modifier = Modifier,
        state: ScrollState = rememberScrollState(),
        maxImageCount: Int,
        data: ShopData?,
        list: List<ShopCategoryData>,
        onClickImage: (Int?) -> Unit,
        onNameChange: (String) -> Unit,
        onCategoryChange: (List<ShopCategoryData>) -> Unit,
        onDescriptionChange: (String) -> Unit,
        onAddressChange: (String) -> Unit,
        onUrlChange: (String) -> Unit,
        onSnsChange: (String) -> Unit,
        onPromotionChange: (String) -> Unit,
        openLocationSelector: () -> Unit,
    ) {
        // Needed by the image page composable and for loading the map style resource.
        val context = LocalContext.current

        // Each text field drops an edit whose new length exceeds its cap instead of truncating it:
        // 100 for name and address, 10000 for description, 255 for url and sns, 30 for promotion.
        // Pasting 101 characters into the name therefore leaves the name unchanged. Supporting
        // text shows the current length against the cap, and only the name is flagged as an error,
        // when it is empty.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(state),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shop publication cancellation
            Text(
                stringResource(R.string.notice_of_publication_cancellation),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color.Red,
            )

            // The page count is maxImageCount, whatever the number of images the shop currently
            // has.
            val pagerState = rememberPagerState(pageCount = { maxImageCount })

            // The horizontal content padding leaves neighbouring pages partly visible.
            // beyondViewportPageCount = 1 composes one extra page on each side.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .aspectRatio(1f)
                    .padding(vertical = 16.dp),
                contentPadding = PaddingValues(horizontal = 32.dp),
                beyondViewportPageCount = 1,
                pageSpacing = 16.dp,
            ) { page ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.DarkGray),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.LightGray),
                    ) {
                        // When the shop has no images at all, every page shows an add button that
                        // reports its own page index. With maxImageCount 3 that gives three
                        // buttons, which pass 0, 1 and 2.
                        if (data?.shopImages.isNullOrEmpty()) {
                            IconButton(
                                onClick = { onClickImage(page) },
                                modifier = Modifier.align(Alignment.Center),
                            ) {
                                Icon(
                                    Icons.Filled.AddPhotoAlternate,
                                    contentDescription = "image",
                                    tint = Color.White,
                                )
                            }
                        } else {
                            // Otherwise the page is drawn by calling invoke on a
                            // CreateManagementShopContentImage built from the data, context and
                            // click callback.
                            with(CreateManagementShopContentImage(data, context, onClickImage)) { invoke(page) }
                        }
                    }
                }
            }
            // shop name
            OutlinedTextField(
                value = data?.shop?.name ?: "",
                onValueChange = { if (it.length <= 100) onNameChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.shop_name)) },
                supportingText = { Text("${data?.shop?.name?.length ?: 0} / 100") },
                isError = data?.shop?.name?.isEmpty() == true,
                singleLine = false,
                maxLines = 1,
            )
            // shop categories
            CategorySelectBox(
                list,
                onCategoryChange,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                data?.shopCategories?.map { it.shopCategory.id } ?: listOf()
            )
            // shop description
            OutlinedTextField(
                value = data?.shop?.description ?: "",
                onValueChange = { if (it.length <= 10000) onDescriptionChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.shop_description)) },
                supportingText = { Text("${data?.shop?.description?.length ?: 0} / 10000") },
            )
            // shop address
            OutlinedTextField(
                value = data?.shop?.address ?: "",
                onValueChange = { if (it.length <= 100) onAddressChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.shop_address)) },
                supportingText = { Text("${data?.shop?.address?.length ?: 0} / 100") },
            )
            // shop url
            OutlinedTextField(
                value = data?.shop?.url ?: "",
                onValueChange = { if (it.length <= 255) onUrlChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.shop_url)) },
                supportingText = { Text("${data?.shop?.url?.length ?: 0} / 255") },
            )
            // shop sns
            OutlinedTextField(
                value = data?.shop?.sns ?: "",
                onValueChange = { if (it.length <= 255) onSnsChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.shop_sns)) },
                supportingText = { Text("${data?.shop?.sns?.length ?: 0} / 255") },
            )
            // shop promotion
            OutlinedTextField(
                value = data?.shop?.promotion ?: "",
                onValueChange = { if (it.length <= 30) onPromotionChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.shop_promotion)) },
                supportingText = { Text("${data?.shop?.promotion?.length ?: 0} / 30") },
            )

            // Shop location
            Spacer(Modifier.height(8.dp))

            // The heading is always shown, even when there is no shop and so no map follows.
            Text(
                stringResource(R.string.shop_location),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )

            // The map and the change button appear only when the draft holds a shop, centred on
            // its stored latitude and longitude.
            data?.shop?.let { shop ->
                val shopLocation = LatLng(shop.latitude, shop.longitude)

                // The initializer runs only once, when the state is first remembered, so it cannot
                // follow later location changes on its own.
                val cameraPositionState = rememberCameraPositionState {
                    position = CameraPosition.fromLatLngZoom(shopLocation, 15f)
                }

                // Keyed on shopLocation, and LatLng compares by coordinates, so the effect moves
                // the camera to zoom 15 each time new coordinates arrive, for example after
                // setLocation is applied.
                LaunchedEffect(shopLocation) {
                    cameraPositionState.position =
                        CameraPosition.fromLatLngZoom(shopLocation, 15f)
                }

                val isDarkMode = isSystemInDarkTheme()
                // The night style is loaded on every recomposition but applied only when the
                // system is in dark theme. Light mode passes null and keeps the default map style.
                val styleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.googlemap_style_night)

                val properties = MapProperties(
                    isBuildingEnabled = false, mapStyleOptions = if (isDarkMode) {
                        styleOptions
                    } else {
                        null
                    }
                )

                // Scroll gestures are disabled, so the map cannot be dragged away from the shop.
                // The location is changed only through the button below.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    cameraPositionState = cameraPositionState,
                    properties = properties,
                    uiSettings = MapUiSettings(scrollGesturesEnabled = false)
                ) {
                    // rememberUpdatedMarkerState moves the marker to a new shopLocation. The title
                    // is the shop's current name.
                    Marker(
                        state = rememberUpdatedMarkerState(position = shopLocation),
                        title = data.shop?.name,
                    )
                }

                // openLocationSelector navigates to the selector, whose answer comes back through
                // the "selected_location" result listener in EditManagementShopScreen.
                OutlinedButton(
                    onClick = openLocationSelector,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(stringResource(R.string.change_shop_location))
                }
            }
        }
    }

    /**
     * Dialog asking the user to grant the camera permission
     * */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun RequestCameraPermission(state: PermissionState, onDismissRequest: () -> Unit) {
        // Confirm first dismisses the dialog and then starts the system permission request on the
        // given state. Cancel only dismisses it. The grant result reaches the callback passed to
        // rememberPermissionState.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismissRequest()
                        state.launchPermissionRequest()
                    }
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.camera_permission_title)) },
            text = { Text(stringResource(R.string.camera_permission_message)) },
        )
    }

    /**
     * Renders the content with hand-built data and no view model, so the form can be inspected in
     * the IDE preview.
     */
    @Preview(showBackground = true, backgroundColor = 0xFFFFFF)
    @Composable
    fun EditManagementShopContentPreview() {
        // Starts from an empty ShopData and fills in the shop, images and categories one by one
        // below.
        var mockData = ShopData()

        val mockShop = Shop().apply {
            id = 1
            name = "お店の名前"
            description = "お店の詳細情報です。"
            address = "お店の住所です。"
            url = "https://www.shop.example"
            sns = "https://twitter.com/ExampleShop"
            promotion = "お店のPR文章です。"
            latitude = 35.688608379863815 // Example latitude (Tokyo)
            longitude = 139.7097492734801 // Example longitude (Tokyo)
        }
        mockData.shop = mockShop

        // Three images with shop id 1 and indexes 0 to 2 make shopImages non-empty, so the pager
        // draws image pages instead of add buttons.
        val imageList = mutableListOf<ShopImage>()
        val shopCount = 3
        for (i in 0..<shopCount) {
            imageList.add(ShopImage(1, i, i == 0,""))
        }
        mockData.shopImages = imageList

        // One category with a single name fills shopCategories, which becomes the selected id list
        // passed to CategorySelectBox.
        val shopCategory = ShopCategory(1)
        mockData.shopCategories = mutableListOf(
            ShopCategoryData(
                shopCategory, mutableListOf(
                    ShopCategoryName(1, 1, 0, "カテゴリ1"),
                )
            ),
        )

        AppTheme {
            Surface {
                // The callbacks are no-ops and every field value comes from mockData, so edits in
                // the preview never show. The empty category list leaves CategorySelectBox with no
                // options.
                EditManagementShopContent(
                    maxImageCount = 3,
                    data = mockData,
                    list = listOf(),
                    onClickImage = {},
                    onNameChange = {},
                    onCategoryChange = {},
                    onDescriptionChange = {},
                    onAddressChange = {},
                    onUrlChange = {},
                    onSnsChange = {},
                    onPromotionChange = {},
                    openLocationSelector = {},
                )
            }
        }
    }
}
