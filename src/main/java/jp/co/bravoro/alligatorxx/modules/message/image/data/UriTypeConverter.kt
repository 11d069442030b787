/*
 * Converts Uri values to and from strings so Room can store them as text; null passes through
 * unchanged both ways.
 */
package jp.co.bravoro.alligatorxx.modules.message.image.data

import android.net.Uri

import androidx.room.TypeConverter

object UriTypeConverter {

    @JvmStatic
    @TypeConverter
    fun fromUriToString(uri: Uri?): String? {
        return uri?.toString()
    }

    @TypeConverter
    fun fromStringToUri(uri: String?): Uri? {
        return uri?.let {
            Uri.parse(it)
        }
    }

}
