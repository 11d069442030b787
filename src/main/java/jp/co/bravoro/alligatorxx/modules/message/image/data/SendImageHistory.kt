/*
 * Defines the Room row for one sent image: its URI, how many times it was sent, and when it was
 * first and last sent.
 */
package jp.co.bravoro.alligatorxx.modules.message.image.data

import android.net.Uri

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The prefixes keep the two embedded date column sets apart, and the sent_at_ set supplies the
 * sent_at_formatted column the DAO sorts by.
 */
@Entity(tableName = "send_image_histories")
data class SendImageHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @TypeConverters(UriTypeConverter::class)
    val uri: Uri = Uri.EMPTY,
    val sendCount: Int,
    @Embedded(prefix = "created_at_")
    val createdAt: DateObject,
    @Embedded(prefix = "sent_at_")
    val sentAt: DateObject,
)
