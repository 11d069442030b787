/*
 * Holds one talk entry as immutable values: profile numbers, follower flags, last login, a
 * timestamp and a message count.
 */
package jp.co.bravoro.alligatorxx.modules.talk.data

import jp.co.bravoro.alligatorxx.modules.mqtt.data.DateObject

/**
 * Only id has a default of 0, so callers must pass every other property.
 */
data class TalkData(
    val id:Int=0,
    val publicKey:String,
    val name:String,
    val thumbnail: Int,
    val height: Int,
    val weight: Int,
    val age: Int,
    val country: Int,
    val isFavoriteFollower: Boolean,
    val isBreedingFollower: Boolean,
    val loginAt: DateObject,
    val date: Long,
    val messageCount:Int,
    val howlingType:Int
)
