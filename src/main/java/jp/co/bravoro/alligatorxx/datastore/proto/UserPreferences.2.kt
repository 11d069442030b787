package jp.co.bravoro.alligatorxx.datastore.proto

import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

/**
 * Stored user preferences. Fields equal to their default are not written
 * unless the encoder asks for defaults.
 */
@Serializable
data class UserPreferences(
    // Misc
    val premiumLimit: Long = 0L,
    val isPurchasable: Boolean = true,
    val hasShadow1: Boolean = false,
    val isPurchasableShadow1: Boolean = true,
    val popularUserTicket: Int = 0,
    val maxBreedingSlot: Int = 0,
    val breedingFilterEnabled: Boolean = false,
    val breedingFilterSortEnabled: Boolean = false,
    val breedingFilterSort: Int = 0,
    val breedingFilterKeywordEnabled: Boolean = false,
    val breedingFilterKeyword: String = "",
    val breedingListFilter: ListFilter = ListFilter(),
    val favoriteFilterEnabled: Boolean = false,
    val favoriteFilterSortEnabled: Boolean = false,
    val favoriteFilterSort: Int = 0,
    val favoriteFilterKeywordEnabled: Boolean = false,
    val favoriteFilterKeyword: String = "",
    val favoriteListFilter: ListFilter = ListFilter(),
    // Initial information
    @Serializable(with = InitialInformationSerializer::class)
    val initialInformation: InitialInformation = InitialInformation(),
    val informationKey: String = "",
    val authKey: String = "",
    val publicKey: String = "",
    val registStep: Int = 0,
    val attribute: Int = 0,
    val attributeLevel: Int = 0,
    val breeder: Int = 0,
    val breederLevel: Int = 0,
    val name: String = "",
    val height: Int = 170,
    val weight: Int = 60,
    val age: Int = 25,
    val country: Int = 0,
    val territory: String = "",
    val race: Int = 0,
    val language: Int = 0,
    val position: Int = 0,
    // User profile
    val hobby: PersistentList<Hobby> = persistentListOf(),
    val personal: String = "",
    @Serializable(with = RelationshipPersistentListSerializer::class)
    val wanted: PersistentList<Relationship> = persistentListOf(),
    // SNS
    val twitter: String = "",
    val line: String = "",
    val instagram: String = "",
    val facebook: String = "",
    // Settings
    val mail: String = "",
    val password: String = "",
    val profileImage: Int = 1,
    val thumbnail: Int = 1,
    val profileImages: PersistentList<ProfileImage> = persistentListOf(),
    val albumMaxCount: Int = 0,
    val inAppVibration: Boolean = true,
    val notificationCount: Int = 0,
    val messageCount: Int = 0,
    val videoLinkCount: Int = 0,
    val newsCount: Int = 0,
    @Serializable(with = AdBooleanSerializer::class)
    val ad: Boolean = true,
    val isUserProtection: Boolean = true,
    val unit: Int = 0,
    val loginDate: Long = 0L,
    val viewPopularUserTime: Long = 0L,
    // Location
    val locationSensitiveMask: Boolean = true,
    val howlingSensitiveMask: Boolean = true,
    @Serializable(with = HowlingFilterBooleanSerializer::class)
    val howlingFilter: Boolean = false,
    val locationHowlingType: Int = 0,
    val locationFeature: Int = 0,
    val viewRange: Int = 0,
    val currentLatitude: Double = 35.490651,
    val currentLongitude: Double = 139.708489,
    val alternateLatitude: Double = 35.490651,
    val alternateLongitude: Double = 139.708489,
    val camouflageDistanceMin: Int = 300,
    val camouflageDistanceMax: Int = 3000,
    val currentLocation: LatLng = LatLng(),
    val alternateLocation: LatLng = LatLng(),
    @Serializable(with = FilterEnabledBooleanSerializer::class)
    val filterEnabled: Boolean = false,
    val event: PersistentList<Event> = persistentListOf(),
    val eventId: Int = -1,
    val startupAd: PersistentList<Ad> = persistentListOf(),
    val bannerAd: PersistentList<Ad> = persistentListOf(),
    val locationAd: PersistentList<Ad> = persistentListOf(),
    val bannerAdIndex: Int = 0,
    val startupAdHidden: PersistentList<String> = persistentListOf(),
    val locationBannerHide: PersistentList<Int> = persistentListOf(),
    val termsOfServiceUpdatedAt: Long = 0L,
    val termsOfServiceAcceptedAt: Long = 0L,
    val phrase1: String = "",
    val phrase2: String = "",
    val phrase3: String = "",
    val phrase4: String = "",
    val phrase5: String = "",
    val newsRead: PersistentList<Int> = persistentListOf(),
    val videoWatch: PersistentList<Int> = persistentListOf(),
)
