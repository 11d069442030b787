/*
 * Declares the app's Room database as an abstract RoomDatabase subclass whose abstract properties
 * each hand out one DAO. Callers reach their DAOs through an instance of this class, and
 * WithTransaction takes the same instance to run several DAO calls in one Room transaction. Many
 * features are listed more than once, with a current DAO beside older ones from other packages.
 * These often share a simple type name, which is why many types are written fully qualified and
 * the property names carry legacy, shops or userProfile prefixes. The companion adds one
 * table-name constant.
 */
package jp.co.bravoro.alligatorxx.modules.database

import androidx.room.RoomDatabase

import jp.co.bravoro.alligatorxx.modules.RemoteKeyDao
import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementsDao
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowDao
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerDao
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageDao
import jp.co.bravoro.alligatorxx.modules.block.data.BlockDao
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowDao
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerDao
import jp.co.bravoro.alligatorxx.modules.database.location.GeolocationDao
import jp.co.bravoro.alligatorxx.modules.database.location.LocationDao
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImagesDao
import jp.co.bravoro.alligatorxx.modules.database.user.UserDao
import jp.co.bravoro.alligatorxx.modules.event.data.EventDao
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollowDao
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollowerDao
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocationDao
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetDao
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweetDao
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkDao
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowDao
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerDao
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowDao
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerDao
import jp.co.bravoro.alligatorxx.modules.help.data.HelpDao
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingDao
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportDao
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveDao
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpotDao
import jp.co.bravoro.alligatorxx.modules.information.data.InformationDao
import jp.co.bravoro.alligatorxx.modules.like.LikeDao
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowDao
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerDao
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationDao
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryDao
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserDao
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeywordDao
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotDao
import jp.co.bravoro.alligatorxx.modules.match.data.MatchDao
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryDao
import jp.co.bravoro.alligatorxx.modules.message.data.MessageDao
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageDao
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryDao
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseDao
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticleDao
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationDao
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularDao
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularDao
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumDao
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingDao
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteDao
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationDao
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowDao
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponDao
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportTypeDao
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopDao
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryDao
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRefDao
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShopDao
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccountDao
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponDao
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopDao
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryDao
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRefDao
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccountDao
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopDao
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryDao
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryXRefDao
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaDao
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkDao
import jp.co.bravoro.alligatorxx.modules.video_link.data.AuthorDao
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveDao
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDao
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDataDao
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategoryDao

/**
 * Each abstract val compiles to an abstract no-argument getter, which is the shape Room expects of
 * a DAO accessor.
 */
abstract class Database : RoomDatabase() {

    abstract val remoteKeyDao: RemoteKeyDao
    abstract val locationDao: LocationDao
    abstract val geolocationDao: GeolocationDao
    abstract val profileImagesDao: ProfileImagesDao
    abstract val externalLinkDao: ExternalLinkDao
    /**
     * Fully qualified because AlbumImageDao is already imported from album.image.data for
     * albumImageDao. This one is the profile.other.features.album type, so the two properties
     * return different DAO classes despite the shared simple name.
     */
    abstract val userProfileAlbumImageDao: jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao
    /**
     * The unqualified FavoriteDao, BreedingDao and AlbumDao in this file always mean the
     * profile.other.features types, since those are the imported ones. A DAO written with one of
     * these simple names anywhere else here is a different class.
     */
    abstract val userProfileFavoriteDao: FavoriteDao
    abstract val userProfileBreedingDao: BreedingDao
    abstract val userProfileAlbumDao: AlbumDao
    /**
     * Qualified since the imported HowlingDao from howling.howling.data serves howlingDao below.
     * At a call site, the userProfile prefix of the property name is the only thing that tells the
     * two apart.
     */
    abstract val userProfileHowlingDao: jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao
    abstract val userDao: UserDao
    abstract val socialMediaDao: SocialMediaDao
    abstract val messageDao: MessageDao
    /**
     * albumImageDao, albumFollowDao and albumFollowerDao use the imported album types. The
     * database.album group under the next comment shares their simple names, so it has to spell
     * out its package.
     */
    abstract val albumImageDao: AlbumImageDao
    abstract val howlingDao: HowlingDao
    abstract val albumFollowDao: AlbumFollowDao
    abstract val albumFollowerDao: AlbumFollowerDao
    /**
     * The older album screens' DAOs (database.album), over the same album tables as the two above.
     */
    abstract val albumDao: jp.co.bravoro.alligatorxx.modules.database.album.AlbumDao
    /**
     * followDao and followerDao leave the word album out of their names, although their types are
     * database.album.AlbumFollowDao and AlbumFollowerDao. They are qualified because those simple
     * names belong to albumFollowDao and albumFollowerDao above.
     */
    abstract val followDao: jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowDao
    abstract val followerDao: jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerDao
    /**
     * These two user DAO types have no imported namesake, yet they are written fully qualified
     * like the rest of the database.album group.
     */
    abstract val followUserDao: jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUserDao
    abstract val followerUserDao: jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUserDao
    /**
     * Favorite, like, breeding and footprint each get a separate follow DAO type and follower DAO
     * type, so a query added for one direction is not available through the other.
     */
    abstract val favoriteFollowDao: FavoriteFollowDao
    abstract val favoriteFollowerDao: FavoriteFollowerDao
    abstract val likeFollowDao: LikeFollowDao
    abstract val likeFollowerDao: LikeFollowerDao
    abstract val breedingFollowDao: BreedingFollowDao
    abstract val breedingFollowerDao: BreedingFollowerDao
    abstract val footprintFollowDao: FootprintFollowDao
    abstract val footprintFollowerDao: FootprintFollowerDao
    /**
     * These are the location_search DAOs, with keyword suggestions coming from its suggest
     * subpackage; history, suggest keyword and user each have their own DAO type.
     */
    abstract val locationSearchHistoryDao: LocationSearchHistoryDao
    abstract val locationSearchSuggestKeywordDao: LocationSearchSuggestKeywordDao
    abstract val locationSearchUserDao: LocationSearchUserDao
    abstract val howlingSpotDao: HowlingSpotDao
    abstract val locationSpotDao: LocationSpotDao
    abstract val informationDao: InformationDao
    abstract val blockDao: BlockDao
    /**
     * These are the current match history DAOs. matchHistoriesDao and matchesDao near the end are
     * distinct types from database.match_history, held under different property names.
     */
    abstract val matchHistoryDao: MatchHistoryDao
    abstract val matchDao: MatchDao
    abstract val advertisementsDao: AdvertisementsDao
    abstract val howlingReportDao: HowlingReportDao
    abstract val howlingSensitiveDao: HowlingSensitiveDao
    abstract val editingMessageDao: EditingMessageDao
    abstract val sendImageHistoryDao: SendImageHistoryDao
    abstract val phraseDao: PhraseDao
    /**
     * This is one of three shop report type DAOs in this class, alongside shopsShopReportTypeDao
     * and legacyShopReportTypeDao, each a different type from a different package.
     */
    abstract val shopReportTypeDao: ShopReportTypeDao
    abstract val helpDao: HelpDao
    /**
     * These are the current shop DAOs from shop.shop.data, shop.coupon and shop.report. The
     * shop_management and shop_map groups that follow repeat the shop, category and category
     * cross-reference DAOs under Management and Mapped prefixes, each as a separate type.
     * Management also repeats the coupon and social media DAOs.
     */
    abstract val shopSocialMediaAccountDao: ShopSocialMediaAccountDao
    abstract val shopCategoryXRefDao: ShopCategoryXRefDao
    abstract val shopDao: ShopDao
    abstract val newsArticleDao: NewsArticleDao
    abstract val pickupShopDao: PickupShopDao
    abstract val shopCouponDao: ShopCouponDao
    abstract val shopCategoryDao: ShopCategoryDao
    abstract val managementShopSocialMediaAccountDao:ManagementShopSocialMediaAccountDao
    abstract val managementShopCategoryXRefDao: ManagementShopCategoryXRefDao
    abstract val managementShopDao: ManagementShopDao
    abstract val managementShopCouponDao: ManagementShopCouponDao
    abstract val managementShopCategoryDao: ManagementShopCategoryDao
    abstract val mappedShopCategoryXRefDao: MappedShopCategoryXRefDao
    abstract val mappedShopDao: MappedShopDao
    abstract val mappedShopCategoryDao: MappedShopCategoryDao
    abstract val talkDao: TalkDao
    abstract val pushNotificationDao: PushNotificationDao
    abstract val shadowDao: ShadowDao
    abstract val customLocationDao: CustomLocationDao
    /**
     * Event DAOs come from event.data and its tweet, appeal and location feature subpackages.
     * Appeal follow and follower are split into two types, like the follow lists above.
     */
    abstract val eventMyTweetDao: EventMyTweetDao
    abstract val eventTweetDao: EventTweetDao
    abstract val eventDao: EventDao
    abstract val eventAppealFollowDao: EventAppealFollowDao
    abstract val eventAppealFollowerDao: EventAppealFollowerDao
    abstract val eventLocationDao: EventLocationDao
    /**
     * All five video_link DAOs come from the one video_link.data package, with categories in its
     * category subpackage.
     */
    abstract val videoLinkDataDao: VideoLinkDataDao
    abstract val videoLinkDao: VideoLinkDao
    abstract val videoLinkCategoryDao: VideoLinkCategoryDao
    abstract val liveDao: LiveDao
    abstract val authorDao: AuthorDao
    abstract val notificationDao: NotificationDao
    /**
     * These are the imported popular data types. The legacy-prefixed popular DAOs further down
     * share their simple names and are qualified for that reason.
     */
    abstract val internationalPopularDao: InternationalPopularDao
    abstract val domesticPopularDao: DomesticPopularDao
    /**
     * The follow and follower counts of the breeding, favorite and like lists. Fully qualified
     * where the simple name is already the imported profile type of userProfileBreedingDao or
     * userProfileFavoriteDao.
     */
    abstract val breedingDao: jp.co.bravoro.alligatorxx.modules.breeding.BreedingDao
    abstract val favoriteDao: jp.co.bravoro.alligatorxx.modules.favorite.FavoriteDao
    /**
     * LikeDao needs no qualification, as modules.like.LikeDao is the only LikeDao imported. It is
     * neither the like.follow DAO nor the like.follower DAO above.
     */
    abstract val likeDao: LikeDao
    /**
     * The two popular user DAOs have no imported namesake. Like the legacy popular DAOs after
     * them, they come from database.popular and are written fully qualified.
     */
    abstract val domesticPopularUserDao: jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUserDao
    abstract val internationalPopularUserDao: jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUserDao
    abstract val legacyDomesticPopularDao: jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularDao
    abstract val legacyInternationalPopularDao: jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularDao
    /**
     * The older NotificationManager's message notification records (message_notification); the
     * name notificationDao is the current notification list's.
     */
    abstract val legacyNotificationDao: jp.co.bravoro.alligatorxx.modules.database.notification.NotificationDao
    /**
     * These database.search DAOs are separate types from the location_search DAOs above, despite
     * the parallel names, so a query added to one set does not appear in the other.
     */
    abstract val searchHistoryDao: jp.co.bravoro.alligatorxx.modules.database.search.SearchHistoryDao
    abstract val keywordSuggestDao: jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggestDao
    abstract val searchLocationDao: jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationDao
    abstract val searchLocationUserDao: jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUserDao
    /**
     * The DAOs of the older shop list (modules.shops.database) over the same shop tables. Written
     * fully qualified, and with a shops prefix where the current shop DAO already holds the name.
     */
    abstract val shopDataDao: jp.co.bravoro.alligatorxx.modules.shops.database.ShopDataDao
    /**
     * shopDataDao, shopCategoryDataDao, shopImageDao and shopCategoryNameDao have no current
     * counterpart and keep plain property names. Their database.shop twins below take the legacy
     * prefix instead.
     */
    abstract val shopCategoryDataDao: jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDataDao
    abstract val shopImageDao: jp.co.bravoro.alligatorxx.modules.shops.database.ShopImageDao
    abstract val shopCategoryNameDao: jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryNameDao
    abstract val shopsShopDao: jp.co.bravoro.alligatorxx.modules.shops.database.ShopDao
    abstract val shopsPickupShopDao: jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShopDao
    abstract val shopsShopCouponDao: jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCouponDao
    abstract val shopsShopCategoryDao: jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDao
    abstract val shopsShopCategoryXRefDao: jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRefDao
    abstract val shopsShopReportTypeDao: jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportTypeDao
    /**
     * The DAOs of the older match history list (modules.database.match_history), fully qualified.
     */
    abstract val matchHistoriesDao: jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryDao
    abstract val matchesDao: jp.co.bravoro.alligatorxx.modules.database.match_history.MatchesDao
    /**
     * The DAOs of the oldest shop screens (modules.shops.list, shop, setting, coupon) over the same
     * shop tables, typed by the modules.database.shop entities; legacy, as the names above are taken.
     */
    abstract val legacyShopDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopDao
    /**
     * Together with legacyShopDao, these ten legacy shop DAOs match the ten shops.database DAOs
     * above one to one by simple name. Each is still a different type, so a query must be added to
     * the DAO type its caller actually holds.
     */
    abstract val legacyShopDataDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopDataDao
    abstract val legacyPickupShopDao: jp.co.bravoro.alligatorxx.modules.database.shop.PickupShopDao
    abstract val legacyShopImageDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopImageDao
    abstract val legacyShopReportTypeDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportTypeDao
    abstract val legacyShopCategoryDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDao
    abstract val legacyShopCategoryDataDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDataDao
    abstract val legacyShopCategoryXRefDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRefDao
    abstract val legacyShopCategoryNameDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryNameDao
    abstract val legacyShopCouponDao: jp.co.bravoro.alligatorxx.modules.database.shop.ShopCouponDao

    companion object {
        /**
         * This is a const val, so it can be used where Kotlin requires compile-time constants,
         * such as annotation arguments and query strings built from them. Changing the string
         * changes the table name at every place that uses the constant.
         */
        const val TABLE_USER_PROFILE_BREEDING = "user_profile_breedings"
    }
}
