/*
 * Holds the shop-creation screen's state: categories, saved and draft shop data, image limit,
 * selected image menu, image Uri, preview image, and the delete-confirm and camera-permission
 * flags.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

/**
 * Every property has a default, so a no-argument instance is a valid starting state; imageUri is
 * non-null and starts as Uri.EMPTY.
 */
data class CreateManagementShopUiState(
    var categories: List<ShopCategoryData> = arrayListOf(),
    var shopData: ShopData? = null,
    var draftShopData: ShopData? = null,
    var maxImageCount: Int = 0,
    var imageMenuIndex: Int? = null,
    var imageUri: Uri = Uri.EMPTY,
    var previewImage: ShopImage? = null,
    var shouldShowDeleteConfirm: Boolean = false,
    var shouldShowRequestCameraPermission: Boolean = false,
)
