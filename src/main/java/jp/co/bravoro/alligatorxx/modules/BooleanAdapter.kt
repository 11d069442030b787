/*
 * Moshi adapter that reads a JSON boolean leniently and writes it back as a plain JSON boolean. It
 * accepts a JSON boolean, the numbers 0 and 1, and the strings true/false in three casings or
 * "0"/"1". Any other value throws JsonDataException.
 */
package jp.co.bravoro.alligatorxx.modules

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class  BooleanAdapter {


    @FromJson fun fromJson(reader: JsonReader): Boolean {
        if (reader.peek() == JsonReader.Token.BOOLEAN)
            return reader.nextBoolean()

        if (reader.peek() == JsonReader.Token.NUMBER) {
            // Only 1 and 0 map to a result, so a number such as 2 fails with the number shown in
            // the message.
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

        // A JSON null also lands here, so a missing value in a non-null Boolean field fails
        // instead of defaulting.
        throw JsonDataException("Expected boolean or string or int value but was ${reader.peek()}")

    }

    /**
     * Takes Boolean? so the same adapter can write a null value.
     */
    @ToJson fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
