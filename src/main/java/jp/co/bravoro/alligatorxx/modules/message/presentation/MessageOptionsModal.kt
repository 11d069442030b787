/*
 * Builds a modal bottom sheet that offers a location row, an optional camera row, a gallery row
 * and a paged grid of previously sent images, with an edit mode for choosing several of those
 * images and deleting them. MessageOptionsModal reads the UI state and a paging flow from the
 * Hilt-provided view model and passes its methods as callbacks to MessageOptionsContent, which
 * holds no state of its own and draws every row inside a single LazyVerticalGrid. Full-width rows
 * span maxLineSpan, while history thumbnails fill the columns one by one. Tapping a thumbnail
 * either sends the image straight to onImagePick or, while editing, toggles it in the selection
 * list held by uiState. The delete callback takes no arguments, so what it removes is decided
 * inside the view model.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Column count of the history grid; full-width rows span every column through maxLineSpan, so
 * changing this only changes how many thumbnails sit in each row.
 */
private const val GRID_COUNT = 3

// ──────────────────────────────────────────────────────────
//  生成
// ──────────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageOptionsModal(
    model: MessageOptionsViewModel = hiltViewModel(),
    onImagePick: (SendImageHistory) -> Unit,
    onOpenGalleryClick: () -> Unit,
    onOpenCameraClick: () -> Unit,
    onOpenMapClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // collectAsState recomposes this screen on each new uiState emission, and the remembered sheet
    // state keeps the sheet position across recompositions.
    val uiState by model.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState()
    // Pages load lazily as the grid scrolls, so itemCount grows over time and may be 0 before the
    // first page arrives.
    val items = model.sendImageHistories.collectAsLazyPagingItems()

    MessageOptionsContent(
        sendImageHistories = items,
        uiState = uiState,
        sheetState = sheetState,
        onEditClick = model::startEdit,
        onEditCancelClick = model::endEdit,
        onSelect = model::select,
        onUnselect = model::unselect,
        onImagePick = onImagePick,
        onDeleteClick = model::delete,
        onCameraClick = onOpenCameraClick,
        onGalleryClick = onOpenGalleryClick,
        onLocationClick = onOpenMapClick,
        onDismiss = onDismiss
    )
}

// ──────────────────────────────────────────────────────────
//  Content
// ──────────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MessageOptionsContent(
    sendImageHistories: LazyPagingItems<SendImageHistory>,
    uiState: MessageOptionsUiState,
    sheetState: SheetState,
    onEditClick: () -> Unit,
    onEditCancelClick: () -> Unit,
    onSelect: (SendImageHistory) -> Unit,
    onUnselect: (SendImageHistory) -> Unit,
    onImagePick: (SendImageHistory) -> Unit,
    onDeleteClick: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onLocationClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // A swipe down or a tap outside the sheet calls onDismiss; the close row at the bottom calls
    // the same callback.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Placing the option rows, the thumbnails and the buttons in this one grid lets the
            // whole sheet scroll as a single list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(GRID_COUNT),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // 位置情報ボタン（全幅）
                item(span = { GridItemSpan(maxLineSpan) }) { LocationItem(onLocationClick)(this) }

                // カメラボタン（全幅）
                if (uiState.hasCamera) {
                    // The camera row is left out entirely when uiState.hasCamera is false, so the
                    // gallery row moves up in its place.
                    item(span = { GridItemSpan(maxLineSpan) }) { CameraOptionItem(onCameraClick) }
                }

                // ギャラリーボタン（全幅）
                item(span = { GridItemSpan(maxLineSpan) }) { GalleryOptionItem(onGalleryClick) }

                // 編集ヘッダー（全幅）
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // The header gets the paging items and uiState together with both edit
                    // callbacks, so it can switch between starting and cancelling edit mode.
                    RecentSendImagesItem(
                        sendImageHistories = sendImageHistories,
                        uiState = uiState,
                        onEditCancelClick = onEditCancelClick,
                        onEditClick = onEditClick,
                    )
                }

                // ギャラリー画像候補
                items(
                    count = sendImageHistories.itemCount,
                    key = sendImageHistories.itemKey { it.id },
                    contentType = sendImageHistories.itemContentType { "send_image_history" }
                ) { index ->
                    SendImageHistoryItemsContent(
                        sendImageHistories = sendImageHistories,
                        uiState = uiState,
                        onImagePick = onImagePick,
                        onSelect = onSelect,
                        onUnselect = onUnselect,
                    )(this, index)
                }

                // 削除ボタン（全幅、編集中のみ表示）
                if (sendImageHistories.itemCount > 0 && uiState.isEditing) {
                    // Requires at least one loaded history item as well as edit mode, so with an
                    // empty history no delete row appears even if isEditing is still true.
                    item(span = { GridItemSpan(maxLineSpan) }) { DeleteButtonItem(onDeleteClick)(this) }
                }

                // 写真無し
                if (sendImageHistories.itemCount == 0 && sendImageHistories.loadState.isIdle) {
                    // The isIdle check keeps this row hidden while a load is running; for example,
                    // during the first refresh itemCount is 0 but loading is not idle, so the
                    // empty message does not flash before the data arrives.
                    item(span = { GridItemSpan(maxLineSpan) }) { EmptyState() }
                }

                // ダイアログを閉じるボタン
                item(span = { GridItemSpan(maxLineSpan) }) { CloseItem(onDismiss)(this) }
            }
        }
    }
}

/**
 * Draws one square thumbnail cell for a history entry; tapping it picks the image, or toggles it
 * in the selection while editing, and matches against selected through contains, which uses the
 * equals of SendImageHistory.
 */
@Composable
fun SendHistoryImageItem(
    modifier: Modifier = Modifier,
    sendImageHistory: SendImageHistory,
    isEditing: Boolean,
    selected: List<SendImageHistory>,
    onImagePick: (SendImageHistory) -> Unit,
    onImageSelect: (SendImageHistory) -> Unit,
    onImageUnselect: (SendImageHistory) -> Unit
) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clickable(
                enabled = sendImageHistory.uri != Uri.EMPTY,
                onClick = {
                    if (! isEditing) {
                        // Outside edit mode a tap sends the entry on at once, without touching the
                        // selection.
                        onImagePick(sendImageHistory)
                    } else {
                        // In edit mode the tap toggles the entry: one already in selected is
                        // removed, and any other entry is added.
                        if (selected.contains(sendImageHistory)) {
                            onImageUnselect(sendImageHistory)
                        } else {
                            onImageSelect(sendImageHistory)
                        }
                    }
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inspection mode, as used by previews, draws a bundled sample drawable in place of the
        // remote image loaded through Coil.
        if (!LocalInspectionMode.current) {
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(sendImageHistory.uri)
                .crossfade(true)
                .build()
            val color = if (LocalInspectionMode.current) Color.Gray else Color.Transparent
            // Crop fills the square cell and trims whatever overflows; the color painter is shown
            // until the image has loaded.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = ColorPainter(color),
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.thumbnail_sample),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // 編集/インジケーター
        if (isEditing) {
            // The indicator appears only in edit mode, as a green check for selected entries and a
            // plain outlined circle for the others.
            if (selected.contains(sendImageHistory)) {
                Icon(
                    imageVector = Icons.Default.CheckCircleOutline,
                    contentDescription = "Send image",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    tint = colorResource(R.color.green)
                )
            } else {
                Icon(
                    imageVector = Icons.Outlined.Circle,
                    contentDescription = "Send image",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                )
            }
        }
    }
}

// ──────────────────────────────────────────────────────────
//  Previews
// ──────────────────────────────────────────────────────────
@Preview(showBackground = true)
@Composable
private fun MessageOptionsModal_Preview() {
    // Wraps the preview in AppTheme, the same theme the screen uses in the app, so its colors
    // match.
    AppTheme { MessageOptionsModalPreviewContent() }
}
