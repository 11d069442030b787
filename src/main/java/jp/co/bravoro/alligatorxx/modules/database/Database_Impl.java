package jp.co.bravoro.alligatorxx.modules.database;

import jp.co.bravoro.alligatorxx.modules.RemoteKeyDao;
import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementsDao;
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowDao;
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerDao;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageDao;
import jp.co.bravoro.alligatorxx.modules.block.data.BlockDao;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowDao;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerDao;
import jp.co.bravoro.alligatorxx.modules.database.location.GeolocationDao;
import jp.co.bravoro.alligatorxx.modules.database.location.LocationDao;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImagesDao;
import jp.co.bravoro.alligatorxx.modules.database.user.UserDao;
import jp.co.bravoro.alligatorxx.modules.event.data.EventDao;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollowDao;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollowerDao;
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocationDao;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetDao;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweetDao;
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkDao;
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowDao;
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerDao;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowDao;
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerDao;
import jp.co.bravoro.alligatorxx.modules.help.data.HelpDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveDao;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpotDao;
import jp.co.bravoro.alligatorxx.modules.information.data.InformationDao;
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowDao;
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerDao;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryDao;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserDao;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeywordDao;
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotDao;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchDao;
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryDao;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageDao;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageDao;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryDao;
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseDao;
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticleDao;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationDao;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularDao;
import jp.co.bravoro.alligatorxx.modules.popular.international.data.InternationalPopularDao;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumDao;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingDao;
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteDao;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationDao;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowDao;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponDao;
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportTypeDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.ShopDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRefDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup.PickupShopDao;
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media.ShopSocialMediaAccountDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShopDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category.ManagementShopCategoryXRefDao;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccountDao;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.MappedShopDao;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryDao;
import jp.co.bravoro.alligatorxx.modules.shop_map.data.category.MappedShopCategoryXRefDao;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaDao;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.AuthorDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkDataDao;
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategoryDao;

// Cached DAO instances that the database hands out.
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
}
