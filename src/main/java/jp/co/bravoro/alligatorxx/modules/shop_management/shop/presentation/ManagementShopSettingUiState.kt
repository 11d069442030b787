/*
 * Holds everything the shop settings screen shows and edits, in one immutable value: reference
 * lists such as categories and social media, the editable shop fields, and flags for dialogs,
 * modals and validation errors. Because it is a data class, a change means building a new instance
 * with copy, and equality compares every field. The init-prefixed fields keep the values as loaded
 * so that the current fields can be compared against them.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import android.net.Uri
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia

/**
 * Every property has a default, so a bare constructor call gives an empty form: id is -1, text
 * fields are empty strings, coordinates are 0.0, and all visibility flags are false. Images are
 * held in two lists: ManagementShop.Image entries in images and plain Uris in addedImageUris.
 * maxImageCount defaults to 3.
 */
data class ManagementShopSettingUiState(
    val maxImageCount: Int = 3,
    val cameraUri: Uri = Uri.EMPTY,

    val categories: List<ManagementShopCategory> = emptyList(),

    val selectedImageIndex: Int = 0,
    val isPreviewVisible: Boolean = false,

    val language: Language = Language.JAPANESE,
    val socialMedia: List<SocialMedia> = listOf(),

    val images: List<ManagementShop.Image> = listOf(),
    val addedImageUris: List<Uri> = listOf(),

    val id: Int = -1,
    val name: String = "",
    val selectedCategories: List<ManagementShopCategory> = listOf(),
    val description: String = "",
    val address: String = "",
    val url: String = "",

    val socialMediaAccounts: List<ManagementShopSocialMediaAccount> = listOf(),

    val other: String = "",
    val promotion: String = "",

    val latitude: Double = 0.0,
    val longitude: Double = 0.0,

    val isCameraPermissionRequestVisible: Boolean = false,
    val isImagesEmptyErrorVisible: Boolean = false,
    val isImageOptionsModalVisible: Boolean = false,
    val isNameEmptyErrorVisible: Boolean = false,
    val isCategoryEmptyErrorVisible: Boolean = false,
    val isDeleteConfirmVisible: Boolean = false,
    val isLeaveConfirmVisible: Boolean = false,

    // Values as loaded, used to detect unsaved changes
    val initImages: List<ManagementShop.Image> = listOf(),
    val initThumbnailImageId: Int? = null,
    val initSelectedCategories: List<ManagementShopCategory> = listOf(),
    val initName: String = "",
    val initDescription: String = "",
    val initAddress: String = "",
    val initUrl: String = "",
    val initSocialMediaAccounts: List<ManagementShopSocialMediaAccount> = listOf(),
    val initOther: String = "",
    val initPromotion: String = "",
    val initLatitude: Double = 0.0,
    val initLongitude: Double = 0.0
)
