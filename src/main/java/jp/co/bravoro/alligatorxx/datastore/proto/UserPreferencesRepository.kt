/*
 * Keeps one user preferences record in a DataStore and exposes it as flows plus suspend writers
 * that change it. Reads map dataStore.data to single fields, with authKey decrypted on the way
 * out. Writes go through updateData, so each is an atomic read-modify-write on the latest stored
 * record. saveUserPreferences merges a whole caller object, the setters change one field, and
 * clear replaces everything with defaults.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import androidx.datastore.core.DataStore
import jp.co.bravoro.alligatorxx.common.Crypto
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Every flow and writer here uses this one injected DataStore, so each write is seen by all active
 * collectors of the flows below.
 */
class UserPreferencesRepository @Inject constructor(
    private val dataStore: DataStore<UserPreferences>
) {
    /**
     * catch sees only upstream failures. On an IOException it emits one default UserPreferences,
     * and the flow then completes instead of failing.
     */
    val data: Flow<UserPreferences> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // Collectors get a default-constructed record in place of the read error.
                emit(UserPreferences())
            } else {
                // Anything other than an IOException still reaches the collector.
                throw exception
            }
        }

    /**
     * Each property below builds a new flow from the raw dataStore.data, without the catch used by
     * data. A read IOException therefore reaches the collector here rather than becoming defaults.
     */
    val language: Flow<Int>
        get() = dataStore.data.map { it.language }

    /**
     * Crypto.instance.decrypt runs on every emission. saveUserPreferences stores authKey exactly
     * as given, so the stored value must be in the form decrypt reads back.
     */
    val authKey: Flow<String?>
        get() = dataStore.data.map { Crypto.instance.decrypt(it.authKey) }

    /**
     * Exposes the stored registStep field under this name.
     */
    val registrationStep: Flow<Int>
        get() = dataStore.data.map { it.registStep }

    /**
     * Of the writers shown, only setEmail and clear change this field.
     */
    val email: Flow<String?>
        get() = dataStore.data.map { it.mail }

    /**
     * Both setInAppVibration and saveUserPreferences write this field, so it follows whichever ran
     * last.
     */
    val inAppVibration: Flow<Boolean>
        get() = dataStore.data.map { it.inAppVibration }

    /**
     * Merges the caller's object onto the stored one field by field, and returns nothing. Only
     * fields listed in the copy call change, so a newly added field is ignored here until it is
     * listed.
     */
    suspend fun saveUserPreferences(userPreferences: UserPreferences) {
        // Runs the write on the IO dispatcher, and the caller suspends until the store has
        // committed it.
        withContext(Dispatchers.IO) {
            // The lambda receives the current stored record, not the caller's. This keeps a
            // concurrent single-field write, such as setPassword, from being overwritten by a
            // stale copy.
            dataStore.updateData {
                // Fields not listed here (mail, password and two others) keep their stored values.
                it.copy(
                    premiumLimit = userPreferences.premiumLimit,
                    isPurchasable = userPreferences.isPurchasable,
                    hasShadow1 = userPreferences.hasShadow1,
                    isPurchasableShadow1 = userPreferences.isPurchasableShadow1,
                    popularUserTicket = userPreferences.popularUserTicket,
                    maxBreedingSlot = userPreferences.maxBreedingSlot,
                    breedingFilterEnabled = userPreferences.breedingFilterEnabled,
                    breedingFilterSortEnabled = userPreferences.breedingFilterSortEnabled,
                    breedingFilterSort = userPreferences.breedingFilterSort,
                    breedingFilterKeywordEnabled = userPreferences.breedingFilterKeywordEnabled,
                    breedingFilterKeyword = userPreferences.breedingFilterKeyword,
                    favoriteFilterEnabled = userPreferences.favoriteFilterEnabled,
                    favoriteFilterSortEnabled = userPreferences.favoriteFilterSortEnabled,
                    favoriteFilterSort = userPreferences.favoriteFilterSort,
                    favoriteFilterKeywordEnabled = userPreferences.favoriteFilterKeywordEnabled,
                    favoriteFilterKeyword = userPreferences.favoriteFilterKeyword,
                    initialInformation = userPreferences.initialInformation,
                    informationKey = userPreferences.informationKey,
                    authKey = userPreferences.authKey,
                    publicKey = userPreferences.publicKey,
                    registStep = userPreferences.registStep,
                    attribute = userPreferences.attribute,
                    attributeLevel = userPreferences.attributeLevel,
                    breeder = userPreferences.breeder,
                    breederLevel = userPreferences.breederLevel,
                    name = userPreferences.name,
                    height = userPreferences.height,
                    weight = userPreferences.weight,
                    age = userPreferences.age,
                    country = userPreferences.country,
                    territory = userPreferences.territory,
                    race = userPreferences.race,
                    language = userPreferences.language,
                    position = userPreferences.position,
                    hobby = userPreferences.hobby,
                    personal = userPreferences.personal,
                    wanted = userPreferences.wanted,
                    twitter = userPreferences.twitter,
                    line = userPreferences.line,
                    instagram = userPreferences.instagram,
                    facebook = userPreferences.facebook,
                    profileImage = userPreferences.profileImage,
                    thumbnail = userPreferences.thumbnail,
                    profileImages = userPreferences.profileImages,
                    albumMaxCount = userPreferences.albumMaxCount,
                    inAppVibration = userPreferences.inAppVibration,
                    notificationCount = userPreferences.notificationCount,
                    messageCount = userPreferences.messageCount,
                    videoLinkCount = userPreferences.videoLinkCount,
                    newsCount = userPreferences.newsCount,
                    ad = userPreferences.ad,
                    isUserProtection = userPreferences.isUserProtection,
                    unit = userPreferences.unit,
                    loginDate = userPreferences.loginDate,
                    viewPopularUserTime = userPreferences.viewPopularUserTime,
                    locationSensitiveMask = userPreferences.locationSensitiveMask,
                    howlingSensitiveMask = userPreferences.howlingSensitiveMask,
                    howlingFilter = userPreferences.howlingFilter,
                    locationHowlingType = userPreferences.locationHowlingType,
                    locationFeature = userPreferences.locationFeature,
                    viewRange = userPreferences.viewRange,
                    currentLatitude = userPreferences.currentLatitude,
                    currentLongitude = userPreferences.currentLongitude,
                    alternateLatitude = userPreferences.alternateLatitude,
                    alternateLongitude = userPreferences.alternateLongitude,
                    camouflageDistanceMin = userPreferences.camouflageDistanceMin,
                    camouflageDistanceMax = userPreferences.camouflageDistanceMax,
                    currentLocation = userPreferences.currentLocation,
                    alternateLocation = userPreferences.alternateLocation,
                    filterEnabled = userPreferences.filterEnabled,
                    event = userPreferences.event,
                    eventId = userPreferences.eventId,
                    startupAd = userPreferences.startupAd,
                    bannerAd = userPreferences.bannerAd,
                    locationAd = userPreferences.locationAd,
                    bannerAdIndex = userPreferences.bannerAdIndex,
                    startupAdHidden = userPreferences.startupAdHidden,
                    locationBannerHide = userPreferences.locationBannerHide,
                    termsOfServiceUpdatedAt = userPreferences.termsOfServiceUpdatedAt,
                    termsOfServiceAcceptedAt = userPreferences.termsOfServiceAcceptedAt,
                    phrase1 = userPreferences.phrase1,
                    phrase2 = userPreferences.phrase2,
                    phrase3 = userPreferences.phrase3,
                    phrase4 = userPreferences.phrase4,
                    phrase5 = userPreferences.phrase5,
                    newsRead = userPreferences.newsRead,
                    videoWatch = userPreferences.videoWatch,
                )
            }
        }
    }

    /*
        Login
     */

    suspend fun setPassword(newPassword: String) : UserPreferences {
        // Returns what updateData returns, which is the record as stored after this change.
        return withContext(Dispatchers.IO) {
            dataStore.updateData {
                // Only password changes; all other fields keep their stored values.
                it.copy(
                    password = newPassword
                )
            }
        }
    }

    /*
    Notification
     */

    suspend fun setInAppVibration(newInAppVibration: Boolean) : UserPreferences {
        // Like setPassword, this returns the updated record so the caller can use the new state
        // without reading a flow.
        return withContext(Dispatchers.IO) {
            dataStore.updateData {
                it.copy(
                    inAppVibration = newInAppVibration
                )
            }
        }
    }

    /*
    Register
     */

    suspend fun setEmail(email: String) {
        // Unlike the other writers, this has no withContext, so it runs in the caller's coroutine
        // context and returns nothing.
        dataStore.updateData {
            it.copy(
                mail = email
            )
        }
    }

    /**
     * UnitSystem.find converts the stored unit value. The flow's type allows null, so collectors
     * must handle a stored value that yields no UnitSystem.
     */
    val unit : Flow<UnitSystem?>
        get() = dataStore.data.map { UnitSystem.find(it.unit) }

    /**
     * Maps the stored field without any change.
     */
    val albumMaxCount : Flow<Int>
        get() = dataStore.data.map { it.albumMaxCount }

    /**
     * Like the other getters, this re-emits whenever any field of the record changes, even if
     * attributeLevel did not.
     */
    val attributeLevel : Flow<Int>
        get() = dataStore.data.map { it.attributeLevel }

    /**
     * Returned as stored, without the decryption used for authKey.
     */
    val publicKey : Flow<String?>
        get() = dataStore.data.map { it.publicKey }

    /**
     * Resets every field, including the password and mail that saveUserPreferences never touches.
     * All flows above then emit default-derived values.
     */
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            dataStore.updateData {
                // Replaces the current record outright instead of copying from it, so no stored
                // value survives.
                UserPreferences()
            }
        }
    }
}
