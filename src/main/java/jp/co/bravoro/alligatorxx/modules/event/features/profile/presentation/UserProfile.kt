/*
 * Holds one user's profile for the presentation layer as an immutable value. Every field has a
 * default, so UserProfile() builds an empty profile and callers set only the fields they have.
 * Each hobby is a pair of a HobbyType and a String.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount

/**
 * As a data class, equals and hashCode compare all of the fields, so two profiles with the same
 * values count as equal. Because every property is a val, changes go through the generated copy
 * function, which returns a new instance rather than mutating this one.
 */
data class UserProfile(
    val profileImages: List<ProfileImage> = listOf(),
    val thumbnail:Int = 1,
    val username: String = "",
    val height: Int = 0,
    val weight: Int = 0,
    val age: Int = 0,
    val country: Country = Country.OTHER_COUNTRIES,
    val position: Position = Position.SECRET,
    val territory: String = "",
    val personal: String = "",
    val race: Race = Race.OTHER,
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
    val howlingType: HowlingType = HowlingType.NONE,
    val howlingMessage: String = "",
    val howlingEndTime: DateObject = DateObject(),
)
