package jp.co.bravoro.alligatorxx.modules.database;

import androidx.room.migration.AutoMigrationSpec;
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

/**
 * Concrete database that Room instantiates in place of the abstract Database. It tells Room which
 * type converters each DAO needs and which automatic migration specs the schema needs. Both
 * lookups happen when the database is built.
 */
public final class Database_Impl extends Database {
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
}
