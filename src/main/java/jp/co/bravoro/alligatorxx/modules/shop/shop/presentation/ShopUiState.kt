/*
 * Shop screen state: only shopId is required; the other fields start at defaults until loaded.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia

data class ShopUiState(
    val shopId: Int,
    val shop: Shop? = null,
    val language: Language = Language.JAPANESE,
    val previewImageIndex: Int = -1,
    val socialMedia: List<SocialMedia> = emptyList()
)
