/*
 * Moshi adapter for optional booleans. It reads a JSON null as Kotlin null and otherwise accepts
 * the same forms as BooleanAdapter: booleans, 0/1, and the strings true/false in three casings or
 * "0"/"1". Only objects, arrays and other non-scalar tokens reach the final throw.
 */
package jp.co.bravoro.alligatorxx.modules

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class  BooleanNullableAdapter {

    @FromJson fun fromJson(reader: JsonReader): Boolean? {
        if (reader.peek() == JsonReader.Token.NULL)
            // The null check must come first; otherwise the null token would fall through to the
            // final exception.
            return reader.nextNull()

        if (reader.peek() == JsonReader.Token.BOOLEAN)
            return reader.nextBoolean()

        if (reader.peek() == JsonReader.Token.NUMBER) {
            return when (val number: Int = reader.nextInt()) {
                1 -> true
                0 -> false
                else -> throw  JsonDataException("Invalid boolean value: $number")
            }
        }

        if (reader.peek() == JsonReader.Token.STRING) {
            return when (val value = reader.nextString()) {
                "true", "True", "TRUE", "1" -> true
                "false", "False", "FALSE", "0" -> false
                else -> throw JsonDataException("Invalid boolean value: $value")
            }
        }

        throw JsonDataException("Expected boolean or string or int value but was ${reader.peek()}")

    }

    @ToJson fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
