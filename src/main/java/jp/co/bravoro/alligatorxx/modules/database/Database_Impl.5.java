package jp.co.bravoro.alligatorxx.modules.database;

import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementsDao;
import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementsDao_Impl;
import jp.co.bravoro.alligatorxx.modules.block.data.BlockDao;
import jp.co.bravoro.alligatorxx.modules.block.data.BlockDao_Impl;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowDao;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerDao;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerDao_Impl;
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
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotDao;
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpotDao_Impl;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchDao;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchDao_Impl;
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryDao;
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryDao;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryDao_Impl;
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseDao;
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.PhraseDao_Impl;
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
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowDao;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowDao_Impl;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaDao;
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMediaDao_Impl;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkDao;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkDao_Impl;

/**
 * Holds one lazily created DAO per DAO type, and each getter returns that same instance for the
 * life of this object. The fields are assigned only inside the synchronized blocks and are never
 * set back to null in this class. After the first non-null read, a getter therefore always returns
 * the same object. Every getter follows one double-checked pattern, and a new DAO needs its own
 * volatile field plus a getter written the same way.
 */
public final class Database_Impl extends Database {
    /**
     * Every DAO field is volatile because the getters read it without holding the lock. Without
     * volatile, a thread on the unlocked fast path could see a non-null reference before the DAO's
     * constructor writes are visible, and so use a half-built object.
     */
    private volatile TalkDao _talkDao;

    private volatile AdvertisementsDao _advertisementsDao;

    private volatile LocationSpotDao _locationSpotDao;

    private volatile InternationalPopularDao _internationalPopularDao;

    private volatile DomesticPopularDao _domesticPopularDao;

    private volatile FootprintFollowerDao _footprintFollowerDao;

    private volatile FootprintFollowDao _footprintFollowDao;

    private volatile BlockDao _blockDao;

    private volatile EventDao _eventDao;

    private volatile EventLocationDao _eventLocationDao;

    private volatile EventTweetDao _eventTweetDao;

    private volatile EventAppealFollowerDao _eventAppealFollowerDao;

    private volatile EventAppealFollowDao _eventAppealFollowDao;

    private volatile EventMyTweetDao _eventMyTweetDao;

    private volatile InformationDao _informationDao;

    private volatile HelpDao _helpDao;

    private volatile ExternalLinkDao _externalLinkDao;

    private volatile AlbumDao _albumDao;

    /**
     * The fully qualified AlbumImageDao type and the "_1" suffix on the field name are used as
     * they stand. The field is read and written only by getUserProfileAlbumImageDao.
     */
    private volatile jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumImageDao _albumImageDao_1;

    /**
     * There are two different types named HowlingDao. This field holds the one from the
     * profile.other.features.howling package, written fully qualified. _howlingDao holds the
     * imported one from the howling.howling package. The two fields cannot be swapped, and any new
     * DAO whose simple name is already imported needs the same fully qualified form.
     */
    private volatile jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingDao _howlingDao_1;

    private volatile BreedingDao _breedingDao;

    private volatile FavoriteDao _favoriteDao;

    private volatile SendImageHistoryDao _sendImageHistoryDao;

    private volatile FavoriteFollowDao _favoriteFollowDao;

    private volatile FavoriteFollowerDao _favoriteFollowerDao;

    private volatile LikeFollowDao _likeFollowDao;

    /**
     * Declared with the imported HowlingDao type. Its getter, getHowlingDao, is the only code in
     * this class that assigns it.
     */
    private volatile HowlingDao _howlingDao;

    private volatile HowlingSpotDao _howlingSpotDao;

    private volatile HowlingReportDao _howlingReportDao;

    private volatile HowlingSensitiveDao _howlingSensitiveDao;

    private volatile LikeFollowerDao _likeFollowerDao;

    private volatile BreedingFollowDao _breedingFollowDao;

    private volatile BreedingFollowerDao _breedingFollowerDao;

    private volatile ShadowDao _shadowDao;

    private volatile MatchDao _matchDao;

    private volatile PhraseDao _phraseDao;

    private volatile MatchHistoryDao _matchHistoryDao;

    private volatile SocialMediaDao _socialMediaDao;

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
