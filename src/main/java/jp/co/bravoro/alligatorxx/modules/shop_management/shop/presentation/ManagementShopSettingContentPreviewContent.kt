/*
 * Renders the shop settings content from a fixed shop, category list and social media list, so it
 * can be drawn without any live screen logic. Every field of the UI state is copied from the
 * constructor values. Every callback is a no-op, so taps and edits never change what is shown.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia

/**
 * The shop supplies the pre-filled values: images, selected categories, social media accounts and
 * the text and location fields. The two lists supply the options the user can choose from.
 */
private class ManagementShopSettingContentPreviewContent(
    private val shop: ManagementShop,
    private val categoryList: List<ManagementShopCategory>,
    private val socialMediaList: List<SocialMedia>,
) {
  /**
   * A new UI state is built from the same three values on every call, so the output changes only
   * when a new instance is used.
   */
  @Composable
  operator fun invoke() {
     // maxImageCount is fixed at 3 rather than taken from shop.images. The new
     // SnackbarHostState is never shown a message, since every callback is empty.
     ManagementShopSettingContent(uiState = ManagementShopSettingUiState(
  categories = categoryList,
  maxImageCount = 3,
  socialMedia = socialMediaList,
  images = shop.images,
  selectedCategories = shop.categories,
  id = shop.data.id,
  name = shop.data.name,
  description = shop.data.description,
  address = shop.data.address,
  url = shop.data.url,
  socialMediaAccounts = shop.socialMediaAccounts,
  other = shop.data.other,
  promotion = shop.data.promotion,
  latitude =shop.data.latitude,
  longitude = shop.data.longitude
), snackbarHostState = SnackbarHostState(), back = {
}, showDeleteConfirm = {
}, delete = {
}, hideDeleteConfirm = {
}, setSelectedImageIndex = { position ->
}, showImageOptionsModal = {
}, hideImageOptionsModal = {
}, onCameraClick = {
}, onCameraPermissionRequestConfirm = {
}, hideCameraPermissionRequest = {
}, openGallery = {
}, showImagesViewer = {
}, selectThumbnail = { position ->
}, deleteImage = { position ->
}, setName = { name ->
}, setCategories = { categories ->
}, setDescription = { description ->
}, setAddress = { address ->
}, setUrl = { url ->
}, setOther = { other ->
}, setPromotion = { promotion ->
}, setSocialMediaAccount = { socialMediaId, accountIdentifier ->
}, onSelectLocationClick = {
}, save = {
})
  }
}
