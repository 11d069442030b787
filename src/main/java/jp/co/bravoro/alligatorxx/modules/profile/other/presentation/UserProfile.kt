/*
 * Holds one user's profile as a single value: personal details, monster attribute and breeder with
 * their levels and purity, last login, distance, follow flags, breeder points and recommended
 * users. Every property is a read-only val with a default, so UserProfile() with no arguments
 * builds a complete empty profile that can be filled in later.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import jp.co.bravoro.alligatorxx.modules.profile.api.BreederPoint
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount

/**
 * Being a data class, equality compares every property, including list contents, and copy replaces
 * only the named fields; for example, copy(isFavoriteFollower = true) keeps all other values
 * unchanged.
 */
data class UserProfile(
    val profileImages: List<ProfileImage> = listOf(),
    val thumbnail: Int = 1,
    val username: String = "",
    val height: Int = 0,
    val weight: Int = 0,
    val age: Int = 0,
    val country: Country = Country.OTHER_COUNTRIES,
    val position: Position = Position.SECRET,
    val territory: String = "",
    val personal: String = "",
    val race: Race = Race.OTHER,
    val language: Language = Language.JAPANESE,
    val hobbies: List<Pair<HobbyType, String>> = listOf(),
    val relationships: List<Relationship> = listOf(),
    val socialAccounts: List<SocialAccount> = listOf(),

    val attribute: Monster = Monster.EGG,
    val attributeLevel: Int = 0,
    val breeder: Monster = Monster.EGG,
    val breederLevel: Int = 0,
    val purity: Float = 0f,

    val loginAt: DateObject = DateObject(),
    val distance: Int = 0,
    val isFavoriteFollower: Boolean = false,
    val isBreedingFollower: Boolean = false,

    val breederPoint: BreederPoint = BreederPoint(),
    val recommendUsers: List<RecommendUser> = listOf()
)
