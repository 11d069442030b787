/*
 * Holds the whole shop edit screen state as one immutable value, so changes are made by copying
 * it; the defaults describe the screen before data arrives: no categories, an image limit of zero,
 * Japanese, no shop, and every flag, dialog and preview off.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import android.net.Uri

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory

data class ManagementShopEditUiState(
    val categories: List<ManagementShopCategory> = listOf(),
    val maxImageCount: Int = 0,
    val language: Language = Language.JAPANESE,
    val shop: ManagementShop? = null,
    // updateCategories clears it.
    val isLoading: Boolean = false,
    val isNameEmptyErrorVisible: Boolean = false,
    val isCategoryEmptyErrorVisible: Boolean = false,
    val imageMenuIndex: Int? = null,
    val cameraUri: Uri = Uri.EMPTY,
    val isCameraPermissionRequestVisible: Boolean = false,
    val previewImage: ManagementShop.Image? = null,
    val isDeleteConfirmVisible: Boolean = false
)
