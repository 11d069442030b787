/*
 * Lays out the body of the shop-edit screen inside the given padding. It shows the edit form and a
 * banner that offers to upload unsaved changes. The same Box also layers the image action dialog,
 * a camera permission prompt, a full-screen image preview and a delete confirmation dialog. Every
 * edit and action goes to the view model, and which overlays appear depends only on flags and
 * values in the uiState given at construction. Because that state is a constructor field, an
 * instance renders only the snapshot it was built with. Image actions use the saved shop images
 * and the shopId passed in, not the draft.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.management.ImageMenuDialog
import jp.co.bravoro.alligatorxx.modules.shops.management.ImageMenuType

/**
 * Keeps everything the body needs as constructor fields, so the composable entry point takes only
 * the padding; the permission state, gallery launcher, keyboard controller and context are
 * supplied by the caller and only used here.
 */
@OptIn(ExperimentalPermissionsApi::class)
private class EditManagementShopScreenPaddingContent(
    private val uiState: EditManagementShopUiState,
    private val fragment: EditManagementShopFragment,
    private val cameraPermissionState: PermissionState,
    private val viewModel: EditManagementShopViewModel,
    private val scrollState: ScrollState,
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val shopId: Int
) {
    /**
     * Called like a composable function; the padding is applied once to the outer Box, so the form
     * and every overlay share the same inset.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the form all the height the banner leaves, so the banner stays
                // below the form while the form scrolls with scrollState.
                fragment.EditManagementShopContent(
                    modifier = Modifier.weight(1f),
                    scrollState = scrollState,
                    maxImageCount = uiState.maxImageCount,
                    draftShopData = uiState.draftShopData,
                    categories = uiState.categories,
                    onMoreImageClick = { index ->
                        viewModel.setImageMenuIndex(index)
                    },
                    onTitleChange = viewModel::updateTitle,
                    onDescriptionChange = viewModel::updateDescription,
                    onMinPriceChange = viewModel::updateMinPrice,
                    onMaxPriceChange = viewModel::updateMaxPrice,
                    onAddressChange = viewModel::updateAddress,
                    onCategoryChange = viewModel::updateCategory,
                    onStaffsChange = viewModel::updateStaffs,
                    onEditAddress = {
                        uiState.draftShopData?.shop?.let { shop ->
                            val args = Bundle().apply {
                                // The location selector gets the draft's current coordinates under
                                // these two keys and must read the same names; when there is no
                                // draft shop, tapping edit-address does nothing.
                                putDouble("latitude", shop.latitude)
                                putDouble("longitude", shop.longitude)
                            }
                            fragment.findNavController().navigate(
                                R.id.action_editManagementShopFragment_to_locationSelectorFragment,
                                args
                            )
                        }
                    }
                )
                // Upload banner, shown while the draft differs from the saved shop data
                AnimatedVisibility(
                    visible = uiState.draftShopData != uiState.shopData,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        )
                ){
                    Card(
                        border = BorderStroke(
                            1.dp,
                            color = MaterialTheme.colorScheme.primary
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = Color(0xFFFFF9CD)
                        ),
                    ) {
                        // A tap anywhere in the row first hides the keyboard and then sends the
                        // whole draft to updateShopData; the banner stays until uiState reports
                        // the draft and saved data as equal.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .clickable(onClick = {
                                    keyboardController?.hide()

                                    viewModel.updateShopData(uiState.draftShopData)
                                }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                modifier = Modifier.padding(8.dp),
                                painter = painterResource(R.drawable.ic_upload),
                                contentDescription = "アップロード"
                            )
                            Text(
                                text = "アップロードされていない変更があります",
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }
            }
            // Copied to a local val so the null check holds as a smart cast inside the dialog
            // lambdas; a null index means no image menu is open, and onDismissRequest sets it back
            // to null.
            val imageMenuIndex = uiState.imageMenuIndex
            if (imageMenuIndex != null) {
                // The menu gets the saved shop's image list, or an empty list when there is no
                // saved data, and each action below reads the image at the same index from that
                // saved list.
                ImageMenuDialog(
                    index = imageMenuIndex,
                    shopImages = uiState.shopData?.shopImages ?: emptyList(),
                    onMenuTypeSelected = { menuType ->
                        when (menuType) {
                            ImageMenuType.VIEW_PHOTO -> {
                                uiState.shopData?.shopImages?.get(imageMenuIndex)?.let {
                                    viewModel.showPreview(it)
                                }
                            }

                            ImageMenuType.SELECT_THUMBNAIL -> {
                                uiState.shopData?.shopImages?.get(imageMenuIndex)?.let { image ->
                                    viewModel.selectThumbnail(shopId, image.imageId)
                                }
                            }

                            ImageMenuType.POST_FROM_CAMERA -> {
                                // Permission is checked in order: if it is granted, the camera
                                // opens on a newly created image file; if a rationale is due, the
                                // flag that shows RequestCameraPermission below is raised; any
                                // other state goes to checkCameraPermission.
                                if (cameraPermissionState.status.isGranted) {
                                    viewModel.openCamera(viewModel.createImageFile(context))
                                } else if (cameraPermissionState.status.shouldShowRationale) {
                                    viewModel.showRequestCameraPermission()
                                } else {
                                    viewModel.checkCameraPermission()
                                }
                            }

                            ImageMenuType.POST_FROM_GALLERY -> {
                                // The picker is limited to images, and its Uri result goes to
                                // whatever callback the launcher was registered with, not through
                                // this dialog.
                                galleryLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            }

                            ImageMenuType.DELETE_IMAGE -> {
                                uiState.shopData?.shopImages?.get(imageMenuIndex)?.let { image ->
                                    viewModel.deleteImage(shopId, image.imageId)
                                }
                            }
                        }
                    },
                    onDismissRequest = { viewModel.setImageMenuIndex(null) }
                )
            }
            // Shown while shouldShowRequestCameraPermission is true, which the rationale branch
            // above asks for through showRequestCameraPermission; dismissing the prompt calls
            // hideRequestCameraPermission.
            if (uiState.shouldShowRequestCameraPermission) {
                fragment.RequestCameraPermission(
                    state = cameraPermissionState,
                    onDismissPermissionDialog = {
                        viewModel.hideRequestCameraPermission()
                    },
                )
            }
            // Declared after the form in the same Box, so the full-size preview is drawn over it;
            // tapping the image calls hidePreview, which fades the preview out.
            AnimatedVisibility(
                visible = uiState.previewImage != null,
                enter = fadeIn(),
                exit = fadeOut(),
                modifier = Modifier.fillMaxSize()
            ) {
                // AnimatedVisibility keeps composing its content during the fade-out, when
                // previewImage can already be null, so the image is read through a null check and
                // never forced.
                uiState.previewImage?.let { image ->
                    ZoomableImage(
                        uri = image.imageUri.toUri(),
                        description = "画像",
                        onTap = { viewModel.hidePreview() }
                    )
                }
            }
            // Confirming passes shopId to onDeleteShopDataDone, while Cancel and any dismissal of
            // the dialog only call hideDeleteConfirm.
            if (uiState.shouldShowDeleteConfirm){
                AlertDialog(
                    onDismissRequest = {
                        viewModel.hideDeleteConfirm()
                    },
                    text = {
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            // The multi-line message sits in a vertically scrolling column so all
                            // of it stays reachable on short screens; trimIndent removes the
                            // literal's shared leading indentation and keeps the blank line.
                            Text(
                                text = """
                                    ・お店情報と画像が削除されます
                                    　- タイトル、説明、バスト範囲、住所、カテゴリ、画像など
                                    ・キャストは削除されず、他のお店の席に移動されます
                                    ・ユーザーからの予約と思い出の投稿は削除されません
                                    
                                    ！本当に削除しますか？
                                """.trimIndent()
                            )
                        }
                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                viewModel.onDeleteShopDataDone(shopId)
                            },
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.colorScheme.error
                            )
                        ) {
                            Text(text = "削除する")
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                viewModel.hideDeleteConfirm()
                            },
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            )
                        ) {
                            Text(text = "キャンセル")
                        }
                    }
                )
            }
        }
    }
}
