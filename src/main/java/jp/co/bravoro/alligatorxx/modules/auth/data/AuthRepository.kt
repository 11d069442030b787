/*
 * Copies each field of the account `Data` from the auth API into the `User` store under fixed
 * snake_case keys, then calls `User.save()` once. `setUserData` runs the whole copy inside
 * `withContext(Dispatchers.IO)`, so a caller on any dispatcher suspends until it ends. Each value
 * goes through the setter that matches its type. Nullable strings become empty strings, hobby
 * lists pass through `Hobby.toJson`, and two values are cast to `Serializable`. The class holds no
 * state of its own, and every value ends up in `User`.
 */
package jp.co.bravoro.alligatorxx.modules.auth.data

import java.io.Serializable
import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.auth.api.Data
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepository @Inject constructor() {
    // Copies the received account data into User and saves it on the IO dispatcher.
    suspend fun setUserData(data: Data): Unit = withContext(Dispatchers.IO) {
        // Keys are plain strings, so code that reads `User` back must use exactly the key strings
        // written here.
        User.setString("auth_key", data.authKey)
        User.setString("public_key", data.publicKey)
        User.setString("push_id", data.pushId)
        User.setInt("regist_step", data.registStep)
        User.setString("name", data.name)
        User.setInt("payment", data.payment)
        User.setInt("premium", data.premium)
        User.setLong("payment_limit", data.paymentLimit)
        User.setLong("premium_limit", data.premiumLimit)
        User.setInt("profile_image", data.profileImage)
        User.setInt("thumbnail", data.thumbnail)
        User.setInt("unit", data.unit)
        User.setInt("height", data.height)
        User.setInt("weight", data.weight)
        User.setInt("age", data.age)
        User.setInt("attribute", data.attribute)
        User.setInt("attribute_level", data.attributeLevel)
        User.setInt("breeder", data.breeder)
        User.setInt("breeder_level", data.breederLevel)
        User.setInt("max_breeding_slot", data.maxBreedingSlot)
        User.setInt("country", data.country)
        User.setInt("race", data.race)
        User.setInt("language", data.language)
        User.setInt("position", data.position)
        // `wanted` and `relationships` are stored as int arrays through their own setter, not
        // turned into JSON like the hobby lists below.
        User.setIntArray("wanted", data.wanted)
        User.setIntArray("relationships", data.relationships)
        // Nullable text fields fall back to an empty string, so a missing value is stored as that
        // rather than as null.
        User.setString("facebook", data.facebook ?: "")
        User.setString("twitter", data.twitter ?: "")
        User.setString("line", data.line ?: "")
        User.setString("instagram", data.instagram ?: "")
        User.setString("personal", data.personal ?: "")
        User.setString("territory", data.territory ?: "")
        // Hobby lists are converted by `Hobby.toJson` first and stored through `setArray`, with
        // `hobby` and `hobbies` kept under separate keys.
        User.setArray("hobby", Hobby.toJson(data.hobby))
        User.setArray("hobbies", Hobby.toJson(data.hobbies))
        User.setInt("notification", data.notification)
        User.setInt("ad", data.ad)
        User.setLong("login_date", data.loginDate)
        // `login_at` is stored as an object, while `login_date` above, like `payment_limit`, goes
        // in as a long.
        User.setObject("login_at", data.loginAt)
        User.setString("audition_match_message", data.auditionMatchMessage ?: "")
        User.setFloat("purity", data.purity)
        User.setInt("public_breeding", data.publicBreeding)
        User.setInt("popular", data.popular)
        User.setInt("is_join_lottery_populars", data.isJoinLotteryPopulars)
        User.setInt("howling_mode", data.howlingMode)
        User.setInt("is_howling", data.isHowling)
        User.setString("icon_message", data.iconMessage ?: "")
        User.setString("howling_message", data.howlingMessage ?: "")
        User.setInt("icon_type", data.iconType)
        User.setInt("howling_type", data.howlingType)
        User.setInt("icon_remaining_time", data.iconRemainingTime)
        User.setInt("howling_remaining_time", data.howlingRemainingTime)
        User.setObject("howling_ended_at", data.howlingEndedAt)
        User.setInt("location_feature", data.locationFeature)
        // Three coordinate pairs are stored apart as doubles: the base pair, the current_ pair and
        // the alternate_ pair.
        User.setDouble("longitude", data.longitude)
        User.setDouble("latitude", data.latitude)
        User.setDouble("current_latitude", data.currentLatitude)
        User.setDouble("current_longitude", data.currentLongitude)
        User.setDouble("alternate_latitude", data.alternateLatitude)
        User.setDouble("alternate_longitude", data.alternateLongitude)
        User.setInt("notification_count", data.notificationCount)
        User.setInt("message_count", data.messageCount)
        User.setInt("article_count", data.articleCount)
        User.setInt("video_link_count", data.videoLinkCount)
        // The cast to non-null `Serializable` throws if `initialAd` is null or not `Serializable`,
        // ending the method before save runs; the same holds for `initialInformation` below.
        User.setObject("initial_ad", data.initialAd as Serializable)
        User.setArray("startup_ad", data.startupAd)
        User.setArray("banner_ad", data.bannerAd)
        User.setArray("location_ad", data.locationAd)
        User.setInt("location_ad_display_count", data.locationAdDisplayCount)
        User.setObject("initial_information", data.initialInformation as Serializable)
        User.setArray("initial_popular", data.initialPopular)
        User.setArray("initial_country_popular", data.initialCountryPopular)
        User.setArray("shadows", data.shadows)
        User.setObject("external_links", data.externalLinks)
        User.setInt("album_max_count", data.albumMaxCount)
        User.setInt("album_request_notify", data.albumRequestNotify)
        User.setInt("howling_sensitivity", data.howlingSensitivity)
        User.setInt("view_range", data.viewRange)
        // Called once, only after every key above is set, so nothing is saved if any earlier step
        // throws.
        User.save()
    }
}
