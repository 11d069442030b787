/*
 * Gson adapter that writes a CallUserPermission as a JSON integer and reads it back; JSON null
 * maps to Java null in both directions.
 */
package jp.co.bravoro.alligatorxx.modules.call.api.response;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import jp.co.bravoro.alligatorxx.modules.call.CallUserPermission;

public class IntToCallUserPermissionTypeAdapter extends TypeAdapter<CallUserPermission> {
    @Override
    public void write(JsonWriter out, CallUserPermission value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // Each constant other than DENY keeps this -1, so only DENY is written as 0.
        int result = -1;
        switch (value) {
            case DENY:
                result = 0;
                break;
        }

        out.value(result);
    }

    @Override
    public CallUserPermission read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Any integer other than 0, such as -1 or 1, reads back as NOT_DETERMINED.
        return in.nextInt() == 0 ? CallUserPermission.DENY : CallUserPermission.NOT_DETERMINED;
    }
}
