/*
 * Renders the shop-settings edit screen and connects it to ManagementShopSettingViewModel.
 * ManagementShopSettingScreen collects the view model's uiState and its one-shot event flows. It
 * also owns the Android-bound pieces: permission, camera and photo-picker launchers, back
 * handling, navigation and the app-settings intent. It passes all of these down as lambdas.
 * ManagementShopSettingContent is stateless: it lays out the scaffold, the form built by
 * ManagementShop and whichever modals the uiState flags turn on, so a preview can drive it with
 * plain data and no-op callbacks. Edits go up as model calls, and the model's next state comes
 * back down through uiState to redraw the form.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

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
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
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
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts.ShopImagesViewer
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Address
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.CategorySelectBox
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Description
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Images
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.LocationMap
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Name
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Other
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Promotion
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.SocialMediaAccounts
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts.Url
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateful entry point. It turns view-model events into launcher calls, snackbars and back-stack
 * pops, and forwards every user action from the content to the model. The activity lookup, the
 * launchers and the five event collectors all live here, so the content composable stays free of
 * Context and NavController.
 */
@Composable
fun ManagementShopSettingScreen(
    model: ManagementShopSettingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The activity is needed for the NavController lookups and for packageName in the settings
    // intent, so composing this screen outside an activity fails at once rather than at the first
    // navigation.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Every recomposition reads from this snapshot. The BackHandler and onSelectLocationClick
    // lambdas also read it when they fire, so they act on the latest flags and coordinates.
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val focusManager = LocalFocusManager.current

    // Runs only after the system permission dialog. A denial shows the in-app rationale modal,
    // whose confirm button sends the user to the app's system settings page, because the dialog
    // itself may no longer appear.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            model.openCamera()
        } else {
            model.showCameraPermissionRequest()
        }
    }
    // Skips the system dialog when CAMERA is already granted. For example, a first tap with no
    // grant launches the request, and a grant result then reaches model.openCamera() through the
    // launcher callback above.
    val onCameraClick: () -> Unit = {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            model.openCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // TakePicture only reports success or failure. The photo is written to the uri passed to
    // launch, which comes from the model's openCamera flow, so addImageFromCamera takes no
    // argument, and a cancelled or failed capture adds nothing.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            model.addImageFromCamera()
        }
    }
    // PickVisualMedia delivers null when the user leaves the picker without choosing, so only a
    // real selection reaches the model.
    val photoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            model.addImageFromGallery(uri)
        }
    }

    // Intercepts system back so it follows the same path as the top-bar arrow. The one exception
    // is an open full-screen image viewer, which is closed first and leaves the screen in place.
    BackHandler {
        if (uiState.isPreviewVisible) {
            model.hideImagesViewer()
        } else {
            model.onBackRequested()
        }
    }

    // Each LaunchedEffect(Unit) starts once when the screen enters composition and is cancelled
    // when it leaves. These collectors therefore only receive events while the screen is shown.
    LaunchedEffect(Unit) {
        model.openCamera.collect { uri ->
            cameraLauncher.launch(uri)
        }
    }
    // Restricts the system picker to images.
    LaunchedEffect(Unit) {
        model.openGallery.collect {
            photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
    // showSnackbar suspends until the snackbar is dismissed or times out. While one is visible
    // this collector does not take the next saved event.
    LaunchedEffect(Unit) {
        model.saved.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.shop_saved))
        }
    }
    // A completed delete and an approved back request both leave the screen the same way, by
    // popping the fragment back stack.
    LaunchedEffect(Unit) {
        model.deleted.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
    LaunchedEffect(Unit) {
        model.back.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }
    // Receives the location picked on the location selector screen
    LaunchedEffect(Unit) {
        // getStateFlow stores and emits its initial bundle when the key is unset, so setLocation
        // first receives -1.0 and -1.0. After the selector writes "selected_location" into this
        // entry's handle, the new bundle is emitted. The key names "latitude" and "longitude" must
        // match those the selector writes.
        activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle
            ?.getStateFlow("selected_location", bundleOf("latitude" to -1.0, "longitude" to -1.0))
            ?.collect {
                model.setLocation(it.getDouble("latitude"), it.getDouble("longitude"))
            }
            ?: activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.remove<Boolean>("selected_location")
    }

    // Drawn before the content; shown while the model's leave-confirm flag is set.
    if (uiState.isLeaveConfirmVisible) {
        ManagementShopLeaveConfirmModal(
            onCancel = model::hideLeaveConfirm,
            onConfirm = model::confirmLeave,
        )
    }

    // Method references keep these callbacks stable between recompositions. Only the three inline
    // lambdas capture local values: context, activity, uiState and focusManager.
    ManagementShopSettingContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        back = model::onBackRequested,
        showDeleteConfirm = model::showDeleteConfirm,
        delete = model::delete,
        hideDeleteConfirm = model::hideDeleteConfirm,
        setSelectedImageIndex = model::setSelectedImageIndex,
        showImageOptionsModal = model::showImageOptionsModal,
        hideImageOptionsModal = model::hideImageOptionsModal,
        onCameraClick = onCameraClick,
        onCameraPermissionRequestConfirm = {
            model.hideCameraPermissionRequest()
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        },
        hideCameraPermissionRequest = model::hideCameraPermissionRequest,
        openGallery = model::openGallery,
        showImagesViewer = model::showImagesViewer,
        selectThumbnail = model::selectThumbnail,
        deleteImage = model::deleteImage,
        setName = model::setName,
        setCategories = model::setCategories,
        setDescription = model::setDescription,
        setAddress = model::setAddress,
        setUrl = model::setUrl,
        setOther = model::setOther,
        setPromotion = model::setPromotion,
        setSocialMediaAccount = model::setSocialMediaAccount,
        onSelectLocationClick = {
            val extras = bundleOf("latitude" to uiState.latitude, "longitude" to uiState.longitude)
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_managementShopSettingFragment_to_locationSelectorFragment, extras)
        },
        save = { focusManager.clearFocus(); model.save() },
    )

    // The viewer is composed after the content, so it covers the whole screen while
    // isPreviewVisible is true, and it fades in and out.
    AnimatedVisibility(uiState.isPreviewVisible, enter = fadeIn(), exit = fadeOut()) {
        // Images with a non-negative imageId are loaded from a remote path built from their
        // fileName, and the rest use their stored uri. The list keeps the order of uiState.images,
        // so selectedImageIndex points at the same image in both.
        val imageUris = uiState.images.map { if (it.imageId >= 0L) Uri.parse("https://cdn.appmaker.example/images/shops/" + it.fileName) else it.uri }
        ShopImagesViewer(imageUris, uiState.selectedImageIndex, onDismiss = { model.hideImagesViewer() })
    }
}

/**
 * Stateless layout of the edit form. Every change is reported through a callback and nothing is
 * stored here apart from scroll and top-bar state, which is why the preview can render it with
 * fixed data.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ManagementShopSettingContent(
    uiState: ManagementShopSettingUiState,
    snackbarHostState: SnackbarHostState,
    back: () -> Unit,
    showDeleteConfirm: () -> Unit,
    delete: () -> Unit,
    hideDeleteConfirm: () -> Unit,
    setSelectedImageIndex: (Int) -> Unit,
    showImageOptionsModal: () -> Unit,
    hideImageOptionsModal: () -> Unit,
    onCameraClick: () -> Unit,
    onCameraPermissionRequestConfirm: () -> Unit,
    hideCameraPermissionRequest: () -> Unit,
    openGallery: () -> Unit,
    showImagesViewer: () -> Unit,
    selectThumbnail: (Int) -> Unit,
    deleteImage: (Int) -> Unit,
    setName: (String) -> Unit,
    setCategories: (List<ManagementShopCategory>) -> Unit,
    setDescription: (String) -> Unit,
    setAddress: (String) -> Unit,
    setUrl: (String) -> Unit,
    setOther: (String) -> Unit,
    setPromotion: (String) -> Unit,
    setSocialMediaAccount: (Int, String) -> Unit,
    onSelectLocationClick: () -> Unit,
    save: () -> Unit,
) {
    // enterAlways hides the top bar as the form scrolls down and brings it back on any upward
    // scroll. It is linked to the form through the Scaffold's nestedScroll modifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // imePadding shrinks the scaffold above the keyboard, so focused fields in the scrolling form
    // are not hidden behind it.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .imePadding(),
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = showDeleteConfirm) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            Box(Modifier.fillMaxSize()) {
                // The host sits in a full-size Box offset by the expanded app-bar height, so
                // snackbars appear just under the top bar instead of at the bottom, where the save
                // button is.
                SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.TopCenter).padding(top = TopAppBarDefaults.TopAppBarExpandedHeight))
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddings ->
        val focusManager = LocalFocusManager.current
        // A tap on any empty area clears focus, which closes the keyboard. That also brings the
        // save button back, since it is hidden while the IME is visible.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        ) {
            // The image-click lambda stores the index before it opens the options modal, so the
            // modal reads the tapped image's index. It is remembered per callback pair to avoid a
            // new lambda on every recomposition.
            ManagementShop(
                state = uiState,
                onImageClick = remember(setSelectedImageIndex, showImageOptionsModal) { { index: Int -> setSelectedImageIndex(index); showImageOptionsModal() } },
                onNameChange = setName,
                onCategoriesChange = setCategories,
                onDescriptionChange = setDescription,
                onAddressChange = setAddress,
                onUrlChange = setUrl,
                onOtherChange = setOther,
                onSocialMediaAccountChange = setSocialMediaAccount,
                onPromotionChange = setPromotion,
                onSelectLocationClick = onSelectLocationClick,
            )

            // The save button is hidden while the keyboard is up, so it does not float over the
            // field being edited.
            AnimatedVisibility(!WindowInsets.isImeVisible,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                FloatingActionButton(onClick = save, modifier = Modifier.padding(16.dp)) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        }

        // The modals are drawn after the form Box, one flag each, and any combination of set flags
        // is composed together.
        if (uiState.isImageOptionsModalVisible) {
            ManagementShopImageOptionsModal(
                selectedImageIndex = uiState.selectedImageIndex,
                imageList = uiState.images,
                onCameraClick = onCameraClick,
                onChoosePhotoClick = openGallery,
                onThumbnailClick = showImagesViewer,
                onSetThumbnailClick = selectThumbnail,
                onDeleteClick = deleteImage,
                onCloseClick = hideImageOptionsModal,
            )
        }
        // Its confirm button runs onCameraPermissionRequestConfirm, which in the screen hides this
        // modal and then opens the app's system settings.
        if (uiState.isCameraPermissionRequestVisible) {
            CameraPermissionRationaleModal(
                onDismiss = hideCameraPermissionRequest,
                onConfirm = onCameraPermissionRequestConfirm,
            )
        }
        // Confirming hides the modal before the delete is requested, so it does not stay open
        // while the delete runs.
        if (uiState.isDeleteConfirmVisible) {
            ManagementShopDeleteConfirmModal(
                onDismiss = hideDeleteConfirm,
                onConfirm = remember(hideDeleteConfirm, delete) { { hideDeleteConfirm(); delete() } },
            )
        }
    }
}

/**
 * Builds the scrolling form from one state snapshot, in a fixed order: images, the required-field
 * note, then the text fields, category selector, social accounts and location map. Each field
 * receives its current value and reports edits through its own callback.
 */
@Composable
private fun ManagementShop(
    state: ManagementShopSettingUiState,
    onImageClick: (Int) -> Unit,
    onNameChange: (String) -> Unit,
    onCategoriesChange: (List<ManagementShopCategory>) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAddressChange: (String) -> Unit,
    onUrlChange: (String) -> Unit,
    onOtherChange: (String) -> Unit,
    onSocialMediaAccountChange: (socialMediaId: Int, account: String) -> Unit,
    onPromotionChange: (String) -> Unit,
    onSelectLocationClick: () -> Unit,
) {
    // One shared modifier gives every form field the same full width and 16dp side margins.
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The carousel has maxImageCount pages whatever the number of images, and it shows an
        // error while the empty-images flag is set.
        Images(
            pageCount = state.maxImageCount,
            images = state.images,
            onImageClick = onImageClick,
            isError = state.isImagesEmptyErrorVisible,
        )
        Text(
            text = stringResource(R.string.required_field_sign_description),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
        )
        Name(modifier, state.name, onNameChange, state.isNameEmptyErrorVisible)
        // Separate from isError, the empty-selection error follows the model's flag. Categories
        // and language come from state, so names can be shown in the current language.
        CategorySelectBox(
            modifier = modifier,
            categories = state.categories,
            selectedCategories = state.selectedCategories,
            language = state.language,
            isError = true,
            isEmptyError = state.isCategoryEmptyErrorVisible,
            onCategoriesChange = onCategoriesChange,
        )
        Description(modifier, state.description, onDescriptionChange)
        Address(modifier, state.address, onAddressChange)
        Url(modifier, state.url, onUrlChange)
        SocialMediaAccounts(modifier, state.socialMedia, state.socialMediaAccounts, onSocialMediaAccountChange)
        Other(modifier, state.other, onOtherChange)
        Promotion(modifier, state.promotion, onPromotionChange)

        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.shop_location),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // The map uses the stored coordinates as they stand, including the -1.0 values the
        // location collector may pass to the model before any pick. Its click runs the navigation
        // to the location selector.
        LocationMap(state.name, LatLng(state.latitude, state.longitude), onSelectLocationClick)

        // Trailing space lets the last field scroll clear of the bottom-end save button.
        Spacer(Modifier.height(56.dp))
    }
}

/**
 * Renders the content with a filled-in shop and no-op callbacks. Every uiState field not listed
 * here keeps its default.
 */
@Preview
@Composable
private fun ManagementShopSettingContent_Preview() {
    // Three images with ids 0 to 2, and the one with id 1 is flagged as thumbnail.
    val previewImages = (0..2).map { i ->
        ManagementShop.Image(shopId = 1, imageId = i, isThumbnail = i == 1, fileName = "", updatedAt = DateObject())
    }
    val previewCategoryNameJa = listOf("ゲイバー", "MIXバー", "その他バー", "飲食店", "美容", "マッサージ", "サークル", "不動産", "LGBTQ団体", "クリニック", "その他")
    // Builds a category whose id also indexes the name list. previewCategoryNameJa has 11 entries,
    // so ids 0 to 10 are valid.
    val previewCategory = { id: Int ->
        ManagementShopCategory(
            data = ManagementShopCategory.Data(
                id = id, key = "カテゴリー$id", priority = id, createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null,
            ),
            names = listOf(
                ManagementShopCategory.Name(
                    id = id, shopCategoryId = id, languageId = 1, name = previewCategoryNameJa[id],
                    createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null,
                )
            ),
        )
    }
    // All 11 categories are offered, while the even ids (0, 2, 4, 6, 8, 10) are preselected, so
    // six categories appear as chosen.
    val previewCategories = (0..10).map(previewCategory)
    val previewShopCategories = (0..10).filter { it % 2 == 0 }.map(previewCategory)
    // The ids 1 to 4 here are the socialMediaId values the preview accounts refer to. Ids 2 and 4
    // have accounts, so two of the four rows show an identifier.
    val previewSocialMediaList = listOf(
        SocialMedia(id = 1, name = "Facebook", url = "", createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null),
        SocialMedia(id = 2, name = "X", url = "", createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null),
        SocialMedia(id = 3, name = "LINE", url = "", createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null),
        SocialMedia(id = 4, name = "instagram", url = "", createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null),
    )
    // A sample shop whose images, categories and accounts feed the uiState below field by field.
    val previewShop = ManagementShop(
        data = ManagementShop.Data(
            id = 1, name = "お店の名前", description = "お店の詳細情報です。", address = "お店の住所です。", url = "https://appmaker.example",
            other = "https://twitter.com/AppMaker", promotion = "お店のPR文章です。",
            latitude = 35.688608379863815, longitude = 139.7097492734801,
            state = ManagementShop.Data.State(id = 1, name = "公開中", key = "release", value = 1), isDraft = false,
            createdAt = DateObject(), updatedAt = DateObject(), deletedAt = DateObject(), endedAt = DateObject(),
        ),
        images = previewImages,
        categories = previewShopCategories,
        socialMediaAccounts = listOf(
            ManagementShopSocialMediaAccount(id = 1, shopId = 1, socialMediaId = 2, accountIdentifier = "AppMaker"),
            ManagementShopSocialMediaAccount(id = 2, shopId = 1, socialMediaId = 4, accountIdentifier = "sampleAccount"),
        ),
    )
    AppTheme {
        Surface {
            // Every callback is empty, so interactions in the preview change nothing.
            ManagementShopSettingContent(
                uiState = ManagementShopSettingUiState(
                    categories = previewCategories,
                    socialMedia = previewSocialMediaList,
                    images = previewShop.images,
                    selectedCategories = previewShop.categories,
                    id = previewShop.data.id,
                    name = previewShop.data.name,
                    description = previewShop.data.description,
                    address = previewShop.data.address,
                    url = previewShop.data.url,
                    socialMediaAccounts = previewShop.socialMediaAccounts,
                    other = previewShop.data.other,
                    promotion = previewShop.data.promotion,
                    latitude = previewShop.data.latitude,
                    longitude = previewShop.data.longitude,
                ),
                snackbarHostState = remember { SnackbarHostState() },
                back = {},
                showDeleteConfirm = {},
                delete = {},
                hideDeleteConfirm = {},
                setSelectedImageIndex = {},
                showImageOptionsModal = {},
                hideImageOptionsModal = {},
                onCameraClick = {},
                onCameraPermissionRequestConfirm = {},
                hideCameraPermissionRequest = {},
                openGallery = {},
                showImagesViewer = {},
                selectThumbnail = {},
                deleteImage = {},
                setName = {},
                setCategories = {},
                setDescription = {},
                setAddress = {},
                setUrl = {},
                setOther = {},
                setPromotion = {},
                setSocialMediaAccount = { _, _ -> },
                onSelectLocationClick = {},
                save = {},
            )
        }
    }
}
