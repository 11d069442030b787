/*
 * Copies each emitted social media list into the view model's UI state, replacing only
 * socialMedias; collectSocialMedia uses it as the collector.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia
import kotlinx.coroutines.flow.FlowCollector

internal class SocialMediaUiStateUpdater(
    private val viewModel: ManagementShopSettingViewModel
) : FlowCollector<List<SocialMedia>> {
    override suspend fun emit(value: List<SocialMedia>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            socialMedias = value
        )
    }
}
