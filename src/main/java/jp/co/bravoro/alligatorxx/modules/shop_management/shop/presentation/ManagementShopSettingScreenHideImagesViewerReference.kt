/*
 * Wraps viewModel.hideImagesViewer as a no-argument function, so it can be passed wherever a () ->
 * Unit callback is expected.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

private class ManagementShopSettingScreenHideImagesViewerReference(viewModel: ManagementShopSettingViewModel) :
    Function0<Unit> {
  val viewModel: ManagementShopSettingViewModel
  init {
    this.viewModel = viewModel
  }
  override operator fun invoke() {
     viewModel.hideImagesViewer()
  }
}
