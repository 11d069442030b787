/*
 * Draws the shop creation screen as a composable lambda object that takes the scaffold's padding.
 * The form itself is drawn by the fragment, and every edit callback goes straight to the view
 * model, which produces the next uiState this object shows. The image menu, camera permission,
 * image preview and delete confirmation overlays sit over the form in the same Box, and each one
 * is shown only while its matching uiState field is set. Choosing an image menu entry goes through
 * onImageMenuSelected, which picks a view model action by menu type and, for the camera, by
 * permission status.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData
import jp.co.bravoro.alligatorxx.modules.shops.management.ImageMenuDialog
import jp.co.bravoro.alligatorxx.modules.shops.management.ImageMenuType

/**
 * All inputs are fixed when the object is built, and uiState is read each time invoke runs. The
 * form and overlays therefore show whatever state this instance holds.
 */
@OptIn(ExperimentalPermissionsApi::class)
class CreateManagementShopScreenContent(
    private val uiState: CreateManagementShopUiState,
    private val viewModel: CreateManagementShopViewModel,
    private val fragment: CreateManagementShopFragment,
    private val scrollState: ScrollState,
    private val keyboardController: SoftwareKeyboardController?,
    private val cameraPermissionState: PermissionState,
    private val context: Context
) : @Composable (PaddingValues) -> Unit {

    /**
     * Later children of the Box draw above earlier ones, so the full-size preview covers the form
     * and its bottom menu.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Applying paddingValues here keeps the form and overlays clear of the scaffold's bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The form takes weight 1f, so the bottom menu keeps its own height below it instead
            // of being pushed off screen.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The arguments are positional, so their order must match
                // CreateManagementShopContent's parameter list. Swapping two String callbacks,
                // such as address and phone, would still compile but would update the wrong field.
                fragment.CreateManagementShopContent(
                    Modifier.weight(1f),
                    scrollState,
                    uiState.maxImageCount,
                    uiState.draftShopData,
                    uiState.categories,
                    { index: Int ->
                        viewModel.setImageMenuIndex(index)
                    },
                    { newName: String ->
                        viewModel.updateName(newName)
                    },
                    { newCategoryIds: List<Int> ->
                        viewModel.updateCategoryIds(newCategoryIds)
                    },
                    { newAddress: String ->
                        viewModel.updateAddress(newAddress)
                    },
                    { newPhone: String ->
                        viewModel.updatePhone(newPhone)
                    },
                    { newOpenTime: String ->
                        viewModel.updateOpenTime(newOpenTime)
                    },
                    { newCloseTime: String ->
                        viewModel.updateCloseTime(newCloseTime)
                    },
                    { newIsOpenWeekend: Boolean ->
                        viewModel.updateIsOpenWeekend(newIsOpenWeekend)
                    },
                    {
                        // Location selection needs the draft shop's current coordinates. If the
                        // draft or its shop is null, the tap does nothing.
                        val draftShopData = uiState.draftShopData
                        if (draftShopData != null) {
                            val shop = draftShopData.shop
                            if (shop != null) {
                                // Sends the draft's coordinates to the location selector
                                // destination under the keys latitude and longitude.
                                fragment.findNavController().navigate(
                                    R.id.action_createManagementShopFragment_to_locationSelectorFragment,
                                    bundleOf(
                                        "latitude" to shop.latitude,
                                        "longitude" to shop.longitude
                                    )
                                )
                            }
                        }
                    }
                )
                // The bottom menu appears only for a changed draft with a name and at least one category
                val showBottomMenu = uiState.draftShopData != uiState.shopData && (
                            uiState.draftShopData?.shop?.name?.length ?: 0) > 0 &&
                    !(uiState.draftShopData?.shopCategories ?: emptyList<ShopCategoryData>()).isEmpty()
                // Example: a draft that differs from shopData, with a three-letter name and one
                // category, shows the menu. Clearing the name to empty fades it out again.
                AnimatedVisibility(
                    visible = showBottomMenu,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        ),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    CreateManagementShopBottomMenu(
                        uiState,
                        keyboardController,
                        viewModel,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // Copying the index into a local lets the smart cast to Int hold inside the dialog
            // lambdas, and fixes the index for this dialog.
            val imageMenuIndex = uiState.imageMenuIndex
            if (imageMenuIndex != null) {
                val index: Int = imageMenuIndex
                // Menu images come from the saved shopData, not the draft, and a missing list
                // becomes empty. Dismissing clears the index, which removes the dialog in the next
                // state.
                ImageMenuDialog(
                    imageMenuIndex = index,
                    shopImages = uiState.shopData?.shopImages ?: emptyList<ShopImage>(),
                    select = { type: ImageMenuType ->
                        onImageMenuSelected(
                            cameraPermissionState,
                            viewModel,
                            context,
                            uiState,
                            index,
                            type
                        )
                    },
                    dismiss = { viewModel.setImageMenuIndex(null) }
                )
            }
            // This dialog appears when the view model flags that an explanation is needed. Every
            // button and an outside dismissal clear the flag first, and only OK goes on to launch
            // the system request.
            if (uiState.shouldShowRequestCameraPermission) {
                AlertDialog(
                    onDismissRequest = {
                        viewModel.hideRequestCameraPermission()
                    },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.hideRequestCameraPermission()
                            cameraPermissionState.launchPermissionRequest()
                        }) { Text(stringResource(id = R.string.ok)) }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            viewModel.hideRequestCameraPermission()
                        }) { Text(stringResource(id = R.string.cancel)) }
                    },
                    title = { Text(stringResource(id = R.string.camera_permission_title)) },
                    text = { Text(stringResource(id = R.string.camera_permission_message)) }
                )
            }
            // The last shown image is kept so the fade-out can still draw it after the state clears.
            val previewImage = uiState.previewImage
            // remember keeps the holder across recompositions. It is written only while an image
            // is present, so once it has been set it never returns to null.
            val lastPreviewImage = remember { mutableStateOf(previewImage) }
            if (previewImage != null) {
                lastPreviewImage.value = previewImage
            }
            // When previewImage turns null, visible becomes false, but the fade-out still draws
            // the content using the image kept in the holder.
            AnimatedVisibility(
                visible = previewImage != null,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The content is composed only after previewImage has been non-null, and that
                // already wrote the holder, so requireNotNull does not throw here.
                val shopImage = requireNotNull(lastPreviewImage.value)
                // A null imageUrl is passed as an empty string. The trailing lambda hides the
                // preview.
                PreviewScreen(modifier = Modifier.fillMaxSize(), data = shopImage.imageUrl ?: "") {
                    viewModel.hidePreview()
                }
            }
            if (uiState.shouldShowDeleteConfirm) {
                // Confirming throws if the draft has no shop, because requireNotNull guards the
                // delete call.
                AlertDialog(
                    onDismissRequest = { viewModel.hideDeleteConfirm() },
                    confirmButton = {
                        TextButton(onClick = {
                            val shop = requireNotNull(uiState.draftShopData?.shop)
                            viewModel.delete(shop)
                        }) {
                            // The error color marks delete as the destructive choice.
                            Text(
                                stringResource(id = R.string.delete),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            viewModel.hideDeleteConfirm()
                        }) { Text(stringResource(id = R.string.cancel)) }
                    },
                    text = { Text(stringResource(id = R.string.delete_confirm_message)) }
                )
            }
        }
    }

    /**
     * Maps a menu choice to a view model action for the image at index. The index points into
     * shopData.shopImages, the same list the menu dialog was given.
     */
    private fun onImageMenuSelected(
        cameraPermissionState: PermissionState,
        viewModel: CreateManagementShopViewModel,
        context: Context,
        uiState: CreateManagementShopUiState,
        index: Int,
        type: ImageMenuType
    ) {
        when (type) {
            ImageMenuType.POST_FROM_CAMERA -> {
                // Permission is checked at selection time. If it is granted, the camera opens with
                // a new image file created from context.
                if (cameraPermissionState.status.isGranted) {
                    viewModel.openCamera(viewModel.createImageFile(context))
                } else if (cameraPermissionState.status.shouldShowRationale) {
                    // When the system reports that a rationale should be shown, the in-app
                    // explanation dialog is flagged instead of prompting directly.
                    viewModel.showRequestCameraPermission()
                } else {
                    // With no grant and no rationale, control passes to the view model's
                    // permission check.
                    viewModel.checkCameraPermission()
                }
            }

            ImageMenuType.POST_FROM_GALLERY -> {
                viewModel.openGallery()
            }

            // The preview opens only if shopData, its image list and the entry at index are all
            // non-null. Any null does nothing, while an index past the end of the list throws.
            ImageMenuType.VIEW_PHOTO -> {
                val data = uiState.shopData
                if (data != null) {
                    val shopImages = data.shopImages
                    if (shopImages != null) {
                        val shopImage = shopImages[index]
                        if (shopImage != null) {
                            viewModel.showPreview(shopImage)
                        }
                    }
                }
            }

            // Only a null shopData is skipped here. A null shop or a null image list throws
            // through !!, as does an index past the end of the list.
            ImageMenuType.SELECT_THUMBNAIL -> {
                val data = uiState.shopData
                if (data != null) {
                    viewModel.selectThumbnail(
                        data.shop!!.id,
                        data.shopImages!!.get(index).imageId
                    )
                }
            }

            // Deletion uses the same shop id and image id lookup as thumbnail selection, so the
            // same null and index rules apply.
            ImageMenuType.DELETE_IMAGE -> {
                val data = uiState.shopData
                if (data != null) {
                    viewModel.deleteImage(
                        data.shop!!.id,
                        data.shopImages!!.get(index).imageId
                    )
                }
            }
        }


    }

}
