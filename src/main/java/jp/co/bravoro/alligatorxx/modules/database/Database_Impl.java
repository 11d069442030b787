package jp.co.bravoro.alligatorxx.modules.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.bravoro.alligatorxx.modules.RemoteKeyDao;
import jp.co.bravoro.alligatorxx.modules.RemoteKeyDao_Impl;
import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementsDao;
import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementsDao_Impl;
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowDao;
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerDao;
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageDao;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageDao_Impl;
import jp.co.bravoro.alligatorxx.modules.block.data.BlockDao;
import jp.co.bravoro.alligatorxx.modules.block.data.BlockDao_Impl;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowDao;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerDao;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.location.GeolocationDao;
import jp.co.bravoro.alligatorxx.modules.database.location.GeolocationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.location.LocationDao;
import jp.co.bravoro.alligatorxx.modules.database.location.LocationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImagesDao;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImagesDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.user.UserDao;
import jp.co.bravoro.alligatorxx.modules.database.user.UserDao_Impl;
import jp.co.bravoro.alligatorxx.modules.event.data.EventDao;
import jp.co.bravoro.alligatorxx.modules.event.data.EventDao_Impl;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollowDao;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollowerDao;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocationDao;
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetDao;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetDao_Impl;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweetDao;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweetDao_Impl;
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkDao;
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkDao_Impl;
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowDao;
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerDao;
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowDao;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerDao;
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.help.data.HelpDao;
import jp.co.bravoro.alligatorxx.modules.help.data.HelpDao_Impl;
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingDao_Impl;
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportDao_Impl;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveDao_Impl;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpotDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpotDao_Impl;
import jp.co.bravoro.alligatorxx.modules.information.data.InformationDao;
import jp.co.bravoro.alligatorxx.modules.information.data.InformationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.like.LikeDao;
import jp.co.bravoro.alligatorxx.modules.like.LikeDao_Impl;
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowDao;
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerDao;
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryDao;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserDao;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeywordDao;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeywordDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotDao;
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotDao_Impl;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchDao;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchDao_Impl;
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryDao;
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageDao;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageDao;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryDao;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseDao;
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseDao_Impl;
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticleDao;
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticleDao_Impl;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationDao;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularDao;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularDao_Impl;
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularDao;
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularDao_Impl;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumDao;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumDao_Impl;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingDao;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingDao_Impl;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteDao;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteDao_Impl;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationDao;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowDao;
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationDao;
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponDao;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportTypeDao;
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportTypeDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRefDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRefDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShopDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShopDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccountDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccountDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRefDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRefDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccountDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccountDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopDao;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryDao;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryXRefDao;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryXRefDao_Impl;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaDao;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaDao_Impl;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkDao;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkDao_Impl;
import jp.co.bravoro.alligatorxx.modules.video_link.data.AuthorDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.AuthorDao_Impl;
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveDao_Impl;
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDao_Impl;
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDataDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDataDao_Impl;
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategoryDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategoryDao_Impl;

// Cached DAO instances that the database hands out.
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  /**
   * Every cached field starts null, as Java defaults require, until an instance is stored.
   * Volatile means a reference stored by one thread is seen by later reads on other threads, along
   * with writes made before the store. Without it, a thread could keep seeing null or a stale
   * reference.
   */
  private volatile AdvertisementsDao _advertisementsDao;

  private volatile LiveDao _liveDao;

  private volatile LocationDao _locationDao;

  private volatile GeolocationDao _geolocationDao;

  private volatile UserDao _userDao;

  private volatile LocationSearchUserDao _locationSearchUserDao;
  
  private volatile AlbumImageDao _albumImageDao;

  private volatile AlbumFollowerDao _albumFollowerDao;

  private volatile AlbumFollowDao _albumFollowDao;

  private volatile jp.co.bravoro.alligatorxx.modules.database.album.AlbumDao _albumDao_1;

  private volatile jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowDao _followDao_1;

  private volatile jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerDao _followerDao_1;

  private volatile jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUserDao _followUserDao_1;

  private volatile jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUserDao _followerUserDao_1;

  private volatile LikeFollowerDao _likeFollowerDao;

  private volatile LikeFollowDao _likeFollowDao;

  private volatile FavoriteFollowerDao _favoriteFollowerDao;

  private volatile FavoriteFollowDao _favoriteFollowDao;

  private volatile BreedingFollowerDao _breedingFollowerDao;

  private volatile BreedingFollowDao _breedingFollowDao;

  private volatile FootprintFollowerDao _footprintFollowerDao;

  private volatile FootprintFollowDao _footprintFollowDao;

  private volatile PhraseDao _phraseDao;

  private volatile MessageDao _messageDao;

  private volatile TalkDao _talkDao;

  private volatile EditingMessageDao _editingMessageDao;

  private volatile SendImageHistoryDao _sendImageHistoryDao;

  private volatile HowlingSpotDao _howlingSpotDao;

  private volatile HowlingReportDao _howlingReportDao;

  private volatile HowlingSensitiveDao _howlingSensitiveDao;

  private volatile PushNotificationDao _pushNotificationDao;

  private volatile VideoLinkCategoryDao _videoLinkCategoryDao;

  private volatile VideoLinkDao _videoLinkDao;

  private volatile VideoLinkDataDao _videoLinkDataDao;

  private volatile HowlingDao _howlingDao;

  private volatile AuthorDao _authorDao;

  private volatile SocialMediaDao _socialMediaDao;

  private volatile BlockDao _blockDao;

  private volatile PickupShopDao _pickupShopDao;

  private volatile ShopCouponDao _shopCouponDao;

  private volatile ManagementShopCouponDao _managementShopCouponDao;

  private volatile ExternalLinkDao _externalLinkDao;

  private volatile LocationSpotDao _locationSpotDao;

  private volatile LocationSearchHistoryDao _locationSearchHistoryDao;

  private volatile InformationDao _informationDao;

  private volatile HelpDao _helpDao;

  private volatile ProfileImagesDao _profileImagesDao;

  private volatile EventDao _eventDao;

  private volatile EventAppealFollowerDao _eventAppealFollowerDao;

  private volatile EventAppealFollowDao _eventAppealFollowDao;

  private volatile EventTweetDao _eventTweetDao;

  private volatile EventMyTweetDao _eventMyTweetDao;

  private volatile MatchDao _matchDao;

  private volatile MatchHistoryDao _matchHistoryDao;

  private volatile NotificationDao _notificationDao;

  private volatile AlbumDao _albumDao;

  /**
   * Fully qualified because its simple name matches the AlbumImageDao imported above from the
   * album image package. The _1 suffix keeps the two fields apart, so pick the field by its
   * declared type rather than its name.
   */
  private volatile jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao _albumImageDao_1;

  private volatile FavoriteDao _favoriteDao;

  /**
   * Fully qualified for the same reason: its simple name matches the imported HowlingDao held in
   * _howlingDao. Renaming or reordering imports must keep these two types distinct.
   */
  private volatile jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao _howlingDao_1;

  private volatile BreedingDao _breedingDao;

  private volatile ShadowDao _shadowDao;

  private volatile CustomLocationDao _customLocationDao;

  private volatile InternationalPopularDao _internationalPopularDao;

  private volatile DomesticPopularDao _domesticPopularDao;

  private volatile NewsArticleDao _newsArticleDao;

  private volatile EventLocationDao _eventLocationDao;

  private volatile LocationSearchSuggestKeywordDao _locationSearchSuggestKeywordDao;

  /**
   * RemoteKeyDao comes from the top-level modules package, not a feature package, so its import
   * follows a different path from the other DAOs.
   */
  private volatile RemoteKeyDao _remoteKeyDao;

  /**
   * Shop, management shop and mapped shop each have their own DAO type and field. Their category,
   * cross-reference and social media DAOs follow the same three-way split below, so a change to
   * one group does not reach the others.
   */
  private volatile ShopDao _shopDao;

  private volatile ManagementShopDao _managementShopDao;

  private volatile MappedShopDao _mappedShopDao;

  private volatile ShopCategoryDao _shopCategoryDao;

  private volatile ManagementShopCategoryDao _managementShopCategoryDao;

  private volatile MappedShopCategoryDao _mappedShopCategoryDao;

  /**
   * The cross-reference DAOs sit apart from the category DAOs above; each of the three shop groups
   * holds one category DAO and one cross-reference DAO.
   */
  private volatile ShopCategoryXRefDao _shopCategoryXRefDao;

  private volatile ManagementShopCategoryXRefDao _managementShopCategoryXRefDao;

  private volatile MappedShopCategoryXRefDao _mappedShopCategoryXRefDao;

  private volatile ShopSocialMediaAccountDao _shopSocialMediaAccountDao;

  private volatile ManagementShopSocialMediaAccountDao _managementShopSocialMediaAccountDao;

  private volatile ShopReportTypeDao _shopReportTypeDao;

  private volatile jp.co.bravoro.alligatorxx.modules.breeding.BreedingDao _breedingDao_1;

  private volatile jp.co.bravoro.alligatorxx.modules.favorite.FavoriteDao _favoriteDao_1;

  private volatile LikeDao _likeDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.ShopDataDao _shopDataDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDataDao _shopCategoryDataDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.ShopImageDao _shopImageDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryNameDao _shopCategoryNameDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.ShopDao _shopsShopDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShopDao _shopsPickupShopDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCouponDao _shopsShopCouponDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDao _shopsShopCategoryDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRefDao _shopsShopCategoryXRefDao;

  private volatile jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportTypeDao _shopsShopReportTypeDao;

  /**
   * Creates and checks the schema of version 52, the version MIGRATION_51_52 ends at. The tables are
   * the ones createInvalidationTracker tracks; their columns are the ones the DAO implementations
   * write, with the types and constraints of the migrations where a migration creates the table.
   */
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(52, "1f72bf85b2d346622aa44b537170992d", "1f72bf85b2d346622aa44b537170992d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`user_public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `country` INTEGER NOT NULL, `territory` TEXT, `login_date` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL, `howling_message` TEXT, `distance` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, PRIMARY KEY(`user_public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profile_images` (`profile_image_public_key` TEXT, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`profile_image_public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `editing_messages` (`public_key` TEXT, `editing_message` TEXT, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_notification` (`message_id` INTEGER NOT NULL, `public_key` TEXT, `user_name` TEXT, `public_message` TEXT, `private_message` TEXT, `message` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_number` INTEGER NOT NULL, `file_name` TEXT, `mask_file_name` TEXT, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `login_at` INTEGER, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `name` TEXT, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `country` TEXT NOT NULL, `state` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album_follow_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `login_at` INTEGER, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `name` TEXT, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `country` TEXT NOT NULL, `state` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `album_follower_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location_search_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location_search_suggest_keywords` (`id` INTEGER NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location_search_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT NOT NULL, `thumbnail` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location_search_user_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT NOT NULL, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `geolocations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geolocation_public_key` TEXT, `geolocation_distance` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `breeding_follow_count` (`public_key` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `breeding_follower_count` (`public_key` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_follow_count` (`public_key` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_follower_count` (`public_key` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `like_follow_count` (`public_key` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `like_follower_count` (`public_key` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `remote_keys` (`label` TEXT, `page` INTEGER, PRIMARY KEY(`label`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL, `attribute` INTEGER NOT NULL, `breeder` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `date` INTEGER NOT NULL, `action` INTEGER NOT NULL, `notify_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `video_link_categories` (`id` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `video_link_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `video_links` (`id` INTEGER NOT NULL, `video_link_category_id` INTEGER NOT NULL, `thumbnail` TEXT, `title` TEXT, `description` TEXT, `duration` TEXT, `video_url` TEXT, `video_author_id` INTEGER NOT NULL, `author_type` TEXT, `pickup` INTEGER NOT NULL, `published_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, `is_watched` INTEGER NOT NULL, PRIMARY KEY(`id`, `video_link_category_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `video_link_authors` (`id` INTEGER NOT NULL, `video_link_category_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `channel_id` TEXT, `channel_url` TEXT, `channel_thumbnail` TEXT, `fetched_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `video_link_lives` (`id` INTEGER NOT NULL, `video_link_id` INTEGER NOT NULL, `scheduled_start_time` INTEGER, `state` TEXT NOT NULL, `actual_start_time` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `news_articles` (`id` INTEGER NOT NULL, `media` TEXT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `file_name` TEXT NOT NULL, `link_type` TEXT, `published_at` INTEGER NOT NULL, `started_at` INTEGER, `ended_at` INTEGER, `pickup` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`, `pickup`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pickup_shops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pickup_id` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `description` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `started_at` INTEGER NOT NULL, `ended_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shops` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `url` TEXT NOT NULL, `other` TEXT NOT NULL, `promotion` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `distance` REAL NOT NULL, `shop_state_id` INTEGER NOT NULL, `shop_state_name` TEXT NOT NULL, `shop_state_key` TEXT NOT NULL, `shop_state_value` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `ended_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_images` (`shop_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `is_thumbnail` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`shop_id`, `image_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_category` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_category_name` (`id` INTEGER NOT NULL, `shop_category_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_category_xref` (`shop_id` INTEGER NOT NULL, `shop_category_id` INTEGER NOT NULL, PRIMARY KEY(`shop_id`, `shop_category_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_coupons` (`id` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `termsOfUse` TEXT NOT NULL, `used` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_report_types` (`id` INTEGER NOT NULL, `name` TEXT, `key` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shop_social_media_accounts` (`id` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `social_media_id` INTEGER NOT NULL, `account_identifier` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shops` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `url` TEXT NOT NULL, `other` TEXT NOT NULL, `promotion` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `shop_state_id` INTEGER NOT NULL, `shop_state_name` TEXT NOT NULL, `shop_state_key` TEXT NOT NULL, `shop_state_value` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `ended_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shop_images` (`shop_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `is_thumbnail` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`shop_id`, `image_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shop_category` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shop_category_name` (`id` INTEGER NOT NULL, `shop_category_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shop_category_xref` (`shop_id` INTEGER NOT NULL, `shop_category_id` INTEGER NOT NULL, PRIMARY KEY(`shop_id`, `shop_category_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shop_coupons` (`id` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `termsOfUse` TEXT NOT NULL, `expires_at` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `management_shop_social_media_accounts` (`id` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `social_media_id` INTEGER NOT NULL, `account_identifier` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mapped_shops` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `url` TEXT NOT NULL, `sns` TEXT NOT NULL, `promotion` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `distance` REAL NOT NULL, `shop_state_id` INTEGER NOT NULL, `shop_state_name` TEXT NOT NULL, `shop_state_key` TEXT NOT NULL, `shop_state_value` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `ended_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mapped_shop_images` (`shop_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `is_thumbnail` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`shop_id`, `image_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mapped_shop_category` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mapped_shop_category_name` (`id` INTEGER NOT NULL, `shop_category_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mapped_shop_category_xref` (`shop_id` INTEGER NOT NULL, `shop_category_id` INTEGER NOT NULL, PRIMARY KEY(`shop_id`, `shop_category_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `push_notifications` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `talks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `country` TEXT NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `login_at` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message_count` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL, `pinned_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `talk_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `advertisements` (`id` INTEGER NOT NULL, `type` TEXT, `file` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `promotion_text` TEXT, `url` TEXT, `advertisement_started_at_date` TEXT, `advertisement_started_at_timezoneType` INTEGER, `advertisement_started_at_timezone` TEXT, `advertisement_ended_at_date` TEXT, `advertisement_ended_at_timezoneType` INTEGER, `advertisement_ended_at_timezone` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_location_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `howling_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `profile_image` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `icon_type` INTEGER NOT NULL, `howling_type` INTEGER, `icon_message` TEXT, `howling_message` TEXT, `icon_start_date` INTEGER NOT NULL, `howling_sensitivity` INTEGER NOT NULL, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL, `howling_ended_at_date` TEXT, `howling_ended_at_timezone` TEXT, `howling_ended_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `howling_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `howling_sensitives` (`public_key` TEXT, `allowed` INTEGER NOT NULL, `howling_ended_at_date` TEXT, `howling_ended_at_timezone` TEXT, `howling_ended_at_timezoneType` INTEGER NOT NULL, PRIMARY KEY(`public_key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `howling_spot_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `profile_image` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `icon_type` INTEGER NOT NULL, `howling_type` INTEGER, `icon_message` TEXT, `howling_message` TEXT, `icon_start_date` INTEGER NOT NULL, `howling_sensitivity` INTEGER NOT NULL, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL, `howling_ended_at_date` TEXT, `howling_ended_at_timezone` TEXT, `howling_ended_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `howling_spot_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `howling_report_types` (`id` INTEGER NOT NULL, `name` TEXT, `key` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `international_populars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL, `country` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `date` INTEGER NOT NULL, `count` INTEGER NOT NULL, `level_order` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `international_popular_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `domestic_populars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL, `country` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `login_date` INTEGER NOT NULL, `date` INTEGER NOT NULL, `count` INTEGER NOT NULL, `level_order` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `domestic_popular_profile_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `footprint_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL, `country` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `footprint_follower_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `footprint_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL, `country` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `footprint_follow_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_profile_album_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `user_state` TEXT, `target_state` TEXT, `file_name` TEXT, `mask_file_name` TEXT, `count` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_profile_album_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `file_name` TEXT, `mask_file_name` TEXT, `updated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_profile_howlings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `howling_type` INTEGER, `howling_message` TEXT, `howling_end_time` INTEGER, `howling_sensitivity` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_profile_breedings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `completed` INTEGER NOT NULL, `privacy_mode` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_profile_favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `completed` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `date` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_follow_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `date` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_follower_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `like_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `date` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `like_follow_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `like_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `date` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `like_follower_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `breeding_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `distance` INTEGER NOT NULL, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `breeding_follow_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `breeding_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `distance` INTEGER NOT NULL, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `breeding_follower_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `block_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT, `name` TEXT, `thumbnail` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `block_follow_profile_images` (`public_key` TEXT, `image_number` INTEGER NOT NULL, `isMask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `started_at` INTEGER, `ended_at` INTEGER, `url` TEXT, `tabs` TEXT, `is_entered` INTEGER NOT NULL, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL, `login_key` TEXT, `login_title` TEXT, `login_message` TEXT, `banner_file` TEXT, `banner_width` INTEGER NOT NULL, `banner_height` INTEGER NOT NULL, `banner_message` TEXT, `contest_title` TEXT, `contest_message` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_location_profile_images` (`event_id` INTEGER NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`event_id`, `public_key`, `file_name`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_tweets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `public_key` TEXT, `thumbnail` INTEGER NOT NULL, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `message` TEXT, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_tweet_profile_images` (`event_id` INTEGER NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`event_id`, `public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_appeal_followers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `public_key` TEXT, `username` TEXT, `thumbnail` INTEGER NOT NULL, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `status` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_appeal_follower_profile_images` (`event_id` INTEGER NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`event_id`, `public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_appeal_follows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `public_key` TEXT, `username` TEXT, `thumbnail` INTEGER NOT NULL, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER, `status` INTEGER, `login_at_date` TEXT, `login_at_timezone` TEXT, `login_at_timezoneType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_appeal_follow_profile_images` (`event_id` INTEGER NOT NULL, `public_key` TEXT, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT, `updated_at` INTEGER, PRIMARY KEY(`event_id`, `public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_my_tweets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `message` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `information` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `helps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `module` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `external_links` (`id` INTEGER NOT NULL, `key` TEXT, `url` TEXT, `created_at_date` TEXT, `created_at_timezone` TEXT, `created_at_timezoneType` INTEGER NOT NULL, `updated_at_date` TEXT, `updated_at_timezone` TEXT, `updated_at_timezoneType` INTEGER NOT NULL, `deleted_at_date` TEXT, `deleted_at_timezone` TEXT, `deleted_at_timezoneType` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT NOT NULL, `date` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `image` TEXT, `thumbnail` INTEGER NOT NULL, `translate_message` TEXT, `call_history_type` TEXT, `latitude` REAL, `call_time` TEXT, `thread_key` TEXT NOT NULL, `is_deletable` INTEGER NOT NULL, `message_type` TEXT, `message` TEXT, `uri` TEXT, `is_delete` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `is_mask` INTEGER, `width` INTEGER, `is_error` INTEGER NOT NULL, `height` INTEGER, `longitude` REAL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_profile_images` (`public_key` TEXT NOT NULL, `image_number` INTEGER NOT NULL, `mask` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `send_image_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `send_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `sent_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `phrases` (`id` INTEGER NOT NULL, `phrase` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `match_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `thumbnail` INTEGER NOT NULL, `login_at` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `is_favorite_follower` INTEGER NOT NULL, `is_breeding_follower` INTEGER NOT NULL, `howling_type` INTEGER NOT NULL, `user_evaluation` TEXT NOT NULL, `target_evaluation` TEXT NOT NULL, `evaluated_at` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `match_history_profile_images` (`public_key` TEXT NOT NULL, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL DEFAULT 0, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `matches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_key` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `age` INTEGER NOT NULL, `country` TEXT NOT NULL, `race` TEXT NOT NULL, `distance` INTEGER NOT NULL, `position` TEXT NOT NULL, `territory` TEXT, `hobbies` TEXT NOT NULL, `relationships` TEXT NOT NULL, `x` TEXT, `facebook` TEXT, `line` TEXT, `instagram` TEXT, `personal` TEXT, `login_at` INTEGER NOT NULL, `user_evaluation` TEXT NOT NULL, `target_evaluation` TEXT NOT NULL, `evaluated_at` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `match_profile_images` (`public_key` TEXT NOT NULL, `image_number` INTEGER NOT NULL, `is_mask` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`public_key`, `image_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shadows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` INTEGER NOT NULL, `latitude` FLOAT NOT NULL, `longitude` FLOAT NOT NULL, `view_range` INTEGER NOT NULL, `limit_date` INTEGER DEFAULT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `social_media` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_send_image_histories_uri` ON `send_image_histories` (`uri`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_talks_public_key` ON `talks` (`public_key`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_match_histories_public_key` ON `match_histories` (`public_key`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_matches_public_key` ON `matches` (`public_key`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_location_search_histories_keyword` ON `location_search_histories` (`keyword`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_shadows_number` ON `shadows` (`number`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_management_shop_category_xref_shop_id` ON `management_shop_category_xref` (`shop_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_management_shop_category_xref_shop_category_id` ON `management_shop_category_xref` (`shop_category_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_mapped_shop_category_xref_shop_id` ON `mapped_shop_category_xref` (`shop_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_mapped_shop_category_xref_shop_category_id` ON `mapped_shop_category_xref` (`shop_category_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_shop_social_media_accounts` ON `shop_social_media_accounts` (`shop_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_management_shop_social_media_accounts` ON `management_shop_social_media_accounts` (`shop_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f72bf85b2d346622aa44b537170992d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `editing_messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_notification`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album_followers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `album_follower_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location_search_histories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location_search_suggest_keywords`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location_search_users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location_search_user_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `geolocations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `breeding_follow_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `breeding_follower_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_follow_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_follower_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like_follow_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like_follower_count`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `remote_keys`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notification_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `video_link_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `video_links`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `video_link_authors`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `video_link_lives`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `news_articles`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pickup_shops`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shops`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_category_name`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_category_xref`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_coupons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_report_types`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shop_social_media_accounts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shops`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shop_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shop_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shop_category_name`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shop_category_xref`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shop_coupons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `management_shop_social_media_accounts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mapped_shops`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mapped_shop_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mapped_shop_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mapped_shop_category_name`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mapped_shop_category_xref`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `push_notifications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `talks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `talk_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `advertisements`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_locations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_location_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `howling_users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `howling_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `howling_sensitives`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `howling_spot_users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `howling_spot_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `howling_report_types`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `international_populars`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `international_popular_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `domestic_populars`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `domestic_popular_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `footprint_followers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `footprint_follower_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `footprint_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `footprint_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_profile_album_users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_profile_album_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_profile_howlings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_profile_breedings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_profile_favorites`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_followers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_follower_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like_followers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like_follower_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `breeding_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `breeding_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `breeding_followers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `breeding_follower_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `block_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `block_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_locations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_location_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_tweets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_tweet_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_appeal_followers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_appeal_follower_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_appeal_follows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_appeal_follow_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_my_tweets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `information`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `helps`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `external_links`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `send_image_histories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `phrases`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `match_histories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `match_history_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `matches`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `match_profile_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shadows`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `social_media`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Indices are not compared (null): only columns, primary keys and foreign keys are.
        final Map<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(15);
        _columnsUser.put("user_public_key", new TableInfo.Column("user_public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("territory", new TableInfo.Column("territory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("howling_message", new TableInfo.Column("howling_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, null);
        final TableInfo _existingUser = TableInfo.read(connection, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(jp.co.bravoro.alligatorxx.modules.database.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final Map<String, TableInfo.Column> _columnsProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsProfileImages.put("profile_image_public_key", new TableInfo.Column("profile_image_public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoProfileImages = new TableInfo("profile_images", _columnsProfileImages, _foreignKeysProfileImages, null);
        final TableInfo _existingProfileImages = TableInfo.read(connection, "profile_images");
        if (!_infoProfileImages.equals(_existingProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "profile_images(jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage).\n"
                  + " Expected:\n" + _infoProfileImages + "\n"
                  + " Found:\n" + _existingProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsEditingMessages = new HashMap<String, TableInfo.Column>(2);
        _columnsEditingMessages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditingMessages.put("editing_message", new TableInfo.Column("editing_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEditingMessages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEditingMessages = new TableInfo("editing_messages", _columnsEditingMessages, _foreignKeysEditingMessages, null);
        final TableInfo _existingEditingMessages = TableInfo.read(connection, "editing_messages");
        if (!_infoEditingMessages.equals(_existingEditingMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "editing_messages(jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessage).\n"
                  + " Expected:\n" + _infoEditingMessages + "\n"
                  + " Found:\n" + _existingEditingMessages);
        }
        final Map<String, TableInfo.Column> _columnsMessageNotification = new HashMap<String, TableInfo.Column>(7);
        _columnsMessageNotification.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotification.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotification.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotification.put("public_message", new TableInfo.Column("public_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotification.put("private_message", new TableInfo.Column("private_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageNotification.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMessageNotification = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMessageNotification = new TableInfo("message_notification", _columnsMessageNotification, _foreignKeysMessageNotification, null);
        final TableInfo _existingMessageNotification = TableInfo.read(connection, "message_notification");
        if (!_infoMessageNotification.equals(_existingMessageNotification)) {
          return new RoomOpenDelegate.ValidationResult(false, "message_notification(jp.co.bravoro.alligatorxx.modules.push_notification.data.MessageNotification).\n"
                  + " Expected:\n" + _infoMessageNotification + "\n"
                  + " Found:\n" + _existingMessageNotification);
        }
        final Map<String, TableInfo.Column> _columnsAlbumImages = new HashMap<String, TableInfo.Column>(5);
        _columnsAlbumImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImages.put("mask_file_name", new TableInfo.Column("mask_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlbumImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAlbumImages = new TableInfo("album_images", _columnsAlbumImages, _foreignKeysAlbumImages, null);
        final TableInfo _existingAlbumImages = TableInfo.read(connection, "album_images");
        if (!_infoAlbumImages.equals(_existingAlbumImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "album_images(jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage).\n"
                  + " Expected:\n" + _infoAlbumImages + "\n"
                  + " Found:\n" + _existingAlbumImages);
        }
        final Map<String, TableInfo.Column> _columnsAlbumFollows = new HashMap<String, TableInfo.Column>(15);
        _columnsAlbumFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("login_at", new TableInfo.Column("login_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollows.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlbumFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAlbumFollows = new TableInfo("album_follows", _columnsAlbumFollows, _foreignKeysAlbumFollows, null);
        final TableInfo _existingAlbumFollows = TableInfo.read(connection, "album_follows");
        if (!_infoAlbumFollows.equals(_existingAlbumFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "album_follows(jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow.Data).\n"
                  + " Expected:\n" + _infoAlbumFollows + "\n"
                  + " Found:\n" + _existingAlbumFollows);
        }
        final Map<String, TableInfo.Column> _columnsAlbumFollowProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsAlbumFollowProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlbumFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAlbumFollowProfileImages = new TableInfo("album_follow_profile_images", _columnsAlbumFollowProfileImages, _foreignKeysAlbumFollowProfileImages, null);
        final TableInfo _existingAlbumFollowProfileImages = TableInfo.read(connection, "album_follow_profile_images");
        if (!_infoAlbumFollowProfileImages.equals(_existingAlbumFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "album_follow_profile_images(jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow.ProfileImage).\n"
                  + " Expected:\n" + _infoAlbumFollowProfileImages + "\n"
                  + " Found:\n" + _existingAlbumFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsAlbumFollowers = new HashMap<String, TableInfo.Column>(15);
        _columnsAlbumFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("login_at", new TableInfo.Column("login_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowers.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlbumFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAlbumFollowers = new TableInfo("album_followers", _columnsAlbumFollowers, _foreignKeysAlbumFollowers, null);
        final TableInfo _existingAlbumFollowers = TableInfo.read(connection, "album_followers");
        if (!_infoAlbumFollowers.equals(_existingAlbumFollowers)) {
          return new RoomOpenDelegate.ValidationResult(false, "album_followers(jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower.Data).\n"
                  + " Expected:\n" + _infoAlbumFollowers + "\n"
                  + " Found:\n" + _existingAlbumFollowers);
        }
        final Map<String, TableInfo.Column> _columnsAlbumFollowerProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsAlbumFollowerProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowerProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowerProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowerProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowerProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumFollowerProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlbumFollowerProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAlbumFollowerProfileImages = new TableInfo("album_follower_profile_images", _columnsAlbumFollowerProfileImages, _foreignKeysAlbumFollowerProfileImages, null);
        final TableInfo _existingAlbumFollowerProfileImages = TableInfo.read(connection, "album_follower_profile_images");
        if (!_infoAlbumFollowerProfileImages.equals(_existingAlbumFollowerProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "album_follower_profile_images(jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower.ProfileImage).\n"
                  + " Expected:\n" + _infoAlbumFollowerProfileImages + "\n"
                  + " Found:\n" + _existingAlbumFollowerProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsLocationSearchHistories = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationSearchHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchHistories.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchHistories.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationSearchHistories = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLocationSearchHistories = new TableInfo("location_search_histories", _columnsLocationSearchHistories, _foreignKeysLocationSearchHistories, null);
        final TableInfo _existingLocationSearchHistories = TableInfo.read(connection, "location_search_histories");
        if (!_infoLocationSearchHistories.equals(_existingLocationSearchHistories)) {
          return new RoomOpenDelegate.ValidationResult(false, "location_search_histories(jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory).\n"
                  + " Expected:\n" + _infoLocationSearchHistories + "\n"
                  + " Found:\n" + _existingLocationSearchHistories);
        }
        final Map<String, TableInfo.Column> _columnsLocationSearchSuggestKeywords = new HashMap<String, TableInfo.Column>(2);
        _columnsLocationSearchSuggestKeywords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchSuggestKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationSearchSuggestKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLocationSearchSuggestKeywords = new TableInfo("location_search_suggest_keywords", _columnsLocationSearchSuggestKeywords, _foreignKeysLocationSearchSuggestKeywords, null);
        final TableInfo _existingLocationSearchSuggestKeywords = TableInfo.read(connection, "location_search_suggest_keywords");
        if (!_infoLocationSearchSuggestKeywords.equals(_existingLocationSearchSuggestKeywords)) {
          return new RoomOpenDelegate.ValidationResult(false, "location_search_suggest_keywords(jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword).\n"
                  + " Expected:\n" + _infoLocationSearchSuggestKeywords + "\n"
                  + " Found:\n" + _existingLocationSearchSuggestKeywords);
        }
        final Map<String, TableInfo.Column> _columnsLocationSearchUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationSearchUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUsers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationSearchUsers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLocationSearchUsers = new TableInfo("location_search_users", _columnsLocationSearchUsers, _foreignKeysLocationSearchUsers, null);
        final TableInfo _existingLocationSearchUsers = TableInfo.read(connection, "location_search_users");
        if (!_infoLocationSearchUsers.equals(_existingLocationSearchUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "location_search_users(jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser.Data).\n"
                  + " Expected:\n" + _infoLocationSearchUsers + "\n"
                  + " Found:\n" + _existingLocationSearchUsers);
        }
        final Map<String, TableInfo.Column> _columnsLocationSearchUserProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsLocationSearchUserProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUserProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUserProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUserProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUserProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationSearchUserProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationSearchUserProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLocationSearchUserProfileImages = new TableInfo("location_search_user_profile_images", _columnsLocationSearchUserProfileImages, _foreignKeysLocationSearchUserProfileImages, null);
        final TableInfo _existingLocationSearchUserProfileImages = TableInfo.read(connection, "location_search_user_profile_images");
        if (!_infoLocationSearchUserProfileImages.equals(_existingLocationSearchUserProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "location_search_user_profile_images(jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser.ProfileImage).\n"
                  + " Expected:\n" + _infoLocationSearchUserProfileImages + "\n"
                  + " Found:\n" + _existingLocationSearchUserProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsGeolocations = new HashMap<String, TableInfo.Column>(3);
        _columnsGeolocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeolocations.put("geolocation_public_key", new TableInfo.Column("geolocation_public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeolocations.put("geolocation_distance", new TableInfo.Column("geolocation_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGeolocations = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoGeolocations = new TableInfo("geolocations", _columnsGeolocations, _foreignKeysGeolocations, null);
        final TableInfo _existingGeolocations = TableInfo.read(connection, "geolocations");
        if (!_infoGeolocations.equals(_existingGeolocations)) {
          return new RoomOpenDelegate.ValidationResult(false, "geolocations(jp.co.bravoro.alligatorxx.modules.database.location.Geolocation).\n"
                  + " Expected:\n" + _infoGeolocations + "\n"
                  + " Found:\n" + _existingGeolocations);
        }
        final Map<String, TableInfo.Column> _columnsBreedingFollowCount = new HashMap<String, TableInfo.Column>(2);
        _columnsBreedingFollowCount.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBreedingFollowCount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBreedingFollowCount = new TableInfo("breeding_follow_count", _columnsBreedingFollowCount, _foreignKeysBreedingFollowCount, null);
        final TableInfo _existingBreedingFollowCount = TableInfo.read(connection, "breeding_follow_count");
        if (!_infoBreedingFollowCount.equals(_existingBreedingFollowCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "breeding_follow_count(jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowCount).\n"
                  + " Expected:\n" + _infoBreedingFollowCount + "\n"
                  + " Found:\n" + _existingBreedingFollowCount);
        }
        final Map<String, TableInfo.Column> _columnsBreedingFollowerCount = new HashMap<String, TableInfo.Column>(2);
        _columnsBreedingFollowerCount.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowerCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBreedingFollowerCount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBreedingFollowerCount = new TableInfo("breeding_follower_count", _columnsBreedingFollowerCount, _foreignKeysBreedingFollowerCount, null);
        final TableInfo _existingBreedingFollowerCount = TableInfo.read(connection, "breeding_follower_count");
        if (!_infoBreedingFollowerCount.equals(_existingBreedingFollowerCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "breeding_follower_count(jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerCount).\n"
                  + " Expected:\n" + _infoBreedingFollowerCount + "\n"
                  + " Found:\n" + _existingBreedingFollowerCount);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteFollowCount = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteFollowCount.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteFollowCount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFavoriteFollowCount = new TableInfo("favorite_follow_count", _columnsFavoriteFollowCount, _foreignKeysFavoriteFollowCount, null);
        final TableInfo _existingFavoriteFollowCount = TableInfo.read(connection, "favorite_follow_count");
        if (!_infoFavoriteFollowCount.equals(_existingFavoriteFollowCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_follow_count(jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowCount).\n"
                  + " Expected:\n" + _infoFavoriteFollowCount + "\n"
                  + " Found:\n" + _existingFavoriteFollowCount);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteFollowerCount = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteFollowerCount.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowerCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteFollowerCount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFavoriteFollowerCount = new TableInfo("favorite_follower_count", _columnsFavoriteFollowerCount, _foreignKeysFavoriteFollowerCount, null);
        final TableInfo _existingFavoriteFollowerCount = TableInfo.read(connection, "favorite_follower_count");
        if (!_infoFavoriteFollowerCount.equals(_existingFavoriteFollowerCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_follower_count(jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerCount).\n"
                  + " Expected:\n" + _infoFavoriteFollowerCount + "\n"
                  + " Found:\n" + _existingFavoriteFollowerCount);
        }
        final Map<String, TableInfo.Column> _columnsLikeFollowCount = new HashMap<String, TableInfo.Column>(2);
        _columnsLikeFollowCount.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLikeFollowCount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLikeFollowCount = new TableInfo("like_follow_count", _columnsLikeFollowCount, _foreignKeysLikeFollowCount, null);
        final TableInfo _existingLikeFollowCount = TableInfo.read(connection, "like_follow_count");
        if (!_infoLikeFollowCount.equals(_existingLikeFollowCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "like_follow_count(jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowCount).\n"
                  + " Expected:\n" + _infoLikeFollowCount + "\n"
                  + " Found:\n" + _existingLikeFollowCount);
        }
        final Map<String, TableInfo.Column> _columnsLikeFollowerCount = new HashMap<String, TableInfo.Column>(2);
        _columnsLikeFollowerCount.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowerCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLikeFollowerCount = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLikeFollowerCount = new TableInfo("like_follower_count", _columnsLikeFollowerCount, _foreignKeysLikeFollowerCount, null);
        final TableInfo _existingLikeFollowerCount = TableInfo.read(connection, "like_follower_count");
        if (!_infoLikeFollowerCount.equals(_existingLikeFollowerCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "like_follower_count(jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerCount).\n"
                  + " Expected:\n" + _infoLikeFollowerCount + "\n"
                  + " Found:\n" + _existingLikeFollowerCount);
        }
        final Map<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteKeys.put("label", new TableInfo.Column("label", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("page", new TableInfo.Column("page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, null);
        final TableInfo _existingRemoteKeys = TableInfo.read(connection, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenDelegate.ValidationResult(false, "remote_keys(jp.co.bravoro.alligatorxx.modules.RemoteKey).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        final Map<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(12);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("attribute", new TableInfo.Column("attribute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("breeder", new TableInfo.Column("breeder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notify_count", new TableInfo.Column("notify_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, null);
        final TableInfo _existingNotifications = TableInfo.read(connection, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "notifications(jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final Map<String, TableInfo.Column> _columnsNotificationProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotificationProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoNotificationProfileImages = new TableInfo("notification_profile_images", _columnsNotificationProfileImages, _foreignKeysNotificationProfileImages, null);
        final TableInfo _existingNotificationProfileImages = TableInfo.read(connection, "notification_profile_images");
        if (!_infoNotificationProfileImages.equals(_existingNotificationProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "notification_profile_images(jp.co.bravoro.alligatorxx.modules.notification.data.NotificationProfileImage).\n"
                  + " Expected:\n" + _infoNotificationProfileImages + "\n"
                  + " Found:\n" + _existingNotificationProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsVideoLinkCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoLinkCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkCategories.put("video_link_count", new TableInfo.Column("video_link_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVideoLinkCategories = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoVideoLinkCategories = new TableInfo("video_link_categories", _columnsVideoLinkCategories, _foreignKeysVideoLinkCategories, null);
        final TableInfo _existingVideoLinkCategories = TableInfo.read(connection, "video_link_categories");
        if (!_infoVideoLinkCategories.equals(_existingVideoLinkCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "video_link_categories(jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory).\n"
                  + " Expected:\n" + _infoVideoLinkCategories + "\n"
                  + " Found:\n" + _existingVideoLinkCategories);
        }
        final Map<String, TableInfo.Column> _columnsVideoLinks = new HashMap<String, TableInfo.Column>(15);
        _columnsVideoLinks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("video_link_category_id", new TableInfo.Column("video_link_category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("video_author_id", new TableInfo.Column("video_author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("author_type", new TableInfo.Column("author_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("pickup", new TableInfo.Column("pickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("published_at", new TableInfo.Column("published_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinks.put("is_watched", new TableInfo.Column("is_watched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVideoLinks = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoVideoLinks = new TableInfo("video_links", _columnsVideoLinks, _foreignKeysVideoLinks, null);
        final TableInfo _existingVideoLinks = TableInfo.read(connection, "video_links");
        if (!_infoVideoLinks.equals(_existingVideoLinks)) {
          return new RoomOpenDelegate.ValidationResult(false, "video_links(jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink).\n"
                  + " Expected:\n" + _infoVideoLinks + "\n"
                  + " Found:\n" + _existingVideoLinks);
        }
        final Map<String, TableInfo.Column> _columnsVideoLinkAuthors = new HashMap<String, TableInfo.Column>(11);
        _columnsVideoLinkAuthors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("video_link_category_id", new TableInfo.Column("video_link_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("channel_url", new TableInfo.Column("channel_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("channel_thumbnail", new TableInfo.Column("channel_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("fetched_at", new TableInfo.Column("fetched_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkAuthors.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVideoLinkAuthors = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoVideoLinkAuthors = new TableInfo("video_link_authors", _columnsVideoLinkAuthors, _foreignKeysVideoLinkAuthors, null);
        final TableInfo _existingVideoLinkAuthors = TableInfo.read(connection, "video_link_authors");
        if (!_infoVideoLinkAuthors.equals(_existingVideoLinkAuthors)) {
          return new RoomOpenDelegate.ValidationResult(false, "video_link_authors(jp.co.bravoro.alligatorxx.modules.video_link.data.Author).\n"
                  + " Expected:\n" + _infoVideoLinkAuthors + "\n"
                  + " Found:\n" + _existingVideoLinkAuthors);
        }
        final Map<String, TableInfo.Column> _columnsVideoLinkLives = new HashMap<String, TableInfo.Column>(8);
        _columnsVideoLinkLives.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("video_link_id", new TableInfo.Column("video_link_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("scheduled_start_time", new TableInfo.Column("scheduled_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("actual_start_time", new TableInfo.Column("actual_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLinkLives.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVideoLinkLives = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoVideoLinkLives = new TableInfo("video_link_lives", _columnsVideoLinkLives, _foreignKeysVideoLinkLives, null);
        final TableInfo _existingVideoLinkLives = TableInfo.read(connection, "video_link_lives");
        if (!_infoVideoLinkLives.equals(_existingVideoLinkLives)) {
          return new RoomOpenDelegate.ValidationResult(false, "video_link_lives(jp.co.bravoro.alligatorxx.modules.video_link.data.Live).\n"
                  + " Expected:\n" + _infoVideoLinkLives + "\n"
                  + " Found:\n" + _existingVideoLinkLives);
        }
        final Map<String, TableInfo.Column> _columnsNewsArticles = new HashMap<String, TableInfo.Column>(13);
        _columnsNewsArticles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("link_type", new TableInfo.Column("link_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("started_at", new TableInfo.Column("started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("pickup", new TableInfo.Column("pickup", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNewsArticles = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoNewsArticles = new TableInfo("news_articles", _columnsNewsArticles, _foreignKeysNewsArticles, null);
        final TableInfo _existingNewsArticles = TableInfo.read(connection, "news_articles");
        if (!_infoNewsArticles.equals(_existingNewsArticles)) {
          return new RoomOpenDelegate.ValidationResult(false, "news_articles(jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle).\n"
                  + " Expected:\n" + _infoNewsArticles + "\n"
                  + " Found:\n" + _existingNewsArticles);
        }
        final Map<String, TableInfo.Column> _columnsPickupShops = new HashMap<String, TableInfo.Column>(11);
        _columnsPickupShops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("pickup_id", new TableInfo.Column("pickup_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("started_at", new TableInfo.Column("started_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupShops.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPickupShops = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoPickupShops = new TableInfo("pickup_shops", _columnsPickupShops, _foreignKeysPickupShops, null);
        final TableInfo _existingPickupShops = TableInfo.read(connection, "pickup_shops");
        if (!_infoPickupShops.equals(_existingPickupShops)) {
          return new RoomOpenDelegate.ValidationResult(false, "pickup_shops(jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShop).\n"
                  + " Expected:\n" + _infoPickupShops + "\n"
                  + " Found:\n" + _existingPickupShops);
        }
        final Map<String, TableInfo.Column> _columnsShops = new HashMap<String, TableInfo.Column>(18);
        _columnsShops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("promotion", new TableInfo.Column("promotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("shop_state_id", new TableInfo.Column("shop_state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("shop_state_name", new TableInfo.Column("shop_state_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("shop_state_key", new TableInfo.Column("shop_state_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("shop_state_value", new TableInfo.Column("shop_state_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShops.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShops = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShops = new TableInfo("shops", _columnsShops, _foreignKeysShops, null);
        final TableInfo _existingShops = TableInfo.read(connection, "shops");
        if (!_infoShops.equals(_existingShops)) {
          return new RoomOpenDelegate.ValidationResult(false, "shops(jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop.Data).\n"
                  + " Expected:\n" + _infoShops + "\n"
                  + " Found:\n" + _existingShops);
        }
        final Map<String, TableInfo.Column> _columnsShopImages = new HashMap<String, TableInfo.Column>(5);
        _columnsShopImages.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopImages.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopImages.put("is_thumbnail", new TableInfo.Column("is_thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopImages = new TableInfo("shop_images", _columnsShopImages, _foreignKeysShopImages, null);
        final TableInfo _existingShopImages = TableInfo.read(connection, "shop_images");
        if (!_infoShopImages.equals(_existingShopImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_images(jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop.Image).\n"
                  + " Expected:\n" + _infoShopImages + "\n"
                  + " Found:\n" + _existingShopImages);
        }
        final Map<String, TableInfo.Column> _columnsShopCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsShopCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategory.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategory.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategory.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopCategory = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopCategory = new TableInfo("shop_category", _columnsShopCategory, _foreignKeysShopCategory, null);
        final TableInfo _existingShopCategory = TableInfo.read(connection, "shop_category");
        if (!_infoShopCategory.equals(_existingShopCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_category(jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory.Data).\n"
                  + " Expected:\n" + _infoShopCategory + "\n"
                  + " Found:\n" + _existingShopCategory);
        }
        final Map<String, TableInfo.Column> _columnsShopCategoryName = new HashMap<String, TableInfo.Column>(7);
        _columnsShopCategoryName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryName.put("shop_category_id", new TableInfo.Column("shop_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryName.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryName.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryName.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryName.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryName.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopCategoryName = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopCategoryName = new TableInfo("shop_category_name", _columnsShopCategoryName, _foreignKeysShopCategoryName, null);
        final TableInfo _existingShopCategoryName = TableInfo.read(connection, "shop_category_name");
        if (!_infoShopCategoryName.equals(_existingShopCategoryName)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_category_name(jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategory.Name).\n"
                  + " Expected:\n" + _infoShopCategoryName + "\n"
                  + " Found:\n" + _existingShopCategoryName);
        }
        final Map<String, TableInfo.Column> _columnsShopCategoryXref = new HashMap<String, TableInfo.Column>(2);
        _columnsShopCategoryXref.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCategoryXref.put("shop_category_id", new TableInfo.Column("shop_category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopCategoryXref = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopCategoryXref = new TableInfo("shop_category_xref", _columnsShopCategoryXref, _foreignKeysShopCategoryXref, null);
        final TableInfo _existingShopCategoryXref = TableInfo.read(connection, "shop_category_xref");
        if (!_infoShopCategoryXref.equals(_existingShopCategoryXref)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_category_xref(jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRef).\n"
                  + " Expected:\n" + _infoShopCategoryXref + "\n"
                  + " Found:\n" + _existingShopCategoryXref);
        }
        final Map<String, TableInfo.Column> _columnsShopCoupons = new HashMap<String, TableInfo.Column>(9);
        _columnsShopCoupons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("termsOfUse", new TableInfo.Column("termsOfUse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopCoupons.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopCoupons = new TableInfo("shop_coupons", _columnsShopCoupons, _foreignKeysShopCoupons, null);
        final TableInfo _existingShopCoupons = TableInfo.read(connection, "shop_coupons");
        if (!_infoShopCoupons.equals(_existingShopCoupons)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_coupons(jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon).\n"
                  + " Expected:\n" + _infoShopCoupons + "\n"
                  + " Found:\n" + _existingShopCoupons);
        }
        final Map<String, TableInfo.Column> _columnsShopReportTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsShopReportTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopReportTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopReportTypes.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopReportTypes = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopReportTypes = new TableInfo("shop_report_types", _columnsShopReportTypes, _foreignKeysShopReportTypes, null);
        final TableInfo _existingShopReportTypes = TableInfo.read(connection, "shop_report_types");
        if (!_infoShopReportTypes.equals(_existingShopReportTypes)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_report_types(jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportType).\n"
                  + " Expected:\n" + _infoShopReportTypes + "\n"
                  + " Found:\n" + _existingShopReportTypes);
        }
        final Map<String, TableInfo.Column> _columnsShopSocialMediaAccounts = new HashMap<String, TableInfo.Column>(6);
        _columnsShopSocialMediaAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopSocialMediaAccounts.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopSocialMediaAccounts.put("social_media_id", new TableInfo.Column("social_media_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopSocialMediaAccounts.put("account_identifier", new TableInfo.Column("account_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopSocialMediaAccounts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopSocialMediaAccounts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShopSocialMediaAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShopSocialMediaAccounts = new TableInfo("shop_social_media_accounts", _columnsShopSocialMediaAccounts, _foreignKeysShopSocialMediaAccounts, null);
        final TableInfo _existingShopSocialMediaAccounts = TableInfo.read(connection, "shop_social_media_accounts");
        if (!_infoShopSocialMediaAccounts.equals(_existingShopSocialMediaAccounts)) {
          return new RoomOpenDelegate.ValidationResult(false, "shop_social_media_accounts(jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccount).\n"
                  + " Expected:\n" + _infoShopSocialMediaAccounts + "\n"
                  + " Found:\n" + _existingShopSocialMediaAccounts);
        }
        final Map<String, TableInfo.Column> _columnsManagementShops = new HashMap<String, TableInfo.Column>(18);
        _columnsManagementShops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("promotion", new TableInfo.Column("promotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("shop_state_id", new TableInfo.Column("shop_state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("shop_state_name", new TableInfo.Column("shop_state_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("shop_state_key", new TableInfo.Column("shop_state_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("shop_state_value", new TableInfo.Column("shop_state_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("is_draft", new TableInfo.Column("is_draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShops.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShops = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShops = new TableInfo("management_shops", _columnsManagementShops, _foreignKeysManagementShops, null);
        final TableInfo _existingManagementShops = TableInfo.read(connection, "management_shops");
        if (!_infoManagementShops.equals(_existingManagementShops)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shops(jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop.Data).\n"
                  + " Expected:\n" + _infoManagementShops + "\n"
                  + " Found:\n" + _existingManagementShops);
        }
        final Map<String, TableInfo.Column> _columnsManagementShopImages = new HashMap<String, TableInfo.Column>(5);
        _columnsManagementShopImages.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopImages.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopImages.put("is_thumbnail", new TableInfo.Column("is_thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShopImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShopImages = new TableInfo("management_shop_images", _columnsManagementShopImages, _foreignKeysManagementShopImages, null);
        final TableInfo _existingManagementShopImages = TableInfo.read(connection, "management_shop_images");
        if (!_infoManagementShopImages.equals(_existingManagementShopImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shop_images(jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop.Image).\n"
                  + " Expected:\n" + _infoManagementShopImages + "\n"
                  + " Found:\n" + _existingManagementShopImages);
        }
        final Map<String, TableInfo.Column> _columnsManagementShopCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsManagementShopCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategory.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategory.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShopCategory = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShopCategory = new TableInfo("management_shop_category", _columnsManagementShopCategory, _foreignKeysManagementShopCategory, null);
        final TableInfo _existingManagementShopCategory = TableInfo.read(connection, "management_shop_category");
        if (!_infoManagementShopCategory.equals(_existingManagementShopCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shop_category(jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory.Data).\n"
                  + " Expected:\n" + _infoManagementShopCategory + "\n"
                  + " Found:\n" + _existingManagementShopCategory);
        }
        final Map<String, TableInfo.Column> _columnsManagementShopCategoryName = new HashMap<String, TableInfo.Column>(7);
        _columnsManagementShopCategoryName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryName.put("shop_category_id", new TableInfo.Column("shop_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryName.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryName.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryName.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryName.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryName.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShopCategoryName = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShopCategoryName = new TableInfo("management_shop_category_name", _columnsManagementShopCategoryName, _foreignKeysManagementShopCategoryName, null);
        final TableInfo _existingManagementShopCategoryName = TableInfo.read(connection, "management_shop_category_name");
        if (!_infoManagementShopCategoryName.equals(_existingManagementShopCategoryName)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shop_category_name(jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategory.Name).\n"
                  + " Expected:\n" + _infoManagementShopCategoryName + "\n"
                  + " Found:\n" + _existingManagementShopCategoryName);
        }
        final Map<String, TableInfo.Column> _columnsManagementShopCategoryXref = new HashMap<String, TableInfo.Column>(2);
        _columnsManagementShopCategoryXref.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCategoryXref.put("shop_category_id", new TableInfo.Column("shop_category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShopCategoryXref = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShopCategoryXref = new TableInfo("management_shop_category_xref", _columnsManagementShopCategoryXref, _foreignKeysManagementShopCategoryXref, null);
        final TableInfo _existingManagementShopCategoryXref = TableInfo.read(connection, "management_shop_category_xref");
        if (!_infoManagementShopCategoryXref.equals(_existingManagementShopCategoryXref)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shop_category_xref(jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRef).\n"
                  + " Expected:\n" + _infoManagementShopCategoryXref + "\n"
                  + " Found:\n" + _existingManagementShopCategoryXref);
        }
        final Map<String, TableInfo.Column> _columnsManagementShopCoupons = new HashMap<String, TableInfo.Column>(8);
        _columnsManagementShopCoupons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("termsOfUse", new TableInfo.Column("termsOfUse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopCoupons.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShopCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShopCoupons = new TableInfo("management_shop_coupons", _columnsManagementShopCoupons, _foreignKeysManagementShopCoupons, null);
        final TableInfo _existingManagementShopCoupons = TableInfo.read(connection, "management_shop_coupons");
        if (!_infoManagementShopCoupons.equals(_existingManagementShopCoupons)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shop_coupons(jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon).\n"
                  + " Expected:\n" + _infoManagementShopCoupons + "\n"
                  + " Found:\n" + _existingManagementShopCoupons);
        }
        final Map<String, TableInfo.Column> _columnsManagementShopSocialMediaAccounts = new HashMap<String, TableInfo.Column>(6);
        _columnsManagementShopSocialMediaAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopSocialMediaAccounts.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopSocialMediaAccounts.put("social_media_id", new TableInfo.Column("social_media_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopSocialMediaAccounts.put("account_identifier", new TableInfo.Column("account_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopSocialMediaAccounts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagementShopSocialMediaAccounts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManagementShopSocialMediaAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoManagementShopSocialMediaAccounts = new TableInfo("management_shop_social_media_accounts", _columnsManagementShopSocialMediaAccounts, _foreignKeysManagementShopSocialMediaAccounts, null);
        final TableInfo _existingManagementShopSocialMediaAccounts = TableInfo.read(connection, "management_shop_social_media_accounts");
        if (!_infoManagementShopSocialMediaAccounts.equals(_existingManagementShopSocialMediaAccounts)) {
          return new RoomOpenDelegate.ValidationResult(false, "management_shop_social_media_accounts(jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount).\n"
                  + " Expected:\n" + _infoManagementShopSocialMediaAccounts + "\n"
                  + " Found:\n" + _existingManagementShopSocialMediaAccounts);
        }
        final Map<String, TableInfo.Column> _columnsMappedShops = new HashMap<String, TableInfo.Column>(18);
        _columnsMappedShops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("sns", new TableInfo.Column("sns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("promotion", new TableInfo.Column("promotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("shop_state_id", new TableInfo.Column("shop_state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("shop_state_name", new TableInfo.Column("shop_state_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("shop_state_key", new TableInfo.Column("shop_state_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("shop_state_value", new TableInfo.Column("shop_state_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShops.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMappedShops = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMappedShops = new TableInfo("mapped_shops", _columnsMappedShops, _foreignKeysMappedShops, null);
        final TableInfo _existingMappedShops = TableInfo.read(connection, "mapped_shops");
        if (!_infoMappedShops.equals(_existingMappedShops)) {
          return new RoomOpenDelegate.ValidationResult(false, "mapped_shops(jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop.Data).\n"
                  + " Expected:\n" + _infoMappedShops + "\n"
                  + " Found:\n" + _existingMappedShops);
        }
        final Map<String, TableInfo.Column> _columnsMappedShopImages = new HashMap<String, TableInfo.Column>(5);
        _columnsMappedShopImages.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopImages.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopImages.put("is_thumbnail", new TableInfo.Column("is_thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMappedShopImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMappedShopImages = new TableInfo("mapped_shop_images", _columnsMappedShopImages, _foreignKeysMappedShopImages, null);
        final TableInfo _existingMappedShopImages = TableInfo.read(connection, "mapped_shop_images");
        if (!_infoMappedShopImages.equals(_existingMappedShopImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "mapped_shop_images(jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShop.ShopImage).\n"
                  + " Expected:\n" + _infoMappedShopImages + "\n"
                  + " Found:\n" + _existingMappedShopImages);
        }
        final Map<String, TableInfo.Column> _columnsMappedShopCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsMappedShopCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategory.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategory.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategory.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategory.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMappedShopCategory = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMappedShopCategory = new TableInfo("mapped_shop_category", _columnsMappedShopCategory, _foreignKeysMappedShopCategory, null);
        final TableInfo _existingMappedShopCategory = TableInfo.read(connection, "mapped_shop_category");
        if (!_infoMappedShopCategory.equals(_existingMappedShopCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "mapped_shop_category(jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory.Data).\n"
                  + " Expected:\n" + _infoMappedShopCategory + "\n"
                  + " Found:\n" + _existingMappedShopCategory);
        }
        final Map<String, TableInfo.Column> _columnsMappedShopCategoryName = new HashMap<String, TableInfo.Column>(7);
        _columnsMappedShopCategoryName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryName.put("shop_category_id", new TableInfo.Column("shop_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryName.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryName.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryName.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryName.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryName.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMappedShopCategoryName = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMappedShopCategoryName = new TableInfo("mapped_shop_category_name", _columnsMappedShopCategoryName, _foreignKeysMappedShopCategoryName, null);
        final TableInfo _existingMappedShopCategoryName = TableInfo.read(connection, "mapped_shop_category_name");
        if (!_infoMappedShopCategoryName.equals(_existingMappedShopCategoryName)) {
          return new RoomOpenDelegate.ValidationResult(false, "mapped_shop_category_name(jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategory.Name).\n"
                  + " Expected:\n" + _infoMappedShopCategoryName + "\n"
                  + " Found:\n" + _existingMappedShopCategoryName);
        }
        final Map<String, TableInfo.Column> _columnsMappedShopCategoryXref = new HashMap<String, TableInfo.Column>(2);
        _columnsMappedShopCategoryXref.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMappedShopCategoryXref.put("shop_category_id", new TableInfo.Column("shop_category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMappedShopCategoryXref = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMappedShopCategoryXref = new TableInfo("mapped_shop_category_xref", _columnsMappedShopCategoryXref, _foreignKeysMappedShopCategoryXref, null);
        final TableInfo _existingMappedShopCategoryXref = TableInfo.read(connection, "mapped_shop_category_xref");
        if (!_infoMappedShopCategoryXref.equals(_existingMappedShopCategoryXref)) {
          return new RoomOpenDelegate.ValidationResult(false, "mapped_shop_category_xref(jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryXRef).\n"
                  + " Expected:\n" + _infoMappedShopCategoryXref + "\n"
                  + " Found:\n" + _existingMappedShopCategoryXref);
        }
        final Map<String, TableInfo.Column> _columnsPushNotifications = new HashMap<String, TableInfo.Column>(1);
        _columnsPushNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPushNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoPushNotifications = new TableInfo("push_notifications", _columnsPushNotifications, _foreignKeysPushNotifications, null);
        final TableInfo _existingPushNotifications = TableInfo.read(connection, "push_notifications");
        if (!_infoPushNotifications.equals(_existingPushNotifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "push_notifications(jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotification).\n"
                  + " Expected:\n" + _infoPushNotifications + "\n"
                  + " Found:\n" + _existingPushNotifications);
        }
        final Map<String, TableInfo.Column> _columnsTalks = new HashMap<String, TableInfo.Column>(15);
        _columnsTalks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("login_at", new TableInfo.Column("login_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("message_count", new TableInfo.Column("message_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalks.put("pinned_at", new TableInfo.Column("pinned_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTalks = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTalks = new TableInfo("talks", _columnsTalks, _foreignKeysTalks, null);
        final TableInfo _existingTalks = TableInfo.read(connection, "talks");
        if (!_infoTalks.equals(_existingTalks)) {
          return new RoomOpenDelegate.ValidationResult(false, "talks(jp.co.bravoro.alligatorxx.modules.talk.data.Talk.Data).\n"
                  + " Expected:\n" + _infoTalks + "\n"
                  + " Found:\n" + _existingTalks);
        }
        final Map<String, TableInfo.Column> _columnsTalkProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsTalkProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalkProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalkProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalkProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalkProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalkProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTalkProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTalkProfileImages = new TableInfo("talk_profile_images", _columnsTalkProfileImages, _foreignKeysTalkProfileImages, null);
        final TableInfo _existingTalkProfileImages = TableInfo.read(connection, "talk_profile_images");
        if (!_infoTalkProfileImages.equals(_existingTalkProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "talk_profile_images(jp.co.bravoro.alligatorxx.modules.talk.data.Talk.ProfileImage).\n"
                  + " Expected:\n" + _infoTalkProfileImages + "\n"
                  + " Found:\n" + _existingTalkProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsAdvertisements = new HashMap<String, TableInfo.Column>(13);
        _columnsAdvertisements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("promotion_text", new TableInfo.Column("promotion_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("advertisement_started_at_date", new TableInfo.Column("advertisement_started_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("advertisement_started_at_timezoneType", new TableInfo.Column("advertisement_started_at_timezoneType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("advertisement_started_at_timezone", new TableInfo.Column("advertisement_started_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("advertisement_ended_at_date", new TableInfo.Column("advertisement_ended_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("advertisement_ended_at_timezoneType", new TableInfo.Column("advertisement_ended_at_timezoneType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertisements.put("advertisement_ended_at_timezone", new TableInfo.Column("advertisement_ended_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAdvertisements = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoAdvertisements = new TableInfo("advertisements", _columnsAdvertisements, _foreignKeysAdvertisements, null);
        final TableInfo _existingAdvertisements = TableInfo.read(connection, "advertisements");
        if (!_infoAdvertisements.equals(_existingAdvertisements)) {
          return new RoomOpenDelegate.ValidationResult(false, "advertisements(jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement).\n"
                  + " Expected:\n" + _infoAdvertisements + "\n"
                  + " Found:\n" + _existingAdvertisements);
        }
        final Map<String, TableInfo.Column> _columnsCustomLocations = new HashMap<String, TableInfo.Column>(8);
        _columnsCustomLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocations.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCustomLocations = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoCustomLocations = new TableInfo("custom_locations", _columnsCustomLocations, _foreignKeysCustomLocations, null);
        final TableInfo _existingCustomLocations = TableInfo.read(connection, "custom_locations");
        if (!_infoCustomLocations.equals(_existingCustomLocations)) {
          return new RoomOpenDelegate.ValidationResult(false, "custom_locations(jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot.Data).\n"
                  + " Expected:\n" + _infoCustomLocations + "\n"
                  + " Found:\n" + _existingCustomLocations);
        }
        final Map<String, TableInfo.Column> _columnsCustomLocationProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomLocationProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocationProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocationProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocationProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocationProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLocationProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCustomLocationProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoCustomLocationProfileImages = new TableInfo("custom_location_profile_images", _columnsCustomLocationProfileImages, _foreignKeysCustomLocationProfileImages, null);
        final TableInfo _existingCustomLocationProfileImages = TableInfo.read(connection, "custom_location_profile_images");
        if (!_infoCustomLocationProfileImages.equals(_existingCustomLocationProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "custom_location_profile_images(jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot.ProfileImage).\n"
                  + " Expected:\n" + _infoCustomLocationProfileImages + "\n"
                  + " Found:\n" + _existingCustomLocationProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsHowlingUsers = new HashMap<String, TableInfo.Column>(24);
        _columnsHowlingUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("profile_image", new TableInfo.Column("profile_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("icon_type", new TableInfo.Column("icon_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("icon_message", new TableInfo.Column("icon_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("howling_message", new TableInfo.Column("howling_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("icon_start_date", new TableInfo.Column("icon_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("howling_sensitivity", new TableInfo.Column("howling_sensitivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("howling_ended_at_date", new TableInfo.Column("howling_ended_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("howling_ended_at_timezone", new TableInfo.Column("howling_ended_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingUsers.put("howling_ended_at_timezoneType", new TableInfo.Column("howling_ended_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHowlingUsers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHowlingUsers = new TableInfo("howling_users", _columnsHowlingUsers, _foreignKeysHowlingUsers, null);
        final TableInfo _existingHowlingUsers = TableInfo.read(connection, "howling_users");
        if (!_infoHowlingUsers.equals(_existingHowlingUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "howling_users(jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.Data).\n"
                  + " Expected:\n" + _infoHowlingUsers + "\n"
                  + " Found:\n" + _existingHowlingUsers);
        }
        final Map<String, TableInfo.Column> _columnsHowlingProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsHowlingProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHowlingProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHowlingProfileImages = new TableInfo("howling_profile_images", _columnsHowlingProfileImages, _foreignKeysHowlingProfileImages, null);
        final TableInfo _existingHowlingProfileImages = TableInfo.read(connection, "howling_profile_images");
        if (!_infoHowlingProfileImages.equals(_existingHowlingProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "howling_profile_images(jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling.ProfileImage).\n"
                  + " Expected:\n" + _infoHowlingProfileImages + "\n"
                  + " Found:\n" + _existingHowlingProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsHowlingSensitives = new HashMap<String, TableInfo.Column>(5);
        _columnsHowlingSensitives.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSensitives.put("allowed", new TableInfo.Column("allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSensitives.put("howling_ended_at_date", new TableInfo.Column("howling_ended_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSensitives.put("howling_ended_at_timezone", new TableInfo.Column("howling_ended_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSensitives.put("howling_ended_at_timezoneType", new TableInfo.Column("howling_ended_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHowlingSensitives = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHowlingSensitives = new TableInfo("howling_sensitives", _columnsHowlingSensitives, _foreignKeysHowlingSensitives, null);
        final TableInfo _existingHowlingSensitives = TableInfo.read(connection, "howling_sensitives");
        if (!_infoHowlingSensitives.equals(_existingHowlingSensitives)) {
          return new RoomOpenDelegate.ValidationResult(false, "howling_sensitives(jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive).\n"
                  + " Expected:\n" + _infoHowlingSensitives + "\n"
                  + " Found:\n" + _existingHowlingSensitives);
        }
        final Map<String, TableInfo.Column> _columnsHowlingSpotUsers = new HashMap<String, TableInfo.Column>(24);
        _columnsHowlingSpotUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("profile_image", new TableInfo.Column("profile_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("icon_type", new TableInfo.Column("icon_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("icon_message", new TableInfo.Column("icon_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("howling_message", new TableInfo.Column("howling_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("icon_start_date", new TableInfo.Column("icon_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("howling_sensitivity", new TableInfo.Column("howling_sensitivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("howling_ended_at_date", new TableInfo.Column("howling_ended_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("howling_ended_at_timezone", new TableInfo.Column("howling_ended_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotUsers.put("howling_ended_at_timezoneType", new TableInfo.Column("howling_ended_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHowlingSpotUsers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHowlingSpotUsers = new TableInfo("howling_spot_users", _columnsHowlingSpotUsers, _foreignKeysHowlingSpotUsers, null);
        final TableInfo _existingHowlingSpotUsers = TableInfo.read(connection, "howling_spot_users");
        if (!_infoHowlingSpotUsers.equals(_existingHowlingSpotUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "howling_spot_users(jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot.Data).\n"
                  + " Expected:\n" + _infoHowlingSpotUsers + "\n"
                  + " Found:\n" + _existingHowlingSpotUsers);
        }
        final Map<String, TableInfo.Column> _columnsHowlingSpotProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsHowlingSpotProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingSpotProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHowlingSpotProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHowlingSpotProfileImages = new TableInfo("howling_spot_profile_images", _columnsHowlingSpotProfileImages, _foreignKeysHowlingSpotProfileImages, null);
        final TableInfo _existingHowlingSpotProfileImages = TableInfo.read(connection, "howling_spot_profile_images");
        if (!_infoHowlingSpotProfileImages.equals(_existingHowlingSpotProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "howling_spot_profile_images(jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot.ProfileImage).\n"
                  + " Expected:\n" + _infoHowlingSpotProfileImages + "\n"
                  + " Found:\n" + _existingHowlingSpotProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsHowlingReportTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsHowlingReportTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingReportTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHowlingReportTypes.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHowlingReportTypes = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHowlingReportTypes = new TableInfo("howling_report_types", _columnsHowlingReportTypes, _foreignKeysHowlingReportTypes, null);
        final TableInfo _existingHowlingReportTypes = TableInfo.read(connection, "howling_report_types");
        if (!_infoHowlingReportTypes.equals(_existingHowlingReportTypes)) {
          return new RoomOpenDelegate.ValidationResult(false, "howling_report_types(jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType).\n"
                  + " Expected:\n" + _infoHowlingReportTypes + "\n"
                  + " Found:\n" + _existingHowlingReportTypes);
        }
        final Map<String, TableInfo.Column> _columnsInternationalPopulars = new HashMap<String, TableInfo.Column>(14);
        _columnsInternationalPopulars.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("country", new TableInfo.Column("country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopulars.put("level_order", new TableInfo.Column("level_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInternationalPopulars = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoInternationalPopulars = new TableInfo("international_populars", _columnsInternationalPopulars, _foreignKeysInternationalPopulars, null);
        final TableInfo _existingInternationalPopulars = TableInfo.read(connection, "international_populars");
        if (!_infoInternationalPopulars.equals(_existingInternationalPopulars)) {
          return new RoomOpenDelegate.ValidationResult(false, "international_populars(jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularData).\n"
                  + " Expected:\n" + _infoInternationalPopulars + "\n"
                  + " Found:\n" + _existingInternationalPopulars);
        }
        final Map<String, TableInfo.Column> _columnsInternationalPopularProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsInternationalPopularProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopularProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopularProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopularProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopularProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternationalPopularProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInternationalPopularProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoInternationalPopularProfileImages = new TableInfo("international_popular_profile_images", _columnsInternationalPopularProfileImages, _foreignKeysInternationalPopularProfileImages, null);
        final TableInfo _existingInternationalPopularProfileImages = TableInfo.read(connection, "international_popular_profile_images");
        if (!_infoInternationalPopularProfileImages.equals(_existingInternationalPopularProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "international_popular_profile_images(jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularProfileImage).\n"
                  + " Expected:\n" + _infoInternationalPopularProfileImages + "\n"
                  + " Found:\n" + _existingInternationalPopularProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsDomesticPopulars = new HashMap<String, TableInfo.Column>(14);
        _columnsDomesticPopulars.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("country", new TableInfo.Column("country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("login_date", new TableInfo.Column("login_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopulars.put("level_order", new TableInfo.Column("level_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDomesticPopulars = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoDomesticPopulars = new TableInfo("domestic_populars", _columnsDomesticPopulars, _foreignKeysDomesticPopulars, null);
        final TableInfo _existingDomesticPopulars = TableInfo.read(connection, "domestic_populars");
        if (!_infoDomesticPopulars.equals(_existingDomesticPopulars)) {
          return new RoomOpenDelegate.ValidationResult(false, "domestic_populars(jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularData).\n"
                  + " Expected:\n" + _infoDomesticPopulars + "\n"
                  + " Found:\n" + _existingDomesticPopulars);
        }
        final Map<String, TableInfo.Column> _columnsDomesticPopularProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsDomesticPopularProfileImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopularProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopularProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopularProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopularProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomesticPopularProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDomesticPopularProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoDomesticPopularProfileImages = new TableInfo("domestic_popular_profile_images", _columnsDomesticPopularProfileImages, _foreignKeysDomesticPopularProfileImages, null);
        final TableInfo _existingDomesticPopularProfileImages = TableInfo.read(connection, "domestic_popular_profile_images");
        if (!_infoDomesticPopularProfileImages.equals(_existingDomesticPopularProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "domestic_popular_profile_images(jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularProfileImage).\n"
                  + " Expected:\n" + _infoDomesticPopularProfileImages + "\n"
                  + " Found:\n" + _existingDomesticPopularProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsFootprintFollowers = new HashMap<String, TableInfo.Column>(15);
        _columnsFootprintFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("country", new TableInfo.Column("country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFootprintFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFootprintFollowers = new TableInfo("footprint_followers", _columnsFootprintFollowers, _foreignKeysFootprintFollowers, null);
        final TableInfo _existingFootprintFollowers = TableInfo.read(connection, "footprint_followers");
        if (!_infoFootprintFollowers.equals(_existingFootprintFollowers)) {
          return new RoomOpenDelegate.ValidationResult(false, "footprint_followers(jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerData).\n"
                  + " Expected:\n" + _infoFootprintFollowers + "\n"
                  + " Found:\n" + _existingFootprintFollowers);
        }
        final Map<String, TableInfo.Column> _columnsFootprintFollowerProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsFootprintFollowerProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowerProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowerProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowerProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowerProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFootprintFollowerProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFootprintFollowerProfileImages = new TableInfo("footprint_follower_profile_images", _columnsFootprintFollowerProfileImages, _foreignKeysFootprintFollowerProfileImages, null);
        final TableInfo _existingFootprintFollowerProfileImages = TableInfo.read(connection, "footprint_follower_profile_images");
        if (!_infoFootprintFollowerProfileImages.equals(_existingFootprintFollowerProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "footprint_follower_profile_images(jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerProfileImage).\n"
                  + " Expected:\n" + _infoFootprintFollowerProfileImages + "\n"
                  + " Found:\n" + _existingFootprintFollowerProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsFootprintFollows = new HashMap<String, TableInfo.Column>(15);
        _columnsFootprintFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("country", new TableInfo.Column("country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollows.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFootprintFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFootprintFollows = new TableInfo("footprint_follows", _columnsFootprintFollows, _foreignKeysFootprintFollows, null);
        final TableInfo _existingFootprintFollows = TableInfo.read(connection, "footprint_follows");
        if (!_infoFootprintFollows.equals(_existingFootprintFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "footprint_follows(jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowData).\n"
                  + " Expected:\n" + _infoFootprintFollows + "\n"
                  + " Found:\n" + _existingFootprintFollows);
        }
        final Map<String, TableInfo.Column> _columnsFootprintFollowProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsFootprintFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFootprintFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFootprintFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFootprintFollowProfileImages = new TableInfo("footprint_follow_profile_images", _columnsFootprintFollowProfileImages, _foreignKeysFootprintFollowProfileImages, null);
        final TableInfo _existingFootprintFollowProfileImages = TableInfo.read(connection, "footprint_follow_profile_images");
        if (!_infoFootprintFollowProfileImages.equals(_existingFootprintFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "footprint_follow_profile_images(jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowProfileImage).\n"
                  + " Expected:\n" + _infoFootprintFollowProfileImages + "\n"
                  + " Found:\n" + _existingFootprintFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsUserProfileAlbumUsers = new HashMap<String, TableInfo.Column>(7);
        _columnsUserProfileAlbumUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumUsers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumUsers.put("user_state", new TableInfo.Column("user_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumUsers.put("target_state", new TableInfo.Column("target_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumUsers.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumUsers.put("mask_file_name", new TableInfo.Column("mask_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumUsers.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserProfileAlbumUsers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserProfileAlbumUsers = new TableInfo("user_profile_album_users", _columnsUserProfileAlbumUsers, _foreignKeysUserProfileAlbumUsers, null);
        final TableInfo _existingUserProfileAlbumUsers = TableInfo.read(connection, "user_profile_album_users");
        if (!_infoUserProfileAlbumUsers.equals(_existingUserProfileAlbumUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_profile_album_users(jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumUser.Data).\n"
                  + " Expected:\n" + _infoUserProfileAlbumUsers + "\n"
                  + " Found:\n" + _existingUserProfileAlbumUsers);
        }
        final Map<String, TableInfo.Column> _columnsUserProfileAlbumImages = new HashMap<String, TableInfo.Column>(5);
        _columnsUserProfileAlbumImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumImages.put("mask_file_name", new TableInfo.Column("mask_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileAlbumImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserProfileAlbumImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserProfileAlbumImages = new TableInfo("user_profile_album_images", _columnsUserProfileAlbumImages, _foreignKeysUserProfileAlbumImages, null);
        final TableInfo _existingUserProfileAlbumImages = TableInfo.read(connection, "user_profile_album_images");
        if (!_infoUserProfileAlbumImages.equals(_existingUserProfileAlbumImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_profile_album_images(jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumUser.UserProfileAlbumImage).\n"
                  + " Expected:\n" + _infoUserProfileAlbumImages + "\n"
                  + " Found:\n" + _existingUserProfileAlbumImages);
        }
        final Map<String, TableInfo.Column> _columnsUserProfileHowlings = new HashMap<String, TableInfo.Column>(6);
        _columnsUserProfileHowlings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileHowlings.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileHowlings.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileHowlings.put("howling_message", new TableInfo.Column("howling_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileHowlings.put("howling_end_time", new TableInfo.Column("howling_end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileHowlings.put("howling_sensitivity", new TableInfo.Column("howling_sensitivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserProfileHowlings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserProfileHowlings = new TableInfo("user_profile_howlings", _columnsUserProfileHowlings, _foreignKeysUserProfileHowlings, null);
        final TableInfo _existingUserProfileHowlings = TableInfo.read(connection, "user_profile_howlings");
        if (!_infoUserProfileHowlings.equals(_existingUserProfileHowlings)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_profile_howlings(jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.Howling.Data).\n"
                  + " Expected:\n" + _infoUserProfileHowlings + "\n"
                  + " Found:\n" + _existingUserProfileHowlings);
        }
        final Map<String, TableInfo.Column> _columnsUserProfileBreedings = new HashMap<String, TableInfo.Column>(4);
        _columnsUserProfileBreedings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileBreedings.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileBreedings.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileBreedings.put("privacy_mode", new TableInfo.Column("privacy_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserProfileBreedings = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserProfileBreedings = new TableInfo("user_profile_breedings", _columnsUserProfileBreedings, _foreignKeysUserProfileBreedings, null);
        final TableInfo _existingUserProfileBreedings = TableInfo.read(connection, "user_profile_breedings");
        if (!_infoUserProfileBreedings.equals(_existingUserProfileBreedings)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_profile_breedings(jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.Breeding).\n"
                  + " Expected:\n" + _infoUserProfileBreedings + "\n"
                  + " Found:\n" + _existingUserProfileBreedings);
        }
        final Map<String, TableInfo.Column> _columnsUserProfileFavorites = new HashMap<String, TableInfo.Column>(3);
        _columnsUserProfileFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileFavorites.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfileFavorites.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserProfileFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoUserProfileFavorites = new TableInfo("user_profile_favorites", _columnsUserProfileFavorites, _foreignKeysUserProfileFavorites, null);
        final TableInfo _existingUserProfileFavorites = TableInfo.read(connection, "user_profile_favorites");
        if (!_infoUserProfileFavorites.equals(_existingUserProfileFavorites)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_profile_favorites(jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.Favorite).\n"
                  + " Expected:\n" + _infoUserProfileFavorites + "\n"
                  + " Found:\n" + _existingUserProfileFavorites);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteFollows = new HashMap<String, TableInfo.Column>(15);
        _columnsFavoriteFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollows.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFavoriteFollows = new TableInfo("favorite_follows", _columnsFavoriteFollows, _foreignKeysFavoriteFollows, null);
        final TableInfo _existingFavoriteFollows = TableInfo.read(connection, "favorite_follows");
        if (!_infoFavoriteFollows.equals(_existingFavoriteFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_follows(jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollow.Data).\n"
                  + " Expected:\n" + _infoFavoriteFollows + "\n"
                  + " Found:\n" + _existingFavoriteFollows);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteFollowProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFavoriteFollowProfileImages = new TableInfo("favorite_follow_profile_images", _columnsFavoriteFollowProfileImages, _foreignKeysFavoriteFollowProfileImages, null);
        final TableInfo _existingFavoriteFollowProfileImages = TableInfo.read(connection, "favorite_follow_profile_images");
        if (!_infoFavoriteFollowProfileImages.equals(_existingFavoriteFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_follow_profile_images(jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollow.ProfileImage).\n"
                  + " Expected:\n" + _infoFavoriteFollowProfileImages + "\n"
                  + " Found:\n" + _existingFavoriteFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteFollowers = new HashMap<String, TableInfo.Column>(15);
        _columnsFavoriteFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFavoriteFollowers = new TableInfo("favorite_followers", _columnsFavoriteFollowers, _foreignKeysFavoriteFollowers, null);
        final TableInfo _existingFavoriteFollowers = TableInfo.read(connection, "favorite_followers");
        if (!_infoFavoriteFollowers.equals(_existingFavoriteFollowers)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_followers(jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollower.Data).\n"
                  + " Expected:\n" + _infoFavoriteFollowers + "\n"
                  + " Found:\n" + _existingFavoriteFollowers);
        }
        final Map<String, TableInfo.Column> _columnsFavoriteFollowerProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteFollowerProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowerProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowerProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowerProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteFollowerProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFavoriteFollowerProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoFavoriteFollowerProfileImages = new TableInfo("favorite_follower_profile_images", _columnsFavoriteFollowerProfileImages, _foreignKeysFavoriteFollowerProfileImages, null);
        final TableInfo _existingFavoriteFollowerProfileImages = TableInfo.read(connection, "favorite_follower_profile_images");
        if (!_infoFavoriteFollowerProfileImages.equals(_existingFavoriteFollowerProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "favorite_follower_profile_images(jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollower.ProfileImage).\n"
                  + " Expected:\n" + _infoFavoriteFollowerProfileImages + "\n"
                  + " Found:\n" + _existingFavoriteFollowerProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsLikeFollows = new HashMap<String, TableInfo.Column>(15);
        _columnsLikeFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollows.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLikeFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLikeFollows = new TableInfo("like_follows", _columnsLikeFollows, _foreignKeysLikeFollows, null);
        final TableInfo _existingLikeFollows = TableInfo.read(connection, "like_follows");
        if (!_infoLikeFollows.equals(_existingLikeFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "like_follows(jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollow.Data).\n"
                  + " Expected:\n" + _infoLikeFollows + "\n"
                  + " Found:\n" + _existingLikeFollows);
        }
        final Map<String, TableInfo.Column> _columnsLikeFollowProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsLikeFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLikeFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLikeFollowProfileImages = new TableInfo("like_follow_profile_images", _columnsLikeFollowProfileImages, _foreignKeysLikeFollowProfileImages, null);
        final TableInfo _existingLikeFollowProfileImages = TableInfo.read(connection, "like_follow_profile_images");
        if (!_infoLikeFollowProfileImages.equals(_existingLikeFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "like_follow_profile_images(jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollow.ProfileImage).\n"
                  + " Expected:\n" + _infoLikeFollowProfileImages + "\n"
                  + " Found:\n" + _existingLikeFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsLikeFollowers = new HashMap<String, TableInfo.Column>(15);
        _columnsLikeFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLikeFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLikeFollowers = new TableInfo("like_followers", _columnsLikeFollowers, _foreignKeysLikeFollowers, null);
        final TableInfo _existingLikeFollowers = TableInfo.read(connection, "like_followers");
        if (!_infoLikeFollowers.equals(_existingLikeFollowers)) {
          return new RoomOpenDelegate.ValidationResult(false, "like_followers(jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower.Data).\n"
                  + " Expected:\n" + _infoLikeFollowers + "\n"
                  + " Found:\n" + _existingLikeFollowers);
        }
        final Map<String, TableInfo.Column> _columnsLikeFollowerProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsLikeFollowerProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowerProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowerProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowerProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeFollowerProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLikeFollowerProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoLikeFollowerProfileImages = new TableInfo("like_follower_profile_images", _columnsLikeFollowerProfileImages, _foreignKeysLikeFollowerProfileImages, null);
        final TableInfo _existingLikeFollowerProfileImages = TableInfo.read(connection, "like_follower_profile_images");
        if (!_infoLikeFollowerProfileImages.equals(_existingLikeFollowerProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "like_follower_profile_images(jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower.ProfileImage).\n"
                  + " Expected:\n" + _infoLikeFollowerProfileImages + "\n"
                  + " Found:\n" + _existingLikeFollowerProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsBreedingFollows = new HashMap<String, TableInfo.Column>(10);
        _columnsBreedingFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollows.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBreedingFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBreedingFollows = new TableInfo("breeding_follows", _columnsBreedingFollows, _foreignKeysBreedingFollows, null);
        final TableInfo _existingBreedingFollows = TableInfo.read(connection, "breeding_follows");
        if (!_infoBreedingFollows.equals(_existingBreedingFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "breeding_follows(jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollow.Data).\n"
                  + " Expected:\n" + _infoBreedingFollows + "\n"
                  + " Found:\n" + _existingBreedingFollows);
        }
        final Map<String, TableInfo.Column> _columnsBreedingFollowProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsBreedingFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBreedingFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBreedingFollowProfileImages = new TableInfo("breeding_follow_profile_images", _columnsBreedingFollowProfileImages, _foreignKeysBreedingFollowProfileImages, null);
        final TableInfo _existingBreedingFollowProfileImages = TableInfo.read(connection, "breeding_follow_profile_images");
        if (!_infoBreedingFollowProfileImages.equals(_existingBreedingFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "breeding_follow_profile_images(jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollow.ProfileImage).\n"
                  + " Expected:\n" + _infoBreedingFollowProfileImages + "\n"
                  + " Found:\n" + _existingBreedingFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsBreedingFollowers = new HashMap<String, TableInfo.Column>(10);
        _columnsBreedingFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBreedingFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBreedingFollowers = new TableInfo("breeding_followers", _columnsBreedingFollowers, _foreignKeysBreedingFollowers, null);
        final TableInfo _existingBreedingFollowers = TableInfo.read(connection, "breeding_followers");
        if (!_infoBreedingFollowers.equals(_existingBreedingFollowers)) {
          return new RoomOpenDelegate.ValidationResult(false, "breeding_followers(jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollower.Data).\n"
                  + " Expected:\n" + _infoBreedingFollowers + "\n"
                  + " Found:\n" + _existingBreedingFollowers);
        }
        final Map<String, TableInfo.Column> _columnsBreedingFollowerProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsBreedingFollowerProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowerProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowerProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowerProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreedingFollowerProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBreedingFollowerProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBreedingFollowerProfileImages = new TableInfo("breeding_follower_profile_images", _columnsBreedingFollowerProfileImages, _foreignKeysBreedingFollowerProfileImages, null);
        final TableInfo _existingBreedingFollowerProfileImages = TableInfo.read(connection, "breeding_follower_profile_images");
        if (!_infoBreedingFollowerProfileImages.equals(_existingBreedingFollowerProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "breeding_follower_profile_images(jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollower.ProfileImage).\n"
                  + " Expected:\n" + _infoBreedingFollowerProfileImages + "\n"
                  + " Found:\n" + _existingBreedingFollowerProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsBlockFollows = new HashMap<String, TableInfo.Column>(4);
        _columnsBlockFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollows.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBlockFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBlockFollows = new TableInfo("block_follows", _columnsBlockFollows, _foreignKeysBlockFollows, null);
        final TableInfo _existingBlockFollows = TableInfo.read(connection, "block_follows");
        if (!_infoBlockFollows.equals(_existingBlockFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "block_follows(jp.co.bravoro.alligatorxx.modules.block.data.Block.Data).\n"
                  + " Expected:\n" + _infoBlockFollows + "\n"
                  + " Found:\n" + _existingBlockFollows);
        }
        final Map<String, TableInfo.Column> _columnsBlockFollowProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsBlockFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollowProfileImages.put("isMask", new TableInfo.Column("isMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBlockFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoBlockFollowProfileImages = new TableInfo("block_follow_profile_images", _columnsBlockFollowProfileImages, _foreignKeysBlockFollowProfileImages, null);
        final TableInfo _existingBlockFollowProfileImages = TableInfo.read(connection, "block_follow_profile_images");
        if (!_infoBlockFollowProfileImages.equals(_existingBlockFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "block_follow_profile_images(jp.co.bravoro.alligatorxx.modules.block.data.Block.ProfileImage).\n"
                  + " Expected:\n" + _infoBlockFollowProfileImages + "\n"
                  + " Found:\n" + _existingBlockFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(17);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("started_at", new TableInfo.Column("started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("tabs", new TableInfo.Column("tabs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_entered", new TableInfo.Column("is_entered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("login_key", new TableInfo.Column("login_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("login_title", new TableInfo.Column("login_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("login_message", new TableInfo.Column("login_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_file", new TableInfo.Column("banner_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_width", new TableInfo.Column("banner_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_height", new TableInfo.Column("banner_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("banner_message", new TableInfo.Column("banner_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("contest_title", new TableInfo.Column("contest_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("contest_message", new TableInfo.Column("contest_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, null);
        final TableInfo _existingEvents = TableInfo.read(connection, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenDelegate.ValidationResult(false, "events(jp.co.bravoro.alligatorxx.modules.event.data.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final Map<String, TableInfo.Column> _columnsEventLocations = new HashMap<String, TableInfo.Column>(11);
        _columnsEventLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocations.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventLocations = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventLocations = new TableInfo("event_locations", _columnsEventLocations, _foreignKeysEventLocations, null);
        final TableInfo _existingEventLocations = TableInfo.read(connection, "event_locations");
        if (!_infoEventLocations.equals(_existingEventLocations)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_locations(jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation.Data).\n"
                  + " Expected:\n" + _infoEventLocations + "\n"
                  + " Found:\n" + _existingEventLocations);
        }
        final Map<String, TableInfo.Column> _columnsEventLocationProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsEventLocationProfileImages.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocationProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocationProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocationProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocationProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventLocationProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventLocationProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventLocationProfileImages = new TableInfo("event_location_profile_images", _columnsEventLocationProfileImages, _foreignKeysEventLocationProfileImages, null);
        final TableInfo _existingEventLocationProfileImages = TableInfo.read(connection, "event_location_profile_images");
        if (!_infoEventLocationProfileImages.equals(_existingEventLocationProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_location_profile_images(jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation.ProfileImage).\n"
                  + " Expected:\n" + _infoEventLocationProfileImages + "\n"
                  + " Found:\n" + _existingEventLocationProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsEventTweets = new HashMap<String, TableInfo.Column>(16);
        _columnsEventTweets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweets.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventTweets = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventTweets = new TableInfo("event_tweets", _columnsEventTweets, _foreignKeysEventTweets, null);
        final TableInfo _existingEventTweets = TableInfo.read(connection, "event_tweets");
        if (!_infoEventTweets.equals(_existingEventTweets)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_tweets(jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweet.Data).\n"
                  + " Expected:\n" + _infoEventTweets + "\n"
                  + " Found:\n" + _existingEventTweets);
        }
        final Map<String, TableInfo.Column> _columnsEventTweetProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsEventTweetProfileImages.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweetProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweetProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweetProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweetProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTweetProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventTweetProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventTweetProfileImages = new TableInfo("event_tweet_profile_images", _columnsEventTweetProfileImages, _foreignKeysEventTweetProfileImages, null);
        final TableInfo _existingEventTweetProfileImages = TableInfo.read(connection, "event_tweet_profile_images");
        if (!_infoEventTweetProfileImages.equals(_existingEventTweetProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_tweet_profile_images(jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweet.ProfileImage).\n"
                  + " Expected:\n" + _infoEventTweetProfileImages + "\n"
                  + " Found:\n" + _existingEventTweetProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsEventAppealFollowers = new HashMap<String, TableInfo.Column>(16);
        _columnsEventAppealFollowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowers.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventAppealFollowers = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventAppealFollowers = new TableInfo("event_appeal_followers", _columnsEventAppealFollowers, _foreignKeysEventAppealFollowers, null);
        final TableInfo _existingEventAppealFollowers = TableInfo.read(connection, "event_appeal_followers");
        if (!_infoEventAppealFollowers.equals(_existingEventAppealFollowers)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_appeal_followers(jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower.Data).\n"
                  + " Expected:\n" + _infoEventAppealFollowers + "\n"
                  + " Found:\n" + _existingEventAppealFollowers);
        }
        final Map<String, TableInfo.Column> _columnsEventAppealFollowerProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsEventAppealFollowerProfileImages.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowerProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowerProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowerProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowerProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowerProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventAppealFollowerProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventAppealFollowerProfileImages = new TableInfo("event_appeal_follower_profile_images", _columnsEventAppealFollowerProfileImages, _foreignKeysEventAppealFollowerProfileImages, null);
        final TableInfo _existingEventAppealFollowerProfileImages = TableInfo.read(connection, "event_appeal_follower_profile_images");
        if (!_infoEventAppealFollowerProfileImages.equals(_existingEventAppealFollowerProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_appeal_follower_profile_images(jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower.ProfileImage).\n"
                  + " Expected:\n" + _infoEventAppealFollowerProfileImages + "\n"
                  + " Found:\n" + _existingEventAppealFollowerProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsEventAppealFollows = new HashMap<String, TableInfo.Column>(16);
        _columnsEventAppealFollows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("login_at_date", new TableInfo.Column("login_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("login_at_timezone", new TableInfo.Column("login_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollows.put("login_at_timezoneType", new TableInfo.Column("login_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventAppealFollows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventAppealFollows = new TableInfo("event_appeal_follows", _columnsEventAppealFollows, _foreignKeysEventAppealFollows, null);
        final TableInfo _existingEventAppealFollows = TableInfo.read(connection, "event_appeal_follows");
        if (!_infoEventAppealFollows.equals(_existingEventAppealFollows)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_appeal_follows(jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow.Data).\n"
                  + " Expected:\n" + _infoEventAppealFollows + "\n"
                  + " Found:\n" + _existingEventAppealFollows);
        }
        final Map<String, TableInfo.Column> _columnsEventAppealFollowProfileImages = new HashMap<String, TableInfo.Column>(6);
        _columnsEventAppealFollowProfileImages.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAppealFollowProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventAppealFollowProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventAppealFollowProfileImages = new TableInfo("event_appeal_follow_profile_images", _columnsEventAppealFollowProfileImages, _foreignKeysEventAppealFollowProfileImages, null);
        final TableInfo _existingEventAppealFollowProfileImages = TableInfo.read(connection, "event_appeal_follow_profile_images");
        if (!_infoEventAppealFollowProfileImages.equals(_existingEventAppealFollowProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_appeal_follow_profile_images(jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow.ProfileImage).\n"
                  + " Expected:\n" + _infoEventAppealFollowProfileImages + "\n"
                  + " Found:\n" + _existingEventAppealFollowProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsEventMyTweets = new HashMap<String, TableInfo.Column>(3);
        _columnsEventMyTweets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMyTweets.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMyTweets.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEventMyTweets = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoEventMyTweets = new TableInfo("event_my_tweets", _columnsEventMyTweets, _foreignKeysEventMyTweets, null);
        final TableInfo _existingEventMyTweets = TableInfo.read(connection, "event_my_tweets");
        if (!_infoEventMyTweets.equals(_existingEventMyTweets)) {
          return new RoomOpenDelegate.ValidationResult(false, "event_my_tweets(jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweet).\n"
                  + " Expected:\n" + _infoEventMyTweets + "\n"
                  + " Found:\n" + _existingEventMyTweets);
        }
        final Map<String, TableInfo.Column> _columnsInformation = new HashMap<String, TableInfo.Column>(4);
        _columnsInformation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInformation = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoInformation = new TableInfo("information", _columnsInformation, _foreignKeysInformation, null);
        final TableInfo _existingInformation = TableInfo.read(connection, "information");
        if (!_infoInformation.equals(_existingInformation)) {
          return new RoomOpenDelegate.ValidationResult(false, "information(jp.co.bravoro.alligatorxx.modules.information.data.Information).\n"
                  + " Expected:\n" + _infoInformation + "\n"
                  + " Found:\n" + _existingInformation);
        }
        final Map<String, TableInfo.Column> _columnsHelps = new HashMap<String, TableInfo.Column>(4);
        _columnsHelps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelps.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelps.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelps.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHelps = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoHelps = new TableInfo("helps", _columnsHelps, _foreignKeysHelps, null);
        final TableInfo _existingHelps = TableInfo.read(connection, "helps");
        if (!_infoHelps.equals(_existingHelps)) {
          return new RoomOpenDelegate.ValidationResult(false, "helps(jp.co.bravoro.alligatorxx.modules.help.data.Help).\n"
                  + " Expected:\n" + _infoHelps + "\n"
                  + " Found:\n" + _existingHelps);
        }
        final Map<String, TableInfo.Column> _columnsExternalLinks = new HashMap<String, TableInfo.Column>(12);
        _columnsExternalLinks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("created_at_date", new TableInfo.Column("created_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("created_at_timezone", new TableInfo.Column("created_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("created_at_timezoneType", new TableInfo.Column("created_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("updated_at_date", new TableInfo.Column("updated_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("updated_at_timezone", new TableInfo.Column("updated_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("updated_at_timezoneType", new TableInfo.Column("updated_at_timezoneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("deleted_at_date", new TableInfo.Column("deleted_at_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("deleted_at_timezone", new TableInfo.Column("deleted_at_timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalLinks.put("deleted_at_timezoneType", new TableInfo.Column("deleted_at_timezoneType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExternalLinks = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoExternalLinks = new TableInfo("external_links", _columnsExternalLinks, _foreignKeysExternalLinks, null);
        final TableInfo _existingExternalLinks = TableInfo.read(connection, "external_links");
        if (!_infoExternalLinks.equals(_existingExternalLinks)) {
          return new RoomOpenDelegate.ValidationResult(false, "external_links(jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink).\n"
                  + " Expected:\n" + _infoExternalLinks + "\n"
                  + " Found:\n" + _existingExternalLinks);
        }
        final Map<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(22);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("translate_message", new TableInfo.Column("translate_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("call_history_type", new TableInfo.Column("call_history_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("call_time", new TableInfo.Column("call_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("thread_key", new TableInfo.Column("thread_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_deletable", new TableInfo.Column("is_deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message_type", new TableInfo.Column("message_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_error", new TableInfo.Column("is_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, null);
        final TableInfo _existingMessages = TableInfo.read(connection, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "messages(jp.co.bravoro.alligatorxx.modules.message.data.Message.Data).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final Map<String, TableInfo.Column> _columnsMessageProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageProfileImages.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMessageProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMessageProfileImages = new TableInfo("message_profile_images", _columnsMessageProfileImages, _foreignKeysMessageProfileImages, null);
        final TableInfo _existingMessageProfileImages = TableInfo.read(connection, "message_profile_images");
        if (!_infoMessageProfileImages.equals(_existingMessageProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "message_profile_images(jp.co.bravoro.alligatorxx.modules.message.data.Message.ProfileImage).\n"
                  + " Expected:\n" + _infoMessageProfileImages + "\n"
                  + " Found:\n" + _existingMessageProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsSendImageHistories = new HashMap<String, TableInfo.Column>(5);
        _columnsSendImageHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistories.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistories.put("send_count", new TableInfo.Column("send_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistories.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendImageHistories.put("sent_at", new TableInfo.Column("sent_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSendImageHistories = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSendImageHistories = new TableInfo("send_image_histories", _columnsSendImageHistories, _foreignKeysSendImageHistories, null);
        final TableInfo _existingSendImageHistories = TableInfo.read(connection, "send_image_histories");
        if (!_infoSendImageHistories.equals(_existingSendImageHistories)) {
          return new RoomOpenDelegate.ValidationResult(false, "send_image_histories(jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory).\n"
                  + " Expected:\n" + _infoSendImageHistories + "\n"
                  + " Found:\n" + _existingSendImageHistories);
        }
        final Map<String, TableInfo.Column> _columnsPhrases = new HashMap<String, TableInfo.Column>(2);
        _columnsPhrases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrases.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPhrases = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoPhrases = new TableInfo("phrases", _columnsPhrases, _foreignKeysPhrases, null);
        final TableInfo _existingPhrases = TableInfo.read(connection, "phrases");
        if (!_infoPhrases.equals(_existingPhrases)) {
          return new RoomOpenDelegate.ValidationResult(false, "phrases(jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase).\n"
                  + " Expected:\n" + _infoPhrases + "\n"
                  + " Found:\n" + _existingPhrases);
        }
        final Map<String, TableInfo.Column> _columnsMatchHistories = new HashMap<String, TableInfo.Column>(16);
        _columnsMatchHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("login_at", new TableInfo.Column("login_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("is_favorite_follower", new TableInfo.Column("is_favorite_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("is_breeding_follower", new TableInfo.Column("is_breeding_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("howling_type", new TableInfo.Column("howling_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("user_evaluation", new TableInfo.Column("user_evaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("target_evaluation", new TableInfo.Column("target_evaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistories.put("evaluated_at", new TableInfo.Column("evaluated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMatchHistories = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatchHistories = new TableInfo("match_histories", _columnsMatchHistories, _foreignKeysMatchHistories, null);
        final TableInfo _existingMatchHistories = TableInfo.read(connection, "match_histories");
        if (!_infoMatchHistories.equals(_existingMatchHistories)) {
          return new RoomOpenDelegate.ValidationResult(false, "match_histories(jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory.Data).\n"
                  + " Expected:\n" + _infoMatchHistories + "\n"
                  + " Found:\n" + _existingMatchHistories);
        }
        final Map<String, TableInfo.Column> _columnsMatchHistoryProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsMatchHistoryProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistoryProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistoryProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistoryProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchHistoryProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMatchHistoryProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatchHistoryProfileImages = new TableInfo("match_history_profile_images", _columnsMatchHistoryProfileImages, _foreignKeysMatchHistoryProfileImages, null);
        final TableInfo _existingMatchHistoryProfileImages = TableInfo.read(connection, "match_history_profile_images");
        if (!_infoMatchHistoryProfileImages.equals(_existingMatchHistoryProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "match_history_profile_images(jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory.ProfileImage).\n"
                  + " Expected:\n" + _infoMatchHistoryProfileImages + "\n"
                  + " Found:\n" + _existingMatchHistoryProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsMatches = new HashMap<String, TableInfo.Column>(23);
        _columnsMatches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("thumbnail", new TableInfo.Column("thumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("race", new TableInfo.Column("race", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("territory", new TableInfo.Column("territory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("hobbies", new TableInfo.Column("hobbies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("relationships", new TableInfo.Column("relationships", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("x", new TableInfo.Column("x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("line", new TableInfo.Column("line", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("instagram", new TableInfo.Column("instagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("personal", new TableInfo.Column("personal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("login_at", new TableInfo.Column("login_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("user_evaluation", new TableInfo.Column("user_evaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("target_evaluation", new TableInfo.Column("target_evaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatches.put("evaluated_at", new TableInfo.Column("evaluated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMatches = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatches = new TableInfo("matches", _columnsMatches, _foreignKeysMatches, null);
        final TableInfo _existingMatches = TableInfo.read(connection, "matches");
        if (!_infoMatches.equals(_existingMatches)) {
          return new RoomOpenDelegate.ValidationResult(false, "matches(jp.co.bravoro.alligatorxx.modules.match.data.MatchUser.Data).\n"
                  + " Expected:\n" + _infoMatches + "\n"
                  + " Found:\n" + _existingMatches);
        }
        final Map<String, TableInfo.Column> _columnsMatchProfileImages = new HashMap<String, TableInfo.Column>(5);
        _columnsMatchProfileImages.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchProfileImages.put("image_number", new TableInfo.Column("image_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchProfileImages.put("is_mask", new TableInfo.Column("is_mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchProfileImages.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchProfileImages.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMatchProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoMatchProfileImages = new TableInfo("match_profile_images", _columnsMatchProfileImages, _foreignKeysMatchProfileImages, null);
        final TableInfo _existingMatchProfileImages = TableInfo.read(connection, "match_profile_images");
        if (!_infoMatchProfileImages.equals(_existingMatchProfileImages)) {
          return new RoomOpenDelegate.ValidationResult(false, "match_profile_images(jp.co.bravoro.alligatorxx.modules.match.data.MatchUser.ProfileImage).\n"
                  + " Expected:\n" + _infoMatchProfileImages + "\n"
                  + " Found:\n" + _existingMatchProfileImages);
        }
        final Map<String, TableInfo.Column> _columnsShadows = new HashMap<String, TableInfo.Column>(6);
        _columnsShadows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShadows.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShadows.put("latitude", new TableInfo.Column("latitude", "FLOAT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShadows.put("longitude", new TableInfo.Column("longitude", "FLOAT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShadows.put("view_range", new TableInfo.Column("view_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShadows.put("limit_date", new TableInfo.Column("limit_date", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShadows = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoShadows = new TableInfo("shadows", _columnsShadows, _foreignKeysShadows, null);
        final TableInfo _existingShadows = TableInfo.read(connection, "shadows");
        if (!_infoShadows.equals(_existingShadows)) {
          return new RoomOpenDelegate.ValidationResult(false, "shadows(jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow).\n"
                  + " Expected:\n" + _infoShadows + "\n"
                  + " Found:\n" + _existingShadows);
        }
        final Map<String, TableInfo.Column> _columnsSocialMedia = new HashMap<String, TableInfo.Column>(6);
        _columnsSocialMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMedia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMedia.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMedia.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMedia.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMedia.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSocialMedia = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoSocialMedia = new TableInfo("social_media", _columnsSocialMedia, _foreignKeysSocialMedia, null);
        final TableInfo _existingSocialMedia = TableInfo.read(connection, "social_media");
        if (!_infoSocialMedia.equals(_existingSocialMedia)) {
          return new RoomOpenDelegate.ValidationResult(false, "social_media(jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia).\n"
                  + " Expected:\n" + _infoSocialMedia + "\n"
                  + " Found:\n" + _existingSocialMedia);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table is backed by a shadow table, so each name is tracked as it
    // stands.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no view is declared, so no view name has to be mapped to the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table named here is watched for writes, so observable queries on it are re-run
    // when it changes. A table left out of this list never notifies its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","profile_images","editing_messages","message_notification","album_images","album_follows","album_follow_profile_images","album_followers","album_follower_profile_images","location_search_histories","location_search_suggest_keywords","location_search_users","location_search_user_profile_images","geolocations","breeding_follow_count","breeding_follower_count","favorite_follow_count","favorite_follower_count","like_follow_count","like_follower_count","remote_keys","notifications","notification_profile_images","video_link_categories","video_links","video_link_authors","video_link_lives","news_articles","pickup_shops","shops","shop_images","shop_category","shop_category_name","shop_category_xref","shop_coupons","shop_report_types","shop_social_media_accounts","management_shops","management_shop_images","management_shop_category","management_shop_category_name","management_shop_category_xref","management_shop_coupons","management_shop_social_media_accounts","mapped_shops","mapped_shop_images","mapped_shop_category","mapped_shop_category_name","mapped_shop_category_xref","push_notifications","talks","talk_profile_images","advertisements","custom_locations","custom_location_profile_images","howling_users","howling_profile_images","howling_sensitives","howling_spot_users","howling_spot_profile_images","howling_report_types","international_populars","international_popular_profile_images","domestic_populars","domestic_popular_profile_images","footprint_followers","footprint_follower_profile_images","footprint_follows","footprint_follow_profile_images","user_profile_album_users","user_profile_album_images","user_profile_howlings","user_profile_breedings","user_profile_favorites","favorite_follows","favorite_follow_profile_images","favorite_followers","favorite_follower_profile_images","like_follows","like_follow_profile_images","like_followers","like_follower_profile_images","breeding_follows","breeding_follow_profile_images","breeding_followers","breeding_follower_profile_images","block_follows","block_follow_profile_images","events","event_locations","event_location_profile_images","event_tweets","event_tweet_profile_images","event_appeal_followers","event_appeal_follower_profile_images","event_appeal_follows","event_appeal_follow_profile_images","event_my_tweets","information","helps","external_links","messages","message_profile_images","send_image_histories","phrases","match_histories","match_history_profile_images","matches","match_profile_images","shadows","social_media");
  }

  // Deletes every row but keeps the schema, so the database stays usable afterwards. Room does
  // not allow this on the main thread.
  @Override
  public void clearAllTables() {
    // The table list must stay identical to the tracked list above. A table missing here keeps
    // its rows after a clear, and a table missing there does not tell its observers about the
    // wipe. The false flag tells Room that no foreign keys have to be suspended while the rows
    // are deleted.
    super.performClear(false, "user","profile_images","editing_messages","message_notification","album_images","album_follows","album_follow_profile_images","album_followers","album_follower_profile_images","location_search_histories","location_search_suggest_keywords","location_search_users","location_search_user_profile_images","geolocations","breeding_follow_count","breeding_follower_count","favorite_follow_count","favorite_follower_count","like_follow_count","like_follower_count","remote_keys","notifications","notification_profile_images","video_link_categories","video_links","video_link_authors","video_link_lives","news_articles","pickup_shops","shops","shop_images","shop_category","shop_category_name","shop_category_xref","shop_coupons","shop_report_types","shop_social_media_accounts","management_shops","management_shop_images","management_shop_category","management_shop_category_name","management_shop_category_xref","management_shop_coupons","management_shop_social_media_accounts","mapped_shops","mapped_shop_images","mapped_shop_category","mapped_shop_category_name","mapped_shop_category_xref","push_notifications","talks","talk_profile_images","advertisements","custom_locations","custom_location_profile_images","howling_users","howling_profile_images","howling_sensitives","howling_spot_users","howling_spot_profile_images","howling_report_types","international_populars","international_popular_profile_images","domestic_populars","domestic_popular_profile_images","footprint_followers","footprint_follower_profile_images","footprint_follows","footprint_follow_profile_images","user_profile_album_users","user_profile_album_images","user_profile_howlings","user_profile_breedings","user_profile_favorites","favorite_follows","favorite_follow_profile_images","favorite_followers","favorite_follower_profile_images","like_follows","like_follow_profile_images","like_followers","like_follower_profile_images","breeding_follows","breeding_follow_profile_images","breeding_followers","breeding_follower_profile_images","block_follows","block_follow_profile_images","events","event_locations","event_location_profile_images","event_tweets","event_tweet_profile_images","event_appeal_followers","event_appeal_follower_profile_images","event_appeal_follows","event_appeal_follow_profile_images","event_my_tweets","information","helps","external_links","messages","message_profile_images","send_image_histories","phrases","match_histories","match_history_profile_images","matches","match_profile_images","shadows","social_media");
  }

  /**
   * Room reads this map while building the database. It checks the converter classes each DAO
   * lists against the converter instances passed to the builder, so the keys must cover every DAO
   * the database exposes.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new HashMap is made on every call, so callers get their own copy and no state is shared
    // between builds. Iteration order is not kept, so the order of the put calls below has no
    // effect.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is a DAO interface and each value is the list reported by that DAO's
    // implementation. Adding a DAO to the database without adding its entry here means its
    // converters are never checked against the builder.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileImagesDao.class, ProfileImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EditingMessageDao.class, EditingMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumImageDao.class, AlbumImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumFollowDao.class, AlbumFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumFollowerDao.class, AlbumFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.database.album.AlbumDao.class, jp.co.bravoro.alligatorxx.modules.database.album.AlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowDao.class, jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerDao.class, jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUserDao.class, jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUserDao.class, jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationSearchUserDao.class, LocationSearchUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationSearchSuggestKeywordDao.class, LocationSearchSuggestKeywordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationSearchHistoryDao.class, LocationSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeolocationDao.class, GeolocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    // RemoteKeyDao sits in the modules package rather than modules.database, but it goes into the
    // same map as every other DAO.
    _typeConvertersMap.put(RemoteKeyDao.class, RemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoLinkCategoryDao.class, VideoLinkCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoLinkDao.class, VideoLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthorDao.class, AuthorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveDao.class, LiveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoLinkDataDao.class, VideoLinkDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsArticleDao.class, NewsArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopDao.class, ShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickupShopDao.class, PickupShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopReportTypeDao.class, ShopReportTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopCategoryDao.class, ShopCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopCategoryXRefDao.class, ShopCategoryXRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopCouponDao.class, ShopCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopSocialMediaAccountDao.class, ShopSocialMediaAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.ShopDataDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.ShopDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDataDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.ShopImageDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.ShopImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryNameDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryNameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.ShopDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.ShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShopDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCouponDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRefDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportTypeDao.class, jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportTypeDao_Impl.getRequiredConverters());
    // The management shop DAOs are separate interfaces from the shop DAOs above. They are separate
    // keys and need their own entries even where their names mirror the shop ones.
    _typeConvertersMap.put(ManagementShopSocialMediaAccountDao.class, ManagementShopSocialMediaAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManagementShopDao.class, ManagementShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManagementShopCategoryDao.class, ManagementShopCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManagementShopCategoryXRefDao.class, ManagementShopCategoryXRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManagementShopCouponDao.class, ManagementShopCouponDao_Impl.getRequiredConverters());
    // The mapped-shop DAOs are a third family alongside the shop and management shop DAOs, each
    // with its own key.
    _typeConvertersMap.put(MappedShopDao.class, MappedShopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MappedShopCategoryDao.class, MappedShopCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MappedShopCategoryXRefDao.class, MappedShopCategoryXRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushNotificationDao.class, PushNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TalkDao.class, TalkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvertisementsDao.class, AdvertisementsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HowlingDao.class, HowlingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HowlingSpotDao.class, HowlingSpotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HowlingReportDao.class, HowlingReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HowlingSensitiveDao.class, HowlingSensitiveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationSpotDao.class, LocationSpotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InternationalPopularDao.class, InternationalPopularDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DomesticPopularDao.class, DomesticPopularDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FootprintFollowerDao.class, FootprintFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FootprintFollowDao.class, FootprintFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumDao.class, AlbumDao_Impl.getRequiredConverters());
    // Fully qualified because an AlbumImageDao from the album.image.data package is already
    // imported above. The keys are Class objects, so the two interfaces with the same simple name
    // are distinct entries and neither overwrites the other.
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao.class, jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao_Impl.getRequiredConverters());
    // Fully qualified for the same reason: the imported HowlingDao comes from
    // howling.howling.data. This one is the profile album feature's DAO, and it takes its own map
    // entry.
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao.class, jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BreedingDao.class, BreedingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteFollowDao.class, FavoriteFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteFollowerDao.class, FavoriteFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LikeFollowDao.class, LikeFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LikeFollowerDao.class, LikeFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BreedingFollowDao.class, BreedingFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BreedingFollowerDao.class, BreedingFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockDao.class, BlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventLocationDao.class, EventLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventTweetDao.class, EventTweetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventAppealFollowerDao.class, EventAppealFollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventAppealFollowDao.class, EventAppealFollowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventMyTweetDao.class, EventMyTweetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationDao.class, InformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HelpDao.class, HelpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalLinkDao.class, ExternalLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SendImageHistoryDao.class, SendImageHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhraseDao.class, PhraseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchHistoryDao.class, MatchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchDao.class, MatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShadowDao.class, ShadowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomLocationDao.class, CustomLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialMediaDao.class, SocialMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.breeding.BreedingDao.class, jp.co.bravoro.alligatorxx.modules.breeding.BreedingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(jp.co.bravoro.alligatorxx.modules.favorite.FavoriteDao.class, jp.co.bravoro.alligatorxx.modules.favorite.FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LikeDao.class, LikeDao_Impl.getRequiredConverters());
    // Every DAO class appears once, so no put overwrites an earlier value. Repeating a key would
    // silently replace that DAO's converter list.
    return _typeConvertersMap;
  }

  /**
   * Room checks the classes in this set against the automatic migration specs given to the
   * builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set stays empty, so the builder needs no automatic migration spec for this schema. If a
    // spec class is added here, a matching spec must be supplied when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // A fresh, mutable, empty set is returned on each call. Nothing is cached between builds.
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. The spec map is never read, so passing specs here changes
  // nothing, and no migration comes from this method for any version step.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fresh list is built on each call, so a caller that changes the returned list does not
    // affect later calls.
    return new ArrayList<Migration>();
  }

  // Lazily creates and caches the UserDao. The steps below are the double-checked pattern that
  // every getter in this class repeats.
  @Override
  public UserDao getUserDao() {
    // This is the lock-free fast path taken once the DAO exists, which is every call after the
    // first one that succeeds.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is the database object itself, and every DAO getter here uses it. First-time
      // creation of different DAOs is therefore serialized across all getters, while later calls
      // skip the lock entirely.
      synchronized(this) {
        // This second null check runs under the lock. Two threads can both pass the unlocked test
        // above, and this check makes sure only the first one builds the DAO, so every caller
        // shares a single instance.
        if(_userDao == null) {
          // The DAO is given this database, so each Database_Impl object holds its own DAO set
          // bound to itself.
          _userDao = new UserDao_Impl(this);
        }
        // The field is read and returned inside the block, so the caller gets the stored instance
        // whether this thread created it or another thread got there first.
        return _userDao;
      }
    }
  }

  // Same lazy, lock-checked creation as getUserDao, for ProfileImagesDao.
  @Override
  public ProfileImagesDao getProfileImagesDao() {
    if (_profileImagesDao != null) {
      return _profileImagesDao;
    } else {
      synchronized(this) {
        if(_profileImagesDao == null) {
          _profileImagesDao = new ProfileImagesDao_Impl(this);
        }
        return _profileImagesDao;
      }
    }
  }

  // Same double-checked creation; the MessageDao is built once per database object.
  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Same pattern; only the first caller to reach the locked check constructs NotificationDao_Impl.
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same double-checked caching, for EditingMessageDao.
  @Override
  public EditingMessageDao getEditingMessageDao() {
    if (_editingMessageDao != null) {
      return _editingMessageDao;
    } else {
      synchronized(this) {
        if(_editingMessageDao == null) {
          _editingMessageDao = new EditingMessageDao_Impl(this);
        }
        return _editingMessageDao;
      }
    }
  }

  // Same lazy creation; AlbumImageDao is cached in its volatile field after the first call.
  @Override
  public AlbumImageDao getAlbumImageDao() {
    if (_albumImageDao != null) {
      return _albumImageDao;
    } else {
      synchronized(this) {
        if(_albumImageDao == null) {
          _albumImageDao = new AlbumImageDao_Impl(this);
        }
        return _albumImageDao;
      }
    }
  }

  // Same pattern, for AlbumFollowDao.
  @Override
  public AlbumFollowDao getAlbumFollowDao() {
    if (_albumFollowDao != null) {
      return _albumFollowDao;
    } else {
      synchronized(this) {
        if(_albumFollowDao == null) {
          _albumFollowDao = new AlbumFollowDao_Impl(this);
        }
        return _albumFollowDao;
      }
    }
  }

  // Same pattern, for AlbumFollowerDao.
  @Override
  public AlbumFollowerDao getAlbumFollowerDao() {
    if (_albumFollowerDao != null) {
      return _albumFollowerDao;
    } else {
      synchronized(this) {
        if(_albumFollowerDao == null) {
          _albumFollowerDao = new AlbumFollowerDao_Impl(this);
        }
        return _albumFollowerDao;
      }
    }
  }
  // Same pattern, for the older AlbumDao of database.album.
  @Override
  public jp.co.bravoro.alligatorxx.modules.database.album.AlbumDao getAlbumDao() {
    if (_albumDao_1 != null) {
      return _albumDao_1;
    } else {
      synchronized(this) {
        if(_albumDao_1 == null) {
          _albumDao_1 = new jp.co.bravoro.alligatorxx.modules.database.album.AlbumDao_Impl(this);
        }
        return _albumDao_1;
      }
    }
  }

  // Same pattern, for the older AlbumFollowDao of database.album.
  @Override
  public jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowDao getFollowDao() {
    if (_followDao_1 != null) {
      return _followDao_1;
    } else {
      synchronized(this) {
        if(_followDao_1 == null) {
          _followDao_1 = new jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowDao_Impl(this);
        }
        return _followDao_1;
      }
    }
  }

  // Same pattern, for the older AlbumFollowerDao of database.album.
  @Override
  public jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerDao getFollowerDao() {
    if (_followerDao_1 != null) {
      return _followerDao_1;
    } else {
      synchronized(this) {
        if(_followerDao_1 == null) {
          _followerDao_1 = new jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerDao_Impl(this);
        }
        return _followerDao_1;
      }
    }
  }

  // Same pattern, for the older AlbumFollowUserDao of database.album.
  @Override
  public jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUserDao getFollowUserDao() {
    if (_followUserDao_1 != null) {
      return _followUserDao_1;
    } else {
      synchronized(this) {
        if(_followUserDao_1 == null) {
          _followUserDao_1 = new jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUserDao_Impl(this);
        }
        return _followUserDao_1;
      }
    }
  }

  // Same pattern, for the older AlbumFollowerUserDao of database.album.
  @Override
  public jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUserDao getFollowerUserDao() {
    if (_followerUserDao_1 != null) {
      return _followerUserDao_1;
    } else {
      synchronized(this) {
        if(_followerUserDao_1 == null) {
          _followerUserDao_1 = new jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUserDao_Impl(this);
        }
        return _followerUserDao_1;
      }
    }
  }


  // Same double-checked creation, for LocationSearchUserDao.
  @Override
  public LocationSearchUserDao getLocationSearchUserDao() {
    if (_locationSearchUserDao != null) {
      return _locationSearchUserDao;
    } else {
      synchronized(this) {
        if(_locationSearchUserDao == null) {
          _locationSearchUserDao = new LocationSearchUserDao_Impl(this);
        }
        return _locationSearchUserDao;
      }
    }
  }

  // Same pattern, for LocationSearchSuggestKeywordDao.
  @Override
  public LocationSearchSuggestKeywordDao getLocationSearchSuggestKeywordDao() {
    if (_locationSearchSuggestKeywordDao != null) {
      return _locationSearchSuggestKeywordDao;
    } else {
      synchronized(this) {
        if(_locationSearchSuggestKeywordDao == null) {
          _locationSearchSuggestKeywordDao = new LocationSearchSuggestKeywordDao_Impl(this);
        }
        return _locationSearchSuggestKeywordDao;
      }
    }
  }

  // Same pattern, for LocationSearchHistoryDao.
  @Override
  public LocationSearchHistoryDao getLocationSearchHistoryDao() {
    if (_locationSearchHistoryDao != null) {
      return _locationSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_locationSearchHistoryDao == null) {
          _locationSearchHistoryDao = new LocationSearchHistoryDao_Impl(this);
        }
        return _locationSearchHistoryDao;
      }
    }
  }

  // Same lazy, lock-checked creation, for GeolocationDao.
  @Override
  public GeolocationDao getGeolocationDao() {
    if (_geolocationDao != null) {
      return _geolocationDao;
    } else {
      synchronized(this) {
        if(_geolocationDao == null) {
          _geolocationDao = new GeolocationDao_Impl(this);
        }
        return _geolocationDao;
      }
    }
  }

  // Same pattern, for LocationDao.
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Same pattern; RemoteKeyDao is built once and shared by all callers of this database object.
  @Override
  public RemoteKeyDao getRemoteKeyDao() {
    if (_remoteKeyDao != null) {
      return _remoteKeyDao;
    } else {
      synchronized(this) {
        if(_remoteKeyDao == null) {
          _remoteKeyDao = new RemoteKeyDao_Impl(this);
        }
        return _remoteKeyDao;
      }
    }
  }

  // Same double-checked creation, for VideoLinkCategoryDao.
  @Override
  public VideoLinkCategoryDao getVideoLinkCategoryDao() {
    if (_videoLinkCategoryDao != null) {
      return _videoLinkCategoryDao;
    } else {
      synchronized(this) {
        if(_videoLinkCategoryDao == null) {
          _videoLinkCategoryDao = new VideoLinkCategoryDao_Impl(this);
        }
        return _videoLinkCategoryDao;
      }
    }
  }

  // Same pattern, for VideoLinkDao.
  @Override
  public VideoLinkDao getVideoLinkDao() {
    if (_videoLinkDao != null) {
      return _videoLinkDao;
    } else {
      synchronized(this) {
        if(_videoLinkDao == null) {
          _videoLinkDao = new VideoLinkDao_Impl(this);
        }
        return _videoLinkDao;
      }
    }
  }

  // Same pattern, for AuthorDao.
  @Override
  public AuthorDao getAuthorDao() {
    if (_authorDao != null) {
      return _authorDao;
    } else {
      synchronized(this) {
        if(_authorDao == null) {
          _authorDao = new AuthorDao_Impl(this);
        }
        return _authorDao;
      }
    }
  }

  // Same pattern, for LiveDao.
  @Override
  public LiveDao getLiveDao() {
    if (_liveDao != null) {
      return _liveDao;
    } else {
      synchronized(this) {
        if(_liveDao == null) {
          _liveDao = new LiveDao_Impl(this);
        }
        return _liveDao;
      }
    }
  }

  // Same pattern, for VideoLinkDataDao.
  @Override
  public VideoLinkDataDao getVideoLinkDataDao() {
    if (_videoLinkDataDao != null) {
      return _videoLinkDataDao;
    } else {
      synchronized(this) {
        if(_videoLinkDataDao == null) {
          _videoLinkDataDao = new VideoLinkDataDao_Impl(this);
        }
        return _videoLinkDataDao;
      }
    }
  }

  // Same lazy creation, for NewsArticleDao.
  @Override
  public NewsArticleDao getNewsArticleDao() {
    if (_newsArticleDao != null) {
      return _newsArticleDao;
    } else {
      synchronized(this) {
        if(_newsArticleDao == null) {
          _newsArticleDao = new NewsArticleDao_Impl(this);
        }
        return _newsArticleDao;
      }
    }
  }

  // Same pattern, for ShopDao.
  @Override
  public ShopDao getShopDao() {
    if (_shopDao != null) {
      return _shopDao;
    } else {
      synchronized(this) {
        if(_shopDao == null) {
          _shopDao = new ShopDao_Impl(this);
        }
        return _shopDao;
      }
    }
  }

  // Same pattern, for PickupShopDao.
  @Override
  public PickupShopDao getPickupShopDao() {
    if (_pickupShopDao != null) {
      return _pickupShopDao;
    } else {
      synchronized(this) {
        if(_pickupShopDao == null) {
          _pickupShopDao = new PickupShopDao_Impl(this);
        }
        return _pickupShopDao;
      }
    }
  }

  // Same pattern, for ShopReportTypeDao.
  @Override
  public ShopReportTypeDao getShopReportTypeDao() {
    if (_shopReportTypeDao != null) {
      return _shopReportTypeDao;
    } else {
      synchronized(this) {
        if(_shopReportTypeDao == null) {
          _shopReportTypeDao = new ShopReportTypeDao_Impl(this);
        }
        return _shopReportTypeDao;
      }
    }
  }

  // Same pattern, for ShopCategoryDao.
  @Override
  public ShopCategoryDao getShopCategoryDao() {
    if (_shopCategoryDao != null) {
      return _shopCategoryDao;
    } else {
      synchronized(this) {
        if(_shopCategoryDao == null) {
          _shopCategoryDao = new ShopCategoryDao_Impl(this);
        }
        return _shopCategoryDao;
      }
    }
  }

  // Same pattern, for ShopCategoryXRefDao.
  @Override
  public ShopCategoryXRefDao getShopCategoryXRefDao() {
    if (_shopCategoryXRefDao != null) {
      return _shopCategoryXRefDao;
    } else {
      synchronized(this) {
        if(_shopCategoryXRefDao == null) {
          _shopCategoryXRefDao = new ShopCategoryXRefDao_Impl(this);
        }
        return _shopCategoryXRefDao;
      }
    }
  }

  // Same pattern, for ShopCouponDao.
  @Override
  public ShopCouponDao getShopCouponDao() {
    if (_shopCouponDao != null) {
      return _shopCouponDao;
    } else {
      synchronized(this) {
        if(_shopCouponDao == null) {
          _shopCouponDao = new ShopCouponDao_Impl(this);
        }
        return _shopCouponDao;
      }
    }
  }

  // Same pattern, for ShopSocialMediaAccountDao.
  @Override
  public ShopSocialMediaAccountDao getShopSocialMediaAccountDao() {
    if (_shopSocialMediaAccountDao != null) {
      return _shopSocialMediaAccountDao;
    } else {
      synchronized(this) {
        if(_shopSocialMediaAccountDao == null) {
          _shopSocialMediaAccountDao = new ShopSocialMediaAccountDao_Impl(this);
        }
        return _shopSocialMediaAccountDao;
      }
    }
  }

  // Same double-checked creation, for ManagementShopSocialMediaAccountDao.
  @Override
  public ManagementShopSocialMediaAccountDao getManagementShopSocialMediaAccountDao() {
    if (_managementShopSocialMediaAccountDao != null) {
      return _managementShopSocialMediaAccountDao;
    } else {
      synchronized(this) {
        if(_managementShopSocialMediaAccountDao == null) {
          _managementShopSocialMediaAccountDao = new ManagementShopSocialMediaAccountDao_Impl(this);
        }
        return _managementShopSocialMediaAccountDao;
      }
    }
  }

  // Same pattern, for ManagementShopDao.
  @Override
  public ManagementShopDao getManagementShopDao() {
    if (_managementShopDao != null) {
      return _managementShopDao;
    } else {
      synchronized(this) {
        if(_managementShopDao == null) {
          _managementShopDao = new ManagementShopDao_Impl(this);
        }
        return _managementShopDao;
      }
    }
  }

  // Same pattern, for ManagementShopCategoryDao.
  @Override
  public ManagementShopCategoryDao getManagementShopCategoryDao() {
    if (_managementShopCategoryDao != null) {
      return _managementShopCategoryDao;
    } else {
      synchronized(this) {
        if(_managementShopCategoryDao == null) {
          _managementShopCategoryDao = new ManagementShopCategoryDao_Impl(this);
        }
        return _managementShopCategoryDao;
      }
    }
  }

  // Same pattern, for ManagementShopCategoryXRefDao.
  @Override
  public ManagementShopCategoryXRefDao getManagementShopCategoryXRefDao() {
    if (_managementShopCategoryXRefDao != null) {
      return _managementShopCategoryXRefDao;
    } else {
      synchronized(this) {
        if(_managementShopCategoryXRefDao == null) {
          _managementShopCategoryXRefDao = new ManagementShopCategoryXRefDao_Impl(this);
        }
        return _managementShopCategoryXRefDao;
      }
    }
  }

  // Same pattern, for ManagementShopCouponDao.
  @Override
  public ManagementShopCouponDao getManagementShopCouponDao() {
    if (_managementShopCouponDao != null) {
      return _managementShopCouponDao;
    } else {
      synchronized(this) {
        if(_managementShopCouponDao == null) {
          _managementShopCouponDao = new ManagementShopCouponDao_Impl(this);
        }
        return _managementShopCouponDao;
      }
    }
  }

  // Same pattern, for MappedShopDao.
  @Override
  public MappedShopDao getMappedShopDao() {
    if (_mappedShopDao != null) {
      return _mappedShopDao;
    } else {
      synchronized(this) {
        if(_mappedShopDao == null) {
          _mappedShopDao = new MappedShopDao_Impl(this);
        }
        return _mappedShopDao;
      }
    }
  }

  // Same pattern, for MappedShopCategoryDao.
  @Override
  public MappedShopCategoryDao getMappedShopCategoryDao() {
    if (_mappedShopCategoryDao != null) {
      return _mappedShopCategoryDao;
    } else {
      synchronized(this) {
        if(_mappedShopCategoryDao == null) {
          _mappedShopCategoryDao = new MappedShopCategoryDao_Impl(this);
        }
        return _mappedShopCategoryDao;
      }
    }
  }

  // Same pattern, for MappedShopCategoryXRefDao.
  @Override
  public MappedShopCategoryXRefDao getMappedShopCategoryXRefDao() {
    if (_mappedShopCategoryXRefDao != null) {
      return _mappedShopCategoryXRefDao;
    } else {
      synchronized(this) {
        if(_mappedShopCategoryXRefDao == null) {
          _mappedShopCategoryXRefDao = new MappedShopCategoryXRefDao_Impl(this);
        }
        return _mappedShopCategoryXRefDao;
      }
    }
  }

  // Same lazy, lock-checked creation, for PushNotificationDao.
  @Override
  public PushNotificationDao getPushNotificationDao() {
    if (_pushNotificationDao != null) {
      return _pushNotificationDao;
    } else {
      synchronized(this) {
        if(_pushNotificationDao == null) {
          _pushNotificationDao = new PushNotificationDao_Impl(this);
        }
        return _pushNotificationDao;
      }
    }
  }

  @Override
  public TalkDao getTalkDao() {
    // Fast path with no lock. Once the field is non-null it stays non-null here, so returning
    // it without synchronization gives the cached instance.
    if (_talkDao != null) {
      return _talkDao;
    } else {
      // All getters lock the same monitor, this database object. So first-time creation of
      // any two DAOs is serialized, and any other code that synchronizes on this instance
      // contends with these getters. The lock is only taken while the field is still null,
      // so steady-state calls never block.
      synchronized(this) {
        // The second null check is needed because another thread may have created the DAO
        // between the unlocked check and acquiring the lock. Without it, two instances
        // could be built, and callers would hold different DAOs for the same type.
        if(_talkDao == null) {
          // Each DAO is constructed with this database, so a DAO is tied to the instance
          // that created it. A different database object builds and caches its own DAOs.
          _talkDao = new TalkDao_Impl(this);
        }
        // The return stays inside the lock so it reads the value written under the lock.
        // Whether this thread created the DAO or another thread did, the result is never
        // null.
        return _talkDao;
      }
    }
  }

  /**
     * Same lazy, double-checked creation as getTalkDao. The first caller builds the DAO under the
     * lock and later callers reuse it without locking.
     */
  @Override
  public AdvertisementsDao getAdvertisementsDao() {
    if (_advertisementsDao != null) {
      return _advertisementsDao;
    } else {
      synchronized(this) {
        if(_advertisementsDao == null) {
          _advertisementsDao = new AdvertisementsDao_Impl(this);
        }
        return _advertisementsDao;
      }
    }
  }

  /**
     * Returns the HowlingDao imported from the howling.howling package. The profile-package
     * HowlingDao comes only from getUserProfileHowlingDao.
     */
  @Override
  public HowlingDao getHowlingDao() {
    if (_howlingDao != null) {
      return _howlingDao;
    } else {
      synchronized(this) {
        if(_howlingDao == null) {
          _howlingDao = new HowlingDao_Impl(this);
        }
        return _howlingDao;
      }
    }
  }

  @Override
  public HowlingSpotDao getHowlingSpotDao() {
    if (_howlingSpotDao != null) {
      return _howlingSpotDao;
    } else {
      synchronized(this) {
        if(_howlingSpotDao == null) {
          _howlingSpotDao = new HowlingSpotDao_Impl(this);
        }
        return _howlingSpotDao;
      }
    }
  }

  @Override
  public HowlingReportDao getHowlingReportDao() {
    if (_howlingReportDao != null) {
      return _howlingReportDao;
    } else {
      synchronized(this) {
        if(_howlingReportDao == null) {
          _howlingReportDao = new HowlingReportDao_Impl(this);
        }
        return _howlingReportDao;
      }
    }
  }

  @Override
  public HowlingSensitiveDao getHowlingSensitiveDao() {
    if (_howlingSensitiveDao != null) {
      return _howlingSensitiveDao;
    } else {
      synchronized(this) {
        if(_howlingSensitiveDao == null) {
          _howlingSensitiveDao = new HowlingSensitiveDao_Impl(this);
        }
        return _howlingSensitiveDao;
      }
    }
  }

  @Override
  public LocationSpotDao getLocationSpotDao() {
    if (_locationSpotDao != null) {
      return _locationSpotDao;
    } else {
      synchronized(this) {
        if(_locationSpotDao == null) {
          _locationSpotDao = new LocationSpotDao_Impl(this);
        }
        return _locationSpotDao;
      }
    }
  }

  @Override
  public InternationalPopularDao getInternationalPopularDao() {
    if (_internationalPopularDao != null) {
      return _internationalPopularDao;
    } else {
      synchronized(this) {
        if(_internationalPopularDao == null) {
          _internationalPopularDao = new InternationalPopularDao_Impl(this);
        }
        return _internationalPopularDao;
      }
    }
  }

  @Override
  public DomesticPopularDao getDomesticPopularDao() {
    if (_domesticPopularDao != null) {
      return _domesticPopularDao;
    } else {
      synchronized(this) {
        if(_domesticPopularDao == null) {
          _domesticPopularDao = new DomesticPopularDao_Impl(this);
        }
        return _domesticPopularDao;
      }
    }
  }

  @Override
  public FootprintFollowerDao getFootprintFollowerDao() {
    if (_footprintFollowerDao != null) {
      return _footprintFollowerDao;
    } else {
      synchronized(this) {
        if(_footprintFollowerDao == null) {
          _footprintFollowerDao = new FootprintFollowerDao_Impl(this);
        }
        return _footprintFollowerDao;
      }
    }
  }

  @Override
  public FootprintFollowDao getFootprintFollowDao() {
    if (_footprintFollowDao != null) {
      return _footprintFollowDao;
    } else {
      synchronized(this) {
        if(_footprintFollowDao == null) {
          _footprintFollowDao = new FootprintFollowDao_Impl(this);
        }
        return _footprintFollowDao;
      }
    }
  }

  /**
     * The getter name and the field name differ here: getUserProfileAlbumDao caches into
     * _albumDao. The same applies to getUserProfileBreedingDao with _breedingDao and
     * getUserProfileFavoriteDao with _favoriteDao. A rename must keep each getter paired with its
     * own field.
     */
  @Override
  public AlbumDao getUserProfileAlbumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }

  /**
     * Same double-checked creation as the other getters, but both the return type and the
     * implementation class are written fully qualified. The field check and the assignment use
     * _albumImageDao_1 throughout.
     */
  @Override
  public jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao getUserProfileAlbumImageDao() {
    if (_albumImageDao_1 != null) {
      return _albumImageDao_1;
    } else {
      synchronized(this) {
        if(_albumImageDao_1 == null) {
          _albumImageDao_1 = new jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao_Impl(this);
        }
        return _albumImageDao_1;
      }
    }
  }

  /**
     * This getter returns the profile-package HowlingDao, not the one from getHowlingDao. The two
     * are separate instances of unrelated types, each cached in its own field.
     */
  @Override
  public jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao getUserProfileHowlingDao() {
    if (_howlingDao_1 != null) {
      return _howlingDao_1;
    } else {
      synchronized(this) {
        if(_howlingDao_1 == null) {
          _howlingDao_1 = new jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao_Impl(this);
        }
        return _howlingDao_1;
      }
    }
  }

  @Override
  public BreedingDao getUserProfileBreedingDao() {
    if (_breedingDao != null) {
      return _breedingDao;
    } else {
      synchronized(this) {
        if(_breedingDao == null) {
          _breedingDao = new BreedingDao_Impl(this);
        }
        return _breedingDao;
      }
    }
  }

  @Override
  public FavoriteDao getUserProfileFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public FavoriteFollowDao getFavoriteFollowDao() {
    if (_favoriteFollowDao != null) {
      return _favoriteFollowDao;
    } else {
      synchronized(this) {
        if(_favoriteFollowDao == null) {
          _favoriteFollowDao = new FavoriteFollowDao_Impl(this);
        }
        return _favoriteFollowDao;
      }
    }
  }

  @Override
  public FavoriteFollowerDao getFavoriteFollowerDao() {
    if (_favoriteFollowerDao != null) {
      return _favoriteFollowerDao;
    } else {
      synchronized(this) {
        if(_favoriteFollowerDao == null) {
          _favoriteFollowerDao = new FavoriteFollowerDao_Impl(this);
        }
        return _favoriteFollowerDao;
      }
    }
  }

  @Override
  public LikeFollowDao getLikeFollowDao() {
    if (_likeFollowDao != null) {
      return _likeFollowDao;
    } else {
      synchronized(this) {
        if(_likeFollowDao == null) {
          _likeFollowDao = new LikeFollowDao_Impl(this);
        }
        return _likeFollowDao;
      }
    }
  }

  @Override
  public LikeFollowerDao getLikeFollowerDao() {
    if (_likeFollowerDao != null) {
      return _likeFollowerDao;
    } else {
      synchronized(this) {
        if(_likeFollowerDao == null) {
          _likeFollowerDao = new LikeFollowerDao_Impl(this);
        }
        return _likeFollowerDao;
      }
    }
  }

  @Override
  public BreedingFollowDao getBreedingFollowDao() {
    if (_breedingFollowDao != null) {
      return _breedingFollowDao;
    } else {
      synchronized(this) {
        if(_breedingFollowDao == null) {
          _breedingFollowDao = new BreedingFollowDao_Impl(this);
        }
        return _breedingFollowDao;
      }
    }
  }

  @Override
  public BreedingFollowerDao getBreedingFollowerDao() {
    if (_breedingFollowerDao != null) {
      return _breedingFollowerDao;
    } else {
      synchronized(this) {
        if(_breedingFollowerDao == null) {
          _breedingFollowerDao = new BreedingFollowerDao_Impl(this);
        }
        return _breedingFollowerDao;
      }
    }
  }

  @Override
  public BlockDao getBlockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public EventLocationDao getEventLocationDao() {
    if (_eventLocationDao != null) {
      return _eventLocationDao;
    } else {
      synchronized(this) {
        if(_eventLocationDao == null) {
          _eventLocationDao = new EventLocationDao_Impl(this);
        }
        return _eventLocationDao;
      }
    }
  }

  @Override
  public EventTweetDao getEventTweetDao() {
    if (_eventTweetDao != null) {
      return _eventTweetDao;
    } else {
      synchronized(this) {
        if(_eventTweetDao == null) {
          _eventTweetDao = new EventTweetDao_Impl(this);
        }
        return _eventTweetDao;
      }
    }
  }

  @Override
  public EventAppealFollowerDao getEventAppealFollowerDao() {
    if (_eventAppealFollowerDao != null) {
      return _eventAppealFollowerDao;
    } else {
      synchronized(this) {
        if(_eventAppealFollowerDao == null) {
          _eventAppealFollowerDao = new EventAppealFollowerDao_Impl(this);
        }
        return _eventAppealFollowerDao;
      }
    }
  }

  @Override
  public EventAppealFollowDao getEventAppealFollowDao() {
    if (_eventAppealFollowDao != null) {
      return _eventAppealFollowDao;
    } else {
      synchronized(this) {
        if(_eventAppealFollowDao == null) {
          _eventAppealFollowDao = new EventAppealFollowDao_Impl(this);
        }
        return _eventAppealFollowDao;
      }
    }
  }

  @Override
  public EventMyTweetDao getEventMyTweetDao() {
    if (_eventMyTweetDao != null) {
      return _eventMyTweetDao;
    } else {
      synchronized(this) {
        if(_eventMyTweetDao == null) {
          _eventMyTweetDao = new EventMyTweetDao_Impl(this);
        }
        return _eventMyTweetDao;
      }
    }
  }

  @Override
  public InformationDao getInformationDao() {
    if (_informationDao != null) {
      return _informationDao;
    } else {
      synchronized(this) {
        if(_informationDao == null) {
          _informationDao = new InformationDao_Impl(this);
        }
        return _informationDao;
      }
    }
  }

  @Override
  public HelpDao getHelpDao() {
    if (_helpDao != null) {
      return _helpDao;
    } else {
      synchronized(this) {
        if(_helpDao == null) {
          _helpDao = new HelpDao_Impl(this);
        }
        return _helpDao;
      }
    }
  }

  @Override
  public ExternalLinkDao getExternalLinkDao() {
    if (_externalLinkDao != null) {
      return _externalLinkDao;
    } else {
      synchronized(this) {
        // Created only on first request like every other DAO here. Building it does not
        // depend on any other DAO having been created first, so getters can be called in
        // any order.
        if(_externalLinkDao == null) {
          _externalLinkDao = new ExternalLinkDao_Impl(this);
        }
        return _externalLinkDao;
      }
    }
  }

  @Override
  public SendImageHistoryDao getSendImageHistoryDao() {
    if (_sendImageHistoryDao != null) {
      return _sendImageHistoryDao;
    } else {
      synchronized(this) {
        if(_sendImageHistoryDao == null) {
          _sendImageHistoryDao = new SendImageHistoryDao_Impl(this);
        }
        return _sendImageHistoryDao;
      }
    }
  }

  @Override
  public PhraseDao getPhraseDao() {
    if (_phraseDao != null) {
      return _phraseDao;
    } else {
      synchronized(this) {
        if(_phraseDao == null) {
          _phraseDao = new PhraseDao_Impl(this);
        }
        return _phraseDao;
      }
    }
  }

  @Override
  public MatchHistoryDao getMatchHistoryDao() {
    if (_matchHistoryDao != null) {
      return _matchHistoryDao;
    } else {
      synchronized(this) {
        if(_matchHistoryDao == null) {
          _matchHistoryDao = new MatchHistoryDao_Impl(this);
        }
        return _matchHistoryDao;
      }
    }
  }

  @Override
  public MatchDao getMatchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }

  @Override
  public ShadowDao getShadowDao() {
    if (_shadowDao != null) {
      return _shadowDao;
    } else {
      synchronized(this) {
        if(_shadowDao == null) {
          _shadowDao = new ShadowDao_Impl(this);
        }
        return _shadowDao;
      }
    }
  }

  @Override
  public CustomLocationDao getCustomLocationDao() {
    if (_customLocationDao != null) {
      return _customLocationDao;
    } else {
      synchronized(this) {
        if(_customLocationDao == null) {
          _customLocationDao = new CustomLocationDao_Impl(this);
        }
        return _customLocationDao;
      }
    }
  }

  @Override
  public SocialMediaDao getSocialMediaDao() {
    if (_socialMediaDao != null) {
      return _socialMediaDao;
    } else {
      synchronized(this) {
        if(_socialMediaDao == null) {
          _socialMediaDao = new SocialMediaDao_Impl(this);
        }
        return _socialMediaDao;
      }
    }
  }

  /**
   * The breeding.BreedingDao over breeding_follow_count and breeding_follower_count, not the
   * profile type of getUserProfileBreedingDao; it is cached in _breedingDao_1 because _breedingDao
   * belongs to that getter.
   */
  @Override
  public jp.co.bravoro.alligatorxx.modules.breeding.BreedingDao getBreedingDao() {
    if (_breedingDao_1 != null) {
      return _breedingDao_1;
    } else {
      synchronized(this) {
        if(_breedingDao_1 == null) {
          _breedingDao_1 = new jp.co.bravoro.alligatorxx.modules.breeding.BreedingDao_Impl(this);
        }
        return _breedingDao_1;
      }
    }
  }

  /**
   * The favorite.FavoriteDao over favorite_follow_count and favorite_follower_count, cached in
   * _favoriteDao_1 for the same reason.
   */
  @Override
  public jp.co.bravoro.alligatorxx.modules.favorite.FavoriteDao getFavoriteDao() {
    if (_favoriteDao_1 != null) {
      return _favoriteDao_1;
    } else {
      synchronized(this) {
        if(_favoriteDao_1 == null) {
          _favoriteDao_1 = new jp.co.bravoro.alligatorxx.modules.favorite.FavoriteDao_Impl(this);
        }
        return _favoriteDao_1;
      }
    }
  }

  @Override
  public LikeDao getLikeDao() {
    if (_likeDao != null) {
      return _likeDao;
    } else {
      synchronized(this) {
        if(_likeDao == null) {
          _likeDao = new LikeDao_Impl(this);
        }
        return _likeDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUserDao _domesticPopularUserDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUserDao getDomesticPopularUserDao() {
    if (_domesticPopularUserDao != null) {
      return _domesticPopularUserDao;
    } else {
      synchronized(this) {
        if(_domesticPopularUserDao == null) {
          _domesticPopularUserDao = new jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUserDao_Impl(this);
        }
        return _domesticPopularUserDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUserDao _internationalPopularUserDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUserDao getInternationalPopularUserDao() {
    if (_internationalPopularUserDao != null) {
      return _internationalPopularUserDao;
    } else {
      synchronized(this) {
        if(_internationalPopularUserDao == null) {
          _internationalPopularUserDao = new jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUserDao_Impl(this);
        }
        return _internationalPopularUserDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularDao _legacyDomesticPopularDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularDao getLegacyDomesticPopularDao() {
    if (_legacyDomesticPopularDao != null) {
      return _legacyDomesticPopularDao;
    } else {
      synchronized(this) {
        if(_legacyDomesticPopularDao == null) {
          _legacyDomesticPopularDao = new jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularDao_Impl(this);
        }
        return _legacyDomesticPopularDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularDao _legacyInternationalPopularDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularDao getLegacyInternationalPopularDao() {
    if (_legacyInternationalPopularDao != null) {
      return _legacyInternationalPopularDao;
    } else {
      synchronized(this) {
        if(_legacyInternationalPopularDao == null) {
          _legacyInternationalPopularDao = new jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularDao_Impl(this);
        }
        return _legacyInternationalPopularDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.notification.NotificationDao _legacyNotificationDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.notification.NotificationDao getLegacyNotificationDao() {
    if (_legacyNotificationDao != null) {
      return _legacyNotificationDao;
    } else {
      synchronized(this) {
        if(_legacyNotificationDao == null) {
          _legacyNotificationDao = new jp.co.bravoro.alligatorxx.modules.database.notification.NotificationDao_Impl(this);
        }
        return _legacyNotificationDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.search.SearchHistoryDao _searchHistoryDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.search.SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new jp.co.bravoro.alligatorxx.modules.database.search.SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggestDao _keywordSuggestDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggestDao getKeywordSuggestDao() {
    if (_keywordSuggestDao != null) {
      return _keywordSuggestDao;
    } else {
      synchronized(this) {
        if(_keywordSuggestDao == null) {
          _keywordSuggestDao = new jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggestDao_Impl(this);
        }
        return _keywordSuggestDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationDao _searchLocationDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationDao getSearchLocationDao() {
    if (_searchLocationDao != null) {
      return _searchLocationDao;
    } else {
      synchronized(this) {
        if(_searchLocationDao == null) {
          _searchLocationDao = new jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationDao_Impl(this);
        }
        return _searchLocationDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUserDao _searchLocationUserDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUserDao getSearchLocationUserDao() {
    if (_searchLocationUserDao != null) {
      return _searchLocationUserDao;
    } else {
      synchronized(this) {
        if(_searchLocationUserDao == null) {
          _searchLocationUserDao = new jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUserDao_Impl(this);
        }
        return _searchLocationUserDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.ShopDataDao getShopDataDao() {
    if (_shopDataDao != null) {
      return _shopDataDao;
    } else {
      synchronized(this) {
        if(_shopDataDao == null) {
          _shopDataDao = new jp.co.bravoro.alligatorxx.modules.shops.database.ShopDataDao_Impl(this);
        }
        return _shopDataDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDataDao getShopCategoryDataDao() {
    if (_shopCategoryDataDao != null) {
      return _shopCategoryDataDao;
    } else {
      synchronized(this) {
        if(_shopCategoryDataDao == null) {
          _shopCategoryDataDao = new jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDataDao_Impl(this);
        }
        return _shopCategoryDataDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.ShopImageDao getShopImageDao() {
    if (_shopImageDao != null) {
      return _shopImageDao;
    } else {
      synchronized(this) {
        if(_shopImageDao == null) {
          _shopImageDao = new jp.co.bravoro.alligatorxx.modules.shops.database.ShopImageDao_Impl(this);
        }
        return _shopImageDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryNameDao getShopCategoryNameDao() {
    if (_shopCategoryNameDao != null) {
      return _shopCategoryNameDao;
    } else {
      synchronized(this) {
        if(_shopCategoryNameDao == null) {
          _shopCategoryNameDao = new jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryNameDao_Impl(this);
        }
        return _shopCategoryNameDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.ShopDao getShopsShopDao() {
    if (_shopsShopDao != null) {
      return _shopsShopDao;
    } else {
      synchronized(this) {
        if(_shopsShopDao == null) {
          _shopsShopDao = new jp.co.bravoro.alligatorxx.modules.shops.database.ShopDao_Impl(this);
        }
        return _shopsShopDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShopDao getShopsPickupShopDao() {
    if (_shopsPickupShopDao != null) {
      return _shopsPickupShopDao;
    } else {
      synchronized(this) {
        if(_shopsPickupShopDao == null) {
          _shopsPickupShopDao = new jp.co.bravoro.alligatorxx.modules.shops.database.pickup.PickupShopDao_Impl(this);
        }
        return _shopsPickupShopDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCouponDao getShopsShopCouponDao() {
    if (_shopsShopCouponDao != null) {
      return _shopsShopCouponDao;
    } else {
      synchronized(this) {
        if(_shopsShopCouponDao == null) {
          _shopsShopCouponDao = new jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCouponDao_Impl(this);
        }
        return _shopsShopCouponDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDao getShopsShopCategoryDao() {
    if (_shopsShopCategoryDao != null) {
      return _shopsShopCategoryDao;
    } else {
      synchronized(this) {
        if(_shopsShopCategoryDao == null) {
          _shopsShopCategoryDao = new jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryDao_Impl(this);
        }
        return _shopsShopCategoryDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRefDao getShopsShopCategoryXRefDao() {
    if (_shopsShopCategoryXRefDao != null) {
      return _shopsShopCategoryXRefDao;
    } else {
      synchronized(this) {
        if(_shopsShopCategoryXRefDao == null) {
          _shopsShopCategoryXRefDao = new jp.co.bravoro.alligatorxx.modules.shops.database.category.ShopCategoryXRefDao_Impl(this);
        }
        return _shopsShopCategoryXRefDao;
      }
    }
  }

  @Override
  public jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportTypeDao getShopsShopReportTypeDao() {
    if (_shopsShopReportTypeDao != null) {
      return _shopsShopReportTypeDao;
    } else {
      synchronized(this) {
        if(_shopsShopReportTypeDao == null) {
          _shopsShopReportTypeDao = new jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportTypeDao_Impl(this);
        }
        return _shopsShopReportTypeDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryDao _matchHistoriesDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryDao getMatchHistoriesDao() {
    if (_matchHistoriesDao != null) {
      return _matchHistoriesDao;
    } else {
      synchronized(this) {
        if(_matchHistoriesDao == null) {
          _matchHistoriesDao = new jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryDao_Impl(this);
        }
        return _matchHistoriesDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.match_history.MatchesDao _matchesDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.match_history.MatchesDao getMatchesDao() {
    if (_matchesDao != null) {
      return _matchesDao;
    } else {
      synchronized(this) {
        if(_matchesDao == null) {
          _matchesDao = new jp.co.bravoro.alligatorxx.modules.database.match_history.MatchesDao_Impl(this);
        }
        return _matchesDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopDao _legacyShopDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopDao getLegacyShopDao() {
    if (_legacyShopDao != null) {
      return _legacyShopDao;
    } else {
      synchronized(this) {
        if(_legacyShopDao == null) {
          _legacyShopDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopDao_Impl(this);
        }
        return _legacyShopDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopDataDao _legacyShopDataDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopDataDao getLegacyShopDataDao() {
    if (_legacyShopDataDao != null) {
      return _legacyShopDataDao;
    } else {
      synchronized(this) {
        if(_legacyShopDataDao == null) {
          _legacyShopDataDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopDataDao_Impl(this);
        }
        return _legacyShopDataDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.PickupShopDao _legacyPickupShopDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.PickupShopDao getLegacyPickupShopDao() {
    if (_legacyPickupShopDao != null) {
      return _legacyPickupShopDao;
    } else {
      synchronized(this) {
        if(_legacyPickupShopDao == null) {
          _legacyPickupShopDao = new jp.co.bravoro.alligatorxx.modules.database.shop.PickupShopDao_Impl(this);
        }
        return _legacyPickupShopDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopImageDao _legacyShopImageDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopImageDao getLegacyShopImageDao() {
    if (_legacyShopImageDao != null) {
      return _legacyShopImageDao;
    } else {
      synchronized(this) {
        if(_legacyShopImageDao == null) {
          _legacyShopImageDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopImageDao_Impl(this);
        }
        return _legacyShopImageDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportTypeDao _legacyShopReportTypeDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportTypeDao getLegacyShopReportTypeDao() {
    if (_legacyShopReportTypeDao != null) {
      return _legacyShopReportTypeDao;
    } else {
      synchronized(this) {
        if(_legacyShopReportTypeDao == null) {
          _legacyShopReportTypeDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportTypeDao_Impl(this);
        }
        return _legacyShopReportTypeDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDao _legacyShopCategoryDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDao getLegacyShopCategoryDao() {
    if (_legacyShopCategoryDao != null) {
      return _legacyShopCategoryDao;
    } else {
      synchronized(this) {
        if(_legacyShopCategoryDao == null) {
          _legacyShopCategoryDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDao_Impl(this);
        }
        return _legacyShopCategoryDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDataDao _legacyShopCategoryDataDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDataDao getLegacyShopCategoryDataDao() {
    if (_legacyShopCategoryDataDao != null) {
      return _legacyShopCategoryDataDao;
    } else {
      synchronized(this) {
        if(_legacyShopCategoryDataDao == null) {
          _legacyShopCategoryDataDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryDataDao_Impl(this);
        }
        return _legacyShopCategoryDataDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRefDao _legacyShopCategoryXRefDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRefDao getLegacyShopCategoryXRefDao() {
    if (_legacyShopCategoryXRefDao != null) {
      return _legacyShopCategoryXRefDao;
    } else {
      synchronized(this) {
        if(_legacyShopCategoryXRefDao == null) {
          _legacyShopCategoryXRefDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRefDao_Impl(this);
        }
        return _legacyShopCategoryXRefDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryNameDao _legacyShopCategoryNameDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryNameDao getLegacyShopCategoryNameDao() {
    if (_legacyShopCategoryNameDao != null) {
      return _legacyShopCategoryNameDao;
    } else {
      synchronized(this) {
        if(_legacyShopCategoryNameDao == null) {
          _legacyShopCategoryNameDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryNameDao_Impl(this);
        }
        return _legacyShopCategoryNameDao;
      }
    }
  }

  private volatile jp.co.bravoro.alligatorxx.modules.database.shop.ShopCouponDao _legacyShopCouponDao;

  @Override
  public jp.co.bravoro.alligatorxx.modules.database.shop.ShopCouponDao getLegacyShopCouponDao() {
    if (_legacyShopCouponDao != null) {
      return _legacyShopCouponDao;
    } else {
      synchronized(this) {
        if(_legacyShopCouponDao == null) {
          _legacyShopCouponDao = new jp.co.bravoro.alligatorxx.modules.database.shop.ShopCouponDao_Impl(this);
        }
        return _legacyShopCouponDao;
      }
    }
  }
}
