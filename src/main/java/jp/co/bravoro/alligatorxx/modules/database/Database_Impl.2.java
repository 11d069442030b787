package jp.co.bravoro.alligatorxx.modules.database;

import androidx.room.InvalidationTracker;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {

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
}
