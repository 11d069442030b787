/*
 * Reads the stored "event" JSON array from User, falling back to an empty array, and parses it
 * into Event objects on the IO dispatcher.
 */
package jp.co.bravoro.alligatorxx.modules.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.auth.api.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray

class EventRepository @Inject constructor() {
    suspend fun get(): List<Event> = withContext(Dispatchers.IO) {
        val json = User.getArray("event", JSONArray()).toString()
        // A new Moshi is built on each call, and a null parse result becomes an empty list.
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter<List<Event>>(
                Types.newParameterizedType(
                    List::class.java,
                    Event::class.java
                )
            )
            .fromJson(json)
            ?: emptyList()
    }
}
