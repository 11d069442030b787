/*
 * Room row holding one nullable page number for each unique label.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_keys")
data class RemoteKey(@PrimaryKey val label: String, val page: Int?)
