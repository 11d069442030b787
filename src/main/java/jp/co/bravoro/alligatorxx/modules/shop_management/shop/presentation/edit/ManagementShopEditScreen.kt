/*
 * Edits one managed shop. The stateful entry composable reads a view model's UI state and turns
 * its one-shot event flows into camera, gallery, snackbar and navigation effects. It then hands
 * the state and callbacks to a stateless content composable, which the preview also drives with
 * sample data. Data flows one way: field edits and menu taps go up as callbacks to the view model,
 * which publishes a new state that recomposes the form. Adding a photo runs a permission check,
 * then either a permission prompt or a settings rationale, then a camera event from the model, the
 * system camera and finally an upload call; location picking goes out through navigation and comes
 * back through the back stack entry's saved state handle.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.Manifest
import android.content.Intent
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
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.google.android.gms.maps.model.LatLng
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

/**
 * Binds the view model to Android: it collects state, registers activity-result launchers and
 * listens to each event flow in its own LaunchedEffect. Back presses and navigation go through the
 * activity's nav host controller.
 */
@Composable
fun ManagementShopEditScreen(
    model: ManagementShopEditViewModel = viewModel()
) {
    val context = LocalContext.current
    // Throws as soon as the context does not unwrap to an activity, because the back handler,
    // navigation and settings intent all need one.
    val activity = context.findActivity() ?: error("activity not found")
    // Recomposes on every new UI state; the first frame uses whatever state the model already
    // holds.
    val state by model.uiState.collectAsState()
    // Remembered so the same host survives recomposition; the event collectors below post their
    // messages into it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Handles the answer to the runtime permission prompt: a grant goes straight on to the camera,
    // while a refusal asks the model to show the rationale modal, whose confirm opens the app's
    // system settings.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            model.openCamera()
        } else {
            model.showCameraPermissionRequest()
        }
    }
    // Skips the prompt when camera permission is already granted; otherwise the launcher above
    // decides after the user answers.
    val onCameraClick: () -> Unit = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            model.openCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // TakePicture writes into the Uri given to launch and reports only success or failure, so
    // upload is requested with no argument, and a cancelled or failed capture uploads nothing.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) model.uploadShopImageFromCamera()
    }
    // A null result means the picker closed without a choice, and it is ignored.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        if (it != null) model.uploadShopImageFromGallery(it)
    }

    // Back first closes the full-screen image preview if one is open; only when none is shown does
    // it pop this screen.
    BackHandler {
        if (state.previewImage != null) {
            model.hideImagesViewer()
        } else {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
    // Keyed on Unit, each collector starts once when the screen enters composition and runs until
    // it leaves, without restarting on recomposition. The model's camera event carries the Uri the
    // photo is written to.
    LaunchedEffect(Unit) {
        model.openCamera.collect {
            takePictureLauncher.launch(it)
        }
    }
    // Limits the system picker to images only.
    LaunchedEffect(Unit) {
        model.openGallery.collect {
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
    // showSnackbar suspends until the message is dismissed, so several events in a row show their
    // messages one after another, not at once.
    LaunchedEffect(Unit) {
        model.uploadedShopImage.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.uploaded_shop_image))
        }
    }
    LaunchedEffect(Unit) {
        model.selectedThumbnail.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.selected_thumbnail))
        }
    }
    LaunchedEffect(Unit) {
        model.deletedShopImage.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.deleted_shop_image))
        }
    }
    LaunchedEffect(Unit) {
        model.saved.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.saved_shop))
        }
    }
    // A successful delete makes the edit screen pop itself; the confirm modal only hides itself
    // and calls delete.
    LaunchedEffect(Unit) {
        model.deleted.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
    // Reads the location picker's answer from this entry's saved state handle; the default bundle
    // of -1.0 for both keys stands for no choice yet.
    LaunchedEffect(Unit) {
        activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle
            ?.getStateFlow("selected_location", bundleOf("latitude" to -1.0, "longitude" to -1.0))
            ?.collect() { loc ->
                val latitude = loc.getDouble("latitude", -1.0)
                val longitude = loc.getDouble("longitude", -1.0)
                // Only pairs with both values non-negative pass: the -1.0 default is skipped,
                // while a pick such as 35.69, 139.71 reaches setLocation.
                if (latitude >= 0 && longitude >= 0) {
                    model.setLocation(latitude, longitude)
                }
        } ?: run {
            activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.remove<Boolean>("selected_location")
        }
    }

    // Method references keep the content composable free of the view model, so the preview can
    // pass empty lambdas. The permission confirm hides the rationale before opening this package's
    // app details settings page. The location click sends the shop's current coordinates as
    // navigation arguments; its !! holds because the map that triggers it is only composed while
    // the state has a shop.
    ManagementShopEditContent(
        uiState = state,
        snackbarHostState = snackbarHostState,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        showDeleteConfirm = model::showDeleteConfirm,
        delete = model::delete,
        hideDeleteConfirm = model::hideDeleteConfirm,
        setImageMenuIndex = model::setImageMenuIndex,
        onCameraClick = onCameraClick,
        onCameraPermissionRequestConfirm = {
            model.hideCameraPermissionRequest()
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        },
        hideCameraPermissionRequest = model::hideCameraPermissionRequest,
        openGallery = model::openGallery,
        showImagesViewer = model::showImagesViewer,
        hideImagesViewer = model::hideImagesViewer,
        selectThumbnail = model::selectThumbnail,
        deleteImage = model::deleteImage,
        setName = model::setName,
        setCategories = model::setCategories,
        setDescription = model::setDescription,
        setAddress = model::setAddress,
        setUrl = model::setUrl,
        setSns = model::setSns,
        setPromotion = model::setPromotion,
        onSelectLocationClick = {
            val args = bundleOf("latitude" to state.shop!!.data.latitude, "longitude" to state.shop!!.data.longitude)
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_managementShopEditFragment_to_locationSelectorFragment, args)
        },
        update = model::update,
    )
}

/**
 * Stateless layout that draws the form only when the state holds a shop, puts a full-width update
 * button over it and shows each modal purely from state flags. Every change goes back out through
 * the given callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ManagementShopEditContent(
    uiState: ManagementShopEditUiState,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    showDeleteConfirm: () -> Unit,
    delete: () -> Unit,
    hideDeleteConfirm: () -> Unit,
    setImageMenuIndex: (Int?) -> Unit,
    onCameraClick: () -> Unit,
    onCameraPermissionRequestConfirm: () -> Unit,
    hideCameraPermissionRequest: () -> Unit,
    openGallery: () -> Unit,
    showImagesViewer: (index: Int) -> Unit,
    hideImagesViewer: () -> Unit,
    selectThumbnail: (index: Int) -> Unit,
    deleteImage: (index: Int) -> Unit,
    setName: (String) -> Unit,
    setCategories: (List<ManagementShopCategory>) -> Unit,
    setDescription: (String) -> Unit,
    setAddress: (String) -> Unit,
    setUrl: (String) -> Unit,
    setSns: (String) -> Unit,
    setPromotion: (String) -> Unit,
    onSelectLocationClick: () -> Unit,
    update: () -> Unit,
) {
    // Top bar with the back button and the delete action; its shadow uses inverseSurface for both
    // the ambient and spot colors.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.shop_management)) },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    ManagementShopEditIconButtonContent(back).Content()
                },
                actions = {
                    ManagementShopEditTopBarActions(showDeleteConfirm).run { Content() }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        val focusManager = LocalFocusManager.current

        // The Box stacks the scrolling form and the update button, which is aligned to the bottom
        // on top of the form rather than placed after it.
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // While the shop has not loaded, the body stays empty and no update button is shown.
            uiState.shop?.let { shop ->
                ManagementShop(
                    state = uiState,
                    shop = shop,
                    onImageClick = {
                        setImageMenuIndex(it)
                    },
                    onNameChange = setName,
                    onCategoriesChange = setCategories,
                    onDescriptionChange = setDescription,
                    onAddressChange = setAddress,
                    onUrlChange = setUrl,
                    onSnsChange = setSns,
                    onPromotionChange = setPromotion,
                    onSelectLocationClick = onSelectLocationClick,
                )
                // Padding of 16dp on three sides and 8dp below keeps the floating button off the
                // screen edges.
                Button(
                    onClick = {
                        // キーボードを閉じる
                        focusManager.clearFocus()
                        update()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                        .align(Alignment.BottomEnd),
                ) {
                    Text(stringResource(R.string.update))
                }
            }
        }
        // A non-null image menu index opens the options modal for that slot. The viewer opens on
        // this index, while set-thumbnail and delete receive their index from the modal. Closing
        // sets the index back to null, and a missing shop gives the modal an empty list.
        uiState.imageMenuIndex?.let { index ->
            ManagementShopImageOptionsModal(
                selectedImageIndex = index,
                imageList = uiState.shop?.images ?: emptyList(),
                onCameraClick = onCameraClick,
                onChoosePhotoClick = openGallery,
                onThumbnailClick = { showImagesViewer(index) },
                onSetThumbnailClick = selectThumbnail,
                onDeleteClick = deleteImage,
                onCloseClick = { setImageMenuIndex(null) },
            )
        }
        // Shown after a refused permission; dismiss only hides it, while confirm also opens
        // settings.
        if (uiState.isCameraPermissionRequestVisible) {
            CameraPermissionRationaleModal(
                onDismiss = hideCameraPermissionRequest,
                onConfirm = onCameraPermissionRequestConfirm,
            )
        }
        // Confirm hides the modal before delete runs, so it is gone by the time the model reports
        // the deletion and the screen pops.
        if (uiState.isDeleteConfirmVisible) {
            ManagementShopDeleteConfirmModal(
                onDismiss = hideDeleteConfirm,
                onConfirm = {
                    hideDeleteConfirm()
                    delete()
                }
            )
        }
    }
    // Fades the single-image viewer in and out around a non-null preview image; it is emitted
    // after the Scaffold, outside its content.
    AnimatedVisibility(
        visible = uiState.previewImage != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The content can still be composed during the fade-out, after the preview has become
        // null, so the let guards that case.
        uiState.previewImage?.let {
            // Builds the image address by appending the image's file name to a fixed base URL and
            // shows only that one page.
            ShopImagesViewer(
                imageUris = listOf(Uri.parse("https://cdn.shops.example/images/shops/" + it.fileName)),
                initialPage = 0,
                onDismiss = hideImagesViewer,
            )
        }
    }
}

/**
 * Scrollable form: an images pager, a required-field note, then one editor per shop field and the
 * location map. Each editor reads from the shop and reports edits through its callback.
 */
@Composable
private fun ManagementShop(
    state: ManagementShopEditUiState,
    shop: ManagementShop,
    onImageClick: (Int?) -> Unit,
    onNameChange: (String) -> Unit,
    onCategoriesChange: (List<ManagementShopCategory>) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAddressChange: (String) -> Unit,
    onUrlChange: (String) -> Unit,
    onSnsChange: (String) -> Unit,
    onPromotionChange: (String) -> Unit,
    onSelectLocationClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Shared 16dp horizontal inset for the field editors; the images pager and the map are not
        // given it.
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        // The page count comes from the state's maximum image count, not from the number of images
        // the shop has.
        Images(
            pageCount = state.maxImageCount, /* 画像最大数 */
            images = shop.images,
            onImageClick = onImageClick,
            isError = false,
        )
        Text(
            text = stringResource(R.string.required_field_sign_description),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.labelSmall.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
            )
        )
        // Name shows its error only when the state flags an empty name; categories take theirs
        // from the empty-category flag.
        Name(
            modifier = modifier,
            name = shop.data.name,
            onNameChange = onNameChange,
            isError = state.isNameEmptyErrorVisible,
        )
        // Offers every category in the state, marks the shop's own as selected and labels them in
        // the state's language.
        CategorySelectBox(
            modifier = modifier,
            categories = state.categories,
            selectedCategories = shop.categories,
            language = state.language,
            isError = true,
            isEmptyError = state.isCategoryEmptyErrorVisible,
            onCategoriesChange = onCategoriesChange,
        )
        Description(
            modifier = modifier,
            description = shop.data.description,
            onDescriptionChange = onDescriptionChange,
        )
        Address(
            modifier = modifier,
            address = shop.data.address,
            onAddressChange = onAddressChange,
        )
        Url(
            modifier = modifier,
            url = shop.data.url,
            onUrlChange = onUrlChange,
        )
        // The editor named Other is wired to setSns, so the shop's other field is the one the SNS
        // callback updates.
        Other(
            modifier = modifier,
            other = shop.data.other,
            onOtherChange = onSnsChange,
        )
        Promotion(
            modifier = modifier,
            promotion = shop.data.promotion,
            onPromotionChange = onPromotionChange,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.shop_location),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // The map is centered on the shop's stored coordinates and titled with its name. Tapping
        // it leads to the location picker, whose result comes back through the screen's saved
        // state collector.
        LocationMap(
            name = shop.data.name,
            latLng = LatLng(shop.data.latitude, shop.data.longitude),
            onSelectLocationClick = onSelectLocationClick,
        )
        // Trailing space so the end of the form can scroll up past the area where the update
        // button floats.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Renders the content composable with sample data and no-op callbacks; every other state field
 * keeps its default.
 */
@Preview
@Composable
private fun ManagementShopEditContent_Preview() {
    // Three images with ids 0 to 2, where only id 0 is the thumbnail.
    val shopImages = buildList {
        repeat(3) {
            add(
                ManagementShop.Image(
                    shopId = 1,
                    imageId = it,
                    isThumbnail = it == 0,
                    fileName = "",
                    updatedAt = DateObject()
                )
            )
        }
    }
    val shopCategories = mutableListOf<ManagementShopCategory>()
    // Eleven sample categories, one per label, each with a single name in language 1.
    val categories = mutableListOf<ManagementShopCategory>().also { list ->
        val names = listOf(
            "ゲイバー",
            "MIXバー",
            "その他バー",
            "飲食店",
            "美容",
            "マッサージ",
            "サークル",
            "不動産",
            "LGBTQ団体",
            "クリニック",
            "その他",
        )
        // The count must match the label list, because names[i] is read for i from 0 to 10.
        repeat(11) { i ->
            val data = ManagementShopCategory.Data(
                id = i,
                key = "カテゴリー$i",
                priority = i,
                createdAt = DateObject(),
                updatedAt = DateObject(),
                deletedAt = null
            )
            val name = mutableListOf<ManagementShopCategory.Name>().also {
                it.add(
                    ManagementShopCategory.Name(
                        id = i,
                        shopCategoryId = i,
                        languageId = 1,
                        name = names[i],
                        createdAt = DateObject(),
                        updatedAt = DateObject(),
                        deletedAt = null
                    )
                )
            }
            list.add(
                ManagementShopCategory(
                    data = data, names = name
                )
            )
            // Even indices 0, 2, 4, 6, 8 and 10 become the shop's selected categories, six of the
            // eleven. Each is a new object built from the same data and names.
            if (i % 2 == 0) {
                shopCategories.add(
                    ManagementShopCategory(
                        data = data, names = name
                    )
                )
            }
        }
    }
    // Sample shop in the released state with the three images and six categories; its coordinates
    // center the map.
    val shop = ManagementShop(
        data = ManagementShop.Data(
            id = 1,
            name = "お店の名前",
            description = "お店の詳細情報です。",
            address = "お店の住所です。",
            url = "https://shops.example",
            other = "https://twitter.com/ExampleShop",
            promotion = "お店のPR文章です。",
            latitude = 35.688608379863815,
            longitude = 139.7097492734801,
            state = ManagementShop.Data.State(
                id = 1,
                key = "release",
                name = "公開中",
                value = 1,
            ),
            isDraft = false,
            createdAt = DateObject(),
            updatedAt = DateObject(),
            deletedAt = null,
            endedAt = DateObject()
        ),
        images = shopImages,
        categories = shopCategories,
        socialMediaAccounts = emptyList(),
    )
    AppTheme {
        Surface {
            ManagementShopEditContent(
                uiState = ManagementShopEditUiState(
                    shop = shop,
                    categories = categories,
                ),
                snackbarHostState = remember { SnackbarHostState() },
                back = {},
                showDeleteConfirm = {},
                delete = {},
                hideDeleteConfirm = {},
                setImageMenuIndex = {},
                onCameraClick = {},
                onCameraPermissionRequestConfirm = {},
                hideCameraPermissionRequest = {},
                openGallery = {},
                showImagesViewer = {},
                hideImagesViewer = {},
                selectThumbnail = {},
                deleteImage = {},
                setName = {},
                setCategories = {},
                setDescription = {},
                setAddress = {},
                setUrl = {},
                setSns = {},
                setPromotion = {},
                onSelectLocationClick = {},
                update = {},
            )
        }
    }
}
