/*
 * Groups five read-only settings into one data class, so a changed set comes from the generated
 * copy function rather than by mutating fields.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain

import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

data class Setting(
    val publicBreeding: PublicBreeding,
    val isJoinPopularUser: Boolean,
    val matchMessage: String,
    val isShowAd: Boolean,
    val unit: UnitSystem,
)
