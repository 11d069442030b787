/*
 * Room entity and Parcelable record for the howling_sensitives table, keyed by a caller-supplied
 * publicKey because autoGenerate is off.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "howling_sensitives")
data class HowlingSensitive (
    @PrimaryKey(autoGenerate = false)
    val publicKey: String,
    val allowed: Boolean,
    val howlingEndedAt: DateObject,
): Parcelable
