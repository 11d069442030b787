/*
 * A Room entity for one notification row, keyed by id and indexed on public_key for the image
 * relation. It also builds display text by filling placeholders in a string-array template.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

import jp.co.bravoro.alligatorxx.R

@Entity(
    tableName = "notifications_new",
    primaryKeys = ["id"],
    indices = [
        Index("public_key"),
    ],
)
data class NotificationData(
    val id: Long = 0,
    @ColumnInfo(name = "public_key")
    val publicKey: String,
    val name: String,
    val thumbnail: Int,
    val attribute: Int,
    val breeder: Int,
    @ColumnInfo(name = "is_favorite_follower")
    val isFavoriteFollower: Boolean,
    @ColumnInfo(name = "is_breeding_follower")
    val isBreedingFollower: Boolean,
    @ColumnInfo(name = "login_date")
    val loginDate: Long,
    val date: Long,
    val action: Int,
    @ColumnInfo(name = "notify_count")
    val notifyCount: Int
) {
    /**
     * action picks the template straight from R.array.notification, so the array position must
     * match the action code, not the enum ordinal. attribute and breeder index R.array.monster,
     * and an out-of-range index throws.
     */
    fun getMessage(context: Context): String {
        val array = context.resources.getStringArray(R.array.notification)
        val monsterArray = context.resources.getStringArray(R.array.monster)

        // For example, name "A" and notifyCount 3 turn "!!!name!!! x!!!notify_count!!!" into "A
        // x3".
        return array[action].replace("!!!name!!!", name)
            .replace("!!!notify_count!!!", notifyCount.toString())
            .replace("!!!attribute_name!!!", monsterArray[attribute])
            .replace("!!!breeder_name!!!", monsterArray[breeder])
    }
}
