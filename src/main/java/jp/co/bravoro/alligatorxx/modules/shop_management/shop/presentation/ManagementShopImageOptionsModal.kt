/*
 * Builds a dialog that lists only the menu rows that fit the chosen slot. One when block picks
 * each row's label and a second picks its click action, both over the same menu value, so the two
 * must stay in step. A click runs the matching callback and then onCloseClick. Both index-taking
 * callbacks receive selectedImageIndex unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

/**
 * The actions that apply to the image slot at selectedImageIndex: an empty slot offers camera and
 * gallery, a filled one viewing, making it the thumbnail (unless it already is) and deleting.
 * Every choice closes the modal.
 */
@Composable
fun ManagementShopImageOptionsModal(
    selectedImageIndex: Int,
    imageList: List<ManagementShop.Image>,
    onCameraClick: () -> Unit,
    onChoosePhotoClick: () -> Unit,
    onThumbnailClick: () -> Unit,
    onSetThumbnailClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    // getOrNull turns a negative or too-large index into null, so that index is treated as an
    // empty slot; with two images, index 2 shows only camera and gallery.
    val current = imageList.getOrNull(selectedImageIndex)
    // Back or an outside tap closes the dialog without running any menu action.
    Dialog(onDismissRequest = onCloseClick) {
        Card {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                // Rows appear in the enum's declaration order. Because the label when is an
                // expression, any new entry must be given a case there.
                ImageMenuType.entries.forEach { menu ->
                    val text = when (menu) {
                        ImageMenuType.POST_FROM_CAMERA -> if (current == null) stringResource(R.string.post_from_camera) else null
                        ImageMenuType.POST_FROM_GALLERY -> if (current == null) stringResource(R.string.post_from_gallery) else null
                        ImageMenuType.VIEW_PHOTO -> if (current != null) stringResource(R.string.view_photos) else null
                        // Shown only for a filled slot whose image is not already marked as the
                        // thumbnail.
                        ImageMenuType.SELECT_THUMBNAIL -> if (current == null || current.isThumbnail) null else stringResource(R.string.change_thumbnail)
                        ImageMenuType.DELETE_IMAGE -> if (current != null) stringResource(R.string.shop_setting_delete_photo) else null
                    }
                    // A null label means the row is left out entirely.
                    text?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    when (menu) {
                                        ImageMenuType.POST_FROM_CAMERA -> onCameraClick()
                                        ImageMenuType.POST_FROM_GALLERY -> onChoosePhotoClick()
                                        ImageMenuType.VIEW_PHOTO -> onThumbnailClick()
                                        ImageMenuType.SELECT_THUMBNAIL -> onSetThumbnailClick(selectedImageIndex)
                                        ImageMenuType.DELETE_IMAGE -> onDeleteClick(selectedImageIndex)
                                    }
                                    // Runs after whichever action was chosen, so the modal closes
                                    // after every row click.
                                    onCloseClick()
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}
