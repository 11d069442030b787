/*
 * Packages the shop creation screen as a composable function object that renders
 * ManagementShopCreateContent from a fixed category list and shop. Each call builds a UI state
 * from those two values alone and wires every callback to an empty lambda, so taps and edits
 * change nothing and the screen only shows the given data.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

private class ManagementShopCreatePreviewContent(
    private val categories: List<ManagementShopCategory>,
    private val shop: ManagementShop
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // A new SnackbarHostState is created here and handed to nothing else, so no snackbar is
        // ever shown through it.
        ManagementShopCreateContent(
            state = ManagementShopCreateUiState(
                categories = categories,
                shop = shop
            ),
            snackbarHostState = SnackbarHostState(),
            back = {},
            showDeleteConfirm = {},
            delete = {},
            hideDeleteConfirm = {},
            setImageMenuIndex = {},
            openCamera = {},
            requestPermission = {},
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
            selectLocationMap = {},
            save = {}
        )
    }
}
