/*
 * Converts UserPreferences to and from UTF-8 JSON for DataStore.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Reads and writes UserPreferences as JSON, with the same key names as the "user" entry of User.
 */
class UserPreferencesSerializer @Inject constructor() : Serializer<UserPreferences> {

    private val json = Json {
        // Stored keys that UserPreferences does not declare are skipped instead of failing the
        // read.
        ignoreUnknownKeys = true
    }

    /**
     * DataStore returns this value while no file exists yet.
     */
    override val defaultValue: UserPreferences = UserPreferences()

    override suspend fun readFrom(input: InputStream): UserPreferences {
        try {
            return json.decodeFromString(UserPreferences.serializer(), input.readBytes().decodeToString())
        } catch (exception: SerializationException) {
            // Decoding errors surface as CorruptionException, the type DataStore reports for
            // unreadable data; other exceptions, such as IOException, pass through unchanged.
            throw CorruptionException("Cannot read stored UserPreferences.", exception)
        }
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        output.write(json.encodeToString(UserPreferences.serializer(), t).encodeToByteArray())
    }
}
