package jp.co.bravoro.alligatorxx.common;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for booleans that the server sends as a JSON boolean, as the numbers 1 and 0, or as
 * the strings "true"/"false"/"1"/"0". A JSON null reads as null (a primitive field keeps false);
 * any other value throws JsonParseException. Writes a JSON boolean.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER: {
                int number = in.nextInt();
                if (number == 1) return true;
                if (number == 0) return false;
                throw new JsonParseException("Invalid boolean value: " + number);
            }
            case STRING: {
                String value = in.nextString();
                switch (value) {
                    case "true": case "True": case "TRUE": case "1":
                        return true;
                    case "false": case "False": case "FALSE": case "0":
                        return false;
                    default:
                        throw new JsonParseException("Invalid boolean value: " + value);
                }
            }
            default:
                throw new JsonParseException("Expected boolean or string or int value but was " + token);
        }
    }
}
