package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_my_tweets")
data class EventMyTweet(
    @PrimaryKey(true) val id: Int = 0,
    @ColumnInfo(name = "event_id") val eventId: Int,
    @ColumnInfo(name = "message") val message: String,
)
