/*
 * Room row holding one follow count per public key, keyed by publicKey.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavoriteFollowCount(@PrimaryKey val publicKey:String, val count: Int)
