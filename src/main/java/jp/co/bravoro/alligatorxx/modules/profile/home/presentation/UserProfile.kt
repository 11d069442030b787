/*
 * Gathers one user's profile into a single immutable value: images and thumbnail choice, body and
 * location details, race, language, hobbies, relationships and social accounts, attribute and
 * breeder monsters with their levels and purity, last login time, recommended users, an album, and
 * the howling type, message, end time and sensitivity flag.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import jp.co.bravoro.alligatorxx.modules.profile.api.Album
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount

/**
 * Every property has a default, so UserProfile() yields a blank profile with zeros, empty strings
 * and lists and fixed enum values, except thumbnail, which starts at 1; as a data class, changes
 * are made through copy(), and equality calls equals on every property.
 */
data class UserProfile(
    val profileImages: List<ProfileImage> = listOf(),
    val thumbnail: Int = 1, // 画像番号

    val username: String = "",
    val height: Int = 0,
    val weight: Int = 0,
    val age: Int = 0,
    val country: Country = Country.OTHER_COUNTRIES,
    val position: Position = Position.SECRET,
    val territory: String = "", // テリトリー
    val personal: String = "",
    val race: Race = Race.OTHER,
    val language: Language = Language.JAPANESE,
    val hobbies: List<Pair<HobbyType, String>> = listOf(), // 趣味の名前リスト
    val relationships: List<Relationship> = listOf(), // 関係
    val socialAccounts: List<SocialAccount> = listOf(),

    val attribute: Monster = Monster.EGG,
    val attributeLevel: Int = 0,
    val breeder: Monster = Monster.EGG,
    val breederLevel: Int = 0,
    val purity: Float = 0f,

    val loginAt: DateObject = DateObject(),

    val recommendUsers: List<RecommendUser> = listOf(),
    val album: Album = Album(),
    val howlingType: HowlingType = HowlingType.DEFAULT,
    val howlingMessage: String = "",
    val howlingEndTime: DateObject = DateObject(),
    val howlingSensitivity: Boolean = false,
)
