/*
 * This is the Room row for one unsent draft text, keyed by public key.
 */
package jp.co.bravoro.alligatorxx.modules.message.edit.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
  tableName = "editing_messages"
)
data class EditingMessage(
  @PrimaryKey val publicKey: String,
  val text: String
)
