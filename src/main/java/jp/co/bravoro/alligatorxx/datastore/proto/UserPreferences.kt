package jp.co.bravoro.alligatorxx.datastore.proto

import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored user preferences. Fields equal to their default are not written
 * unless the encoder asks for defaults.
 *
 * Every property has a default, so data stored before a field existed still decodes and the
 * missing field takes its default. Since the class is immutable, updates should build a new
 * instance with copy() and leave the other fields unchanged. The location is kept twice, as
 * separate latitude/longitude values and as the LatLng fields, and nothing here keeps the two in
 * step.
 */
@Serializable
data class UserPreferences(
    // Misc
    @SerialName("premium_limit") val premiumLimit: Long = 0,
    @SerialName("is_purchasable") val isPurchasable: Boolean = true,
    @SerialName("has_shadow_1") val hasShadow1: Boolean = false,
    @SerialName("is_purchasable_shadow_1") val isPurchasableShadow1: Boolean = true,
    @SerialName("popular_user_ticket") val popularUserTicket: Int = 0,
    @SerialName("max_breeding_slot") val maxBreedingSlot: Int = 0,
    @SerialName("breeding_filter_enabled") val breedingFilterEnabled: Boolean = false,
    @SerialName("breeding_filter_sort_enabled") val breedingFilterSortEnabled: Boolean = false,
    @SerialName("breeding_filter_sort") val breedingFilterSort: Int = 0,
    @SerialName("breeding_filter_keyword_enabled") val breedingFilterKeywordEnabled: Boolean = false,
    @SerialName("breeding_filter_keyword") val breedingFilterKeyword: String = "",
    @SerialName("breeding_list_filter") val breedingListFilter: ListFilter = ListFilter(),
    @SerialName("favorite_filter_enabled") val favoriteFilterEnabled: Boolean = false,
    @SerialName("favorite_filter_sort_enabled") val favoriteFilterSortEnabled: Boolean = false,
    @SerialName("favorite_filter_sort") val favoriteFilterSort: Int = 0,
    @SerialName("favorite_filter_keyword_enabled") val favoriteFilterKeywordEnabled: Boolean = false,
    @SerialName("favorite_filter_keyword") val favoriteFilterKeyword: String = "",
    @SerialName("favorite_list_filter") val favoriteListFilter: ListFilter = ListFilter(),
    // Initial information
    @Serializable(with = InitialInformationSerializer::class)
    @SerialName("initial_information") val initialInformation: InitialInformation = InitialInformation(),
    @SerialName("information_key") val informationKey: String = "",
    @SerialName("auth_key") val authKey: String = "",
    @SerialName("public_key") val publicKey: String = "",
    @SerialName("regist_step") val registStep: Int = 0,
    @SerialName("attribute") val attribute: Int = 0,
    @SerialName("attribute_level") val attributeLevel: Int = 0,
    @SerialName("breeder") val breeder: Int = 0,
    @SerialName("breeder_level") val breederLevel: Int = 0,
    @SerialName("name") val name: String = "",
    @SerialName("height") val height: Int = 170,
    @SerialName("weight") val weight: Int = 60,
    @SerialName("age") val age: Int = 25,
    @SerialName("country") val country: Int = 0,
    @SerialName("territory") val territory: String = "",
    @SerialName("race") val race: Int = 0,
    @SerialName("language") val language: Int = 0,
    @SerialName("position") val position: Int = 0,
    // User profile
    @SerialName("hobby") val hobby: @Serializable(with = HobbyPersistentListSerializer::class) PersistentList<Hobby> = persistentListOf(),
    @SerialName("personal") val personal: String = "",
    @Serializable(with = RelationshipPersistentListSerializer::class)
    @SerialName("wanted") val wanted: PersistentList<Relationship> = persistentListOf(),
    // SNS
    @SerialName("twitter") val twitter: String = "",
    @SerialName("line") val line: String = "",
    @SerialName("instagram") val instagram: String = "",
    @SerialName("facebook") val facebook: String = "",
    // Settings
    @SerialName("mail") val mail: String = "",
    @SerialName("password") val password: String = "",
    @SerialName("profile_image") val profileImage: Int = 1,
    @SerialName("thumbnail") val thumbnail: Int = 1,
    @SerialName("profile_images") val profileImages: @Serializable(with = ProfileImagePersistentListSerializer::class) PersistentList<ProfileImage> = persistentListOf(),
    @SerialName("album_max_count") val albumMaxCount: Int = 0,
    @SerialName("in_app_vibration") val inAppVibration: Boolean = true,
    @SerialName("notification_count") val notificationCount: Int = 0,
    @SerialName("message_count") val messageCount: Int = 0,
    @SerialName("video_link_count") val videoLinkCount: Int = 0,
    @SerialName("news_count") val newsCount: Int = 0,
    @Serializable(with = AdBooleanSerializer::class)
    @SerialName("ad") val ad: Boolean = true,
    @SerialName("is_user_protection") val isUserProtection: Boolean = true,
    @SerialName("unit") val unit: Int = 0,
    @SerialName("login_date") val loginDate: Long = 0L,
    @SerialName("view_popular_user_time") val viewPopularUserTime: Long = 0L,
    // Location
    @SerialName("location_sensitive_mask") val locationSensitiveMask: Boolean = true,
    @SerialName("howling_sensitive_mask") val howlingSensitiveMask: Boolean = true,
    @Serializable(with = HowlingFilterBooleanSerializer::class)
    @SerialName("howling_filter") val howlingFilter: Boolean = false,
    @SerialName("location_howling_type") val locationHowlingType: Int = 0,
    @SerialName("location_feature") val locationFeature: Int = 0,
    @SerialName("view_range") val viewRange: Int = 0,
    @SerialName("current_latitude") val currentLatitude: Double = 35.490651,
    @SerialName("current_longitude") val currentLongitude: Double = 139.708489,
    @SerialName("alternate_latitude") val alternateLatitude: Double = 35.490651,
    @SerialName("alternate_longitude") val alternateLongitude: Double = 139.708489,
    @SerialName("camouflage_distance_min") val camouflageDistanceMin: Int = 300,
    @SerialName("camouflage_distance_max") val camouflageDistanceMax: Int = 3000,
    @SerialName("current_location") val currentLocation: LatLng = LatLng(),
    @SerialName("alternate_location") val alternateLocation: LatLng = LatLng(),
    @Serializable(with = FilterEnabledBooleanSerializer::class)
    @SerialName("filter_enabled") val filterEnabled: Boolean = false,
    @SerialName("event") val event: @Serializable(with = EventPersistentListSerializer::class) PersistentList<Event> = persistentListOf(),
    @SerialName("event_id") val eventId: Int = -1,
    @SerialName("startup_ad") val startupAd: @Serializable(with = AdPersistentListSerializer::class) PersistentList<Ad> = persistentListOf(),
    @SerialName("banner_ad") val bannerAd: @Serializable(with = AdPersistentListSerializer::class) PersistentList<Ad> = persistentListOf(),
    @SerialName("location_ad") val locationAd: @Serializable(with = AdPersistentListSerializer::class) PersistentList<Ad> = persistentListOf(),
    @SerialName("banner_ad.index") val bannerAdIndex: Int = 0,
    @SerialName("startup_ad.hidden") val startupAdHidden: @Serializable(with = StringPersistentListSerializer::class) PersistentList<String> = persistentListOf(),
    @SerialName("location_banner_hide") val locationBannerHide: @Serializable(with = IntPersistentListSerializer::class) PersistentList<Int> = persistentListOf(),
    @SerialName("terms_of_service_updated_at") val termsOfServiceUpdatedAt: Long = 0L,
    @SerialName("terms_of_service_accepted_at") val termsOfServiceAcceptedAt: Long = 0L,
    @SerialName("phrase_1") val phrase1: String = "",
    @SerialName("phrase_2") val phrase2: String = "",
    @SerialName("phrase_3") val phrase3: String = "",
    @SerialName("phrase_4") val phrase4: String = "",
    @SerialName("phrase_5") val phrase5: String = "",
    @SerialName("news_read") val newsRead: @Serializable(with = IntPersistentListSerializer::class) PersistentList<Int> = persistentListOf(),
    @SerialName("video_watch") val videoWatch: @Serializable(with = IntPersistentListSerializer::class) PersistentList<Int> = persistentListOf()
)
