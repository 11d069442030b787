/*
 * Builds the shop-management create/edit screen and connects it to ManagementShopCreateViewModel.
 * The stateful entry composable collects the model's UI state and one-shot event flows, and turns
 * them into camera, gallery, permission, snackbar and navigation actions. It then passes
 * everything to a stateless content composable as plain callbacks. The content composable lays out
 * the form, the save button, the image, permission and delete modals, and a full-image preview
 * overlay. The location picker hands its result back through a "selected_location" entry in this
 * screen's back-stack saved state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts.ShopImagesViewer
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.CameraPermissionRationaleModal
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.ImageMenuType
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.ManagementShopDeleteConfirmModal
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.ManagementShopImageOptionsModal
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Address
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.CategorySelectBox
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Description
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Images
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.LocationMap
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Name
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Other
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Promotion
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Url
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ManagementShopCreateScreen(
    model: ManagementShopCreateViewModel = viewModel()
) {
    val context = LocalContext.current

    // Fails at once if the composition's context is not backed by an Activity, because every
    // navigation call below looks up the nav host through the activity.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Each new uiState value triggers a recomposition of everything that reads state.
    val state by model.uiState.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }

    // TakePicture writes to the Uri that the model emits on its openCamera flow and reports only a
    // Boolean. Because of this, uploadShopImageFromCamera is given no Uri and must rely on what
    // the model already holds.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()
    ) { imageSaved: Boolean ->
        if (imageSaved) model.uploadShopImageFromCamera()
    }

    // A cancelled picker returns a null Uri, so nothing is uploaded in that case.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) model.uploadShopImageFromGallery(uri)
        }

    // A denied permission leaves the camera closed and asks the model to show the rationale modal
    // instead.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                model.openCamera()
            } else {
                model.showCameraPermissionRequest()
            }
        }

    // Back closes the full-image preview first. It leaves the screen only when no preview is
    // showing.
    BackHandler { if (state.previewImage != null) model.hideImagesViewer()
        else activity.findNavController(R.id.nav_host_fragment).popBackStack() }

    // Every LaunchedEffect(Unit) starts once when the screen enters composition and collects until
    // it leaves. Events emitted while the screen is off-screen are therefore not handled by these
    // collectors.
    LaunchedEffect(Unit) { model.openCamera.collect { cameraLauncher.launch(it) } }

    LaunchedEffect(Unit) { model.openGallery.collect {
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    }

    // showSnackbar suspends until its snackbar goes away, so the current one is dismissed first.
    // Without that, a new message would wait behind the old one.
    LaunchedEffect(Unit) { model.uploadedShopImage.collect {
        snackbarHostState.currentSnackbarData?.dismiss()
        val message = context.getString(R.string.image_upload_success)
        snackbarHostState.showSnackbar(message) }
    }

    LaunchedEffect(Unit) { model.selectedThumbnail.collect {
        snackbarHostState.currentSnackbarData?.dismiss()
        val message = context.getString(R.string.thumbnail_selected)
        snackbarHostState.showSnackbar(message) }
    }

    LaunchedEffect(Unit) { model.deletedShopImage.collect {
        snackbarHostState.currentSnackbarData?.dismiss()
        val message = context.getString(R.string.image_deleted)
        snackbarHostState.showSnackbar(message) }
    }

    LaunchedEffect(Unit) { model.saved.collect {
        snackbarHostState.currentSnackbarData?.dismiss()
        val message = context.getString(R.string.saved)
        snackbarHostState.showSnackbar(message) }
    }

    // A successful delete closes the screen instead of showing a message.
    LaunchedEffect(Unit) { model.deleted.collect {
        activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    }

    // Listens on this screen's own back-stack entry for the result written by the location
    // selector. The default bundle is the value seen before any result has been stored, and
    // LocationResultCollector decides what to do with each bundle.
    LaunchedEffect(Unit) {
        activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle
            ?.getStateFlow("selected_location", bundleOf("latitude" to -1.0, "longitude" to -1.0))
            ?.collect(LocationResultCollector(model))
            ?: activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.remove<Boolean>("selected_location")
    }

    // The arguments are positional and must match the parameter order of
    // ManagementShopCreateContent exactly. Reordering either side would silently wire the wrong
    // action to a control.
    ManagementShopCreateContent(
        state, snackbarHostState,
        { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
        model::showDeleteConfirm,
        model::delete,
        model::hideDeleteConfirm,
        model::setImageMenuIndex,
        {   if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) model.openCamera()
            else permissionLauncher.launch(android.Manifest.permission.CAMERA)
        },
        {   model.hideCameraPermissionRequest()
            // Sends the user to this app's details page in system settings, where the camera
            // permission can be granted by hand after the rationale modal is closed.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null))
            )
        },
        model::hideCameraPermissionRequest,
        model::openGallery,
        model::showImagesViewer,
        model::hideImagesViewer,
        model::selectThumbnail,
        model::deleteImage,
        model::setName,
        model::setCategories,
        model::setDescription,
        model::setAddress,
        model::setUrl,
        model::setSns,
        model::setPromotion,
        {
            // Passes the shop's current coordinates to the location selector as its starting
            // point. The picked value comes back through the "selected_location" collector above.
            val latitude = state.shop!!.data.latitude
            val longitude = state.shop!!.data.longitude
            val bundle = bundleOf("latitude" to latitude, "longitude" to longitude)
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_managementShopCreateFragment_to_locationSelectorFragment, bundle)
        },
        model::save
    )
}

/**
 * Stateless layout that reads only the given state and reports every user action through its
 * callbacks. Because it depends on nothing else, the preview at the end of the file can render it
 * with empty lambdas.
 */
@Composable
internal fun ManagementShopCreateContent(
    state: ManagementShopCreateUiState,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    showDeleteConfirm: () -> Unit,
    delete: () -> Unit,
    hideDeleteConfirm: () -> Unit,
    setImageMenuIndex: (Int?) -> Unit,
    openCamera: () -> Unit,
    requestPermission: () -> Unit,
    hideCameraPermissionRequest: () -> Unit,
    openGallery: () -> Unit,
    showImagesViewer: (Int) -> Unit,
    hideImagesViewer: () -> Unit,
    selectThumbnail: (Int) -> Unit,
    deleteImage: (Int) -> Unit,
    setName: (String) -> Unit,
    setCategories: (List<ManagementShopCategory>) -> Unit,
    setDescription: (String) -> Unit,
    setAddress: (String) -> Unit,
    setUrl: (String) -> Unit,
    setSns: (String) -> Unit,
    setPromotion: (String) -> Unit,
    selectLocationMap: () -> Unit,
    save: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.shop_management)) },
                modifier = Modifier.shadow(4.dp, spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = showDeleteConfirm) {
                        Icon(Icons.Filled.Delete, contentDescription = null)
                    }
                })
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { paddings ->
        val focusManager = LocalFocusManager.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            contentAlignment = Alignment.TopStart
        ) {
            // Until the model has loaded a shop, only the top bar and any modals are shown.
            if (state.shop != null) {
                ManagementShop(
                    state, state.shop, setImageMenuIndex, setName, setCategories, setDescription,
                    setAddress, setUrl, setSns, setPromotion, selectLocationMap
                )

                // The button is aligned to the bottom of the Box and floats over the scrolling
                // form. The 48dp spacer at the end of the form leaves room so the last field can
                // scroll out from under it.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
                        .align(Alignment.BottomEnd),
                    onClick = {
                        focusManager.clearFocus()
                        save()
                    },
                    content = { Text(text = stringResource(id = R.string.save)) },
                )
            }
        }

        // The menu is open whenever an image index is set, and its dismiss callback closes it by
        // setting the index back to null. If no shop is loaded, it receives an empty image list.
        if (state.imageMenuIndex != null) ManagementShopImageOptionsModal(
            state.imageMenuIndex,
            state.shop?.images ?: listOf(),
            openCamera,
            openGallery,
            { showImagesViewer(state.imageMenuIndex) },
            selectThumbnail,
            deleteImage,
            { setImageMenuIndex(null) })
        if (state.isCameraPermissionRequestVisible) CameraPermissionRationaleModal(
            hideCameraPermissionRequest, requestPermission
        )

        // Confirming hides the dialog before calling delete, so the dialog does not stay open
        // while the deletion runs.
        if (state.isDeleteConfirmVisible) ManagementShopDeleteConfirmModal(
            hideDeleteConfirm, { hideDeleteConfirm(); delete() })
    }

    AnimatedVisibility(
        visible = state.previewImage != null, enter = fadeIn(), exit = fadeOut()
    ) {
        // During the fade-out, previewImage is already null, so the early return leaves the
        // exiting content empty rather than reading a missing image.
        val previewImage = state.previewImage ?: return@AnimatedVisibility
        // Only the selected image is shown, built from its fileName appended to a fixed base URL,
        // and the viewer starts at index 0 of that one-item list.
        ShopImagesViewer(
            listOf(Uri.parse("https://cdn.shop-app.example/images/shops/" + previewImage.fileName)), 0, hideImagesViewer)
    }
}

/**
 * Scrollable form that fills each field from shop.data and sends every edit back through its
 * setter. Error flags and option lists come from the UI state, not from the shop.
 */
@Composable
private fun ManagementShop(
    state: ManagementShopCreateUiState,
    shop: ManagementShop,
    showImageMenu: (Int?) -> Unit,
    setName: (String) -> Unit,
    setCategories: (List<ManagementShopCategory>) -> Unit,
    setDescription: (String) -> Unit,
    setAddress: (String) -> Unit,
    setUrl: (String) -> Unit,
    setSns: (String) -> Unit,
    setPromotion: (String) -> Unit,
    selectLocationMap: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
    ) {
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        // Image tiles are limited by state.maxImageCount. Tapping a tile reports its index, which
        // opens the image options modal.
        Images(state.maxImageCount, shop.images, showImageMenu, false)

        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            text = stringResource(id = R.string.required_field_sign_description),
            style = MaterialTheme.typography.labelSmall.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
        )

        // The name error is shown only when the model sets isNameEmptyErrorVisible. This
        // composable does no checking of its own.
        Name(modifier, shop.data.name, setName, state.isNameEmptyErrorVisible)

        // The left list holds every available category, and shop.categories holds the ones
        // currently selected.
        CategorySelectBox(modifier, state.categories, shop.categories, state.language,
            true, state.isCategoryEmptyErrorVisible, setCategories)

        Description(modifier, shop.data.description, setDescription)

        Address(modifier, shop.data.address, setAddress)

        Url(modifier, shop.data.url, setUrl)

        // The field bound to data.other reports its edits through setSns.
        Other(modifier, shop.data.other, setSns)

        Promotion(modifier, shop.data.promotion, setPromotion)

        Spacer(Modifier.height(8.dp))

        // 位置マップ
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            text = stringResource(id = R.string.shop_location)
        )

        // The map is centred on the shop's stored coordinates. Tapping it runs selectLocationMap,
        // which opens the location selector.
        LocationMap(shop.data.name, LatLng(shop.data.latitude, shop.data.longitude), selectLocationMap)

        Spacer(Modifier.height(48.dp))
    }
}

/**
 * Renders the content with fixed sample data, and every callback does nothing.
 */
@Preview
@Composable
private fun ManagementShopCreateContent_Preview() {
    val shopImages = mutableListOf<ManagementShop.Image>()
    // The range 0..2 is inclusive, so three images are created, and the third argument is true
    // only for the first one.
    for (i in 0..2) {
        shopImages.add(ManagementShop.Image(1, i, i == 0, "", DateObject()))
    }
    val categories = mutableListOf<ManagementShopCategory>()
    val mockCategories = mutableListOf<ManagementShopCategory>()
    val mockCategoryNames = mutableListOf("ゲイバー", "MIXバー", "その他バー", "飲食店", "美容", "マッサージ",
        "サークル", "不動産", "LGBTQ団体", "クリニック", "その他")
    // All eleven sample names become available categories. Only the even indices 0, 2, 4, 6, 8 and
    // 10 are also put in the selected list, which gives six selected categories.
    for (i in 0 until mockCategoryNames.size) {
        val category = ManagementShopCategory(
            data = ManagementShopCategory.Data(i, "カテゴリー$i", i, DateObject(), DateObject(), null),
            names = mutableListOf(ManagementShopCategory.Name(i, i,
                1, mockCategoryNames[i], DateObject(), DateObject(), null))
        )
        categories.add(category)
        if (i % 2 == 0) mockCategories.add(category)
    }
    val shop = ManagementShop(
        data = ManagementShop.Data(
            1, "お店の名前", "お店の詳細情報です。",
            "お店の住所です。", "https://shop-app.example",
            "https://twitter.com/shop_app_example", "お店のPR文章です。",
            35.688608379863815, 139.7097492734801,
            ManagementShop.Data.State(1, "公開中", "release", 1),
            false, DateObject(), DateObject(), null, DateObject()
        ),
        images = shopImages,
        categories = mockCategories,
        socialMediaAccounts = listOf()
    )
    AppTheme {
        Surface {
            // The empty lambdas fill the callback parameters in order. Lambdas that take one
            // parameter accept {} through the implicit it.
            ManagementShopCreateContent(
                ManagementShopCreateUiState(shop = shop, categories = categories),
                remember { SnackbarHostState() },
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}
            )
        }
    }
}
