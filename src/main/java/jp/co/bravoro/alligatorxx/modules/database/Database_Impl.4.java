package jp.co.bravoro.alligatorxx.modules.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.bravoro.alligatorxx.modules.RemoteKeyDao;
import jp.co.bravoro.alligatorxx.modules.RemoteKeyDao_Impl;
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowDao;
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerDao;
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerDao_Impl;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageDao;
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImageDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.location.GeolocationDao;
import jp.co.bravoro.alligatorxx.modules.database.location.GeolocationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.location.LocationDao;
import jp.co.bravoro.alligatorxx.modules.database.location.LocationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImagesDao;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImagesDao_Impl;
import jp.co.bravoro.alligatorxx.modules.database.user.UserDao;
import jp.co.bravoro.alligatorxx.modules.database.user.UserDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryDao;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserDao;
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserDao_Impl;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeywordDao;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeywordDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageDao;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageDao;
import jp.co.bravoro.alligatorxx.modules.message.edit.data.EditingMessageDao_Impl;
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticleDao;
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticleDao_Impl;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationDao;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationDao_Impl;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationDao;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationDao_Impl;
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
 * Room database implementation. Each DAO is created lazily on first use and cached.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Every DAO field below is volatile because the getters read it outside any lock. Without
  // volatile, a thread could see a non-null reference before the writes made by the DAO's
  // constructor are visible to it. Each field starts null and is set at most once, under the lock
  // on this instance.
  private volatile AlbumFollowDao _albumFollowDao;

  private volatile AlbumFollowerDao _albumFollowerDao;

  private volatile AlbumImageDao _albumImageDao;

  private volatile AuthorDao _authorDao;

  private volatile EditingMessageDao _editingMessageDao;

  private volatile GeolocationDao _geolocationDao;

  private volatile LiveDao _liveDao;

  private volatile LocationDao _locationDao;

  private volatile LocationSearchHistoryDao _locationSearchHistoryDao;

  private volatile LocationSearchSuggestKeywordDao _locationSearchSuggestKeywordDao;

  private volatile LocationSearchUserDao _locationSearchUserDao;

  private volatile ManagementShopCategoryDao _managementShopCategoryDao;

  private volatile ManagementShopCategoryXRefDao _managementShopCategoryXRefDao;

  private volatile ManagementShopCouponDao _managementShopCouponDao;

  private volatile ManagementShopDao _managementShopDao;

  private volatile ManagementShopSocialMediaAccountDao _managementShopSocialMediaAccountDao;

  private volatile MappedShopCategoryDao _mappedShopCategoryDao;

  private volatile MappedShopCategoryXRefDao _mappedShopCategoryXRefDao;

  private volatile MappedShopDao _mappedShopDao;

  private volatile MessageDao _messageDao;

  private volatile NewsArticleDao _newsArticleDao;

  private volatile NotificationDao _notificationDao;

  private volatile PickupShopDao _pickupShopDao;

  private volatile ProfileImagesDao _profileImagesDao;

  private volatile PushNotificationDao _pushNotificationDao;

  private volatile RemoteKeyDao _remoteKeyDao;

  private volatile ShopCategoryDao _shopCategoryDao;

  private volatile ShopCategoryXRefDao _shopCategoryXRefDao;

  private volatile ShopCouponDao _shopCouponDao;

  private volatile ShopDao _shopDao;

  private volatile ShopReportTypeDao _shopReportTypeDao;

  private volatile ShopSocialMediaAccountDao _shopSocialMediaAccountDao;

  private volatile UserDao _userDao;

  private volatile VideoLinkCategoryDao _videoLinkCategoryDao;

  private volatile VideoLinkDao _videoLinkDao;

  private volatile VideoLinkDataDao _videoLinkDataDao;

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
}
