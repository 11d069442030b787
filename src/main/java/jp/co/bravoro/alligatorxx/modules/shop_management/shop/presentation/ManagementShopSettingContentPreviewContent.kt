package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia

/**
 * Shows the settings content with fixed data and empty callbacks, so it renders without a view
 * model and no interaction changes anything.
 */
private class ManagementShopSettingContentPreviewContent(
    private val shop: ManagementShop,
    private val categoryList: List<ManagementShopCategory>,
    private val socialMediaList: List<SocialMedia>,
) {
  @Composable
  operator fun invoke() {
     // selectedImageCount is fixed at 3 rather than taken from shop.images. The new
     // SnackbarHostState is never shown a message, since every callback is empty.
     ManagementShopSettingContent(uiState = ManagementShopSettingUiState(
  categoryList = categoryList,
  selectedImageCount = 3,
  socialMediaList = socialMediaList,
  shopImageList = shop.images,
  shopCategoryList = shop.categories,
  shopId = shop.data.id,
  shopName = shop.data.name,
  shopDescription = shop.data.description,
  shopAddress = shop.data.address,
  shopUrl = shop.data.url,
  shopSocialMediaList = shop.socialMediaAccounts,
  shopOther = shop.data.other,
  shopPromotion = shop.data.promotion,
  shopLatitude =shop.data.latitude,
  shopLongitude = shop.data.longitude
), snackbarHostState = SnackbarHostState(), onShowHamburgerMenuClick = {
}, onHideHamburgerMenuClick = {
}, onDismissHamburgerMenuClick = {
}, onBackClick = {
}, onShowCameraDialogClick = { position ->
}, onHideImagesViewClick = {
}, onShowGalleryClick = {
}, onShowDeleteMenuClick = {
}, onShowCameraClick = {
}, onHideDeleteMenuClick = {
}, onHideCameraClick = {
}, onHideCategoryMenuClick = {
}, onShowCategoryMenuClick = {
}, onDismissCategoryMenuClick = {
}, onShowMapClick = {
}, onAddCategoryClick = { categories ->
}, onCategoryNameChanged = { name ->
}, onDeleteCategoryClick = { category ->
}, onUpdateShopAddressClick = { address ->
}, onUpdateShopDataClick = {
}, onShopDeleteClick = {
}, onAddSocialMediaAccountClick = { accountId, socialMedia ->
}, onDeleteSocialMediaAccountClick = {
}, onTakePhotoForShopClick = {
})
  }
}
