/*
 * Holds one event record for kotlinx.serialization, mapping snake_case keys such as event_id to
 * properties; every field has a default, so a missing key decodes to zero, empty text or a default
 * nested object.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because PersistentList is an interface type, tab is given its own IntPersistentListSerializer;
 * if the key is absent, tab stays an empty persistent list.
 */
@Serializable
data class Event(
    @SerialName("event_id") val eventId: Int = 0,
    val start: String = "",
    @SerialName("started_at") val startedAt: DateObject = DateObject(),
    val end: String = "",
    @SerialName("ended_at") val endedAt: DateObject = DateObject(),
    val age: AgeRange = AgeRange(),
    val login: LoginInfo = LoginInfo(),
    val banner: Banner = Banner(),
    val url: String = "",
    @Serializable(with = IntPersistentListSerializer::class) val tab: PersistentList<Int> = persistentListOf(),
    val contest: Contest = Contest(),
)
