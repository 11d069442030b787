package jp.co.bravoro.alligatorxx.datastore.proto

import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPreferences(
    @SerialName("premium_limit") val premiumLimit: Long = 10,

    @SerialName("is_purchasable") val isPurchasable: Boolean = false,
    @SerialName("has_shadow_1") val hasShadow1: Boolean = false,
    @SerialName("is_purchasable_shadow_1") val isPurchasableShadow1: Boolean = false,
    @SerialName("popular_user_ticket") val popularUserTicket: Int = 0,
    @SerialName("max_breeding_slot") val maxBreedingSlot: Int = 5,
    @SerialName("breeding_filter_enabled") val breedingFilterEnabled: Boolean = false,
    @SerialName("breeding_filter_sort_enabled") val breedingFilterSortEnabled: Boolean = false,
    @SerialName("breeding_filter_sort") val breedingFilterSort: Int = 0,
    @SerialName("breeding_filter_keyword_enabled") val breedingFilterKeywordEnabled: Boolean = false,
    @SerialName("breeding_filter_keyword") val breedingFilterKeyword: String = "",
    @SerialName("breeding_list_filter") val breedingListFilter: ListFilter = ListFilter.default(),
    @SerialName("favorite_filter_enabled") val favoriteFilterEnabled: Boolean = false,
    @SerialName("favorite_filter_sort_enabled") val favoriteFilterSortEnabled: Boolean = false,
    @SerialName("favorite_filter_sort") val favoriteFilterSort: Int = 0,
    @SerialName("favorite_filter_keyword_enabled") val favoriteFilterKeywordEnabled: Boolean = false,
    @SerialName("favorite_filter_keyword") val favoriteFilterKeyword: String = "",
    @SerialName("favorite_list_filter") val favoriteListFilter: ListFilter = ListFilter.default(),
    // --- 登録・プロフィール ---
    @Serializable(with = InitialInformationSerializer::class)
    @SerialName("initial_information") val initialInformation: InitialInformation = InitialInformation.default(),
    @SerialName("information_key") val informationKey: String = "",
    @SerialName("auth_key") val authKey: String = "",
    @SerialName("public_key") val publicKey: String = "",
    @SerialName("regist_step") val registStep: Int = 0,
    @SerialName("attribute") val attribute: Int = 0,
    @SerialName("attribute_level") val attributeLevel: Int = 0,
    @SerialName("breeder") val breeder: Int = 0,
    @SerialName("breeder_level") val breederLevel: Int = 0,
    @SerialName("name") val name: String = "",
    @SerialName("height") val height: Int = 160,
    @SerialName("weight") val weight: Int = 60,
    @SerialName("age") val age: Int = 18,
    @SerialName("country") val country: Int = 0,
    @SerialName("territory") val territory: String = "",
    @SerialName("race") val race: Int = 0,
    @SerialName("language") val language: Int = 0,
    @SerialName("position") val position: Int = 0,
    @SerialName("hobby") val hobby: PersistentList<Hobby> = persistentListOf(),
    @SerialName("personal") val personal: String = "",
    @Serializable(with = RelationshipPersistentListSerializer::class)
    @SerialName("wanted") val wanted: PersistentList<Relationship> = persistentListOf(),
    @SerialName("twitter") val twitter: String = "",
    @SerialName("line") val line: String = "",
    @SerialName("instagram") val instagram: String = "",
    @SerialName("facebook") val facebook: String = "",
    @SerialName("mail") val mail: String = "",
    @SerialName("password") val password: String = "",
    @SerialName("profile_image") val profileImage: Int = 0,
    @SerialName("thumbnail") val thumbnail: Int = 0,
    @SerialName("profile_images") val profileImages: PersistentList<ProfileImage> = persistentListOf(),
    @SerialName("album_max_count") val albumMaxCount: Int = 3,

    // --- 通知・設定 ---
    @SerialName("in_app_vibration") val inAppVibration: Boolean = false,
    @SerialName("notification_count") val notificationCount: Int = 0,
    @SerialName("message_count") val messageCount: Int = 0,
    @SerialName("video_link_count") val videoLinkCount: Int = 0,
    @SerialName("news_count") val newsCount: Int = 0,
    @Serializable(with = AdBooleanSerializer::class)
    @SerialName("ad") val ad: Boolean = false,
    @SerialName("is_user_protection") val isUserProtection: Boolean = false,
    @SerialName("unit") val unit: Int = 0,
    @SerialName("login_date") val loginDate: Long = 0L,
    @SerialName("view_popular_user_time") val viewPopularUserTime: Long = 0L,

    // --- 位置情報 ---
    @SerialName("location_sensitive_mask") val locationSensitiveMask: Boolean = true,
    @SerialName("howling_sensitive_mask") val howlingSensitiveMask: Boolean = true,
    @Serializable(with = HowlingFilterBooleanSerializer::class)
    @SerialName("howling_filter") val howlingFilter: Boolean = true,
    @SerialName("location_howling_type") val locationHowlingType: Int = 0,
    @SerialName("location_feature") val locationFeature: Int = 0,
    @SerialName("view_range") val viewRange: Int = 0,
    @SerialName("current_latitude") val currentLatitude: Double = 0.0,
    @SerialName("current_longitude") val currentLongitude: Double = 0.0,
    @SerialName("alternate_latitude") val alternateLatitude: Double = 0.0,
    @SerialName("alternate_longitude") val alternateLongitude: Double = 0.0,
    @SerialName("camouflage_distance_min") val camouflageDistanceMin: Int = 0,
    @SerialName("camouflage_distance_max") val camouflageDistanceMax: Int = 0,
    @SerialName("current_location") val currentLocation: LatLng = LatLng.default(),
    @SerialName("alternate_location") val alternateLocation: LatLng = LatLng.default(),

    // --- その他 ---
    @Serializable(with = FilterEnabledBooleanSerializer::class)
    @SerialName("filter_enabled") val filterEnabled: Boolean = false,
    @SerialName("event") val event: PersistentList<Event> = persistentListOf(),
    @SerialName("event_id") val eventId: Int = 0,
    @SerialName("startup_ad") val startupAd: PersistentList<Ad> = persistentListOf(),
    @SerialName("banner_ad") val bannerAd: PersistentList<Ad> = persistentListOf(),
    @SerialName("location_ad") val locationAd: PersistentList<Ad> = persistentListOf(),
    @SerialName("banner_ad.index") val bannerAdIndex: Int = 0,
    @SerialName("startup_ad.hidden") val startupAdHidden: PersistentList<String> = persistentListOf(),
    @SerialName("location_banner_hide") val locationBannerHide: PersistentList<Int> = persistentListOf(),

    // --- 規約関連 ---
    @SerialName("terms_of_service_updated_at") val termsOfServiceUpdatedAt: Long = 0L,
    @SerialName("terms_of_service_accepted_at") val termsOfServiceAcceptedAt: Long = 0L,


    @SerialName("phrase_1") val phrase1: String = "",
    @SerialName("phrase_2") val phrase2: String = "",
    @SerialName("phrase_3") val phrase3: String = "",
    @SerialName("phrase_4") val phrase4: String = "",
    @SerialName("phrase_5") val phrase5: String = "",
    @SerialName("news_read") val newsRead: PersistentList<Int> = persistentListOf(),
    @SerialName("video_watch") val videoWatch: PersistentList<Int> = persistentListOf(),
)
