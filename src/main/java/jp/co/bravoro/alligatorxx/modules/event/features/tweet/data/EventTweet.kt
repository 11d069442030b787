/*
 * Models a cached tweet by another user in an event: one row of profile and message data, plus
 * that user's profile images, which Room joins in when EventTweet is read through a query on
 * event_tweets.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation

import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * The relation matches on public_key alone, so images stored for the same key under any event_id
 * are attached.
 */
data class EventTweet(
    @Embedded val data: Data,
    @Relation(parentColumn = "public_key", entityColumn = "public_key") val profileImages: List<ProfileImage>,
) {
    /**
     * The id defaults to 0 so Room generates it; country, loginAt and howlingType are not
     * primitive columns and need Room type converters to be stored.
     */
    @Entity(tableName = "event_tweets")
    data class Data(
        @PrimaryKey(true) val id: Int = 0,
        @ColumnInfo(name = "event_id") val eventId: Int,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "thumbnail") val thumbnail: Int,
        @ColumnInfo(name = "country") val country: Country,
        @ColumnInfo(name = "height") val height: Int,
        @ColumnInfo(name = "weight") val weight: Int,
        @ColumnInfo(name = "age") val age: Int,
        @ColumnInfo(name = "login_at") val loginAt: DateObject,
        @ColumnInfo(name = "distance") val distance: Int,
        @ColumnInfo(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @ColumnInfo(name = "howling_type") val howlingType: HowlingType,
        @ColumnInfo(name = "message") val message: String,
    )

    /**
     * The composite key allows one image per event, user and image number; inserting the same
     * triple again with REPLACE overwrites the row.
     */
    @Entity(
        tableName = "event_tweet_profile_images",
        primaryKeys = ["event_id", "public_key", "image_number"],
    )
    data class ProfileImage(
        @ColumnInfo(name = "event_id") val eventId: Int,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "image_number") val imageNumber: Int,
        @ColumnInfo(name = "is_mask") val isMask: Boolean,
        @ColumnInfo(name = "file_name") val fileName: String,
        @ColumnInfo(name = "updated_at") val updatedAt: DateObject,
    )
}
