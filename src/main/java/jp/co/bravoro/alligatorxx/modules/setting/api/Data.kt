/*
 * Settings payload carried by both the get and save responses. Moshi maps each snake_case JSON key
 * named in @Json to the property beside it.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding

data class Data(
    @Json(name = "public_breeding") val publicBreeding: PublicBreeding,
    @Json(name = "is_join_lottery_populars") val isJoinPopularUser: Boolean,
    @Json(name = "match_message") val matchMessage: String,
    @Json(name = "show_advertisements") val isShowAd: Boolean,
    @Json(name = "unit") val unit: UnitSystem
)
