/*
 * Shows a dialog of actions for one image slot. The actions it offers depend on whether a shop
 * image exists at the given index and whether that image is the thumbnail. An empty slot offers
 * posting from the camera or the gallery. A filled slot offers viewing and deleting, plus changing
 * the thumbnail unless it already is the thumbnail. Tapping a row passes its ImageMenuType to
 * onSelect and then calls onDismissRequest, so the caller gets the choice before being asked to
 * close.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * An index at or past shopImages.size counts as an empty slot and is not read from the list, so
 * the slot gets the posting actions.
 */
@Composable
fun ImageMenuDialog(index:Int,
                    shopImages: List<ShopImage>,
                    onSelect:(ImageMenuType)->Unit,
                    onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        androidx.compose.material3.Card ( modifier = Modifier.background(Color.Transparent)){
            Column(verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.Start){
                // Rows appear in ImageMenuType declaration order, so reordering the enum reorders
                // the menu.
                ImageMenuType.entries.forEach { menu ->
                    val current=if(shopImages.size>index) shopImages[index] else null
                    val text=when(menu){
                        ImageMenuType.POST_FROM_CAMERA->
                            if (current==null)
                                stringResource(R.string.post_from_camera)
                            else
                                null
                        ImageMenuType.POST_FROM_GALLERY->
                            if(current==null)
                                stringResource(R.string.post_from_gallery)
                            else
                                null
                        ImageMenuType.VIEW_PHOTO->if(current!=null)
                            stringResource(R.string.view_photos)
                        else
                            null
                        // Both an empty slot and the image that is already the thumbnail yield
                        // null here, so this row shows only for a filled, non-thumbnail slot.
                        ImageMenuType.SELECT_THUMBNAIL->
                            if(current==null || current.isThumbnail)
                                null
                            else
                                stringResource(R.string.change_thumbnail)
                        ImageMenuType.DELETE_IMAGE->
                            if(current!=null)
                                stringResource(R.string.shop_setting_delete_photo)
                            else
                                null
                    }
                    // A null label means the action does not apply to this slot, and no row is
                    // emitted for it.
                    text?.run { Text(
                        text = this,
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.dialog_menu_height))
                            .fillMaxWidth()
                            .clickable {
                                onSelect(menu)
                                onDismissRequest()
                            }
                            .padding(16.dp))
                    }
                }
            }
        }
    }
}
@Preview(showBackground = true)
@Composable
fun ImageMenuDialogPreview() {
    val shopImages= mutableListOf<ShopImage>()
    // One non-thumbnail image at index 0 makes the preview show the view, change thumbnail and
    // delete rows.
    shopImages.add(ShopImage(1,0,false,""))
    AppTheme {
        Surface {
        ImageMenuDialog(0,shopImages,{},{})}
    }
}
