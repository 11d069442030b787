/*
 * Room row that records, for one public key, whether breeding is completed and which privacy mode
 * applies.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding

/**
 * エンティティ
 */
@Entity(
    tableName = Database.TABLE_USER_PROFILE_BREEDING,
    indices = [Index(value = ["public_key"], unique = true)],
)
/**
 * The unique public_key index allows at most one row per key, and id stays 0 so Room generates it
 * on insert.
 */
data class Breeding(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,             // 通し番号(自動生成)
    @ColumnInfo(name = "public_key") val publicKey: String,
    val completed: Boolean,
    @ColumnInfo(name = "privacy_mode") val privacyMode: PublicBreeding = PublicBreeding.BOTH,
)
