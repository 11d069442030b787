/*
 * A Gson adapter that maps an int field to IncomingPermission both ways, matching on getValue() so
 * the constant's ordinal and name play no part.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import jp.co.bravoro.alligatorxx.modules.call.IncomingPermission;

/**
 * Reads the API's incoming_permission int as IncomingPermission (by its value; an unknown int gives null) and
 * writes it back as its int.
 */
public class IntToIncomingPermissionTypeAdapter extends TypeAdapter<IncomingPermission> {
    @Override
    public void write(JsonWriter out, IncomingPermission value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.getValue());
    }

    @Override
    public IncomingPermission read(JsonReader in) throws IOException {
        // A JSON null field and an unmatched int both come out as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A non-numeric token makes nextInt throw rather than return null.
        int value = in.nextInt();
        // The first constant, in declaration order, whose value equals the int is returned.
        for (IncomingPermission incomingPermission : IncomingPermission.values()) {
            if (incomingPermission.getValue() == value) {
                return incomingPermission;
            }
        }
        return null;
    }
}
