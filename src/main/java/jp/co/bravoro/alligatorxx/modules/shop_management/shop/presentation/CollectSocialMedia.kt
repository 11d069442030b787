/*
 * Streams repository social media lists into UI state, suspending until the flow completes.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

internal suspend fun ManagementShopSettingViewModel.collectSocialMedia() {
    socialMediaRepository.get().collect(SocialMediaUiStateUpdater(this))
}
