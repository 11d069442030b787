/*
 * Lets Room store Uri fields as strings by parsing and formatting them, passing null through
 * unchanged in both directions.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import android.net.Uri;

import androidx.room.TypeConverter;

public class UriTypeConverter {
    @TypeConverter
    public static Uri fromStringToUri(String value) {
        return value == null ? null : Uri.parse(value);
    }

    @TypeConverter
    public static String fromUriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
