/*
 * Holds the shop-editing screen's state, with the same nine fields as the creation screen's state
 * and the same defaults.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryData

/**
 * The data class generates equals and copy over all nine properties, so a copy with any one field
 * changed is unequal to the original.
 */
data class EditManagementShopUiState(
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
