/*
 * Immutable filter and display settings for the shop list.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

/**
 * Defaults mean no coupon filter, Japanese and metric units.
 */
data class ShopsUiState(
    // フィルタリングのためのパラメータ
    val hasCoupon: Boolean = false,

    val isShopDescriptionVisible: Boolean = false,
    val language: Language = Language.JAPANESE,
    val unit: UnitSystem = UnitSystem.METRIC,
)
