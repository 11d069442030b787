/*
 * Room entity for the message_notification table, one row per message_id; saving through the DAO
 * with REPLACE overwrites any row with the same id. publicKey and isActive have no defaults, so
 * every construction must supply them.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_notification")
class MessageNotification (
    @PrimaryKey @ColumnInfo(name = "message_id") var messageId: Long = 0,
    @ColumnInfo(name = "public_key") var publicKey: String,
    @ColumnInfo(name = "user_name") var userName: String = "",
    @ColumnInfo(name = "public_message") var publicMessage: String = "",
    @ColumnInfo(name = "private_message") var privateMessage: String = "",
    @ColumnInfo(name = "message") var message: String = "",
    @ColumnInfo(name = "active") var isActive: Boolean,
)
