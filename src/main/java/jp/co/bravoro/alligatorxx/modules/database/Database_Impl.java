package jp.co.bravoro.alligatorxx.modules.database;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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
    _typeConvertersMap.put(SocialMediaDao.class, SocialMediaDao_Impl.getRequiredConverters());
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
}
